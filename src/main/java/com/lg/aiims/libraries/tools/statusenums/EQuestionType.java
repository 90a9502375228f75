/*
 * Maps each question type to an integer code from 1 to 17, returned by getCode.
 */
package com.lg.aiims.libraries.tools.statusenums;

/**
 * @description Question type codes
 */

public enum EQuestionType {

    //Multiple Choice
    QUESTION_TYPE_MULTIPLE_CHOICE(1),
    /**
     * Codes 1 to 6 cover answer formats, 7 to 12 mark values and 13 to 17 syllogism variants, with
     * each group continuing the previous numbering without gaps; for example, TEN_MARKS takes 12
     * directly after FIVE_MARKS at 11.
     */
    QUESTION_TYPE_MULTIPLE_CHOICE_IMAGE(2),
    QUESTION_TYPE_MULTIPLE_CHOICE_DIRECTION(3),
    QUESTION_TYPE_FILL_IN_BLANKS(4),
    QUESTION_TYPE_TRUE_OR_FALSE(5),
    QUESTION_TYPE_MATCH_FOLLOWING(6),
    //Marks
    QUESTION_TYPE_ONE_MARK(7),
    QUESTION_TYPE_TWO_MARKS(8),
    QUESTION_TYPE_THREE_MARKS(9),
    QUESTION_TYPE_FOUR_MARKS(10),
    QUESTION_TYPE_FIVE_MARKS(11),
    QUESTION_TYPE_TEN_MARKS(12),
    //Syllogism Type
    QUESTION_TYPE_SYLLOGISM_ONE(13),
    QUESTION_TYPE_SYLLOGISM_TWO(14),
    QUESTION_TYPE_SYLLOGISM_THREE(15),
    QUESTION_TYPE_SYLLOGISM_FOUR(16),
    QUESTION_TYPE_SYLLOGISM_FIVE(17);

    private final int code;

    EQuestionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
