/*
 * Describes one subject within a grade, used as an array element of the array-based grade type. It
 * holds ids for the subject, its grade, state and language, display text and an image, and several
 * status values, including a status object and a blueprint status object. All members are plain
 * getters and setters plus toString, which prints all fourteen fields in its own order rather than
 * in declaration order.
 */
package com.lg.aiims.pojos.response.general;

public class LgsubjectEntities {

    private String title;
    /**
     * gradeId is stored on its own and is not checked against the grade whose array holds this
     * subject.
     */
    private int gradeId;


    private int subjectId;
    private String imageUrl;
    private String description;
    private int stateId;
    private int languageId;
    private int statusId;
    private LgstatusEntity lgstatusEntity;
    private LgblueprintstatusEntity lgblueprintstatusEntity;
    private int pilotTypeStatusId;
    /**
     * pilotTypes is a free string next to the int pilotTypeStatusId, and this class neither parses
     * it nor ties it to the status id.
     */
    private String pilotTypes;
    private int questionStatusId;
    /**
     * notesStatusId is reached only through getPracticeQuestionssStatusId and
     * setPracticeQuestionssStatusId. Code that goes through the accessors sees the value under
     * that name, while toString labels the same value notesStatusId.
     */
    private int notesStatusId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public LgstatusEntity getLgstatusEntity() {
        return lgstatusEntity;
    }

    public void setLgstatusEntity(LgstatusEntity lgstatusEntity) {
        this.lgstatusEntity = lgstatusEntity;
    }

    public LgblueprintstatusEntity getLgblueprintstatusEntity() {
        return lgblueprintstatusEntity;
    }

    public void setLgblueprintstatusEntity(LgblueprintstatusEntity lgblueprintstatusEntity) {
        this.lgblueprintstatusEntity = lgblueprintstatusEntity;
    }

    public int getPilotTypeStatusId() {
        return pilotTypeStatusId;
    }

    public void setPilotTypeStatusId(int pilotTypeStatusId) {
        this.pilotTypeStatusId = pilotTypeStatusId;
    }

    public String getPilotTypes() {
        return pilotTypes;
    }

    public void setPilotTypes(String pilotTypes) {
        this.pilotTypes = pilotTypes;
    }

    public int getQuestionStatusId() {
        return questionStatusId;
    }

    public void setQuestionStatusId(int questionStatusId) {
        this.questionStatusId = questionStatusId;
    }

    /**
     * Reads notesStatusId, the same field the matching setter below writes; there is no separate
     * practice-question field.
     */
    public int getPracticeQuestionssStatusId() {
        return notesStatusId;
    }

    public void setPracticeQuestionssStatusId(int notesStatusId) {
        this.notesStatusId = notesStatusId;
    }

    @Override
    public String toString() {
        // Nested status objects print through their own toString, or as null when unset.
        return "LgsubjectEntities{" +
                "title='" + title + '\'' +
                ", gradeId=" + gradeId +
                ", imageUrl='" + imageUrl + '\'' +
                ", description='" + description + '\'' +
                ", stateId=" + stateId +
                ", subjectId=" + subjectId +
                ", languageId=" + languageId +
                ", statusId=" + statusId +
                ", pilotTypeStatusId=" + pilotTypeStatusId +
                ", pilotTypes='" + pilotTypes + '\'' +
                ", lgstatusEntity=" + lgstatusEntity +
                ", lgblueprintstatusEntity=" + lgblueprintstatusEntity +
                ", questionStatusId=" + questionStatusId +
                ", notesStatusId=" + notesStatusId +
                '}';
    }
}
