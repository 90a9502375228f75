/*
 * Describes one grade in a wider form than the array-based grade type. It holds identity and
 * display fields, an ordering value, an offer percentage, several status ints, counts of
 * questions, subjects, tests and media, a list of subjects and a status object. Every method is a
 * plain getter or setter with no validation or derivation, so each count and status holds only
 * what the caller stored. Field declarations are split between the top of the class and spots
 * further down beside their accessors, so anyone adding a field should check both places and the
 * toString at the end.
 */
package com.lg.aiims.pojos.response.general;

import java.util.List;

public class LggradeEntity {

    private int gradeId;
    private int stateId;
    private int languageId;
    private String title;
    private String description;
    private String imageUrl;
    private String iconUrl;
    /**
     * orderId is only stored; no sorting or comparison in this class uses it.
     */
    private int orderId;
    private int followChapterProgress;

    /**
     * offerPercentage is a whole number with no range check, and nothing here clamps it to 0
     * through 100 or applies it to anything.
     */
    private int offerPercentage;


    /**
     * The status ints have no enum or constants here, so any meaning for values such as 0 or 1 is
     * decided by whoever fills and reads them.
     */
    private int quizStatus;
    private int practiceStatus;
    private int testStatus;
    /**
     * questionCount sits next to the quiz, test and practice counts but is not computed from them.
     * With quiz 10, test 20 and practice 5, questionCount stays at whatever was set, not 35,
     * unless the caller sets 35.
     */
    private int questionCount;
    private int quizQuestionCount;
    private int testQuestionCount;
    private int practiceQuestionCount;
    /**
     * subjectCount is independent of the subject list below, so a list of three subjects leaves
     * subjectCount at zero until it is set separately.
     */
    private int subjectCount;
    private int testCount;
    private int testTypeStatus;
    /**
     * This lg count and time pair matches the lg pair in the array-based grade type, but this
     * class has no assignment or circle pairs.
     */
    private int lgQuestionCountPerQuiz;
    private int lgQuestionTimePerQuestion;
    private int statusId;
    /**
     * audioCount, videoCount and articleCount are separate tallies; nothing here sums them or
     * keeps them from going negative.
     */
    private int audioCount;
    private int videoCount;
    private int currentAffairsStatus;
    private int articleCount;
    /**
     * fireBaseEnabled is stored as an int rather than a boolean, and it is the one field the
     * toString output does not include.
     */
    private  int fireBaseEnabled;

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

    public int getFollowChapterProgress() {
        return followChapterProgress;
    }

    public void setFollowChapterProgress(int followChapterProgress) {
        this.followChapterProgress = followChapterProgress;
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
     * The list is handed out and stored as the same reference, so changes a caller makes through
     * it show up in this object.
     */
    public List<LgsubjectEntity> getLgsubjectEntities() {
        return lgsubjectEntities;
    }

    public void setLgsubjectEntities(List<LgsubjectEntity> lgsubjectEntities) {
        this.lgsubjectEntities = lgsubjectEntities;
    }

    /**
     * This is a List of LgsubjectEntity, unlike the array of LgsubjectEntities in the other grade
     * type, so the two cannot be swapped without a conversion.
     */
    private List<LgsubjectEntity> lgsubjectEntities;


    /**
     * Stored apart from statusId, and neither setter updates the other.
     */
    private LgstatusEntity lgstatusEntity;

    public LgstatusEntity getLgstatusEntity() {
        return lgstatusEntity;
    }

    public void setLgstatusEntity(LgstatusEntity lgstatusEntity) {
        this.lgstatusEntity = lgstatusEntity;
    }

    /**
     * deGradeId is a second grade id kept alongside gradeId, and no code here links or compares
     * the two.
     */
    private int deGradeId;

    public int getDeGradeId() {
        return deGradeId;
    }

    public void setDeGradeId(int deGradeId) {
        this.deGradeId = deGradeId;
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

    public int getCurrentAffairsStatus() {
        return currentAffairsStatus;
    }

    public void setCurrentAffairsStatus(int currentAffairsStatus) {
        this.currentAffairsStatus = currentAffairsStatus;
    }

    public int getFireBaseEnabled() {
        return fireBaseEnabled;
    }

    public void setFireBaseEnabled(int fireBaseEnabled) {
        this.fireBaseEnabled = fireBaseEnabled;
    }

    @Override
    public String toString() {
        // Concatenation prints unset strings, the list and the status object as null, and the list
        // part uses whatever toString the supplied List implementation provides.
        return "LggradeEntity{" +
                "gradeId=" + gradeId +
                ", stateId=" + stateId +
                ", languageId=" + languageId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", orderId=" + orderId +
                ", followChapterProgress=" + followChapterProgress +
                ", offerPercentage=" + offerPercentage +
                ", quizStatus=" + quizStatus +
                ", practiceStatus=" + practiceStatus +
                ", testStatus=" + testStatus +
                ", questionCount=" + questionCount +
                ", quizQuestionCount=" + quizQuestionCount +
                ", testQuestionCount=" + testQuestionCount +
                ", practiceQuestionCount=" + practiceQuestionCount +
                ", subjectCount=" + subjectCount +
                ", testCount=" + testCount +
                ", testTypeStatus=" + testTypeStatus +
                ", lgQuestionCountPerQuiz=" + lgQuestionCountPerQuiz +
                ", lgQuestionTimePerQuestion=" + lgQuestionTimePerQuestion +
                ", statusId=" + statusId +
                ", audioCount=" + audioCount +
                ", videoCount=" + videoCount +
                ", currentAffairsStatus=" + currentAffairsStatus +
                ", articleCount=" + articleCount +
                ", lgsubjectEntities=" + lgsubjectEntities +
                ", lgstatusEntity=" + lgstatusEntity +
                ", deGradeId=" + deGradeId +
                '}';
    }
}
