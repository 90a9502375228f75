package com.lg.aiims.libraries.tools;

/**
 * Study-guide content kinds. The codes are the type ids sent in content requests and the
 * "EcontentNavigationStatus" values ContentListActivity switches on (1 article, 2 video, 3 audio).
 */
public enum ContentType {

    /**
     * These codes travel in requests and navigation extras, so they must not be renumbered.
     */
    LG_ARTICLE(1), LG_VIDEO(2), LG_AUDIO(3);

    private final int code;

    ContentType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
