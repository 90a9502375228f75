/*
 * Holds one question record of the bookmarked-questions response as a mutable bean: int ids and
 * counters, two long values, text and image-URL strings for the question and its choices, a String
 * array, and seven nested objects from the common and quiz packages. There is no constructor of
 * its own, so the implicit no-argument one leaves every reference field null, every int 0 and both
 * longs 0 until the matching setter runs. Each getter hands back the stored value or reference as
 * it is, and each setter overwrites it with no checks. toString is the only method that reads all
 * fields together.
 */
package com.lg.aiims.pojos.response.practice.analytics;

import com.lg.aiims.pojos.response.common.LgchapteronlyEntity;
import com.lg.aiims.pojos.response.common.LggradeonlyEntity;
import com.lg.aiims.pojos.response.common.LglanguageonlyEntity;
import com.lg.aiims.pojos.response.common.LgstatesonlyEntity;
import com.lg.aiims.pojos.response.common.LgsubjectonlyEntity;
import com.lg.aiims.pojos.response.quiz.LgquestionstatusEntity;
import com.lg.aiims.pojos.response.quiz.LgquestiontypeEntity;

import java.util.Arrays;

/**
 * Instances sit in the array held by PracticeBookMarkedQuestionsResponse; nothing in this class
 * ties an int id to the nested object of the same topic, so gradeId and lggradeonlyEntity, for
 * example, can disagree unless the code that fills them keeps them in step.
 */
public class BMQuestionData {


    /**
     * Int fields like this one cannot hold null, so a value that was never set and an explicit 0
     * look the same to any caller reading it.
     */
    private int parentQuestionId;
    /**
     * Stored as a raw long with no unit or zone attached by this class; dateCreated is kept the
     * same way, and the two are never compared or ordered here.
     */
    private long dateModified;
    private int gradeId;
    /**
     * questionId and parentQuestionId are separate ints; the class does not link one record to
     * another through them, so any parent lookup happens outside this bean.
     */
    private int questionId;
    private String answerImageUrl;
    /**
     * Unlike the seven nested entity fields, this is a plain String array; the setter stores the
     * caller's array reference rather than a copy, so later writes into that array show through
     * this object and through toString.
     */
    private String[] lgpracticequestionfeedbackEntities;
    private String direction;
    /**
     * Setting statusId does not update this object and setting this object does not update
     * statusId; the same holds for each id and entity pair such as subjectId and
     * lgsubjectonlyEntity.
     */
    private LgquestionstatusEntity lgquestionstatusEntity;
    private LgsubjectonlyEntity lgsubjectonlyEntity;
    private LgquestiontypeEntity lgquestiontypeEntity;
    /**
     * Each of choices A to E has a text field and an image-URL field, declared in scattered order
     * rather than by letter; both stay null until set, and nothing requires a choice to have text,
     * an image or both.
     */
    private String choiceAImageUrl;
    private int statusId;
    private String choiceE;
    private int questionTypeId;
    private String choiceC;
    private String choiceD;
    private String choiceEImageUrl;
    private String choiceA;
    private String choiceBImageUrl;
    private String choiceB;
    /**
     * hintImage, explanationImage and directionImage are Strings like the ImageUrl fields but lack
     * that suffix; toString prints them under these exact names, so renaming one changes the
     * printed output.
     */
    private String hintImage;
    private String question;
    private LgchapteronlyEntity lgchapteronlyEntity;
    private LggradeonlyEntity lggradeonlyEntity;
    private LglanguageonlyEntity lglanguageonlyEntity;
    private String questionImageUrl;
    private String explanation;
    private String answer;
    private String hint;
    private String choiceDImageUrl;
    private int languageId;
    /**
     * The three counters qnDisplayCount, qnCorrectlyAnsweredCount and qnWronglyAnsweredCount are
     * independent ints; the class never sums or compares them, so a figure such as 7 correct plus
     * 3 wrong out of 10 shown is the caller's to compute.
     */
    private int qnDisplayCount;
    private String statement;
    private int chapterId;
    private int qnCorrectlyAnsweredCount;
    private LgstatesonlyEntity lgstatesonlyEntity;
    private int stateId;
    private int subjectId;
    private String assumption;
    private long dateCreated;
    private int qnWronglyAnsweredCount;
    private String conclusion;
    private String explanationImage;
    private String choiceCImageUrl;
    private String courseOfAction;
    private String directionImage;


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

    /**
     * Returns the very array the setter stored, not a copy; writing into the returned array
     * changes this object's state.
     */
    public String[] getLgpracticequestionfeedbackEntities() {
        return lgpracticequestionfeedbackEntities;
    }

    /**
     * A null argument is accepted; toString then prints this field as null through Arrays.toString
     * instead of throwing.
     */
    public void setLgpracticequestionfeedbackEntities(String[] lgpracticequestionfeedbackEntities) {
        this.lgpracticequestionfeedbackEntities = lgpracticequestionfeedbackEntities;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Returns the stored reference itself; this class makes no copy, so any change made to that
     * object is seen through this getter as well.
     */
    public LgquestionstatusEntity getLgquestionstatusEntity() {
        return lgquestionstatusEntity;
    }

    /**
     * Accepts null with no check; toString then prints lgquestionstatusEntity=null because string
     * concatenation turns a null reference into the text null.
     */
    public void setLgquestionstatusEntity(LgquestionstatusEntity lgquestionstatusEntity) {
        this.lgquestionstatusEntity = lgquestionstatusEntity;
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

    public String getChoiceC() {
        return choiceC;
    }

    public void setChoiceC(String choiceC) {
        this.choiceC = choiceC;
    }

    public String getChoiceD() {
        return choiceD;
    }

    public void setChoiceD(String choiceD) {
        this.choiceD = choiceD;
    }

    public String getChoiceEImageUrl() {
        return choiceEImageUrl;
    }

    public void setChoiceEImageUrl(String choiceEImageUrl) {
        this.choiceEImageUrl = choiceEImageUrl;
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
     * Whatever int the setter stored comes back unchanged; the class neither increments this count
     * nor bounds it.
     */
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

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getQnCorrectlyAnsweredCount() {
        return qnCorrectlyAnsweredCount;
    }

    public void setQnCorrectlyAnsweredCount(int qnCorrectlyAnsweredCount) {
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

    public long getDateCreated() {
        // Returns the raw long as stored; any conversion to a date or time is done by the caller.
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public int getQnWronglyAnsweredCount() {
        return qnWronglyAnsweredCount;
    }

    public void setQnWronglyAnsweredCount(int qnWronglyAnsweredCount) {
        this.qnWronglyAnsweredCount = qnWronglyAnsweredCount;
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

    public String getDirectionImage() {
        return directionImage;
    }

    public void setDirectionImage(String directionImage) {
        this.directionImage = directionImage;
    }

    /**
     * Because a new field is printed only if it is appended below, adding a field to the class
     * without editing this method leaves it out of logs and debug output.
     */
    @Override
    public String toString() {
        // Concatenates all 46 fields in declaration order into one line; String fields are wrapped
        // in single quotes without escaping, so a null question prints question='null' and a value
        // containing a quote prints it unchanged. Nested entities are rendered by their own
        // toString, or as null, and the feedback array goes through Arrays.toString, so a
        // two-element array of x and y prints as [x, y].
        return "BMQuestionData{" +
                "parentQuestionId=" + parentQuestionId +
                ", dateModified=" + dateModified +
                ", gradeId=" + gradeId +
                ", questionId=" + questionId +
                ", answerImageUrl='" + answerImageUrl + '\'' +
                ", lgpracticequestionfeedbackEntities=" + Arrays.toString(lgpracticequestionfeedbackEntities) +
                ", direction='" + direction + '\'' +
                ", lgquestionstatusEntity=" + lgquestionstatusEntity +
                ", lgsubjectonlyEntity=" + lgsubjectonlyEntity +
                ", lgquestiontypeEntity=" + lgquestiontypeEntity +
                ", choiceAImageUrl='" + choiceAImageUrl + '\'' +
                ", statusId=" + statusId +
                ", choiceE='" + choiceE + '\'' +
                ", questionTypeId=" + questionTypeId +
                ", choiceC='" + choiceC + '\'' +
                ", choiceD='" + choiceD + '\'' +
                ", choiceEImageUrl='" + choiceEImageUrl + '\'' +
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
                ", hint='" + hint + '\'' +
                ", choiceDImageUrl='" + choiceDImageUrl + '\'' +
                ", languageId=" + languageId +
                ", qnDisplayCount=" + qnDisplayCount +
                ", statement='" + statement + '\'' +
                ", chapterId=" + chapterId +
                ", qnCorrectlyAnsweredCount=" + qnCorrectlyAnsweredCount +
                ", lgstatesonlyEntity=" + lgstatesonlyEntity +
                ", stateId=" + stateId +
                ", subjectId=" + subjectId +
                ", assumption='" + assumption + '\'' +
                ", dateCreated=" + dateCreated +
                ", qnWronglyAnsweredCount=" + qnWronglyAnsweredCount +
                ", conclusion='" + conclusion + '\'' +
                ", explanationImage='" + explanationImage + '\'' +
                ", choiceCImageUrl='" + choiceCImageUrl + '\'' +
                ", courseOfAction='" + courseOfAction + '\'' +
                ", directionImage='" + directionImage + '\'' +
                '}';
    }
}
