/*
 * Wraps a Status and a single TestAnalyticsData payload. Both start null, and toString embeds each
 * part's own toString, printing "null" for a part never set.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.Status;

public class TestAnalyticsResponse {
  private Status status;
  private TestAnalyticsData data;

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public TestAnalyticsData getData() {
    return data;
  }

  public void setData(TestAnalyticsData data) {
    this.data = data;
  }

  @Override
  public String toString() {
    return "TestAnalyticsResponse{" +
        "status=" + status +
        ", data=" + data +
        '}';
  }
}
