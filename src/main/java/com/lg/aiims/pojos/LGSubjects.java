/*
 * Plain holder for one subject: an int id, three text fields and two question counts, each with a
 * getter and a setter that store and return values unchanged.
 */
package com.lg.aiims.pojos;

/**
 * One subject row of the subject chooser.
 */
public class LGSubjects {

    private int subjectId;
    private String title;
    /**
     * imageUrl and iconUrl are separate; either may be null while the other is set.
     */
    private String imageUrl;
    private String iconUrl;
    /**
     * Both question counts default to 0 and accept any int; nothing here keeps them related or
     * non-negative.
     */
    private int practiceQuestionCount;
    private int testQuestionCount;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getPracticeQuestionCount() {
        return practiceQuestionCount;
    }

    public void setPracticeQuestionCount(int practiceQuestionCount) {
        this.practiceQuestionCount = practiceQuestionCount;
    }

    public int getTestQuestionCount() {
        return testQuestionCount;
    }

    public void setTestQuestionCount(int testQuestionCount) {
        this.testQuestionCount = testQuestionCount;
    }
}
