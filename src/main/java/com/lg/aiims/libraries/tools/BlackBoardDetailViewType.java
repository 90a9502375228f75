/*
 * Two blackboard detail view kinds, each carrying a fixed int code, 0 or 1, that getCode returns
 * where a plain number is needed.
 */
package com.lg.aiims.libraries.tools;

public enum BlackBoardDetailViewType {

	myBlackBoard( 0 ), availableBlackBoard ( 1 );

    private int blackBoardDetailViewType;

    BlackBoardDetailViewType( int blackBoardDetailViewType ) {
	this.blackBoardDetailViewType = blackBoardDetailViewType;
    }

    public int getCode() {
	return blackBoardDetailViewType;
    }

}
