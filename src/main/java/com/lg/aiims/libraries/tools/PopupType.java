/*
 * Assigns each popup kind a fixed integer code from 1 to 13, in declaration order. getCode returns
 * that number, so reordering constants does not change the codes but editing the literals does.
 */
package com.lg.aiims.libraries.tools;

public enum PopupType
{
    registerPopup(1),
    loginPopup(2),
    quizPopup(3),
    guruRequestPopup(4),
    pdfCreatePopup(5),
    closeCirclePopup(6),
    subscriptionUpgraded(7),
    redeemCredit(8),
    inSufficientCredit(9),
    dailyBonus(10),
    createPilot(11),
    recreatePilot(12),
    createCircle(13);

    private int popupType;
    private PopupType(int popupType)
    {
        this.popupType = popupType;
    }
    public int getCode(){ return this.popupType; }
}
