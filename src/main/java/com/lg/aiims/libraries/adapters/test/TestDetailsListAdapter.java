/*
 * Binds available tests into RecyclerView rows that show a title, a subtitle and a description,
 * and passes row taps to a listener set through onClick. Each bind reads straight from the
 * response. The row count is the size of the test list, or zero when that list is null. A tap
 * notifies a full data change before forwarding the click with the holder's position.
 */
package com.lg.aiims.libraries.adapters.test;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.libraries.tools.ItemClickListener;
import com.lg.aiims.pojos.response.test.AvailableTestResponse;

public class TestDetailsListAdapter extends RecyclerView.Adapter<TestDetailsListAdapter.ViewHolder> {
    private static final String TAG = TestDetailsListAdapter.class.getName();

    /**
     * Static, so every instance shares the application context of the adapter built most recently.
     */
    static Context context;
    private ItemClickListener itemClickListener;
    AvailableTestResponse availableTestResponse;

    public TestDetailsListAdapter(Context context, AvailableTestResponse availableTestResponse) {
        // getApplicationContext is called on the argument, so a null context throws.
        this.context = context.getApplicationContext();
        this.availableTestResponse = availableTestResponse;
    }

    /**
     * Only stores the listener. Each bound holder reads this field at tap time, so it can be set
     * before or after binding.
     */
    public void onClick(final ItemClickListener itemClickListener) {
      this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_available_test, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v) ;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // A null title or subtitle shows as empty text. A null description shows as "0".
        viewHolder.testName.setText ( (availableTestResponse.getData().getLgtestEntities().get ( position ).getTitle () == null ? "" : availableTestResponse.getData().getLgtestEntities().get ( position ).getTitle ()) );
        viewHolder.testSubTitle.setText ( (availableTestResponse.getData().getLgtestEntities().get ( position ).getSubTitle () == null ? "" : availableTestResponse.getData().getLgtestEntities().get ( position ).getSubTitle ()) );
        viewHolder.testDescription.setText ( availableTestResponse.getData().getLgtestEntities().get ( position ).getDescription () == null ? "0" : availableTestResponse.getData().getLgtestEntities().get ( position ).getDescription() );

        // Each bind gives the holder a listener that forwards to the one set through
        // onClick(ItemClickListener), if any.
        viewHolder.setClickListener ( new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                if (itemClickListener != null) {
                    itemClickListener.onClick ( view, position, isLongClick );
                }
            }
        } );

    }

    @Override
    public int getItemCount() {
      // getData() is dereferenced, so the response must hold data. A null test list yields no
      // rows.
      return (availableTestResponse.getData().getLgtestEntities() == null ? 0 : availableTestResponse.getData().getLgtestEntities().size());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView testName,testSubTitle,testDescription,testEndDate;
        Button enrollBtn;
        private ItemClickListener clickListener;

        ViewHolder(View itemView) {
            super(itemView);


            testName = (TextView) itemView.findViewById(R.id.testName);
            testSubTitle = (TextView) itemView.findViewById(R.id.testSubTitle);
            testDescription = (TextView) itemView.findViewById(R.id.testDescription);
            testEndDate = (TextView) itemView.findViewById(R.id.testEndDate);
            enrollBtn = (Button) itemView.findViewById(R.id.enrollBtn);

            // Makes the whole row tappable and routes taps to this holder's onClick.
            itemView.setOnClickListener ( this );

        }
        void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }
        /**
         * Every bind sets a listener here, so a bound row always has one. The click is forwarded
         * with getPosition() and isLongClick set to false.
         */
        @Override
        public void onClick(View v) {
            // Notifies a full data change first, so every visible row is rebound before the click
            // is passed on.
            TestDetailsListAdapter.this.notifyDataSetChanged ();
            clickListener.onClick ( v, getPosition(), false );
        }
    }
}
