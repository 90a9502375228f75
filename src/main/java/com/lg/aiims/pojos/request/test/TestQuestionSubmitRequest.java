/*
 * Carries one question's answer within a test attempt, together with attempt-wide totals and an
 * optional nested section position. It is a mutable bean with no validation, so ids and flags are
 * stored exactly as sent. Unset ints read as 0, userAnswer as null and the nested section as null.
 * score is the one float field, so fractional marks can be carried, unlike the int scores in the
 * quiz and practice records. toString prints every field and renders the nested section through
 * that section's own toString.
 */
package com.lg.aiims.pojos.request.test;

public class TestQuestionSubmitRequest
{
  private int testQuizId; // Test Quiz id
  private int submittedBy; // This is userid
  private int testId;
  /**
   * sectionIndex sits beside the nested section's bluePrintSectionId. This class does not keep the
   * two in step.
   */
  private int sectionIndex;
  private int totalTimeTaken;
  private int questionId;
  private int questionTypeId;
  private String userAnswer;
  /**
   * Being a float, 0.5 is stored exactly, while a value such as 0.1 is only approximated.
   */
  private float score;
  private int markForReview;
  private int visited;
  private int questionTimeTaken;
  /**
   * This field has no access modifier, so code in the same package can read or replace it
   * directly, bypassing the accessor pair. It stays null until set.
   */
  LGSubmitTestQuestionSection lgSubmitTestQuestionSection;

  public int getTestQuizId()
  {
    return testQuizId;
  }

  public void setTestQuizId(int testQuizId)
  {
    this.testQuizId = testQuizId;
  }

  public int getSubmittedBy()
  {
    return submittedBy;
  }

  public void setSubmittedBy(int submittedBy)
  {
    this.submittedBy = submittedBy;
  }

  public int getTestId()
  {
    return testId;
  }

  public void setTestId(int testId)
  {
    this.testId = testId;
  }

  public int getSectionIndex()
  {
    return sectionIndex;
  }

  public void setSectionIndex(int sectionIndex)
  {
    this.sectionIndex = sectionIndex;
  }

  public int getTotalTimeTaken()
  {
    return totalTimeTaken;
  }

  public void setTotalTimeTaken(int totalTimeTaken)
  {
    this.totalTimeTaken = totalTimeTaken;
  }

  public int getQuestionId()
  {
    return questionId;
  }

  public void setQuestionId(int questionId)
  {
    this.questionId = questionId;
  }

  public int getQuestionTypeId()
  {
    return questionTypeId;
  }

  public void setQuestionTypeId(int questionTypeId)
  {
    this.questionTypeId = questionTypeId;
  }

  public String getUserAnswer()
  {
    return userAnswer;
  }

  public void setUserAnswer(String userAnswer)
  {
    this.userAnswer = userAnswer;
  }

  public float getScore()
  {
    return score;
  }

  public void setScore(float score)
  {
    this.score = score;
  }

  public int getMarkForReview()
  {
    return markForReview;
  }

  public void setMarkForReview(int markForReview)
  {
    this.markForReview = markForReview;
  }

  public int getVisited()
  {
    return visited;
  }

  public void setVisited(int visited)
  {
    this.visited = visited;
  }

  public int getQuestionTimeTaken()
  {
    return questionTimeTaken;
  }

  public void setQuestionTimeTaken(int questionTimeTaken)
  {
    this.questionTimeTaken = questionTimeTaken;
  }

  public LGSubmitTestQuestionSection getLgSubmitTestQuestionSection()
  {
    return lgSubmitTestQuestionSection;
  }

  /**
   * Stores the given reference itself. Later changes made through the caller's object show up
   * here, and passing null is accepted.
   */
  public void setLgSubmitTestQuestionSection(LGSubmitTestQuestionSection lgSubmitTestQuestionSection)
  {
    this.lgSubmitTestQuestionSection = lgSubmitTestQuestionSection;
  }

  @Override
  public String toString()
  {
    // A null section prints as lgSubmitTestQuestionSection=null. A set one prints as
    // lgSubmitTestQuestionSection=LGSubmitTestQuestionSection{bluePrintSectionId=..., ...}.
    return "TestQuestionSubmitRequest{" +
      "testQuizId=" + testQuizId +
      ", submittedBy=" + submittedBy +
      ", testId=" + testId +
      ", sectionIndex=" + sectionIndex +
      ", totalTimeTaken=" + totalTimeTaken +
      ", questionId=" + questionId +
      ", questionTypeId=" + questionTypeId +
      ", userAnswer='" + userAnswer + '\'' +
      ", score=" + score +
      ", markForReview=" + markForReview +
      ", visited=" + visited +
      ", questionTimeTaken=" + questionTimeTaken +
      ", lgSubmitTestQuestionSection=" + lgSubmitTestQuestionSection +
      '}';
  }
}
