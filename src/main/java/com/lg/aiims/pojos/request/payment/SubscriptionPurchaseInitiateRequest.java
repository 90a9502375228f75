/*
 * Holds what the client sends to start paying for a test subscription: the price figures, the
 * subscription type and its start and end values, grade, user, country, the two return URLs and a
 * payment mode. It is a mutable bean with one getter and one setter per field. It does no
 * validation and no derivation, so how the amounts combine is left to whoever reads it. The
 * amounts are int, so an unset amount reads as 0. The two dates are boxed Long, so an unset date
 * reads as null, and callers that unbox them must check for that first.
 */
package com.lg.aiims.pojos.request.payment;

/// This one is to initialize transaction when user is purchasing some
/// test subscription.
public class SubscriptionPurchaseInitiateRequest
{
  /**
   * These three price figures are whole ints with no unit or scale stated here. A fractional value
   * cannot be carried, and nothing checks how offer_amount and special_offer_amount relate to
   * actual_amount.
   */
  private int actual_amount;
  private int offer_amount;
  private int special_offer_amount;
  private int testSubscriptionTypeId;
  /**
   * Boxed rather than primitive, so null stands for "not supplied". Auto-unboxing a null here into
   * a long throws NullPointerException.
   */
  private Long testSubscriptionStartDate;
  private Long testSubscriptionEndDate;
  private int gradeId;
  private int userId;
  private String country;
  private String redirect_url;
  private String cancel_url;
  /**
   * Kept as free text and never checked against any fixed set of modes.
   */
  private String payment_mode;

  public int getUserId()
  {
    return userId;
  }

  public void setUserId(int userId)
  {
    this.userId = userId;
  }

  public String getCountry()
  {
    return country;
  }

  public void setCountry(String country)
  {
    this.country = country;
  }

  public String getRedirect_url()
  {
    return redirect_url;
  }

  public void setRedirect_url(String redirect_url)
  {
    this.redirect_url = redirect_url;
  }

  public String getCancel_url()
  {
    return cancel_url;
  }

  public void setCancel_url(String cancel_url)
  {
    this.cancel_url = cancel_url;
  }

  public int getActual_amount()
  {
    return actual_amount;
  }

  public void setActual_amount(int actual_amount)
  {
    this.actual_amount = actual_amount;
  }

  public int getOffer_amount()
  {
    return offer_amount;
  }

  public void setOffer_amount(int offer_amount)
  {
    this.offer_amount = offer_amount;
  }

  public int getSpecial_offer_amount()
  {
    return special_offer_amount;
  }

  public void setSpecial_offer_amount(int special_offer_amount)
  {
    this.special_offer_amount = special_offer_amount;
  }

  public int getTestSubscriptionTypeId()
  {
    return testSubscriptionTypeId;
  }

  public void setTestSubscriptionTypeId(int testSubscriptionTypeId)
  {
    this.testSubscriptionTypeId = testSubscriptionTypeId;
  }

  public Long getTestSubscriptionStartDate()
  {
    return testSubscriptionStartDate;
  }

  public void setTestSubscriptionStartDate(Long testSubscriptionStartDate)
  {
    this.testSubscriptionStartDate = testSubscriptionStartDate;
  }

  public Long getTestSubscriptionEndDate()
  {
    return testSubscriptionEndDate;
  }

  public void setTestSubscriptionEndDate(Long testSubscriptionEndDate)
  {
    this.testSubscriptionEndDate = testSubscriptionEndDate;
  }

  public int getGradeId()
  {
    return gradeId;
  }

  public void setGradeId(int gradeId)
  {
    this.gradeId = gradeId;
  }

  public String getPayment_mode() {
    return payment_mode;
  }

  public void setPayment_mode(String payment_mode) {
    this.payment_mode = payment_mode;
  }

  @Override
  public String toString()
  {
    // Fields print in a different order from their declarations, starting with userId. String
    // concatenation renders a null String as the text null, so an unset country prints as
    // country='null'. An unset start date prints as testSubscriptionStartDate=null.
    return "SubscriptionPurchaseInitiateRequest{" +
      "userId=" + userId +
      ", country='" + country + '\'' +
      ", redirect_url='" + redirect_url + '\'' +
      ", cancel_url='" + cancel_url + '\'' +
      ", actual_amount=" + actual_amount +
      ", offer_amount=" + offer_amount +
      ", special_offer_amount=" + special_offer_amount +
      ", testSubscriptionTypeId=" + testSubscriptionTypeId +
      ", testSubscriptionStartDate=" + testSubscriptionStartDate +
      ", testSubscriptionEndDate=" + testSubscriptionEndDate +
      ", gradeId=" + gradeId +
      ", payment_mode='" + payment_mode + '\'' +
      '}';
  }
}
