/*
 * Represents one submitted test-quiz attempt. It holds the ids for the quiz, test, submitter,
 * state, language, grade and subject, the section position and total time, timestamps, nested user
 * and subject objects, and two Sets of per-section records and per-question answers. The object is
 * a mutable bean whose getters and setters pass references through unchanged, so the Sets a caller
 * passes in are the ones later read back. toString walks the whole graph, printing each nested
 * object and each Set element.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.LgsubjectonlyEntity;

import java.util.Set;

public class LgtestquizscoreEntity {

    /**
     * The section and answer entities each have their own testQuizScoreId field; nothing here
     * checks that elements added to the Sets below carry this same value.
     */
    private int testQuizScoreId;

    private int testQuizId;
    private int testId;
    private int submittedBy;
    private int stateId;
    private int languageId;

    private int gradeId;
    private int subjectId;
    /**
     * An int, not a boolean; the class puts no limit on its values.
     */
    private int isGradeLevel;

    /**
     * sectionIndex and totalTimeTaken are stored as given, with no range check, and totalTimeTaken
     * is not computed from the sections' sectionTimeTaken values.
     */
    private int sectionIndex;
    private int totalTimeTaken;
    private long dateCreated;
    private long dateModified;

    private LguserinfoonlyEntity lguserinfoonlyEntity;

    private LgsubjectonlyEntity lgsubjectonlyEntity;

    /**
     * Both Sets are null until set. LgtestquizsectionEntity and LgtestquizanswerEntity do not
     * override equals or hashCode, so a hash-based Set treats every instance as distinct. A
     * TreeSet of sections, by contrast, orders and deduplicates them by bluePrintSectionId through
     * compareTo.
     */
    private Set<LgtestquizsectionEntity> lgtestquizsectionEntities;

    private Set<LgtestquizanswerEntity> lgtestquizanswerEntities;

    public int getTestQuizScoreId() {
        return testQuizScoreId;
    }

    public void setTestQuizScoreId(final int testQuizScoreId) {
        this.testQuizScoreId = testQuizScoreId;
    }

    public int getTestQuizId() {
        return testQuizId;
    }

    public void setTestQuizId(final int testQuizId) {
        this.testQuizId = testQuizId;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(final int testId) {
        this.testId = testId;
    }

    public int getSubmittedBy() {
        return submittedBy;
    }

    public void setSubmittedBy(final int submittedBy) {
        this.submittedBy = submittedBy;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(final int stateId) {
        this.stateId = stateId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(final int languageId) {
        this.languageId = languageId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(final int gradeId) {
        this.gradeId = gradeId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(final int subjectId) {
        this.subjectId = subjectId;
    }

    public int getIsGradeLevel() {
        return isGradeLevel;
    }

    public void setIsGradeLevel(final int isGradeLevel) {
        this.isGradeLevel = isGradeLevel;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(final int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public int getTotalTimeTaken() {
        return totalTimeTaken;
    }

    public void setTotalTimeTaken(final int totalTimeTaken) {
        this.totalTimeTaken = totalTimeTaken;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(final long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(final long dateModified) {
        this.dateModified = dateModified;
    }

    public LguserinfoonlyEntity getLguserinfoonlyEntity() {
        return lguserinfoonlyEntity;
    }

    public void setLguserinfoonlyEntity(final LguserinfoonlyEntity lguserinfoonlyEntity) {
        this.lguserinfoonlyEntity = lguserinfoonlyEntity;
    }

    public LgsubjectonlyEntity getLgsubjectonlyEntity() {
        return lgsubjectonlyEntity;
    }

    public void setLgsubjectonlyEntity(final LgsubjectonlyEntity lgsubjectonlyEntity) {
        this.lgsubjectonlyEntity = lgsubjectonlyEntity;
    }

    public Set<LgtestquizsectionEntity> getLgtestquizsectionEntities() {
        return lgtestquizsectionEntities;
    }

    /**
     * Stores the caller's Set itself, not a copy, so later additions to that Set show up here and
     * in toString.
     */
    public void setLgtestquizsectionEntities(final Set<LgtestquizsectionEntity> lgtestquizsectionEntities) {
        this.lgtestquizsectionEntities = lgtestquizsectionEntities;
    }

    public Set<LgtestquizanswerEntity> getLgtestquizanswerEntities() {
        return lgtestquizanswerEntities;
    }

    public void setLgtestquizanswerEntities(final Set<LgtestquizanswerEntity> lgtestquizanswerEntities) {
        this.lgtestquizanswerEntities = lgtestquizanswerEntities;
    }

    @Override
    public String toString() {
        // Prints every field, then each nested object and every element of both Sets through their
        // own toString. The output grows with the number of sections and answers, and a null Set
        // prints as null.
        return "LgtestquizscoreEntity{" +
                "testQuizScoreId=" + testQuizScoreId +
                ", testQuizId=" + testQuizId +
                ", testId=" + testId +
                ", submittedBy=" + submittedBy +
                ", stateId=" + stateId +
                ", languageId=" + languageId +
                ", gradeId=" + gradeId +
                ", subjectId=" + subjectId +
                ", isGradeLevel=" + isGradeLevel +
                ", sectionIndex=" + sectionIndex +
                ", totalTimeTaken=" + totalTimeTaken +
                ", dateCreated=" + dateCreated +
                ", dateModified=" + dateModified +
                ", lguserinfoonlyEntity=" + lguserinfoonlyEntity +
                ", lgsubjectonlyEntity=" + lgsubjectonlyEntity +
                ", lgtestquizsectionEntities=" + lgtestquizsectionEntities +
                ", lgtestquizanswerEntities=" + lgtestquizanswerEntities +
                '}';
    }
}
