/*
 * Maps each landing-screen mode to a fixed integer code; gotoLanding passes chooseGrade's code (2)
 * as the "Flow Status" extra.
 */
package com.lg.aiims.libraries.tools;

public enum LearnerLandingViewType {
    circle(1),
    chooseGrade(2),
    createAssignment(3),
    pilot(4);
    private int learnerLandingViewType;
    private LearnerLandingViewType(int learnerLandingViewType) { this.learnerLandingViewType = learnerLandingViewType; }
    public int getCode() { return this.learnerLandingViewType; }
}
