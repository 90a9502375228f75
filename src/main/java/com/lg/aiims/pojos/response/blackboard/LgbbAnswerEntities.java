/*
 * Holds one answer record, with its text, id numbers, two long timestamps, four tallies, an
 * attached user-info object and an array of feedback entries; every member is a plain getter or
 * setter over one field, and toString renders them all. No method checks or derives anything, so
 * the values are exactly what was passed to the setters, and unset fields keep Java defaults: 0
 * for the numbers, null for the text, the object and the array.
 */
package com.lg.aiims.pojos.response.blackboard;

import com.lg.aiims.pojos.response.common.LguserinfoEntity;

import java.util.Arrays;

public class LgbbAnswerEntities {
    private String answer;
    private int answerId;
    /**
     * A plain numeric id; the user details, when present, sit separately in lguserinfoEntity, and
     * nothing here keeps the two consistent.
     */
    private int answeredBy;
    private long dateCreated;
    private long dateModified;
    /**
     * The four tallies are independent ints that nothing here recomputes from the feedback array,
     * so they can differ from a count taken over that array.
     */
    private int inAppropriateCount;
    private int inCompleteCount;
    private int inCorrectCount;
    /**
     * Reached through two getter/setter pairs, getLgbbanswerfeedbackEntities and
     * getLgbbAnswerFeedbacks; both touch this same field, so a value set through one is returned
     * by the other.
     */
    private LgbbanswerfeedbackEntity[] lgbbAnswerFeedbacks;
    private LguserinfoEntity lguserinfoEntity;
    private int likeCount;
    private int questionId;

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public int getAnsweredBy() {
        return answeredBy;
    }

    public void setAnsweredBy(int answeredBy) {
        this.answeredBy = answeredBy;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }


    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    /**
     * Returns the stored array reference itself, not a copy, so changing its elements changes this
     * object too.
     */
    public LgbbanswerfeedbackEntity[] getLgbbanswerfeedbackEntities() {
        return lgbbAnswerFeedbacks;
    }

    public void setLgbbanswerfeedbackEntities(LgbbanswerfeedbackEntity[] lgbbAnswerFeedbacks) {
        this.lgbbAnswerFeedbacks = lgbbAnswerFeedbacks;
    }

    public LguserinfoEntity getLguserinfoEntity() {
        return lguserinfoEntity;
    }

    public void setLguserinfoEntity(LguserinfoEntity lguserinfoEntity) {
        this.lguserinfoEntity = lguserinfoEntity;
    }

    public LgbbanswerfeedbackEntity[] getLgbbAnswerFeedbacks() {
        return lgbbAnswerFeedbacks;
    }

    public void setLgbbAnswerFeedbacks(LgbbanswerfeedbackEntity[] lgbbAnswerFeedbacks) {
        this.lgbbAnswerFeedbacks = lgbbAnswerFeedbacks;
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

    /**
     * Arrays.toString prints "null" for a null array and otherwise prints each feedback entry
     * through its own toString; other null references print as "null" through string
     * concatenation.
     */
    @Override
    public String toString() {
        return "LgbbAnswerEntities{" +
                "answeredBy=" + answeredBy +
                ", answer='" + answer + '\'' +
                ", dateCreated=" + dateCreated +
                ", dateModified=" + dateModified +
                ", answerId=" + answerId +
                ", questionId=" + questionId +
                ", lguserinfoEntity=" + lguserinfoEntity +
                ", lgbbAnswerFeedbacks=" + Arrays.toString(lgbbAnswerFeedbacks) +
                ", inCorrectCount=" + inCorrectCount +
                ", inAppropriateCount=" + inAppropriateCount +
                ", inCompleteCount=" + inCompleteCount +
                ", likeCount=" + likeCount +
                '}';
    }
}
