/*
 * Shows quiz sections in an ExpandableListView, where each section expands into one child row that
 * holds a grid of question-number tiles. The outer adapter keeps groupStatus, one flag per
 * section. The expand listener installed by the constructor sets a section's flag to 1 and
 * collapses the previously expanded section, clearing its flag. Collapsing also clears a flag, and
 * getGroupView reads the flags to pick the arrow icon and title colour. getChildView builds a new
 * SectionQuestionGridAdapter for the section and sizes the grid by hand from the parent width. A
 * tile tap writes the selected question and section into static state on
 * CurrentAffairQuizActivity, calls its onQuestionNumberClick and redraws the grid, whose getView
 * compares each tile against that same static selection.
 */
package com.lg.aiims.libraries.adapters.miniquiz;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.activity.dailycurrentaffair.CurrentAffairQuizActivity;
import com.lg.aiims.libraries.tools.statusenums.EPracticeQuestionStatus;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.pojos.response.test.TestQuestionSectionGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class ExpandableMiniQuizQnNumbersListAdapter implements ExpandableListAdapter {

    private Context mContext;
    private ExpandableListView mExpandableListView;
    private ArrayList<TestQuestionSectionGroupEntity> mGroupCollection;

    private static final String TAG = ExpandableMiniQuizQnNumbersListAdapter.class.getName();

    /**
     * -1 means no section has been expanded yet; onGroupExpand skips the collapse step while it
     * holds that value.
     */
    private int lastExpandedPosition = -1;

    /**
     * Sized once in the constructor from the list's size, so indices match group positions only
     * while mGroupCollection keeps that size; 0 means collapsed, 1 means expanded.
     */
    private int[] groupStatus;

    public ExpandableMiniQuizQnNumbersListAdapter(Context context, ExpandableListView expandableListView,
                                                  ArrayList<TestQuestionSectionGroupEntity> groupCollection) {
        mContext = context;
        mExpandableListView = expandableListView;
        mGroupCollection = groupCollection;

        groupStatus = new int[mGroupCollection.size()];

        // setListEvent replaces any group expand listener already set on the view.
        setListEvent();
    }


    /**
     * Expanding through the view fires the listener set in setListEvent, so groupStatus and
     * lastExpandedPosition are updated too.
     */
    public void expandGroup(int position) {
        mExpandableListView.expandGroup(position);
    }

    private void setListEvent() {
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Example: with section 0 open, expanding section 2 clears groupStatus[0],
                // collapses section 0, then records 2 as last expanded and marks it open.
                // Expanding the same position again skips the collapse.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    groupStatus[lastExpandedPosition] = 0;
                    mExpandableListView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;

                groupStatus[groupPosition] = 1;
            }
        });
    }


    /**
     * Observers are not stored, so the list view gets no change notifications from this adapter;
     * tile refreshes go through the grid's own ArrayAdapter.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return mGroupCollection.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each section has exactly one child: the row holding the whole question grid.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupCollection.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Since only child 0 exists, this returns the section's first question item.
        return mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reused views keep their earlier icon and colour until the branches below overwrite both.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }

        // Exceptions, such as trim on a null section name, are logged only when LogFlag.bLogOn is
        // set, and the view is returned partly filled.
        try {

            if (mGroupCollection == null) {
                convertView = null;
            } else {
                TestQuestionSectionGroupEntity groupEntity = (TestQuestionSectionGroupEntity) getGroup(groupPosition);

                ImageView img = (ImageView) convertView
                        .findViewById(R.id.tag_img);
                TextView sectionName = (TextView) convertView
                        .findViewById(R.id.group_title);
                sectionName.setText(groupEntity.sectionName.trim());
                // Arrow and title colour follow groupStatus, not the isExpanded argument.
                if (groupStatus[groupPosition] == 0) {
                    img.setImageResource(R.drawable.right_arrow_gray);
                } else {
                    img.setImageResource(R.drawable.up_arrow_gray);
                }

                if(groupStatus[groupPosition]==1) {
                    sectionName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }else{
                    sectionName.setTextColor(mContext.getResources().getColor(R.color.quiz_page_text_color));
                }
            }

        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, "getGroupView===" + e.toString());
            }
        }

        return convertView;
    }

    private ViewGroup getViewGroupChild(View convertView, ViewGroup parent) {
        ViewGroup item;
        // Any ViewGroup passed in is reused as it is; otherwise section_list_item is inflated
        // without attaching it to the parent.
        if (convertView instanceof ViewGroup) {
            item = (ViewGroup) convertView;
        } else {
            Context context = parent.getContext();
            item = (ViewGroup) LayoutInflater.from(context).inflate(
                    R.layout.section_list_item, null);
        }

        return item;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        TestQuestionSectionGroupEntity groupEntity = (TestQuestionSectionGroupEntity) getGroup(groupPosition);

        ViewGroup item = getViewGroupChild(convertView, parent);

        // A new grid adapter is made on every call, wrapping the section's own item list, so tile
        // state is read straight from the shared entities.
        SectionQuestionGridAdapter sectionQuestionGridAdapter = new SectionQuestionGridAdapter(mContext, R.layout.numberpart, groupEntity.testQuestionSectionGroupItemEntities,groupPosition);

        GridView questionGridView = (GridView) item.findViewById(R.id.gridView);
        questionGridView.setAdapter(sectionQuestionGridAdapter);


        final float COL_WIDTH = 50;
        final float ROW_HEIGHT = 30;
        final float SPACING = 10;

        // density converts the dp constants above into pixels.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        float col_width = COL_WIDTH * scale;// convert to pixels
        float row_height = ROW_HEIGHT * scale;// convert to pixels
        float col_spacing = SPACING * scale;// convert to pixels
        float row_spacing = SPACING * scale;// convert to pixels


        // col_spacing is subtracted twice from the parent width before dividing by one column plus
        // its spacing. Example: width 1080 px at density 3 gives col_width 150 and spacing 30;
        // (1080 - 60) / 180 = 5.67, floored to 5 columns.
        int n_col = (int) Math.floor((parent.getWidth() - col_spacing * 2)
                / (col_width + col_spacing));

        // Adding 0.0 forces floating-point division; 12 questions over 5 columns gives ceil(2.4) =
        // 3 rows.
        int n_row = (int) Math.ceil((groupEntity.testQuestionSectionGroupItemEntities.size() + 0.0) / n_col);

        // Continuing the example: 3 * (90 + 30) = 360 px. The grid's height is set to this value
        // so all rows are laid out inside the list row.
        final int GRID_HEIGHT = Math.round(n_row * (row_height + row_spacing));

        questionGridView.getLayoutParams().height = GRID_HEIGHT;

        return item;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    /**
     * Only the flag is cleared; lastExpandedPosition still points at this group, so the next
     * expansion of another group calls collapseGroup on it again.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        groupStatus[groupPosition] = 0;
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        // Both combined ids are 0 for every group and child.
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }





    /**
     * Builds one tile per question in a section. As an inner class it reads mGroupCollection and
     * mContext from the enclosing adapter.
     */
    public class SectionQuestionGridAdapter extends ArrayAdapter<TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity> {

        List<TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity> testQuestionSectionGroupItemEntities = new ArrayList<>();
        /**
         * Index into mGroupCollection used to read item state and to record the selected section
         * on tap.
         */
        int groupPosition;

        public SectionQuestionGridAdapter(Context context, int textViewResourceId, List<TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity> testQuestionSectionGroupItemEntities, int groupPosition) {
            super(context,textViewResourceId, testQuestionSectionGroupItemEntities);
            this.testQuestionSectionGroupItemEntities = testQuestionSectionGroupItemEntities;
            this.groupPosition = groupPosition;
        }

        @Override
        public int getCount() {
            // Counts the same list that was handed to the superclass.
            return this.testQuestionSectionGroupItemEntities.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater vi = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new numberpart view is inflated for every position; convertView is not reused.
            View v = vi.inflate(R.layout.numberpart, null);


            LinearLayout questionNumberLayout = (LinearLayout) v.findViewById(R.id.questionNumberLayout);
            TextView questionNumberText = (TextView) v.findViewById(R.id.questionNumberText);

            final int questionIndex = testQuestionSectionGroupItemEntities.get(position).questionIndex;

            // questionIndex is zero-based, so index 0 is shown as "1".
            String questionNumber = String.valueOf(questionIndex + 1);
            questionNumberText.setText(questionNumber);

            ImageView markforReview = (ImageView) v.findViewById(R.id.markAsReview_img);

            // Not visited shows not_view_question. Visited and answered shows the correct style
            // when score is 1, otherwise the wrong style. Visited but unanswered shows the viewed
            // style. Each has a _square variant for the tile whose questionIndex equals the
            // activity's selected number. A visited code matching neither ENABLED nor DISABLED
            // keeps the layout's default background.
            if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position).visited == EPracticeQuestionStatus.DISABLED.getCode()) {
                if(CurrentAffairQuizActivity.getSelectedQuestionNumber() == questionIndex){
                    questionNumberLayout.setBackgroundResource(R.drawable.not_view_question_square);
                }else{
                    questionNumberLayout.setBackgroundResource(R.drawable.not_view_question);
                }

            } else if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position).visited == EPracticeQuestionStatus.ENABLED.getCode()) {
                if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position).answered == EPracticeQuestionStatus.ENABLED.getCode()) {
                    if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position).score == 1) {
                        if(CurrentAffairQuizActivity.getSelectedQuestionNumber() == questionIndex){
                            questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_correct_question_square);
                        }else{
                            questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_correct_question);
                        }

                    } else {
                        if(CurrentAffairQuizActivity.getSelectedQuestionNumber() == questionIndex){
                            questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_wrong_question_square);
                        }else{
                            questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_wrong_question);
                        }
                    }
                } else {
                    if(CurrentAffairQuizActivity.getSelectedQuestionNumber() == questionIndex){
                        questionNumberLayout.setBackgroundResource(R.drawable.practice_viewed_question_square);
                    }else{
                        questionNumberLayout.setBackgroundResource(R.drawable.practice_viewed_question);
                    }
                }
            }

            // The review marker is set independently of the background chosen above.
            if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position).markAsReview == EPracticeQuestionStatus.ENABLED.getCode()) {
                markforReview.setVisibility(View.VISIBLE);
            } else {
                markforReview.setVisibility(View.GONE);
            }


            questionNumberLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing unless the outer adapter was built with a
                    // CurrentAffairQuizActivity context.
                    if (mContext instanceof CurrentAffairQuizActivity) {
                        // The static selection is set before onQuestionNumberClick, so that call
                        // and the redraw both see the new question and section.
                        CurrentAffairQuizActivity.setSelectedQuestionNumber(questionIndex);
                        CurrentAffairQuizActivity.setSelectedSectionNumber(groupPosition);

                        ((CurrentAffairQuizActivity) mContext).onQuestionNumberClick(questionIndex);
                        // Redraws only this grid's tiles, moving the square highlight to the
                        // tapped question.
                        notifyDataSetChanged();
                    }
                }
            });

            return v;
        }
    }
}
