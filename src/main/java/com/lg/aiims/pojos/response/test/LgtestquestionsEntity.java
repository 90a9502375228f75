/*
 * Holds one test question as a mutable bean. It carries the question's ids and type, the question
 * and its optional direction, the reasoning parts, a hint, the explanation, the answer, five text
 * choices A to E each paired with an image URL, and a set of exam-type marks. Unlike the read-only
 * response classes nearby, most fields have setters, so code can fill an instance field by field.
 * All fields start at 0 or null, and nothing here validates them or links one to another.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.quiz.LgquestiontypeEntity;

import java.util.Set;

/**
 * One test question with its choices, answer, explanation and marks per exam type. Text fields may
 * hold HTML; the *Image/*ImageUrl fields hold image URLs. The Firebase test screen builds these
 * from the Firebase question data.
 */
public class LgtestquestionsEntity {
    /**
     * A plain int with no uniqueness check. Two instances with the same questionId are still not
     * equal, because equals and hashCode are not overridden.
     */
    private int questionId;
    /**
     * The type id and lgquestiontypeEntity are stored separately. For example,
     * setQuestionTypeId(2) leaves lgquestiontypeEntity untouched, so a caller that changes the
     * type must update both or pick one to read.
     */
    private int questionTypeId;
    private LgquestiontypeEntity lgquestiontypeEntity;
    /**
     * No setter escapes, trims or checks its value, so HTML markup passes through unchanged to
     * whatever displays it.
     */
    private String question;
    private String questionImageUrl;
    private String direction;
    private String directionImage;
    /**
     * Statement, assumption, conclusion and course of action are independent Strings; a question
     * that uses none of them leaves them null.
     */
    private String statement;
    private String assumption;
    private String conclusion;
    private String courseOfAction;
    private String hint;
    private String explanation;
    private String explanationImage;
    /**
     * The answer and its image URL are separate, and either, both or neither may be set. Nothing
     * here checks that the answer matches one of the choices.
     */
    private String answer;
    private String answerImageUrl;
    /**
     * Each choice is a text plus image URL pair, from A through E. A question with only four
     * choices leaves choiceE and choiceEImageUrl null, so display code must treat null pairs as
     * absent rather than assume five.
     */
    private String choiceA;
    private String choiceAImageUrl;
    private String choiceB;
    private String choiceBImageUrl;
    private String choiceC;
    private String choiceCImageUrl;
    private String choiceD;
    private String choiceDImageUrl;
    private String choiceE;
    private String choiceEImageUrl;
    /**
     * The setter stores the caller's Set reference and the getter returns that same reference, so
     * adding to the set later changes this question's marks; the field may also be null.
     */
    private Set<LgtestquestionsexammarksEntity> lgtestquestionsexammarksEntities;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public LgquestiontypeEntity getLgquestiontypeEntity() {
        return lgquestiontypeEntity;
    }

    public void setLgquestiontypeEntity(LgquestiontypeEntity lgquestiontypeEntity) {
        this.lgquestiontypeEntity = lgquestiontypeEntity;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionImageUrl() {
        return questionImageUrl;
    }

    public void setQuestionImageUrl(String questionImageUrl) {
        this.questionImageUrl = questionImageUrl;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDirectionImage() {
        return directionImage;
    }

    public void setDirectionImage(String directionImage) {
        this.directionImage = directionImage;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public void setAssumption(String assumption) {
        this.assumption = assumption;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setCourseOfAction(String courseOfAction) {
        this.courseOfAction = courseOfAction;
    }

    public String getHint() {
        return hint;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getExplanationImage() {
        return explanationImage;
    }

    public void setExplanationImage(String explanationImage) {
        this.explanationImage = explanationImage;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerImageUrl() {
        return answerImageUrl;
    }

    public void setAnswerImageUrl(String answerImageUrl) {
        this.answerImageUrl = answerImageUrl;
    }

    public String getChoiceA() {
        return choiceA;
    }

    public void setChoiceA(String choiceA) {
        this.choiceA = choiceA;
    }

    public String getChoiceAImageUrl() {
        return choiceAImageUrl;
    }

    public void setChoiceAImageUrl(String choiceAImageUrl) {
        this.choiceAImageUrl = choiceAImageUrl;
    }

    public String getChoiceB() {
        return choiceB;
    }

    public void setChoiceB(String choiceB) {
        this.choiceB = choiceB;
    }

    public String getChoiceBImageUrl() {
        return choiceBImageUrl;
    }

    public void setChoiceBImageUrl(String choiceBImageUrl) {
        this.choiceBImageUrl = choiceBImageUrl;
    }

    public String getChoiceC() {
        return choiceC;
    }

    public void setChoiceC(String choiceC) {
        this.choiceC = choiceC;
    }

    public String getChoiceCImageUrl() {
        return choiceCImageUrl;
    }

    public void setChoiceCImageUrl(String choiceCImageUrl) {
        this.choiceCImageUrl = choiceCImageUrl;
    }

    public String getChoiceD() {
        return choiceD;
    }

    public void setChoiceD(String choiceD) {
        this.choiceD = choiceD;
    }

    public String getChoiceDImageUrl() {
        return choiceDImageUrl;
    }

    public void setChoiceDImageUrl(String choiceDImageUrl) {
        this.choiceDImageUrl = choiceDImageUrl;
    }

    public String getChoiceE() {
        return choiceE;
    }

    public void setChoiceE(String choiceE) {
        this.choiceE = choiceE;
    }

    public String getChoiceEImageUrl() {
        return choiceEImageUrl;
    }

    public void setChoiceEImageUrl(String choiceEImageUrl) {
        this.choiceEImageUrl = choiceEImageUrl;
    }

    public Set<LgtestquestionsexammarksEntity> getLgtestquestionsexammarksEntities() {
        return lgtestquestionsexammarksEntities;
    }

    public void setLgtestquestionsexammarksEntities(Set<LgtestquestionsexammarksEntity> lgtestquestionsexammarksEntities) {
        this.lgtestquestionsexammarksEntities = lgtestquestionsexammarksEntities;
    }

    /**
     * Includes every field, with the HTML text and the whole marks set, so the result can be long;
     * the order of the set's elements follows the Set implementation passed in.
     */
    @Override
    public String toString() {
        return "LgtestquestionsEntity{" +
                "questionId=" + questionId +
                ", questionTypeId=" + questionTypeId +
                ", lgquestiontypeEntity=" + lgquestiontypeEntity +
                ", question='" + question + '\'' +
                ", questionImageUrl='" + questionImageUrl + '\'' +
                ", direction='" + direction + '\'' +
                ", directionImage='" + directionImage + '\'' +
                ", statement='" + statement + '\'' +
                ", assumption='" + assumption + '\'' +
                ", conclusion='" + conclusion + '\'' +
                ", courseOfAction='" + courseOfAction + '\'' +
                ", hint='" + hint + '\'' +
                ", explanation='" + explanation + '\'' +
                ", explanationImage='" + explanationImage + '\'' +
                ", answer='" + answer + '\'' +
                ", answerImageUrl='" + answerImageUrl + '\'' +
                ", choiceA='" + choiceA + '\'' +
                ", choiceAImageUrl='" + choiceAImageUrl + '\'' +
                ", choiceB='" + choiceB + '\'' +
                ", choiceBImageUrl='" + choiceBImageUrl + '\'' +
                ", choiceC='" + choiceC + '\'' +
                ", choiceCImageUrl='" + choiceCImageUrl + '\'' +
                ", choiceD='" + choiceD + '\'' +
                ", choiceDImageUrl='" + choiceDImageUrl + '\'' +
                ", choiceE='" + choiceE + '\'' +
                ", choiceEImageUrl='" + choiceEImageUrl + '\'' +
                ", lgtestquestionsexammarksEntities=" + lgtestquestionsexammarksEntities +
                '}';
    }
}
