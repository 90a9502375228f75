/*
 * Holds one feedback record on a content item: who gave it, three Byte marks, a fourth Byte
 * exposed as favourite, an id and two long time values. Accessor names do not all match their
 * fields. getFeedbackBy and setFeedbackBy read and write userId, and getFavourite and setFavourite
 * read and write feedback. toString prints those two under the accessor names.
 */
package com.lg.aiims.pojos.response.content.contentview;

public class LgcontentfeedbackEntity {
    /**
     * The boxed Integer fields start null, and the int accessors unbox them, so calling
     * getContentId or getFeedbackBy before the matching setter throws NullPointerException.
     */
    private Integer contentId;
    private Integer userId;
    /**
     * The Byte marks stay boxed in their accessors, so an unset mark reads back as null rather
     * than 0.
     */
    private Byte inappropriate;
    private Byte incorrect;
    private Byte incomplete;
    private Byte feedback;
    /**
     * The id and both time values are primitives, so they read 0 until set.
     */
    private int contentFeedbackId;
    private long dateCreated;
    private long dateModified;

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getFeedbackBy() {
        return userId;
    }

    public void setFeedbackBy(int feedbackBy) {
        this.userId = feedbackBy;
    }

    public Byte getInappropriate() {
        return inappropriate;
    }

    public void setInappropriate(Byte inappropriate) {
        this.inappropriate = inappropriate;
    }

    public Byte getIncorrect() {
        return incorrect;
    }

    public void setIncorrect(Byte incorrect) {
        this.incorrect = incorrect;
    }

    public Byte getIncomplete() {
        return incomplete;
    }

    public void setIncomplete(Byte incomplete) {
        this.incomplete = incomplete;
    }

    public Byte getFavourite() {
        return feedback;
    }

    public void setFavourite(Byte favourite) {
        this.feedback = favourite;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public int getContentFeedbackId() {
        return contentFeedbackId;
    }

    public void setContentFeedbackId(int contentFeedbackId) {
        this.contentFeedbackId = contentFeedbackId;
    }

    @Override
    public String toString() {
        return "LgcontentfeedbackEntity{" +
                "contentId=" + contentId +
                ", feedbackBy=" + userId +
                ", inappropriate=" + inappropriate +
                ", incorrect=" + incorrect +
                ", incomplete=" + incomplete +
                ", favourite=" + feedback +
                ", dateCreated=" + dateCreated +
                ", dateModified=" + dateModified +
                ", contentFeedbackId=" + contentFeedbackId +
                '}';
    }
}
