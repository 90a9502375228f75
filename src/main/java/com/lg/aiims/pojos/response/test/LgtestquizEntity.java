/*
 * Holds one test quiz definition: scoping ids for state, language, grade, subject and chapter;
 * counts, marks and time limits; a schedule; verification fields; and links to its questions,
 * status and blueprint. Status and blueprint each appear twice, as an int id and as an optional
 * nested object, and no code ties the pair together. The questions are held in a Set, so
 * duplicates collapse according to the element type's equals and hashCode. toString renders
 * everything, including the whole question set.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.quiz.LgblueprintmasterEntity;

import java.util.Set;

public class LgtestquizEntity {
	private int testQuizId;
	
	private String title;
	
	/**
	 * A second title string kept apart from title. The two are independent, and either may be
	 * null.
	 */
	private String testTitle;
	
	private int stateId;
	
	private int languageId;
	
	private int gradeId;
	
	private int subjectId;
	
	private int chapterId;
	
	/**
	 * Holds path text only; nothing here opens, checks or resolves the file.
	 */
	private String pdfFilePath;
	
	private int gradeLevelTest;
	
	/**
	 * questionCount and addedQuestionCount are independent ints. Nothing here keeps
	 * addedQuestionCount at or below questionCount, or updates either one when the question set
	 * changes.
	 */
	private int questionCount;
	
	private int addedQuestionCount;
	
	/**
	 * totalMarks and totalTime carry no unit here and are not derived from the questions; they are
	 * stored exactly as set.
	 */
	private int totalMarks;
	
	private int totalTime;
	
	/**
	 * Raw long timestamps. There is no check that endDate comes after startDate.
	 */
	private long startDate;
	
	private long endDate;
	
	private int createdBy;
	
	/**
	 * An int rather than a boolean, so any value can be stored. verifiedBy is filled in
	 * separately.
	 */
	private int verified;
	
	private int verifiedBy;

	private int testQuizType;
	
	/**
	 * The setter stores the caller's Set reference and the getter returns it unchanged, so edits
	 * made through either reference affect this object.
	 */
	private Set<LgtestquizquestionsEntity> lgtestquizquestionsEntities;
	
	/**
	 * An id that pairs with lgblueprintmasterEntity, declared further down. The two are assigned
	 * separately.
	 */
	private int bluePrintMasterId;
	
	private int testQuizStatusId;

	private LgtestquizstatusEntity lgtestquizstatusEntity;

	public String getPdfFilePath() {
		return pdfFilePath;
	}

	public void setPdfFilePath(String pdfFilePath) {
		this.pdfFilePath = pdfFilePath;
	}

	public int getTestQuizId() {
		return testQuizId;
	}

	public void setTestQuizId(int testQuizId) {
		this.testQuizId = testQuizId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTestTitle() {
		return testTitle;
	}

	public void setTestTitle(String testTitle) {
		this.testTitle = testTitle;
	}

	public int getStateId() {
		return stateId;
	}

	public void setStateId(int stateId) {
		this.stateId = stateId;
	}

	public int getLanguageId() {
		return languageId;
	}

	public void setLanguageId(int languageId) {
		this.languageId = languageId;
	}

	public int getGradeId() {
		return gradeId;
	}

	public void setGradeId(int gradeId) {
		this.gradeId = gradeId;
	}

	public int getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
	}

	public int getChapterId() {
		return chapterId;
	}

	public void setChapterId(int chapterId) {
		this.chapterId = chapterId;
	}

	public int getGradeLevelTest() {
		return gradeLevelTest;
	}

	public void setGradeLevelTest(int gradeLevelTest) {
		this.gradeLevelTest = gradeLevelTest;
	}

	public int getQuestionCount() {
		return questionCount;
	}

	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}

	public int getAddedQuestionCount() {
		return addedQuestionCount;
	}

	public void setAddedQuestionCount(int addedQuestionCount) {
		this.addedQuestionCount = addedQuestionCount;
	}

	public int getTotalMarks() {
		return totalMarks;
	}

	public void setTotalMarks(int totalMarks) {
		this.totalMarks = totalMarks;
	}

	public int getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}

	public long getStartDate() {
		return startDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public long getEndDate() {
		return endDate;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public int getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(int createdBy) {
		this.createdBy = createdBy;
	}

	public int getVerified() {
		return verified;
	}

	public void setVerified(int verified) {
		this.verified = verified;
	}

	public int getVerifiedBy() {
		return verifiedBy;
	}

	public void setVerifiedBy(int verifiedBy) {
		this.verifiedBy = verifiedBy;
	}

	public int getBluePrintMasterId() {
		return bluePrintMasterId;
	}

	public void setBluePrintMasterId(int bluePrintMasterId) {
		this.bluePrintMasterId = bluePrintMasterId;
	}

	public int getTestQuizStatusId() {
		return testQuizStatusId;
	}

	public void setTestQuizStatusId(int testQuizStatusId) {
		this.testQuizStatusId = testQuizStatusId;
	}

	public Set<LgtestquizquestionsEntity> getLgtestquizquestionsEntities() {
		return lgtestquizquestionsEntities;
	}

	public void setLgtestquizquestionsEntities(Set<LgtestquizquestionsEntity> lgtestquizquestionsEntities) {
		this.lgtestquizquestionsEntities = lgtestquizquestionsEntities;
	}

	public LgtestquizstatusEntity getLgtestquizstatusEntity() {
		return lgtestquizstatusEntity;
	}

	public void setLgtestquizstatusEntity(LgtestquizstatusEntity lgtestquizstatusEntity) {
		this.lgtestquizstatusEntity = lgtestquizstatusEntity;
	}

	public LgblueprintmasterEntity getLgblueprintmasterEntity() {
		return lgblueprintmasterEntity;
	}

	public void setLgblueprintmasterEntity(LgblueprintmasterEntity lgblueprintmasterEntity) {
		this.lgblueprintmasterEntity = lgblueprintmasterEntity;
	}

	/**
	 * Declared after its accessors; Java resolves the field the same way wherever it sits in the
	 * class.
	 */
	private LgblueprintmasterEntity lgblueprintmasterEntity;

	public int getTestQuizType() {
		return testQuizType;
	}

	public void setTestQuizType(int testQuizType) {
		this.testQuizType = testQuizType;
	}

	@Override
	public String toString() {
		// Each question prints through its own toString in the Set's iteration order. For an
		// unordered Set implementation, the order of questions in the output is not fixed.
		return "LgtestquizEntity{" +
				"testQuizId=" + testQuizId +
				", title='" + title + '\'' +
				", testTitle='" + testTitle + '\'' +
				", stateId=" + stateId +
				", languageId=" + languageId +
				", gradeId=" + gradeId +
				", subjectId=" + subjectId +
				", chapterId=" + chapterId +
				", pdfFilePath='" + pdfFilePath + '\'' +
				", gradeLevelTest=" + gradeLevelTest +
				", questionCount=" + questionCount +
				", addedQuestionCount=" + addedQuestionCount +
				", totalMarks=" + totalMarks +
				", totalTime=" + totalTime +
				", startDate=" + startDate +
				", endDate=" + endDate +
				", createdBy=" + createdBy +
				", verified=" + verified +
				", verifiedBy=" + verifiedBy +
				", testQuizType=" + testQuizType +
				", bluePrintMasterId=" + bluePrintMasterId +
				", testQuizStatusId=" + testQuizStatusId +
				", lgtestquizquestionsEntities=" + lgtestquizquestionsEntities +
				", lgtestquizstatusEntity=" + lgtestquizstatusEntity +
				", lgblueprintmasterEntity=" + lgblueprintmasterEntity +
				'}';
	}
}
