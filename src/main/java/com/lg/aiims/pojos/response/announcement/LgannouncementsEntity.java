/*
 * Holds an announcement's title, description and link, filled from server JSON. There are no
 * setters, so the values arrive only through deserialization. Any key missing from the JSON leaves
 * its field null, and toString prints 'null' for it.
 */
package com.lg.aiims.pojos.response.announcement;

/**
 * One announcement shown on the landing screen; linkUrl opens in the browser.
 */
public class LgannouncementsEntity {
    private String title;
    private String description;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    @Override
    public String toString() {
        return "LgannouncementsEntity{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                '}';
    }
}
