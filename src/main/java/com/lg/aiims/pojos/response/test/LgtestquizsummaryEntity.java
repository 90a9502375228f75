/*
 * Carries a per-user, per-quiz, per-blueprint-section result: score, attempted and not-attempted
 * counts, accuracy and time taken, with timestamps and optional nested user and section objects.
 * Every value is set and read directly through its accessor pair, with nothing computed inside the
 * class, and toString prints all fields.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.LguserinfoEntity;

public class LgtestquizsummaryEntity {

    /**
     * Each int id reads 0 when its setter is never called, so 0 cannot be told apart from an unset
     * id by this class alone.
     */
    private int testQuizSummaryId;
    private int userId;
    private int testQuizId;
    private int bluePrintSectionId;
    /**
     * All five result values are long and independent here. accuracy is not derived from attempted
     * and score, and attempted + notAttempted is not checked against any total, so the caller that
     * fills the object decides their meaning and keeps them consistent.
     */
    private long score;
    private long attempted;
    private long notAttempted;
    private long accuracy;
    private long timeTaken;

    /**
     * Raw long timestamps with no unit or conversion applied; both read 0 until set.
     */
    private long dateCreated;
    private long dateModified;

    /**
     * Held by reference and null until set; userId and bluePrintSectionId are separate values that
     * are not updated from these objects.
     */
    private LguserinfoEntity lguserinfoEntity;
    private LgblueprintsectionEntity lgblueprintsectionEntity;

    public int getTestQuizSummaryId() {
        return testQuizSummaryId;
    }

    public void setTestQuizSummaryId(final int testQuizSummaryId) {
        this.testQuizSummaryId = testQuizSummaryId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(final int userId) {
        this.userId = userId;
    }

    public int getTestQuizId() {
        return testQuizId;
    }

    public void setTestQuizId(final int testQuizId) {
        this.testQuizId = testQuizId;
    }

    public int getBluePrintSectionId() {
        return bluePrintSectionId;
    }

    public void setBluePrintSectionId(final int bluePrintSectionId) {
        this.bluePrintSectionId = bluePrintSectionId;
    }

    public long getScore() {
        return score;
    }

    public void setScore(final long score) {
        this.score = score;
    }

    public long getAttempted() {
        return attempted;
    }

    public void setAttempted(final long attempted) {
        this.attempted = attempted;
    }

    public long getNotAttempted() {
        return notAttempted;
    }

    public void setNotAttempted(final long notAttempted) {
        this.notAttempted = notAttempted;
    }

    public long getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(final long accuracy) {
        this.accuracy = accuracy;
    }

    public long getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(final long timeTaken) {
        this.timeTaken = timeTaken;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(final long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(final long dateModified) {
        this.dateModified = dateModified;
    }

    public LguserinfoEntity getLguserinfoEntity() {
        return lguserinfoEntity;
    }

    public void setLguserinfoEntity(final LguserinfoEntity lguserinfoEntity) {
        this.lguserinfoEntity = lguserinfoEntity;
    }

    public LgblueprintsectionEntity getLgblueprintsectionEntity() {
        return lgblueprintsectionEntity;
    }

    public void setLgblueprintsectionEntity(final LgblueprintsectionEntity lgblueprintsectionEntity) {
        this.lgblueprintsectionEntity = lgblueprintsectionEntity;
    }

    @Override
    public String toString() {
        // Numbers print unquoted, and the nested objects print through their own toString, or as
        // null when unset.
        return "LgtestquizsummaryEntity{" +
                "testQuizSummaryId=" + testQuizSummaryId +
                ", userId=" + userId +
                ", testQuizId=" + testQuizId +
                ", bluePrintSectionId=" + bluePrintSectionId +
                ", score=" + score +
                ", attempted=" + attempted +
                ", notAttempted=" + notAttempted +
                ", accuracy=" + accuracy +
                ", timeTaken=" + timeTaken +
                ", dateCreated=" + dateCreated +
                ", dateModified=" + dateModified +
                ", lguserinfoEntity=" + lguserinfoEntity +
                ", lgblueprintsectionEntity=" + lgblueprintsectionEntity +
                '}';
    }
}
