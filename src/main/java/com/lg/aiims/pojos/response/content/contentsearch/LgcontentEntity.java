/*
 * Holds one content item from JSON: its ids, title, description, encoded filename, creation time
 * and like count. The stateId, languageId and gradeId getters supply the path parts, and with the
 * decoded filename they locate the file. This class does not decode or build the path itself.
 */
package com.lg.aiims.pojos.response.content.contentsearch;

/**
 * One study-guide item (article, audio or video). filename is Base64 encoded; the file lives at
 * {content host}/{stateId}/{languageId}/{gradeId}/{article|audio|video}/{decoded filename}.
 */
public class LgcontentEntity {
    private int contentId;
    private String title;
    private String description;
    /**
     * getFilename returns the still-encoded value, so callers must Base64-decode it before using
     * it as the last path part.
     */
    private String filename;
    /**
     * dateCreated is a long, so values beyond the int range fit; it is 0 when the key is absent.
     */
    private long dateCreated;
    private int likeCount;
    private int stateId;
    private int languageId;
    private int gradeId;

    public int getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFilename() {
        return filename;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getStateId() {
        return stateId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public int getGradeId() {
        return gradeId;
    }

    @Override
    public String toString() {
        return "LgcontentEntity{" +
                "contentId=" + contentId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", filename='" + filename + '\'' +
                ", dateCreated=" + dateCreated +
                ", likeCount=" + likeCount +
                ", stateId=" + stateId +
                ", languageId=" + languageId +
                ", gradeId=" + gradeId +
                '}';
    }
}
