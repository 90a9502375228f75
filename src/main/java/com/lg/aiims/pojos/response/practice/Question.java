/*
 * Holds one practice question as a flat bean: int ids for state, language, grade, subject and
 * chapter, text and image strings for the question, hint, five choices, answer and explanation,
 * counters, per-user values, and references to related entity objects. Every field has a getter
 * that returns it as stored and a setter that overwrites it with no check or copy. The int ids and
 * the entity references of the same kind are separate fields, so setting one never changes the
 * other and callers must keep them in step. toString joins all fields into one line.
 */
package com.lg.aiims.pojos.response.practice;

import com.lg.aiims.pojos.response.common.LgchapteronlyEntity;
import com.lg.aiims.pojos.response.common.LggradeonlyEntity;
import com.lg.aiims.pojos.response.common.LglanguageonlyEntity;
import com.lg.aiims.pojos.response.common.LgstatesonlyEntity;
import com.lg.aiims.pojos.response.common.LgsubjectonlyEntity;
import com.lg.aiims.pojos.response.quiz.LgquestionstatusEntity;
import com.lg.aiims.pojos.response.quiz.LgquestiontypeEntity;

import java.util.List;
import java.util.Set;

public class Question {
    /**
     * The int fields default to 0 when never set, so an unset id reads the same as an explicit 0.
     */
    private int question_id;
    private int state_id;
    private int language_id;
    private int grade_id;
    private int subject_id;
    private int chapter_id;
    /**
     * String fields default to null, which toString prints as 'null' between quotes.
     */
    private String question;
    /**
     * Each _image field is a separate String beside its text field; the class lets either be null
     * or both be filled.
     */
    private String question_image;
    private String direction;
    private String statement;
    private String assumption;
    private String course_of_action;
    private String hint;
    private String hint_image;
    /**
     * Choices a through e each have a text and an image field, and the class requires none of them
     * to be filled.
     */
    private String choicea;
    private String choicea_image;
    private String choiceb;
    private String choiceb_image;
    private String choicec;
    private String choicec_image;
    private String choiced;
    private String choiced_image;
    private String choicee;
    private String choicee_image;
    /**
     * answer is never compared here with userAnswer or with the choices; score and the counters
     * are set by callers, not computed.
     */
    private String answer;
    private String answer_image;
    private String explanation;
    private String explanation_image;
    private String conclusion;
    /**
     * status_id is independent of lgquestionstatusEntity; changing one leaves the other as it was.
     */
    private int status_id;
    /**
     * The dates are boxed Long, unlike the int fields, so they can be null; unboxing a null into a
     * long throws NullPointerException.
     */
    private Long date_created;
    private Long date_modified;
    /**
     * The counters are plain ints set only through their setters; this class never increments
     * them.
     */
    private int qn_correctly_answered_count;
    private int qn_display_count;
    private int qn_wrongly_answered_count;
    /**
     * de_source and direction_image are Strings that toString prints quoted; nothing else in this
     * class reads them.
     */
    private String de_source;
    private String direction_image;
    /**
     * question_type_id, like status_id, is kept apart from its entity reference
     * lgquestiontypeEntity.
     */
    private int question_gcm_status;
    private int question_type_id;
    private int userId;
    /**
     * visited, answered and bookMarked are ints rather than booleans, so their setters store any
     * value, not just 0 and 1.
     */
    private int visited;
    private int answered;
    private int bookMarked;
    /**
     * userAnswer is a String like answer and defaults to null until set.
     */
    private String userAnswer;
    private int score;
    /**
     * A Set holds these entities, so whether two entries count as duplicates depends on
     * LgpracticequestionsexammarksEntity's equals and hashCode.
     */
    private Set<LgpracticequestionsexammarksEntity> lgpracticequestionsexammarksEntities;
    /**
     * Entity references default to null and are set only through their setters, never filled from
     * the id fields.
     */
    private LgstatesonlyEntity lgstatesonlyEntity;
    private LglanguageonlyEntity lglanguageonlyEntity;
    private LggradeonlyEntity lggradeonlyEntity;
    private LgsubjectonlyEntity lgsubjectonlyEntity;
    private LgchapteronlyEntity lgchapteronlyEntity;
    private LgquestionstatusEntity lgquestionstatusEntity;
    private LgquestiontypeEntity lgquestiontypeEntity;
    /**
     * Feedback entities sit in a List, which keeps insertion order and duplicates, unlike the Set
     * above.
     */
    private List<LgpracticequestionfeedbackEntity> lgpracticequestionfeedbackEntities;

    public int getQuestion_id() {
        return question_id;
    }

    /**
     * Stores the value as given; zero or negative ids are accepted.
     */
    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getState_id() {
        return state_id;
    }

    /**
     * Like the other id setters, this leaves the matching entity reference lgstatesonlyEntity
     * unchanged.
     */
    public void setState_id(int state_id) {
        this.state_id = state_id;
    }

    public int getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(int language_id) {
        this.language_id = language_id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * Replaces the question text; null is accepted and clears it.
     */
    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion_image() {
        return question_image;
    }

    public void setQuestion_image(String question_image) {
        this.question_image = question_image;
    }

    public String getDirection() {
        return direction;
    }

    /**
     * The direction text and direction_image are set independently, like the other text and image
     * pairs.
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public String getAssumption() {
        return assumption;
    }

    public void setAssumption(String assumption) {
        this.assumption = assumption;
    }

    public String getCourse_of_action() {
        return course_of_action;
    }

    public void setCourse_of_action(String course_of_action) {
        this.course_of_action = course_of_action;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint_image() {
        return hint_image;
    }

    public void setHint_image(String hint_image) {
        this.hint_image = hint_image;
    }

    public String getChoicea() {
        return choicea;
    }

    /**
     * Each choice setter overwrites only its own slot, so updating a choice's text leaves its
     * image field unchanged.
     */
    public void setChoicea(String choicea) {
        this.choicea = choicea;
    }

    public String getChoicea_image() {
        return choicea_image;
    }

    public void setChoicea_image(String choicea_image) {
        this.choicea_image = choicea_image;
    }

    public String getChoiceb() {
        return choiceb;
    }

    public void setChoiceb(String choiceb) {
        this.choiceb = choiceb;
    }

    public String getChoiceb_image() {
        return choiceb_image;
    }

    public void setChoiceb_image(String choiceb_image) {
        this.choiceb_image = choiceb_image;
    }

    public String getChoicec() {
        return choicec;
    }

    public void setChoicec(String choicec) {
        this.choicec = choicec;
    }

    public String getChoicec_image() {
        return choicec_image;
    }

    public void setChoicec_image(String choicec_image) {
        this.choicec_image = choicec_image;
    }

    public String getChoiced() {
        return choiced;
    }

    public void setChoiced(String choiced) {
        this.choiced = choiced;
    }

    public String getChoiced_image() {
        return choiced_image;
    }

    public void setChoiced_image(String choiced_image) {
        this.choiced_image = choiced_image;
    }

    public String getChoicee() {
        return choicee;
    }

    public void setChoicee(String choicee) {
        this.choicee = choicee;
    }

    public String getChoicee_image() {
        return choicee_image;
    }

    public void setChoicee_image(String choicee_image) {
        this.choicee_image = choicee_image;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Accepts any String, including one that matches no choice; nothing here checks it.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer_image() {
        return answer_image;
    }

    public void setAnswer_image(String answer_image) {
        this.answer_image = answer_image;
    }

    public String getExplanation() {
        return explanation;
    }

    /**
     * The explanation and its image are independent; either may be set without the other.
     */
    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getExplanation_image() {
        return explanation_image;
    }

    public void setExplanation_image(String explanation_image) {
        this.explanation_image = explanation_image;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    /**
     * Returns the boxed value, which may be null when the date was never set.
     */
    public Long getDate_created() {
        return date_created;
    }

    /**
     * Accepts null, which clears the creation date.
     */
    public void setDate_created(Long date_created) {
        this.date_created = date_created;
    }

    public Long getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(Long date_modified) {
        this.date_modified = date_modified;
    }

    public int getQn_correctly_answered_count() {
        return qn_correctly_answered_count;
    }

    /**
     * Overwrites the count rather than adding to it; to record one more correct answer a caller
     * reads, adds 1 and sets, so 4 becomes 5.
     */
    public void setQn_correctly_answered_count(int qn_correctly_answered_count) {
        this.qn_correctly_answered_count = qn_correctly_answered_count;
    }

    public int getQn_display_count() {
        return qn_display_count;
    }

    /**
     * Same overwrite rule as the other counters; a display count of 10 set twice stays 10.
     */
    public void setQn_display_count(int qn_display_count) {
        this.qn_display_count = qn_display_count;
    }

    public int getQn_wrongly_answered_count() {
        return qn_wrongly_answered_count;
    }

    /**
     * Overwrites the wrong-answer count independently of the other two counters.
     */
    public void setQn_wrongly_answered_count(int qn_wrongly_answered_count) {
        this.qn_wrongly_answered_count = qn_wrongly_answered_count;
    }

    public String getDe_source() {
        return de_source;
    }

    public void setDe_source(String de_source) {
        this.de_source = de_source;
    }

    public String getDirection_image() {
        return direction_image;
    }

    public void setDirection_image(String direction_image) {
        this.direction_image = direction_image;
    }

    public int getQuestion_gcm_status() {
        return question_gcm_status;
    }

    /**
     * Any int is stored for question_gcm_status; the class defines no allowed values.
     */
    public void setQuestion_gcm_status(int question_gcm_status) {
        this.question_gcm_status = question_gcm_status;
    }

    public int getQuestion_type_id() {
        return question_type_id;
    }

    public void setQuestion_type_id(int question_type_id) {
        this.question_type_id = question_type_id;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * userId is a plain int with no link to any entity field in this class.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVisited() {
        return visited;
    }

    /**
     * Any int is stored; for example 2 is kept as 2 and is not normalised to 1.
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

    public int getBookMarked() {
        return bookMarked;
    }

    public void setBookMarked(int bookMarked) {
        this.bookMarked = bookMarked;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    /**
     * Stored as given, with no comparison to answer and no effect on score.
     */
    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getScore() {
        return score;
    }

    /**
     * Overwrites score directly; the class derives it from no other field.
     */
    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Returns the same Set reference that was set, so changes made through it alter this object's
     * contents.
     */
    public Set<LgpracticequestionsexammarksEntity> getLgpracticequestionsexammarksEntities() {
        return lgpracticequestionsexammarksEntities;
    }

    /**
     * Keeps the caller's Set itself, not a copy; later changes by the caller show through the
     * getter.
     */
    public void setLgpracticequestionsexammarksEntities(Set<LgpracticequestionsexammarksEntity> lgpracticequestionsexammarksEntities) {
        this.lgpracticequestionsexammarksEntities = lgpracticequestionsexammarksEntities;
    }

    public LgstatesonlyEntity getLgstatesonlyEntity() {
        return lgstatesonlyEntity;
    }

    /**
     * Sets only the entity; state_id keeps its old value.
     */
    public void setLgstatesonlyEntity(LgstatesonlyEntity lgstatesonlyEntity) {
        this.lgstatesonlyEntity = lgstatesonlyEntity;
    }

    public LglanguageonlyEntity getLglanguageonlyEntity() {
        return lglanguageonlyEntity;
    }

    public void setLglanguageonlyEntity(LglanguageonlyEntity lglanguageonlyEntity) {
        this.lglanguageonlyEntity = lglanguageonlyEntity;
    }

    public LggradeonlyEntity getLggradeonlyEntity() {
        return lggradeonlyEntity;
    }

    /**
     * Sets the grade entity alone; grade_id stays as it was.
     */
    public void setLggradeonlyEntity(LggradeonlyEntity lggradeonlyEntity) {
        this.lggradeonlyEntity = lggradeonlyEntity;
    }

    public LgsubjectonlyEntity getLgsubjectonlyEntity() {
        return lgsubjectonlyEntity;
    }

    /**
     * As with the other entity setters, subject_id is not touched here.
     */
    public void setLgsubjectonlyEntity(LgsubjectonlyEntity lgsubjectonlyEntity) {
        this.lgsubjectonlyEntity = lgsubjectonlyEntity;
    }

    public LgchapteronlyEntity getLgchapteronlyEntity() {
        return lgchapteronlyEntity;
    }

    public void setLgchapteronlyEntity(LgchapteronlyEntity lgchapteronlyEntity) {
        this.lgchapteronlyEntity = lgchapteronlyEntity;
    }

    public LgquestionstatusEntity getLgquestionstatusEntity() {
        return lgquestionstatusEntity;
    }

    /**
     * Sets the status entity alone; status_id is unchanged.
     */
    public void setLgquestionstatusEntity(LgquestionstatusEntity lgquestionstatusEntity) {
        this.lgquestionstatusEntity = lgquestionstatusEntity;
    }

    public LgquestiontypeEntity getLgquestiontypeEntity() {
        return lgquestiontypeEntity;
    }

    /**
     * Sets the type entity alone; question_type_id is unchanged.
     */
    public void setLgquestiontypeEntity(LgquestiontypeEntity lgquestiontypeEntity) {
        this.lgquestiontypeEntity = lgquestiontypeEntity;
    }

    /**
     * Returns the List that was set, not a copy, so changes through it alter this object.
     */
    public List<LgpracticequestionfeedbackEntity> getLgpracticequestionfeedbackEntities() {
        return lgpracticequestionfeedbackEntities;
    }

    /**
     * Keeps the given List reference, and null is accepted.
     */
    public void setLgpracticequestionfeedbackEntities(List<LgpracticequestionfeedbackEntity> lgpracticequestionfeedbackEntities) {
        this.lgpracticequestionfeedbackEntities = lgpracticequestionfeedbackEntities;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, while numbers, dates, entities and collections are
        // not; a non-null entity or collection prints through its own toString, so this output
        // depends on those classes.
        return "Question{" +
                "question_id=" + question_id +
                ", state_id=" + state_id +
                ", language_id=" + language_id +
                ", grade_id=" + grade_id +
                ", subject_id=" + subject_id +
                ", chapter_id=" + chapter_id +
                ", question='" + question + '\'' +
                ", question_image='" + question_image + '\'' +
                ", direction='" + direction + '\'' +
                ", statement='" + statement + '\'' +
                ", assumption='" + assumption + '\'' +
                ", course_of_action='" + course_of_action + '\'' +
                ", hint='" + hint + '\'' +
                ", hint_image='" + hint_image + '\'' +
                ", choicea='" + choicea + '\'' +
                ", choicea_image='" + choicea_image + '\'' +
                ", choiceb='" + choiceb + '\'' +
                ", choiceb_image='" + choiceb_image + '\'' +
                ", choicec='" + choicec + '\'' +
                ", choicec_image='" + choicec_image + '\'' +
                ", choiced='" + choiced + '\'' +
                ", choiced_image='" + choiced_image + '\'' +
                ", choicee='" + choicee + '\'' +
                ", choicee_image='" + choicee_image + '\'' +
                ", answer='" + answer + '\'' +
                ", answer_image='" + answer_image + '\'' +
                ", explanation='" + explanation + '\'' +
                ", explanation_image='" + explanation_image + '\'' +
                ", conclusion='" + conclusion + '\'' +
                ", status_id=" + status_id +
                ", date_created=" + date_created +
                ", date_modified=" + date_modified +
                ", qn_correctly_answered_count=" + qn_correctly_answered_count +
                ", qn_display_count=" + qn_display_count +
                ", qn_wrongly_answered_count=" + qn_wrongly_answered_count +
                ", de_source='" + de_source + '\'' +
                ", direction_image='" + direction_image + '\'' +
                ", question_gcm_status=" + question_gcm_status +
                ", question_type_id=" + question_type_id +
                ", userId=" + userId +
                ", visited=" + visited +
                ", answered=" + answered +
                ", bookMarked=" + bookMarked +
                ", userAnswer='" + userAnswer + '\'' +
                ", score=" + score +
                ", lgpracticequestionsexammarksEntities=" + lgpracticequestionsexammarksEntities +
                ", lgstatesonlyEntity=" + lgstatesonlyEntity +
                ", lglanguageonlyEntity=" + lglanguageonlyEntity +
                ", lggradeonlyEntity=" + lggradeonlyEntity +
                ", lgsubjectonlyEntity=" + lgsubjectonlyEntity +
                ", lgchapteronlyEntity=" + lgchapteronlyEntity +
                ", lgquestionstatusEntity=" + lgquestionstatusEntity +
                ", lgquestiontypeEntity=" + lgquestiontypeEntity +
                ", lgpracticequestionfeedbackEntities=" + lgpracticequestionfeedbackEntities +
                '}';
    }
}
