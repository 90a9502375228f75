/*
 * Links a question to an exam type together with the marks it earns: an int for positive marks and
 * a float for negative marks. The exam type appears twice, as examTypeId and as a nested
 * LgexamtypeEntity, and nothing keeps the two in step. Every method is a bare accessor, and
 * toString prints the nested object through its own toString.
 */
package com.lg.aiims.pojos.response.practice;

import com.lg.aiims.pojos.response.test.LgexamtypeEntity;

public class LgpracticequestionsexammarksEntity
{

    /**
     * The id, examTypeId and questionId default to 0 when a caller never sets them.
     */
    private int practicequestionsexammarksId;
    private int examTypeId;
    private int questionId;
    /**
     * positiveMarks can hold only whole numbers, while negativeMarks is a float and can hold
     * fractions, for example 0.25.
     */
    private int positiveMarks;
    /**
     * No sign is enforced on negativeMarks, so whether a deduction is stored as positive or
     * negative depends on the callers.
     */
    private float negativeMarks;
    /**
     * The nested exam type is set on its own; setting examTypeId does not load or replace it, and
     * it stays null unless set.
     */
    private LgexamtypeEntity lgexamtypeEntity;

    public int getPracticequestionsexammarksId()
    {
        return practicequestionsexammarksId;
    }

    public void setPracticequestionsexammarksId(int practicequestionsexammarksId)
    {
        this.practicequestionsexammarksId = practicequestionsexammarksId;
    }

    public int getExamTypeId()
    {
        return examTypeId;
    }

    public void setExamTypeId(int examTypeId)
    {
        this.examTypeId = examTypeId;
    }

    public int getQuestionId()
    {
        return questionId;
    }

    public void setQuestionId(int questionId)
    {
        this.questionId = questionId;
    }

    public int getPositiveMarks()
    {
        return positiveMarks;
    }

    public void setPositiveMarks(int positiveMarks)
    {
        this.positiveMarks = positiveMarks;
    }

    public float getNegativeMarks()
    {
        return negativeMarks;
    }

    public void setNegativeMarks(float negativeMarks)
    {
        this.negativeMarks = negativeMarks;
    }

    public LgexamtypeEntity getLgexamtypeEntity()
    {
        return lgexamtypeEntity;
    }

    public void setLgexamtypeEntity(LgexamtypeEntity lgexamtypeEntity)
    {
        this.lgexamtypeEntity = lgexamtypeEntity;
    }

    /**
     * negativeMarks prints in Java float form, so a value of 1 shows as 1.0.
     */
    @Override
    public String toString() {
        return "LgpracticequestionsexammarksEntity{" +
                "practicequestionsexammarksId=" + practicequestionsexammarksId +
                ", examTypeId=" + examTypeId +
                ", questionId=" + questionId +
                ", positiveMarks=" + positiveMarks +
                ", negativeMarks=" + negativeMarks +
                ", lgexamtypeEntity=" + lgexamtypeEntity +
                '}';
    }
}
