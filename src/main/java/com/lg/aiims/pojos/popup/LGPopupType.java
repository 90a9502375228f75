/*
 * The value type of Popup's type field; each constant stores a string equal to its own name, and
 * fromString resolves a name to its constant.
 */
package com.lg.aiims.pojos.popup;

public enum LGPopupType {
    CHAPTER_LOCKED("CHAPTER_LOCKED"),
    REWARD_LEVELUP("REWARD_LEVELUP"),
    REWARD_CREDIT("REWARD_CREDIT"),
    CHAPTER_COMPLETED("CHAPTER_COMPLETED"),
    CORRECT_ANSWER("CORRECT_ANSWER"),
    FULL_SCORE("FULL_SCORE"),
    REWARD_REFER("REWARD_REFER"),
    CHAPTER_LOCKED_INSUFFICIENT_CREDIT("CHAPTER_LOCKED_INSUFFICIENT_CREDIT"),
    DAILY_LG_WORKOUT_COMPLETE("DAILY_LG_WORKOUT_COMPLETE"),
    APP_UPGRADE("APP_UPGRADE"),
    CIRCLE_CLOSE("CIRCLE_CLOSE"),
    NEW_USER_SIGNUP("NEW_USER_SIGNUP"),
    UPGRADE_SUBSCRIPTION("UPGRADE_SUBSCRIPTION"),
    ASSIGNMENT_PDF_CREATED("ASSIGNMENT_PDF_CREATED"),
    GURU_REQUEST_EXISTS("GURU_REQUEST_EXISTS"),
    SIGNIN("SIGNIN"),
    GURU_REQUEST_SUCCESS("GURU_REQUEST_SUCCESS"),
    SUBSCRIPTION_UPGRADED("SUBSCRIPTION_UPGRADED"),
    REDEEM_CREDIT("REDEEM_CREDIT"),
    DAILY_APP_BONUS("DAILY_APP_BONUS"),
    PILOT_PDF_CREATED("PILOT_PDF_CREATED"),
    QUESTION_MAIL_SEND("QUESTION_MAIL_SEND");

    private String popupType;

    /**
     * Every constant passes its exact name, so popupType always matches name().
     */
    LGPopupType(String chapterLockedInsufficientCredit) {

        popupType = chapterLockedInsufficientCredit;
    }

    /**
     * Uses valueOf, so matching is exact and case-sensitive against the constant names; an unknown
     * string throws IllegalArgumentException and null throws NullPointerException.
     */
    static LGPopupType fromString(String type)
    {
        LGPopupType popupType = valueOf(type);
        return popupType;
    }
}
