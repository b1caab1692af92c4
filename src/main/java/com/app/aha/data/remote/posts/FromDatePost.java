/*
 * Body for the guideline status request, carrying a from value as a plain string.
 */
package com.app.aha.data.remote.posts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FromDatePost {

    /**
     * Because this field has no JsonProperty, it is written under its own name, from.
     */
    public String from;

    private FromDatePost(Builder builder) {

        this.from = builder.fromDate;

    }


    public static class Builder {

        final String fromDate;

        public Builder(String fromDate) {
            this.fromDate = fromDate;
        }

        public FromDatePost build() {
            return new FromDatePost(this);
        }
    }
}
