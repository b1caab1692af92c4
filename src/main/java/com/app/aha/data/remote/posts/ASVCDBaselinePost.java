/*
 * Request body for the baseline risk calculation sent by postASVCDBaseline. Callers fill the
 * twelve-argument Builder, whose constructor maps gender and race labels to short codes. build()
 * copies the builder's values into the private annotated fields, which Jackson writes under the
 * keys given in each JsonProperty. Lab values, age and blood pressure travel as strings, and the
 * yes/no answers as booleans.
 */
package com.app.aha.data.remote.posts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * ignoreUnknown only matters if this class is ever read back from JSON; it does not change what is
 * sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ASVCDBaselinePost {

    @JsonProperty("Gender")
    private String gender = "";

    /**
     * JSON keys are case-sensitive, so the lowercase age and its capitalised neighbours must stay
     * exactly as written.
     */
    @JsonProperty("age")
    private String age = "";

    @JsonProperty("Race")
    private String Race = "";

    @JsonProperty("TotalCholestrol")
    private String TotalCholestrol = "";

    @JsonProperty("LDLCholestrol")
    private String LDLCholestrol = "";

    @JsonProperty("HDLCholestrol")
    private String HDLCholestrol = "";

    @JsonProperty("TreatmentwithStatin")
    private boolean TreatmentwithStatin = false;

    @JsonProperty("SystolicBloodPressure")
    private String SystolicBloodPressure = "";

    @JsonProperty("TreatmentforHypertension")
    private boolean TreatmentforHypertension = false;

    @JsonProperty("HistoryofDiabetes")
    private boolean HistoryofDiabetes = false;

    @JsonProperty("CurrentSmoker")
    private boolean CurrentSmoker = false;

    @JsonProperty("AspirinTherapy")
    private boolean aspirinTherapy = false;

    @JsonProperty("MonthsOfSmoking")
    private String MonthsOfSmoking = "";


    /**
     * Only reachable through Builder.build(), so every instance has already passed the
     * label-to-code mapping.
     */
    private ASVCDBaselinePost(Builder builder) {

        this.gender = builder.Gender;
        this.age = builder.age;
        this.Race = builder.Race;
        this.TotalCholestrol = builder.TotalCholestrol;
        this.LDLCholestrol = builder.LDLCholestrol;
        this.HDLCholestrol = builder.HDLCholestrol;
        this.TreatmentwithStatin = builder.TreatmentwithStatin;
        this.SystolicBloodPressure = builder.SystolicBloodPressure;
        this.TreatmentforHypertension = builder.TreatmentforHypertension;
        this.HistoryofDiabetes = builder.HistoryofDiabetes;
        this.CurrentSmoker = builder.CurrentSmoker;
        this.aspirinTherapy = builder.AspirinTherapy;


    }


    /**
     * String values are wrapped in single quotes and booleans are not, e.g. gender='M',
     * TreatmentwithStatin=false.
     */
    @Override
    public String toString() {
        return "ASVCDBaselinePost{" +
                "gender='" + gender + '\'' +
                ", age='" + age + '\'' +
                ", Race='" + Race + '\'' +
                ", TotalCholestrol='" + TotalCholestrol + '\'' +
                ", LDLCholestrol='" + LDLCholestrol + '\'' +
                ", HDLCholestrol='" + HDLCholestrol + '\'' +
                ", TreatmentwithStatin=" + TreatmentwithStatin +
                ", SystolicBloodPressure='" + SystolicBloodPressure + '\'' +
                ", TreatmentforHypertension=" + TreatmentforHypertension +
                ", HistoryofDiabetes=" + HistoryofDiabetes +
                ", CurrentSmoker=" + CurrentSmoker +
                ", aspirinTherapy=" + aspirinTherapy +
                ", MonthsOfSmoking='" + MonthsOfSmoking + '\'' +
                '}';
    }

    public static class Builder {

        String Gender = "";
        String age = "";
        String Race = "";
        String TotalCholestrol = "";
        String LDLCholestrol = "";
        String HDLCholestrol = "";
        boolean TreatmentwithStatin = false;
        String SystolicBloodPressure = "";
        boolean TreatmentforHypertension = false;
        boolean HistoryofDiabetes = false;
        boolean CurrentSmoker = false;
        boolean AspirinTherapy = false;
        String MonthsOfSmoking = "";

        /**
         * Parameters are positional and many share the String type, so swapping two of them, such
         * as LDL and HDL cholesterol, still compiles and silently sends wrong values.
         */
        public Builder(String Gender,
                       String age,
                       String Race,
                       String TotalCholestrol,
                       String LDLCholestrol,
                       String HDLCholestrol,
                       boolean TreatmentwithStatin,
                       String SystolicBloodPressure,
                       boolean TreatmentforHypertension,
                       boolean HistoryofDiabetes,
                       boolean CurrentSmoker,
                       boolean AspirinTherapy) {


            // Any input other than exactly Male becomes F: Female gives F, but so do male or an
            // already-converted M, so callers must pass the label. A null Gender throws a
            // NullPointerException here.
            this.Gender = Gender.equals("Male") ? "M" : "F";
            this.age = age;
            // Only the exact label African American maps to AA; every other value, such as
            // Hispanic, is sent as WH. A null value throws, as with Gender.
            this.Race = Race.equals("African American") ? "AA" : "WH";
            this.TotalCholestrol = TotalCholestrol;
            this.LDLCholestrol = LDLCholestrol;
            this.HDLCholestrol = HDLCholestrol;
            this.TreatmentwithStatin = TreatmentwithStatin;
            this.SystolicBloodPressure = SystolicBloodPressure;
            this.TreatmentforHypertension = TreatmentforHypertension;
            this.HistoryofDiabetes = HistoryofDiabetes;
            this.CurrentSmoker = CurrentSmoker;
            this.AspirinTherapy = AspirinTherapy;

        }


        public ASVCDBaselinePost build() {
            return new ASVCDBaselinePost(this);
        }
    }
}
