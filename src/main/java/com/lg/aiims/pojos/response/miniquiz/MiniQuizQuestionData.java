/*
 * Holds one quiz question together with per-attempt values such as userAnswer, visited, answered
 * and score, as a mutable set of values that other code fills through setters and reads through
 * getters. No method computes, validates or cross-checks anything: each setter stores its argument
 * as given and each getter returns the stored value, so every rule about content lives in the
 * callers. Numeric ids sit beside nested objects for grade, subject, chapter, language, state,
 * question type and status, and nothing keeps each pair in step. toString is the only method that
 * reads all fields at once, and it prints them in declaration order.
 */
package com.lg.aiims.pojos.response.miniquiz;

import com.lg.aiims.pojos.response.common.LgchapteronlyEntity;
import com.lg.aiims.pojos.response.common.LggradeonlyEntity;
import com.lg.aiims.pojos.response.common.LglanguageonlyEntity;
import com.lg.aiims.pojos.response.common.LgstatesonlyEntity;
import com.lg.aiims.pojos.response.common.LgsubjectonlyEntity;
import com.lg.aiims.pojos.response.quiz.LgquestionstatusEntity;
import com.lg.aiims.pojos.response.quiz.LgquestiontypeEntity;

import java.util.Arrays;

/**
 * Declares no constructor, so only the implicit no-argument one exists; a new instance starts with
 * every int and long at 0 and every String, array and entity reference at null until a setter
 * runs.
 */
public class MiniQuizQuestionData {


    /**
     * Plain int with no link to any other MiniQuizQuestionData object; 0 is the default, so a
     * reader cannot tell "never set" from an explicit 0.
     */
    private int parentQuestionId;
    /**
     * Kept as a raw long; this class applies no unit or time-zone conversion, and toString prints
     * the number as is.
     */
    private long dateModified;

    /**
     * Stored separately from lggradeonlyEntity; setting one never updates the other, so code that
     * changes the grade must set both if it later reads both. The same holds for subjectId,
     * chapterId, languageId and stateId and their matching entity fields.
     */
    private int gradeId;
    private int questionId;

    private String answerImageUrl;
    private String deSource;

    /**
     * Status object kept beside the int statusId; toString prints it through the object's own
     * toString, so the text shown for it depends on that class.
     */
    private LgquestionstatusEntity lgquestionstatusEntity;
    private String direction;

    private LgsubjectonlyEntity lgsubjectonlyEntity;
    private LgquestiontypeEntity lgquestiontypeEntity;

    /**
     * Stored as an int rather than a boolean, so any value passes through unchanged, not just 0 or
     * 1.
     */
    private int usedInTest;
    /**
     * Each choice A to E has a text field and a matching image URL field; the two are independent,
     * so either, both or neither may be null.
     */
    private String choiceAImageUrl;

    private int statusId;
    private String choiceE;

    /**
     * Int form of the question type; lgquestiontypeEntity is the object form, and the two are set
     * through separate setters.
     */
    private int questionTypeId;
    private int questionGCMStatus;

    private String choiceC;
    private String choiceEImageUrl;

    private String choiceD;
    private String choiceA;

    private String choiceBImageUrl;
    private String choiceB;

    private String hintImage;
    private String question;

    private LgchapteronlyEntity lgchapteronlyEntity;
    private LggradeonlyEntity lggradeonlyEntity;
    private LglanguageonlyEntity lglanguageonlyEntity;

    private String questionImageUrl;
    private String explanation;

    /**
     * Both answer and userAnswer are free Strings; nothing in this class compares them, so whether
     * they match and what score follows is decided by other code.
     */
    private String answer;
    private String userAnswer;
    private String hint;
    private String choiceDImageUrl;

    private int languageId;
    /**
     * Despite the Entities suffix this is a String array. The setter keeps the caller's array
     * reference and the getter returns that same array, so writing into an element through either
     * side changes what this object holds and what toString prints.
     */
    private String[] lgtestquestionsexammarksEntities;
    /**
     * An int count, while the correct and wrong counts below are Strings; summing or comparing
     * them needs Integer.parseInt or similar on the two String fields first, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private int qnDisplayCount;

    private String statement;
    private String directionImage;

    private int chapterId;
    /**
     * Kept as a String, so "3" and " 3" stay different values and no range or format check
     * applies.
     */
    private String qnCorrectlyAnsweredCount;

    private LgstatesonlyEntity lgstatesonlyEntity;
    private int stateId;
    private int subjectId;

    private String assumption;
    private String qnWronglyAnsweredCount;

    /**
     * Same raw-long handling as dateModified; nothing here requires dateCreated to be earlier than
     * dateModified.
     */
    private long dateCreated;
    private String conclusion;

    private String explanationImage;
    private String choiceCImageUrl;

    private String courseOfAction;


    /**
     * visited, answered and score are plain ints defaulting to 0 with no derived value; none is
     * recomputed when userAnswer or answer changes.
     */
    private int visited;
    private int answered;

    /**
     * Stored as given; negative values pass through, since no setter in this class checks a range.
     */
    private int score;

    public int getParentQuestionId() {
        return parentQuestionId;
    }

    public void setParentQuestionId(int parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getAnswerImageUrl() {
        return answerImageUrl;
    }

    public void setAnswerImageUrl(String answerImageUrl) {
        this.answerImageUrl = answerImageUrl;
    }

    public String getDeSource() {
        return deSource;
    }

    public void setDeSource(String deSource) {
        this.deSource = deSource;
    }

    /**
     * Returns the stored reference itself, so callers share the nested object with this instance.
     */
    public LgquestionstatusEntity getLgquestionstatusEntity() {
        return lgquestionstatusEntity;
    }

    public void setLgquestionstatusEntity(LgquestionstatusEntity lgquestionstatusEntity) {
        this.lgquestionstatusEntity = lgquestionstatusEntity;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public LgsubjectonlyEntity getLgsubjectonlyEntity() {
        return lgsubjectonlyEntity;
    }

    public void setLgsubjectonlyEntity(LgsubjectonlyEntity lgsubjectonlyEntity) {
        this.lgsubjectonlyEntity = lgsubjectonlyEntity;
    }

    public LgquestiontypeEntity getLgquestiontypeEntity() {
        return lgquestiontypeEntity;
    }

    public void setLgquestiontypeEntity(LgquestiontypeEntity lgquestiontypeEntity) {
        this.lgquestiontypeEntity = lgquestiontypeEntity;
    }

    public int getUsedInTest() {
        return usedInTest;
    }

    public void setUsedInTest(int usedInTest) {
        this.usedInTest = usedInTest;
    }

    public String getChoiceAImageUrl() {
        return choiceAImageUrl;
    }

    public void setChoiceAImageUrl(String choiceAImageUrl) {
        this.choiceAImageUrl = choiceAImageUrl;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getChoiceE() {
        return choiceE;
    }

    public void setChoiceE(String choiceE) {
        this.choiceE = choiceE;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public int getQuestionGCMStatus() {
        return questionGCMStatus;
    }

    public void setQuestionGCMStatus(int questionGCMStatus) {
        this.questionGCMStatus = questionGCMStatus;
    }

    public String getChoiceC() {
        return choiceC;
    }

    public void setChoiceC(String choiceC) {
        this.choiceC = choiceC;
    }

    public String getChoiceEImageUrl() {
        return choiceEImageUrl;
    }

    public void setChoiceEImageUrl(String choiceEImageUrl) {
        this.choiceEImageUrl = choiceEImageUrl;
    }

    public String getChoiceD() {
        return choiceD;
    }

    public void setChoiceD(String choiceD) {
        this.choiceD = choiceD;
    }

    public String getChoiceA() {
        return choiceA;
    }

    public void setChoiceA(String choiceA) {
        this.choiceA = choiceA;
    }

    public String getChoiceBImageUrl() {
        return choiceBImageUrl;
    }

    public void setChoiceBImageUrl(String choiceBImageUrl) {
        this.choiceBImageUrl = choiceBImageUrl;
    }

    public String getChoiceB() {
        return choiceB;
    }

    public void setChoiceB(String choiceB) {
        this.choiceB = choiceB;
    }

    public String getHintImage() {
        return hintImage;
    }

    public void setHintImage(String hintImage) {
        this.hintImage = hintImage;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public LgchapteronlyEntity getLgchapteronlyEntity() {
        return lgchapteronlyEntity;
    }

    public void setLgchapteronlyEntity(LgchapteronlyEntity lgchapteronlyEntity) {
        this.lgchapteronlyEntity = lgchapteronlyEntity;
    }

    public LggradeonlyEntity getLggradeonlyEntity() {
        return lggradeonlyEntity;
    }

    public void setLggradeonlyEntity(LggradeonlyEntity lggradeonlyEntity) {
        this.lggradeonlyEntity = lggradeonlyEntity;
    }

    public LglanguageonlyEntity getLglanguageonlyEntity() {
        return lglanguageonlyEntity;
    }

    public void setLglanguageonlyEntity(LglanguageonlyEntity lglanguageonlyEntity) {
        this.lglanguageonlyEntity = lglanguageonlyEntity;
    }

    public String getQuestionImageUrl() {
        return questionImageUrl;
    }

    public void setQuestionImageUrl(String questionImageUrl) {
        this.questionImageUrl = questionImageUrl;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Returns exactly what setUserAnswer last stored, or null if it has not been called on this
     * instance.
     */
    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getChoiceDImageUrl() {
        return choiceDImageUrl;
    }

    public void setChoiceDImageUrl(String choiceDImageUrl) {
        this.choiceDImageUrl = choiceDImageUrl;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    /**
     * Hands back the internal array, not a copy; a null result means the setter was never called
     * or was given null.
     */
    public String[] getLgtestquestionsexammarksEntities() {
        return lgtestquestionsexammarksEntities;
    }

    public void setLgtestquestionsexammarksEntities(String[] lgtestquestionsexammarksEntities) {
        this.lgtestquestionsexammarksEntities = lgtestquestionsexammarksEntities;
    }

    public int getQnDisplayCount() {
        return qnDisplayCount;
    }

    public void setQnDisplayCount(int qnDisplayCount) {
        this.qnDisplayCount = qnDisplayCount;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public String getDirectionImage() {
        return directionImage;
    }

    public void setDirectionImage(String directionImage) {
        this.directionImage = directionImage;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Returns the String form; a caller wanting a number parses it and must handle null.
     */
    public String getQnCorrectlyAnsweredCount() {
        return qnCorrectlyAnsweredCount;
    }

    public void setQnCorrectlyAnsweredCount(String qnCorrectlyAnsweredCount) {
        this.qnCorrectlyAnsweredCount = qnCorrectlyAnsweredCount;
    }

    public LgstatesonlyEntity getLgstatesonlyEntity() {
        return lgstatesonlyEntity;
    }

    public void setLgstatesonlyEntity(LgstatesonlyEntity lgstatesonlyEntity) {
        this.lgstatesonlyEntity = lgstatesonlyEntity;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getAssumption() {
        return assumption;
    }

    public void setAssumption(String assumption) {
        this.assumption = assumption;
    }

    public String getQnWronglyAnsweredCount() {
        return qnWronglyAnsweredCount;
    }

    public void setQnWronglyAnsweredCount(String qnWronglyAnsweredCount) {
        this.qnWronglyAnsweredCount = qnWronglyAnsweredCount;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public String getExplanationImage() {
        return explanationImage;
    }

    public void setExplanationImage(String explanationImage) {
        this.explanationImage = explanationImage;
    }

    public String getChoiceCImageUrl() {
        return choiceCImageUrl;
    }

    public void setChoiceCImageUrl(String choiceCImageUrl) {
        this.choiceCImageUrl = choiceCImageUrl;
    }

    public String getCourseOfAction() {
        return courseOfAction;
    }

    public void setCourseOfAction(String courseOfAction) {
        this.courseOfAction = courseOfAction;
    }

    public int getVisited() {
        return visited;
    }

    /**
     * Accepts any int; callers that treat this as a flag decide what a non-zero value means.
     */
    public void setVisited(int visited) {
        this.visited = visited;
    }

    public int getAnswered() {
        return answered;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Builds one line holding every field in declaration order; null fields do not make it throw,
     * because string concatenation turns a null reference into the text null.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as question='null'
        // while an empty one prints as question=''. Int, long and entity fields print unquoted.
        // The array goes through Arrays.toString, so {"a","b"} prints as [a, b] and a null array
        // prints as null.
        return "MiniQuizQuestionData{" +
                "parentQuestionId=" + parentQuestionId +
                ", dateModified=" + dateModified +
                ", gradeId=" + gradeId +
                ", questionId=" + questionId +
                ", answerImageUrl='" + answerImageUrl + '\'' +
                ", deSource='" + deSource + '\'' +
                ", lgquestionstatusEntity=" + lgquestionstatusEntity +
                ", direction='" + direction + '\'' +
                ", lgsubjectonlyEntity=" + lgsubjectonlyEntity +
                ", lgquestiontypeEntity=" + lgquestiontypeEntity +
                ", usedInTest=" + usedInTest +
                ", choiceAImageUrl='" + choiceAImageUrl + '\'' +
                ", statusId=" + statusId +
                ", choiceE='" + choiceE + '\'' +
                ", questionTypeId=" + questionTypeId +
                ", questionGCMStatus=" + questionGCMStatus +
                ", choiceC='" + choiceC + '\'' +
                ", choiceEImageUrl='" + choiceEImageUrl + '\'' +
                ", choiceD='" + choiceD + '\'' +
                ", choiceA='" + choiceA + '\'' +
                ", choiceBImageUrl='" + choiceBImageUrl + '\'' +
                ", choiceB='" + choiceB + '\'' +
                ", hintImage='" + hintImage + '\'' +
                ", question='" + question + '\'' +
                ", lgchapteronlyEntity=" + lgchapteronlyEntity +
                ", lggradeonlyEntity=" + lggradeonlyEntity +
                ", lglanguageonlyEntity=" + lglanguageonlyEntity +
                ", questionImageUrl='" + questionImageUrl + '\'' +
                ", explanation='" + explanation + '\'' +
                ", answer='" + answer + '\'' +
                ", userAnswer='" + userAnswer + '\'' +
                ", hint='" + hint + '\'' +
                ", choiceDImageUrl='" + choiceDImageUrl + '\'' +
                ", languageId=" + languageId +
                ", lgtestquestionsexammarksEntities=" + Arrays.toString(lgtestquestionsexammarksEntities) +
                ", qnDisplayCount=" + qnDisplayCount +
                ", statement='" + statement + '\'' +
                ", directionImage='" + directionImage + '\'' +
                ", chapterId=" + chapterId +
                ", qnCorrectlyAnsweredCount='" + qnCorrectlyAnsweredCount + '\'' +
                ", lgstatesonlyEntity=" + lgstatesonlyEntity +
                ", stateId=" + stateId +
                ", subjectId=" + subjectId +
                ", assumption='" + assumption + '\'' +
                ", qnWronglyAnsweredCount='" + qnWronglyAnsweredCount + '\'' +
                ", dateCreated=" + dateCreated +
                ", conclusion='" + conclusion + '\'' +
                ", explanationImage='" + explanationImage + '\'' +
                ", choiceCImageUrl='" + choiceCImageUrl + '\'' +
                ", courseOfAction='" + courseOfAction + '\'' +
                ", visited=" + visited +
                ", answered=" + answered +
                ", score=" + score +
                '}';
    }
}
