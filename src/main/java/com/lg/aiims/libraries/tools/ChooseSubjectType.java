/*
 * Constants, each tied to a fixed int code that getCode returns. Codes run from 1 to 19 but skip
 * 11, so from report onward they no longer equal ordinal plus one; compare codes, not ordinals.
 */
package com.lg.aiims.libraries.tools;

public enum ChooseSubjectType {

	myQuiz( 1 ), createQuiz( 2 ), createQuiz_Circle( 3 ), blackBoard( 4 ), askQuestion ( 5 ), createCircle( 6 ), createAssignment( 7 ), bluePrint( 8 ), chapterProgress( 9 ),
	content ( 10 ), report( 12 ),
	editProfile ( 13 ), landing( 14 ), contestQuiz( 15 ), playPendingQuiz_Circle (16 ), redeem( 17 ), createPilot_learner( 18 ), createPilot_guru( 19 );

    private int chooseSubjectType;

    ChooseSubjectType( int chooseSubjectType ) {
	this.chooseSubjectType = chooseSubjectType;
    }

    public int getCode() {
	return chooseSubjectType;
    }

}
