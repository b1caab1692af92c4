/*
 * Body for the profile submission. build() reads profession, specialty and membership from the
 * ProfileAha held by the Builder.
 */
package com.app.aha.data.remote.posts;

import com.app.aha.data.vo.ProfileAha;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfilePost {

    public String profession = "";
    public String specialty = "";
    public boolean is_MemberOfSociety = false;


    private ProfilePost(Builder builder) {

        // The profile is read only here, so a null ProfileAha fails at build() rather than in the
        // Builder constructor, and later profile edits do not reach a post that is already built.
        this.profession = builder.mProfileAha.profession;
        this.specialty = builder.mProfileAha.specialty;
        this.is_MemberOfSociety = builder.mProfileAha.isMember;

    }


    public static class Builder {

        /**
         * Build profile post.
         */
        final ProfileAha mProfileAha;

        public Builder(ProfileAha profileAha) {
            this.mProfileAha = profileAha;
        }

        public ProfilePost build() {
            return new ProfilePost(this);
        }
    }
}
