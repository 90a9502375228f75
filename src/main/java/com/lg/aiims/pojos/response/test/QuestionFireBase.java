/*
 * Holds one question as flat, mutable state. It carries the question and choice text, image
 * references for each, classification ids, usage counters, timestamps and a user's attempt state.
 * Each private field is reached only through its own getter and setter, and no method touches any
 * other field, so fields can be filled in any order or left partly empty. The implicit no-argument
 * constructor leaves every int and long at 0 and every String at null until a setter runs.
 */
package com.lg.aiims.pojos.response.test;

public class QuestionFireBase {
    /**
     * The nine image fields are independent Strings matched by name to the text fields below.
     * Nothing requires an image and its text to be set together, so either, both or neither may be
     * null.
     */
    private String direction_image;
    private String explanation_image;
    private String answer_image;
    private String choiceb_image;
    private String choicec_image;
    private String choiced_image;
    private String choicee_image;
    private String question_image;
    private String choicea_image;
    /**
     * direction, course_of_action, statement, conclusion, assumption and hint are optional text
     * parts of a question. Any of them may stay null, so code that reads them has to allow for
     * that.
     */
    private String direction;
    private String course_of_action;
    private String statement;
    /**
     * Choices a to e are five separate fields rather than a list, so there are exactly five slots
     * and an unused slot is left null.
     */
    private String choicee;
    /**
     * answer is a free String. Nothing here checks it against the choice fields or against
     * userAnswer.
     */
    private String answer;
    /**
     * Ids such as chapter_id, grade_id, language_id, subject_id, state_id and status_id are plain
     * ints. Because 0 is also the default, an id that was never set cannot be told apart from one
     * set to 0.
     */
    private int chapter_id;
    private String choicea;
    private String choiceb;
    private String choicec;
    private String choiced;
    /**
     * Both timestamps are longs with no unit or order enforced here, so a date_modified earlier
     * than date_created is stored as given.
     */
    private long date_created;
    private long date_modified;
    private String de_source;
    private String explanation;
    private int grade_id;
    private int language_id;
    /**
     * The three qn_ counters are set independently. Nothing keeps the correct and wrong counts
     * within qn_display_count or stops any of them going negative.
     */
    private int qn_correctly_answered_count;
    private int qn_display_count;
    private int qn_wrongly_answered_count;
    private String question;
    /**
     * This class never interprets the value of question_gcm_status.
     */
    private int question_gcm_status;
    /**
     * equals and hashCode are not overridden, so two instances with the same question_id still
     * compare as different objects.
     */
    private int question_id;
    private int question_type_id;
    private int state_id;
    private int status_id;
    private int subject_id;
    /**
     * userId and bluePrintSectionId are camelCase while most fields use underscores. Under
     * JavaBeans naming, getUserId yields the property userId, while getChapter_id yields
     * chapter_id.
     */
    private int userId;
    /**
     * visited, answered and markForReview are ints rather than booleans, so any int is stored as
     * given, not just two states.
     */
    private int visited;
    private int answered;
    private int markForReview;
    /**
     * Callers set score directly; nothing here works it out from answer and userAnswer. userAnswer
     * stays null until setUserAnswer runs.
     */
    private int score;
    private String userAnswer;
    private String conclusion;
    private String assumption;
    private String hint;
    private int bluePrintSectionId;

    public String getDirection_image() {
        return direction_image;
    }

    /**
     * Each setter in this class assigns its argument as is, including null, with no trimming or
     * validation.
     */
    public void setDirection_image(String direction_image) {
        this.direction_image = direction_image;
    }

    public String getExplanation_image() {
        return explanation_image;
    }

    public void setExplanation_image(String explanation_image) {
        this.explanation_image = explanation_image;
    }

    public String getAnswer_image() {
        return answer_image;
    }

    public void setAnswer_image(String answer_image) {
        this.answer_image = answer_image;
    }

    public String getChoiceb_image() {
        return choiceb_image;
    }

    public void setChoiceb_image(String choiceb_image) {
        this.choiceb_image = choiceb_image;
    }

    public String getChoicec_image() {
        return choicec_image;
    }

    public void setChoicec_image(String choicec_image) {
        this.choicec_image = choicec_image;
    }

    public String getChoiced_image() {
        return choiced_image;
    }

    public void setChoiced_image(String choiced_image) {
        this.choiced_image = choiced_image;
    }

    public String getChoicee_image() {
        return choicee_image;
    }

    public void setChoicee_image(String choicee_image) {
        this.choicee_image = choicee_image;
    }

    public String getQuestion_image() {
        return question_image;
    }

    public void setQuestion_image(String question_image) {
        this.question_image = question_image;
    }

    public String getChoicea_image() {
        return choicea_image;
    }

    public void setChoicea_image(String choicea_image) {
        this.choicea_image = choicea_image;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getCourse_of_action() {
        return course_of_action;
    }

    public void setCourse_of_action(String course_of_action) {
        this.course_of_action = course_of_action;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public String getChoicee() {
        return choicee;
    }

    public void setChoicee(String choicee) {
        this.choicee = choicee;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChoicea() {
        return choicea;
    }

    public void setChoicea(String choicea) {
        this.choicea = choicea;
    }

    public String getChoiceb() {
        return choiceb;
    }

    public void setChoiceb(String choiceb) {
        this.choiceb = choiceb;
    }

    public String getChoicec() {
        return choicec;
    }

    public void setChoicec(String choicec) {
        this.choicec = choicec;
    }

    public String getChoiced() {
        return choiced;
    }

    public void setChoiced(String choiced) {
        this.choiced = choiced;
    }

    public long getDate_created() {
        return date_created;
    }

    public void setDate_created(long date_created) {
        this.date_created = date_created;
    }

    public long getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(long date_modified) {
        this.date_modified = date_modified;
    }

    public String getDe_source() {
        return de_source;
    }

    public void setDe_source(String de_source) {
        this.de_source = de_source;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(int language_id) {
        this.language_id = language_id;
    }

    public int getQn_correctly_answered_count() {
        return qn_correctly_answered_count;
    }

    public void setQn_correctly_answered_count(int qn_correctly_answered_count) {
        this.qn_correctly_answered_count = qn_correctly_answered_count;
    }

    public int getQn_display_count() {
        return qn_display_count;
    }

    public void setQn_display_count(int qn_display_count) {
        this.qn_display_count = qn_display_count;
    }

    public int getQn_wrongly_answered_count() {
        return qn_wrongly_answered_count;
    }

    public void setQn_wrongly_answered_count(int qn_wrongly_answered_count) {
        this.qn_wrongly_answered_count = qn_wrongly_answered_count;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getQuestion_gcm_status() {
        return question_gcm_status;
    }

    public void setQuestion_gcm_status(int question_gcm_status) {
        this.question_gcm_status = question_gcm_status;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getQuestion_type_id() {
        return question_type_id;
    }

    public void setQuestion_type_id(int question_type_id) {
        this.question_type_id = question_type_id;
    }

    public int getState_id() {
        return state_id;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public int getMarkForReview() {
        return markForReview;
    }

    public void setMarkForReview(int markForReview) {
        this.markForReview = markForReview;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public String getAssumption() {
        return assumption;
    }

    public void setAssumption(String assumption) {
        this.assumption = assumption;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getBluePrintSectionId() {
        return bluePrintSectionId;
    }

    public void setBluePrintSectionId(int bluePrintSectionId) {
        this.bluePrintSectionId = bluePrintSectionId;
    }
}
