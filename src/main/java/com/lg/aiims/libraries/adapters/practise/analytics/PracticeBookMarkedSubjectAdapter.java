/*
 * Shows one row per bookmarked practice subject, with its title and question count, and passes a
 * tapped row's subject data to the hosting PracticeAnalyticsActivity. The inner ViewHolder
 * receives the row tap and forwards it to a listener that onBindViewHolder attaches at each bind.
 * That listener looks up the data item at the tapped position and calls the activity.
 */
package com.lg.aiims.libraries.adapters.practise.analytics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.activity.practice.PracticeAnalyticsActivity;
import com.lg.aiims.libraries.tools.ItemClickListener;
import com.lg.aiims.pojos.response.practice.analytics.PracticeBookMarkedSubjectResponse;

public class PracticeBookMarkedSubjectAdapter extends RecyclerView.Adapter<PracticeBookMarkedSubjectAdapter.ViewHolder> {

    private static final String TAG = PracticeBookMarkedSubjectAdapter.class.getName();
    Context context;
    PracticeBookMarkedSubjectResponse practiceBookMarkedSubjectResponse;
    private ItemClickListener itemClickListener;

    public PracticeBookMarkedSubjectAdapter(Context context, PracticeBookMarkedSubjectResponse practiceBookMarkedSubjectResponse) {
        this.context = context;
        this.practiceBookMarkedSubjectResponse = practiceBookMarkedSubjectResponse;
    }

    // Setting click listener via interface
    public void onClick(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_practice_bk_subject, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // A null title shows as an empty string, so a recycled row never keeps the text of an
        // earlier subject.
        viewHolder.subjectsName.setText(practiceBookMarkedSubjectResponse.getData()[i].getSubject().getTitle() == null ? "" : practiceBookMarkedSubjectResponse.getData()[i].getSubject().getTitle());
        // A count of 0 shows the bare text "0", while any other count gets a suffix, so 12 shows
        // as "12  Questions".
        viewHolder.questionCount.setText(practiceBookMarkedSubjectResponse.getData()[i].getCount() == 0 ? "0" : practiceBookMarkedSubjectResponse.getData()[i].getCount() + "  Questions");

        // The listener is replaced at every bind. The position it receives is the holder's
        // position at tap time, which shadows the bound index, and it uses that to index
        // getData().
        viewHolder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int i, boolean isLongClick) {
                // Only a PracticeAnalyticsActivity context is told about the tap; in any other
                // context the tap does nothing.
                if (context instanceof PracticeAnalyticsActivity) {
                    ((PracticeAnalyticsActivity) context).onBookMarkedSubjectClick(practiceBookMarkedSubjectResponse.getData()[i]);
                    notifyItemChanged(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the response array, so getData() must be non-null
        // before the adapter is attached.
        return practiceBookMarkedSubjectResponse.getData().length;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemClickListener clickListener;
        TextView subjectsName;
        TextView questionCount;

        ViewHolder(View itemView) {
            super(itemView);
            subjectsName = (TextView) itemView.findViewById(R.id.subjectsName);
            questionCount = (TextView) itemView.findViewById(R.id.questionCount);
            // The whole row view is the tap target and routes to this holder's onClick.
            itemView.setOnClickListener(this);
        }

        void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // All rows are marked for rebinding before the listener runs, and the listener then
            // calls notifyItemChanged for the tapped position.
            notifyDataSetChanged();
            clickListener.onClick(view, getPosition(), false);
        }
    }
}
