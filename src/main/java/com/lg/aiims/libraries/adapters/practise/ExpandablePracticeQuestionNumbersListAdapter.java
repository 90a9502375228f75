/*
 * Lists practice questions grouped by section in an ExpandableListView. Each group is a section
 * header that expands itself when drawn, and its single child is a four-column grid RecyclerView
 * with one numbered cell per question in that section. Every grid gets a new
 * QuestionNumberRVAdapter for its group. Each cell's background comes from setBackgroundColor,
 * which reads the item's visited, bookmark, answered and score values and uses a square variant of
 * the drawable for the cell that matches PracticeActivity's static selected section and question.
 * Tapping a cell reports the section and the index within it to
 * PracticeActivity.onQuestionNumberClick.
 */
package com.lg.aiims.libraries.adapters.practise;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.activity.practice.PracticeActivity;
import com.lg.aiims.libraries.tools.practice.PracticeQuestionGroupEntity;
import com.lg.aiims.libraries.tools.statusenums.EPracticeQuestionStatus;
import com.lg.aiims.libraries.utils.GridSpacingItemDecoration;

import java.util.List;

public class ExpandablePracticeQuestionNumbersListAdapter extends BaseExpandableListAdapter {

    /**
     * Sections in display order; group positions index this list, and each section's item list
     * gives its grid cells.
     */
    List<PracticeQuestionGroupEntity> mGroupCollection;
    private Context mContext;
    private ExpandableListView mExpandableListView;
    private static final String TAG = ExpandablePracticeQuestionNumbersListAdapter.class.getName();
    private int lastExpandedPosition = -1;
    private int[] groupStatus;

    public ExpandablePracticeQuestionNumbersListAdapter(Context pContext,
                                                        ExpandableListView expandableListView, List<PracticeQuestionGroupEntity> practiceQuestionGroupEntities) {
        mContext = pContext;
        mGroupCollection = practiceQuestionGroupEntities;
        mExpandableListView = expandableListView;
        groupStatus = new int[mGroupCollection.size()];
        setListEvent();
    }

    private void setListEvent() {
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return mGroupCollection.get(groupPosition).practiceQuestionGroupItemEntities.get(childPosition).questionNumber;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        // The grid is set up when a new view is inflated; its adapter is set for this group on every
        // call, as a recycled view may come from another group.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.test_qn_list_group_item, null);

            childHolder = new ChildHolder();
            childHolder.questionNumberRV = (RecyclerView) convertView.findViewById(R.id.questionNumberRV);

            convertView.setTag(childHolder);

            // Four columns, so a section with 10 questions fills three grid rows of 4, 4 and 2
            // cells.
            childHolder.questionNumberRV.setLayoutManager(new GridLayoutManager(mContext, 4));

            // Spacing is added only when the view is first inflated; adding it on every call to a
            // reused view would stack decorations and widen the gaps each time.
            int spanCount = 4; // 4 columns
            int spacing = 20; // 20px
            boolean includeEdge = false;
            childHolder.questionNumberRV.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

            // Scrolls to the index of PracticeActivity's selected question, used as a position in
            // this grid; this happens only on first inflation, not when a view is reused.
            childHolder.questionNumberRV.getLayoutManager().scrollToPosition(PracticeActivity.getSelectedQuestionNumber());
        } else
            childHolder = (ChildHolder) convertView.getTag();
        // A fresh adapter bound to this group's item list and position replaces whatever grid data
        // the view held.
        QuestionNumberRVAdapter adapter = new QuestionNumberRVAdapter(mGroupCollection.get(groupPosition).practiceQuestionGroupItemEntities, groupPosition, childPosition);
        childHolder.questionNumberRV.setAdapter(adapter);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the whole grid, so the list only asks for child
        // position 0.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupCollection.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mGroupCollection.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupHolder groupHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_group, null);
            groupHolder = new GroupHolder();
            groupHolder.title = (TextView) convertView.findViewById(R.id.group_title);
            groupHolder.img = (ImageView) convertView.findViewById(R.id.tag_img);
            convertView.setTag(groupHolder);
        } else
            groupHolder = (GroupHolder) convertView.getTag();

        // The same arrow image is set whatever isExpanded is.
        groupHolder.img.setImageResource(R.drawable.up_arrow_gray);

        // Section names are parsed as HTML, so markup in them is rendered rather than shown as
        // text.
        groupHolder.title.setText(Html.fromHtml(mGroupCollection.get(groupPosition).sectionName));
        groupHolder.title.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        // Expanding on every draw keeps each drawn group open; a collapsed group opens again the
        // next time its header is drawn.
        mExpandableListView.expandGroup(groupPosition);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Shows one cell per question in a section. It keeps the group position so that cell colours
     * and clicks refer to that section.
     */
    private class QuestionNumberRVAdapter extends RecyclerView.Adapter<QuestionNumberRVAdapter.Holder> {

        int groupPosition;
        int childPosition;
        List<PracticeQuestionGroupEntity.PracticeQuestionGroupItemEntity> practiceQuestionGroupItemEntities;

        QuestionNumberRVAdapter(List<PracticeQuestionGroupEntity.PracticeQuestionGroupItemEntity> practiceQuestionGroupItemEntities, int groupPosition, int childPosition) {
            this.practiceQuestionGroupItemEntities = practiceQuestionGroupItemEntities;
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onBindViewHolder(Holder viewHolder, final int position) {
            // Labels are 1-based: position + 1 is added as numbers before the string
            // concatenation, so position 0 shows "1" rather than "01".
            viewHolder.questionNumberText.setText(position + 1 + "");
            setBackgroundColor(viewHolder, position, groupPosition, childPosition);

            // A listener is set on each bind so that a reused cell reports its current position,
            // captured through the final parameter.
            viewHolder.questionNumberLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a PracticeActivity context receives the click, with the section and the
                    // index within it.
                    if (mContext instanceof PracticeActivity) {
                        ((PracticeActivity) mContext).onQuestionNumberClick(groupPosition, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return practiceQuestionGroupItemEntities.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.numberpart, parent, false);
            return new Holder(v);
        }

        /**
         * Holds the label, the review marker (hidden by setBackgroundColor) and the layout whose
         * background shows the question's status.
         */
        class Holder extends RecyclerView.ViewHolder {

            TextView questionNumberText;
            ImageView arrow;
            LinearLayout questionNumberLayout;

            Holder(View view) {
                super(view);

                this.questionNumberText = (TextView) itemView.findViewById(R.id.questionNumberText);
                this.arrow = (ImageView) itemView.findViewById(R.id.markAsReview_img);
                this.questionNumberLayout = (LinearLayout) itemView.findViewById(R.id.questionNumberLayout);
            }
        }
    }

    class GroupHolder {
        TextView title;
        ImageView img;
    }

    class ChildHolder {
        RecyclerView questionNumberRV;
    }

    /**
     * Picks the cell background by checking, in order: not visited, bookmarked, visited. A
     * visited, bookmarked, correctly answered question therefore shows the mark-for-review
     * drawable, not the correct one. Within the visited case, an answered question counts as
     * correct only when its score is 1 and as wrong otherwise, and an unanswered one reuses the
     * not-viewed drawable. Each branch uses the square variant for the selected cell. If visited
     * matches neither status code, no background is set and the cell keeps its previous one.
     */
    private void setBackgroundColor
            (QuestionNumberRVAdapter.Holder viewHolder, int i, int groupPosition, int childPosition) {
        viewHolder.arrow.setVisibility(View.GONE);
        // Both values must match: with section 1 and question 3 selected, only the fourth cell of
        // the second group counts as selected.
        boolean selected = PracticeActivity.getSelectedSectionNumber() == groupPosition && PracticeActivity.getSelectedQuestionNumber() == i;

        if (mGroupCollection.get(groupPosition).practiceQuestionGroupItemEntities.get(i).visited == EPracticeQuestionStatus.DISABLED.getCode()) { // If the practiceQuestionGroupItemEntities is not viewed
            if (selected) {
                viewHolder.questionNumberLayout.setBackgroundResource(R.drawable.not_view_question_square);
            } else {
                viewHolder.questionNumberLayout.setBackgroundResource(R.drawable.not_view_question); // get practiceQuestionGroupItemEntities not viewed xml
            }
        } else if (mGroupCollection.get(groupPosition).practiceQuestionGroupItemEntities.get(i).bookMarked == EPracticeQuestionStatus.ENABLED.getCode()) { // If the practiceQuestionGroupItemEntities is marked for review
            if (selected) {
                viewHolder.questionNumberLayout.setBackgroundResource(R.drawable.answered_mark_for_review_question_square);
            } else {
                viewHolder.questionNumberLayout.setBackgroundResource(R.drawable.answered_mark_for_review_question); // get practiceQuestionGroupItemEntities marked for review xml
            }
        } else if (mGroupCollection.get(groupPosition).practiceQuestionGroupItemEntities.get(i).visited == EPracticeQuestionStatus.ENABLED.getCode()) {// If the practiceQuestionGroupItemEntities is viewed
            if (mGroupCollection.get(groupPosition).practiceQuestionGroupItemEntities.get(i).answered == EPracticeQuestionStatus.ENABLED.getCode()) { // If the practiceQuestionGroupItemEntities is answered
                // Any score other than 1, including 0, falls to the wrong-answer branch.
                if (mGroupCollection.get(groupPosition).practiceQuestionGroupItemEntities.get(i).score == 1) { // If the practiceQuestionGroupItemEntities is correctly answered
                    if (selected) {
                        viewHolder.questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_correct_question_square);
                    } else {
                        viewHolder.questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_correct_question); // get practiceQuestionGroupItemEntities answered correct xml
                    }
                } else { // If the practiceQuestionGroupItemEntities is wrong answered
                    if (selected) {
                        viewHolder.questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_wrong_question_square);
                    } else {
                        viewHolder.questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_wrong_question); // get practiceQuestionGroupItemEntities answered wrong xml
                    }
                }
            } else { // If the practiceQuestionGroupItemEntities is not answered
                if (selected) {
                    viewHolder.questionNumberLayout.setBackgroundResource(R.drawable.not_view_question_square); // get practiceQuestionGroupItemEntities not viewed xml
                } else {
                    viewHolder.questionNumberLayout.setBackgroundResource(R.drawable.not_view_question); // get practiceQuestionGroupItemEntities not viewed xml
                }
            }
        }
    }
}
