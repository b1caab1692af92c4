/*
 * Checks what an app start does against the seeded store and the test server: fetching guideline
 * changes, keeping favourites and notes, dropping deleted guidelines, asking for the profile and
 * sending the push token. data() and prefs() reach the DataManager and PreferencesHelper through
 * App on the Robolectric application, so tests seed or inspect state before and after start().
 * Work that goes on after start is awaited with waitUntil on stored state or on what the server
 * received.
 */
package com.app.aha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.widget.Spinner;

import com.app.aha.data.DataManager;
import com.app.aha.data.local.PreferencesHelper;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.ModelDescription;
import com.app.aha.ui.dialogs.profile.ProfileDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Start-up update, profile prompt and push token, through stubs/server. */
public class ServerJobsTest extends AppTestCase {
    /**
     * Name of guideline 102, which the update keeps.
     */
    private static final String KIDNEY = "Guideline for the Care of Adults with Chronic Kidney Disease";
    /**
     * Name of guideline 103, which deletion removes from the main list.
     */
    private static final String LIPIDS = "Guideline for Lipid Management in Adults";
    /**
     * Name of guideline 104, built by heart().
     */
    private static final String HEART = "Guideline for the Management of Heart Failure";

    /**
     * The DataManager the started app uses, so state set here before start() is what the app
     * reads.
     */
    private DataManager data() {
        return App.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
    }

    private PreferencesHelper prefs() {
        return App.get(RuntimeEnvironment.getApplication()).mPreferencesHelper;
    }

    @Test
    public void updateAtStartKeepsNotesDropsDeletedAndOpensMain() throws Exception {
        DataManager data = data();
        GuideLine kidney = data.getGuideLine(102);
        GuideLineSection overview = data.getSection(1201);
        // Guideline 102 and its section 1201 get favourite marks and a note before start, so the
        // update has to merge onto user data.
        kidney.isFavourite = true;
        overview.isFavourite = true;
        overview.userNote = "check albumin";
        data.saveSectionWith(kidney, overview).toBlocking().single();
        // Baseline for proving below that a download took place.
        long seeded = prefs().getDataDownloadedTimeStamp();

        start();

        List<String> shown = texts(main.findViewById(R.id.main_container));
        assertTrue(shown.contains(KIDNEY));
        assertFalse(shown.contains(LIPIDS));
        // The default server reply updates guideline 102's date and renames section 1205.
        assertEquals("2023-03-01T09:30:00", data.getGuideLine(102).updateDate);
        assertEquals("Follow-up", data.getSection(1205).name);
        assertTrue(data.getGuideLine(102).isFavourite);
        assertTrue(data.getSection(1201).isFavourite);
        List<ModelDescription> guidelines = new ArrayList<>(), sections = new ArrayList<>(), recs = new ArrayList<>();
        // getNotesItems fills one list per kind; the note is found among the sections.
        data.getNotesItems(guidelines, sections, recs);
        assertEquals("check albumin", ((GuideLineSection) sections.get(0)).userNote);
        // Guideline 103 is gone from memory and, checked next, from the store.
        assertNull(data.getGuideLine(103));
        assertStoreLacks103();
        // A successful download moves the timestamp forward.
        assertTrue(prefs().getDataDownloadedTimeStamp() > seeded);
    }

    @Test
    public void serverStoppedStartsOnStoredData() throws Exception {
        // With no server, the stored seed is shown unchanged and the timestamp stays where it was.
        server.stop();
        long seeded = prefs().getDataDownloadedTimeStamp();

        start();

        assertTrue(texts(main.findViewById(R.id.main_container)).contains(LIPIDS));
        assertEquals(seeded, prefs().getDataDownloadedTimeStamp());
    }

    /** A "Deleted" status with no change after it: the lists are rebuilt, so a save does not bring it back. */
    @Test
    public void deletedStatusAloneLeavesListsAndStore() throws Exception {
        // The reply holds no changed guidelines, only a deletion of 103.
        serve("{'guidelines': [], 'deleted': [{'guidelineId': 103, 'date': '2023-02-01T00:00:00'}]}");

        start();

        assertFalse(texts(main.findViewById(R.id.main_container)).contains(LIPIDS));
        // Guideline 102 keeps its seeded date, as the reply changes nothing.
        assertEquals("2022-03-15T00:00:00", data().getGuideLine(102).updateDate);
        data().saveGuidelines(); // as MainActivity.onPause does
        assertStoreLacks103();
    }

    /** A changed guideline that has no sections yet is fetched and stored like any other. */
    @Test
    public void updateTakesGuidelineWithoutSections() throws Exception {
        // Guideline 104 comes with no sectionContent key at all.
        serve("{'guidelines': [" + heart("2023-04-01") + "]}");

        start();

        assertTrue(texts(main.findViewById(R.id.main_container)).contains(HEART));
        assertNotNull(data().getGuideLine(104));
    }

    /**
     * Nothing stored (an earlier start removed every guideline): the list downloads them all, a
     * guideline without sections and a section without recommendations among them, and stores them.
     */
    @Test
    public void emptyStoreDownloadsAllAndStoresThem() throws Exception {
        // A copy is iterated, since deleting changes the stored list.
        for (GuideLine stored : new ArrayList<>(prefs().getSavedGuideLines())) prefs().deleteGuideLine(stored.guidelineId);
        serve("{'guidelines': [" + heart("2022-01-01") + ", {'guidelineId': 105, 'guidelineTypeId': 1,"
                + " 'guidelineName': 'Guideline for Stroke Prevention', 'shortTitle': 'Stroke', 'guidelineKeywords': 'stroke',"
                + " 'publishDate': '2022-02-01T00:00:00', 'sectionContent': [{'id': 1501, 'guidelineId': 105,"
                + " 'sectionSortOrder': '1', 'displayNumber': '1', 'name': 'Overview', 'sectionText': '<p>Who is at risk.</p>',"
                + " 'includeInSummaryVersion': false, 'summaryVersionContent': '', 'guidelineSectionKeywords': ['stroke']}]}]}");

        start();
        // Section 1501 is stored only after start returns, so the test waits for it.
        waitUntil(() -> data().getSection(1501) != null);

        assertNotNull(data().getSection(1501));
        List<Integer> stored = new ArrayList<>();
        for (GuideLine guideLine : prefs().getSavedGuideLines()) stored.add(guideLine.guidelineId);
        // Exactly the two served guidelines are stored, 104 before 105.
        assertEquals(List.of(104, 105), stored);
    }

    @Test
    public void profileAskedOnFirstStartIsPostedAndMarkedSubmitted() throws Exception {
        start();
        // The dialog appears after start returns.
        waitUntil(() -> profileDialogShown());
        Dialog dialog = profileDialog();
        Spinner profession = dialog.findViewById(R.id.spinner_profession);
        Spinner specialty = dialog.findViewById(R.id.spinner_specialty);
        // The profession spinner has one entry per item of the professions array.
        assertEquals(main.getResources().getStringArray(R.array.professions).length, profession.getCount());
        // Specialty index 1 is posted as "Cardiology"; the profession keeps its default, posted as
        // "Physician".
        specialty.setSelection(1);
        idle();
        click(dialog.findViewById(R.id.isAhaMemberCheckBox));
        click(dialog.findViewById(R.id.submit));
        // The submitted flag is set once the post is done.
        waitUntil(() -> prefs().isProfileSubmitted());

        assertFalse(dialog.isShowing());
        JsonObject posted = server.getProfiles().get(0);
        assertEquals("Physician", posted.get("profession").getAsString());
        assertEquals("Cardiology", posted.get("specialty").getAsString());
        assertTrue(posted.get("is_MemberOfSociety").getAsBoolean());
        assertTrue(prefs().isProfileSubmitted());
    }

    /** Asked again on the 6th start (closing posts nothing); once submitted, the 11th start asks nothing. */
    @Test
    public void profileAskedEveryFifthStartUntilSubmitted() throws Exception {
        // Five earlier asks make this start the sixth, where the dialog is asked again.
        for (int i = 0; i < 5; i++) prefs().increaseHowManyTimesAskedCountForProfile();
        start();
        waitUntil(() -> profileDialogShown());
        assertTrue(profileDialogShown());
        // Closing dismisses the dialog; the empty profile list at the end shows it posted nothing.
        click(profileDialog().findViewById(R.id.close));
        assertFalse(profileDialogShown());

        for (int i = 0; i < 4; i++) prefs().increaseHowManyTimesAskedCountForProfile();
        // Marked submitted, so the next start asks nothing even with the ask count at a multiple
        // of five.
        data().profileIsSubmitted();
        start();
        waitUntil(() -> profileDialogShown());
        assertFalse(profileDialogShown());
        assertEquals(10, prefs().howManyTimesAskedForProfile());
        assertTrue(server.getProfiles().isEmpty());
    }

    @Test
    public void pushTokenSentOnce() throws Exception {
        start();
        waitUntil(() -> prefs().isFcmTokenSubmitted());
        // The one token sent is the Firebase token.
        assertEquals(List.of(FirebaseMessaging.getInstance().getToken().getResult()), server.getTokens());

        start();
        // Waits for a second token after the next start, then checks that none came.
        waitUntil(() -> server.getTokens().size() > 1);
        assertEquals(1, server.getTokens().size());
    }

    /** A clinical guideline with no sections, updated on this day. */
    private static String heart(String day) {
        return "{'guidelineId': 104, 'guidelineTypeId': 1, 'guidelineName': '" + HEART + "', 'shortTitle': 'Heart Failure',"
                + " 'guidelineKeywords': 'heart failure', 'publishDate': '" + day + "T00:00:00', 'updateDate': '" + day + "T00:00:00'}";
    }

    /** The profile dialog the current main screen shows, or null. */
    private Dialog profileDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProfileDialog && dialog.isShowing()
                    && ((ContextWrapper) dialog.getContext()).getBaseContext() == main) return dialog;
        }
        return null;
    }

    private boolean profileDialogShown() {
        return profileDialog() != null;
    }

    private void assertStoreLacks103() throws Exception {
        for (GuideLine stored : prefs().getSavedGuideLines()) {
            assertTrue(stored.guidelineId != 103);
        }
    }
}
