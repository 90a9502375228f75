/*
 * Describes one daily current-affairs quiz entry: its title and id, the grade, state and language
 * it is for, its creation time and quiz date, and a string of question ids. Values are stored as
 * given with no checks. DailyCurrentAffairQuizResponse carries a list of these entries.
 */
package com.lg.aiims.pojos.response.dailycurrectaffair;

public class CurrentAffairData {


    private String title;
    private int currentaffairsquizId;
    private int gradeId;
    private int stateId;
    /**
     * Both time values are raw longs with no unit or conversion applied here, and unset ones read
     * 0.
     */
    private long dateCreated;
    /**
     * Question ids are kept as one string, not a list; this class neither splits nor checks it, so
     * whoever fills it sets its format.
     */
    private String questionIds;
    private int languageId;
    private long quizDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCurrentaffairsquizId() {
        return currentaffairsquizId;
    }

    public void setCurrentaffairsquizId(int currentaffairsquizId) {
        this.currentaffairsquizId = currentaffairsquizId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(String questionIds) {
        this.questionIds = questionIds;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public long getQuizDate() {
        return quizDate;
    }

    public void setQuizDate(long quizDate) {
        this.quizDate = quizDate;
    }

    @Override
    public String toString() {
        return "CurrentAffairData{" +
                "title='" + title + '\'' +
                ", currentaffairsquizId=" + currentaffairsquizId +
                ", gradeId=" + gradeId +
                ", stateId=" + stateId +
                ", dateCreated=" + dateCreated +
                ", questionIds='" + questionIds + '\'' +
                ", languageId=" + languageId +
                ", quizDate=" + quizDate +
                '}';
    }
}
