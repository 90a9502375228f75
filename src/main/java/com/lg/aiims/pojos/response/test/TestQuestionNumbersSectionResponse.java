/*
 * Pairs a Status with one LgtestquizscoreEntity as data. Both fields start null, and toString
 * prints each part through its own toString, giving "null" for a part never set.
 */
package com.lg.aiims.pojos.response.test;

import com.lg.aiims.pojos.response.common.Status;

public class TestQuestionNumbersSectionResponse {
  private Status status;
  private LgtestquizscoreEntity data;

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public LgtestquizscoreEntity getData() {
    return data;
  }

  public void setData(LgtestquizscoreEntity data) {
    this.data = data;
  }

  @Override
  public String toString() {
    return "TestQuestionNumbersSectionResponse{" +
        "status=" + status +
        ", data=" + data +
        '}';
  }
}
