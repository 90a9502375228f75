/*
 * Describes one question in full: the asker and classification ids, the question text, a status
 * id, created and modified times, and the related user, state, language, grade, subject and status
 * records. It also holds the question's answers as an array, its feedback records as a list, and
 * five separate feedback counts. No method derives one part from another. The counts are not
 * computed from lgbbquestionfeedbacks, and the ids are not checked against the related records, so
 * whoever fills the object must keep them consistent.
 */
package com.lg.aiims.pojos.response.blackboard;

import com.lg.aiims.pojos.response.common.LggradeonlyEntity;
import com.lg.aiims.pojos.response.common.LglanguageonlyEntity;
import com.lg.aiims.pojos.response.common.LgstatesonlyEntity;
import com.lg.aiims.pojos.response.common.LgsubjectonlyEntity;
import com.lg.aiims.pojos.response.common.LguserinfoEntity;

import java.util.Arrays;
import java.util.List;

public class BBQuestionEntities {

    /**
     * The ids are primitive ints that default to 0, so a missing id cannot be told apart from an
     * id of 0.
     */
    private int askedBy;
    private int stateId;
    private int languageId;
    private int gradeId;

    private int subjectId;
    private String question;
    private int statusId;
    /**
     * The two times are longs, so values past the int range, such as epoch-millisecond timestamps,
     * fit. Nothing here keeps dateModified at or after dateCreated.
     */
    private long dateCreated;
    private long dateModified;
    /**
     * The related records are set independently of the id fields above them, so a record can
     * disagree with its id or be null while the id is non-zero.
     */
    private LguserinfoEntity lguserinfoEntity;
    private LgstatesonlyEntity lgstatesonlyEntity;
    private LglanguageonlyEntity lglanguageonlyEntity;
    private LggradeonlyEntity lggradeonlyEntity;
    private LgsubjectonlyEntity lgsubjectonlyEntity;
    private LgbbquestionstatusEntity lgbbquestionstatusEntity;
    /**
     * questionId is an ordinary int and reads 0 until setQuestionId is called.
     */
    private int questionId;

    /**
     * getLgbbanswerEntities returns this stored array itself, so writes into that array change
     * this object. The field is null until set.
     */
    private LgbbAnswerEntities[] lgbbanswerEntities;

    /**
     * Individual feedback records live here. The five counts below are separate fields and are not
     * refreshed when this list changes.
     */
    private List<LgbbquestionfeedbackEntity> lgbbquestionfeedbacks;

    /**
     * questionFeedback count
     **/
    private int inCorrectCount;
    /**
     * Like the other counts, this is a plain int that defaults to 0. Its setter does no checks, so
     * any value, including a negative one, is accepted.
     */
    private int inAppropriateCount;
    private int inCompleteCount;
    private int likeCount;
    private int spamCount;

    public int getAskedBy() {
        return askedBy;
    }

    public void setAskedBy(int askedBy) {
        this.askedBy = askedBy;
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

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public LguserinfoEntity getLguserinfoEntity() {
        return lguserinfoEntity;
    }

    public void setLguserinfoEntity(LguserinfoEntity lguserinfoEntity) {
        this.lguserinfoEntity = lguserinfoEntity;
    }

    public LgstatesonlyEntity getLgstatesonlyEntity() {
        return lgstatesonlyEntity;
    }

    public void setLgstatesonlyEntity(LgstatesonlyEntity lgstatesonlyEntity) {
        this.lgstatesonlyEntity = lgstatesonlyEntity;
    }

    public LglanguageonlyEntity getLglanguageonlyEntity() {
        return lglanguageonlyEntity;
    }

    public void setLglanguageonlyEntity(LglanguageonlyEntity lglanguageonlyEntity) {
        this.lglanguageonlyEntity = lglanguageonlyEntity;
    }

    public LggradeonlyEntity getLggradeonlyEntity() {
        return lggradeonlyEntity;
    }

    public void setLggradeonlyEntity(LggradeonlyEntity lggradeonlyEntity) {
        this.lggradeonlyEntity = lggradeonlyEntity;
    }

    public LgsubjectonlyEntity getLgsubjectonlyEntity() {
        return lgsubjectonlyEntity;
    }

    public void setLgsubjectonlyEntity(LgsubjectonlyEntity lgsubjectonlyEntity) {
        this.lgsubjectonlyEntity = lgsubjectonlyEntity;
    }

    public LgbbquestionstatusEntity getLgbbquestionstatusEntity() {
        return lgbbquestionstatusEntity;
    }

    public void setLgbbquestionstatusEntity(LgbbquestionstatusEntity lgbbquestionstatusEntity) {
        this.lgbbquestionstatusEntity = lgbbquestionstatusEntity;
    }

    public LgbbAnswerEntities[] getLgbbanswerEntities() {
        return lgbbanswerEntities;
    }

    public void setLgbbanswerEntities(LgbbAnswerEntities[] lgbbanswerEntities) {
        this.lgbbanswerEntities = lgbbanswerEntities;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }


    public List<LgbbquestionfeedbackEntity> getLgbbquestionfeedbacks() {
        return lgbbquestionfeedbacks;
    }

    public void setLgbbquestionfeedbacks(List<LgbbquestionfeedbackEntity> lgbbquestionfeedbacks) {
        this.lgbbquestionfeedbacks = lgbbquestionfeedbacks;
    }

    public int getInCorrectCount() {
        return inCorrectCount;
    }

    public void setInCorrectCount(int inCorrectCount) {
        this.inCorrectCount = inCorrectCount;
    }

    public int getInAppropriateCount() {
        return inAppropriateCount;
    }

    public void setInAppropriateCount(int inAppropriateCount) {
        this.inAppropriateCount = inAppropriateCount;
    }

    public int getInCompleteCount() {
        return inCompleteCount;
    }

    public void setInCompleteCount(int inCompleteCount) {
        this.inCompleteCount = inCompleteCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getSpamCount() {
        return spamCount;
    }

    public void setSpamCount(int spamCount) {
        this.spamCount = spamCount;
    }

    @Override
    public String toString() {
        // lgbbanswerEntities goes through Arrays.toString, so each answer prints through its own
        // toString instead of the array's type and hash. A null array prints as null. The feedback
        // list prints through the list's own toString, and each related record through its
        // toString.
        return "BBQuestionEntities{" +
                "askedBy=" + askedBy +
                ", stateId=" + stateId +
                ", languageId=" + languageId +
                ", gradeId=" + gradeId +
                ", subjectId=" + subjectId +
                ", question='" + question + '\'' +
                ", statusId=" + statusId +
                ", dateCreated=" + dateCreated +
                ", dateModified=" + dateModified +
                ", lguserinfoEntity=" + lguserinfoEntity +
                ", lgstatesonlyEntity=" + lgstatesonlyEntity +
                ", lglanguageonlyEntity=" + lglanguageonlyEntity +
                ", lggradeonlyEntity=" + lggradeonlyEntity +
                ", lgsubjectonlyEntity=" + lgsubjectonlyEntity +
                ", lgbbquestionstatusEntity=" + lgbbquestionstatusEntity +
                ", lgbbanswerEntities=" + Arrays.toString(lgbbanswerEntities) +
                ", questionId=" + questionId +
                ", lgbbquestionfeedbacks=" + lgbbquestionfeedbacks +
                ", inCorrectCount=" + inCorrectCount +
                ", inAppropriateCount=" + inAppropriateCount +
                ", inCompleteCount=" + inCompleteCount +
                ", likeCount=" + likeCount +
                ", spamCount=" + spamCount +
                '}';
    }
}
