/*
 * Seven categories, the value type of Popup's category field.
 */
package com.lg.aiims.pojos.popup;

public enum LGPopupCategory {
    ERROR,
    WARNING,
    INFORMATION,
    REWARD,
    ACTIONABLE,
    REDIRECT,
    NOACTION
}
