/*
 * Drives an expandable list of test sections. Each group header shows a section name and an arrow.
 * Each group's single child is a grid of question-number cells for that section. The constructor
 * attaches an expand listener to the given list view so that only one group stays open.
 * groupStatus records whether each group is open (1) or closed (0), and header drawing reads it to
 * pick the arrow and the title colour. Grid cells take their look from each question's visited,
 * answered and review flags and from the selected question and section held statically in
 * TestQuizFireBaseActivity. A tap updates those values, calls the activity and redraws the grid.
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
import com.lg.aiims.activity.test.TestQuizFireBaseActivity;
import com.lg.aiims.libraries.tools.statusenums.EPracticeQuestionStatus;
import com.lg.aiims.libraries.utils.LogFlag;
import com.lg.aiims.pojos.response.test.LgtestquizsubscriptionEntity;
import com.lg.aiims.pojos.response.test.TestQuestionSectionGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class FireBaseExpandableTestQuestionNumbersListAdapter  implements ExpandableListAdapter {

    private static final String TAG = FireBaseExpandableTestQuestionNumbersListAdapter.class.getName();

    private Context mContext;
    private ExpandableListView mExpandableListView;
    private ArrayList<TestQuestionSectionGroupEntity> mGroupCollection;
    /**
     * Sized once in the constructor from the group count. 1 marks the expanded group and 0 marks
     * the others.
     */
    private int[] groupStatus;
    private LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity;
    /**
     * -1 means no group has been expanded yet, so the listener has nothing to collapse.
     */
    private int lastExpandedPosition = -1;



    public FireBaseExpandableTestQuestionNumbersListAdapter(Context context, ExpandableListView expandableListView,
                                                            ArrayList<TestQuestionSectionGroupEntity> groupCollection, LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity) {
        mContext = context;
        mExpandableListView = expandableListView;
        mGroupCollection = groupCollection;
        this.lgtestquizsubscriptionEntity = lgtestquizsubscriptionEntity;
        // The status array is sized from the collection here, so a null collection throws at this
        // point.
        groupStatus = new int[mGroupCollection.size()];
        // Attaches the listener directly to the list view passed in, replacing any expand listener
        // it had before.
        setListEvent();
    }

    /**
     * Goes through the list view, so the expand listener below runs and closes whichever group was
     * open before.
     */
    public void expandGroup(int groupPosition) {
        mExpandableListView.expandGroup(groupPosition);
    }

    private void setListEvent() {
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            public void onGroupExpand(int groupPosition) {
                try{
                    // Opening a different group first marks the previous one closed and collapses
                    // it, so at most one group stays open. For example, opening 0 and then 2 sets
                    // groupStatus[0]=0, collapses 0, then sets groupStatus[2]=1 and
                    // lastExpandedPosition=2. Reopening the same group skips the collapse.
                    if (lastExpandedPosition != -1
                            && groupPosition != lastExpandedPosition) {
                        groupStatus[lastExpandedPosition] = 0;
                        mExpandableListView.collapseGroup(lastExpandedPosition);
                    }
                    lastExpandedPosition = groupPosition;
                    groupStatus[groupPosition] = 1;
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * Observers are not recorded, so nothing is notified through these two methods when the data
     * changes.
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

    /**
     * Every group has exactly one child, which is the grid holding all of that section's
     * questions.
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
     * Returns an item from the group's question list, not the grid that getChildView draws for the
     * group's single child.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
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

    /**
     * The title comes from the trimmed section name. A closed group shows the right arrow and the
     * normal text colour; an open group shows the up arrow and the primary colour. Any exception
     * is logged only when LogFlag.bLogOn is set, and the view is returned as far as it was filled.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inf = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inf.inflate(R.layout.list_group, null);
        }
        try {
            if (mGroupCollection == null) {
                view = null;
            } else {


                TestQuestionSectionGroupEntity group = (TestQuestionSectionGroupEntity) getGroup(groupPosition);
                ImageView img = (ImageView) view.findViewById(R.id.tag_img);
                TextView title = (TextView) view.findViewById(R.id.group_title);
                 title.setText(group.sectionName.trim());
                if (groupStatus[groupPosition] == 0) {
                    img.setImageResource(R.drawable.right_arrow_gray);
                } else {
                    img.setImageResource(R.drawable.up_arrow_gray);
                }
                if(groupStatus[groupPosition] == 1) {
                    title.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                } else {
                    title.setTextColor(mContext.getResources().getColor(R.color.quiz_page_text_color));
                }
                // For exam type id 2, headers of every section other than the one selected in the
                // activity are dimmed. This runs after the open/closed colour is set, so the dim
                // colour overrides it.
                if(lgtestquizsubscriptionEntity != null && lgtestquizsubscriptionEntity.getLgtestquizEntity() != null &&
                        2 == lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getExamTypeId()){

                    if(groupPosition != TestQuizFireBaseActivity.getSelectedSectionNumber()) {
                        title.setTextColor(mContext.getResources().getColor(R.color.dim_Gray));
                    }
                }

            }
        } catch (Exception e) {
            if (LogFlag.bLogOn) {
                Log.e(TAG, "getGroupView===" + e.toString());
            }
        }
        return view;
    }
    /**
     * Reuses convertView only when it is a ViewGroup. Otherwise it inflates section_list_item
     * without attaching it to the parent.
     */
    private ViewGroup getViewGroupChild(View convertView, ViewGroup parent){
        ViewGroup item;
        if (convertView instanceof ViewGroup) {
            item = (ViewGroup) convertView;
        } else {
            // coerce to a view group type

            Context context = parent.getContext();
            item = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.section_list_item, null);
        }
        return item;
    }

    /**
     * Builds a new grid adapter for the group's questions on every call. It then sets the GridView
     * height so that every row fits inside the list without scrolling.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View view, final ViewGroup parent) {
        TestQuestionSectionGroupEntity group = (TestQuestionSectionGroupEntity) getGroup(groupPosition);


        ViewGroup item = getViewGroupChild(view, parent);
        SectionQuestionGridAdapter sectionQuestionGridAdapter = new SectionQuestionGridAdapter(mContext, R.layout.numberpart, group.testQuestionSectionGroupItemEntities,groupPosition);
        GridView questionGridView = (GridView) item.findViewById(R.id.gridView);
        questionGridView.setAdapter(sectionQuestionGridAdapter);

        // The sizes are converted from dp to pixels with the screen density, so the same layout
        // holds across screens.
        final float COL_WIDTH = 50 * mContext.getResources().getDisplayMetrics().density; //50 dp each
        final float ROW_HEIGHT = 30 * mContext.getResources().getDisplayMetrics().density; //30 dp each
        final float SPACING = 10 * mContext.getResources().getDisplayMetrics().density;

        // Columns that fit after a spacing margin on both sides. For example, at density 2 and a
        // parent width of 720 px: COL_WIDTH=100, SPACING=20, and (720-40)/120 = 5.67, which floors
        // to 5 columns.
        int colCount = (int) Math.floor((parent.getWidth() - 2 * SPACING) / (COL_WIDTH + SPACING));

        // Adding 0.0 forces floating-point division so that a partial row rounds up. For example,
        // 23 questions in 5 columns gives ceil(4.6) = 5 rows.
        int rowCount = (int) Math.ceil((group.testQuestionSectionGroupItemEntities.size() + 0.0) / colCount);

        // Continuing the example, ROW_HEIGHT is 60, so the height is round(5 * (60+20)) = 400 px.
        int GRID_HEIGHT = Math.round(rowCount * (ROW_HEIGHT + SPACING));
        questionGridView.getLayoutParams().height = GRID_HEIGHT;
        return item;
    }

    /**
     * Child rows are not selectable through the list; each grid cell handles its own clicks.
     */
    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Always reports non-empty, even when the collection has no groups.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
    }

    /**
     * Clearing the status here restores the closed arrow and colour. Opening is recorded by the
     * expand listener, since onGroupExpanded does nothing.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        groupStatus[groupPosition] = 0;
    }

    /**
     * Every child and every group reports the same combined id, 0.
     */
    @Override
    public long getCombinedChildId(long l, long l1) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long l) {
        return 0;
    }


    /**
     * An inner class, so it reads the outer adapter's collection, subscription and context.
     * groupPosition is used to look up status flags in the outer collection and to compare against
     * the selected section.
     */
    public class SectionQuestionGridAdapter extends ArrayAdapter<TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity> {
        List<TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity> testQuestionSectionGroupItemEntities = new ArrayList<>();
        int groupPosition;

        public SectionQuestionGridAdapter(Context context, int textViewResourceId,
                                          List<TestQuestionSectionGroupEntity.TestQuestionSectionGroupItemEntity> testQuestionSectionGroupItemEntities, int groupPosition) {
            super(context, textViewResourceId, testQuestionSectionGroupItemEntities);
            this.testQuestionSectionGroupItemEntities = testQuestionSectionGroupItemEntities;
            this.groupPosition = groupPosition;
        }

        @Override
        public int getCount() {
            return testQuestionSectionGroupItemEntities.size();
        }

        /**
         * Inflates a new numberpart view on every call. The label is questionIndex+1, so
         * zero-based indices show from 1.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.numberpart, null);

            LinearLayout questionNumberLayout = (LinearLayout) v.findViewById(R.id.questionNumberLayout);
            TextView questionNumberText = (TextView) v.findViewById(R.id.questionNumberText);
            final int questionIndex = testQuestionSectionGroupItemEntities.get(position).questionIndex;
            questionNumberText.setText(String.valueOf(questionIndex + 1));
            ImageView markforReview = (ImageView) v.findViewById(R.id.markAsReview_img);

            // The background is chosen in order. A visited flag equal to the DISABLED code gives
            // the not-viewed style; otherwise an answered flag equal to ENABLED gives the answered
            // style; otherwise the cell shows the viewed style. The selected question gets the
            // square variant of whichever style applies.
            if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position).visited == EPracticeQuestionStatus.DISABLED.getCode()) {
                if(TestQuizFireBaseActivity.getSelectedQuestionNumber() == questionIndex) {
                    questionNumberLayout.setBackgroundResource(R.drawable.not_view_question_square);
                } else {
                    questionNumberLayout.setBackgroundResource(R.drawable.not_view_question);
                }

            } else if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position).answered == EPracticeQuestionStatus.ENABLED.getCode()) {
                if(TestQuizFireBaseActivity.getSelectedQuestionNumber() == questionIndex) {
                    questionNumberLayout.setBackgroundResource(R.drawable.test_question_answered_square);
                } else {
                    questionNumberLayout.setBackgroundResource(R.drawable.test_question_answered);
                }

            } else {
                if(TestQuizFireBaseActivity.getSelectedQuestionNumber() == questionIndex) {
                    questionNumberLayout.setBackgroundResource(R.drawable.practice_viewed_question_square);
                } else {
                    questionNumberLayout.setBackgroundResource(R.drawable.practice_viewed_question);
                }

            }
            // The review marker is removed from layout with GONE, not just hidden, when the flag
            // is not ENABLED.
            if (mGroupCollection.get(groupPosition).testQuestionSectionGroupItemEntities.get(position).markAsReview == EPracticeQuestionStatus.ENABLED.getCode()) {
                markforReview.setVisibility(View.VISIBLE);
            } else {
                markforReview.setVisibility(View.GONE);
            }
                // For exam type id 2, cells outside the selected section are dimmed and get no
                // click listener. Cells inside it use the normal colour and are clickable.
                if(lgtestquizsubscriptionEntity != null && lgtestquizsubscriptionEntity.getLgtestquizEntity() != null &&
                        2 == lgtestquizsubscriptionEntity.getLgtestquizEntity().getLgblueprintmasterEntity().getExamTypeId()){

                    if(groupPosition != TestQuizFireBaseActivity.getSelectedSectionNumber()) {
                        questionNumberText.setTextColor(mContext.getResources().getColor(R.color.dim_Gray));
                    } else {
                        questionNumberText.setTextColor(mContext.getResources().getColor(R.color.quiz_page_text_color));
                        // The selected question and section are stored before the activity is
                        // called. notifyDataSetChanged then redraws only this grid, which moves
                        // the square background to the tapped cell.
                        questionNumberLayout.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // Taps are ignored when the context is not
                                // TestQuizFireBaseActivity.
                                if (mContext instanceof TestQuizFireBaseActivity) {
                                    TestQuizFireBaseActivity.setSelectedQuestionNumber(questionIndex);
                                    TestQuizFireBaseActivity.setSelectedSectionNumber(groupPosition);
                                    ((TestQuizFireBaseActivity) mContext).onQuestionNumberClick(questionIndex);
                                    notifyDataSetChanged();
                                }


                            }
                        });
                    }
                } else {
                    // For any other exam type, every cell is clickable, and an exception thrown
                    // while handling the tap is swallowed.
                    questionNumberLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                if (mContext instanceof TestQuizFireBaseActivity) {
                                    TestQuizFireBaseActivity.setSelectedQuestionNumber(questionIndex);
                                    TestQuizFireBaseActivity.setSelectedSectionNumber(groupPosition);
                                    ((TestQuizFireBaseActivity) mContext).onQuestionNumberClick(questionIndex);
                                    notifyDataSetChanged();
                                }
                            } catch (Exception e) {

                            }

                        }
                    });
                }


            return v;
        }


    }



}
