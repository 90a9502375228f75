/*
 * Records one question's part of a practice submission: the answer as text, int flags and
 * counters, the question id and version strings. No method checks or derives a value; each setter
 * simply stores what it is given.
 */
package com.lg.aiims.pojos.response.practice;

public class LgSubmitPracticeQuestionList {

    /**
     * userAnswer stays null until set, and the class puts no limit on its format or length.
     */
    private String userAnswer, appVersion,apiVersion;
    /**
     * bookMarked, visited and answered are ints, not booleans, so the type does not limit them to
     * 0 or 1; all five default to 0 when not set.
     */
    private int bookMarked, visited,score,questionId,answered;

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getBookMarked() {
        return bookMarked;
    }

    public void setBookMarked(int bookMarked) {
        this.bookMarked = bookMarked;
    }

    public int getVisited() {
        return visited;
    }

    public void setVisited(int visited) {
        this.visited = visited;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getAnswered() {
        return answered;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }


    /**
     * The string fields are wrapped in single quotes so an empty answer shows as '' and stays
     * distinct from an unset one, which shows as 'null'.
     */
    @Override
    public String toString() {
        return "LgSubmitPracticeQuestionList{" +
                "userAnswer='" + userAnswer + '\'' +
                ", bookMarked=" + bookMarked +
                ", visited=" + visited +
                ", apiVersion='" + apiVersion + '\'' +
                ", questionId=" + questionId +
                ", appVersion='" + appVersion + '\'' +
                ", score=" + score +
                ", answered=" + answered +
                '}';
    }
}
