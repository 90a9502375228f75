/*
 * Records one question's outcome in a submitted quiz: identifiers, question text and image, the
 * user's and the correct answer, score, time taken, match counts, view and review markers, and a
 * visibility flag. It is a plain mutable bean, and no field is derived from another. In
 * particular, score is not computed here by comparing userAnswer with correctAnswer, so the two
 * can disagree if the sender sets them so. The int fields default to 0 and the String fields to
 * null when a sender leaves them out.
 */
package com.lg.aiims.pojos.request.submitQuiz;

public class LGSubmitQuestionScore
{
  private int questionId;
  private int questionTypeId;
  private int chapterId;
  private String question;
  private String questionImageUrl;
  private String userAnswer;
  private String correctAnswer;
  /**
   * A whole-number int, unlike the float score in the test submission request, so partial marks
   * cannot be held here.
   */
  private int score;
  /**
   * The unit of time is not fixed by this class, and nothing stops a negative value.
   */
  private int timeTaken;
  /**
   * These two counts are stored independently. Nothing ties their sum to any number of match
   * pairs, and the second keeps its misspelled name in its getter and setter.
   */
  private int matchTotalCorrect;
  private int matchTotalWorng;
  private int viewStatus;
  private int markForReview;
  /**
   * The only boolean here; markForReview and viewStatus are ints. Its getter uses the is prefix,
   * so bean tooling names the property currentlyVisible.
   */
  private boolean currentlyVisible;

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

  public String getQuestion()
  {
    return question;
  }

  public void setQuestion(String question)
  {
    this.question = question;
  }

  public String getUserAnswer()
  {
    return userAnswer;
  }

  public void setUserAnswer(String userAnswer)
  {
    this.userAnswer = userAnswer;
  }

  public String getCorrectAnswer()
  {
    return correctAnswer;
  }

  public void setCorrectAnswer(String correctAnswer)
  {
    this.correctAnswer = correctAnswer;
  }

  public int getScore()
  {
    return score;
  }

  public void setScore(int score)
  {
    this.score = score;
  }

  public int getTimeTaken()
  {
    return timeTaken;
  }

  public void setTimeTaken(int timeTaken)
  {
    this.timeTaken = timeTaken;
  }

  public int getMatchTotalCorrect()
  {
    return matchTotalCorrect;
  }

  public void setMatchTotalCorrect(int matchTotalCorrect)
  {
    this.matchTotalCorrect = matchTotalCorrect;
  }

  public int getMatchTotalWorng()
  {
    return matchTotalWorng;
  }

  public void setMatchTotalWorng(int matchTotalWorng)
  {
    this.matchTotalWorng = matchTotalWorng;
  }

  public int getChapterId()
  {
    return chapterId;
  }

  public void setChapterId(int chapterId)
  {
    this.chapterId = chapterId;
  }

  public String getQuestionImageUrl()
  {
    return questionImageUrl;
  }

  public void setQuestionImageUrl(String questionImageUrl)
  {
    this.questionImageUrl = questionImageUrl;
  }

  public int getViewStatus()
  {
    return viewStatus;
  }

  public void setViewStatus(int viewStatus)
  {
    this.viewStatus = viewStatus;
  }

  public int getMarkForReview()
  {
    return markForReview;
  }

  public void setMarkForReview(int markForReview)
  {
    this.markForReview = markForReview;
  }

  /**
   * The is prefix, rather than get, is the bean convention for a primitive boolean. Tools that
   * look for the bean property currentlyVisible find it through this method.
   */
  public boolean isCurrentlyVisible()
  {
    return currentlyVisible;
  }

  public void setCurrentlyVisible(boolean currentlyVisible)
  {
    this.currentlyVisible = currentlyVisible;
  }

  @Override
  public String toString()
  {
    // Includes the full question text and both answers, so the output can be long. Any null String
    // prints inside quotes as 'null'.
    return "LGSubmitQuestionScore{" +
      "questionId=" + questionId +
      ", questionTypeId=" + questionTypeId +
      ", chapterId=" + chapterId +
      ", question='" + question + '\'' +
      ", questionImageUrl='" + questionImageUrl + '\'' +
      ", userAnswer='" + userAnswer + '\'' +
      ", correctAnswer='" + correctAnswer + '\'' +
      ", score=" + score +
      ", timeTaken=" + timeTaken +
      ", matchTotalCorrect=" + matchTotalCorrect +
      ", matchTotalWorng=" + matchTotalWorng +
      ", viewStatus=" + viewStatus +
      ", markForReview=" + markForReview +
      ", currentlyVisible=" + currentlyVisible +
      '}';
  }
}
