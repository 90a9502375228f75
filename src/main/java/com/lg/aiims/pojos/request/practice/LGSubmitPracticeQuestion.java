/*
 * Carries one practice question's state as the user left it: its id, three 0/1 flags, the answer
 * text and a score. Nothing enforces the 0/1 ranges in the comments, so any int is stored as
 * given. Because unset ints default to 0, a freshly built object reads as not visited, not
 * answered, not bookmarked and scored wrong.
 */
package com.lg.aiims.pojos.request.practice;

public class LGSubmitPracticeQuestion
{
  private int questionId;
  private int visited; // 0 for not -visited and 1 for visited
  private int answered; // 0 for not- answered and 1 for answered
  private int bookMarked; // 0 for not bookmarked and 1 for bookmarked
  /**
   * Stored as given, with no check against answered. An answered value of 1 with a null userAnswer
   * is accepted.
   */
  private String userAnswer;
  private int score; // 0 = wrong and 1 = correct

  public int getQuestionId()
  {
    return questionId;
  }

  public void setQuestionId(int questionId)
  {
    this.questionId = questionId;
  }

  public int getVisited()
  {
    return visited;
  }

  public void setVisited(int visited)
  {
    this.visited = visited;
  }

  public int getAnswered()
  {
    return answered;
  }

  public void setAnswered(int answered)
  {
    this.answered = answered;
  }

  public String getUserAnswer()
  {
    return userAnswer;
  }

  public void setUserAnswer(String userAnswer)
  {
    this.userAnswer = userAnswer;
  }

  public int getScore()
  {
    return score;
  }

  public void setScore(int score)
  {
    this.score = score;
  }

  public int getBookMarked()
  {
    return bookMarked;
  }

  public void setBookMarked(int bookMarked)
  {
    this.bookMarked = bookMarked;
  }

  @Override
  public String toString()
  {
    // Prints all six fields, with only userAnswer wrapped in quotes. A null answer prints as
    // userAnswer='null', which looks the same as the literal text null.
    return "LGSubmitPracticeQuestion{" +
      "questionId=" + questionId +
      ", visited=" + visited +
      ", answered=" + answered +
      ", bookMarked=" + bookMarked +
      ", userAnswer='" + userAnswer + '\'' +
      ", score=" + score +
      '}';
  }
}
