/*
 * Holds the marks one question carries under one exam type: a whole-number award and a possibly
 * fractional deduction. The exam type is held both as an id and as an optional nested object.
 */
package com.lg.aiims.pojos.response.test;

public class LgtestquestionsexammarksEntity {

	private int testquestionsexammarksId;

	private int examTypeId;
	
	private int questionId;
	
	private int positiveMarks;
	
	/**
	 * A float, unlike positiveMarks, so a fractional deduction such as 0.25 can be stored. Nothing
	 * here fixes its sign, so callers decide whether it is stored as a positive or a negative
	 * number.
	 */
	private float negativeMarks;
	
	/**
	 * Not kept in step with examTypeId; each one is set separately.
	 */
	private LgexamtypeEntity lgexamtypeEntity;

	public int getTestquestionsexammarksId() {
		return testquestionsexammarksId;
	}

	public void setTestquestionsexammarksId(int testquestionsexammarksId) {
		this.testquestionsexammarksId = testquestionsexammarksId;
	}

	public int getExamTypeId() {
		return examTypeId;
	}

	public void setExamTypeId(int examTypeId) {
		this.examTypeId = examTypeId;
	}

	public int getQuestionId() {
		return questionId;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public int getPositiveMarks() {
		return positiveMarks;
	}

	public void setPositiveMarks(int positiveMarks) {
		this.positiveMarks = positiveMarks;
	}

	public float getNegativeMarks() {
		return negativeMarks;
	}

	public void setNegativeMarks(float negativeMarks) {
		this.negativeMarks = negativeMarks;
	}

	public LgexamtypeEntity getLgexamtypeEntity() {
		return lgexamtypeEntity;
	}

	public void setLgexamtypeEntity(LgexamtypeEntity lgexamtypeEntity) {
		this.lgexamtypeEntity = lgexamtypeEntity;
	}

	@Override
	public String toString() {
		return "LgtestquestionsexammarksEntity{" +
				"testquestionsexammarksId=" + testquestionsexammarksId +
				", examTypeId=" + examTypeId +
				", questionId=" + questionId +
				", positiveMarks=" + positiveMarks +
				", negativeMarks=" + negativeMarks +
				", lgexamtypeEntity=" + lgexamtypeEntity +
				'}';
	}
}
