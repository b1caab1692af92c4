/*
 * Declares the local storage contract: a push token and its upload flag, two ASVCD snapshots
 * (baseline and follow-up), the guideline list, profile prompt bookkeeping, a download timestamp,
 * search text and several UI flags. In SharedPreferencesHelper, each save method and its matching
 * read share one key, so a read returns what its writer last stored. The ASVCD and guideline reads
 * declare IOException, which that implementation throws when nothing is stored yet.
 */
package com.app.aha.data.local;

import com.app.aha.data.vo.ASVCDData;
import com.app.aha.data.vo.GuideLine;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.List;

public interface PreferencesHelper {

    void saveGCMToken(String token);

    String getGCMToken();

    void setGCMTokenSavedToServer(boolean status);

    boolean isGCMTokenSavedToServer();

    void saveASVCDBaselineData(ASVCDData asvcdData) throws JsonProcessingException;

    ASVCDData getSavedASVCDBaselineData() throws IOException;

    void saveASVCDFollowUpData(ASVCDData asvcdData) throws JsonProcessingException;

    ASVCDData getSavedASVCDFollowUpData() throws IOException;

    void saveGuideLines(List<GuideLine> guideLines);

    List<GuideLine> getSavedGuideLines() throws IOException;

    void deleteGuideLine(int id);

    boolean isProfileSubmitted();

    void setProfileSubmitted(boolean isProfileSubmitted);

    /**
     * SharedPreferencesHelper compares the date argument with the stored one as a plain string, so
     * callers must format it the same way here and in setProfileAskedToday.
     */
    boolean isProfileAskedToday(String date);

    void setProfileAskedToday(String date);

    int howManyTimesAskedForProfile();

    void increaseHowManyTimesAskedCountForProfile();

    void saveDataDownloadedTimeStamp(long timestamp);

    long getDataDownloadedTimeStamp();

    void saveSearchKey(String searchKey);

    String getSearchKey();

    void saveOriginalSearchText(String originalText);

    String getOriginalSearchText();

    void showHighlightedText(boolean toHighlight);

    boolean isTextToBeHighlighted();

    void showSearchBar(boolean show);

    boolean isSearchBarShown();

    void openNotes(boolean openNotes);

    boolean isNotesToBeOpened();

    void showRecommendationsTab(boolean show);

    boolean isRecommendationsTabShown();

    void sendFcmToken(boolean send);

    boolean isFcmTokenSubmitted();

    void saveShowcaseSimpleContent(boolean shown);

    void saveShowcaseSearch(boolean shown);

    boolean isContentShowcaseCompleted();
    boolean isSearchShowcaseCompleted();
}
