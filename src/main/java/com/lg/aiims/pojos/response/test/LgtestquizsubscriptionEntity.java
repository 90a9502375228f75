/*
 * Links the user to one test quiz by testId and testQuizId, with the grade, a numeric status, the
 * score and the nested test and quiz records. testId is also present inside lgtestEntity. The two
 * are read independently, and nothing here checks that they agree. Either nested record may be
 * null.
 */
package com.lg.aiims.pojos.response.test;

/**
 * The user's enrolment in one test quiz. testQuizSubscriptionStatusId is 1 enrolled, 2 in progress,
 * 3 completed; score is the total once completed.
 */
public class LgtestquizsubscriptionEntity {
    private int testId;
    private int testQuizId;
    private int gradeId;
    private int testQuizSubscriptionStatusId;
    /**
     * Meaningful only when the status id is 3; for status 1 or 2 it is not yet a total.
     */
    private int score;
    private LgtestEntity lgtestEntity;
    private LgtestquizEntity lgtestquizEntity;

    public int getTestId() {
        return testId;
    }

    public int getTestQuizId() {
        return testQuizId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public int getTestQuizSubscriptionStatusId() {
        return testQuizSubscriptionStatusId;
    }

    public int getScore() {
        return score;
    }

    public LgtestEntity getLgtestEntity() {
        return lgtestEntity;
    }

    public LgtestquizEntity getLgtestquizEntity() {
        return lgtestquizEntity;
    }

    @Override
    public String toString() {
        return "LgtestquizsubscriptionEntity{" +
                "testId=" + testId +
                ", testQuizId=" + testQuizId +
                ", gradeId=" + gradeId +
                ", testQuizSubscriptionStatusId=" + testQuizSubscriptionStatusId +
                ", score=" + score +
                ", lgtestEntity=" + lgtestEntity +
                ", lgtestquizEntity=" + lgtestquizEntity +
                '}';
    }
}
