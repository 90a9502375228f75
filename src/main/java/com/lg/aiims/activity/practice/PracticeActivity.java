package com.lg.aiims.activity.practice;

import android.app.Activity;

/**
 * Keeps the practice question selection that ExpandablePracticeQuestionNumbersListAdapter reads
 * to mark and scroll to the current number. The practice screen itself is
 * PracticeFireBaseActivity; this class is never started.
 */
public class PracticeActivity extends Activity {

    private static int selectedSectionNumber = 0;
    private static int selectedQuestionNumber = 0;

    public static int getSelectedSectionNumber() {
        return selectedSectionNumber;
    }

    public static int getSelectedQuestionNumber() {
        return selectedQuestionNumber;
    }

    /**
     * A tap on a number in the palette makes it the selected question of its section.
     */
    public void onQuestionNumberClick(int sectionNumber, int questionNumber) {
        selectedSectionNumber = sectionNumber;
        selectedQuestionNumber = questionNumber;
    }
}
