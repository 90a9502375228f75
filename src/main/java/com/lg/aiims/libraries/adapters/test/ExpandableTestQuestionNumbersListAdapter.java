/*
 * Drives an expandable list of test sections in which each section has a single child: a grid of
 * numbered question cells for that section. The adapter attaches its own expand and collapse
 * listeners to the ExpandableListView, so that only one section stays open and groupStatus records
 * which one it is; getGroupView reads that array to pick the arrow and the title color. Cell
 * styling and click handling read the selected question and section through static getters on
 * TestQuizActivity. A click writes both back, notifies the activity and redraws the grid. For exam
 * type id 2, only the currently selected section is usable: the others are dimmed and their cells
 * are not clickable.
 */
package com.lg.aiims.libraries.adapters.test;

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
import com.lg.aiims.activity.test.TestQuizActivity;
import com.lg.aiims.libraries.tools.statusenums.EPracticeQuestionStatus;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.pojos.response.test.LgtestquizsubscriptionEntity;
import com.lg.aiims.pojos.response.test.TestQuestionSectionGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class ExpandableTestQuestionNumbersListAdapter implements ExpandableListAdapter {
    private Context mContext;
    private ExpandableListView mExpandableListView;
    private ArrayList<TestQuestionSectionGroupEntity> mGroupCollection;
    /**
     * Index of the group that was expanded last; -1 until any group expands.
     */
    private int lastExpandedPosition = -1;
    private LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity;
    private static final String TAG = ExpandableTestQuestionNumbersListAdapter.class.getName();
    /**
     * One slot per group as counted at construction, 1 when expanded and 0 otherwise. The array is
     * never resized, so the group list must not grow after the adapter is made.
     */
    private int groupStatus[];

    public ExpandableTestQuestionNumbersListAdapter(Context context,
                                                    ExpandableListView expandableListView
            , ArrayList<TestQuestionSectionGroupEntity> group
            , LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity) {
        mContext = context;
        mExpandableListView = expandableListView;
        mGroupCollection = group;
        this.lgtestquizsubscriptionEntity = lgtestquizsubscriptionEntity;
        // Sized before setListEvent so the listeners always have a slot to write to.
        groupStatus = new int[mGroupCollection.size()];
        // Because registration happens here, creating the adapter replaces any expand or collapse
        // listener already set on the list view.
        setListEvent();
    }

    /**
     * Expands through the list view, so the expand listener registered below runs and updates
     * groupStatus.
     */
    public void expandGroup(int groupPosition) {
        mExpandableListView.expandGroup(groupPosition);
    }

    /**
     * When a different group expands, the previously expanded group is marked 0 and collapsed, and
     * the new group is marked 1. Any collapse, including one the user makes, marks the group 0
     * through the collapse listener.
     */
    private void setListEvent() {
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            public void onGroupExpand(int groupPosition) {
                // For example, with group 2 open, expanding group 4 sets groupStatus[2] to 0 and
                // collapses group 2, and the collapse listener writes 0 again; group 4 is then
                // recorded as open.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    groupStatus[lastExpandedPosition] = 0;
                    mExpandableListView.collapseGroup(lastExpandedPosition);
                }
                // Collapsing a group leaves lastExpandedPosition unchanged, so re-expanding that
                // same group skips the collapse step and just marks it 1 again.
                lastExpandedPosition = groupPosition;
                groupStatus[groupPosition] = 1;
            }
        });
        mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            public void onGroupCollapse(int groupPosition) {
                groupStatus[groupPosition] = 0;
            }
        });
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getGroupCount() {
        return mGroupCollection.size();
    }

    /**
     * Each section has a single child row, which holds that section's entire question grid.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupCollection.get(groupPosition);
    }

    /**
     * Returns one question item of the group; getChildView does not call this and builds its grid
     * from the whole group instead.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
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
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long l, long l1) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long l) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isLastChild
            , View convertView
            , ViewGroup parent) {
        // Get Common Object used when Inflating a Layout
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
        // Any exception while binding is logged when LogFlag.bLogOn is set, and the possibly
        // half-bound view is still returned.
        try {
            if (mGroupCollection == null) {
                return null;
            }

            TestQuestionSectionGroupEntity group = (TestQuestionSectionGroupEntity) getGroup(groupPosition);

            ImageView img = (ImageView) convertView.findViewById(R.id.tag_img);
            TextView groupTitle = (TextView) convertView.findViewById(R.id.group_title);
            // sectionName is trimmed before display; a null name throws and ends up in the catch
            // below.
            groupTitle.setText(group.sectionName.trim());

            // Closed groups show a right arrow and the normal text color; the open group shows an
            // up arrow and the primary color.
            if (groupStatus[groupPosition] == 0) {
                img.setImageResource(R.drawable.right_arrow_gray);
            } else {
                img.setImageResource(R.drawable.up_arrow_gray);
            }
            if (groupStatus[groupPosition] == 1) {
                groupTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                groupTitle.setTextColor(mContext.getResources().getColor(R.color.quiz_page_text_color));
            }

            // For exam type id 2, every group other than the activity's selected section is
            // dimmed. This runs after the color choice above, so it overrides it even for the open
            // group.
            if (lgtestquizsubscriptionEntity != null && lgtestquizsubscriptionEntity.getLgtestquizEntity() != null && 2 == lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getExamTypeId()) {
                if (groupPosition != TestQuizActivity.getSelectedSectionNumber()) {
                    groupTitle.setTextColor(mContext.getResources().getColor(R.color.dim_Gray));
                }
            }
        } catch (Exception ex) {
            if (LogFlag.bLogOn) Log.e(TAG, "getGroupView===" + (ex.toString()));
        }
        return convertView;
    }

    /**
     * Reuses the recycled child only if it is a ViewGroup; otherwise it inflates section_list_item
     * and uses the parent only for its context.
     */
    private ViewGroup getViewGroupChild(View convertView, ViewGroup parent) {
        if (convertView instanceof ViewGroup)
            return (ViewGroup) convertView;

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        return (ViewGroup) inflater.inflate(R.layout.section_list_item, null);

    }

    /**
     * A new grid adapter is built from the group's item list on every call, so the grid shows the
     * current question states each time the child is drawn.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition
            , boolean isLastChild, View convertView
            , ViewGroup parent) {
        // Get child data
        TestQuestionSectionGroupEntity child = (TestQuestionSectionGroupEntity) getGroup(groupPosition);
        ViewGroup item = getViewGroupChild(convertView, parent);

        SectionQuestionGridAdapter sectionQuestionGridAdapter = new SectionQuestionGridAdapter(
                mContext, R.layout.numberpart, child.testQuestionSectionGroupItemEntities, groupPosition);
        GridView questionGridView = (GridView) item.findViewById(R.id.gridView);
        questionGridView.setAdapter(sectionQuestionGridAdapter);

        // Cell width, row height and spacing are converted from dp to pixels with the screen
        // density, to match the parent width, which is in pixels.
        final float COL_WIDTH = 50 * mContext.getResources().getDisplayMetrics().density; // 50dp -> px
        final float ROW_HEIGHT = 30 * mContext.getResources().getDisplayMetrics().density; // 30dp -> px
        final float SPACING = 10 * mContext.getResources().getDisplayMetrics().density; // 10dp -> px

        // The column count is the parent width minus spacing on both sides, divided by one cell
        // plus its spacing, rounded down; the row count rounds the question count up. For example,
        // at density 3 with a 1080 px parent, COL_WIDTH is 150 and SPACING is 30, so colCount is
        // floor(1020 / 180) = 5, and 23 questions give rowCount ceil(23 / 5) = 5.
        int colCount = (int) Math.floor((parent.getWidth() - 2 * SPACING) / (COL_WIDTH + SPACING));
        int rowCount = (int) Math.ceil(((double) child.testQuestionSectionGroupItemEntities.size()) / colCount);

        // Gives the grid an explicit height of rows times (row height plus spacing), so every row
        // fits inside the list item. In the example that is 5 × (90 + 30) = 600 px.
        int GRID_HEIGHT = Math.round(rowCount * (ROW_HEIGHT + SPACING));
        questionGridView.getLayoutParams().height = GRID_HEIGHT;

        return item;
    }

    /**
     * Children are not selectable as list items; taps are handled by the click listener on each
     * grid cell.
     */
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

    /**
     * Grid adapter for one section's question items; groupPosition links its cells back to that
     * section for state lookup and click handling.
     */
    public class SectionQuestionGridAdapter extends ArrayAdapter<TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity> {
        List<TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity> testQuestionSectionGroupItemEntities = new ArrayList<>();
        int groupPosition;

        public SectionQuestionGridAdapter(Context context, int textViewResourceId,
                                          List<TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity> testQuestionSectionGroupItemEntities,
                                          int groupPosition) {
            super(context, textViewResourceId, testQuestionSectionGroupItemEntities);
            this.testQuestionSectionGroupItemEntities = testQuestionSectionGroupItemEntities;
            this.groupPosition = groupPosition;
        }

        @Override
        public int getCount() {
            return testQuestionSectionGroupItemEntities.size();
        }

        /**
         * Inflates a fresh cell on every call instead of using convertView, so no listener or text
         * color from another cell carries over to this one.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.numberpart, null);
            LinearLayout questionNumberLayout = (LinearLayout) v.findViewById(R.id.questionNumberLayout);
            TextView questionNumberText = (TextView) v.findViewById(R.id.questionNumberText);
            // Cells show questionIndex plus one, so index 0 is labelled 1. The index, not the grid
            // position, is what gets compared with the selected question and sent to the activity.
            final int questionIndex = testQuestionSectionGroupItemEntities.get(position).questionIndex;
            questionNumberText.setText(String.valueOf(questionIndex + 1));
            ImageView markforReview = (ImageView) v.findViewById(R.id.markAsReview_img);

            // The background is chosen in order of precedence. A visited value equal to DISABLED
            // means the question has not been viewed, and this wins over everything else.
            // Otherwise answered equal to ENABLED gives the answered style, and any other case
            // gives the viewed style. In each case the selected question gets the square variant.
            if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position)
                    .visited == EPracticeQuestionStatus.DISABLED.getCode()) {
                if (TestQuizActivity.getSelectedQuestionNumber() == questionIndex) {
                    questionNumberLayout.setBackgroundResource(R.drawable.not_view_question_square);
                } else {
                    questionNumberLayout.setBackgroundResource(R.drawable.not_view_question);
                }
            } else if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position)
                    .answered == EPracticeQuestionStatus.ENABLED.getCode()) {
                if (TestQuizActivity.getSelectedQuestionNumber() == questionIndex) {
                    questionNumberLayout.setBackgroundResource(R.drawable.test_question_answered_square);
                } else {
                    questionNumberLayout.setBackgroundResource(R.drawable.test_question_answered);
                }
            } else {
                if (TestQuizActivity.getSelectedQuestionNumber() == questionIndex) {
                    questionNumberLayout.setBackgroundResource(R.drawable.practice_viewed_question_square);
                } else {
                    questionNumberLayout.setBackgroundResource(R.drawable.practice_viewed_question);
                }
            }
            // The review marker is independent of the background and shows only when markAsReview
            // equals ENABLED.
            if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position)
                    .markAsReview == EPracticeQuestionStatus.ENABLED.getCode()) {
                markforReview.setVisibility(View.VISIBLE);
            } else {
                markforReview.setVisibility(View.GONE);
            }

            // With no subscription or quiz, or with an exam type id other than 2, every cell is
            // clickable.
            if (lgtestquizsubscriptionEntity == null || lgtestquizsubscriptionEntity.getLgtestquizEntity() == null ||
                    2 != lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getExamTypeId()) {
                questionNumberLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mContext instanceof TestQuizActivity) {
                            // The selected question and section are stored before
                            // onQuestionNumberClick, so the activity sees the new selection.
                            // notifyDataSetChanged then redraws this grid, which moves the square
                            // highlight to the clicked cell.
                            TestQuizActivity.setSelectedQuestionNumber(questionIndex);
                            TestQuizActivity.setSelectedSectionNumber(groupPosition);
                            ((TestQuizActivity) mContext).onQuestionNumberClick(questionIndex);
                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                // For exam type id 2, cells outside the selected section are dimmed and get no
                // listener, so they cannot be opened. Cells inside it get normal text and the same
                // click handling as above.
                if (groupPosition != TestQuizActivity.getSelectedSectionNumber()) {
                    questionNumberText.setTextColor(mContext.getResources().getColor(R.color.dim_Gray));
                } else {
                    questionNumberText.setTextColor(mContext.getResources().getColor(R.color.quiz_page_text_color));
                    questionNumberLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mContext instanceof TestQuizActivity) {
                                TestQuizActivity.setSelectedQuestionNumber(questionIndex);
                                TestQuizActivity.setSelectedSectionNumber(groupPosition);
                                ((TestQuizActivity) mContext).onQuestionNumberClick(questionIndex);
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            }

            return v;
        }
    }
}
