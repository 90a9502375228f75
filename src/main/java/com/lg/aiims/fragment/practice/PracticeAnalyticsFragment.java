/*
 * Loads the active user's practice analytics from the server and shows them as a row per subject
 * plus two percentage pie charts. After the views are bound, the user is read from the
 * "ActiveUser" argument and a fetch starts; it runs again whenever the fragment becomes visible
 * while online. The fetch builds its request from the active user on a background thread and
 * stores the reply in a field. A UI-thread step then reads that field and either fills the
 * breakdown and both charts or shows a no-data message. The chart and row builders assume the
 * reply holds at least one subject.
 */
package com.lg.aiims.fragment.practice;

import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lg.aiims.R;
import com.lg.aiims.libraries.httputils.LGRestClient;
import com.lg.aiims.libraries.tools.LGAnalyticsTools;
import com.lg.aiims.libraries.tools.LGRestTools;
import com.lg.aiims.libraries.tools.LGTools;
import com.lg.aiims.libraries.tools.charttools.PieChart;
import com.lg.aiims.libraries.tools.charttools.data.PieData;
import com.lg.aiims.libraries.tools.charttools.data.PieDataSet;
import com.lg.aiims.libraries.tools.charttools.formatter.PercentFormatter;
import com.lg.aiims.libraries.tools.charttools.utils.ColorTemplate;
import com.lg.aiims.pojos.LGActiveUser;
import com.lg.aiims.pojos.request.practice.analytics.PracticeSubjectAnalyticsRequest;
import com.lg.aiims.pojos.response.practice.analytics.PracticeSubjectAnalyticsResponse;
import com.lg.aiims.pojos.response.practice.analytics.SubjectAnalyticsData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(R.layout.fragment_practice_analytics)
public class PracticeAnalyticsFragment extends DialogFragment {

    private static final String TAG = PracticeAnalyticsFragment.class.getName();
    private static final Logger logger = LoggerFactory.getLogger(PracticeAnalyticsFragment.class);

    @Bean
    LGAnalyticsTools lgAnalyticsTools;

    LGActiveUser activeUser;

    @ViewById(R.id.subjectBreakDownLayout)
    LinearLayout subjectBreakDownLayout;

    @ViewById(R.id.progress)
    PieChart progress;
    @ViewById(R.id.average)
    PieChart average;
    @ViewById(R.id.no_subject_analytics)
    TextView no_subject_analytics;


    //Data
    PracticeSubjectAnalyticsResponse practiceSubjectAnalyticsResponse;
    Gson gson;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded() skips hints delivered before the fragment is attached. A fetch here relies on
        // activeUser having been set by initAnalyticsFragment.
        if (isAdded() && isVisibleToUser) {
            if (LGTools.checkInternetStatus(getActivity())) {
                LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
                getPracticeSubjectAnalytics();
            }
        }
    }

    /**
     * Runs once the annotated views are bound, so the charts and layout fields are non-null from
     * here on.
     */
    @AfterViews
    public void initAnalyticsFragment() {
        if (isAdded()) {
            lgAnalyticsTools.reportEvents(getActivity(), getString(R.string.event_PracticeAnalyticsFragment), getString(R.string.action_FragmentView), "View");
            gson = new GsonBuilder().create();
            // The fragment must be created with an arguments bundle holding an "ActiveUser"
            // string; activeUser is null until this parse runs, and every request builder reads
            // it.
            String activeUserString = getArguments().getString("ActiveUser");
            activeUser = LGRestTools.getInstance().getActiveUserData(activeUserString);
            LGTools.StartProgressHUD(getActivity(), getString(R.string.fetching_data));
            getPracticeSubjectAnalytics();
        }

    }

    /**
     * Copies the user's state, language, grade and user ids into a fresh request, so each fetch
     * reflects the current activeUser.
     */
    private PracticeSubjectAnalyticsRequest setPracticeSubjectAnalyticsRequest() {
        PracticeSubjectAnalyticsRequest practiceAnalyticsRequest = new PracticeSubjectAnalyticsRequest();
        practiceAnalyticsRequest.setStateId(activeUser.getStateId());
        practiceAnalyticsRequest.setLanguageId(activeUser.getLanguageId());
        practiceAnalyticsRequest.setGradeId(activeUser.getGradeId());
        practiceAnalyticsRequest.setUserId(activeUser.getUserId());
        return practiceAnalyticsRequest;
    }

    /**
     * Runs off the main thread, so the network call does not block the UI. The reply is handed
     * over through the practiceSubjectAnalyticsResponse field rather than a return value.
     */
    @Background
    public void getPracticeSubjectAnalytics() {
        LGRestClient lgRestClient = new LGRestClient();
        lgRestClient.setPracticeSubjectAnalyticsParams(setPracticeSubjectAnalyticsRequest());
        practiceSubjectAnalyticsResponse = lgRestClient.getPracticeSubjectAnalyticsResponse();
        // Posts the result handling to the UI thread, which is the only thread allowed to touch
        // the views.
        getPracticeSubjectAnalyticsProcessFinish();
    }

    @UiThread
    public void getPracticeSubjectAnalyticsProcessFinish() {
        // The HUD is stopped even when the fragment has been detached meanwhile.
        LGTools.StopProgressHUD();
        if (isAdded()) {
            // The size check guarantees at least one subject, which calculateProgress relies on
            // when it divides by the list size.
            if (practiceSubjectAnalyticsResponse != null && practiceSubjectAnalyticsResponse.getData() != null && practiceSubjectAnalyticsResponse.getData().size() != 0) {
                // The breakdown rows and both charts are rebuilt on every successful fetch.
                setSubjectBarChart();
                setSeekBarValue();
            } else {
                no_subject_analytics.setVisibility(View.VISIBLE);
                no_subject_analytics.setText(R.string.no_subject_anlaytics);
            }
        }
    }

    private void setSeekBarValue() {
        calculateProgress();
        calculateAverage();
    }

    /**
     * Yields the share of the user's practice question pool that has been attempted, as a whole
     * percentage.
     */
    private void calculateAverage() {
        int answeredCorrect;
        int answeredWrong = 0;
        int userAttemptedQnCount = 0;
        for (int i = 0; i < practiceSubjectAnalyticsResponse.getData().size(); i++) {
            answeredCorrect = practiceSubjectAnalyticsResponse.getData().get(i).getAnsweredCorrect();
            answeredWrong = practiceSubjectAnalyticsResponse.getData().get(i).getAnsweredWrong();
            // Attempted means answered right or wrong; both counts are summed over every subject.
            userAttemptedQnCount = userAttemptedQnCount + answeredCorrect + answeredWrong;
        }
        // Divides the total attempted by the user's practice question count, scales it to a
        // percentage and rounds up. For example, subjects with 30+10 and 15+5 answers give 60
        // attempted; with 200 questions that is 0.3 × 100 = 30.
        double averageValue = Math.ceil(((double) userAttemptedQnCount / activeUser.getPracticeQuestionCount()) * 100);

        average.setUsePercentValues(true);
        average.getLegend().setEnabled(false);
        ArrayList<com.lg.aiims.libraries.tools.charttools.data.Entry> yvalues = new ArrayList<com.lg.aiims.libraries.tools.charttools.data.Entry>();

        // The two slices always sum to 100, so each slice's share of the pie equals its value,
        // e.g. 30 and 70.
        yvalues.add(new com.lg.aiims.libraries.tools.charttools.data.Entry((float) averageValue, 0));
        yvalues.add(new com.lg.aiims.libraries.tools.charttools.data.Entry(100 - (float) averageValue, 1));

        PieDataSet dataSet = new PieDataSet(yvalues, "");

        ArrayList<String> xVals = new ArrayList<String>();

        xVals.add(getString(R.string.average));
        xVals.add(getString(R.string.remaining));

        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        average.setData(data);
        average.setDescription("");
        average.setDrawHoleEnabled(true);
        average.setTransparentCircleRadius(35f);
        average.setHoleRadius(35f);
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.DKGRAY);
        average.animateXY(1400, 1400);
    }

    /**
     * The overall progress is the mean of the per-subject completion percentages, rounded up.
     */
    private void calculateProgress() {
        int percentageCompleted = 0;
        for (int i = 0; i < practiceSubjectAnalyticsResponse.getData().size(); i++) {
            percentageCompleted = percentageCompleted + practiceSubjectAnalyticsResponse.getData().get(i).getPercentCompleted();
        }
        // The list is never empty here, so the divisor is at least 1. For example, 40 and 55 give
        // 95 / 2 = 47.5, which rounds up to 48, leaving 52 for the remaining slice.
        double progressValue = Math.ceil((double) percentageCompleted / practiceSubjectAnalyticsResponse.getData().size());

        progress.setUsePercentValues(true);
        progress.getLegend().setEnabled(false);
        ArrayList<com.lg.aiims.libraries.tools.charttools.data.Entry> yvalues = new ArrayList<com.lg.aiims.libraries.tools.charttools.data.Entry>();

        yvalues.add(new com.lg.aiims.libraries.tools.charttools.data.Entry((float) progressValue, 0));
        yvalues.add(new com.lg.aiims.libraries.tools.charttools.data.Entry(100 - (float) progressValue, 1));

        PieDataSet dataSet = new PieDataSet(yvalues, "");

        ArrayList<String> xVals = new ArrayList<String>();

        xVals.add(getString(R.string.progress));
        xVals.add(getString(R.string.remaining));

        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        progress.setData(data);
        progress.setDescription("");
        progress.setDrawHoleEnabled(true);
        progress.setTransparentCircleRadius(35f);
        progress.setHoleRadius(35f);
        dataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.DKGRAY);
        progress.animateXY(1400, 1400);

    }

    /**
     * Builds one inflated row per subject, showing its name, completion percentage, correct and
     * wrong counts, and a progress bar.
     */
    private void setSubjectBarChart() {
        // Clears the rows from any earlier fetch, so a refetch replaces them instead of appending
        // duplicates.
        subjectBreakDownLayout.removeAllViews();

        String subject;
        int percentageCompleted;
        int correctAnswered;
        int wrongAnered;

        // Drops entries that SubjectAnalyticsData's equals/hashCode treat as equal. The first
        // occurrence and the server's order are kept.
        Set<SubjectAnalyticsData> uniqueSubjects = new LinkedHashSet<>(practiceSubjectAnalyticsResponse.getData());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (SubjectAnalyticsData responseData : uniqueSubjects) {

            // Inflates against the container without attaching it, so the row gets the container's
            // layout params. It is added explicitly at the end of the loop.
            View view = inflater.inflate(R.layout.practice_subject_break_down_analytics_item, subjectBreakDownLayout, false);

            TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            TextView answeredPercentage = (TextView) view.findViewById(R.id.answeredPercentage);
            TextView correctCount = (TextView) view.findViewById(R.id.correctCount);
            TextView wrongCount = (TextView) view.findViewById(R.id.wrongCount);

            ProgressBar completedPercentage = (ProgressBar) view.findViewById(R.id.completedPercentage);

            subject = responseData.getSubject();
            txtTitle.setText(subject);

            percentageCompleted = responseData.getPercentCompleted();
            answeredPercentage.setText(String.valueOf(percentageCompleted + "%"));

            correctAnswered = responseData.getAnsweredCorrect();
            correctCount.setText(String.valueOf(correctAnswered));

            wrongAnered = responseData.getAnsweredWrong();
            wrongCount.setText(String.valueOf(wrongAnered));

            // The bar takes the same completion value as the text.
            completedPercentage.setProgress(percentageCompleted);

            subjectBreakDownLayout.addView(view);

        }

    }

}
