/*
 * Holds the fields of one blueprint section without any nested objects. These are its ids, title,
 * description, four choice texts, a separator string, question count, allotted time and marks, and
 * question type id. Getters return fields as stored and setters replace them with no checks;
 * toString prints all thirteen fields.
 */
package com.lg.aiims.pojos.response.quiz;

public class LgblueprintsectiononlyEntity {

    private int bluePrintSectionId;
    /**
     * A plain int, so the link to the parent master reads 0 until set; this class does not check
     * that it names an existing master.
     */
    private int bluePrintMasterId;
    private String description;
    private String choiceAText;
    private String choiceBText;
    private String choiceCText;
    private String choiceDText;
    /**
     * Stored as an arbitrary String; this class does no splitting or joining with it.
     */
    private String commaSeparator;
    private String title;
    /**
     * questionCount and allottedTime are boxed Integer and read null until set, so callers that
     * unbox them must handle that case.
     */
    private Integer questionCount;
    private Integer allottedTime;
    /**
     * Unlike allottedTime, the marks are kept as a String, so any arithmetic needs the caller to
     * parse it, and Integer.parseInt throws NumberFormatException on text that is not a number.
     */
    private String allottedMarks;
    private Integer questionTypeId;

    public int getBluePrintSectionId() {
        return bluePrintSectionId;
    }

    public void setBluePrintSectionId(int bluePrintSectionId) {
        this.bluePrintSectionId = bluePrintSectionId;
    }

    public int getBluePrintMasterId() {
        return bluePrintMasterId;
    }

    public void setBluePrintMasterId(int bluePrintMasterId) {
        this.bluePrintMasterId = bluePrintMasterId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChoiceAText() {
        return choiceAText;
    }

    public void setChoiceAText(String choiceAText) {
        this.choiceAText = choiceAText;
    }

    public String getChoiceBText() {
        return choiceBText;
    }

    public void setChoiceBText(String choiceBText) {
        this.choiceBText = choiceBText;
    }

    public String getChoiceCText() {
        return choiceCText;
    }

    public void setChoiceCText(String choiceCText) {
        this.choiceCText = choiceCText;
    }

    public String getChoiceDText() {
        return choiceDText;
    }

    public void setChoiceDText(String choiceDText) {
        this.choiceDText = choiceDText;
    }

    public String getCommaSeparator() {
        return commaSeparator;
    }

    public void setCommaSeparator(String commaSeparator) {
        this.commaSeparator = commaSeparator;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public Integer getAllottedTime() {
        return allottedTime;
    }

    public void setAllottedTime(Integer allottedTime) {
        this.allottedTime = allottedTime;
    }

    public String getAllottedMarks() {
        return allottedMarks;
    }

    public void setAllottedMarks(String allottedMarks) {
        this.allottedMarks = allottedMarks;
    }

    public Integer getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(Integer questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    /**
     * Text fields are wrapped in single quotes, so a null description prints as
     * description='null', indistinguishable from the four-letter string null; the Integer fields
     * print null without quotes.
     */
    @Override
    public String toString() {
        return "LgblueprintsectiononlyEntity{" +
                "bluePrintSectionId=" + bluePrintSectionId +
                ", bluePrintMasterId=" + bluePrintMasterId +
                ", description='" + description + '\'' +
                ", choiceAText='" + choiceAText + '\'' +
                ", choiceBText='" + choiceBText + '\'' +
                ", choiceCText='" + choiceCText + '\'' +
                ", choiceDText='" + choiceDText + '\'' +
                ", commaSeparator='" + commaSeparator + '\'' +
                ", title='" + title + '\'' +
                ", questionCount=" + questionCount +
                ", allottedTime=" + allottedTime +
                ", allottedMarks='" + allottedMarks + '\'' +
                ", questionTypeId=" + questionTypeId +
                '}';
    }
}
