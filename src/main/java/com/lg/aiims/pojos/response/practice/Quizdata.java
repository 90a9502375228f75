/*
 * Carries one question's saved state for one user, keyed by questionId and userId. The flags are
 * ints rather than booleans, so a check must compare them to 1; a flag that was never filled reads
 * as 0.
 */
package com.lg.aiims.pojos.response.practice;

/**
 * The user's saved progress on one practice question: visited/answered/bookMarked flags
 * (0 or 1), the chosen answer and its score.
 */
public class Quizdata {
    private int questionId;
    private int userId;
    private int visited;
    private int answered;
    private int bookMarked;
    /**
     * May be null when nothing was stored, so check it before comparing.
     */
    private String userAnswer;
    private int score;

    public int getQuestionId() {
        return questionId;
    }

    public int getUserId() {
        return userId;
    }

    public int getVisited() {
        return visited;
    }

    public int getAnswered() {
        return answered;
    }

    public int getBookMarked() {
        return bookMarked;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public int getScore() {
        return score;
    }

    @Override
    public String toString() {
        return "Quizdata{" +
                "questionId=" + questionId +
                ", userId=" + userId +
                ", visited=" + visited +
                ", answered=" + answered +
                ", bookMarked=" + bookMarked +
                ", userAnswer='" + userAnswer + '\'' +
                ", score=" + score +
                '}';
    }
}
