package com.lg.aiims.pojos.request;

/**
 * Marks a study-guide content item as opened by the user.
 */
public class ContentFeedbackRequest {

    private int contentId;
    private int userId;
    /**
     * favourite is an int flag rather than a boolean; it stays 0 unless set.
     */
    private int favourite;

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }
}
