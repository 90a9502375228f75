/*
 * Holds one grade record as 21 independent fields, 17 of them int and 4 String, with a getter and
 * setter for each and no validation or derived values. An unset int field reads as 0 and an unset
 * String as null, so a caller cannot tell a missing number from an explicit 0.
 * GradeOnlyListResponse keeps a list of these.
 */
package com.lg.aiims.pojos.response.common;

public class LggradeonlyEntity {
    /**
     * The three ids are plain ints set separately; nothing in this class checks that the state and
     * language ids fit together.
     */
    private int gradeId;
    private int stateId;
    private int languageId;
    /**
     * Text and image fields are nullable Strings kept exactly as given, with no trimming or format
     * checks.
     */
    private String title;
    private String description;
    private String imageUrl;
    private String iconUrl;
    /**
     * orderId is only stored; no sorting by it happens in this class.
     */
    private int orderId;
    /**
     * The three status fields are raw ints with no allowed range enforced, so any value a setter
     * receives is kept as given.
     */
    private int quizStatus;
    private int practiceStatus;
    private int testStatus;
    /**
     * The four question counts are independent: questionCount is not computed from the quiz, test
     * and practice counts, so values such as 10, 4, 3 and 2 can be stored together without error.
     */
    private int questionCount;
    private int quizQuestionCount;
    private int testQuestionCount;
    private int practiceQuestionCount;
    /**
     * Declared among the counts, but its accessors sit at the end of the class; toString follows
     * this declaration order, not the accessor order.
     */
    private int offerPercentage;
    private int subjectCount;
    private int testCount;

    /**
     * These two per-quiz settings are plain ints like the rest, and this class does no conversion
     * or scaling on either value.
     */
    private int lgQuestionCountPerQuiz;
    private int lgQuestionTimePerQuestion;
    private int statusId;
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

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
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

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getQuizStatus() {
        return quizStatus;
    }

    public void setQuizStatus(int quizStatus) {
        this.quizStatus = quizStatus;
    }

    public int getPracticeStatus() {
        return practiceStatus;
    }

    public void setPracticeStatus(int practiceStatus) {
        this.practiceStatus = practiceStatus;
    }

    public int getTestStatus() {
        return testStatus;
    }

    public void setTestStatus(int testStatus) {
        this.testStatus = testStatus;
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

    /**
     * These accessors come after statusId, out of step with the field list; their position has no
     * effect at runtime.
     */
    public int getOfferPercentage() {
        return offerPercentage;
    }

    public void setOfferPercentage(int offerPercentage) {
        this.offerPercentage = offerPercentage;
    }

    /**
     * Prints every field in declaration order. String fields are wrapped in single quotes, so a
     * null title prints as title='null'.
     */
    @Override
    public String toString() {
        return "LggradeonlyEntity{" +
                "gradeId=" + gradeId +
                ", stateId=" + stateId +
                ", languageId=" + languageId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", orderId=" + orderId +
                ", quizStatus=" + quizStatus +
                ", practiceStatus=" + practiceStatus +
                ", testStatus=" + testStatus +
                ", questionCount=" + questionCount +
                ", quizQuestionCount=" + quizQuestionCount +
                ", testQuestionCount=" + testQuestionCount +
                ", practiceQuestionCount=" + practiceQuestionCount +
                ", offerPercentage=" + offerPercentage +
                ", subjectCount=" + subjectCount +
                ", testCount=" + testCount +
                ", lgQuestionCountPerQuiz=" + lgQuestionCountPerQuiz +
                ", lgQuestionTimePerQuestion=" + lgQuestionTimePerQuestion +
                ", statusId=" + statusId +
                '}';
    }
}
