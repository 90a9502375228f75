/*
 * Encodes the quiz flows quiz, practice, test and practice for a new user as codes 1 to 4.
 */
package com.lg.aiims.libraries.tools.statusenums;

public enum  QuizFlow {
    quiz(1),
    practice(2),
    test(3),practice_new_user(4);

    private int quizFlowType;

    QuizFlow(int quizFlowType) {
        this.quizFlowType = quizFlowType;
    }

    public int getCode() {
        return quizFlowType;
    }

}
