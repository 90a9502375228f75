/*
 * Holds a news item's title, description, link and creation time, filled from JSON with no
 * setters.
 */
package com.lg.aiims.pojos.response.news;

/**
 * One news item on the landing screen; linkUrl opens in the browser.
 */
public class LgnewsEntity {
    private String title;
    private String description;
    private String linkUrl;
    /**
     * dateCreated is a boxed Long, unlike the primitive long in other entities, so it is null when
     * the key is missing. Unboxing that null, for example in arithmetic, throws
     * NullPointerException.
     */
    private Long dateCreated;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Long getDateCreated() {
        return dateCreated;
    }

    @Override
    public String toString() {
        return "LgnewsEntity{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", dateCreated=" + dateCreated +
                '}';
    }
}
