/*
 * Body that wraps a device id and token in a nested data object, with the device type fixed to
 * android. The JSON has a data key holding deviceId, devType and token.
 */
package com.app.aha.data.remote.posts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateGcmTokenPost {

    public UpdateGcmToken data;


    private UpdateGcmTokenPost(Builder builder) {

        // The builder's single UpdateGcmToken is passed on without copying, so calling build()
        // twice yields posts that share one nested object.
        this.data = builder.mUpdateGcmToken;

    }


    public static class Builder {

        /**
         * Build UpdateGcmToken post.
         */
        final UpdateGcmToken mUpdateGcmToken = new UpdateGcmToken();

        public Builder(String deviceId, String token) {
            this.mUpdateGcmToken.deviceId = deviceId;
            this.mUpdateGcmToken.token = token;
            this.mUpdateGcmToken.devType = "android";
        }

        public UpdateGcmTokenPost build() {
            return new UpdateGcmTokenPost(this);
        }
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UpdateGcmToken {

        public String deviceId, devType, token;
    }


}
