/*
 * Caches the views of one listitem_test_quiz_list row for CompletedTestAdapter, which stores it as
 * the row's tag; its disableTimer_EndDate and disableTimer_ClosingDate fill the two Runnables.
 */
package com.lg.aiims.libraries.adapters.test;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CompletedTestListViewHolder {
    TextView testName;
    TextView testTime;
    TextView testQuestionCount;
    TextView testMarks;
    /**
     * Bound to R.id.startTest in the adapter.
     */
    Button viewAnswer;
    Button viewAnalytics;
    ImageButton downloadAsPDF;
    TextView notificationTV;
    TextView testClosingDate;
    TextView testQuizName;
    TextView testType;
    RelativeLayout border;
    TextView downloadAsPDFTxt;
    public Runnable endDate_runnable;
    public Runnable closingDate_runnable;
}
