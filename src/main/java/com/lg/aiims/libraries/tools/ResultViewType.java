/*
 * Assigns result screens integer codes 1 to 6; showQuizPopup sends quiz's code (1) as
 * "ResultView".
 */
package com.lg.aiims.libraries.tools;

public enum ResultViewType
{
    quiz(1),
    quizReport(2),
    examReport(3),
    contest(4),
    circle(5),
    assignment(6);
    private int code;
    private ResultViewType(int code) { this.code = code; }
    public int getCode() { return this.code; }
}
