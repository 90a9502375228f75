/*
 * Holds one scoreboard row: a user's total score and quiz count for a contest. The row is tagged
 * with language, grade, subject and state both as int ids and as optional nested objects, plus
 * nested user info. Fields are declared between the accessors, which has no effect because a
 * field's position in a class does not change how its methods reach it. Each value is set and read
 * on its own; nothing here computes totalScore or noOfQuiz or checks them against each other.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.LggradeonlyEntity;
import com.lg.aiims.pojos.response.common.LglanguageonlyEntity;
import com.lg.aiims.pojos.response.common.LgstatesonlyEntity;
import com.lg.aiims.pojos.response.common.LgsubjectonlyEntity;
import com.lg.aiims.pojos.response.common.LguserinfoEntity;

public class LgcontestscoreboardEntity {

	private LglanguageonlyEntity lglanguageonlyEntity;

	private int languageId;
	
	private LggradeonlyEntity lggradeonlyEntity;
	
	private int gradeId;
	
	/**
	 * Stored as given. No bound or relation to totalScore is enforced, and both start at 0.
	 */
	private int noOfQuiz;
	
	private int totalScore;

	public int getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(int totalScore) {
		this.totalScore = totalScore;
	}

	public LglanguageonlyEntity getLglanguageonlyEntity() {
		return lglanguageonlyEntity;
	}

	public void setLglanguageonlyEntity(LglanguageonlyEntity lglanguageonlyEntity) {
		this.lglanguageonlyEntity = lglanguageonlyEntity;
	}

	/**
	 * The property is named testId, but the backing field is contestId, declared further down.
	 */
	public int getTestId() {
		return contestId;
	}

	public void setTestId(int contestId) {
		this.contestId = contestId;
	}

	public int getGradeId() {
		return gradeId;
	}

	public void setGradeId(int gradeId) {
		this.gradeId = gradeId;
	}

	public LgsubjectonlyEntity getLgsubjectonlyEntity() {
		return lgsubjectonlyEntity;
	}

	public void setLgsubjectonlyEntity(LgsubjectonlyEntity lgsubjectonlyEntity) {
		this.lgsubjectonlyEntity = lgsubjectonlyEntity;
	}

	/**
	 * Declared after the accessors that use it; the placement has no effect on behavior.
	 */
	private LgsubjectonlyEntity lgsubjectonlyEntity;
	
	private int subjectId;

	public int getNoOfQuiz() {
		return noOfQuiz;
	}

	public void setNoOfQuiz(int noOfQuiz) {
		this.noOfQuiz = noOfQuiz;
	}
	
	private int contestId;

	public int getLanguageId() {
		return languageId;
	}

	public void setLanguageId(int languageId) {
		this.languageId = languageId;
	}

	/**
	 * The nested user info is separate from userId. Setting one leaves the other untouched, so
	 * keeping them consistent is up to the caller.
	 */
	public LguserinfoEntity getLguserinfoEntity() {
		return lguserinfoEntity;
	}

	public void setLguserinfoEntity(LguserinfoEntity lguserinfoEntity) {
		this.lguserinfoEntity = lguserinfoEntity;
	}

	private LguserinfoEntity lguserinfoEntity;
	
	private LgstatesonlyEntity lgstatesonlyEntity;

	public LgstatesonlyEntity getLgstatesonlyEntity() {
		return lgstatesonlyEntity;
	}

	private int stateId;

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

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * The testScoreBoardId property is backed by contestScoreBoardId, declared below, which is a
	 * different field from contestId.
	 */
	public int getTestScoreBoardId() {
		return contestScoreBoardId;
	}

	public void setTestScoreBoardId(int contestScoreBoardId) {
		this.contestScoreBoardId = contestScoreBoardId;
	}

	private int userId;

	public LggradeonlyEntity getLggradeonlyEntity() {
		return lggradeonlyEntity;
	}

	public void setLggradeonlyEntity(LggradeonlyEntity lggradeonlyEntity) {
		this.lggradeonlyEntity = lggradeonlyEntity;
	}

	private int contestScoreBoardId;

	@Override
	public String toString() {
		// Lists totalScore first and uses field names as keys, so the printed contestId and
		// contestScoreBoardId differ from the testId-style accessor names. Null nested objects
		// print as null.
		return "LgcontestscoreboardEntity{" +
				"totalScore=" + totalScore +
				", lglanguageonlyEntity=" + lglanguageonlyEntity +
				", contestId=" + contestId +
				", gradeId=" + gradeId +
				", lgsubjectonlyEntity=" + lgsubjectonlyEntity +
				", noOfQuiz=" + noOfQuiz +
				", languageId=" + languageId +
				", lguserinfoEntity=" + lguserinfoEntity +
				", lgstatesonlyEntity=" + lgstatesonlyEntity +
				", stateId=" + stateId +
				", subjectId=" + subjectId +
				", userId=" + userId +
				", contestScoreBoardId=" + contestScoreBoardId +
				", lggradeonlyEntity=" + lggradeonlyEntity +
				'}';
	}
}
