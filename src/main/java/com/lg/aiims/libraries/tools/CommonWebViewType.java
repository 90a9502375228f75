/*
 * Web-view page kinds, each with an int code from 1 to 9 returned by getCode, equal to its ordinal
 * plus one.
 */
package com.lg.aiims.libraries.tools;

public enum CommonWebViewType {

    aboutUs(1), currentExams(2), privacyPolicy(3), termsAndConditions(4), viewPdf(5), thirdPartyBooks(6), promotion(7), news(8), userPolicy( 9 );

    private int webViewType;

    CommonWebViewType(int webViewType) {
	this.webViewType = webViewType;
    }

    public int getCode() {
	return webViewType;
    }
}
