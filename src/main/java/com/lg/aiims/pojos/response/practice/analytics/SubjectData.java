/*
 * Describes one subject as a flat mutable bean of 24 int fields, four strings and one nested
 * LgstatusEntity, used as the subject inside BookMarkedSubjectData. The implicit no-argument
 * constructor leaves every int at 0 and every reference at null, and each field changes only
 * through its own setter. No method relates one field to another, so ids, counts and scores hold
 * whatever the code that fills the bean stores. toString prints all 29 fields in declaration
 * order.
 */
package com.lg.aiims.pojos.response.practice.analytics;

import com.lg.aiims.pojos.response.general.LgstatusEntity;

public class SubjectData {


    /**
     * totalScore, bestScore and lowScore are stored independently; the class does not compute any
     * of them or check their order, so a lowScore above bestScore is kept as given.
     */
    private int totalScore;
    private int gradeId;
    private String imageUrl;
    private String iconUrl;
    /**
     * deSubjectId and subjectId are two separate int ids; nothing here maps one to the other, and
     * each defaults to 0 when unset.
     */
    private int deSubjectId;
    /**
     * statusId and lgstatusEntity are independent fields; setting one leaves the other untouched.
     */
    private int statusId;
    private String title;
    private String description;
    /**
     * The per-kind question counts here and at practiceQuestionCount, quizQuestionCount and
     * questionCount are not summed by the class; for example, a testQuestionCount of 10 and a
     * quizQuestionCount of 5 do not set questionCount to 15 unless a caller does so.
     */
    private int testQuestionCount;
    private int bbQuestionCount;
    private int studyGuideCount;
    private int bestScore;
    private int practiceQuestionCount;
    /**
     * Held only as data; the class implements no ordering, so any sorting of subjects by orderId
     * happens outside it.
     */
    private int orderId;
    private int audioCount;
    private int videoCount;
    /**
     * pilotTypeStatusId and bluePrintStatusId are plain ints with no defined set of values in this
     * class; a 0 may mean unset or a real value.
     */
    private int pilotTypeStatusId;
    private int bluePrintStatusId;
    private int languageId;
    private int quizQuestionCount;
    /**
     * qnDisplayCount, qnCorrectlyAnsweredCount and qnWronglyAnsweredCount mirror the same-named
     * counters on BMQuestionData but are separate fields; nothing here adds up the per-question
     * values into these totals.
     */
    private int qnDisplayCount;
    /**
     * quizCount and quizQuestionCount are distinct ints; neither is derived from the other.
     */
    private int quizCount;
    private int qnCorrectlyAnsweredCount;
    private int stateId;
    private int questionCount;
    private int subjectId;
    private int qnWronglyAnsweredCount;
    private int lowScore;
    /**
     * Stays null until setLgstatusEntity runs; toString then prints lgstatusEntity=null rather
     * than throwing.
     */
    private LgstatusEntity lgstatusEntity;


    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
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

    public int getDeSubjectId() {
        return deSubjectId;
    }

    public void setDeSubjectId(int deSubjectId) {
        this.deSubjectId = deSubjectId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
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

    public int getTestQuestionCount() {
        return testQuestionCount;
    }

    public void setTestQuestionCount(int testQuestionCount) {
        this.testQuestionCount = testQuestionCount;
    }

    public int getBbQuestionCount() {
        return bbQuestionCount;
    }

    public void setBbQuestionCount(int bbQuestionCount) {
        this.bbQuestionCount = bbQuestionCount;
    }

    public int getStudyGuideCount() {
        return studyGuideCount;
    }

    public void setStudyGuideCount(int studyGuideCount) {
        this.studyGuideCount = studyGuideCount;
    }

    public int getBestScore() {
        return bestScore;
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }

    public int getPracticeQuestionCount() {
        return practiceQuestionCount;
    }

    public void setPracticeQuestionCount(int practiceQuestionCount) {
        this.practiceQuestionCount = practiceQuestionCount;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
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

    public int getPilotTypeStatusId() {
        return pilotTypeStatusId;
    }

    public void setPilotTypeStatusId(int pilotTypeStatusId) {
        this.pilotTypeStatusId = pilotTypeStatusId;
    }

    public int getBluePrintStatusId() {
        return bluePrintStatusId;
    }

    public void setBluePrintStatusId(int bluePrintStatusId) {
        this.bluePrintStatusId = bluePrintStatusId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getQuizQuestionCount() {
        return quizQuestionCount;
    }

    public void setQuizQuestionCount(int quizQuestionCount) {
        this.quizQuestionCount = quizQuestionCount;
    }

    public int getQnDisplayCount() {
        return qnDisplayCount;
    }

    public void setQnDisplayCount(int qnDisplayCount) {
        this.qnDisplayCount = qnDisplayCount;
    }

    public int getQuizCount() {
        return quizCount;
    }

    public void setQuizCount(int quizCount) {
        this.quizCount = quizCount;
    }

    public int getQnCorrectlyAnsweredCount() {
        return qnCorrectlyAnsweredCount;
    }

    public void setQnCorrectlyAnsweredCount(int qnCorrectlyAnsweredCount) {
        this.qnCorrectlyAnsweredCount = qnCorrectlyAnsweredCount;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    /**
     * Returns the stored int as is; since the setter takes an int, the value always lies within
     * the int range and the class never adds to it.
     */
    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getQnWronglyAnsweredCount() {
        return qnWronglyAnsweredCount;
    }

    public void setQnWronglyAnsweredCount(int qnWronglyAnsweredCount) {
        this.qnWronglyAnsweredCount = qnWronglyAnsweredCount;
    }

    public int getLowScore() {
        return lowScore;
    }

    public void setLowScore(int lowScore) {
        this.lowScore = lowScore;
    }

    /**
     * Returns the stored reference without copying, so changes made to the returned object are
     * seen through this bean too.
     */
    public LgstatusEntity getLgstatusEntity() {
        return lgstatusEntity;
    }

    public void setLgstatusEntity(LgstatusEntity lgstatusEntity) {
        this.lgstatusEntity = lgstatusEntity;
    }

    @Override
    public String toString() {
        // Builds one line listing all 29 fields in declaration order; the four strings appear in
        // single quotes without escaping, null strings print as 'null', and the nested
        // LgstatusEntity appears through its own toString or as null.
        return "SubjectData{" +
                "totalScore=" + totalScore +
                ", gradeId=" + gradeId +
                ", imageUrl='" + imageUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", deSubjectId=" + deSubjectId +
                ", statusId=" + statusId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", testQuestionCount=" + testQuestionCount +
                ", bbQuestionCount=" + bbQuestionCount +
                ", studyGuideCount=" + studyGuideCount +
                ", bestScore=" + bestScore +
                ", practiceQuestionCount=" + practiceQuestionCount +
                ", orderId=" + orderId +
                ", audioCount=" + audioCount +
                ", videoCount=" + videoCount +
                ", pilotTypeStatusId=" + pilotTypeStatusId +
                ", bluePrintStatusId=" + bluePrintStatusId +
                ", languageId=" + languageId +
                ", quizQuestionCount=" + quizQuestionCount +
                ", qnDisplayCount=" + qnDisplayCount +
                ", quizCount=" + quizCount +
                ", qnCorrectlyAnsweredCount=" + qnCorrectlyAnsweredCount +
                ", stateId=" + stateId +
                ", questionCount=" + questionCount +
                ", subjectId=" + subjectId +
                ", qnWronglyAnsweredCount=" + qnWronglyAnsweredCount +
                ", lowScore=" + lowScore +
                ", lgstatusEntity=" + lgstatusEntity +
                '}';
    }
}
