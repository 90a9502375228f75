/*
 * Holds one enrolled-test row's child views, which the adapter looks up once and keeps as the
 * row's tag, plus a closing-date Runnable.
 */
package com.lg.aiims.libraries.adapters.test;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

class EnrolledTestListViewHolder {
    TextView testName;
    TextView testTime;
    TextView testQuestionCount;
    TextView testMarks;
    Button startTest;
    TextView testClosingDate;
    TextView testQuizName;
    TextView testType;
    RelativeLayout border;
    public Runnable EndDate_runnable;
}
