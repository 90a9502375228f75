/*
 * Holds one practice subject as read-only data: ids that place it by state, language and grade,
 * display text and image links, per-kind question and media counts, the user's score figures and
 * its chapter list. There are no setters or constructor, so every int starts at 0 and every
 * String, and the list, at null until something fills the fields. Callers must null-check the
 * text, the URLs and the chapter list.
 */
package com.lg.aiims.pojos.response.practice;

import java.util.List;

/**
 * One practice subject with its counts, the user's scores and its chapters.
 */
public class LgpracticesubjectEntity {
    /**
     * These four ids are plain ints, so an id absent from the input reads as 0 rather than as
     * missing.
     */
    private int stateId;
    private int languageId;
    private int gradeId;
    private int subjectId;
    private String title;
    private String description;
    private String imageUrl;
    private String iconUrl;
    /**
     * The total and the three per-kind counts below are separate values taken as given; nothing
     * here checks that the kinds add up to the total.
     */
    private int questionCount;
    private int quizQuestionCount;
    private int testQuestionCount;
    private int practiceQuestionCount;
    private int quizCount;
    /**
     * The three score figures are stored as given; no code here derives one from another or orders
     * them.
     */
    private int totalScore;
    private int bestScore;
    private int lowScore;
    private int audioCount;
    private int videoCount;
    private int bbQuestionCount;
    private int studyGuideCount;
    /**
     * These three are independent counters. For example, 10 shown with 6 correct and 3 wrong
     * leaves 1 that is neither, and no code here computes that difference.
     */
    private int qnDisplayCount;
    private int qnCorrectlyAnsweredCount;
    private int qnWronglyAnsweredCount;
    /**
     * May be null or empty; the getter returns this same list reference, so changes made through
     * it affect this object.
     */
    private List<LgpracticechapterEntity> lgpracticechapterEntities;

    public int getStateId() {
        return stateId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getQuizQuestionCount() {
        return quizQuestionCount;
    }

    public int getTestQuestionCount() {
        return testQuestionCount;
    }

    public int getPracticeQuestionCount() {
        return practiceQuestionCount;
    }

    public int getQuizCount() {
        return quizCount;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getBestScore() {
        return bestScore;
    }

    public int getLowScore() {
        return lowScore;
    }

    public int getAudioCount() {
        return audioCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getBbQuestionCount() {
        return bbQuestionCount;
    }

    public int getStudyGuideCount() {
        return studyGuideCount;
    }

    public int getQnDisplayCount() {
        return qnDisplayCount;
    }

    public int getQnCorrectlyAnsweredCount() {
        return qnCorrectlyAnsweredCount;
    }

    public int getQnWronglyAnsweredCount() {
        return qnWronglyAnsweredCount;
    }

    public List<LgpracticechapterEntity> getLgpracticechapterEntities() {
        return lgpracticechapterEntities;
    }

    /**
     * Prints every field, including each chapter through that chapter's own toString, so the
     * output grows with the number of chapters.
     */
    @Override
    public String toString() {
        return "LgpracticesubjectEntity{" +
                "stateId=" + stateId +
                ", languageId=" + languageId +
                ", gradeId=" + gradeId +
                ", subjectId=" + subjectId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", questionCount=" + questionCount +
                ", quizQuestionCount=" + quizQuestionCount +
                ", testQuestionCount=" + testQuestionCount +
                ", practiceQuestionCount=" + practiceQuestionCount +
                ", quizCount=" + quizCount +
                ", totalScore=" + totalScore +
                ", bestScore=" + bestScore +
                ", lowScore=" + lowScore +
                ", audioCount=" + audioCount +
                ", videoCount=" + videoCount +
                ", bbQuestionCount=" + bbQuestionCount +
                ", studyGuideCount=" + studyGuideCount +
                ", qnDisplayCount=" + qnDisplayCount +
                ", qnCorrectlyAnsweredCount=" + qnCorrectlyAnsweredCount +
                ", qnWronglyAnsweredCount=" + qnWronglyAnsweredCount +
                ", lgpracticechapterEntities=" + lgpracticechapterEntities +
                '}';
    }
}
