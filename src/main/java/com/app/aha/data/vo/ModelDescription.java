/*
 * Common getter view over guidelines, sections and recommendations, so one list can show any of
 * them; getThis returns the concrete object as T.
 */
package com.app.aha.data.vo;

public interface ModelDescription<T> {

    int getGuidelineId();

    int getModelType();

    GuideLine getParentGuideLine();

    GuideLineSection getParentSection();

    String getTitle();

    String getSubTitle();

    String getSectionText();

    String getDatePublished();

    String getUpdateDate();

    T getThis();

    String getGuidelineKeywords();


}
