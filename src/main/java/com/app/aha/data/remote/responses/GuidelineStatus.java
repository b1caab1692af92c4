package com.app.aha.data.remote.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of the status answer: the guideline id and what happened to it ("Deleted" or a
 * change).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GuidelineStatus {

    @JsonProperty("id")
    private int id;

    @JsonProperty("status")
    private String status;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
