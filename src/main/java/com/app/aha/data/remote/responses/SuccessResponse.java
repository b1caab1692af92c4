/*
 * Holds a reply's success flag and message; Jackson skips any unrecognised JSON properties.
 */
package com.app.aha.data.remote.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SuccessResponse {
    public boolean isSuccess;
    public String message;
}
