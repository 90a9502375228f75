/*
 * Describes one chapter: its id, the subject it belongs to, a title and description, an ordering
 * number, and several question counters. Every member is a getter or setter over one field, with
 * no checks and no derived values, so any relation between the counters has to be kept by whoever
 * fills the object. The ints default to 0 and the strings to null.
 */
package com.lg.aiims.pojos.response.practice;

public class LgpracticechapterEntity
{

    /**
     * chapterId is held as an int here, while LGSubmitPracticeData holds chapterId as a String.
     */
    private int chapterId;
    /**
     * subjectId is only a number; the class keeps no reference to a subject object, so a matching
     * subject has to be found separately.
     */
    private int subjectId;
    private String title;
    private String description;
    /**
     * orderId is stored as given; the class neither sorts by it nor checks that it is unique among
     * chapters.
     */
    private int orderId;
    /**
     * questionCount is set on its own; it is never computed from the quiz, test and practice
     * counts below, so nothing makes it equal their sum.
     */
    private int questionCount;
    private int quizQuestionCount;
    private int testQuestionCount;
    private int practiceQuestionCount;
    /**
     * Like the other counters, qnDisplayCount reads as 0 when never set, so an unset count cannot
     * be told apart from an actual zero.
     */
    private int qnDisplayCount;
    /**
     * No code checks that the correct and wrong counts together stay within any of the question
     * counts above.
     */
    private int qnCorrectlyAnsweredCount;
    private int qnWronglyAnsweredCount;

    public int getChapterId()
    {
        return chapterId;
    }

    public void setChapterId(int chapterId)
    {
        this.chapterId = chapterId;
    }

    public int getSubjectId()
    {
        return subjectId;
    }

    public void setSubjectId(int subjectId)
    {
        this.subjectId = subjectId;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public int getOrderId()
    {
        return orderId;
    }

    public void setOrderId(int orderId)
    {
        this.orderId = orderId;
    }

    public int getQuestionCount()
    {
        return questionCount;
    }

    public void setQuestionCount(int questionCount)
    {
        this.questionCount = questionCount;
    }

    public int getQuizQuestionCount()
    {
        return quizQuestionCount;
    }

    public void setQuizQuestionCount(int quizQuestionCount)
    {
        this.quizQuestionCount = quizQuestionCount;
    }

    public int getTestQuestionCount()
    {
        return testQuestionCount;
    }

    public void setTestQuestionCount(int testQuestionCount)
    {
        this.testQuestionCount = testQuestionCount;
    }

    public int getPracticeQuestionCount()
    {
        return practiceQuestionCount;
    }

    public void setPracticeQuestionCount(int practiceQuestionCount)
    {
        this.practiceQuestionCount = practiceQuestionCount;
    }

    public int getQnDisplayCount()
    {
        return qnDisplayCount;
    }

    public void setQnDisplayCount(int qnDisplayCount)
    {
        this.qnDisplayCount = qnDisplayCount;
    }

    public int getQnCorrectlyAnsweredCount()
    {
        return qnCorrectlyAnsweredCount;
    }

    public void setQnCorrectlyAnsweredCount(int qnCorrectlyAnsweredCount)
    {
        this.qnCorrectlyAnsweredCount = qnCorrectlyAnsweredCount;
    }

    public int getQnWronglyAnsweredCount()
    {
        return qnWronglyAnsweredCount;
    }

    public void setQnWronglyAnsweredCount(int qnWronglyAnsweredCount)
    {
        this.qnWronglyAnsweredCount = qnWronglyAnsweredCount;
    }

    /**
     * Lists every field, quoting title and description so that empty and null text can be told
     * apart in logs.
     */
    @Override
    public String toString()
    {
        return "LgpracticechapterEntity{" +
                "chapterId=" + chapterId +
                ", subjectId=" + subjectId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", orderId=" + orderId +
                ", questionCount=" + questionCount +
                ", quizQuestionCount=" + quizQuestionCount +
                ", testQuestionCount=" + testQuestionCount +
                ", practiceQuestionCount=" + practiceQuestionCount +
                ", qnDisplayCount=" + qnDisplayCount +
                ", qnCorrectlyAnsweredCount=" + qnCorrectlyAnsweredCount +
                ", qnWronglyAnsweredCount=" + qnWronglyAnsweredCount +
                '}';
    }
}
