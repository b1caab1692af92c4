/*
 * Request body for the follow-up risk calculation. It pairs an earlier and a later set of
 * ASVCDData readings, which Jackson writes under BaselineParameters and FollowupParameters. The
 * Builder copies each reading field by field into ASVCDData objects it creates itself, converting
 * gender and race labels to codes on the way, and build() hands those objects to the post.
 */
package com.app.aha.data.remote.posts;

import com.app.aha.data.vo.ASVCDData;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ASVCDFollowUpPost {

    @JsonProperty("BaselineParameters")
    ASVCDData baselineParameters = new ASVCDData();

    @JsonProperty("FollowupParameters")
    ASVCDData followupParameters = new ASVCDData();


    /**
     * Replaces the default instances from the field initialisers with the builder's filled-in
     * ones, so the post never holds the caller's ASVCDData objects themselves.
     */
    private ASVCDFollowUpPost(Builder builder) {

        this.baselineParameters = builder.BaselineParameters;
        this.followupParameters = builder.FollowupParameters;

    }


    public static class Builder {

        ASVCDData BaselineParameters = new ASVCDData();
        ASVCDData FollowupParameters = new ASVCDData();

        /**
         * Both arguments, and their gender and race, must be non-null, because their getters are
         * dereferenced at once. A null here throws a NullPointerException before build() can run.
         */
        public Builder(ASVCDData BaselineParameters,
                       ASVCDData FollowupParameters) {


            // Copying into the builder's own objects, rather than storing the arguments, lets the
            // codes be written while the caller's ASVCDData keeps its labels.
            this.BaselineParameters.setMonthsOfSmoking(BaselineParameters.getMonthsOfSmoking());
            this.BaselineParameters.setSystolicBloodPressure(BaselineParameters.getSystolicBloodPressure());
            this.BaselineParameters.setAspirinTherapy(BaselineParameters.isAspirinTherapy());
            this.BaselineParameters.setAge(BaselineParameters.getAge());
            this.BaselineParameters.setCurrentSmoker(BaselineParameters.isCurrentSmoker());
            this.BaselineParameters.sethDLCholestrol(BaselineParameters.gethDLCholestrol());
            this.BaselineParameters.setHistoryofDiabetes(BaselineParameters.isHistoryofDiabetes());
            this.BaselineParameters.setlDLCholestrol(BaselineParameters.getlDLCholestrol());
            this.BaselineParameters.setTotalCholestrol(BaselineParameters.getTotalCholestrol());
            this.BaselineParameters.setTreatmentforHypertension(BaselineParameters.isTreatmentforHypertension());
            this.BaselineParameters.setTreatmentwithStatin(BaselineParameters.isTreatmentwithStatin());
            // Same rule as the baseline post: exactly Male gives M, and anything else, including M
            // itself, gives F. Passing an object that was already converted would therefore turn a
            // male reading into F.
            this.BaselineParameters.setGender(BaselineParameters.getGender().equals("Male") ? "M" : "F");
            this.BaselineParameters.setRace(BaselineParameters.getRace().equals("African American") ? "AA" : "WH");


            this.FollowupParameters.setMonthsOfSmoking(FollowupParameters.getMonthsOfSmoking());
            this.FollowupParameters.setSystolicBloodPressure(FollowupParameters.getSystolicBloodPressure());
            this.FollowupParameters.setAspirinTherapy(FollowupParameters.isAspirinTherapy());
            this.FollowupParameters.setAge(FollowupParameters.getAge());
            this.FollowupParameters.setCurrentSmoker(FollowupParameters.isCurrentSmoker());
            this.FollowupParameters.sethDLCholestrol(FollowupParameters.gethDLCholestrol());
            this.FollowupParameters.setHistoryofDiabetes(FollowupParameters.isHistoryofDiabetes());
            this.FollowupParameters.setlDLCholestrol(FollowupParameters.getlDLCholestrol());
            this.FollowupParameters.setTotalCholestrol(FollowupParameters.getTotalCholestrol());
            this.FollowupParameters.setTreatmentforHypertension(FollowupParameters.isTreatmentforHypertension());
            this.FollowupParameters.setTreatmentwithStatin(FollowupParameters.isTreatmentwithStatin());
            this.FollowupParameters.setGender(FollowupParameters.getGender().equals("Male") ? "M" : "F");
            this.FollowupParameters.setRace(FollowupParameters.getRace().equals("African American") ? "AA" : "WH");

        }


        public ASVCDFollowUpPost build() {
            return new ASVCDFollowUpPost(this);
        }
    }
}
