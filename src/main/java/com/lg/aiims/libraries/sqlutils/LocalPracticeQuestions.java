package com.lg.aiims.libraries.sqlutils;

/**
 * One row of the local practice-question cache kept by DatabaseHandler: the chapter, the question
 * index reached and the practice question response as JSON.
 */
public class LocalPracticeQuestions {

    private int id;
    private int chapterId;
    /**
     * The question index reached in this chapter, stored beside the cached response it refers to.
     */
    private int questionIndex;
    /**
     * Stored as a JSON string; callers serialise it before storing and parse it after reading.
     */
    private String practiceQuestionResponse;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getPracticeQuestionResponse() {
        return practiceQuestionResponse;
    }

    public void setPracticeQuestionResponse(String practiceQuestionResponse) {
        this.practiceQuestionResponse = practiceQuestionResponse;
    }
}
