/*
 * Carries one question of a current-affairs quiz as a flat set of fields. These cover the question
 * text and related text parts, up to five choices each with an image URL, the answer and user
 * answer, hint and explanation, several count and status numbers, and the ids of its grade,
 * subject, chapter, language, state, status and type. Each id sits beside a matching nested entity
 * object, and an array of LgtestquestionsexammarksEntities is also held. Every field is set and
 * read on its own with no checks or derived values, and toString prints them all in declaration
 * order.
 */
package com.lg.aiims.pojos.response.dailycurrectaffair;

import com.lg.aiims.pojos.response.common.LgchapteronlyEntity;
import com.lg.aiims.pojos.response.common.LggradeonlyEntity;
import com.lg.aiims.pojos.response.common.LglanguageonlyEntity;
import com.lg.aiims.pojos.response.common.LgstatesonlyEntity;
import com.lg.aiims.pojos.response.common.LgsubjectonlyEntity;
import com.lg.aiims.pojos.response.quiz.LgquestionstatusEntity;
import com.lg.aiims.pojos.response.quiz.LgquestiontypeEntity;

import java.util.Arrays;

public class CurrentAffairQuestionData {

    /**
     * A plain int that reads 0 when unset; nothing here links it to another question object.
     */
    private int parentQuestionId;
    /**
     * dateModified and dateCreated are raw longs with no unit applied in this class.
     */
    private long dateModified;
    private int gradeId;
    private int questionId;
    private String answerImageUrl;
    private String deSource;
    /**
     * Each id field (gradeId, subjectId, chapterId, languageId, stateId, statusId, questionTypeId)
     * has a matching nested entity, and the two are set separately. Nothing keeps them in step, so
     * a caller that changes one must change the other.
     */
    private LgquestionstatusEntity lgquestionstatusEntity;
    private String direction;
    private LgsubjectonlyEntity lgsubjectonlyEntity;
    private LgquestiontypeEntity lgquestiontypeEntity;
    /**
     * An int rather than a boolean, so any value can be stored; it reads 0 when unset.
     */
    private int usedInTest;
    /**
     * Choices A to E each have a text field and an image URL field, declared out of letter order.
     * All ten are independent Strings that default to null.
     */
    private String choiceAImageUrl;
    private int statusId;
    private String choiceE;
    private int questionTypeId;
    private String choiceC;
    private String choiceEImageUrl;
    private String choiceD;
    private String choiceA;
    private String choiceBImageUrl;
    private String choiceB;
    private String hintImage;
    /**
     * question holds the main text, while statement, direction, assumption, conclusion and
     * courseOfAction are separate optional Strings. None of them is derived from another.
     */
    private String question;
    private LgchapteronlyEntity lgchapteronlyEntity;
    private LggradeonlyEntity lggradeonlyEntity;
    private LglanguageonlyEntity lglanguageonlyEntity;
    private String questionImageUrl;
    private String explanation;
    /**
     * This class never compares answer with userAnswer, and score is a separate int that is not
     * computed from either.
     */
    private String answer;
    private String userAnswer;
    private String hint;
    private String choiceDImageUrl;
    private int languageId;
    /**
     * qnDisplayCount is an int, but the correct and wrong counts are Strings, so callers must
     * parse those two before doing arithmetic; an unset String reads null, not 0.
     */
    private int qnDisplayCount;
    private String statement;
    private String directionImage;
    private int chapterId;
    private String qnCorrectlyAnsweredCount;
    /**
     * An int kept as given; no values for it are defined in this class.
     */
    private int questionGCMStatus;
    private LgstatesonlyEntity lgstatesonlyEntity;
    private int stateId;
    private int subjectId;
    private String assumption;
    private String qnWronglyAnsweredCount;
    private long dateCreated;
    private String conclusion;
    private String explanationImage;
    private String choiceCImageUrl;
    private String courseOfAction;
    /**
     * visited, answered and score are ints that default to 0; nothing here limits their range or
     * updates them together.
     */
    private int visited;
    private int answered;
    private int score;
    /**
     * An array, not a List, of LgtestquestionsexammarksEntities; it starts null.
     */
    private LgtestquestionsexammarksEntities[] lgtestquestionsexammarksEntities;
    /**
     * wikiLinks and wikiLinksStatus are set independently, so a status can be present with no
     * links string.
     */
    private String wikiLinks;
    private int wikiLinksStatus;

    /**
     * Returns 0 when no parent was set, so an unset value cannot be told apart from an explicit 0.
     */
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

    /**
     * answerImageUrl is a separate String from answer; setting one leaves the other unchanged.
     */
    public String getAnswerImageUrl() {
        return answerImageUrl;
    }

    public void setAnswerImageUrl(String answerImageUrl) {
        this.answerImageUrl = answerImageUrl;
    }

    /**
     * A free String returned exactly as stored.
     */
    public String getDeSource() {
        return deSource;
    }

    public void setDeSource(String deSource) {
        this.deSource = deSource;
    }

    /**
     * Returns the nested status object as stored; its contents are not checked against statusId.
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

    /**
     * Returns the stored subject entity; getSubjectId reads a separate field that may differ from
     * it.
     */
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

    /**
     * Accepts any int, including negatives; no range check is made.
     */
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

    /**
     * The fifth choice is returned as stored; null means it was never set.
     */
    public String getChoiceE() {
        return choiceE;
    }

    public void setChoiceE(String choiceE) {
        this.choiceE = choiceE;
    }

    /**
     * questionTypeId is an int separate from getLgquestiontypeEntity, so callers choosing
     * behaviour by type should decide which of the two they read.
     */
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

    /**
     * Returns the main question text as stored; its image is read separately through
     * questionImageUrl.
     */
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

    /**
     * Explanation text and explanationImage are independent Strings, and neither is built from the
     * other.
     */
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

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * Hint text and hintImage are independent, so either, both or neither may be set.
     */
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

    /**
     * languageId is separate from getLglanguageonlyEntity, and the two can disagree if they are
     * set apart.
     */
    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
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

    /**
     * directionImage is a separate String from direction; both default to null.
     */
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
     * Returns the String as stored, so "12" stays text. Parse it with Integer.parseInt before
     * adding it to qnDisplayCount, and expect null if it was never set.
     */
    public String getQnCorrectlyAnsweredCount() {
        return qnCorrectlyAnsweredCount;
    }

    public void setQnCorrectlyAnsweredCount(String qnCorrectlyAnsweredCount) {
        this.qnCorrectlyAnsweredCount = qnCorrectlyAnsweredCount;
    }

    public int getQuestionGCMStatus() {
        return questionGCMStatus;
    }

    public void setQuestionGCMStatus(int questionGCMStatus) {
        this.questionGCMStatus = questionGCMStatus;
    }

    public LgstatesonlyEntity getLgstatesonlyEntity() {
        return lgstatesonlyEntity;
    }

    public void setLgstatesonlyEntity(LgstatesonlyEntity lgstatesonlyEntity) {
        this.lgstatesonlyEntity = lgstatesonlyEntity;
    }

    /**
     * The stateId read here is independent of the nested states entity.
     */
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

    /**
     * Returns the wrong-answer count as a String. Convert it before comparing it with the
     * correct-answer count, because as text "9" sorts after "10".
     */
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
     * Returns the stored array itself, so writing into it changes this object's state.
     */
    public LgtestquestionsexammarksEntities[] getLgtestquestionsexammarksEntities() {
        return lgtestquestionsexammarksEntities;
    }

    /**
     * Stores the caller's array without copying, so later changes by the caller show through here.
     */
    public void setLgtestquestionsexammarksEntities(LgtestquestionsexammarksEntities[] lgtestquestionsexammarksEntities) {
        this.lgtestquestionsexammarksEntities = lgtestquestionsexammarksEntities;
    }

    /**
     * Returns the links string as stored; this class does not split or validate it.
     */
    public String getWikiLinks() {
        return wikiLinks;
    }

    public void setWikiLinks(String wikiLinks) {
        this.wikiLinks = wikiLinks;
    }

    public int getWikiLinksStatus() {
        return wikiLinksStatus;
    }

    /**
     * Any int is accepted; no status values are defined here.
     */
    public void setWikiLinksStatus(int wikiLinksStatus) {
        this.wikiLinksStatus = wikiLinksStatus;
    }

    /**
     * Strings print inside single quotes, so an unset answer shows as answer='null'. Unset ints
     * print 0, and unset nested entities print null.
     */
    @Override
    public String toString() {
        // Arrays.toString prints each element through its own toString, for example [x, y], and
        // prints null for a null array. Plain concatenation would show only the array's type and
        // hash.
        return "CurrentAffairQuestionData{" +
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
                ", qnDisplayCount=" + qnDisplayCount +
                ", statement='" + statement + '\'' +
                ", directionImage='" + directionImage + '\'' +
                ", chapterId=" + chapterId +
                ", qnCorrectlyAnsweredCount='" + qnCorrectlyAnsweredCount + '\'' +
                ", questionGCMStatus=" + questionGCMStatus +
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
                ", lgtestquestionsexammarksEntities=" + Arrays.toString(lgtestquestionsexammarksEntities) +
                ", wikiLinks='" + wikiLinks + '\'' +
                ", wikiLinksStatus=" + wikiLinksStatus +
                '}';
    }


}
