/*
 * Holds one record of per-grade data as plain fields: three int ids (state, language, grade), text
 * and image/icon strings, and a set of independent counters and settings. Every field is private
 * with a getter and setter that store or return the value unchanged. There is no validation,
 * defaulting or cross-field check, so ints start at 0 and strings at null until set. toString
 * lists every field in declaration order.
 */
package com.lg.aiims.pojos;

public class LGGrades {

    /**
     * This and the next two ids are plain ints; nothing here enforces uniqueness or a non-zero
     * value, so an unset id reads as 0.
     */
    private int stateId;
    private int languageId;
    private int gradeId;
    private String title;
    private String description;
    private String imageUrl;
    private String iconUrl;
    /**
     * questionCount is stored on its own and is not computed from the quiz, test and practice
     * counts below. No setter keeps them in step, so a caller that changes one must update the
     * others if they are meant to agree.
     */
    private int questionCount;
    private int quizQuestionCount;
    private int testQuestionCount;
    private int practiceQuestionCount;
    /**
     * Taken as any int; nothing here clamps it to 0 through 100 or rejects a negative value.
     */
    private int offerPercentage;
    private int subjectCount;
    private int testCount;
    /**
     * An int whose allowed values are not checked here; any int, including a negative one, is
     * stored as given.
     */
    private int testTypeStatus;
    /**
     * These two per-quiz settings are independent ints and nothing combines them here, so a caller
     * wanting 10 questions at 30 each must compute 10 * 30 = 300 itself, in whatever unit the
     * value uses.
     */
    private int lgQuestionCountPerQuiz;
    private int lgQuestionTimePerQuestion;
    private int statusId;
    /**
     * The audio, video and article counts are separate from questionCount and from each other; no
     * total is derived here.
     */
    private int audioCount;
    private int videoCount;
    private int articleCount;

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getQuizQuestionCount() {
        return quizQuestionCount;
    }

    public void setQuizQuestionCount(int quizQuestionCount) {
        this.quizQuestionCount = quizQuestionCount;
    }

    public int getTestQuestionCount() {
        return testQuestionCount;
    }

    public void setTestQuestionCount(int testQuestionCount) {
        this.testQuestionCount = testQuestionCount;
    }

    public int getPracticeQuestionCount() {
        return practiceQuestionCount;
    }

    public void setPracticeQuestionCount(int practiceQuestionCount) {
        this.practiceQuestionCount = practiceQuestionCount;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }

    public int getTestCount() {
        return testCount;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
    }

    public int getLgQuestionCountPerQuiz() {
        return lgQuestionCountPerQuiz;
    }

    public void setLgQuestionCountPerQuiz(int lgQuestionCountPerQuiz) {
        this.lgQuestionCountPerQuiz = lgQuestionCountPerQuiz;
    }

    public int getLgQuestionTimePerQuestion() {
        return lgQuestionTimePerQuestion;
    }

    public void setLgQuestionTimePerQuestion(int lgQuestionTimePerQuestion) {
        this.lgQuestionTimePerQuestion = lgQuestionTimePerQuestion;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getTestTypeStatus() {
        return testTypeStatus;
    }

    public void setTestTypeStatus(int testTypeStatus) {
        this.testTypeStatus = testTypeStatus;
    }

    public int getOfferPercentage() {
        return offerPercentage;
    }

    public void setOfferPercentage(int offerPercentage) {
        this.offerPercentage = offerPercentage;
    }

    public int getAudioCount() {
        return audioCount;
    }

    public void setAudioCount(int audioCount) {
        this.audioCount = audioCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are printed bare, so a null title shows as
        // title='null' and an unset count as 0. The output follows field declaration order, not
        // the order of the getters.
        return "LGGrades{" +
                "stateId=" + stateId +
                ", languageId=" + languageId +
                ", gradeId=" + gradeId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", questionCount=" + questionCount +
                ", quizQuestionCount=" + quizQuestionCount +
                ", testQuestionCount=" + testQuestionCount +
                ", practiceQuestionCount=" + practiceQuestionCount +
                ", offerPercentage=" + offerPercentage +
                ", subjectCount=" + subjectCount +
                ", testCount=" + testCount +
                ", testTypeStatus=" + testTypeStatus +
                ", lgQuestionCountPerQuiz=" + lgQuestionCountPerQuiz +
                ", lgQuestionTimePerQuestion=" + lgQuestionTimePerQuestion +
                ", statusId=" + statusId +
                ", audioCount=" + audioCount +
                ", videoCount=" + videoCount +
                ", articleCount=" + articleCount +
                '}';
    }
}
