/*
 * Lists the blueprint sections of one quiz as selectable rows and marks both a highlighted row and
 * an arrow row. The highlight comes from the static selectedPos, read on each bind through
 * setSelected, while the arrow follows TestQuizActivity's selected section number. A row tap goes
 * to the holder's onClick, which first calls the listener set on the latest bind, then sets
 * selectedPos from the layout position and redraws the old and new rows.
 */
package com.lg.aiims.libraries.adapters.test;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.activity.test.TestQuizActivity;
import com.lg.aiims.libraries.tools.ItemClickListener;
import com.lg.aiims.pojos.response.test.LgtestquizEntity;

public class TestSectionAdapter extends RecyclerView.Adapter<TestSectionAdapter.ViewHolder> {

    Context context;
    private static final String TAG = TestSectionAdapter.class.getName();
    private ItemClickListener itemClickListener;
    /**
     * Static, so every instance of this adapter shares one selection and keeps it when a new
     * adapter is made; it starts at 0, so the first section shows as selected.
     */
    static int selectedPos = 0;
    private LgtestquizEntity lgtestquizEntity;

    public TestSectionAdapter(Context context,LgtestquizEntity lgtestquizEntity) {

        this.context = context;
        this.lgtestquizEntity = lgtestquizEntity;
    }


    public void onClick(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public TestSectionAdapter.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {

        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.test_quiz_section_part, viewGroup, false);

        return new TestSectionAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // setSelected switches the view's selected state, so any state-dependent drawables or
        // colors on the text reflect which row is chosen.
        viewHolder.testSectionText.setSelected(selectedPos == i);
        // A null title becomes an empty string; otherwise the title is rendered as HTML markup.
        viewHolder.testSectionText.setText(Html.fromHtml(lgtestquizEntity.getLgblueprintmasterEntity().getLgblueprintsectionEntities()[i].getTitle()== null ? "" : lgtestquizEntity.getLgblueprintmasterEntity().getLgblueprintsectionEntities()[i].getTitle()));

        // Each bind replaces the holder's listener, so a reused holder never calls a listener made
        // for its previous row.
        viewHolder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
               if (context instanceof TestQuizActivity){
                   // This updates only the new row; the earlier selected row is redrawn by the
                   // holder's own click handler below.
                   selectedPos = position;
                   notifyItemChanged(position);
               }

            }
        });

        // The arrow follows the activity's selected section number and is independent of
        // selectedPos, so the two markers can point at different rows.
        if (TestQuizActivity.getSelectedSectionNumber() == i){
            viewHolder.arrow.setVisibility(View.VISIBLE);
        }else {
            viewHolder.arrow.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from getSectionCount, not from the sections array, so that count must
        // not exceed the array length or binding a row indexes past the array.
        return lgtestquizEntity.getLgblueprintmasterEntity().getSectionCount();
    }

    /*********************************************************
     * ViewHolder Class for test sections
     *********************************************************/
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView testSectionText;
        LinearLayout layout;
        ImageView arrow;
        private ItemClickListener clickListener;

        ViewHolder(View itemView) {

            super(itemView);

            testSectionText = (TextView) itemView.findViewById(R.id.testSectionText);
            arrow = (ImageView) itemView.findViewById(R.id.arrow);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);

            // The whole row is clickable and handled by onClick below.
            itemView.setOnClickListener(this);
        }

        void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // The listener runs first, then selectedPos is set again from the layout position and
            // both the earlier and the new row are redrawn.
            int previousPos = selectedPos;
            // clickListener is set on every bind, so it is present for any row that has been
            // bound.
            clickListener.onClick(view, getPosition(), false);
            selectedPos = getLayoutPosition();
            // The size check skips a stale index: a selectedPos of 5 left over from a longer list
            // is not redrawn when this quiz has only 3 sections.
            if (previousPos != selectedPos && previousPos < getItemCount()) {
                notifyItemChanged(previousPos);
            }
            notifyItemChanged(selectedPos);

        }
    }


}
