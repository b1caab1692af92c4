/*
 * Holds one guideline as a Realm-persisted record that Jackson fills from JSON, ignoring unknown
 * properties. It implements ModelDescription so that lists can treat it the same way as its
 * sections and recommendations. The constructor starts the note, favourite flag, short title,
 * dates and keywords as empty or false, so they read as blank rather than null unless
 * deserialization overwrites them. The ModelDescription getters derive display values from the
 * fields, and both parent getters return null.
 */
package com.app.aha.data.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
@JsonIgnoreProperties(ignoreUnknown = true)
public class GuideLine extends RealmObject implements ModelDescription<GuideLine> {

    public GuideLine() {
        userNote = "";
        isFavourite = false;
        shortTitle = "";
        publishDate = "";
        updateDate = "";
        guidelineKeywords = "";
    }

    /**
     * Primary key, so Realm stores at most one GuideLine per guidelineId; getGuidelineId returns
     * this same value.
     */
    @PrimaryKey
    public int guidelineId;

    public String guidelineName;

    public String shortTitle;

    public String guidelineKeywords;

    public String convertedContentText;

    public int guidelineTypeId;

    public String guideLineShortTitle;

    public boolean isFavourite;

    public String userNote;

    public RealmList<GuideLineSection> sectionContent; // list of guideLineSections

    public String chapterName;

    public String publishDate;

    public String updateDate;

    /**
     * Boxed, so it stays null when the JSON omits it; callers of getHasSummaryVersion must check
     * for null before unboxing.
     */
    public Boolean hasSummaryVersion;

    public Boolean getHasSummaryVersion() {
        return hasSummaryVersion;
    }

    @Override
    public int getGuidelineId() {
        return guidelineId;
    }

    @Override
    public int getModelType() {
        // guidelineTypeId 2 gives model type 4, and any other value (for example 1, or the default
        // 0) gives 1.
        return guidelineTypeId == 2 ? 4 : 1;
    }

    @Override
    public String getTitle() {
        // Falls back to guidelineName only when shortTitle is null; the empty shortTitle the
        // constructor sets is returned as is.
        return shortTitle != null ? shortTitle : guidelineName;
    }

    @Override
    public String getSubTitle() {
        return "";
    }

    @Override
    public String getSectionText() {
        return convertedContentText;
    }

    @Override
    public String getDatePublished() {
        return publishDate;
    }

    @Override
    public String getUpdateDate() {
        return updateDate;
    }

    @Override
    public String getGuidelineKeywords() {
        // Never returns null: a null keyword string becomes "".
        return guidelineKeywords != null ? guidelineKeywords : "";
    }

    @Override
    public GuideLineSection getParentSection() {
        return null;
    }

    @Override
    public GuideLine getParentGuideLine() {
        return null;
    }

    @Override
    public GuideLine getThis() {
        return this;
    }

    /**
     * Direct field accessors with Realm-style names; they apply no defaults or null checks.
     */
    public int realmGet$guidelineId() {
        return guidelineId;
    }

    public String realmGet$guidelineName() {
        return guidelineName;
    }

    public RealmList<GuideLineSection> realmGet$sectionContent() {
        return sectionContent;
    }

    public String realmGet$shortTitle() {
        return shortTitle;
    }

    public void realmSet$isFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }
}
