package com.lg.aiims.pojos.response.redeemCredit;

/**
 * Status record nested in a gift. The app reads none of its keys.
 */
public class LggiftstatusEntity {
}
