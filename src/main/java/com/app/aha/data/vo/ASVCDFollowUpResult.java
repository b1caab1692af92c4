/*
 * Carries the result of a follow-up risk calculation in exactly the same shape as the baseline
 * result: status, message, baseline and follow-up therapy choices and three risk figures as text.
 * The two classes share no type, so a field added to one must be added to the other by hand if
 * they are to stay alike.
 */
package com.app.aha.data.vo;

public class ASVCDFollowUpResult {
    String status = "";
    String message = "";
    /**
     * Nested objects are created eagerly, so getters return a usable object until a setter
     * replaces it, possibly with null.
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
