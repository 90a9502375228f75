/*
 * Groups the data for one practice quiz: a list of question entities, a list of question ids as
 * strings, and one LgpracticequizEntity. Each accessor stores or returns the given reference
 * unchanged, so the lists are shared with callers, and nothing makes the ids match the entities.
 */
package com.lg.aiims.pojos.response.practice;

import java.util.ArrayList;

public class PracticeData {
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList or a
     * subclass; other List types will not compile against it.
     */
    private ArrayList<PracticeQuizQuestionEntity> practiceQuizQuestionEntities;
/**
 * The ids are strings and are not derived from practiceQuizQuestionEntities, so the two lists can
 * differ in length or content.
 */
private ArrayList<String> questionIds;
    /**
     * The quiz entity is null until set; toString then prints null for it.
     */
    private LgpracticequizEntity lgpracticequizEntity;



    public ArrayList<PracticeQuizQuestionEntity> getPracticeQuizQuestionEntities() {
        return practiceQuizQuestionEntities;
    }

    public void setPracticeQuizQuestionEntities(ArrayList<PracticeQuizQuestionEntity> practiceQuizQuestionEntities) {
        this.practiceQuizQuestionEntities = practiceQuizQuestionEntities;
    }

    public ArrayList<String> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(ArrayList<String> questionIds) {
        this.questionIds = questionIds;
    }

    public LgpracticequizEntity getLgpracticequizEntity() {
        return lgpracticequizEntity;
    }

    public void setLgpracticequizEntity(LgpracticequizEntity lgpracticequizEntity) {
        this.lgpracticequizEntity = lgpracticequizEntity;
    }

    @Override
    public String toString() {
        return "PracticeData{" +
                "practiceQuizQuestionEntities=" + practiceQuizQuestionEntities +
                ", questionIds=" + questionIds +
                ", lgpracticequizEntity=" + lgpracticequizEntity +
                '}';
    }
}
