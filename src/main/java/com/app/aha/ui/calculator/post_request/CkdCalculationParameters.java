/*
 * Holds the CKD part of a GFR request body, with the equation and the albumin-to-creatinine ratio
 * as strings that Gson writes under the shown JSON keys.
 */
package com.app.aha.ui.calculator.post_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CkdCalculationParameters {

    @SerializedName("gfrEquation")
    @Expose
    private String gfrEquation;
    @SerializedName("albuminToCreatinineRatio")
    @Expose
    private String albuminToCreatinineRatio;
    private Boolean callApi=false;


    public String getGfrEquation() {
        return gfrEquation;
    }

    public void setGfrEquation(String gfrEquation) {
        this.gfrEquation = gfrEquation;
    }

    public String getAlbuminToCreatinineRatio() {
        return albuminToCreatinineRatio;
    }

    public void setAlbuminToCreatinineRatio(String albuminToCreatinineRatio) {
        this.albuminToCreatinineRatio = albuminToCreatinineRatio;
    }

    public Boolean getCallApi() {
        return callApi;
    }

    public void setCallApi(Boolean callApi) {
        this.callApi = callApi;
    }
}
