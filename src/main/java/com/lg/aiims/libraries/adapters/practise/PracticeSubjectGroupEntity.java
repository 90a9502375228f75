/*
 * Holds one subject's details as public fields: text, icon and image URLs, language, state and
 * grade ids, content counts, answer counts and scores, with its chapters as SubjectGroupItemEntity
 * items. The constructor starts the chapter list empty, so items can be added to a new entity at
 * once.
 */
package com.lg.aiims.libraries.adapters.practise;

import java.util.ArrayList;
import java.util.List;

public class PracticeSubjectGroupEntity {

    public String iconUrl;
    public String imageUrl;
    public int languageId;
    public int stateId;
    public int gradeId;
    public int testQuestionCount;
    public int quizQuestionCount;
    public int chapterCount;
    public String title;
    public String description;
    public int videoCount;
    public int quizCount;
    public int subjectId;
    public int studyGuideCount;
    public int questionCount;
    public int audioCount;
    public int practiceQuestionCount;
    public int qnCorrectlyAnsweredCount;
    public int qnWronglyAnsweredCount;
    public int qnDisplayCount;
    public int bbQuestionCount;
    public int bestScore;
    public int lowScore;
    public int totalScore;
    public List<SubjectGroupItemEntity> subjectGroupItemEntities;

    public PracticeSubjectGroupEntity() {
        this.subjectGroupItemEntities = new ArrayList<SubjectGroupItemEntity>();
    }

    /**
     * This is a non-static inner class, so each item must be created through an enclosing
     * PracticeSubjectGroupEntity instance, as outer.new SubjectGroupItemEntity().
     */
    public class SubjectGroupItemEntity {

        public String title;
        public int subjectId;
        public int chapterId;
        public int orderId;
        public int testQuestionCount;
        public int quizQuestionCount;
        public String description;
        public int questionCount;
        public int practiceQuestionCount;
        public int qnCorrectlyAnsweredCount;
        public int qnWronglyAnsweredCount;
        public int qnDisplayCount;

    }
}
