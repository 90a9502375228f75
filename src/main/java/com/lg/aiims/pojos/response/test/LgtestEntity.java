package com.lg.aiims.pojos.response.test;

/**
 * One test (series) offered to the user. Dates are epoch milliseconds; testType 1 is a normal test,
 * 2 a weekly one; alreadySubscribed is 1 when the user has bought or enrolled in it. btnAction is
 * not sent by the server: the list screens set it to remember which button a row shows.
 */
public class LgtestEntity {
    private int testId;
    private String title;
    private String subTitle;
    private String description;
    /**
     * Epoch ms. For example, a startDate of 1,700,000,000,000 plus 7 days (604,800,000 ms) gives
     * 1,700,604,800,000.
     */
    private long startDate;
    private long endDate;
    private long closingDate;
    private int testType;
    private int quizCount;
    private int viewCount;
    /**
     * These are days, not ms: multiply by 86,400,000 before adding to a date, so 30 days is
     * 2,592,000,000 ms.
     */
    private int validityDays;
    private int alreadySubscribed;
    private LgtestpricecategoryEntity lgtestpricecategoryEntity;
    /**
     * Defaults to 0 on every new object, so rows fetched again lose the button the list screen
     * remembered.
     */
    private int btnAction;

    public int getTestId() {
        return testId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getClosingDate() {
        return closingDate;
    }

    public int getTestType() {
        return testType;
    }

    public int getQuizCount() {
        return quizCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getValidityDays() {
        return validityDays;
    }

    public int getAlreadySubscribed() {
        return alreadySubscribed;
    }

    public LgtestpricecategoryEntity getLgtestpricecategoryEntity() {
        return lgtestpricecategoryEntity;
    }

    public int getBtnAction() {
        return btnAction;
    }

    /**
     * The only setter in this class; every other field comes from the server.
     */
    public void setBtnAction(int btnAction) {
        this.btnAction = btnAction;
    }

    @Override
    public String toString() {
        return "LgtestEntity{" +
                "testId=" + testId +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", description='" + description + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", closingDate=" + closingDate +
                ", testType=" + testType +
                ", quizCount=" + quizCount +
                ", viewCount=" + viewCount +
                ", validityDays=" + validityDays +
                ", alreadySubscribed=" + alreadySubscribed +
                ", lgtestpricecategoryEntity=" + lgtestpricecategoryEntity +
                ", btnAction=" + btnAction +
                '}';
    }
}
