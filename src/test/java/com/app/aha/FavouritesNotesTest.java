/*
 * Checks favouriting, notes and sharing on the guideline reading screens and on the Favorites and
 * Notes tabs, working through what the window shows. Helpers walk the decor view for shown views
 * that pass a Match test, tap them by exact text, as a list item click when the view sits in an
 * AdapterView, and open the floating menu by its centre button and sub-buttons. The data manager
 * from the app component is read to see what the screens stored, and one test reads the stored
 * guideline back through Realm. ShadowPrints replaces PrintManager.print and keeps the last job
 * name in a static field, which the share test clears before its second print.
 */
package com.app.aha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.app.aha.data.DataManager;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.ui.detail.DetailContentFragment;
import com.app.aha.ui.detail.RecommendationDetailFragment;
import com.app.aha.ui.detail.SimpleContentFragment;
import com.app.aha.ui.dialogs.profile.ProfileDialog;
import com.customfabs.SubActionButton;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/** Favourite, note and share on the reading screens; the Favorites and Notes tabs. */
@Config(shadows = FavouritesNotesTest.ShadowPrints.class)
public class FavouritesNotesTest extends AppTestCase {
    private static final String GUIDELINE = "Guideline for the Detection and Management of High Blood Pressure in Adults";
    private static final String REC = "Adults with a raised office reading should have it confirmed on at least two visits.";
    /**
     * Indexes into the shown floating sub-buttons, in the order the window walk finds them.
     */
    private static final int EDIT = 0, SHARE = 1, FAV = 2;

    @Test
    public void favouriteTogglesWithToastAndIsKept() throws Exception {
        start();
        GuideLineSection section = openSection();
        fab(FAV);
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        // Drawer tab 4 is Favorites; tapping the section there reopens it in the reader.
        openTab(4);
        tap("Measurement");
        fab(FAV);
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        // realmGet$isFavourite reads the stored flag through the managed object, not a copy.
        assertFalse(section.realmGet$isFavourite());
        // Favourited again so that the stored check below finds it set.
        fab(FAV);
        tap("Recommendations");
        tap(REC);
        GuidelineRecommendation rec = dataManager().getRecommendation(5001);
        fab(FAV);
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());

        // The stored guideline is read after a pause, as after the user leaves the app.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        Realm realm = Realm.getDefaultInstance();
        // The first guideline with id 101; the section is then found in it by id.
        GuideLine stored = realm.where(GuideLine.class).equalTo("guidelineId", 101).findAll().get(0);
        realm.close();
        GuideLineSection kept = stored.sectionContent.stream().filter(s -> s.id == section.id).findFirst().orElse(null);
        assertNotNull(kept);
        assertTrue(kept.isFavourite);
        // The recommendation favourited above must be in the section's list and flagged.
        assertTrue(kept.recommendationContent.contains(rec) && rec.isFavourite);
    }

    @Test
    public void noteIsSavedShownAndAnEmptyNoteRemovesIt() throws Exception {
        start();
        GuideLineSection section = openSection();
        // No note yet, so the notes icon is hidden.
        assertFalse(notesIcon().isShown());
        fab(EDIT);
        type("Check the cuff size");
        click(dialog().findViewById(R.id.save));
        assertEquals("Check the cuff size", section.realmGet$userNote());
        assertTrue(notesIcon().isShown());
        click(notesIcon());
        assertEquals("Check the cuff size", shownNote());
        type("changed");
        // Close discards the typed change; only Save writes the note.
        click(dialog().findViewById(R.id.close));
        assertFalse(dialog().isShowing());
        assertEquals("Check the cuff size", section.realmGet$userNote());

        // The section is favourited so openRecommendation can reach it from the Favorites tab.
        fab(FAV);
        GuidelineRecommendation rec = openRecommendation();
        fab(EDIT);
        type("Home readings");
        click(dialog().findViewById(R.id.save));
        assertEquals("Home readings", rec.realmGet$userNotes());
        assertTrue(notesIcon().isShown());
        click(notesIcon());
        // Saving an empty note stores an empty string and hides the icon.
        type("");
        click(dialog().findViewById(R.id.save));
        assertEquals("", rec.realmGet$userNotes());
        assertFalse(notesIcon().isShown());
    }

    @Test
    public void shareByEmailOrPrintAndCancel() throws Exception {
        start();
        openSection();
        fab(SHARE);
        // The share dialog offers no message option here.
        assertFalse(dialog().findViewById(R.id.shareByMessage).isShown());
        click(dialog().findViewById(R.id.shareByEmail));
        // getNextStartedActivity consumes the chooser, so the later null check proves Cancel
        // started nothing.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/html", send.getType());
        // The mail body begins with the section's own text.
        assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().startsWith("Use a validated cuff"));
        fab(SHARE);
        click(dialog().findViewById(R.id.cancel));
        assertFalse(dialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowPrints.jobName);
        fab(SHARE);
        click(dialog().findViewById(R.id.shareByPrinter));
        assertEquals("Guidelines Document", ShadowPrints.jobName);

        fab(FAV);
        openTab(4);
        tap("Measurement");
        // Clears the name kept from the first print so this check sees only the new job.
        ShadowPrints.jobName = null;
        fab(SHARE);
        click(dialog().findViewById(R.id.shareByPrinter));
        assertEquals("Guidelines Document", ShadowPrints.jobName);
        tap("Recommendations");
        tap(REC);
        fab(SHARE);
        click(dialog().findViewById(R.id.shareByEmail));
        send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains(REC));
    }

    @Test
    public void favoritesTabListsByGuidelineOpensAndRefreshes() throws Exception {
        start();
        openTab(4);
        // Two fav_list lists are shown, each with no groups yet.
        assertEquals("[0, 0]", groupCounts());
        openSection();
        fab(FAV);
        back();
        openTab(4);
        assertEquals("[1, 0]", groupCounts());
        tap("Measurement");
        assertTrue(reader() instanceof DetailContentFragment);
        tap("Recommendations");
        tap(REC);
        fab(FAV);
        back();
        // Two backs: from the recommendation to the section, then from the section to Favorites.
        back();
        assertEquals("[1, 1]", groupCounts());
        // Exactly two shown text views carry the guideline's short title, one group in each list.
        assertEquals(2, shown(v -> v instanceof TextView && "High Blood Pressure".contentEquals(((TextView) v).getText())).size());
        tap(REC);
        assertTrue(reader() instanceof RecommendationDetailFragment);
        back();

        openTab(1);
        tap("Scope and Methods");
        // The same wait openSection uses before the reader is ready.
        idleFor(1500);
        fab(FAV);
        openTab(4);
        tap("Scope and Methods");
        // An item with no sections opens the simple reader from Favorites.
        assertTrue(reader() instanceof SimpleContentFragment);
    }

    @Test
    public void notesTabListsNotedItemsAndOpensTheirNote() throws Exception {
        start();
        openTab(8);
        assertEquals("[0, 0]", groupCounts());
        openSection();
        fab(EDIT);
        type("Check the cuff size");
        click(dialog().findViewById(R.id.save));
        openTab(8);
        tap("Measurement");
        // The note dialog opens by itself after the reader shows; 300 ms lets it appear.
        idleFor(300);
        assertTrue(reader() instanceof DetailContentFragment);
        assertEquals("Check the cuff size", shownNote());
        click(dialog().findViewById(R.id.close));
        tap("Recommendations");
        tap(REC);
        fab(EDIT);
        type("Home readings");
        click(dialog().findViewById(R.id.save));
        back();
        back();
        assertEquals("[1, 1]", groupCounts());
        tap(REC);
        idleFor(300);
        assertTrue(reader() instanceof RecommendationDetailFragment);
        assertEquals("Home readings", shownNote());
    }

    /** Records what the app hands to the print manager (the host has no print service). */
    @Implements(PrintManager.class)
    public static class ShadowPrints {
        /**
         * Static and shared by every test that prints; null means nothing was printed.
         */
        static String jobName;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            jobName = name;
            // No job is returned; only the name is recorded.
            return null;
        }
    }

    // ---- helpers: what the screen shows, tapped and typed into as a user would ----

    /** From the drawer: the guideline list, the guideline, its section "Measurement" in the reader. */
    private GuideLineSection openSection() throws InterruptedException {
        openTab(1);
        tap(GUIDELINE);
        // The wait below lets the reader finish opening before any floating action is used.
        tap("Measurement");
        idleFor(1500);
        // A managed Realm object reads the store on each get, so later asserts see what the
        // screens saved.
        return dataManager().getSection(1104);
    }

    /** From the Favorites tab: the favourite section opens tabbed, its recommendation its page. */
    private GuidelineRecommendation openRecommendation() throws InterruptedException {
        // The section must already be a favourite for its recommendation to be reachable here.
        openTab(4);
        tap("Measurement");
        tap("Recommendations");
        tap(REC);
        return dataManager().getRecommendation(5001);
    }

    private DataManager dataManager() {
        return App.get(main).getComponent().getDataManager();
    }

    /** The screen on top of the shown drawer tab. */
    private Fragment reader() {
        for (Fragment host : main.getSupportFragmentManager().getFragments()) {
            // The first visible tab host is taken; the last fragment in its child list is treated
            // as the screen on top.
            if (host.isVisible()) {
                List<Fragment> stack = host.getChildFragmentManager().getFragments();
                return stack.get(stack.size() - 1);
            }
        }
        // Null when no tab host is visible.
        return null;
    }

    private String groupCounts() {
        List<Integer> counts = new ArrayList<>();
        // Group counts in window walk order, one per shown fav_list.
        for (View list : shown(v -> v.getId() == R.id.fav_list)) {
            counts.add(((ExpandableListView) list).getExpandableListAdapter().getGroupCount());
        }
        return counts.toString();
    }

    private View notesIcon() {
        return reader().getView().findViewById(R.id.notes_icon);
    }

    private void back() {
        // The first shown home button in the window walk.
        click(shown(v -> v.getId() == R.id.toolbar_btn_home).get(0));
    }

    /** The dialog the screen under test opened last; the profile prompt, 2 s after start, is passed over. */
    private Dialog dialog() {
        // The newest dialog may already be dismissed, which is why callers check isShowing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; ; i--) {
            if (!(shown.get(i) instanceof ProfileDialog)) return shown.get(i);
        }
    }

    /** The text of the note dialog on the screen. */
    private String shownNote() {
        // The note dialog must still be showing before its text is read.
        assertTrue(dialog().isShowing());
        return ((EditText) dialog().findViewById(R.id.note)).getText().toString();
    }

    private void type(String text) {
        ((EditText) dialog().findViewById(R.id.note)).setText(text);
    }

    /** Opens the floating menu of the shown reader and taps one of its actions. */
    private void fab(int action) {
        // The centre button opens the menu; the sub-buttons are found only once shown.
        click(shown(v -> v.getId() == R.id.centerActionButton).get(0));
        click(shown(v -> v instanceof SubActionButton).get(action));
    }

    private void tap(String text) throws InterruptedException {
        Match named = v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
        // Polls until a view with exactly this text is shown, for screens filled by background
        // work.
        waitUntil(() -> !shown(named).isEmpty());
        List<View> found = shown(named);
        assertFalse(text, found.isEmpty());
        View v = found.get(0);
        // Climbs to the nearest clickable ancestor, stopping early at a direct child of an
        // AdapterView.
        while (!(v.getParent() instanceof AdapterView) && !v.isClickable()) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            // The position and id come from the list itself, so the item listener gets what a real
            // tap would give.
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
            idle();
        } else {
            click(v);
        }
    }

    /**
     * A view test used by the window walk.
     */
    interface Match {
        boolean test(View v);
    }

    private List<View> shown(Match match) {
        List<View> found = new ArrayList<>();
        collect(main.getWindow().getDecorView(), match, found);
        return found;
    }

    private static void collect(View view, Match match, List<View> found) {
        // A hidden view hides its whole subtree, so its children are not visited.
        if (!view.isShown()) return;
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, found);
            }
        }
    }
}
