/*
 * Shows a test's question sections as an expandable list on a result screen. Each section is a
 * group header with exactly one child row, and that row is a grid of numbered question squares
 * coloured by visited, answered and score state. An expand listener, set in the constructor,
 * collapses the previously open section so only one stays open, and records open or closed in
 * groupStatus; getGroupView reads it to pick the arrow and title colour. The inner grid adapter
 * reads the selected question and section from static getters on TestResultActivity and writes
 * them back on click. When the exam type id is 2, only the selected section's questions are
 * clickable.
 */
package com.lg.aiims.libraries.adapters.test.result;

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
import com.lg.aiims.activity.test.TestResultActivity;
import com.lg.aiims.libraries.tools.statusenums.EPracticeQuestionStatus;
import com.lg.aiims.pojos.response.test.LgtestquizsubscriptionEntity;
import com.lg.aiims.pojos.response.test.TestQuestionSectionGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class Result_ExpandableTestQuestionNumbersListAdapter implements ExpandableListAdapter {
    private Context mContext;
    private ExpandableListView mExpandableListView;
    private ArrayList<TestQuestionSectionGroupEntity> mGroupCollection;
    /**
     * Index of the group the expand listener last opened; -1 means none has been opened yet, so
     * the first expansion collapses nothing.
     */
    private int lastExpandedPosition = -1;
    private LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity;

    /**
     * One flag per group, 0 for collapsed and 1 for expanded; it is sized once from the
     * collection's size at construction.
     */
    private int[] groupStatus;

    public Result_ExpandableTestQuestionNumbersListAdapter(Context context, ExpandableListView expandableListView, ArrayList<TestQuestionSectionGroupEntity> groupCollection, LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity) {
        mContext = context;
        mExpandableListView = expandableListView;
        mGroupCollection = groupCollection;
        this.lgtestquizsubscriptionEntity = lgtestquizsubscriptionEntity;
        // The array must exist before setListEvent registers the listener, because that listener
        // indexes into it.
        groupStatus = new int[mGroupCollection.size()];
        setListEvent();
    }

    /**
     * Failures from the list view are logged and swallowed, so callers get no signal that the
     * group did not open.
     */
    public void expandGroup(int groupPosition) {
        try {
            mExpandableListView.expandGroup(groupPosition);
        } catch (Exception e) {
            Log.e("Error : ", e.getLocalizedMessage());
        }
    }

    private void setListEvent() {
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Keep only one group expanded at a time
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    // The flag is cleared before collapsing, so the header of the closing group
                    // redraws with the collapsed arrow and normal colour.
                    groupStatus[lastExpandedPosition] = 0;
                    mExpandableListView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
                groupStatus[groupPosition] = 1;
            }
        });
    }

    /**
     * Observer registration is a no-op, so the list is never notified through this adapter; new
     * state shows only when rows are rebuilt.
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
        // Every section has one child, the grid that holds all of its question numbers.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        Object group = null;
        try {
            // A position outside the collection falls back to the first group; with an empty
            // collection that fallback throws as well.
            group = mGroupCollection.get(groupPosition);
        } catch (Exception e) {
            group = mGroupCollection.get(0);
        }
        return group;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Because getChildrenCount is 1, only childPosition 0 is requested, which yields the
        // section's first question item rather than the grid.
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
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        View v = convertView;
        TestQuestionSectionGroupEntity group = (TestQuestionSectionGroupEntity) getGroup(groupPosition);
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A recycled header view is reused as is; a new one is inflated only when none is
            // passed in.
            v = inflater.inflate(R.layout.list_group, null);
        }
        ImageView img = (ImageView) v.findViewById(R.id.tag_img);

        TextView sectionName = (TextView) v.findViewById(R.id.group_title);
        sectionName.setText(group.sectionName.trim());
        // The arrow and title colour follow groupStatus rather than the isExpanded argument, so
        // they depend on the expand and collapse callbacks having updated it.
        if (groupStatus[groupPosition] == 0)
            img.setImageResource(R.drawable.right_arrow_gray);
        else
            img.setImageResource(R.drawable.up_arrow_gray);

        if (groupStatus[groupPosition] == 1) {
            sectionName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

        } else {
            sectionName.setTextColor(mContext.getResources().getColor(R.color.quiz_page_text_color));

        }
        // For exam type 2, headers of every section except the selected one are dimmed, overriding
        // the colour chosen just above.
        if (lgtestquizsubscriptionEntity != null && lgtestquizsubscriptionEntity.getLgtestquizEntity() != null &&
                2 == lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getExamTypeId()) {

            if (groupPosition != TestResultActivity.getSelectedSectionNumber()) {
                sectionName.setTextColor(mContext.getResources().getColor(R.color.dim_Gray));

            }
        }
        return v;
    }

    /**
     * Reuses convertView when it is already a ViewGroup; otherwise it inflates the section row
     * layout that contains the grid.
     */
    private ViewGroup getViewGroupChild(View convertView, ViewGroup parent) {
        ViewGroup item;

        if (convertView instanceof ViewGroup) {
            item = (ViewGroup) convertView;
        } else {
            Context context = parent.getContext();
            item = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.section_list_item, null);
        }

        return item;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        TestQuestionSectionGroupEntity group = (TestQuestionSectionGroupEntity) getGroup(groupPosition);
        ViewGroup item = getViewGroupChild(convertView, parent);
        // A fresh grid adapter is built over this section's item list each time the child row is
        // bound.
        SectionQuestionGridAdapter sectionQuestionGridAdapter = new SectionQuestionGridAdapter(mContext, R.layout.numberpart, group.testQuestionSectionGroupItemEntities, groupPosition);
        GridView questionGridView = (GridView) item.findViewById(R.id.gridView);
        questionGridView.setAdapter(sectionQuestionGridAdapter);
        // Cell width, row height and spacing are given in dp and converted to pixels with the
        // screen density.
        float COL_WIDTH = 50 * mContext.getResources().getDisplayMetrics().density;
        float ROW_HEIGHT = 30 * mContext.getResources().getDisplayMetrics().density;
        float SPACING = 10 * mContext.getResources().getDisplayMetrics().density;
        // Size the grid to fit all question numbers without scrolling
        int colCount = (int) Math.floor((parent.getWidth() - 2 * SPACING) / (COL_WIDTH + SPACING));
        int rowCount = (int) Math.ceil((0.0 + group.testQuestionSectionGroupItemEntities.size()) / colCount);
        int GRID_HEIGHT = Math.round(rowCount * (ROW_HEIGHT + SPACING));
        // The existing layout params are changed in place; the new height applies on the next
        // layout pass.
        questionGridView.getLayoutParams().height = GRID_HEIGHT;
        return item;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Only the flag is reset here, not lastExpandedPosition, so re-expanding the same group
        // does not trigger a collapse in the listener.
        groupStatus[groupPosition] = 0;
    }

    /**
     * Both combined ids always return 0, so groups and children share a single id value.
     */
    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows themselves are not selectable; clicks are handled by listeners on the individual
        // grid cells.
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even when there are no sections.
        return false;
    }

    /**
     * An inner, non-static class, so each cell can read the outer mGroupCollection and
     * subscription entity.
     */
    public class SectionQuestionGridAdapter extends ArrayAdapter<TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity> {
        List<TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity> testQuestionSectionGroupItemEntities = new ArrayList<>();
        int groupPosition;

        public SectionQuestionGridAdapter(Context context, int textViewResourceId, List<TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity> testQuestionSectionGroupItemEntities, int groupPosition) {
            super(context, textViewResourceId, testQuestionSectionGroupItemEntities);
            this.testQuestionSectionGroupItemEntities = testQuestionSectionGroupItemEntities;
            this.groupPosition = groupPosition;
        }

        @Override
        public int getCount() {
            return testQuestionSectionGroupItemEntities.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = null;

            LayoutInflater inflater = (LayoutInflater) getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new cell is inflated on every call and convertView is ignored, so a cell can never
            // carry a click listener left over from another question.
            v = inflater.inflate(R.layout.numberpart, null);

            final LinearLayout questionNumberLayout = (LinearLayout) v.findViewById(R.id.questionNumberLayout);
            final TextView questionNumberText = (TextView) v.findViewById(R.id.questionNumberText);

            // questionIndex is zero-based across the test and is shown one-based; index 0 displays
            // as "1".
            final int questionIndex = testQuestionSectionGroupItemEntities.get(position).questionIndex;

            questionNumberText.setText("" + (questionIndex + 1));

            // Background choice: an unvisited question, or any visited code other than ENABLED,
            // gets the not-viewed style. A visited question that is answered gets the correct or
            // wrong style, and one that is visited but not answered gets the viewed style. Each
            // style has a square variant used when it is the selected question.
            if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position).visited == EPracticeQuestionStatus.DISABLED.getCode()) {
                if (TestResultActivity.getSelectedQuestionNumber() == questionIndex) {
                    questionNumberLayout.setBackgroundResource(R.drawable.not_view_question_square);
                } else {
                    questionNumberLayout.setBackgroundResource(R.drawable.not_view_question);
                }

            } else if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position).visited == EPracticeQuestionStatus.ENABLED.getCode()) {

                if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position).answered == EPracticeQuestionStatus.ENABLED.getCode()) {
                    // Only a score of exactly 1 counts as correct; every other score, including 0,
                    // gets the wrong style.
                    if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position).score == 1) {
                        if (TestResultActivity.getSelectedQuestionNumber() == questionIndex) {
                            questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_correct_question_square);
                        } else {
                            questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_correct_question);
                        }
                    } else {
                        if (TestResultActivity.getSelectedQuestionNumber() == questionIndex) {
                            questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_wrong_question_square);
                        } else {
                            questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_wrong_question);
                        }
                    }
                } else {
                    if (TestResultActivity.getSelectedQuestionNumber() == questionIndex) {
                        questionNumberLayout.setBackgroundResource(R.drawable.practice_viewed_question_square);
                    } else {
                        questionNumberLayout.setBackgroundResource(R.drawable.practice_viewed_question);
                    }
                }

            } else {
                if (TestResultActivity.getSelectedQuestionNumber() == questionIndex) {
                    questionNumberLayout.setBackgroundResource(R.drawable.not_view_question_square);
                } else {
                    questionNumberLayout.setBackgroundResource(R.drawable.not_view_question);
                }
            }


            // Cells are clickable in every section unless the exam type id is 2.
            if (lgtestquizsubscriptionEntity == null ||
                    lgtestquizsubscriptionEntity.getLgtestquizEntity() == null ||
                    2 != lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getExamTypeId()) {

                questionNumberLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click acts only when the context is TestResultActivity. The static
                        // selection is stored before the refresh, so the redraw shows the square
                        // variant, and only this section's grid is refreshed.
                        if (mContext instanceof TestResultActivity) {
                            TestResultActivity.setSelectedQuestionNumber(questionIndex);
                            TestResultActivity.setSelectedSectionNumber(groupPosition);

                            ((TestResultActivity) mContext).onQuestionNumberClick(questionIndex);
                            SectionQuestionGridAdapter.this.notifyDataSetChanged();

                        }

                    }
                });

            } else {

                // Only questions of the currently selected section are clickable
                if (groupPosition != TestResultActivity.getSelectedSectionNumber()) {
                    // Cells outside the selected section are dimmed and given no click listener,
                    // so tapping them does nothing.
                    questionNumberText.setTextColor(mContext.getResources().getColor(R.color.dim_Gray));

                } else {
                    questionNumberText.setTextColor(mContext.getResources().getColor(R.color.quiz_page_text_color));
                    questionNumberLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mContext instanceof TestResultActivity) {
                                TestResultActivity.setSelectedQuestionNumber(questionIndex);
                                TestResultActivity.setSelectedSectionNumber(groupPosition);

                                ((TestResultActivity) mContext).onQuestionNumberClick(questionIndex);
                                SectionQuestionGridAdapter.this.notifyDataSetChanged();
                            }

                        }
                    });
                }
            }


            return v;
        }

    }

}
