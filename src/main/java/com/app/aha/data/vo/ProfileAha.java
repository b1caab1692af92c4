/*
 * Profession, specialty and membership flag read from JSON, defaulting to empty strings and false.
 */
package com.app.aha.data.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileAha {


    public String profession = "";
    public String specialty = "";
    public boolean isMember = false;

}
