/*
 * Request body for the GFR calculation: twelve String fields with setters only, so the form fills
 * it and only serialization reads it back.
 */
package com.app.aha.ui.calculator.post_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The GFR inputs as the form sends them: field text and radio labels or tags, unparsed. Fields
 * left unset stay null, and default Gson omits them.
 */
public class GfrCalculationParameters {

    @SerializedName("serumCreatinine")
    @Expose
    private String serumCreatinine;
    /**
     * Units are separate keys from their values, and nothing here checks that a value and its unit
     * are both set.
     */
    @SerializedName("serumCreatinineUnit")
    @Expose
    private String serumCreatinineUnit;
    @SerializedName("serumCystatinC")
    @Expose
    private String serumCystatinC;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("race")
    @Expose
    private String race;
    /**
     * Yes/no choices are kept as text, like every other field, so whatever string the form passes
     * in is sent as is.
     */
    @SerializedName("removeBodySurfaceAdjustment")
    @Expose
    private String removeBodySurfaceAdjustment;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("weightUnit")
    @Expose
    private String weightUnit;
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("heightUnit")
    @Expose
    private String heightUnit;
    @SerializedName("standardizedAssays")
    @Expose
    private String standardizedAssays;

    /**
     * Setters store the text exactly as given, with no trimming, parsing or range check. Passing
     * null clears a field, and its key is then left out.
     */
    public void setSerumCreatinine(String serumCreatinine) {
        this.serumCreatinine = serumCreatinine;
    }

    public void setSerumCreatinineUnit(String serumCreatinineUnit) {
        this.serumCreatinineUnit = serumCreatinineUnit;
    }

    public void setSerumCystatinC(String serumCystatinC) {
        this.serumCystatinC = serumCystatinC;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public void setRemoveBodySurfaceAdjustment(String removeBodySurfaceAdjustment) {
        this.removeBodySurfaceAdjustment = removeBodySurfaceAdjustment;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    public void setStandardizedAssays(String standardizedAssays) {
        this.standardizedAssays = standardizedAssays;
    }
}
