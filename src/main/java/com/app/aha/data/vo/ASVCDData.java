/*
 * Holds the patient inputs for a risk calculation: sex, age, race, three cholesterol values,
 * systolic blood pressure, months of smoking and five yes/no flags for treatments, diabetes and
 * smoking. Measurements are kept as strings, so any number checks or conversions happen wherever
 * these values are read, while the five flags are primitive booleans. toString prints every field.
 */
package com.app.aha.data.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ASVCDData {
    /**
     * Jackson reads and writes this field under the capitalised name in the annotation, so
     * incoming JSON must use "Gender", not "gender".
     */
    @JsonProperty("Gender") String gender ="";
    String age = "";
    @JsonProperty("Race") String race = "";
    /**
     * The spellings in these annotations, such as "TotalCholestrol", are the JSON names Jackson
     * reads and writes; changing the spelling changes the key that is matched.
     */
    @JsonProperty("TotalCholestrol") String totalCholestrol = "";
    /**
     * The field names lDLCholestrol and hDLCholestrol match their accessors getlDLCholestrol and
     * sethDLCholestrol, so the annotation's name applies to the accessors too; renaming only one
     * side can leave the accessor as a separate JSON property.
     */
    @JsonProperty("LDLCholestrol") String lDLCholestrol = "";
    @JsonProperty("HDLCholestrol") String hDLCholestrol = "";
    /**
     * Boolean flags default to false, so a JSON payload that omits one reads as no treatment or no
     * history.
     */
    @JsonProperty("TreatmentwithStatin") boolean treatmentwithStatin = false;
    @JsonProperty("SystolicBloodPressure") String systolicBloodPressure = "";
    @JsonProperty("TreatmentforHypertension") boolean treatmentforHypertension = false;
    @JsonProperty("HistoryofDiabetes") boolean historyofDiabetes = false;
    @JsonProperty("CurrentSmoker") boolean currentSmoker = false;
    @JsonProperty("AspirinTherapy") boolean aspirinTherapy = false;
    /**
     * Defaults to "0" rather than the empty string used by the other text fields, so a missing
     * value reads as zero months.
     */
    @JsonProperty("MonthsOfSmoking") String monthsOfSmoking = "0";

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRace() {
        return race;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public String getTotalCholestrol() {
        return totalCholestrol;
    }

    public void setTotalCholestrol(String totalCholestrol) {
        this.totalCholestrol = totalCholestrol;
    }

    public String getlDLCholestrol() {
        return lDLCholestrol;
    }

    public void setlDLCholestrol(String lDLCholestrol) {
        this.lDLCholestrol = lDLCholestrol;
    }

    public String gethDLCholestrol() {
        return hDLCholestrol;
    }

    public void sethDLCholestrol(String hDLCholestrol) {
        this.hDLCholestrol = hDLCholestrol;
    }

    public boolean isTreatmentwithStatin() {
        return treatmentwithStatin;
    }

    public void setTreatmentwithStatin(boolean treatmentwithStatin) {
        this.treatmentwithStatin = treatmentwithStatin;
    }

    public String getSystolicBloodPressure() {
        return systolicBloodPressure;
    }

    public void setSystolicBloodPressure(String systolicBloodPressure) {
        this.systolicBloodPressure = systolicBloodPressure;
    }

    public boolean isTreatmentforHypertension() {
        return treatmentforHypertension;
    }

    public void setTreatmentforHypertension(boolean treatmentforHypertension) {
        this.treatmentforHypertension = treatmentforHypertension;
    }

    public boolean isHistoryofDiabetes() {
        return historyofDiabetes;
    }

    public void setHistoryofDiabetes(boolean historyofDiabetes) {
        this.historyofDiabetes = historyofDiabetes;
    }

    public boolean isCurrentSmoker() {
        return currentSmoker;
    }

    public void setCurrentSmoker(boolean currentSmoker) {
        this.currentSmoker = currentSmoker;
    }

    public boolean isAspirinTherapy() {
        return aspirinTherapy;
    }

    public void setAspirinTherapy(boolean aspirinTherapy) {
        this.aspirinTherapy = aspirinTherapy;
    }

    public String getMonthsOfSmoking() {
        return monthsOfSmoking;
    }

    public void setMonthsOfSmoking(String monthsOfSmoking) {
        this.monthsOfSmoking = monthsOfSmoking;
    }

    /**
     * Uses the Java field names, not the JSON names, and quotes the string fields but not the
     * booleans.
     */
    @Override
    public String toString() {
        return "ASVCDData{" +
                "gender='" + gender + '\'' +
                ", age='" + age + '\'' +
                ", race='" + race + '\'' +
                ", totalCholestrol='" + totalCholestrol + '\'' +
                ", lDLCholestrol='" + lDLCholestrol + '\'' +
                ", hDLCholestrol='" + hDLCholestrol + '\'' +
                ", treatmentwithStatin=" + treatmentwithStatin +
                ", systolicBloodPressure='" + systolicBloodPressure + '\'' +
                ", treatmentforHypertension=" + treatmentforHypertension +
                ", historyofDiabetes=" + historyofDiabetes +
                ", currentSmoker=" + currentSmoker +
                ", aspirinTherapy=" + aspirinTherapy +
                ", monthsOfSmoking='" + monthsOfSmoking + '\'' +
                '}';
    }
}
