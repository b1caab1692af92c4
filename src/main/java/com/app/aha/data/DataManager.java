/*
 * Keeps the app's guideline data in memory and connects the remote API service, the preferences
 * store and the default Realm. Guidelines come from three places: preferences at construction, a
 * full download through updateAllGuideLines, or per-id changes found by checkStatus. Each of these
 * paths ends in the same steps: sorting, linking every section and recommendation to its parents
 * inside a Realm transaction, flattening into section and recommendation lists, building keyword
 * lists and URL-decoding the display text. Screens read that shared state through lookups, keyword
 * search, grouping for display, and favourite and note lists. Notes and favourites are written
 * back through saveSectionWith and saveRecommendationWith, which persist the whole list. The
 * remaining methods post profile and ASVCD data, cache the ASVCD results and pass preference flags
 * and tokens through to PreferencesHelper.
 */
package com.app.aha.data;

import android.text.TextUtils;
import android.util.Log;

import com.app.aha.Consts;
import com.app.aha.config.AppConfig;
import com.app.aha.data.local.PreferencesHelper;
import com.app.aha.data.remote.ApiAhaService;
import com.app.aha.data.remote.posts.ASVCDBaselinePost;
import com.app.aha.data.remote.posts.ASVCDFollowUpPost;
import com.app.aha.data.remote.posts.FromDatePost;
import com.app.aha.data.remote.posts.ProfilePost;
import com.app.aha.data.remote.responses.GuidelineStatus;
import com.app.aha.data.remote.responses.SuccessResponse;
import com.app.aha.data.vo.ASVCDBaselineResult;
import com.app.aha.data.vo.ASVCDData;
import com.app.aha.data.vo.ASVCDFollowUpResult;
import com.app.aha.data.vo.Calculator;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.data.vo.ModelDescription;
import com.app.aha.data.vo.ProfileAha;
import com.app.aha.data.vo.StatusType;
import com.app.aha.ui.splash.SplashActivity;
import com.app.aha.utils.CustomComparator;
import com.app.aha.utils.TimeUtils;
import com.fasterxml.jackson.core.JsonProcessingException;

import io.realm.Realm;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Injected as one shared instance, so every screen that holds it sees the same lists below, and
 * each loading path replaces or rebuilds those lists for all of them.
 */
@Singleton
public class DataManager {

    /**
     * Tree of guidelines, each holding its sections, which hold their recommendations. Loading
     * paths replace it with a new list rather than editing it in place.
     */
    private List<GuideLine> mGuideLines = new ArrayList<>(0);
    /**
     * Flat lists derived from mGuideLines by separateDataToChild, in guideline and section order;
     * getSection and getRecommendation search them.
     */
    private List<GuideLineSection> mGuideLineSections = new ArrayList<>();
    private List<GuidelineRecommendation> mGuidelineRecommendations = new ArrayList<>();
    /**
     * Fixed four entries built once by initCalculators.
     */
    private List<Calculator> mCalculators = new ArrayList<>();
    /**
     * Trimmed, de-duplicated and sorted keywords of all sections and recommendations, rebuilt by
     * initKeywords; getKeyWords hands out this same list object.
     */
    private List<String> mKeyWords = new ArrayList<>();
    /**
     * Lower-cased guideline-level keywords, rebuilt by saveGuidelinesKeywords.
     */
    private List<String> guidelineKeyWords = new ArrayList<>();
    /**
     * Last non-null results emitted by the ASVCD baseline and follow-up posts; they stay null
     * until such a call emits.
     */
    private ASVCDBaselineResult mASVCDBaselineResult = null;
    private ASVCDFollowUpResult mASVCDFollowUpResult = null;
    // Set when a per-id update of the current status check fails, so the download time stays.
    private boolean mUpdateFailed;

    private final ApiAhaService mApiAhaService;
    private final PreferencesHelper mPreferencesHelper;
    private final AppConfig mConfigHelper;

    /**
     * Building the instance already reads saved guidelines and opens the default Realm, so Realm
     * must be initialized before this singleton is first injected.
     */
    @Inject
    public DataManager(ApiAhaService apiAhaService, PreferencesHelper preferencesHelper,
                       AppConfig configHelper) {
        mApiAhaService = apiAhaService;
        mPreferencesHelper = preferencesHelper;
        mConfigHelper = configHelper;

        // Calculators do not depend on stored data and are set up first; updateData then fills
        // every guideline-derived field from what preferences hold.
        initCalculators();

        updateData();
    }

    @Nullable
    public List<GuideLine> getSavedGuideLines() {
        return mGuideLines;
    }

    public ASVCDBaselineResult getASVCDBaselineResult() {
        return mASVCDBaselineResult;
    }

    public List<GuideLineSection> getSavedSections() {
        return mGuideLineSections;
    }

    public List<GuidelineRecommendation> getSavedRecommendations() {
        return mGuidelineRecommendations;
    }

    /**
     * Builds the calculator catalogue shown to users, with ids 1 to 4 in display order.
     */
    private void initCalculators() {
        Calculator graceCardiac = new Calculator();
        graceCardiac.id = 1;
        graceCardiac.title = "GRACE ACS Risk and Mortality";
        graceCardiac.detail = "Estimate admission-6 month mortality for patients with acute coronary syndrome";

        Calculator framingham = new Calculator();
        framingham.id = 2;
        framingham.title = "Framingham Risk Score";
        framingham.detail = "Estimates risk of heart attack in 10 years.";

        Calculator timiRiskScore = new Calculator();
        timiRiskScore.id = 3;
        timiRiskScore.title = "TIMI Risk Score for UA/NSTEMI";
        timiRiskScore.detail = "Estimates mortality for patients with unstable angina and non-ST elevation MI.";

        Calculator aSCVDRiskCalculator = new Calculator();
        aSCVDRiskCalculator.id = 4;
        aSCVDRiskCalculator.title = "ASCVD Risk Calculator";
        aSCVDRiskCalculator.detail = "Helps health providers and patients estimate 10-year and lifetime risk for ASCVD using the Pooled Cohort Equations and lifetime risk prediction tools";

        // Arrays.asList gives a fixed-size list: set works, but add or remove throw
        // UnsupportedOperationException for callers of getAllCalculators.
        mCalculators = Arrays.asList(graceCardiac, framingham, timiRiskScore, aSCVDRiskCalculator);
    }

    /**
     * Rebuilds all in-memory state from preferences. Only IOException is caught; in that case
     * mGuideLines keeps its previous value and the derived lists are not rebuilt.
     */
    private void updateData() {
        try {
            mGuideLines = mPreferencesHelper.getSavedGuideLines();
            // Copies into a new ArrayList so the in-place sorts that follow reorder the copy, not
            // the list returned by preferences.
            mGuideLines = filterGuideline(mGuideLines);
            sortGuideLineSection();
            defineParentsOfChild();
            // Flattening comes after sorting so the flat section and recommendation lists follow
            // the sorted order.
            separateDataToChild();
            initKeywords();
            saveGuidelinesKeywords();
            decodeContent();
        } catch (IOException e) {
            Timber.e("Guidelines null");
            e.printStackTrace();
            Log.e("error", e.toString());
        }
    }

    private void initKeywords() {

        // Cleared first because this runs again on every reload; without it, keywords would pile
        // up across reloads.
        mKeyWords.clear();

        for (GuideLine guideLine : mGuideLines) {
            if (guideLine.sectionContent != null && !guideLine.sectionContent.isEmpty()) {
                for (GuideLineSection section : guideLine.sectionContent) {
                    // Only the ends of the whole string are trimmed before splitting on '|', and
                    // split drops trailing empty pieces, so "Heart | stroke|" gives "Heart " and "
                    // stroke".
                    Collections.addAll(mKeyWords, section.getKeywords().trim().split("\\|"));

                    if (section.recommendationContent != null && !section.recommendationContent.isEmpty()) {
                        for (GuidelineRecommendation gr : section.recommendationContent) {
                            Collections.addAll(mKeyWords, gr.getKeywords().trim().split("\\|"));
                        }
                    }
                }
            }
        }
        // All the keywords are collected in the list

        // Trims surrounding whitespace of each word before de-duplication, so "stroke" and
        // " stroke" become one entry. Removing and re-inserting at i keeps the size, so the loop
        // index stays valid.
        for (int i = 0; i < mKeyWords.size(); i++) {
            String w = mKeyWords.get(i).trim();
            mKeyWords.remove(i);
            mKeyWords.add(i, w);
        }

        Timber.d("Size of Array: %s", mKeyWords.size());
        // The HashSet drops duplicates but has no order; the sort below restores a fixed one.
        Set<String> uniqueWords = new HashSet<String>();
        uniqueWords.addAll(mKeyWords);

        // Now all the keywords don't have same items in Set

        Timber.d("Size of Set: %s", uniqueWords.size());
        mKeyWords.clear();
        mKeyWords.addAll(uniqueWords);

        // Removes the empty string
        mKeyWords.remove("");

        // Sort the words alphabetically
        Collections.sort(mKeyWords, new Comparator<String>() {
            @Override
            public int compare(String s, String ts) {
                // String.compareTo orders by character code, so capitalised words come first:
                // "Stroke" sorts before "aspirin", and "Stroke" and "stroke" stay as two entries.
                return s.compareTo(ts);
            }
        });
    }

    /**
     * Unlike initKeywords, this lower-cases guideline-level keywords before de-duplicating and
     * leaves the result in HashSet order, not sorted.
     */
    private void saveGuidelinesKeywords() {
        guidelineKeyWords.clear();
        for (GuideLine guideLine : mGuideLines) {
            // E.g. "HF|Heart Failure" becomes "hf" and "heart failure".
            Collections.addAll(guidelineKeyWords, guideLine.getGuidelineKeywords().trim().toLowerCase().split("\\|"));
        }

        Timber.d("Size of Array: %s", guidelineKeyWords.size());
        Set<String> uniqueWords = new HashSet<String>();
        uniqueWords.addAll(guidelineKeyWords);

        // Now all the keywords don't have same items in Set

        Timber.d("Size of Set: %s", uniqueWords.size());
        // Duplicates are dropped here, before the trimming below, so entries that differ only in
        // surrounding spaces, such as "hf" and " hf", both survive as "hf".
        guidelineKeyWords.clear();
        guidelineKeyWords.addAll(uniqueWords);
        // Removes the empty string
        guidelineKeyWords.remove("");
        // Trims surrounding whitespace of each word
        for (int i = 0; i < guidelineKeyWords.size(); i++) {
            String w = guidelineKeyWords.get(i).trim();
            guidelineKeyWords.remove(i);
            guidelineKeyWords.add(i, w);
        }
    }

    public void saveGCMToken(String token) {
        mPreferencesHelper.saveGCMToken(token);
    }

    public void setGCMTokenSavedToServer(boolean isGCMTokenSavedServer) {
        mPreferencesHelper.setGCMTokenSavedToServer(isGCMTokenSavedServer);
    }

    /**
     * Serves the cached list when it has items; a null or empty cache triggers a full download
     * instead.
     */
    public Observable<List<GuideLine>> getAllGuideLines() {
        if (mGuideLines == null || mGuideLines.isEmpty())
            return updateAllGuideLines();
        else
            return Observable.just(mGuideLines);
    }

    /**
     * Downloads every guideline and, once subscribed, replaces the in-memory tree, rebuilds
     * derived state and persists it. Nothing happens until a caller subscribes.
     */
    public Observable<List<GuideLine>> updateAllGuideLines() {
        // The state changes run on the main thread, where the other readers of mGuideLines are.
        return mApiAhaService.getAll().map(this::filterGuideline).observeOn(AndroidSchedulers.mainThread()).doOnNext(guideLines -> {
            try {
                // Must come before mGuideLines is replaced, because it finds the user's old notes
                // and favourites by looking them up in the current mGuideLines.
                if (mGuideLines != null)
                    savePrevNotesAndFavStatus(guideLines);
                mGuideLines = guideLines;
                sortGuideLineSection();
                defineParentsOfChild();
                separateDataToChild();
                initKeywords();
                saveGuidelinesKeywords();
                decodeContent();
                // The download time is saved only when every step above succeeds; it is the date
                // checkStatus asks the server about next time.
                mPreferencesHelper.saveGuideLines(mGuideLines);
                mPreferencesHelper.saveDataDownloadedTimeStamp(new Date().getTime());
            } catch (Throwable t) {
                Timber.e("All guideline couldn't saved: %s", t.getMessage());
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns a new ArrayList with every element of the input in the same order; no element is
     * dropped. A null input throws.
     */
    private List<GuideLine> filterGuideline(List<GuideLine> sGuideLines) {
        List<GuideLine> guidelines = new ArrayList<>();
        for (GuideLine guide : sGuideLines) {
            guidelines.add(guide);
        }
        return guidelines;
    }

    /**
     * Asks the server what changed since the last saved download time, applies deletions at once
     * and starts one request per changed guideline. mvpView.onDataUpToDate is called when the list
     * is empty, or when the work for the last status ends.
     */
    public Observable<List<GuideLine>> checkStatus(final SplashActivity mvpView) {

        long savedTimeStamp = mPreferencesHelper.getDataDownloadedTimeStamp();
        // Reset on each check so a failure from an earlier check does not block this check's
        // timestamp updates.
        mUpdateFailed = false;
        final String fromDate = TimeUtils.convertReadableDate(savedTimeStamp, 6);
        Timber.d("TimeStamp: %s, readable: %s", savedTimeStamp, fromDate);
        FromDatePost fromDatePost = new FromDatePost.Builder(fromDate).build();

        // Because this flatMap and the per-id result callbacks both run on the main thread, every
        // deletion in the loop finishes before any per-id result is handled.
        return mApiAhaService.getStatus(fromDatePost)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<GuidelineStatus>, Observable<List<GuideLine>>>() {
                    @Override
                    public Observable<List<GuideLine>> call(List<GuidelineStatus> guidelineStatuses) {

                        // With no statuses the loop does not run, so the callback fires here and
                        // the current list is emitted unchanged.
                        if (guidelineStatuses.isEmpty()) {
                            mvpView.onDataUpToDate();
                        }

                        // E.g. statuses [deleted 5, updated 7, updated 9]: 5 is deleted and state
                        // reloaded, a request for 7 starts, and a request for 9 starts with
                        // isLastStatus true. The callback is tied to 9 only, so 7 may still be
                        // running when it fires.
                        for (int i = 0; i < guidelineStatuses.size(); i++) {
                            boolean isLastStatus = i == guidelineStatuses.size() - 1;
                            // getStatus() is dereferenced directly and must not be null.
                            if (guidelineStatuses.get(i).getStatus().equals(StatusType.STATUS_DELETED)) {
                                mPreferencesHelper.deleteGuideLine(guidelineStatuses.get(i).getId());
                                // A deletion moves the download time to now; a later failed per-id
                                // update sets it back to savedTimeStamp.
                                mPreferencesHelper.saveDataDownloadedTimeStamp(new Date().getTime());
                                updateData();
                                Log.e("DELETED GUIDELINES", "SUCCESS");
                                if (isLastStatus) {
                                    mvpView.onDataUpToDate();
                                }
                            } else {
                                // Returns at once; this status's result is handled later on the
                                // main thread.
                                updateGuideLinesAccordingToId(guidelineStatuses.get(i).getId(), mvpView, isLastStatus, savedTimeStamp);
                            }
                        }

                        // Emits the list as it stands after the loop. Deletions are applied, but
                        // later per-id results go through updateData, which gives mGuideLines a
                        // new list object, so this emitted list does not show them.
                        return Observable.just(mGuideLines);
                    }


                });

    }

    /**
     * Fetches one guideline by id and saves it after carrying over the user's notes and
     * favourites. On failure it restores the previous download time so the next check asks again
     * from the same date.
     */
    private void updateGuideLinesAccordingToId(int id, SplashActivity mvpView, boolean isLastStatus, long savedTimeStamp) {
        // Until observeOn, the chain runs on an io thread: the guideline is wrapped in a list,
        // copied into an ArrayList, linked to its children inside a Realm transaction opened on
        // that thread, sorted and decoded. The copy of notes and favourites from mGuideLines then
        // runs on the main thread.
        mApiAhaService.getUpdatedGuideLines(id, true).subscribeOn(Schedulers.io())
                .map(Collections::singletonList)
                .map(this::filterGuideline)
                .map(this::defineParentsOfChild)
                .map(this::sortGuideLineSection)
                .map(this::decodeContent)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::savePrevNotesAndFavStatus)
                .subscribe(guideLines -> {
                    Log.e("UPDATED GUIDELINES", "SUCCESS");
                    // Hands only the one fetched guideline to saveGuideLines; updateData then
                    // rebuilds every derived list from whatever preferences now return.
                    mPreferencesHelper.saveGuideLines(guideLines);
                    // If any update in this check failed, later successes leave the timestamp
                    // alone. Failures restore it, and those that succeed before a failure are
                    // overwritten by the restore, so one failure leaves savedTimeStamp in place.
                    if (!mUpdateFailed)
                        mPreferencesHelper.saveDataDownloadedTimeStamp(new Date().getTime());
                    updateData();
                    if (isLastStatus) {
                        mvpView.onDataUpToDate();
                    }
                }, throwable -> {
                    // The completion callback still fires for the last status, so the splash flow
                    // continues even after a failed update.
                    Log.e("UPDATED GUIDELINES", "ERROR", throwable);
                    throwable.printStackTrace();
                    // The next status check asks again from the time this one asked from.
                    mUpdateFailed = true;
                    mPreferencesHelper.saveDataDownloadedTimeStamp(savedTimeStamp);
                    if (isLastStatus) {
                        mvpView.onDataUpToDate();
                    }
                });
    }

    /**
     * URLDecoder turns %xx escapes into UTF-8 bytes; plus signs and percent signs that start no
     * %xx escape are escaped first, so they stay: "a%20b+c 5%" becomes "a b+c 5%". Null or empty
     * text becomes "".
     */
    private void decodeContent() {
        // Writes the decoded text inside a transaction on the default Realm. Decode errors are
        // caught item by item, so the commit and close are reached.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (GuideLine guideLine : mGuideLines) {
            // Guideline-level converted text is always set to "" and never filled; only sections
            // and recommendations get decoded text.
            guideLine.convertedContentText = "";
            if (guideLine.sectionContent == null || guideLine.sectionContent.isEmpty())
                continue;
            for (GuideLineSection section : guideLine.sectionContent) {
                if (section.sectionText != null && !section.sectionText.isEmpty()) {
                    try {
                        // E.g. "%zz" is not a valid escape, so it becomes "%25zz" and decodes back
                        // to "%zz". If decoding still throws, the trimmed raw text is used
                        // instead.
                        section.convertedShortContentText = URLDecoder.decode(section.sectionText.trim().replace("+", "%2B").replaceAll("%(?![0-9A-Fa-f]{2})", "%25"), "UTF-8");
                    } catch (UnsupportedEncodingException uee) {
                        section.convertedShortContentText = section.sectionText.trim();
                        uee.printStackTrace();
                    } catch (Exception ex) {
                        section.convertedShortContentText = section.sectionText.trim();
                    }
                } else {
                    section.convertedShortContentText = "";
                }

                // A section without recommendations still gets its own text decoded; the continue
                // skips only the recommendation loop.
                if (section.recommendationContent == null || section.recommendationContent.isEmpty())
                    continue;

                for (GuidelineRecommendation gr : section.recommendationContent) {
                    if (gr.recommendationText != null && !gr.recommendationText.isEmpty()) {
                        try {
                            gr.convertedShortContentText = URLDecoder.decode(gr.recommendationText.trim().replace("+", "%2B").replaceAll("%(?![0-9A-Fa-f]{2})", "%25"), "UTF-8");
                        } catch (UnsupportedEncodingException uee) {
                            gr.convertedShortContentText = gr.recommendationText.trim();
                            uee.printStackTrace();
                        } catch (Exception ex) {
                            gr.convertedShortContentText = gr.recommendationText.trim();
                            ex.printStackTrace();
                        }
                    } else {
                        gr.convertedShortContentText = "";
                    }
                }
            }
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Does the same decoding for a list outside mGuideLines, without a Realm transaction, and
     * returns the list it was given so it can be one step in the map chain of
     * updateGuideLinesAccordingToId.
     */
    private List<GuideLine> decodeContent(List<GuideLine> sGuideLines) {
        for (GuideLine guideLine : sGuideLines) {
            guideLine.convertedContentText = "";
            if (guideLine.sectionContent == null || guideLine.sectionContent.isEmpty())
                continue;
            for (GuideLineSection section : guideLine.sectionContent) {
                if (section.sectionText != null && !section.sectionText.isEmpty()) {
                    try {
                        section.convertedShortContentText = URLDecoder.decode(section.sectionText.trim().replace("+", "%2B").replaceAll("%(?![0-9A-Fa-f]{2})", "%25"), "UTF-8");
                    } catch (UnsupportedEncodingException uee) {
                        section.convertedShortContentText = section.sectionText.trim();
                        uee.printStackTrace();
                    } catch (Exception ex) {
                        section.convertedShortContentText = section.sectionText.trim();
                    }
                } else {
                    section.convertedShortContentText = "";
                }

                if (section.recommendationContent == null || section.recommendationContent.isEmpty())
                    continue;

                for (GuidelineRecommendation gr : section.recommendationContent) {
                    if (gr.recommendationText != null && !gr.recommendationText.isEmpty()) {
                        try {
                            gr.convertedShortContentText = URLDecoder.decode(gr.recommendationText.trim().replace("+", "%2B").replaceAll("%(?![0-9A-Fa-f]{2})", "%25"), "UTF-8");
                        } catch (UnsupportedEncodingException uee) {
                            gr.convertedShortContentText = gr.recommendationText.trim();
                            uee.printStackTrace();
                        } catch (Exception ex) {
                            gr.convertedShortContentText = gr.recommendationText.trim();
                            ex.printStackTrace();
                        }
                    } else {
                        gr.convertedShortContentText = "";
                    }
                }
            }
        }
        return sGuideLines;
    }

    /**
     * Flattens the tree into mGuideLineSections and mGuidelineRecommendations. Both are cleared
     * first, so each reload rebuilds them instead of adding duplicates.
     */
    private void separateDataToChild() {
        mGuideLineSections.clear();
        mGuidelineRecommendations.clear();
        for (GuideLine guideLine : mGuideLines) {
            if (guideLine.sectionContent == null || guideLine.sectionContent.isEmpty())
                continue;
            mGuideLineSections.addAll(guideLine.sectionContent);

            for (GuideLineSection section : guideLine.sectionContent) {
                if (section.recommendationContent != null && !section.recommendationContent.isEmpty()) {
                    mGuidelineRecommendations.addAll(section.recommendationContent);
                }
                // Only a null list is skipped here; an empty one just runs the log loop zero
                // times.
                if (section.recommendationContent == null)
                    continue;
                for (int i = 0; i < section.recommendationContent.size(); i++) {
                    // Null text is skipped because android.util.Log rejects a null message.
                    if (section.recommendationContent.get(i).getSectionText() != null) {
                        Log.e("", section.recommendationContent.get(i).getSectionText());
                    }

                }
            }
        }
    }

    /**
     * Gives every section its parent guideline and that guideline's guidelineTypeId, and every
     * recommendation its guideline, section and type, so code holding only a child can reach its
     * parents.
     */
    private void defineParentsOfChild() {

        Realm realm = Realm.getDefaultInstance();
        // executeTransaction commits when the lambda returns and cancels the transaction if it
        // throws; the instance is closed afterwards either way.
        realm.executeTransaction(r -> {
            for (GuideLine guideLine : mGuideLines) {
                // Also blanks convertedContentText, which decodeContent sets to "" again.
                guideLine.convertedContentText = "";
                if (guideLine.sectionContent == null || guideLine.sectionContent.isEmpty())
                    continue;
                for (GuideLineSection section : guideLine.sectionContent) {
                    section.parentGuideline = guideLine;
                    section.parentGuidelineType = guideLine.guidelineTypeId;
                    if (section.recommendationContent == null || section.recommendationContent.isEmpty())
                        continue;
                    for (GuidelineRecommendation gr : section.recommendationContent) {
                        gr.parentGuideLine = guideLine;
                        gr.parentSection = section;
                        gr.parentGuidelineType = guideLine.guidelineTypeId;
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Does the same linking for a given list and returns it so it fits the map chain. The Realm
     * instance is opened and closed on the calling thread, which in that chain is an io thread.
     */
    private List<GuideLine> defineParentsOfChild(List<GuideLine> guideLines) {

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            for (GuideLine guideLine : guideLines) {
                guideLine.convertedContentText = "";
                if (guideLine.sectionContent == null || guideLine.sectionContent.isEmpty())
                    continue;
                for (GuideLineSection section : guideLine.sectionContent) {
                    section.parentGuideline = guideLine;
                    section.parentGuidelineType = guideLine.guidelineTypeId;
                    if (section.recommendationContent == null || section.recommendationContent.isEmpty())
                        continue;
                    for (GuidelineRecommendation gr : section.recommendationContent) {
                        gr.parentGuideLine = guideLine;
                        gr.parentSection = section;
                        gr.parentGuidelineType = guideLine.guidelineTypeId;
                    }
                }
            }
        });
        realm.close();
        return guideLines;
    }

    /**
     * For each incoming guideline that matches an existing one by guidelineId, copies over the old
     * userNote and isFavourite, and does the same for its sections matched by section id.
     * Recommendations and unmatched items keep the values they arrived with.
     */
    private void savePrevNotesAndFavStatus(List<GuideLine> guideLines) {

        for (GuideLine guideLine : guideLines) {
            GuideLine oldGuideLine = getOldGuideLineById(guideLine.guidelineId);
            if (oldGuideLine != null) {
                guideLine.userNote = oldGuideLine.userNote;
                guideLine.isFavourite = oldGuideLine.isFavourite;

                // Section values are copied only when both the old and the new guideline have
                // sections.
                if (guideLine.sectionContent != null && !guideLine.sectionContent.isEmpty()) {
                    if (oldGuideLine.sectionContent != null && !oldGuideLine.sectionContent.isEmpty())
                        savePrevNotesAndFavStatusOfSections(oldGuideLine.sectionContent, guideLine.sectionContent);
                }
            }
        }

    }

    private void savePrevNotesAndFavStatusOfSections(List<GuideLineSection> oldSections, List<GuideLineSection> newSections) {
        for (GuideLineSection newSection : newSections) {
            GuideLineSection oldSection = getOldSectionById(oldSections, newSection.id);
            if (oldSection != null) {
                newSection.userNote = oldSection.userNote;
                newSection.isFavourite = oldSection.isFavourite;
            }
        }
    }

    /**
     * Linear search that returns the first section with this id, or null when there is none.
     */
    private GuideLineSection getOldSectionById(List<GuideLineSection> oldSections, int id) {
        GuideLineSection oldSection = null;
        for (GuideLineSection section : oldSections) {
            if (section.id == id) {
                oldSection = section;
                break;
            }
        }
        return oldSection;
    }

    /**
     * Looks in the current mGuideLines, so its result depends on being called before that field is
     * replaced; null when no id matches.
     */
    private GuideLine getOldGuideLineById(int id) {
        GuideLine oldGuideLine = null;
        for (GuideLine guideline : mGuideLines) {
            if (guideline.guidelineId == id) {
                oldGuideLine = guideline;
                break;
            }
        }
        return oldGuideLine;
    }

    /**
     * Sorts mGuideLines, then each guideline's sections, inside a write transaction on the default
     * Realm.
     */
    private void sortGuideLineSection() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            // A null publishDate is compared as " ", which sorts before digits and letters: null
            // comes before "2018-11-01". Comparison is by character, so dates sort in time order
            // only when all use one fixed-width, year-first format.
            Collections.sort(mGuideLines, (guideLine, t1) -> ((guideLine.publishDate != null ? guideLine.publishDate : " ")).compareTo((t1.publishDate != null ? t1.publishDate : " ")));
            for (GuideLine guideLine : mGuideLines) {
                if (guideLine.sectionContent == null || guideLine.sectionContent.isEmpty())
                    continue;
                // Requires a non-null sectionSortOrder on every section.
                Collections.sort(guideLine.sectionContent, new Comparator<GuideLineSection>() {
                    @Override
                    public int compare(GuideLineSection guideLineSectionOne, GuideLineSection guideLineSectionTwo) {
                        return guideLineSectionOne.sectionSortOrder.compareTo(guideLineSectionTwo.sectionSortOrder);
                    }
                });

            }
        } finally {
            // Ends the transaction and the instance even when a sort throws.
            realm.commitTransaction();
            realm.close();
        }

    }

    /**
     * Unlike the no-argument sort, orders by updateDate, falling back to publishDate when
     * updateDate is null or empty. The sections are then sorted by sectionSortOrder as before.
     */
    private List<GuideLine> sortGuideLineSection(List<GuideLine> guideLines) {
        Collections.sort(guideLines, new Comparator<GuideLine>() {
            @Override
            public int compare(GuideLine guideLine, GuideLine t1) {
                // E.g. A with updateDate "" and publishDate "2020-01-01", and B with updateDate
                // "2019-06-01", give keys "2020-01-01" and "2019-06-01", so B comes first.
                String dateOne = guideLine.updateDate;
                if (guideLine.updateDate != null) {
                    if (guideLine.updateDate.isEmpty()) {
                        dateOne = guideLine.publishDate;
                    }
                } else {
                    dateOne = guideLine.publishDate;
                }

                String dateTwo = t1.updateDate;
                if (t1.updateDate != null) {
                    if (t1.updateDate.isEmpty()) {
                        dateTwo = t1.publishDate;
                    }
                } else {
                    dateTwo = t1.publishDate;
                }

                // Both keys must be non-null, so a guideline with no usable updateDate needs a
                // publishDate.
                return dateOne.compareTo(dateTwo);

            }
        });
        for (GuideLine guideLine : guideLines) {
            if (guideLine.sectionContent == null || guideLine.sectionContent.isEmpty())
                continue;
            Collections.sort(guideLine.sectionContent, (guideLineSectionOne, guideLineSectionTwo) -> guideLineSectionOne.sectionSortOrder.compareTo(guideLineSectionTwo.sectionSortOrder));

        }
        return guideLines;

    }

    /**
     * Returns true for an empty list as well; only a null mGuideLines gives false.
     */
    public boolean isGuideLinesDownloaded() {
        return mGuideLines == null ? false : true;
    }

    /**
     * Fills the caller's parent list with one section per leading number, and the map with each
     * parent's children. Both are appended to, never cleared.
     */
    public void getChildAndParentOfGuideLine(GuideLine guideLine,
                                             List<GuideLineSection> parentOfSection,
                                             HashMap<GuideLineSection, List<GuideLineSection>> hashMap) {

        int lastPart = -1;

        // first all parent is added

        for (GuideLineSection child : guideLine.sectionContent) {
            // A section becomes a parent when its leading number differs from the last one taken,
            // and lastPart starts at -1 so the first numbered section is taken. Sections with one
            // leading number must be adjacent: leading numbers 1,1,2 give parents for the first
            // 1-section and the 2-section.
            if (child != null && child.numberSplit() != null && child.numberSplit().first() != null && lastPart != child.numberSplit().first()) {
                parentOfSection.add(child);
                lastPart = child.numberSplit().first();
            }
        }

        // parents are sorted, then all the childs are assigned
        Collections.sort(parentOfSection, new CustomComparator());


        for (GuideLineSection parentSection : parentOfSection) {
            List<GuideLineSection> childSections = new ArrayList<>();
            for (GuideLineSection childSection : guideLine.sectionContent) {
                // Every section sharing the parent's leading number is a child, the parent
                // included. This loop has no null checks on numberSplit, unlike the one above.
                if (parentSection.numberSplit().first().equals(childSection.numberSplit().first())) {
                    // In summary mode only sections flagged includeInSummaryVersion are kept,
                    // which can leave a parent out of its own child list.
                    if (Consts.SUMMARY_MODE) {
                        if (childSection.includeInSummaryVersion) {
                            childSections.add(childSection);
                        }
                    } else {
                        childSections.add(childSection);
                    }
                }
            }

            Collections.sort(childSections, new CustomComparator());
            // Keys are the section objects themselves.
            hashMap.put(parentSection, childSections);
        }
    }

    /**
     * Groups sections for a recommendations view: one-part section numbers are parents and
     * two-part ones with recommendations are children. Always returns true.
     */
    public boolean getChildAndParentOfRecommendations(GuideLine guideLine,
                                                      List<GuideLineSection> parentOfSection,
                                                      HashMap<GuideLineSection, List<GuideLineSection>> hashMap) {

        List<GuideLineSection> sectionList = new ArrayList<>();
        for (GuideLineSection t : guideLine.sectionContent) {
            // E.g. sections 1 (with recommendations), 1.1 (with), 1.2 (without), 2 (without), 2.1
            // (with) and 2.1.1: the parents are 1 and 2, the candidates are 1.1 and 2.1, and 2.1.1
            // and 1.2 are left out.
            if (t.numberSplit().size() == 1) {
                parentOfSection.add(t);
            }
            if (t.numberSplit().size() == 2 && t.recommendationContent != null && !t.recommendationContent.isEmpty()) {
                sectionList.add(t);
            }
        }

        for (int i = 0; i < parentOfSection.size(); i++) {

            GuideLineSection guideLineSection = parentOfSection.get(i);
            List<GuideLineSection> child = new ArrayList<>();

            // A parent comes first in its own list only if it has recommendations itself; in the
            // example, 1 maps to [1, 1.1] and 2 maps to [2.1].
            if (guideLineSection.recommendationContent != null && !guideLineSection.recommendationContent.isEmpty()) {
                child.add(guideLineSection);
            }

            for (int c = 0; c < sectionList.size(); c++) {
                GuideLineSection childSection = sectionList.get(c);
                if (childSection.numberSplit().get(0).equals(guideLineSection.numberSplit().get(0))) {
                    child.add(childSection);
                }
            }
            // Every parent gets an entry, even one with an empty child list.
            hashMap.put(guideLineSection, child);
        }


        return true;

    }

    /**
     * Sorts the guideline's own section list in place, then groups the sections that share the
     * target's leading number. Levels 1 and 2 go into parent, and level 3 and deeper go into
     * deeperSections. A level-2 parent collects the deeper sections with the same second number; a
     * level-1 parent holds only itself.
     */
    public void getSubChildForDialog(GuideLine myGuideLine, GuideLineSection guideLineSection,
                                     List<GuideLineSection> parent,
                                     HashMap<GuideLineSection, List<GuideLineSection>> subChild, int[] indexes) {

        // A transaction is started only if none is open on this instance; the commit at the end
        // runs in either case.
        Realm realm = Realm.getDefaultInstance();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        List<GuideLineSection> sameLeadingNumberSections = new ArrayList<>();

        List<GuideLineSection> deeperSections = new ArrayList<>();

        // Sorts the guideline's live section list in place, so every other reader of this
        // guideline sees the new order.
        Collections.sort(myGuideLine.sectionContent, new CustomComparator());

        for (int i = 0; i < myGuideLine.sectionContent.size(); i++) {
            GuideLineSection guideLineSection1 = myGuideLine.sectionContent.get(i);

            Log.d("displayNumbersSplit", "displayNumber" + guideLineSection1.sectionSortOrder);

            // E.g. a target numbered 2.1.3 among sections 1, 2, 2.1, 2.1.3 and 2.2 keeps 2, 2.1,
            // 2.1.3 and 2.2, in sorted order.
            if (guideLineSection1.numberSplit().get(0).equals(guideLineSection.numberSplit().get(0))) {
                sameLeadingNumberSections.add(guideLineSection1);


            }
        }

        for (GuideLineSection section : sameLeadingNumberSections) {
            if (section.numberSplit().size() <= 2) {
                parent.add(section);
            }
            if (section.numberSplit().size() >= 3) {
                deeperSections.add(section);
            }

        }

        for (int i = 0; i < parent.size(); i++) {
            GuideLineSection guideLineSection1 = parent.get(i);
            List<GuideLineSection> subParentList = new ArrayList<>();
            subParentList.add(guideLineSection1);

            // indexes must hold at least two slots and is set to the target's parent index and its
            // position in that parent's list. It is left untouched if the target is not found. In
            // the example, parents are [2, 2.1, 2.2], 2.1 maps to [2.1, 2.1.3], and indexes
            // becomes [1, 1].
            if (guideLineSection1.id == guideLineSection.id) {
                indexes[0] = i;
                indexes[1] = 0;
            }

            if (guideLineSection1.numberSplit().size() > 1) {
                for (int c = 0; c < deeperSections.size(); c++) {
                    GuideLineSection child2 = deeperSections.get(c);
                    if (child2.numberSplit().size() > 1) {
                        if (child2.numberSplit().get(1).equals(guideLineSection1.numberSplit().get(1))) {
                            subParentList.add(child2);

                            if (child2.id == guideLineSection.id) {
                                indexes[0] = i;
                                indexes[1] = subParentList.size() - 1;
                            }
                        }
                    }
                }
            }
            subChild.put(guideLineSection1, subParentList);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Copies the guideline's favourite flag, and the section's favourite flag and note, onto the
     * matching objects in mGuideLines, then persists the whole list.
     */
    public Observable<Boolean> saveSectionWith(final GuideLine myGuideLine, final GuideLineSection guideLineSection) {

        // fromCallable defers the work until subscription and runs it on the subscriber's thread;
        // it emits true unless the body throws.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                for (GuideLine guideLine : mGuideLines) {

                    if (guideLine.guidelineId == myGuideLine.guidelineId) {
                        // The matched guideline's sectionContent must be non-null. The break ends
                        // only this inner loop, and the guideline flag is copied only when a
                        // section with this id exists.
                        for (GuideLineSection guideLineSection1 : guideLine.sectionContent) {
                            if (guideLineSection1.id == guideLineSection.id) {
                                Timber.d("GuideLineSection saved with:");
                                guideLine.isFavourite = myGuideLine.isFavourite;
                                guideLineSection1.isFavourite = guideLineSection.isFavourite;
                                guideLineSection1.userNote = guideLineSection.userNote;
                                break;
                            }
                        }
                    }

                }
                mPreferencesHelper.saveGuideLines(mGuideLines);

                return true;
            }
        });


    }

    /**
     * Like saveSectionWith one level deeper: the guideline and section favourite flags are copied
     * only when the recommendation id matches, along with the recommendation's favourite flag and
     * userNotes.
     */
    public Observable<Boolean> saveRecommendationWith(final GuideLine myGuideLine, final GuideLineSection guideLineSection,
                                                      final GuidelineRecommendation guidelineRecommendation) {

        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                for (GuideLine guideLine : mGuideLines) {

                    if (guideLine.guidelineId == myGuideLine.guidelineId) {
                        for (GuideLineSection guideLineSection1 : guideLine.sectionContent) {
                            if (guideLineSection1.id == guideLineSection.id) {
                                // recommendationContent of the matched section must be non-null;
                                // the loop has no break, so every recommendation with this id is
                                // updated.
                                for (GuidelineRecommendation guidelineRecommendation1 : guideLineSection1.recommendationContent) {
                                    if (guidelineRecommendation1.id == guidelineRecommendation.id) {
                                        Timber.d("Recomandation saved with:");
                                        guideLine.isFavourite = myGuideLine.isFavourite;
                                        guideLineSection1.isFavourite = guideLineSection.isFavourite;
                                        guidelineRecommendation1.isFavourite = guidelineRecommendation.isFavourite;
                                        guidelineRecommendation1.userNotes = guidelineRecommendation.userNotes;
                                    }
                                }
                            }

                        }
                    }

                }
                mPreferencesHelper.saveGuideLines(mGuideLines);
                return true;
            }
        });

    }

    /**
     * Fills the caller's title list and map with search results that match every keyword. The type
     * decides which headers appear: 0 gives all four, 2 gives Clinical Section, 3 gives Clinical
     * Recommendations, 5 gives both section headers, 6 gives both recommendation headers, and any
     * other type gives none.
     */
    public void getContentAccordingToType(int type,
                                          String[] keyWords,
                                          List<String> titleOfModelDescription,
                                          HashMap<String, List<ModelDescription>> modelDescriptionLists) {

        List<ModelDescription> clinicalSections = new ArrayList<>();
        List<ModelDescription> clinicalRecommendations = new ArrayList<>();
        List<ModelDescription> peSections = new ArrayList<>();
        List<ModelDescription> peRecommendations = new ArrayList<>();

        if (type == 0 || 2 == type || 5 == type) {
            titleOfModelDescription.add("Clinical Section");
        }
        if (type == 0 || 3 == type || 6 == type) {
            titleOfModelDescription.add("Clinical Recommendations");
        }
        if (type == 0 || 5 == type) {
            titleOfModelDescription.add("PE Section");
        }
        if (type == 0 || 6 == type) {
            titleOfModelDescription.add("PE Recommendations");
        }


        // Every guideline's sectionContent and every section's recommendationContent are iterated
        // without null checks, so none may be null.
        for (GuideLine guideLine : mGuideLines) {

            List<GuideLineSection> guideLineSectionList = guideLine.sectionContent;

            for (GuideLineSection guideLineSection : guideLineSectionList) {

                // A matching section goes into both the clinical and the PE section lists, so the
                // two hold the same items; recommendations are handled the same way.
                if (isSearchSuccess(guideLineSection.getKeywords(), keyWords)) {
                    clinicalSections.add(guideLineSection);
                    peSections.add(guideLineSection);
                }

                List<GuidelineRecommendation> recommendationList = guideLineSection.recommendationContent;
                for (GuidelineRecommendation guidelineRecommendation : recommendationList) {
                    if (isSearchSuccess(guidelineRecommendation.getKeywords(), keyWords)) {
                        clinicalRecommendations.add(guidelineRecommendation);
                        peRecommendations.add(guidelineRecommendation);
                    }
                }

                // These puts repeat on every pass with the same list objects, so the map ends up
                // with the full lists. A key appears only if at least one section, or for the
                // section keys one guideline, was visited.
                if (type == 0 || 3 == type) {
                    modelDescriptionLists.put("Clinical Recommendations", clinicalRecommendations);
                }

                if (type == 0 || 6 == type) {
                    modelDescriptionLists.put("PE Recommendations", peRecommendations);
                }

            }

            if (type == 0 || 2 == type || 5 == type) {
                modelDescriptionLists.put("Clinical Section", clinicalSections);
            }
            if (type == 0 || 5 == type) {
                modelDescriptionLists.put("PE Section", peSections);
            }

        }


    }

    /**
     * True only when every search word occurs, ignoring case, as a substring of the raw keyword
     * string. Null or empty keywords give false; an empty searchWords array gives true.
     */
    private boolean isSearchSuccess(String keywords, String[] searchWords) {
        boolean result = true;
        if (keywords != null && !keywords.isEmpty()) {
            keywords = keywords.toLowerCase();
            for (String s : searchWords) {
                // Once a word is missing, result stays false for the rest of the loop. E.g.
                // keywords "Heart Failure|Stroke" match ["heart", "stroke"] but not ["heart",
                // "valve"]. Matching can also span the '|' separators.
                if (result && keywords.contains(s.toLowerCase())) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } else {
            return false;
        }

        return result;
    }

    /**
     * Searches the flat list built by the last separateDataToChild call; first match, or null.
     */
    @Nullable
    public GuidelineRecommendation getRecommendation(int id) {
        for (GuidelineRecommendation guidelineRecommendation : mGuidelineRecommendations) {
            if (guidelineRecommendation.id == id) {
                return guidelineRecommendation;
            }
        }
        return null;
    }

    @Nullable
    public GuideLineSection getSection(int id) {
        for (GuideLineSection section : mGuideLineSections) {
            if (section.id == id) {
                return section;
            }
        }
        return null;
    }

    /**
     * Searches mGuideLines by guidelineId; first match, or null.
     */
    @Nullable
    public GuideLine getGuideLine(int id) {
        for (GuideLine guideLine : mGuideLines) {
            if (guideLine.guidelineId == id) {
                return guideLine;
            }
        }
        return null;
    }

    /**
     * Appends every favourited guideline, section and recommendation to the caller's lists; the
     * lists are not cleared first.
     */
    public void getFavItems(List<ModelDescription> favGuidelines, List<ModelDescription> favSections, List<ModelDescription> favRecommendations) {
        for (GuideLine guideLine : mGuideLines) {
            if (guideLine.isFavourite) {
                favGuidelines.add(guideLine);
            }
            if (guideLine.sectionContent == null || guideLine.sectionContent.isEmpty())
                continue;
            for (GuideLineSection section : guideLine.sectionContent) {
                if (section.isFavourite) {
                    favSections.add(section);
                }
                if (section.recommendationContent == null || section.recommendationContent.isEmpty())
                    continue;
                for (GuidelineRecommendation gr : section.recommendationContent) {
                    if (gr.isFavourite) {
                        favRecommendations.add(gr);
                    }
                }
            }
        }
    }

    /**
     * Notes must be non-null, since isEmpty is called on them directly. Recommendations keep
     * theirs in userNotes, the others in userNote.
     */
    public void getNotesItems(List<ModelDescription> noteGuidelines, List<ModelDescription> noteSections, List<ModelDescription> noteRecommendations) {
        for (GuideLine guideLine : mGuideLines) {
            if (!guideLine.userNote.isEmpty()) {
                noteGuidelines.add(guideLine);
            }
            if (guideLine.sectionContent == null || guideLine.sectionContent.isEmpty())
                continue;
            for (GuideLineSection section : guideLine.sectionContent) {
                if (!section.userNote.isEmpty()) {
                    noteSections.add(section);
                }
                if (section.recommendationContent == null || section.recommendationContent.isEmpty())
                    continue;
                for (GuidelineRecommendation gr : section.recommendationContent) {
                    if (!gr.userNotes.isEmpty()) {
                        noteRecommendations.add(gr);
                    }
                }
            }
        }
    }

    /**
     * Persists the in-memory list as it stands, including changes callers made directly to its
     * objects.
     */
    public void saveGuidelines() {
        mPreferencesHelper.saveGuideLines(mGuideLines);
        Timber.d("Data saved successfully");
    }

    public List<Calculator> getAllCalculators() {
        return mCalculators;
    }

    /**
     * Each call that gets past the submitted check increments the stored counter, so asking twice
     * for one decision moves the schedule on by two.
     */
    public boolean timeToAskForProfile() {
        if (mPreferencesHelper.isProfileSubmitted()) return false;

        int askedCount = mPreferencesHelper.howManyTimesAskedForProfile();
        Log.e("askedCount", String.valueOf(askedCount));
        mPreferencesHelper.increaseHowManyTimesAskedCountForProfile();
        // Uses the count from before the increment: with a frequency of 3, the calls that see
        // counts 0, 3 and 6 return true.
        return askedCount % AppConfig.ASK_PROFILE_FREQUENCY_COUNT == 0 ? true : false;
    }

    /**
     * The counter counts every timeToAskForProfile check that reached it, including those that
     * returned false, not just dialogs shown.
     */
    public int NumberOfProfilePopUpShown() {
        return mPreferencesHelper.howManyTimesAskedForProfile();
    }

    public void profileIsSubmitted() {
        mPreferencesHelper.setProfileSubmitted(true);
    }

    /**
     * Posts the profile; the submitted flag is set only when a subscriber triggers the call and
     * the response reports isSuccess.
     */
    public Observable<SuccessResponse> sendProfile(String profession, String specialty, boolean isMember) {

        ProfileAha profile = new ProfileAha();
        profile.profession = profession;
        profile.specialty = specialty;
        profile.isMember = isMember;


        ProfilePost profilePost = new ProfilePost.Builder(profile).build();

        return mApiAhaService.postProfile(profilePost).doOnNext(new Action1<SuccessResponse>() {
            @Override
            public void call(SuccessResponse successResponse) {
                if (successResponse.isSuccess) {
                    mPreferencesHelper.setProfileSubmitted(true);
                }
            }
        });
    }

    public Observable<ASVCDBaselineResult> sendASVCDBaseline(String gender,
                                                             String age,
                                                             String race,
                                                             String totalCholesterol,
                                                             String ldlCholesterol,
                                                             String hdlCholesterol,
                                                             boolean treatmentWithStatin,
                                                             String systolicBloodPressure,
                                                             boolean treatmentForHypertension,
                                                             boolean historyOfDiabetes,
                                                             boolean currentSmoker,
                                                             boolean aspirinTherapy) {

        ASVCDBaselinePost aSVCDBaselinePost = new ASVCDBaselinePost.Builder(gender, age, race, totalCholesterol, ldlCholesterol, hdlCholesterol, treatmentWithStatin, systolicBloodPressure, treatmentForHypertension, historyOfDiabetes, currentSmoker, aspirinTherapy).build();

        Timber.d(aSVCDBaselinePost.toString());

        // A non-null result is cached for getASVCDBaselineResult, replacing any earlier one.
        return mApiAhaService.postASVCDBaseline(aSVCDBaselinePost)
                .doOnNext(new Action1<ASVCDBaselineResult>() {
                    @Override
                    public void call(ASVCDBaselineResult aSVCDBaselineResult) {
                        if (aSVCDBaselineResult != null) {
                            mASVCDBaselineResult = aSVCDBaselineResult;
                        }
                    }
                });
    }

    /**
     * Posts the baseline and follow-up data together and caches a non-null result in
     * mASVCDFollowUpResult.
     */
    public Observable<ASVCDFollowUpResult> sendASVCDFollowUp(ASVCDData baselineData, ASVCDData followupData) {

        ASVCDFollowUpPost aSVCDFollowUpPost = new ASVCDFollowUpPost.Builder(baselineData, followupData).build();

        return mApiAhaService.postASVCDFollowUp(aSVCDFollowUpPost)
                .doOnNext(new Action1<ASVCDFollowUpResult>() {
                    @Override
                    public void call(ASVCDFollowUpResult aSVCDFollowUpResult) {
                        if (aSVCDFollowUpResult != null) {
                            mASVCDFollowUpResult = aSVCDFollowUpResult;
                        }
                    }
                });
    }

    /**
     * False if the profile was already asked about today; otherwise true on days of the month
     * divisible by ASK_PROFILE_FREQUENCY_DAILY, e.g. days 5, 10, 15 for a setting of 5.
     */
    private boolean IsItTimeToAsk() {
        if (mPreferencesHelper.isProfileAskedToday(TimeUtils.getTodayAsString())) return false;
        int date = TimeUtils.getToday().get(Calendar.DATE);
        return date % AppConfig.ASK_PROFILE_FREQUENCY_DAILY == 0 ? true : false;
    }

    /**
     * Emits a single 0L on an io thread after the configured delay.
     */
    public Observable<Long> getTimer() {
        return Observable.timer(AppConfig.WAIT_SECOND_BEFORE_LAUNCH_PROFILE_DIALOG, TimeUnit.SECONDS, Schedulers.io());
    }

    /**
     * Returns the live list that initKeywords rebuilds, so changes made by a caller affect every
     * other reader.
     */
    public List<String> getKeyWords() {
        Timber.d("getKeyWords size: %s", mKeyWords.size());
        return mKeyWords;
    }

    public void saveASVCDBaselineData(ASVCDData aSVCDData) throws JsonProcessingException {
        mPreferencesHelper.saveASVCDBaselineData(aSVCDData);
    }

    public ASVCDData getASVCDBaselineData() throws IOException {
        return mPreferencesHelper.getSavedASVCDBaselineData();
    }

    public void saveASVCDFollowUpData(ASVCDData aSVCDData) throws JsonProcessingException {
        mPreferencesHelper.saveASVCDFollowUpData(aSVCDData);
    }

    public ASVCDData getASVCDFollowUpData() throws IOException {
        return mPreferencesHelper.getSavedASVCDFollowUpData();
    }

    public void SaveSearchKey(String[] searchKey) {
        // Stores the words joined by commas, e.g. ["heart", "stroke"] becomes "heart,stroke"; a
        // word that itself contains a comma cannot be told apart from two words.
        mPreferencesHelper.saveSearchKey(TextUtils.join(",", searchKey));
    }

    public String getSearchKey() {
        return mPreferencesHelper.getSearchKey();
    }

    public void showHighlightedText(boolean highlighted) {
        mPreferencesHelper.showHighlightedText(highlighted);
    }

    public boolean isTextToBeHighlighted() {
        return mPreferencesHelper.isTextToBeHighlighted();
    }

    public void deleteGuideLine(int guideLineId) {
        mPreferencesHelper.deleteGuideLine(guideLineId);
    }

    public void showSearchBar(boolean showSearchBar) {
        mPreferencesHelper.showSearchBar(showSearchBar);
    }

    public boolean isSearchBarShown() {
        return mPreferencesHelper.isSearchBarShown();
    }

    public void openNotes(boolean openNotesView) {
        mPreferencesHelper.openNotes(openNotesView);
    }

    public boolean isNotesToBeOpened() {
        return mPreferencesHelper.isNotesToBeOpened();
    }

    public void showRecommendationsTab(boolean showRecommendationsTab) {
        mPreferencesHelper.showRecommendationsTab(showRecommendationsTab);
    }

    public boolean isRecommendationsTabShown() {
        return mPreferencesHelper.isRecommendationsTabShown();
    }

    /**
     * Records the submitted flag only; the String overload below is the one that contacts the
     * server.
     */
    public void sendFcmToken(boolean isFcmTokenSubmitted) {
        mPreferencesHelper.sendFcmToken(isFcmTokenSubmitted);
    }

    public boolean isFcmTokenSubmitted() {
        return mPreferencesHelper.isFcmTokenSubmitted();
    }

    /**
     * Fire-and-forget request on an io thread: success marks the token as submitted, and failure
     * is only logged, leaving the flag unchanged.
     */
    public void sendFcmToken(String token) {
        mApiAhaService.submitFcmToken(token).subscribeOn(Schedulers.io())
                .subscribe(responseBody -> {
                    Log.e("sendFcmToken", "SUCCESS");
                    mPreferencesHelper.sendFcmToken(true);
                }, throwable -> {
                    Log.e("sendFcmToken", "ERROR", throwable);
                    throwable.printStackTrace();
                });
    }

    public void setContentShowcaseCompleted() {
        mPreferencesHelper.saveShowcaseSimpleContent(true);
    }

    public void setSearchShowcaseCompleted() {
        mPreferencesHelper.saveShowcaseSearch(true);
    }

    public boolean isShowcaseContentCompleted() {
        return mPreferencesHelper.isContentShowcaseCompleted();
    }

    public boolean isSearchShowcaseCompleted() {
        return mPreferencesHelper.isSearchShowcaseCompleted();
    }

    public void saveOriginalSearchText(String searchText) {
        mPreferencesHelper.saveOriginalSearchText(searchText);
    }

    public String getOriginalSearchText() {
        return mPreferencesHelper.getOriginalSearchText();
    }
}
