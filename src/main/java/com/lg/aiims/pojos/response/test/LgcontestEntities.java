/*
 * Holds one contest as a plain mutable response object. Numeric ids for status, language, state,
 * grade and subject sit beside optional nested objects for the same things, plus a list of member
 * entries. Nothing here links an id to its nested object, so callers fill and read each one
 * independently through the paired accessors. toString renders every field, nested ones included.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.LggradeonlyEntity;
import com.lg.aiims.pojos.response.common.LglanguageonlyEntity;
import com.lg.aiims.pojos.response.common.LgstatesonlyEntity;
import com.lg.aiims.pojos.response.common.LgsubjectonlyEntity;

import java.util.List;

public class LgcontestEntities {
	/**
	 * Exposed through getTestId and setTestId rather than getContestId, so bean-property tooling
	 * sees a property named testId that is backed by this field.
	 */
	private int contestId;

	/**
	 * Nested status object kept next to statusId. Setting one never updates the other, so the two
	 * can disagree if only one is assigned.
	 */
	private LgconteststatusEntity lgconteststatusEntity;

	private int statusId;
	
	private String title;
	
	private String subTitle;
	
	/**
	 * The four timestamps are raw long values with no unit or conversion applied here. An unset
	 * one reads as 0.
	 */
	private long startDate;
	
	private long endDate;
	
	private long dateCreated;
	
	private long dateModified;
	
	private int languageId;
	
	private String bannerUrl;
	
	private LglanguageonlyEntity lglanguageonlyEntity;

	private int stateId;
	
	private LgstatesonlyEntity lgstatesonlyEntity;

	private int gradeId;
	
	private LggradeonlyEntity lggradeonlyEntity;

	private LgsubjectonlyEntity lgsubjectonlyEntity;

	private int subjectId;
	
	/**
	 * The setter stores the caller's list reference and the getter returns that same reference, so
	 * changes made through either side show up in this object. The field is null until it is set.
	 */
	private List<LgcontestmemberEntity> lgcontestmemberEntities;

	public long getStartDate() {
		return startDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public long getDateModified() {
		return dateModified;
	}

	public void setDateModified(long dateModified) {
		this.dateModified = dateModified;
	}

	public LglanguageonlyEntity getLglanguageonlyEntity() {
		return lglanguageonlyEntity;
	}

	public void setLglanguageonlyEntity(LglanguageonlyEntity lglanguageonlyEntity) {
		this.lglanguageonlyEntity = lglanguageonlyEntity;
	}

	/**
	 * Returns contestId. Only the accessor is named for a test; the value it returns is the
	 * contest identifier.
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

	public LgconteststatusEntity getLgconteststatusEntity() {
		return lgconteststatusEntity;
	}

	public void setLgconteststatusEntity(LgconteststatusEntity lgconteststatusEntity) {
		this.lgconteststatusEntity = lgconteststatusEntity;
	}

	public LgsubjectonlyEntity getLgsubjectonlyEntity() {
		return lgsubjectonlyEntity;
	}

	public void setLgsubjectonlyEntity(LgsubjectonlyEntity lgsubjectonlyEntity) {
		this.lgsubjectonlyEntity = lgsubjectonlyEntity;
	}

	public long getEndDate() {
		return endDate;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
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

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public LgstatesonlyEntity getLgstatesonlyEntity() {
		return lgstatesonlyEntity;
	}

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

	public long getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(long dateCreated) {
		this.dateCreated = dateCreated;
	}

	public LggradeonlyEntity getLggradeonlyEntity() {
		return lggradeonlyEntity;
	}

	public void setLggradeonlyEntity(LggradeonlyEntity lggradeonlyEntity) {
		this.lggradeonlyEntity = lggradeonlyEntity;
	}

	public List<LgcontestmemberEntity> getLgcontestmemberEntities() {
		return lgcontestmemberEntities;
	}

	public void setLgcontestmemberEntities(List<LgcontestmemberEntity> lgcontestmemberEntities) {
		this.lgcontestmemberEntities = lgcontestmemberEntities;
	}

	@Override
	public String toString() {
		// Concatenation turns null strings and null nested objects into the text null, and strings
		// are wrapped in single quotes. Nested objects and the member list print through their own
		// toString, so the output grows with the size of the list.
		return "LgcontestEntities{" +
				"startDate=" + startDate +
				", dateModified=" + dateModified +
				", lglanguageonlyEntity=" + lglanguageonlyEntity +
				", contestId=" + contestId +
				", gradeId=" + gradeId +
				", lgconteststatusEntity=" + lgconteststatusEntity +
				", lgsubjectonlyEntity=" + lgsubjectonlyEntity +
				", endDate=" + endDate +
				", languageId=" + languageId +
				", statusId=" + statusId +
				", subTitle='" + subTitle + '\'' +
				", title='" + title + '\'' +
				", bannerUrl='" + bannerUrl + '\'' +
				", lgstatesonlyEntity=" + lgstatesonlyEntity +
				", stateId=" + stateId +
				", subjectId=" + subjectId +
				", dateCreated=" + dateCreated +
				", lgcontestmemberEntities=" + lgcontestmemberEntities +
				", lggradeonlyEntity=" + lggradeonlyEntity +
				'}';
	}
}
