/*
 * Holds three follow-up figures for one therapy combination: an expected average, a follow-up
 * relative risk and an actual relative risk, each as text.
 */
package com.app.aha.data.vo;

public class ASVCDFollowUpTherapyChoiceParameters {
    /**
     * All three start as empty strings, so an unfilled entry reads as empty rather than null.
     */
    String expectedAverage = "";
    String relativeRiskfollowup = "";
    String actualRelativeRisk = "";

    public String getExpectedAverage() {
        return expectedAverage;
    }

    public void setExpectedAverage(String expectedAverage) {
        this.expectedAverage = expectedAverage;
    }

    public String getRelativeRiskfollowup() {
        return relativeRiskfollowup;
    }

    public void setRelativeRiskfollowup(String relativeRiskfollowup) {
        this.relativeRiskfollowup = relativeRiskfollowup;
    }

    public String getActualRelativeRisk() {
        return actualRelativeRisk;
    }

    public void setActualRelativeRisk(String actualRelativeRisk) {
        this.actualRelativeRisk = actualRelativeRisk;
    }
}
