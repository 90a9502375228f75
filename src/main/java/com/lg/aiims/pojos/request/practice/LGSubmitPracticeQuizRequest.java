/*
 * Bundles six ids with the current question index and a list of per-question entries, for saving
 * practice progress on a chapter. Only setters exist, so unset ints stay 0 and the list stays
 * null.
 */
package com.lg.aiims.pojos.request.practice;

import java.util.List;

/**
 * Progress on practice questions of one chapter.
 */
public class LGSubmitPracticeQuizRequest {

    private int stateId;
    private int languageId;
    private int gradeId;
    private int subjectId;
    private int chapterId;
    private int userId;
    /**
     * Nothing ties questionIndex to the size of the list; any int, including a negative one, is
     * stored.
     */
    private int questionIndex;
    private List<LGSubmitPracticeQuestion> lgSubmitPracticeQuestionList;

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    /**
     * The list reference is kept, not copied, so later changes the caller makes to that list show
     * up in this request.
     */
    public void setLgSubmitPracticeQuestionList(List<LGSubmitPracticeQuestion> lgSubmitPracticeQuestionList) {
        this.lgSubmitPracticeQuestionList = lgSubmitPracticeQuestionList;
    }
}
