/*
 * Holds one price category row: a text label and a whole-number amount, scoped by state, language
 * and grade ids and carrying a status id, exposed through plain accessors and a toString for
 * logging.
 */
package com.lg.aiims.pojos.response.test;

public class LgtestpricecategoryEntity {
	private int testPriceCategoryId;
	
	private int statusId;
	
	private int stateId;
	
	private int languageId;
	
	private int gradeId;
	
	/**
	 * Null until set. toString prints it in single quotes, or as the bare text null when unset.
	 */
	private String priceCategory;
	
	/**
	 * An int, so only whole amounts fit. No unit or currency is attached here, and it defaults to
	 * 0 when unset.
	 */
	private int priceAmount;

	public int getTestPriceCategoryId() {
		return testPriceCategoryId;
	}

	public void setTestPriceCategoryId(int testPriceCategoryId) {
		this.testPriceCategoryId = testPriceCategoryId;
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

	public String getPriceCategory() {
		return priceCategory;
	}

	public void setPriceCategory(String priceCategory) {
		this.priceCategory = priceCategory;
	}

	public int getPriceAmount() {
		return priceAmount;
	}

	public void setPriceAmount(int priceAmount) {
		this.priceAmount = priceAmount;
	}

	public int getStatusId() {
		return statusId;
	}

	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}

	@Override
	public String toString() {
		return "LgtestpricecategoryEntity{" +
				"testPriceCategoryId=" + testPriceCategoryId +
				", stateId=" + stateId +
				", languageId=" + languageId +
				", gradeId=" + gradeId +
				", priceCategory='" + priceCategory + '\'' +
				", priceAmount=" + priceAmount +
				", statusId=" + statusId +
				'}';
	}
}
