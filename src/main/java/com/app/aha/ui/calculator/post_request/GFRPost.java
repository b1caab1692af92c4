/*
 * Top-level request body that nests the GFR and CKD parameter objects under the JSON keys
 * gfrCalculationParameters and ckdCalculationParameters. Either field may be left null, and Gson
 * by default omits null fields when it serialises.
 */
package com.app.aha.ui.calculator.post_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GFRPost {

    @SerializedName("gfrCalculationParameters")
    @Expose
    private GfrCalculationParameters gfrCalculationParameters;
    @SerializedName("ckdCalculationParameters")
    @Expose
    private CkdCalculationParameters ckdCalculationParameters;

    public GfrCalculationParameters getGfrCalculationParameters() {
        return gfrCalculationParameters;
    }

    public void setGfrCalculationParameters(GfrCalculationParameters gfrCalculationParameters) {
        this.gfrCalculationParameters = gfrCalculationParameters;
    }

    public CkdCalculationParameters getCkdCalculationParameters() {
        return ckdCalculationParameters;
    }

    public void setCkdCalculationParameters(CkdCalculationParameters ckdCalculationParameters) {
        this.ckdCalculationParameters = ckdCalculationParameters;
    }
}
