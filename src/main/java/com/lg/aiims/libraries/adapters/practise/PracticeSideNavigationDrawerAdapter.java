/*
 * Fills a drawer list with one numbered row per practice question. getView inflates the given
 * layout for each row through the context's Activity inflater, labels it with its 1-based position
 * and passes the row's marker and layout to setBackgroundColor. That method picks a status
 * drawable from the question's visited, bookmark, answered and score values. It uses the square
 * variant when the row matches PracticeFireBaseActivity's static current question index, so the
 * highlight follows that index whenever rows are redrawn.
 */
package com.lg.aiims.libraries.adapters.practise;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.activity.practice.PracticeFireBaseActivity;
import com.lg.aiims.libraries.tools.statusenums.EPracticeQuestionStatus;
import com.lg.aiims.pojos.response.practice.Question;

import java.util.List;

public class PracticeSideNavigationDrawerAdapter extends ArrayAdapter<Question> {

    int layoutResourceId;
    Context mContext;
    /**
     * The list given to the constructor, also handed to the ArrayAdapter base; rows are looked up
     * in it by position.
     */
    List<Question> data = null;

    public PracticeSideNavigationDrawerAdapter(Context context, int layoutResourceId,
                                               List<Question> questionQuestionEntities) {
        super(context, layoutResourceId , questionQuestionEntities);

        this.layoutResourceId = layoutResourceId;
        this.mContext = context;
        this.data = questionQuestionEntities;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The context must be an Activity, otherwise this cast throws ClassCastException.
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        // A new row is inflated on every call and convertView is not reused; passing parent with
        // false applies its layout parameters without attaching the row.
        View listItem = inflater.inflate(layoutResourceId, parent, false);

        ImageView arrow = (ImageView) listItem.findViewById(R.id.markAsReview_img);
        TextView textViewName = (TextView) listItem.findViewById(R.id.questionNumberText);
        LinearLayout questionNumberLayout = (LinearLayout) listItem.findViewById(R.id.questionNumberLayout);

        // Rows are numbered from 1: position 0 shows "1".
        textViewName.setText(String.valueOf(position+1));

        setBackgroundColor(position, arrow, questionNumberLayout);

        return listItem;
    }

    /**
     * Checks in order: not visited, bookmarked, visited. Bookmarking therefore wins over answer
     * state: a visited, bookmarked question with score 1 shows the mark-for-review drawable. A
     * visited question whose answered value is anything but the enabled code uses the not-viewed
     * drawable. If visited matches neither code, the background from the inflated layout is left
     * as it is.
     */
    private void setBackgroundColor(int position, ImageView arrow, LinearLayout questionNumberLayout) {

        Question currentQuestion = data.get(position);
        arrow.setVisibility(View.GONE);

        if (currentQuestion.getVisited() == EPracticeQuestionStatus.DISABLED.getCode()) { // If the question is not viewed
            if (PracticeFireBaseActivity.getCurrentQuestionIndex() == position ) {
                questionNumberLayout.setBackgroundResource(R.drawable.not_view_question_square);
            } else {
                questionNumberLayout.setBackgroundResource(R.drawable.not_view_question); // get question not viewed xml
            }
        } else if (currentQuestion.getBookMarked() == EPracticeQuestionStatus.ENABLED.getCode()) { // If the question is marked for review
            if (PracticeFireBaseActivity.getCurrentQuestionIndex() == position ) {
                questionNumberLayout.setBackgroundResource(R.drawable.answered_mark_for_review_question_square);
            } else {
                questionNumberLayout.setBackgroundResource(R.drawable.answered_mark_for_review_question); // get question marked for review xml
            }
        } else if (currentQuestion.getVisited() == EPracticeQuestionStatus.ENABLED.getCode()) {// If the question is viewed
            if (currentQuestion.getAnswered() == EPracticeQuestionStatus.ENABLED.getCode()) { // If the question is answered
                // Only a score of exactly 1 counts as correct; 0 or any other score is shown as
                // wrong.
                if (currentQuestion.getScore() == 1) { // If the question is correctly answered
                    if (PracticeFireBaseActivity.getCurrentQuestionIndex() == position) {
                        questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_correct_question_square);
                    } else {
                        questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_correct_question); // get question answered correct xml
                    }
                } else { // If the question is wrong answered
                    if (PracticeFireBaseActivity.getCurrentQuestionIndex() == position) {
                        questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_wrong_question_square);
                    } else {
                        questionNumberLayout.setBackgroundResource(R.drawable.practice_answered_wrong_question); // get question answered wrong xml
                    }
                }
            } else { // If the question is not answered
                if (PracticeFireBaseActivity.getCurrentQuestionIndex() == position) {
                    questionNumberLayout.setBackgroundResource(R.drawable.not_view_question_square); // get question not viewed xml
                } else {
                    questionNumberLayout.setBackgroundResource(R.drawable.not_view_question); // get question not viewed xml
                }
            }
        }
    }
}
