/*
 * Marks where a test attempt stands in one blueprint section: the section id, the time spent in it
 * and a question index. All three are ints that default to 0, and none is checked. The test
 * question request holds an instance of this class and prints it through toString.
 */
package com.lg.aiims.pojos.request.test;

public class LGSubmitTestQuestionSection
{
  private int bluePrintSectionId;
  private int sectionTimeTaken;
  /**
   * The code does not fix whether this is zero-based or one-based. An unset object already reads
   * 0.
   */
  private int questionIndex;

  public int getBluePrintSectionId()
  {
    return bluePrintSectionId;
  }

  public void setBluePrintSectionId(int bluePrintSectionId)
  {
    this.bluePrintSectionId = bluePrintSectionId;
  }

  public int getSectionTimeTaken()
  {
    return sectionTimeTaken;
  }

  public void setSectionTimeTaken(int sectionTimeTaken)
  {
    this.sectionTimeTaken = sectionTimeTaken;
  }

  public int getQuestionIndex()
  {
    return questionIndex;
  }

  public void setQuestionIndex(int questionIndex)
  {
    this.questionIndex = questionIndex;
  }

  @Override
  public String toString()
  {
    // This text is embedded as-is inside the test question request's own toString output.
    return "LGSubmitTestQuestionSection{" +
      "bluePrintSectionId=" + bluePrintSectionId +
      ", sectionTimeTaken=" + sectionTimeTaken +
      ", questionIndex=" + questionIndex +
      '}';
  }
}
