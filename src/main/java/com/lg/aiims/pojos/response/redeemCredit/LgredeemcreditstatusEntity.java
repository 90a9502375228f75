package com.lg.aiims.pojos.response.redeemCredit;

/**
 * Status record nested in a redeem-credit entry. The app reads none of its keys.
 */
public class LgredeemcreditstatusEntity {
}
