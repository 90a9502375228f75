/*
 * Records one user's feedback on one question: four flags held as boxed Bytes and a creation time
 * held as a long. The accessors store and return values as they are, so an unset flag stays null
 * while an unset id or time reads as 0. toString lists every field, printing null for flags that
 * were not set.
 */
package com.lg.aiims.pojos.response.practice;

public class LgpracticequestionfeedbackEntity
{

    /**
     * The feedback id, questionId and userId are primitive ints, so an instance built without
     * setters reports 0 for each.
     */
    private int practiceQuestionFeedbackId;
    private int questionId;
    private int userId;
    /**
     * The flags use the wrapper type Byte, so they can be null; assigning a getter's result to a
     * primitive byte unboxes it and throws NullPointerException when the flag was never set.
     */
    private Byte inappropriate;
    private Byte incorrect;
    private Byte incomplete;
    private Byte favourite;
    /**
     * dateCreated is a primitive long and defaults to 0; the class states no unit or time zone for
     * it, and stores any value it is given.
     */
    private long dateCreated;

    public int getPracticeQuestionFeedbackId()
    {
        return practiceQuestionFeedbackId;
    }

    public void setPracticeQuestionFeedbackId(int practiceQuestionFeedbackId)
    {
        this.practiceQuestionFeedbackId = practiceQuestionFeedbackId;
    }

    public int getQuestionId()
    {
        return questionId;
    }

    public void setQuestionId(int questionId)
    {
        this.questionId = questionId;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    public Byte getInappropriate()
    {
        return inappropriate;
    }

    public void setInappropriate(Byte inappropriate)
    {
        this.inappropriate = inappropriate;
    }

    public Byte getIncorrect()
    {
        return incorrect;
    }

    public void setIncorrect(Byte incorrect)
    {
        this.incorrect = incorrect;
    }

    public Byte getIncomplete()
    {
        return incomplete;
    }

    public void setIncomplete(Byte incomplete)
    {
        this.incomplete = incomplete;
    }

    public Byte getFavourite()
    {
        return favourite;
    }

    public void setFavourite(Byte favourite)
    {
        this.favourite = favourite;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * Concatenating a null Byte yields the text null, so unset flags show up in the output instead
     * of causing a failure.
     */
    @Override
    public String toString()
    {
        return "LgpracticequestionfeedbackEntity{" +
                "practiceQuestionFeedbackId=" + practiceQuestionFeedbackId +
                ", questionId=" + questionId +
                ", userId=" + userId +
                ", inappropriate=" + inappropriate +
                ", incorrect=" + incorrect +
                ", incomplete=" + incomplete +
                ", favourite=" + favourite +
                ", dateCreated=" + dateCreated +
                '}';
    }
}
