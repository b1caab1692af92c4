/*
 * Persists the PreferencesHelper state in two stores: a private SharedPreferences file for flags,
 * strings, counters and JSON-serialized ASVCDData, and the default Realm for GuideLine objects.
 * Preference writes use apply(), so later reads in this process see the new value at once while
 * the disk write happens in the background. Reads fall back to defaults (false, 0, an empty
 * string, or a single space for the search key). The ASVCD and guideline reads instead throw
 * IOException when nothing is stored. The Realm instance is opened once in the constructor, and
 * Realm instances may only be used on the thread that opened them.
 */
package com.app.aha.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.aha.data.vo.ASVCDData;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.di.qualifier.ApplicationContext;
import com.app.aha.utils.JsonConverter;
import com.fasterxml.jackson.core.JsonProcessingException;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SharedPreferencesHelper implements PreferencesHelper {
    private static final String GCM_TOKEN = "GCM_TOKEN";
    private static final String ASVCD_BASELINE_DATA = "ASVCD_BASELINE_DATA";
    private static final String ASVCD_FOLLOWUP_DATA = "ASVCD_FOLLOWUP_DATA";
    /**
     * Existing installs hold data under this key string, so keep the string unchanged.
     */
    private static final String GCM_TOKEN_SAVED_TO_SERVER_SUCCESSFULLY = "GCM_TOKEN_SAVED_TO_SERVER_SUCCESSFULLY";
    /**
     * The file name and every key string below name data already stored on the device; changing a
     * string orphans the stored value, while renaming a constant is harmless.
     */
    public static final String PREF_FILE_NAME = "android_architecture_pref_file";
    private final SharedPreferences mPref;
    private static final String LAST_RECORDED_DATE_PROFILE_ASKED = "LAST_RECORDED_DATE_PROFILE_ASKED";
    private static final String HOW_MANY_TIMES_ASKED_FOR_PROFILE = "HOW_MANY_TIMES_ASKED_FOR_PROFILE";
    private static final String IS_PROFILE_SUBMITTED = "IS_PROFILE_SUBMITTED";
    private final Realm realm;
    private static final String AHA_ALL_GUIDELINES = "AHA_ALL_GUIDELINES";

    private static final String DATA_DOWNLOADED_TIME_STAMP = "DATA_DOWNLOADED_TIME_STAMP";
    private static final String SAVE_SEARCH_KEY = "SAVE_SEARCH_KEY";
    private static final String OriginalTextSearch = "OriginalTextSearch";
    private static final String ShowHighlightedText = "ShowHighlightedText";
    private static final String ShowSearchBar = "ShowSearchBar";
    private static final String OpenNotes = "OpenNotes";
    private static final String RecommendationsTab = "RecommendationsTab";
    private static final String FcmToken = "FCMToken";
    private static final String ShowCaseSimpleContent = "ShowCaseSimpleContent";
    private static final String ShowCaseSearch = "ShowCaseSearch";

    @Inject
    public SharedPreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME,
                Context.MODE_PRIVATE);
        // Realm.getDefaultInstance throws unless Realm has been initialised and given a default
        // configuration before this singleton is built.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void saveGCMToken(String token) {
        mPref.edit().putString(GCM_TOKEN, token).apply();
    }

    @Override
    public String getGCMToken() {
        return mPref.getString(GCM_TOKEN, "");
    }

    @Override
    public void setGCMTokenSavedToServer(boolean status) {
        mPref.edit().putBoolean(GCM_TOKEN_SAVED_TO_SERVER_SUCCESSFULLY, status).apply();
    }

    @Override
    public boolean isGCMTokenSavedToServer() {
        return mPref.getBoolean(GCM_TOKEN_SAVED_TO_SERVER_SUCCESSFULLY, false);
    }

    @Override
    public void saveASVCDBaselineData(ASVCDData asvcdData) throws JsonProcessingException {
        // Serialisation happens before the edit, so a JsonProcessingException leaves the
        // previously stored snapshot in place.
        String data = JsonConverter.convertObjToJsonString(asvcdData);
        mPref.edit().putString(ASVCD_BASELINE_DATA, data).apply();
    }

    @Override
    public ASVCDData getSavedASVCDBaselineData() throws IOException {
        String data = mPref.getString(ASVCD_BASELINE_DATA, "");
        // An empty string is the read default, so a key that was never written ends up here and is
        // reported as an IOException rather than as an empty object.
        if (data.isEmpty()) {
            throw new IOException("No Content Available...");
        }
        return JsonConverter.convertJsonToObj(data, ASVCDData.class);
    }

    @Override
    public void saveASVCDFollowUpData(ASVCDData asvcdData) throws JsonProcessingException {
        String data = JsonConverter.convertObjToJsonString(asvcdData);
        mPref.edit().putString(ASVCD_FOLLOWUP_DATA, data).apply();
    }

    @Override
    public ASVCDData getSavedASVCDFollowUpData() throws IOException {
        String data = mPref.getString(ASVCD_FOLLOWUP_DATA, "");
        if (data.isEmpty()) {
            throw new IOException("No Content Available...");
        }
        return JsonConverter.convertJsonToObj(data, ASVCDData.class);
    }

    @Override
    public void saveGuideLines(List<GuideLine> guideLines) {
        // Reuses a transaction the caller already opened, but the commit below runs either way, so
        // an outer transaction is committed here together with the guidelines.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // copyToRealmOrUpdate needs GuideLine to have a primary key; rows whose key matches are
        // overwritten, others are inserted, and stored guidelines that are absent from the list
        // are kept.
        realm.copyToRealmOrUpdate(guideLines);
        realm.commitTransaction();

        try {
            getSavedGuideLines();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<GuideLine> getSavedGuideLines() throws IOException {
        // findAll returns live RealmResults that update as the Realm changes and are tied to this
        // helper's thread; the list is returned without copying.
        RealmResults<GuideLine> results = realm.where(GuideLine.class).findAll();
        if (results.size() == 0) {
            throw new IOException("No Content Available...");
        }
        return results;
    }

    @Override
    public void deleteGuideLine(int id) {
        // Runs in its own transaction and removes every GuideLine whose guidelineId equals id;
        // when nothing matches, nothing is deleted. The lambda's realm parameter is the instance
        // running the transaction, and it shadows the field.
        realm.executeTransaction(realm -> realm.where(GuideLine.class).equalTo("guidelineId", id).findAll().deleteAllFromRealm());
    }

    @Override
    public boolean isProfileSubmitted() {
        return mPref.getBoolean(IS_PROFILE_SUBMITTED, false);
    }

    @Override
    public void setProfileSubmitted(boolean isProfileSubmitted) {
        mPref.edit().putBoolean(IS_PROFILE_SUBMITTED, isProfileSubmitted).apply();
    }

    @Override
    public boolean isProfileAskedToday(String currentDate) {
        // Exact string equality: with nothing stored, the empty-string default never equals a
        // non-empty currentDate, so the first check on a given day returns false until
        // setProfileAskedToday stores that same string.
        return mPref.getString(LAST_RECORDED_DATE_PROFILE_ASKED, "").equals(currentDate);
    }

    @Override
    public void setProfileAskedToday(String currentDate) {
        mPref.edit().putString(LAST_RECORDED_DATE_PROFILE_ASKED, currentDate).apply();
    }

    @Override
    public int howManyTimesAskedForProfile() {
        return mPref.getInt(HOW_MANY_TIMES_ASKED_FOR_PROFILE, 0);
    }

    @Override
    public void increaseHowManyTimesAskedCountForProfile() {
        int count = mPref.getInt(HOW_MANY_TIMES_ASKED_FOR_PROFILE, 0);
        // Stores the read value plus one: an unset count reads as 0, becomes 1 after the first
        // call and 2 after the second.
        mPref.edit().putInt(HOW_MANY_TIMES_ASKED_FOR_PROFILE, ++count).apply();
    }

    @Override
    public void saveDataDownloadedTimeStamp(long timestamp) {
        mPref.edit().putLong(DATA_DOWNLOADED_TIME_STAMP, timestamp).apply();
    }

    @Override
    public long getDataDownloadedTimeStamp() {
        return mPref.getLong(DATA_DOWNLOADED_TIME_STAMP, 0);
    }

    @Override
    public void saveSearchKey(String searchKey) {
        mPref.edit().putString(SAVE_SEARCH_KEY, searchKey).apply();
    }

    @Override
    public String getSearchKey() {
        // Defaults to a single space, unlike the empty-string defaults of the other string reads,
        // so a caller testing for an empty string will not see an unset key as empty.
        return mPref.getString(SAVE_SEARCH_KEY, " ");
    }

    @Override
    public void saveOriginalSearchText(String originalText) {
        mPref.edit().putString(OriginalTextSearch, originalText).apply();
    }

    @Override
    public String getOriginalSearchText() {
        return mPref.getString(OriginalTextSearch, "");
    }

    @Override
    public void showHighlightedText(boolean toHighlight) {
        mPref.edit().putBoolean(ShowHighlightedText, toHighlight).apply();
    }

    @Override
    public boolean isTextToBeHighlighted() {
        return mPref.getBoolean(ShowHighlightedText, false);
    }

    @Override
    public void showSearchBar(boolean show) {
        mPref.edit().putBoolean(ShowSearchBar, show).apply();
    }

    @Override
    public boolean isSearchBarShown() {
        return mPref.getBoolean(ShowSearchBar, false);
    }

    @Override
    public void openNotes(boolean openNotes) {
        mPref.edit().putBoolean(OpenNotes, openNotes).apply();
    }

    @Override
    public boolean isNotesToBeOpened() {
        return mPref.getBoolean(OpenNotes, false);
    }

    @Override
    public void showRecommendationsTab(boolean show) {
        mPref.edit().putBoolean(RecommendationsTab, show).apply();
    }

    @Override
    public boolean isRecommendationsTabShown() {
        return mPref.getBoolean(RecommendationsTab, false);
    }

    @Override
    public void sendFcmToken(boolean send) {
        // Stores only a flag under the key FCMToken, separate from the GCM token keys above;
        // nothing is sent from here.
        mPref.edit().putBoolean(FcmToken, send).apply();
    }

    @Override
    public boolean isFcmTokenSubmitted() {
        return mPref.getBoolean(FcmToken, false);
    }

    @Override
    public void saveShowcaseSimpleContent(boolean shown) {
        mPref.edit().putBoolean(ShowCaseSimpleContent, shown).apply();
    }

    @Override
    public void saveShowcaseSearch(boolean shown) {
        mPref.edit().putBoolean(ShowCaseSearch, shown).apply();
    }

    @Override
    public boolean isContentShowcaseCompleted() {
        // Reads the flag that saveShowcaseSimpleContent writes under the same key; it stays false
        // until that method is called with true.
        return mPref.getBoolean(ShowCaseSimpleContent, false);
    }

    @Override
    public boolean isSearchShowcaseCompleted() {
        return mPref.getBoolean(ShowCaseSearch, false);
    }
}
