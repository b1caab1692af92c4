/*
 * Holds the GFR calculator response that Gson fills from JSON, binding each field to the key named
 * in its @SerializedName rather than to the field name. Four equation getters return N/A when
 * their value is null or empty, so a screen always gets text for them. Every other getter returns
 * the raw value, which stays null when the response omits the key. Setters store values unchanged,
 * so the N/A substitution happens only at read time and is never written back.
 */
package com.app.aha.api.models.gfr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GFRModel {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Filled from the key ckdepiCreatinineEquation2021 even though the field and its accessors say
     * 2009; renaming the field leaves the binding intact, while editing the annotation changes
     * which JSON key is read.
     */
    @SerializedName("ckdepiCreatinineEquation2021")
    @Expose
    private String ckdepiCreatinineEquation2009;
    /**
     * Likewise bound to ckdepiCreatinineCystatinEquation2021 despite the 2012 in its Java name.
     */
    @SerializedName("ckdepiCreatinineCystatinEquation2021")
    @Expose
    private String ckdepiCreatinineCystatinEquation2012;
    @SerializedName("ckdepiCystatinCEquation2012")
    @Expose
    private String ckdepiCystatinCEquation2012;
    @SerializedName("mdrdStudyEquation")
    @Expose
    private String mdrdStudyEquation;
    @SerializedName("gfrCategory")
    @Expose
    private String gfrCategory;
    @SerializedName("acrCategory")
    @Expose
    private String acrCategory;
    @SerializedName("ckdClassification")
    @Expose
    private String ckdClassification;
    @SerializedName("riskOfProgression")
    @Expose
    private String riskOfProgression;
    @SerializedName("patientShouldBeMonitoredAtLeast")
    @Expose
    private String patientShouldBeMonitoredAtLeast;
    @SerializedName("referralToANephrologistIs")
    @Expose
    private String referralToANephrologistIs;
    @SerializedName("adjustmentInfo")
    @Expose
    private String adjustmentInfo;
    @SerializedName("ckdInfo")
    @Expose
    private String ckdInfo;

    /**
     * Returns null when the response has no status key; nothing in this class interprets the
     * value.
     */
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

    /**
     * Returns N/A both for a missing key, which leaves the field null, and for an empty string, so
     * a response carrying "ckdepiCreatinineEquation2021": "" also yields N/A; any other text,
     * including whitespace, is returned as is.
     */
    public String getCkdepiCreatinineEquation2009() {
        if (ckdepiCreatinineEquation2009 == null || ckdepiCreatinineEquation2009.isEmpty()) {
            return "N/A";
        }
        return ckdepiCreatinineEquation2009;
    }

    public void setCkdepiCreatinineEquation2009(String ckdepiCreatinineEquation2009) {
        this.ckdepiCreatinineEquation2009 = ckdepiCreatinineEquation2009;
    }

    public String getCkdepiCreatinineCystatinEquation2012() {
        if (ckdepiCreatinineCystatinEquation2012 == null || ckdepiCreatinineCystatinEquation2012.isEmpty()) {
            return "N/A";
        }
        return ckdepiCreatinineCystatinEquation2012;
    }

    public void setCkdepiCreatinineCystatinEquation2012(String ckdepiCreatinineCystatinEquation2012) {
        this.ckdepiCreatinineCystatinEquation2012 = ckdepiCreatinineCystatinEquation2012;
    }

    public String getCkdepiCystatinCEquation2012() {
        if (ckdepiCystatinCEquation2012 == null || ckdepiCystatinCEquation2012.isEmpty()) {
            return "N/A";
        }
        return ckdepiCystatinCEquation2012;
    }

    public void setCkdepiCystatinCEquation2012(String ckdepiCystatinCEquation2012) {
        this.ckdepiCystatinCEquation2012 = ckdepiCystatinCEquation2012;
    }

    public String getMdrdStudyEquation() {
        if (mdrdStudyEquation == null || mdrdStudyEquation.isEmpty()) {
            return "N/A";
        }
        return mdrdStudyEquation;
    }

    public void setMdrdStudyEquation(String mdrdStudyEquation) {
        this.mdrdStudyEquation = mdrdStudyEquation;
    }

    /**
     * Unlike the equation getters above, this getter and the ones after it apply no default, so
     * callers must handle null.
     */
    public String getGfrCategory() {
        return gfrCategory;
    }

    public void setGfrCategory(String gfrCategory) {
        this.gfrCategory = gfrCategory;
    }

    public String getAcrCategory() {
        return acrCategory;
    }

    public void setAcrCategory(String acrCategory) {
        this.acrCategory = acrCategory;
    }

    public String getCkdClassification() {
        return ckdClassification;
    }

    public void setCkdClassification(String ckdClassification) {
        this.ckdClassification = ckdClassification;
    }

    public String getRiskOfProgression() {
        return riskOfProgression;
    }

    public void setRiskOfProgression(String riskOfProgression) {
        this.riskOfProgression = riskOfProgression;
    }

    public String getPatientShouldBeMonitoredAtLeast() {
        return patientShouldBeMonitoredAtLeast;
    }

    public void setPatientShouldBeMonitoredAtLeast(String patientShouldBeMonitoredAtLeast) {
        this.patientShouldBeMonitoredAtLeast = patientShouldBeMonitoredAtLeast;
    }

    public String getReferralToANephrologistIs() {
        return referralToANephrologistIs;
    }

    public void setReferralToANephrologistIs(String referralToANephrologistIs) {
        this.referralToANephrologistIs = referralToANephrologistIs;
    }

    public String getAdjustmentInfo() {
        return adjustmentInfo;
    }

    public void setAdjustmentInfo(String adjustmentInfo) {
        this.adjustmentInfo = adjustmentInfo;
    }

    public String getCkdInfo() {
        return ckdInfo;
    }

    public void setCkdInfo(String ckdInfo) {
        this.ckdInfo = ckdInfo;
    }
}
