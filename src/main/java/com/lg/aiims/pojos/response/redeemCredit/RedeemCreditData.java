/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.lg.aiims.pojos.response.redeemCredit;

public class RedeemCreditData {
}
