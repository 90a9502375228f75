package com.lg.aiims.pojos.response.test;

/**
 * Exam type of a blueprint (examTypeId 1 is shown as the first kind, e.g. prelims).
 */
public class LgexamtypeEntity {
    /**
     * examTypeId 1 selects the first kind; examType is the label to show.
     */
    private int examTypeId;
    private String examType;

    public int getExamTypeId() {
        return examTypeId;
    }

    public String getExamType() {
        return examType;
    }

    @Override
    public String toString() {
        return "LgexamtypeEntity{" +
                "examTypeId=" + examTypeId +
                ", examType='" + examType + '\'' +
                '}';
    }
}
