/*
 * Binds a list of completed test-quiz subscriptions to rows inflated from listitem_test_quiz_list,
 * caching each row's views in a CompletedTestListViewHolder kept as the view tag. getView hands
 * each row to setInitView, which first resets the shared fields and then branches. Weekly tests
 * get a weekly_test_square border and only show result buttons, marks and the PDF button once
 * their end date has expired, while other tests show them at once. When the closing or end date
 * lies 0 to 2 apart from now by TimeUtils.calculateDateDifference, a notification is shown and a
 * Runnable is stored on the holder, with the callbackPresent flags recording which branch ran.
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lg.aiims.R;
import com.lg.aiims.activity.test.TestActivity;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.statusenums.ETestQuizType;
import com.lg.aiims.libraries.utils.TimeUtils;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.response.test.LgtestquizsubscriptionEntity;

import java.util.Calendar;
import java.util.List;

public class CompletedTestAdapter extends BaseAdapter {

    LayoutInflater mInflater;
    /**
     * The activity this adapter was constructed with.
     */
    Activity context;
    LGActiveUser activeUser;
    List<LgtestquizsubscriptionEntity> lgtestquizsubscriptionEntities;
    private static final String TAG = CompletedTestAdapter.class.getName();
    public Handler testClosingDate_timer = new Handler();
    public Handler testEndDate_timer = new Handler();
    /**
     * Set true by TimerAction_ClosingDate or TimerAction_EndDate when a Runnable was built on the
     * holder, and false when they fell back to rendering the row again; all rows share these
     * flags, so the last row processed decides their value.
     */
    public boolean callbackPresent_closingDate = false;
    public boolean callbackPresent_endDate = false;

    /**
     * activeUser is read for every row in setTestTypeView, and each entity must carry non-null
     * test, test-quiz and blueprint objects, since the binding methods dereference them directly.
     */
    public CompletedTestAdapter(final Activity context, List<LgtestquizsubscriptionEntity> lgtestquizsubscriptionEntities, LGActiveUser activeUser) {
        this.context = context;
        this.lgtestquizsubscriptionEntities = lgtestquizsubscriptionEntities;
        this.activeUser = activeUser;
    }

    @Override
    public int getCount() {
        return lgtestquizsubscriptionEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return lgtestquizsubscriptionEntities.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        CompletedTestListViewHolder holder;
        // The inflater is fetched from the activity on every call; only the first inflation of a
        // row pays for the findViewById lookups below.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (null == view) {
            view = mInflater.inflate(R.layout.listitem_test_quiz_list, null);
            holder = new CompletedTestListViewHolder();
            holder.testName = (TextView) view.findViewById(R.id.testName);
            holder.testTime = (TextView) view.findViewById(R.id.testTime);
            holder.testQuestionCount = (TextView) view.findViewById(R.id.testQuestionCount);
            holder.testMarks = (TextView) view.findViewById(R.id.testMarks);
            holder.viewAnswer = (Button) view.findViewById(R.id.startTest);
            holder.viewAnalytics = (Button) view.findViewById(R.id.viewAnalytics);
            holder.downloadAsPDF = (ImageButton) view.findViewById(R.id.downloadAsPDF);
            holder.notificationTV = (TextView) view.findViewById(R.id.notificationTV);
            holder.testClosingDate = (TextView) view.findViewById(R.id.testClosingDate);
            holder.testQuizName = (TextView) view.findViewById(R.id.testQuizName);
            holder.testType = (TextView) view.findViewById(R.id.testType);
            holder.border = (RelativeLayout) view.findViewById(R.id.border);
            holder.downloadAsPDFTxt = (TextView) view.findViewById(R.id.downloadAsPDFTxt);
            view.setTag(holder);
        } else {
            holder = (CompletedTestListViewHolder) view.getTag();
        }

        // Runs for new and recycled rows alike, so every visibility and text is set again here
        // instead of relying on the inflated defaults.
        setInitView(i, holder);

        return view;
    }

    /**
     * setTestViewDetails must run first: it hides the notification, marks and PDF caption and
     * shows the PDF button, and each branch below then only turns on or hides what its test type
     * needs.
     */
    private void setInitView(int i, CompletedTestListViewHolder holder) {
        setTestViewDetails(i, holder);

        if (ETestQuizType.WEEKLY.getCode() == lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getTestType()) {
            setWeeklyTestView(i, holder);
        } else {
            setNormalTestView(i, holder);
        }
    }

    /**
     * A weekly test hides View Answer and View Analytics until TimeUtils.dateExpired reports the
     * end date as past; before that, calling setVisibility_Buttons with GONE shows the result
     * notice instead, and marks and the PDF button follow the same end-date rule.
     */
    private void setWeeklyTestView(int i, CompletedTestListViewHolder holder) {
        holder.border.setBackground(context.getResources().getDrawable(R.drawable.weekly_test_square));
        if (TimeUtils.dateExpired(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getEndDate())) {
            setVisibility_Buttons(View.VISIBLE, i, holder);
        } else {
            setVisibility_Buttons(View.GONE, i, holder);

        }
        test_Started_EndDate_View(i, holder);
        setDownloadAsPDF_View_WEEKLY_TEST(i, holder);
    }

    /**
     * Makes notificationTV visible even if setTestViewDetails hid it earlier in this binding.
     */
    private void setNotificationMessage(String notificationMessage, CompletedTestListViewHolder holder) {
        holder.notificationTV.setVisibility(View.VISIBLE);
        holder.notificationTV.setText(notificationMessage);
    }

    /**
     * Applies one visibility to both result buttons, then picks the notification: a closing-date
     * countdown when the closing date is inside the window, otherwise the result notice for hidden
     * buttons.
     */
    private void setVisibility_Buttons(int visible, int i, CompletedTestListViewHolder holder) {
        holder.viewAnswer.setVisibility(visible);
        holder.viewAnalytics.setVisibility(visible);
        // The window is a TimeUtils.calculateDateDifference value from 0 to 2 inclusive: with a
        // difference of 1, the closing notice is built with TimeUtils.getTimeLeft replacing
        // {closingDate}; with 3 or -1, the notification is left as it was.
        if (TimeUtils.dateExpired(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getEndDate()) &&
                TimeUtils.calculateDateDifference(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getClosingDate(), Calendar.getInstance().getTimeInMillis()) <= 2 &&
                TimeUtils.calculateDateDifference(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getClosingDate(), Calendar.getInstance().getTimeInMillis()) >= 0) {
            setNotificationForClosingDateTimer(context.getResources().getString(R.string.close_test_notification).replace("{closingDate}", TimeUtils.getTimeLeft(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getClosingDate())), holder, i);
        }
        // Click listeners are attached only when the buttons are made visible; hidden buttons get
        // the end-date notice instead.
        if (View.VISIBLE == visible) {
            setClickForButtons(i, holder);
            if (TimeUtils.calculateDateDifference(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getClosingDate(), Calendar.getInstance().getTimeInMillis()) <= 2 &&
                    TimeUtils.calculateDateDifference(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getClosingDate(), Calendar.getInstance().getTimeInMillis()) >= 0) {
                setNotificationForClosingDateTimer(context.getResources().getString(R.string.close_test_notification).replace("{closingDate}", TimeUtils.getTimeLeft(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getClosingDate())), holder, i);
            }
        } else {
            setNotificationMessage_EndDate(i, holder);
        }

    }

    /**
     * An expired closing date hides the notification outright; otherwise the text is shown and,
     * inside the 0 to 2 window, TimerAction_ClosingDate re-checks that window and either builds
     * the holder's Runnable or comes back here through enableTimer_ClosingDate.
     */
    private void setNotificationForClosingDateTimer(String notificationMessage, CompletedTestListViewHolder holder, int i) {
        if (TimeUtils.dateExpired(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getClosingDate())) {
            holder.notificationTV.setVisibility(View.GONE);
        } else {
            holder.notificationTV.setText(notificationMessage);
            holder.notificationTV.setVisibility(View.VISIBLE);
            if (TimeUtils.calculateDateDifference(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getClosingDate(), Calendar.getInstance().getTimeInMillis()) <= 2 &&
                    TimeUtils.calculateDateDifference(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getClosingDate(), Calendar.getInstance().getTimeInMillis()) >= 0) {
                TimerAction_ClosingDate(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getClosingDate(), i, holder);
            }
        }

    }

    /**
     * Replaces {endDate} with TimeUtils.printDifference of the end date; once the end date has
     * expired this adds nothing.
     */
    private void setNotificationMessage_EndDate(int i, CompletedTestListViewHolder holder) {
        if (!TimeUtils.dateExpired(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getEndDate())){
            setNotificationMessage(context.getResources().getString(R.string.result_notification).replace("{endDate}", TimeUtils.printDifference(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getEndDate())), holder);
        }

    }

    /**
     * Non-weekly tests always show marks and both buttons whatever their dates, and their PDF
     * button depends only on the PDF path.
     */
    private void setNormalTestView(final int i, CompletedTestListViewHolder holder) {
        holder.border.setBackgroundColor(context.getResources().getColor(R.color.White));
        showMarks(holder, i);
        setVisibility_Buttons(View.VISIBLE, i, holder);
        setDownLoadAsPDF_View_NORMAL_TEST(i, holder);

    }

    /**
     * Past the end date the marks appear; before it, marks stay hidden and only an end date inside
     * the 0 to 2 window reaches TimerAction_EndDate.
     */
    private void test_Started_EndDate_View(final int i, CompletedTestListViewHolder holder) {
        if (TimeUtils.dateExpired(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getEndDate())) {
            showMarks(holder, i);
        } else {
            if (TimeUtils.calculateDateDifference(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getEndDate(), Calendar.getInstance().getTimeInMillis()) <= 2 &&
                    TimeUtils.calculateDateDifference(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getEndDate(), Calendar.getInstance().getTimeInMillis()) >= 0) {
                TimerAction_EndDate(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getEndDate(), i, holder);
            }
        }
    }

    /**
     * Re-evaluates the window with a fresh clock reading: inside it, the holder's end-date
     * Runnable is built and callbackPresent_endDate set true; outside it, the row is rendered
     * again through enableTimer_EndDate, which loops back to test_Started_EndDate_View.
     */
    private void TimerAction_EndDate(final long endDate, final int i, CompletedTestListViewHolder holder) {
        if (TimeUtils.calculateDateDifference(endDate, Calendar.getInstance().getTimeInMillis()) <= 2 &&
                TimeUtils.calculateDateDifference(endDate, Calendar.getInstance().getTimeInMillis()) >= 0) {
            disableTimer_EndDate(endDate, holder, i);
            callbackPresent_endDate = true;
        } else {
            enableTimer_EndDate(i, holder);
            callbackPresent_endDate = false;
        }
    }

    /**
     * Callers pass the closing date as endDate. Inside the window it builds the holder's
     * closing-date Runnable; outside it, it rebuilds the countdown text and returns to
     * setNotificationForClosingDateTimer.
     */
    private void TimerAction_ClosingDate(final long endDate, final int i, CompletedTestListViewHolder holder) {
        if (TimeUtils.calculateDateDifference(endDate, Calendar.getInstance().getTimeInMillis()) <= 2 &&
                TimeUtils.calculateDateDifference(endDate, Calendar.getInstance().getTimeInMillis()) >= 0) {
            disableTimer_ClosingDate(endDate, holder, i);
            callbackPresent_closingDate = true;
        } else {
            enableTimer_ClosingDate(context.getResources().getString(R.string.close_test_notification).replace("{closingDate}", TimeUtils.getTimeLeft(endDate)), holder, i);
            callbackPresent_closingDate = false;
        }
    }

    private void enableTimer_EndDate(int i, CompletedTestListViewHolder holder) {
        test_Started_EndDate_View(i, holder);
    }

    private void enableTimer_ClosingDate(String timeLeft, CompletedTestListViewHolder holder, int i) {
        setNotificationForClosingDateTimer(timeLeft, holder, i);
    }

    /**
     * Writes the current time-left text, then replaces holder.closingDate_runnable with a new
     * Runnable; each run re-checks the date and either rebuilds itself the same way or hands over
     * to enableTimer_ClosingDate.
     */
    void disableTimer_ClosingDate(final long endDate, final CompletedTestListViewHolder holder, final int i) {
        holder.notificationTV.setText(context.getResources().getString(R.string.close_test_notification).replace("{closingDate}", TimeUtils.getTimeLeft(endDate)));
        holder.closingDate_runnable = new Runnable() {
            @Override
            public void run() {
                // Leaves the countdown once the difference falls outside 0 to 2 or the date is
                // already past; the hand-over text then uses TimeUtils.getDateAsStringFormat, the
                // date itself, instead of the time left.
                if (!(TimeUtils.calculateDateDifference(endDate, Calendar.getInstance().getTimeInMillis()) <= 2 &&
                        TimeUtils.calculateDateDifference(endDate, Calendar.getInstance().getTimeInMillis()) >= 0) ||
                        endDate <= Calendar.getInstance().getTimeInMillis()) {
                    enableTimer_ClosingDate(context.getResources().getString(R.string.close_test_notification).replace("{closingDate}", TimeUtils.getDateAsStringFormat(endDate)), holder, i);
                } else {
                    disableTimer_ClosingDate(endDate, holder, i);
                }
            }
        };
    }

    /**
     * Same shape as the closing-date version but sets no text: each run either rebuilds
     * holder.endDate_runnable or, once outside the window or past the date, renders the row again
     * through enableTimer_EndDate.
     */
    void disableTimer_EndDate(final long endDate, final CompletedTestListViewHolder holder, final int i) {
        holder.endDate_runnable = new Runnable() {
            @Override
            public void run() {
                if (!(TimeUtils.calculateDateDifference(endDate, Calendar.getInstance().getTimeInMillis()) <= 2 &&
                        TimeUtils.calculateDateDifference(endDate, Calendar.getInstance().getTimeInMillis()) >= 0) ||
                        (endDate <= System.currentTimeMillis())) {
                    enableTimer_EndDate(i, holder);
                } else {
                    disableTimer_EndDate(endDate, holder, i);
                }
            }
        };
    }

    /**
     * Marks share the testClosingDate view: {scoredMark} takes the subscription's score and
     * {totalMark} the blueprint's total, so a score of 45 out of 100 fills the two placeholders
     * with 45 and 100.
     */
    private void showMarks(CompletedTestListViewHolder holder, int i) {
        holder.testClosingDate.setVisibility(View.VISIBLE);
        holder.testClosingDate.setText(context.getResources().getString(R.string.mark_message).replace("{scoredMark}", String.valueOf(lgtestquizsubscriptionEntities.get(i).getScore())).replace("{totalMark}", String.valueOf(lgtestquizsubscriptionEntities.get(i).getLgtestquizEntity().getLgblueprintmasterEntity().getTotalMarks())));
    }

    /**
     * Each click forwards the subscription at this position to the hosting TestActivity; in any
     * other activity the buttons do nothing.
     */
    private void setClickForButtons(final int i, CompletedTestListViewHolder holder) {
        holder.viewAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof TestActivity) {
                    ((TestActivity) context).onViewResultBtnClick(lgtestquizsubscriptionEntities.get(i));
                }
            }
        });
        holder.viewAnalytics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof TestActivity) {
                    ((TestActivity) context).onViewAnalyticsBtnClick(lgtestquizsubscriptionEntities.get(i));
                }
            }
        });
    }

    private void setTestTypeView(final int i, CompletedTestListViewHolder holder) {
        // Exam type labels appear only when the user's testTypeStatus is 1; a null exam type shows
        // as empty text but still gets a coloured background.
        if (1 == activeUser.getTestTypeStatus()) {
            holder.testType.setText(lgtestquizsubscriptionEntities.get(i).getLgtestquizEntity().getLgblueprintmasterEntity().getLgexamtypeEntity().getExamType() == null ? "" : lgtestquizsubscriptionEntities.get(i).getLgtestquizEntity().getLgblueprintmasterEntity().getLgexamtypeEntity().getExamType());
            setTestTypeBackground(i, holder);
        } else {
            holder.testType.setVisibility(View.GONE);
        }

    }

    private void setTestTypeBackground(int i, CompletedTestListViewHolder holder) {
        // Exam type id 1 gets prelims_square_bg; every other id, including 0 and negative values,
        // gets mains_square_bg.
        if (1 == lgtestquizsubscriptionEntities.get(i).getLgtestquizEntity().getLgblueprintmasterEntity().getLgexamtypeEntity().getExamTypeId()) {
            holder.testType.setBackground(context.getResources().getDrawable(R.drawable.prelims_square_bg));
        } else {
            holder.testType.setBackground(context.getResources().getDrawable(R.drawable.mains_square_bg));
        }
    }

    /**
     * Titles are parsed as HTML, with a null title shown as empty text; the time, question count
     * and marks rows are hidden for every completed test.
     */
    private void setTestViewDetails(final int i, CompletedTestListViewHolder holder) {
        holder.testName.setText(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getTitle() == null ? "" : Html.fromHtml(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getTitle()));
        holder.testQuizName.setText(lgtestquizsubscriptionEntities.get(i).getLgtestquizEntity().getTitle() == null ? "" : Html.fromHtml(lgtestquizsubscriptionEntities.get(i).getLgtestquizEntity().getTitle()));
        holder.testTime.setVisibility(View.GONE);
        holder.testQuestionCount.setVisibility(View.GONE);
        holder.testMarks.setVisibility(View.GONE);
        holder.viewAnswer.setText(R.string.view_answer);
        holder.viewAnalytics.setText(R.string.view_analytics);
        holder.notificationTV.setVisibility(View.GONE);
        holder.downloadAsPDFTxt.setVisibility(View.GONE);
        // The PDF button is shown by default; the icon and the listener depend on whether a PDF
        // path exists, and tests without one hide the button.
        holder.downloadAsPDF.setVisibility(View.VISIBLE);
        holder.testClosingDate.setVisibility(View.GONE);
        setTestTypeView(i, holder);

    }

    /**
     * Used only for weekly rows, so the PDF follows the same end-date gate as the result buttons.
     */
    private void setDownloadAsPDF_View_WEEKLY_TEST(final int i, CompletedTestListViewHolder holder) {
        if (TimeUtils.dateExpired(lgtestquizsubscriptionEntities.get(i).getLgtestEntity().getEndDate())) {
            // The PDF needs both an expired end date and a non-empty path. Without both, the
            // button is hidden.
            if (null != lgtestquizsubscriptionEntities.get(i).getLgtestquizEntity().getPdfFilePath() && !lgtestquizsubscriptionEntities.get(i).getLgtestquizEntity().getPdfFilePath().isEmpty()) {
                holder.downloadAsPDF.setImageDrawable(context.getResources().getDrawable(R.drawable.pdf_icon));
                holder.downloadAsPDFTxt.setVisibility(View.GONE);
                clickOnDownloadAsPDF_Button(i, holder);
            } else {
                holder.downloadAsPDF.setVisibility(View.GONE);
            }
        } else {
            holder.downloadAsPDF.setVisibility(View.GONE);
        }
    }

    /**
     * The listener looks up the entity's path again at click time, so it opens whatever path the
     * entity holds when tapped.
     */
    private void clickOnDownloadAsPDF_Button(final int i, CompletedTestListViewHolder holder) {
        holder.downloadAsPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LGTools.openPDF(context, lgtestquizsubscriptionEntities.get(i).getLgtestquizEntity().getPdfFilePath());
            }
        });
    }

    /**
     * A null or empty path hides the button; any other value shows pdf_icon and wires the open
     * action, with no date condition.
     */
    private void setDownLoadAsPDF_View_NORMAL_TEST(final int i, CompletedTestListViewHolder holder) {
        if (null != lgtestquizsubscriptionEntities.get(i).getLgtestquizEntity().getPdfFilePath() && !lgtestquizsubscriptionEntities.get(i).getLgtestquizEntity().getPdfFilePath().isEmpty()) {
            holder.downloadAsPDF.setImageDrawable(context.getResources().getDrawable(R.drawable.pdf_icon));
            holder.downloadAsPDFTxt.setVisibility(View.GONE);
            clickOnDownloadAsPDF_Button(i, holder);
        } else {
            holder.downloadAsPDF.setVisibility(View.GONE);
        }
    }
}
