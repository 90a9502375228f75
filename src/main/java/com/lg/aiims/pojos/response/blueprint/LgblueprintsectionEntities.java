/*
 * A read-only holder for a blueprint section's title and three int figures, filled from JSON. A
 * missing numeric key leaves 0, and a missing title leaves null.
 */
package com.lg.aiims.pojos.response.blueprint;

/**
 * One section of a test blueprint: its title, number of questions, marks and time.
 */
public class LgblueprintsectionEntities {
    private String title;
    /**
     * questionCount and sectionMarks are independent ints; nothing here checks them against each
     * other or against a blueprint total.
     */
    private int questionCount;
    private int sectionMarks;
    private int sectionTime;

    public String getTitle() {
        return title;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getSectionMarks() {
        return sectionMarks;
    }

    public int getSectionTime() {
        return sectionTime;
    }

    @Override
    public String toString() {
        return "LgblueprintsectionEntities{" +
                "title='" + title + '\'' +
                ", questionCount=" + questionCount +
                ", sectionMarks=" + sectionMarks +
                ", sectionTime=" + sectionTime +
                '}';
    }
}
