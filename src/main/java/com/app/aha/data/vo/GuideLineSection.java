/*
 * Holds one section of a guideline as a Realm-persisted record deserialized from JSON, with its
 * recommendations, keywords and a dotted sort order such as "2.10.1". numberSplit and numberSplit2
 * turn that sort order into numbers for ordering, and getKeywords joins the keyword list into one
 * pipe-separated string. The parent guideline is excluded from JSON, so it is null after
 * deserialization until something assigns it. The ModelDescription getters report the name, the
 * short content text and a model type derived from parentGuidelineType.
 */
package com.app.aha.data.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GuideLineSection extends RealmObject implements ModelDescription<GuideLineSection>{

    public GuideLineSection()
    {
        userNote = "";
        isFavourite = false;
        displaySectionNumber = true;


    }

    @PrimaryKey
    public int id;

    public String name;

    public int guidelineId;

    public String convertedShortContentText;

    public String summaryVersionContent;

    public Boolean includeInSummaryVersion;

    public String sectionText;

    public RealmList<GuidelineRecommendation> recommendationContent;

    /**
     * Dotted numeric sort key; both split methods require it to be non-null and made only of
     * digits and dots.
     */
    public String sectionSortOrder;

    public RealmList<String> guidelineSectionKeywords;

    public boolean isFavourite;

    public String userNote;

    public String displayNumber;

    public boolean displaySectionNumber;

    public int parentGuidelineType;

    public RealmList<Integer> displayNumbersSplit;

    /**
     * Ignored by Jackson, so deserialization leaves it null; getParentGuideLine returns it
     * unchanged.
     */
    @JsonIgnore
    public GuideLine parentGuideline;

    /**
     * Splits on literal dots and parses each part, so "2.10.1" gives [2, 10, 1]. A null sort order
     * throws NullPointerException, and an empty or non-numeric part throws NumberFormatException.
     */
    public RealmList<Integer> numberSplit() {
        RealmList<Integer> numSplit = new RealmList<>();
        String[] arr = sectionSortOrder.split("\\.");
        for (String st: arr) {
            numSplit.add(Integer.valueOf(st));

        }
        return numSplit;
    }
    public Boolean getIncludeInSummaryVersion() {
        return includeInSummaryVersion;
    }

    public String getSummaryVersionContent() {
        return summaryVersionContent;
    }

    /**
     * Strips every dot and parses the rest as one int, so "2.10.1" becomes 2101. This loses
     * segment boundaries: "2.10" and "21.0" both give 210. A long sort order can exceed int range
     * and throw NumberFormatException.
     */
    public int numberSplit2() {

        String intNumberString = sectionSortOrder.replace(".","");
        int sortNumber = Integer.parseInt(intNumberString);
        return sortNumber;
    }

    /**
     * Appends each keyword followed by "|" and then removes the final character, so ["a","b"]
     * gives "a|b" and an empty list gives "". A null list throws NullPointerException.
     */
    public String getKeywords()
    {
        StringBuilder str=  new StringBuilder("");
        for(String s: guidelineSectionKeywords)
        {
            str.append(s).append("|");


        }
        // drop the trailing separator
        str=  new StringBuilder(str.toString().replaceFirst(".$",""));

        return str.toString();

    }



    @Override
    public int getGuidelineId() {
        return guidelineId;
    }

    @Override
    public int getModelType() {
        // parentGuidelineType 1 gives model type 2, and any other value, including the default 0,
        // gives 5.
        return parentGuidelineType == 1?  2 : 5;

    }

    @Override
    public GuideLine getParentGuideLine() {
        return parentGuideline;
    }

    @Override
    public GuideLineSection getParentSection() {
        return null;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSubTitle() {
        return "";
    }

    @Override
    public String getSectionText() {
        // The displayed text is the converted short content, not sectionText.
        return convertedShortContentText;
    }

    /**
     * Returns null here, while getUpdateDate returns "" and GuideLine returns its stored dates, so
     * callers must handle both null and empty.
     */
    @Override
    public String getDatePublished() {
        return null;
    }

    @Override
    public String getUpdateDate() {
        return "";
    }

    @Override
    public GuideLineSection getThis() {
        return this;
    }

    @Override
    public String getGuidelineKeywords() {
        return null;
    }

    /**
     * Direct field accessors with Realm-style names; the setters overwrite the favourite flag and
     * note without checks.
     */
    public String realmGet$displayNumber() {
        return displayNumber;
    }

    public boolean realmGet$displaySectionNumber() {
        return displaySectionNumber;
    }

    public int realmGet$id() {
        return id;
    }

    public Boolean realmGet$includeInSummaryVersion() {
        return includeInSummaryVersion;
    }

    public boolean realmGet$isFavourite() {
        return isFavourite;
    }

    public void realmSet$isFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String realmGet$name() {
        return name;
    }

    public GuideLine realmGet$parentGuideline() {
        return parentGuideline;
    }

    public RealmList<GuidelineRecommendation> realmGet$recommendationContent() {
        return recommendationContent;
    }

    public String realmGet$sectionText() {
        return sectionText;
    }

    public String realmGet$summaryVersionContent() {
        return summaryVersionContent;
    }

    public String realmGet$userNote() {
        return userNote;
    }

    public void realmSet$userNote(String userNote) {
        this.userNote = userNote;
    }
}
