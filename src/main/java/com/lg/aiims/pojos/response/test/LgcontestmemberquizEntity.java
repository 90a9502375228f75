/*
 * Holds one member's quiz record within a contest as a flat, mutable set of int ids and two long
 * timestamps, with a getter and setter for each field and a toString for logging. It references no
 * other objects, so every link to a quiz, user or contest is by id alone.
 */
package com.lg.aiims.pojos.response.test;

public class LgcontestmemberquizEntity {

	/**
	 * All ids are primitive ints, so a newly built object reports 0 for each one until a setter
	 * runs. A 0 cannot be told apart from an unset value.
	 */
	private int memberQuizId;

	private int contestQuizId;
	
	private long dateCreated;
	
	private long dateModified;
	
	private int gradeId;
	
	private int chapterId;
	
	private int contestId;
	
	private int subjectId;
	
	private int stateId;
	
	private int languageId;
	
	private int statusId;
	
	private int userId;

	public int getMemberQuizId() {
		return memberQuizId;
	}

	public void setMemberQuizId(int memberQuizId) {
		this.memberQuizId = memberQuizId;
	}

	/**
	 * Reads and writes contestQuizId under the testQuizId property name. Likewise, getTestId and
	 * setTestId below map to contestId.
	 */
	public int getTestQuizId() {
		return contestQuizId;
	}

	public void setTestQuizId(int contestQuizId) {
		this.contestQuizId = contestQuizId;
	}

	public long getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(long dateCreated) {
		this.dateCreated = dateCreated;
	}

	public int getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(int subjectId) {
		this.subjectId = subjectId;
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

	public int getStatusId() {
		return statusId;
	}

	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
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

	public int getChapterId() {
		return chapterId;
	}

	public void setChapterId(int chapterId) {
		this.chapterId = chapterId;
	}

	public int getTestId() {
		return contestId;
	}

	public void setTestId(int contestId) {
		this.contestId = contestId;
	}

	@Override
	public String toString() {
		// Prints fields in an order that differs from their declaration order. Keys use each
		// field's real name, such as contestQuizId, not the accessor name.
		return "LgcontestmemberquizEntity{" +
				"memberQuizId=" + memberQuizId +
				", contestQuizId=" + contestQuizId +
				", dateCreated=" + dateCreated +
				", subjectId=" + subjectId +
				", stateId=" + stateId +
				", languageId=" + languageId +
				", statusId=" + statusId +
				", userId=" + userId +
				", dateModified=" + dateModified +
				", gradeId=" + gradeId +
				", chapterId=" + chapterId +
				", contestId=" + contestId +
				'}';
	}
}
