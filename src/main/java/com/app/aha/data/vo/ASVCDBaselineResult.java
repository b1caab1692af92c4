/*
 * Carries the result of a baseline risk calculation: a status and message, the baseline therapy
 * choices, the follow-up therapy choices and three risk figures kept as text. Every field starts
 * non-null, so a freshly built result can be read through its getters without null checks before
 * anything is set.
 */
package com.app.aha.data.vo;

public class ASVCDBaselineResult {
    String status = "";
    String message = "";
    /**
     * Both nested objects are created eagerly, so callers can fill them in place through
     * getTherapyChoice() and getFollowupResult() without a null check; a setter passed null undoes
     * that.
     */
    ASVCDBaselineTherapyChoice therapyChoice = new ASVCDBaselineTherapyChoice();
    ASVCDFollowUpTherapyChoice followupResult = new ASVCDFollowUpTherapyChoice();
    String baselineRisk = "";
    String followupRiskNothingDone = "";
    String compositeASCVDRisk = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ASVCDBaselineTherapyChoice getTherapyChoice() {
        return therapyChoice;
    }

    public void setTherapyChoice(ASVCDBaselineTherapyChoice therapyChoice) {
        this.therapyChoice = therapyChoice;
    }

    public ASVCDFollowUpTherapyChoice getFollowupResult() {
        return followupResult;
    }

    public void setFollowupResult(ASVCDFollowUpTherapyChoice followupResult) {
        this.followupResult = followupResult;
    }

    public String getBaselineRisk() {
        return baselineRisk;
    }

    public void setBaselineRisk(String baselineRisk) {
        this.baselineRisk = baselineRisk;
    }

    public String getFollowupRiskNothingDone() {
        return followupRiskNothingDone;
    }

    public void setFollowupRiskNothingDone(String followupRiskNothingDone) {
        this.followupRiskNothingDone = followupRiskNothingDone;
    }

    public String getCompositeASCVDRisk() {
        return compositeASCVDRisk;
    }

    public void setCompositeASCVDRisk(String compositeASCVDRisk) {
        this.compositeASCVDRisk = compositeASCVDRisk;
    }
}
