/*
 * Builds an expandable list of question sections for the current-affair quiz, where each group
 * header shows a section name and an arrow and its single child is a grid of question numbers. A
 * group-expand listener, installed in the constructor, collapses the previously open group so that
 * at most one stays expanded. The int array groupStatus holds 1 for the expanded group and 0 for
 * the others, and this drives the arrow and the header colour. Each grid cell's background is
 * chosen from the question's visited, answered and score flags, and from whether it matches the
 * quiz activity's static selected question number. Tapping a cell updates that static selection
 * and calls back into the activity.
 */
package com.lg.aiims.libraries.adapters.dailycurrentaffair;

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
import com.lg.aiims.pojos.response.dailycurrectaffair.CurrentAffairData;
import com.lg.aiims.pojos.response.test.TestQuestionSectionGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class ExpandableCurrentAffairQnNumbersListAdapter implements ExpandableListAdapter {
    private static final String TAG = ExpandableCurrentAffairQnNumbersListAdapter.class
            .getName();
    /**
     * Updated only by the expand listener, and holds -1 until the first expansion.
     */
    private int lastExpandedPosition = -1; // last expanded group, -1 if none
    private Context mContext; // context
    private ExpandableListView
            mExpandableListView; //list view that contain group and its child list
    private ArrayList<TestQuestionSectionGroupEntity>
            mGroupCollection; //group details
    private CurrentAffairData currentAffairData;
    /**
     * Sized from the group collection in the constructor, so it has one slot per group present at
     * that moment.
     */
    private int[] groupStatus; // to show tag image right (collapse) / up (expand)

    public ExpandableCurrentAffairQnNumbersListAdapter(
            Context context,
            ExpandableListView expandableListView,
            ArrayList<TestQuestionSectionGroupEntity> groupCollection,
            CurrentAffairData currentAffairData
    ) {
        mContext = context;
        mExpandableListView = expandableListView;
        mGroupCollection = groupCollection;
        this.currentAffairData = currentAffairData;
        // The array has to exist before setListEvent installs the listener that writes into it.
        groupStatus = new int[mGroupCollection.size()];
        setListEvent();
    }

    /**
     * Expands through the list view, so the expand listener below runs and applies the
     * one-open-group rule.
     */
    public void expandGroup(int index) {
        mExpandableListView.expandGroup(index);
    }

    /**
     * To handle group expansion
     */
    private void setListEvent() {
        //keep only one group expanded at a time
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView
                .OnGroupExpandListener() {
            public void onGroupExpand(int groupPosition) {
                // Example: with group 0 open, expanding group 2 sets groupStatus[0] to 0,
                // collapses group 0, then records 2 as open. Re-expanding the group that is
                // already open skips the collapse.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    groupStatus[lastExpandedPosition] = 0;
                    mExpandableListView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
                groupStatus[lastExpandedPosition] = 1;
            }
        });
    }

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
        //Each group has a single child: the question grid
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupCollection.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Uses childPosition as an index into the section's question items, so child 0 maps to the
        // first question item.
        return mGroupCollection.get(groupPosition)
                .testQuestionSectionGroupItemEntities.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and since hasStableIds reports false, no id is promised to
        // survive data changes.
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
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Inflates list_group only when no recycled view is given; a recycled header is reused and
        // its text, arrow and colour are all rewritten below.
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.list_group, null);
        }
        try {
            if (mGroupCollection == null) {
                convertView = null;
            } else {
                TestQuestionSectionGroupEntity groupEntity =
                        (TestQuestionSectionGroupEntity) getGroup(groupPosition);
                ImageView img = (ImageView) convertView
                        .findViewById(R.id.tag_img);
                TextView sectionName = (TextView) convertView.findViewById(R.id.group_title);
                sectionName.setText(groupEntity.sectionName.trim());
                // The arrow and the colour read groupStatus rather than isExpanded, so they rely
                // on the expand listener and onGroupCollapsed keeping the array current.
                if (groupStatus[groupPosition] == 0) {
                    img.setImageResource(R.drawable.right_arrow_gray);
                } else {
                    img.setImageResource(R.drawable.up_arrow_gray);
                }
                if (groupStatus[groupPosition] == 1) {
                    sectionName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                } else {
                    sectionName.setTextColor(mContext.getResources().getColor(R.color
                            .quiz_page_text_color));
                }

            }
        } catch (Exception e) {
            // A failure while filling the header is logged only when LogFlag.bLogOn is set, and
            // the view is returned as far as it was filled.
            if (LogFlag.bLogOn) {
                Log.e(TAG, "getGroupView===" + e.toString());
            }
        }
        return convertView;
    }

    /**
     * Reuses convertView when it is a ViewGroup, and otherwise inflates section_list_item with the
     * parent's context.
     */
    private ViewGroup getViewGroupChild(View convertView, ViewGroup parent) {
        ViewGroup item;
        if (convertView instanceof ViewGroup) {
            item = (ViewGroup) convertView;
        } else {
            Context context = parent.getContext();
            item = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.section_list_item, null);
        }

        return item;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        TestQuestionSectionGroupEntity groupEntity =
                (TestQuestionSectionGroupEntity) getGroup(groupPosition);
        ViewGroup item = getViewGroupChild(convertView, parent);
        // A new grid adapter is made on each child bind and tied to this group position, so its
        // cells read this section's items.
        SectionQuestionGridAdapter sectionQuestionGridAdapter = new SectionQuestionGridAdapter(
                mContext, R.layout.numberpart,
                groupEntity.testQuestionSectionGroupItemEntities, groupPosition);
        GridView questionGridView = (GridView) item.findViewById(R.id.gridView);
        questionGridView.setAdapter(sectionQuestionGridAdapter);
        //set grid height based on the number of item and container width
        //Need readjustment based on devices
        float COL_WIDTH = 50 * mContext.getResources().getDisplayMetrics().density;
        final float ROW_HEIGHT = 30 * mContext.getResources().getDisplayMetrics().density;
        final float SPACING = 10 * mContext.getResources().getDisplayMetrics().density;
        //recalculate column width based on spacing
        int colCount =
                (int) Math.floor((parent.getWidth() - (2 * SPACING)) / (COL_WIDTH + SPACING));
        int rowCount = (int) Math.ceil(((0.0 + groupEntity.testQuestionSectionGroupItemEntities
                .size()) /
                colCount));
        final int GRID_HEIGHT = Math.round(rowCount * (ROW_HEIGHT + SPACING));
        // Writes the computed height into the grid's current layout params, so the grid gets room
        // for every row inside the list child.
        questionGridView.getLayoutParams().height = GRID_HEIGHT;
        return item;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps on question numbers are handled by each cell's own
        // listener in the grid adapter.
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

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Clearing the slot here resets the arrow and colour whether the group was collapsed by
        // the user or by the expand listener.
        groupStatus[groupPosition] = 0;
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    /**
     * Grid of question-number cells for one section. It keeps that section's item list and its
     * group position, and the click handler uses the position as the selected section.
     */
    public class SectionQuestionGridAdapter extends
            ArrayAdapter<TestQuestionSectionGroupEntity
                    .TestQuestionSectionGroupItemEntity> {

        List<TestQuestionSectionGroupEntity
                .TestQuestionSectionGroupItemEntity> testQuestionSectionGroupItemEntities =
                new ArrayList<>();
        //Int storing to get current track of group position
        //which question grid is now clicked
        int groupPosition;


        public SectionQuestionGridAdapter(Context context, int textViewResourceId,
                                          List<TestQuestionSectionGroupEntity
                                                  .TestQuestionSectionGroupItemEntity>
                                                  testQuestionSectionGroupItemEntities,
                                          int groupPosition
        ) {
            super(context, textViewResourceId, testQuestionSectionGroupItemEntities);
            this.testQuestionSectionGroupItemEntities = testQuestionSectionGroupItemEntities;
            this.groupPosition = groupPosition;
        }

        @Override
        public int getCount() {
            return testQuestionSectionGroupItemEntities.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each cell inflates a fresh numberpart view; convertView is not reused.
            View v = inflater.inflate(R.layout.numberpart, null);
            final LinearLayout questionNumberLayout =
                    (LinearLayout) v.findViewById(R.id.questionNumberLayout);
            final TextView questionNumberText = (TextView) v.findViewById(R.id
                    .questionNumberText);
            //question positon starts from 0, so adding 1 for display only
            final int questionIndex = testQuestionSectionGroupItemEntities.get(position)
                    .questionIndex;
            questionNumberText.setText(String.valueOf(questionIndex + 1));
            ImageView markforReview = (ImageView) v.findViewById(R.id.markAsReview_img);
            // Unvisited (DISABLED) questions get the not-viewed style. Visited (ENABLED) and
            // answered questions get the correct style for score 1 and the wrong style otherwise.
            // Visited but unanswered questions get the viewed style. Each style has a square
            // variant used when the question index equals the activity's selected question number.
            // A visited value matching neither code leaves the layout's own background.
            if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get
                    (position).visited == EPracticeQuestionStatus.DISABLED.getCode()) {
                if (CurrentAffairQuizActivity.getSelectedQuestionNumber() == questionIndex) {
                    questionNumberLayout.setBackgroundResource(R.drawable
                            .not_view_question_square);
                } else {
                    questionNumberLayout.setBackgroundResource(R.drawable.not_view_question);
                }
            } else if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities
                    .get
                            (position).visited == EPracticeQuestionStatus.ENABLED.getCode()) {
                if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get
                        (position).answered
                        == EPracticeQuestionStatus.ENABLED.getCode()) {
                    if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities
                            .get(position).score == 1) {
                        if (CurrentAffairQuizActivity.getSelectedQuestionNumber() ==
                                questionIndex) {
                            //Selected question right answer
                            questionNumberLayout.setBackgroundResource(R.drawable
                                    .practice_answered_correct_question_square);

                        } else {
                            //Normal question right answer
                            questionNumberLayout.setBackgroundResource(R.drawable
                                    .practice_answered_correct_question);
                        }
                    } else {
                        //wrong Answers
                        if (CurrentAffairQuizActivity.getSelectedQuestionNumber() ==
                                questionIndex) {
                            questionNumberLayout.setBackgroundResource(R.drawable
                                    .practice_answered_wrong_question_square);
                        } else {
                            //normal question wrong answer
                            questionNumberLayout.setBackgroundResource(R.drawable
                                    .practice_answered_wrong_question);
                        }
                    }

                } else {
                    //viewed, but not answered
                    if (CurrentAffairQuizActivity.getSelectedQuestionNumber() ==
                            questionIndex) {
                        questionNumberLayout.setBackgroundResource(R.drawable
                                .practice_viewed_question_square);
                    } else {
                        questionNumberLayout.setBackgroundResource(R.drawable
                                .practice_viewed_question);
                    }
                }

            }
            // The review marker does not depend on the background choice and is shown only when
            // markAsReview equals ENABLED's code.
            if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get
                    (position).markAsReview == EPracticeQuestionStatus.ENABLED.getCode()) {
                markforReview.setVisibility(View.VISIBLE);
            } else {
                markforReview.setVisibility(View.GONE);
            }

            questionNumberLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only when the adapter's context is CurrentAffairQuizActivity. The
                    // selection is stored statically on the activity before onQuestionNumberClick
                    // runs, and notifyDataSetChanged then redraws this grid so the square
                    // highlight moves to the tapped cell.
                    if (mContext instanceof CurrentAffairQuizActivity) {
                        CurrentAffairQuizActivity.setSelectedQuestionNumber(questionIndex);
                        CurrentAffairQuizActivity.setSelectedSectionNumber(groupPosition);
                        ((CurrentAffairQuizActivity) mContext).onQuestionNumberClick(
                                questionIndex);
                        notifyDataSetChanged();
                    }
                }
            });
            return v;
        }
    }
}
