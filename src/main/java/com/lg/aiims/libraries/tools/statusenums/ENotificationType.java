/*
 * Maps each notification type to a fixed integer code returned by getCode.
 */
package com.lg.aiims.libraries.tools.statusenums;

/**
 * @description Notification type codes
 */

public enum ENotificationType {

    /**
     * Codes are not contiguous because 2 and 18 belong to no constant, so a code cannot be derived
     * from ordinal() or used as an array index.
     */
    LG_GENERAL(1),

    BADGE_RECEIVED(3),
    HONOR_RECEIVED(4),

    BB_QUESTION_ADDED(5),
    BB_ANSWER_ADDED(6),

    //Circle
    ADDED_IN_CIRCLE(7),
    LEFT_FROM_CIRCLE(8),
    JOINED_IN_CIRCLE(9),
    REMOVED_FROM_CIRCLE(10),

    VIDEO_ADDED(11),
    AUDIO_ADDED(12),
    ARTICLE_ADDED(13),

    SUBJECT_ADDED(14),
    GRADE_ADDED(15),

    CONTEST_ADDED(16),
    QUESTIONS_ADDED(17),
    ASSIGNMENT_PENDING_QUIZ(19),
    CIRCLE_CLOSE(20),
    CIRCLE_PENDING_QUIZ(21),
    REQUESTED_MEMBERSHIP_IN_CIRCLE(22);

    private final int code;
    ENotificationType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
