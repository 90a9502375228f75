/*
 * A read-only subject record filled from JSON. It has ids placing it in a state, language and
 * grade, display text, two image links and four question counts. The field names are the keys
 * written when subjects are stored, so renaming a field makes records stored earlier load that
 * field at its default (0 or null).
 */
package com.lg.aiims.pojos.response.general;

/**
 * One subject of a grade. The grade screen stores a grade's subjects as JSON (preference
 * "LgSubjectEntities") and the subject screens read them back, so the keys below must survive that
 * round trip.
 */
public class LgsubjectEntity {
    private int subjectId;
    private int stateId;
    private int languageId;
    private int gradeId;
    private String title;
    private String description;
    /**
     * imageUrl and iconUrl are separate links, and either one is null if the JSON lacks it.
     */
    private String imageUrl;
    private String iconUrl;
    /**
     * questionCount sits beside the quiz, test and practice counts, and nothing here checks that
     * it equals their sum: 10, 20 and 30 need not give a total of 60.
     */
    private int questionCount;
    private int quizQuestionCount;
    private int testQuestionCount;
    private int practiceQuestionCount;

    public int getSubjectId() {
        return subjectId;
    }

    public int getStateId() {
        return stateId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public int getGradeId() {
        return gradeId;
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

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order and quotes only the four string fields.
        return "LgsubjectEntity{" +
                "subjectId=" + subjectId +
                ", stateId=" + stateId +
                ", languageId=" + languageId +
                ", gradeId=" + gradeId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", questionCount=" + questionCount +
                ", quizQuestionCount=" + quizQuestionCount +
                ", testQuestionCount=" + testQuestionCount +
                ", practiceQuestionCount=" + practiceQuestionCount +
                '}';
    }
}
