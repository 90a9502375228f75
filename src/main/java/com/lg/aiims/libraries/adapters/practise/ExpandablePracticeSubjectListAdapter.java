/*
 * Feeds an ExpandableListView from a list of subject groups, with each group's children taken from
 * its subjectGroupItemEntities list and group and child ids taken from their positions. The
 * constructor also installs the expand listener on the view, so the adapter keeps the view with
 * one group open. Child rows read activeUser's chapter id at bind time, so the highlight follows
 * whatever chapter the shared user object holds when the rows are next redrawn.
 */
package com.lg.aiims.libraries.adapters.practise;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.pojos.LGActiveUser;

import java.util.List;

/**
 * Practice subjects as groups with their chapters as children (PracticeSubjectChapterListFragment).
 * The user's current chapter is drawn in the primary colour; the fragment refreshes the rows after
 * a tap changes it. Only one subject is open at a time.
 */
public class ExpandablePracticeSubjectListAdapter extends BaseExpandableListAdapter {

    private final FragmentActivity activity;
    private final List<PracticeSubjectGroupEntity> mGroupCollection;
    private final LGActiveUser activeUser;

    public ExpandablePracticeSubjectListAdapter(FragmentActivity activity, final ExpandableListView expandableListView,
                                                List<PracticeSubjectGroupEntity> practiceSubjectGroupEntities, LGActiveUser activeUser) {
        this.activity = activity;
        // Kept by reference, not copied; getGroupCount, getChild and the other lookups read it on
        // each call.
        this.mGroupCollection = practiceSubjectGroupEntities;
        this.activeUser = activeUser;
        // Replaces any expand listener set on this view before. Expanding group 2 of four
        // collapses groups 0, 1 and 3.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < mGroupCollection.size(); i++) {
                    if (i != groupPosition) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    public PracticeSubjectGroupEntity.SubjectGroupItemEntity getChild(int groupPosition, int childPosition) {
        // Both indices must be in range; an out-of-range position throws from List.get.
        return mGroupCollection.get(groupPosition).subjectGroupItemEntities.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so every bound field, colour included, is set
        // below in both cases.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.practice_chapter_list_item, parent, false);
        }
        PracticeSubjectGroupEntity.SubjectGroupItemEntity chapter = getChild(groupPosition, childPosition);
        TextView chapterTitle = (TextView) convertView.findViewById(R.id.chapterTitle);
        TextView chapterQuestionCount = (TextView) convertView.findViewById(R.id.chapterQuestionCount);
        chapterTitle.setText(chapter.title == null ? "" : chapter.title);
        // The question count is formatted into the practice_chapter_question_count string.
        chapterQuestionCount.setText(activity.getString(R.string.practice_chapter_question_count, chapter.practiceQuestionCount));
        // With no active user, no chapter is highlighted.
        boolean selected = activeUser != null && activeUser.getChapterId() == chapter.chapterId;
        chapterTitle.setTextColor(activity.getResources().getColor(selected ? R.color.colorPrimary : R.color.quiz_page_text_color));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mGroupCollection.get(groupPosition).subjectGroupItemEntities.size();
    }

    @Override
    public PracticeSubjectGroupEntity getGroup(int groupPosition) {
        return mGroupCollection.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mGroupCollection.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions, as in getChildId.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_group, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.group_title);
        ImageView img = (ImageView) convertView.findViewById(R.id.tag_img);
        title.setText(getGroup(groupPosition).title == null ? "" : getGroup(groupPosition).title);
        // Group titles use the primary colour whether open or closed.
        title.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        // isExpanded comes from the list view, so the arrow points up on the open group and right
        // on the rest.
        img.setImageResource(isExpanded ? R.drawable.up_arrow_gray : R.drawable.right_arrow_gray);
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
}
