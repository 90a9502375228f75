/*
 * Describes one section of a test's questions: its name, time and marks as text, an index range,
 * and a list of per-question items. Fields are public with no accessors, so callers read and write
 * them directly.
 */
package com.lg.aiims.pojos.response.test;

import java.util.ArrayList;
import java.util.List;

public class TestQuestionSectionGroupEntity {
  public String sectionName;
  public int sectionId;
  public String sectionTimeTaken;
  public String allottedTime;
  public String allottedMarks;
  public String questionCount;
  /**
   * startIndex and endIndex are not checked against each other or against the list size.
   */
  public int startIndex;
  public int endIndex;
  /**
   * Each instance starts with its own empty list, so the list is never null unless reassigned.
   */
  public List<TestQuestionSectionGroupItemEntity> testQuestionSectionGroupItemEntities = new ArrayList<>();

  @Override
  public String toString() {
    return "TestQuestionSectionGroupEntity{" +
        "sectionName='" + sectionName + '\'' +
        ", sectionId=" + sectionId +
        ", sectionTimeTaken='" + sectionTimeTaken + '\'' +
        ", allottedTime='" + allottedTime + '\'' +
        ", allottedMarks='" + allottedMarks + '\'' +
        ", questionCount='" + questionCount + '\'' +
        ", startIndex=" + startIndex +
        ", endIndex=" + endIndex +
        ", testQuestionSectionGroupItemEntities=" + testQuestionSectionGroupItemEntities +
        '}';
  }

  /**
   * A non-static inner class, so an item is created through an enclosing instance, as in group.new
   * TestQuestionSectionGroupItemEntity(). It has no toString, so the outer toString prints the
   * default Object text for each item.
   */
  public class TestQuestionSectionGroupItemEntity {
    public String questionNumber;
    public int questionIndex;
    public int visited;
    public int answered;
    public int markAsReview;
    public int score;
    public int questionId;

  }
}
