/*
 * Carries one Status and a list of LgnewsEntity items; both fields are public, so other code can
 * read or replace them directly as well as through the accessors, and toString prints both.
 */
package com.lg.aiims.pojos.response.news;

import com.lg.aiims.pojos.response.common.Status;

import java.util.List;

public class NewsListResponse {

	public Status status;
	public List<LgnewsEntity> data;

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public List<LgnewsEntity> getData() {
		return data;
	}

	public void setData(List<LgnewsEntity> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "NewsListResponse{" +
				"status=" + status +
				", data=" + data +
				'}';
	}
}
