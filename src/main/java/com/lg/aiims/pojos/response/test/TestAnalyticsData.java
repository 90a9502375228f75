/*
 * Carries one user's result for one test quiz: scalar marks such as score, rank, accuracy and
 * attempted, alongside the related user and quiz entity objects. Every field is set and read on
 * its own and no value is derived. toString joins all fields and embeds the two entities' own
 * toString output, or "null" when they are unset.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.LguserinfoEntity;

public class TestAnalyticsData {
    private int testQuizId;
    /**
     * score, averageScore, topScore, percentage and accuracy are ints, so whoever sets them must
     * already have rounded or truncated any fraction. No rule such as score not exceeding topScore
     * is checked here.
     */
    private int score;
    /**
     * lguserinfoEntity and lgtestquizEntity stay null until set. Their full toString text is
     * embedded in this class's toString, so a large entity produces a long log line.
     */
    private LguserinfoEntity lguserinfoEntity;
    private int averageScore;
    private int percentage;
    private int testScoreBoardId;
    private int topScore;
    private int rank;
    private int accuracy;
    private int attempted;
    private LgtestquizEntity lgtestquizEntity;
    /**
     * userId and testQuizId are stored apart from the entity references. Nothing here keeps them
     * consistent with those objects.
     */
    private int userId;

    public int getTestQuizId() {
        return testQuizId;
    }

    public void setTestQuizId(int testQuizId) {
        this.testQuizId = testQuizId;
    }

    public int getTopScore() {
        return topScore;
    }

    public void setTopScore(int topScore) {
        this.topScore = topScore;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public LguserinfoEntity getLguserinfoEntity() {
        return lguserinfoEntity;
    }

    public void setLguserinfoEntity(LguserinfoEntity lguserinfoEntity) {
        this.lguserinfoEntity = lguserinfoEntity;
    }

    public int getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(int averageScore) {
        this.averageScore = averageScore;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public LgtestquizEntity getLgtestquizEntity() {
        return lgtestquizEntity;
    }

    public void setLgtestquizEntity(LgtestquizEntity lgtestquizEntity) {
        this.lgtestquizEntity = lgtestquizEntity;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTestScoreBoardId() {
        return testScoreBoardId;
    }

    public void setTestScoreBoardId(int testScoreBoardId) {
        this.testScoreBoardId = testScoreBoardId;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getAttempted() {
        return attempted;
    }

    public void setAttempted(int attempted) {
        this.attempted = attempted;
    }


    @Override
    public String toString() {
        return "TestAnalyticsData{" +
                "testQuizId=" + testQuizId +
                ", topScore=" + topScore +
                ", rank=" + rank +
                ", lguserinfoEntity=" + lguserinfoEntity +
                ", averageScore=" + averageScore +
                ", percentage=" + percentage +
                ", lgtestquizEntity=" + lgtestquizEntity +
                ", userId=" + userId +
                ", score=" + score +
                ", testScoreBoardId=" + testScoreBoardId +
                ", accuracy=" + accuracy +
                ", attempted=" + attempted +
                '}';
    }
}
