/*
 * Holds one recommendation inside a guideline section as a Realm-persisted record deserialized
 * from JSON. It stores the recommendation, indication, dose and explanatory texts, four labels,
 * strength and evidence grades with colours and ids, a status, keywords and user notes. Both
 * parent links are ignored by Jackson, so they stay null after deserialization until assigned. For
 * ModelDescription it builds a "Class …" title from the nested Strength object and a "Level of
 * Evidence …" subtitle from evidenceStrength. It reports a model type from parentGuidelineType and
 * a guideline id of 0.
 */
package com.app.aha.data.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GuidelineRecommendation extends RealmObject  implements ModelDescription<GuidelineRecommendation>{

    /**
     * The note field here is userNotes, plural, unlike the userNote field in GuideLine and
     * GuideLineSection.
     */
    public GuidelineRecommendation()
    {
        userNotes = "";
        isFavourite = false;
    }

    @PrimaryKey
    public int id;

    public String guidelineSectionId;
    public String recommendationText;
    public String convertedShortContentText;
    public String indicationText;
    public String durationDoseFrequencyText;
    public String explanatoryText;
    public String keywordNames;
    public String userNotes;
    public String label1;
    public String label2;
    public String label3;
    public String label4;
    public String recommendationStrength;
    public String recommendationStrengthColour;
    public int recommendationStrengthId;
    public String evidenceStrength;
    public String evidenceStrengthColour;
    public int evidenceStrengthId;
    public int parentGuidelineType;
    /**
     * Boxed, unlike the primitive flag in the other models; the constructor sets false, but an
     * explicit JSON null leaves it null, so realmGet$isFavourite can return null.
     */
    public Boolean isFavourite;
    public String recommendationStatus;
    public String recommendationStatusColour;
    /**
     * Boxed, so it is null when absent from the JSON, while rStatusId is a separate primitive that
     * defaults to 0.
     */
    public Integer recommendationStatusId;
    public int rStatusId;

    @JsonIgnore
    public GuideLineSection parentSection;

    @JsonIgnore
    public GuideLine parentGuideLine;

    /**
     * Nested object that getTitle reads; it is separate from the plain recommendationStrength
     * string field.
     */
    public Strength strength;

    public RealmList<String> guidelineRecommendationKeywords;

    /**
     * Same join as in GuideLineSection, applied to guidelineRecommendationKeywords: ["x","y"]
     * gives "x|y", an empty list gives "", and a null list throws NullPointerException.
     */
    public String getKeywords()
    {
        StringBuilder str=  new StringBuilder("");
        for(String s: guidelineRecommendationKeywords)
        {
            str.append(s).append("|");


        }
        // drop the trailing separator
        str=  new StringBuilder(str.toString().replaceFirst(".$",""));

        return str.toString();

    }




    @Override
    public int getModelType() {
        // parentGuidelineType 1 gives model type 3, and any other value gives 6.
        return parentGuidelineType == 1?  3:6;
    }

    @Override
    public GuideLine getParentGuideLine() {
        return parentGuideLine;
    }

    @Override
    public GuideLineSection getParentSection() {
        return parentSection;
    }

    @Override
    public String getTitle() {
        // Uses strength.recommendationStrength, not this class's own recommendationStrength field;
        // with no Strength the title is just "Class " with a trailing space.
        return strength != null ? "Class " + strength.recommendationStrength : "Class ";
    }

    @Override
    public String getSubTitle() {
        // A null evidenceStrength yields "Level of Evidence " with a trailing space.
        return evidenceStrength != null ? "Level of Evidence " + evidenceStrength : "Level of Evidence ";
    }

    @Override
    public String getSectionText() {
        return convertedShortContentText;
    }

    /**
     * Returns "" here and null from getUpdateDate, which is the reverse of GuideLineSection, so
     * callers must handle both cases.
     */
    @Override
    public String getDatePublished() {
        return "";
    }

    @Override
    public String getUpdateDate() {
        return null;
    }

    @Override
    public GuidelineRecommendation getThis() {
        return this;
    }

    @Override
    public String getGuidelineKeywords() {
        return null;
    }

    /**
     * Always 0 rather than a real guideline id; the String guidelineSectionId field is not
     * consulted.
     */
    @Override
    public int getGuidelineId() {
        return 0;
    }

    /**
     * Direct field accessors with Realm-style names; none of them substitute defaults for null.
     */
    public String realmGet$convertedShortContentText() {
        return convertedShortContentText;
    }

    public String realmGet$durationDoseFrequencyText() {
        return durationDoseFrequencyText;
    }

    public String realmGet$evidenceStrength() {
        return evidenceStrength;
    }

    public String realmGet$explanatoryText() {
        return explanatoryText;
    }

    public int realmGet$id() {
        return id;
    }

    public String realmGet$indicationText() {
        return indicationText;
    }

    public Boolean realmGet$isFavourite() {
        return isFavourite;
    }

    public void realmSet$isFavourite(Boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String realmGet$label2() {
        return label2;
    }

    public String realmGet$label3() {
        return label3;
    }

    public String realmGet$label4() {
        return label4;
    }

    public GuideLine realmGet$parentGuideLine() {
        return parentGuideLine;
    }

    public GuideLineSection realmGet$parentSection() {
        return parentSection;
    }

    public String realmGet$recommendationStrength() {
        return recommendationStrength;
    }

    public String realmGet$recommendationText() {
        return recommendationText;
    }

    public Strength realmGet$strength() {
        return strength;
    }

    public String realmGet$userNotes() {
        return userNotes;
    }

    public void realmSet$userNotes(String userNotes) {
        this.userNotes = userNotes;
    }
}
