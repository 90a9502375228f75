/*
 * Plain string holder for a push message's title, text, image URL, type and collapse key, filled
 * through setters.
 */
package com.lg.aiims.pojos.gcm;

/**
 * Content of one push message as shown in the notification.
 */
public class GCMMessage {

    /**
     * All five fields start null; a message built without setImgUrl returns null from getImgUrl,
     * so callers must check before loading an image.
     */
    private String title;
    private String gcmMessage;
    private String imgUrl;
    private String type;
    private String collapseKey;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGcmMessage() {
        return gcmMessage;
    }

    public void setGcmMessage(String gcmMessage) {
        this.gcmMessage = gcmMessage;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCollapseKey(String collapseKey) {
        this.collapseKey = collapseKey;
    }
}
