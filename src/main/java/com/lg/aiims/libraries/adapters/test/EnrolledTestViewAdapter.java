/*
 * Binds a list of test-quiz subscriptions to the rows of an enrolled-tests list. getView inflates
 * a row or reuses one, and keeps the row's child views in an EnrolledTestListViewHolder stored as
 * the view tag. setInitView then fills the row in a fixed order: titles and counts, border,
 * closing date, exam type, button label and click handler. The closing-date step shows a fixed end
 * date, or a countdown when TimeUtils reports the end date within a small range of now, and
 * records which case it took in callbackPresent_endDate. Pressing the start button passes the
 * row's subscription to the hosting TestActivity.
 */
package com.lg.aiims.libraries.adapters.test;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.activity.test.TestActivity;
import com.lg.aiims.libraries.tools.statusenums.ETestQuizType;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.test.LgtestquizsubscriptionEntity;
import com.lg.aiims.libraries.tools.statusenums.ETestSubscriptionStatus;

import java.util.Calendar;
import java.util.List;

/**
 * Rows are addressed by index into the list given to the constructor; the adapter keeps that
 * reference, so changes to the list show on the next bind.
 */
public class EnrolledTestViewAdapter extends BaseAdapter {
    private static final String TAG = EnrolledTestViewAdapter.class.getName();
    /**
     * The activity passed to this instance's constructor, used for resources and click dispatch.
     */
    Activity context;
    LayoutInflater mInflater;
    List<LgtestquizsubscriptionEntity> lgtestquizsubscriptionEntities;
    LGActiveUser lgActiveUser;
    /**
     * Handler bound to the looper of the thread that creates the adapter.
     */
    public Handler testClosingDate_timer = new Handler();
    /**
     * Row index read by enableTimer_EndDate; it starts at 0 and is separate from the position
     * parameters that the bind methods receive.
     */
    int position = 0;
    /**
     * Shared by all rows: each closing-date evaluation that reaches TimerAction_EndDate overwrites
     * it, so it reflects the most recent row that did.
     */
    public boolean callbackPresent_endDate = false;
    /**
     * Only stores its arguments; the inflater is fetched later, in getView.
     */
    public EnrolledTestViewAdapter(Activity context,
                                   List<LgtestquizsubscriptionEntity> lgtestquizsubscriptionEntities, LGActiveUser activeUser) {
        this.context = context;
        this.lgtestquizsubscriptionEntities = lgtestquizsubscriptionEntities;
        lgActiveUser = activeUser;
    }

    /**
     * One row per subscription; a null list throws here.
     */
    public int getCount() {
        return lgtestquizsubscriptionEntities.size();
    }

    public Object getItem(int item) {
        return null;
    }

    public long getItemId(int position) {
        return lgtestquizsubscriptionEntities.size();
    }

    /**
     * A row is inflated only when there is no view to recycle; otherwise the holder saved in the
     * tag supplies the child views without another round of findViewById. Every binder below must
     * write all the state it touches, because a recycled row still carries the previous row's
     * text, colors and listeners.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        final EnrolledTestListViewHolder holder;
        // Fetched from the activity on every call, but used only when a new row is inflated.
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.listitem_test_quiz_list, null);
            holder = new EnrolledTestListViewHolder();
            holder.testName = (TextView) convertView.findViewById(R.id.testName);
            holder.testTime = (TextView) convertView.findViewById(R.id.testTime);
            holder.testQuestionCount = (TextView) convertView.findViewById(R.id.testQuestionCount);
            holder.testMarks = (TextView) convertView.findViewById(R.id.testMarks);
            holder.startTest = (Button) convertView.findViewById(R.id.startTest);
            holder.testClosingDate = (TextView) convertView.findViewById(R.id.testClosingDate);
            holder.testQuizName = (TextView) convertView.findViewById(R.id.testQuizName);
            holder.testType = (TextView) convertView.findViewById(R.id.testType);
            holder.border = (RelativeLayout) convertView.findViewById(R.id.border);

            // Saving the holder as the tag is what lets the else branch recover it when this view
            // comes back for reuse.
            convertView.setTag(holder);

        } else {
            holder = (EnrolledTestListViewHolder) convertView.getTag();
        }
        setInitView(position, holder);
        return convertView;
    }

    /**
     * Runs the binders in a fixed order. Each binder except setBorderForTest looks up the
     * subscription at position again rather than receiving it.
     */
    private void setInitView(int position, EnrolledTestListViewHolder holder) {
        setTestViewDetails(position, holder);
        setBorderForTest(lgtestquizsubscriptionEntities.get(position), holder);
        setTestEndDate(position, holder);
        setTestTypeView(position, holder);
        setButtonText(position, holder);
        setClickForStartTestButton(position, holder);
    }

    /**
     * The listener is replaced on every bind, so a recycled button reports the row it now shows;
     * the anonymous class captures the final position.
     */
    private void setClickForStartTestButton(final int position, EnrolledTestListViewHolder holder) {
        holder.startTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing unless the adapter was built with a TestActivity.
                if (context instanceof TestActivity) {
                    ((TestActivity) context).onStartQuizBtnClick(lgtestquizsubscriptionEntities.get(position));
                }

            }
        });
    }

    /**
     * A TEST_PENDING status makes this a resume button with its own ripple background; every other
     * status gets the start label and the default ripple. Both branches set text and background,
     * so no recycled row keeps the other look.
     */
    private void setButtonText(int position, EnrolledTestListViewHolder holder) {
        if (lgtestquizsubscriptionEntities.get(position).getTestQuizSubscriptionStatusId() == ETestSubscriptionStatus.TEST_PENDING.getCode()) {
            holder.startTest.setText(R.string.resume_test);
            holder.startTest.setBackground(context.getResources().getDrawable(R.drawable.ripple_effect_resume_test));
        } else {
            holder.startTest.setBackground(context.getResources().getDrawable(R.drawable.ripple_effect));
            holder.startTest.setText(R.string.start_test);
        }
    }


    /**
     * The exam type name is shown only when the active user's test type status is 1, and a null
     * name shows as empty text. The background is chosen from the exam type id either way: id 1
     * gives the prelims square and any other id the mains square. Every link from the subscription
     * down to the exam type must be non-null, or this throws.
     */
    private void setTestTypeView(int position, EnrolledTestListViewHolder holder) {
        if (1 == lgActiveUser.getTestTypeStatus()) {
            holder.testType.setText(lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getLgblueprintmasterEntity().getLgexamtypeEntity().getExamType() == null ? ""
                    : lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getLgblueprintmasterEntity().getLgexamtypeEntity().getExamType());
        } else {
            holder.testType.setVisibility(View.GONE);
        }
        if (1 == lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getLgblueprintmasterEntity().getLgexamtypeEntity().getExamTypeId()) {
            holder.testType.setBackground(context.getResources().getDrawable(R.drawable.prelims_square_bg));
        } else {
            holder.testType.setBackground(context.getResources().getDrawable(R.drawable.mains_square_bg));
        }
    }


    /**
     * First writes "endsOn" plus the uppercased date from TimeUtils, colored by TimeUtils from
     * that date. When TimeUtils.calculateDateDifference(endDate, now) lies between 0 and 2
     * inclusive, TimerAction_EndDate replaces the text with a countdown. For example, a difference
     * of 1 switches to the countdown, while 3 or -1 keeps the fixed date.
     */
    private void test_Started_EndDate_View(int position, EnrolledTestListViewHolder holder) {
        holder.testClosingDate.setText(context.getResources().getString(R.string.endsOn) + " " + TimeUtils.getDateAsString(lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getEndDate()).toUpperCase());
        holder.testClosingDate.setTextColor(context.getResources().getColor(TimeUtils.testClosingDateTxtColor_enrolledComplted(
                lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getEndDate(), context)));
        if (TimeUtils.calculateDateDifference(lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getEndDate(),
                Calendar.getInstance().getTimeInMillis()) <= 2L &&
                TimeUtils.calculateDateDifference(lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getEndDate(),
                        Calendar.getInstance().getTimeInMillis()) >= 0) {
            TimerAction_EndDate(lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getEndDate(), holder);
        }
    }

    /**
     * Repeats the 0-to-2 range check with a fresh time. Inside the range it shows the countdown
     * and sets callbackPresent_endDate. Outside it, which can happen if time crossed a boundary
     * since the caller's check, it redraws the fixed date through enableTimer_EndDate and clears
     * the flag.
     */
    private void TimerAction_EndDate(final long milliseconds, final EnrolledTestListViewHolder holder) {
        if (TimeUtils.calculateDateDifference(milliseconds, Calendar.getInstance().getTimeInMillis())
                <= 2L &&
                TimeUtils.calculateDateDifference(milliseconds, Calendar.getInstance().getTimeInMillis())
                        >= 0) {
            disableTimer_EndDate(milliseconds, holder);
            callbackPresent_endDate = true;
        } else {
            enableTimer_EndDate(holder);
            callbackPresent_endDate = false;
        }
    }

    /**
     * Falls back to the fixed end-date view for the row at the position field, not at an index
     * passed in by the caller.
     */
    private void enableTimer_EndDate(final EnrolledTestListViewHolder holder) {

        test_Started_EndDate_View(position, holder);
    }

    /**
     * Writes "endsIn" plus TimeUtils.printDifference(milliseconds). It also stores on the holder a
     * Runnable that, when run, checks the same range again: still inside, it refreshes the
     * countdown and builds a new Runnable; outside, it returns to the fixed-date view. The holder
     * keeps only the newest Runnable.
     */
    void disableTimer_EndDate(final long milliseconds, final EnrolledTestListViewHolder holder) {
        holder.testClosingDate.setText(context.getResources().getString(R.string.endsIn) + " " + TimeUtils.printDifference(milliseconds));
        holder.EndDate_runnable = new Runnable() {
            @Override
            public void run() {
                if (TimeUtils.calculateDateDifference(milliseconds, Calendar.getInstance().getTimeInMillis())
                        <= 2L && TimeUtils.calculateDateDifference(milliseconds, Calendar.getInstance().getTimeInMillis()) >= 0) {
                    disableTimer_EndDate(milliseconds, holder);
                } else {
                    enableTimer_EndDate(holder);
                }

            }
        };
    }

    private void setTestEndDate(int position, EnrolledTestListViewHolder holder) {
        test_Started_EndDate_View(position, holder);
    }


    /**
     * Test and quiz titles go through Html.fromHtml so that markup in them renders, and null
     * titles become empty text. Time, question count and marks show nothing when zero and
     * otherwise a dash-prefixed suffix; for example, a total time of 90 becomes " - 90 minutes".
     */
    private void setTestViewDetails(int position, EnrolledTestListViewHolder holder) {
        holder.testName.setText(Html.fromHtml(lgtestquizsubscriptionEntities.get(position).getLgtestEntity().getTitle() == null ? ""
                : lgtestquizsubscriptionEntities.get(position).getLgtestEntity().getTitle()));
        holder.testQuizName.setText(Html.fromHtml(lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getTitle() == null ? ""
                : lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getTitle()));
        holder.testTime.setText(lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getLgblueprintmasterEntity().getTotalTime() == 0 ? ""
                : " - " + lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getLgblueprintmasterEntity().getTotalTime() + " minutes");
        holder.testQuestionCount.setText(lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getQuestionCount() == 0 ? ""
                : " - " + lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getQuestionCount() + " questions");
        holder.testMarks.setText(lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getLgblueprintmasterEntity().getTotalMarks() == 0 ? ""
                : " - " + lgtestquizsubscriptionEntities.get(position).getLgtestquizEntity().getLgblueprintmasterEntity().getTotalMarks() + " marks");
    }

    /**
     * Weekly test quizzes get the weekly square drawable as the row background; all others get
     * plain white, which also resets a recycled weekly row.
     */
    private void setBorderForTest(LgtestquizsubscriptionEntity lgtestquizsubscriptionEntity, EnrolledTestListViewHolder holder) {
        if (ETestQuizType.WEEKLY.getCode() == lgtestquizsubscriptionEntity.getLgtestquizEntity().getTestQuizType()) {
            holder.border.setBackground(context.getResources().getDrawable(R.drawable.weekly_test_square));
        } else {
            holder.border.setBackgroundColor(context.getResources().getColor(R.color.White));
        }
    }
}
