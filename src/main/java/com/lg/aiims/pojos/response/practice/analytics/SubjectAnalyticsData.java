/*
 * Keeps one subject's practice tally as four ints and a subject name string, each set on its own
 * by a setter; no field is derived from another, and toString prints all five in declaration order
 * with the name in single quotes.
 */
package com.lg.aiims.pojos.response.practice.analytics;

public class SubjectAnalyticsData {

    private int answeredWrong;
    private int skipped;
    /**
     * Stored as given rather than computed from the three counts; being an int it holds whole
     * numbers only, and the class places no bound on it.
     */
    private int percentCompleted;
    /**
     * Here the subject is only a String, whereas BookMarkedSubjectData carries a full SubjectData
     * object under the same name.
     */
    private String subject;
    private int answeredCorrect;


    public int getAnsweredWrong() {
        return answeredWrong;
    }

    public void setAnsweredWrong(int answeredWrong) {
        this.answeredWrong = answeredWrong;
    }

    public int getSkipped() {
        return skipped;
    }

    public void setSkipped(int skipped) {
        this.skipped = skipped;
    }

    public int getPercentCompleted() {
        return percentCompleted;
    }

    public void setPercentCompleted(int percentCompleted) {
        this.percentCompleted = percentCompleted;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getAnsweredCorrect() {
        return answeredCorrect;
    }

    public void setAnsweredCorrect(int answeredCorrect) {
        this.answeredCorrect = answeredCorrect;
    }

    @Override
    public String toString() {
        return "SubjectAnalyticsData{" +
                "answeredWrong=" + answeredWrong +
                ", skipped=" + skipped +
                ", percentCompleted=" + percentCompleted +
                ", subject='" + subject + '\'' +
                ", answeredCorrect=" + answeredCorrect +
                '}';
    }
}
