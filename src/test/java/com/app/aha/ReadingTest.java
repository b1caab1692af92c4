/*
 * Tests reading guidelines on tab 1 and the screens reached from it, along with the search tab's
 * section details. Tests run on the seed data, or on the stub server's data edited as JSON by
 * serve before start() so that the start-up update brings it in. The helpers find a tab's top
 * fragment through that tab's child fragment manager and read a WebView's page from the
 * Robolectric shadow's last loadDataWithBaseURL call. They follow a link by handing its href to
 * the page's WebViewClient. List rows are picked by scrolling an AdapterView until a row's text
 * matches, and menus are found among the dialogs Robolectric has shown.
 */
package com.app.aha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.aha.ui.calculators.asvcdcalculator.ASVCDCalculatorFragment;
import com.app.aha.ui.detail.DetailContentFragment;
import com.app.aha.ui.detail.RecommendationDetailFragment;
import com.app.aha.ui.detail.SimpleContentFragment;
import com.app.aha.ui.dialogs.SubMenuDialog.SubMenuDialog;
import com.app.aha.ui.guidelines.GuideLinesFragment;
import com.app.aha.ui.main.MainActivity;
import com.app.aha.ui.search.SearchFragment;
import com.app.aha.ui.sections.SectionsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * Reading guidelines on the first tab, from the app's start, on the seed data; a case that serves
 * changed server data reads it after the start-up update.
 */
public class ReadingTest extends AppTestCase {

    private static final String KIDNEY = "Guideline for the Care of Adults with Chronic Kidney Disease";
    private static final String PRESSURE = "Guideline for the Detection and Management of High Blood Pressure in Adults";

    @Test
    public void guidelineListNewestFirstFilteredByTitleAndKeywords() throws Exception {
        start();
        openTab(1);
        View list = screen(1);
        // The list fills after start-up, so the test waits for both rows before checking their
        // order.
        waitUntil(() -> texts(list.findViewById(R.id.guidelines_recycler_view)).size() == 2);
        assertEquals(List.of(KIDNEY, PRESSURE), texts(list.findViewById(R.id.guidelines_recycler_view)));

        // On the guideline list the three-dots button opens the search field.
        click(list.findViewById(R.id.toolbar_btn_tree_dots));
        assertTrue(list.findViewById(R.id.search_layout).isShown());
        // "lifestyle" is in neither title, so its match comes from keywords; "chronic" matches the
        // kidney title despite its capital C.
        type(list, "lifestyle");
        assertEquals(List.of(PRESSURE), texts(list.findViewById(R.id.guidelines_recycler_view)));
        type(list, "chronic");
        assertEquals(List.of(KIDNEY), texts(list.findViewById(R.id.guidelines_recycler_view)));
        click(list.findViewById(R.id.btn_search_close));
        assertFalse(list.findViewById(R.id.search_layout).isShown());
        // Closing the search must bring back the full list in its first order.
        assertEquals(List.of(KIDNEY, PRESSURE), texts(list.findViewById(R.id.guidelines_recycler_view)));
    }

    @Test
    public void sectionsGroupedByChapterInNumericOrder() throws Exception {
        openGuideline(PRESSURE);
        assertTrue(top(1) instanceof SectionsFragment);
        assertEquals("High Blood Pressure", toolbarTitle());
        // Chapter headers sit between their sections, and 2.10 comes after 2.2, so sections are
        // ordered by number, not as strings, where "2.10" would sort first.
        assertEquals(List.of("Introduction", "1 Introduction", "1.1 Scope and Methods", "Diagnosis", "2 Diagnosis",
                "2.1 Measurement", "2.1.1 Home Monitoring", "2.2 Screening Intervals", "2.10 Ambulatory Monitoring",
                "Treatment", "3 Treatment", "3.1 Medication"), rows(screen(1).findViewById(R.id.lvExp)));
    }

    @Test
    public void sectionReaderPageNextPreviousLinksAndMenu() throws Exception {
        openSection("1 Introduction");
        Realm realm = Realm.getDefaultInstance();
        // Opening a section must leave no Realm write transaction open on this thread.
        assertFalse(realm.isInTransaction());
        realm.close();
        assertEquals("Introduction", contentTitle());
        assertTrue(page(1).contains("<body><h3>Introduction</h3>"));
        assertTrue(page(1).contains("This guideline covers how raised blood pressure"));

        // Scrolling the page brings up the bar with the next and previous buttons.
        web().scrollTo(0, 40);
        assertTrue(screen(1).findViewById(R.id.navView).isShown());
        // Next from 1 Introduction leads to 1.1, titled "Scope and Methods".
        click(screen(1).findViewById(R.id.next));
        assertEquals("Scope and Methods", contentTitle());
        click(screen(1).findViewById(R.id.previours));
        assertEquals("Introduction", contentTitle());

        // A link to another section opens it in the reader, and home returns to the section the
        // link was in.
        follow("Diagnosis");
        assertEquals("Diagnosis", contentTitle());
        click(screen(1).findViewById(R.id.toolbar_btn_home));
        assertEquals("Introduction", contentTitle());

        click(screen(1).findViewById(R.id.toolbar_btn_tree_dots));
        Dialog menu = subMenu();
        assertTrue(menu.findViewById(R.id.dialog_main_layout).getBackground() instanceof BitmapDrawable);
        assertEquals("Introduction", ((TextView) menu.findViewById(R.id.dialog_title)).getText());
        // The first tap opens the row's group; the second opens the sub-section, which closes the
        // menu.
        tap(menu.findViewById(R.id.lvExp), "Scope and Methods");
        tap(menu.findViewById(R.id.lvExp), "1.1 Scope and Methods");
        assertFalse(menu.isShowing());
        assertEquals("Scope and Methods", contentTitle());

        // The address link starts an activity whose intent wraps another intent, carrying the
        // address in EXTRA_EMAIL.
        follow("guidelines@example.org");
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("guidelines@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // A link to the other guideline opens that guideline's section list in the same tab.
        follow("kidney guideline");
        assertTrue(top(1) instanceof SectionsFragment);
        assertEquals("Chronic Kidney Disease", toolbarTitle());
    }

    @Test
    public void subMenuRowWithNothingToReadLeavesTheMenuOpen() throws Exception {
        serve(data -> {
            JsonObject pressure = data.getAsJsonArray("guidelines").get(0).getAsJsonObject();
            // A changed update date marks the guideline as changed, so the start-up update takes
            // in this edit.
            pressure.addProperty("updateDate", "2030-01-01T00:00:00");
            JsonObject homeMonitoring = pressure.getAsJsonArray("sectionContent").get(4).getAsJsonObject();
            // Home Monitoring keeps its row but is given no text and no summary.
            homeMonitoring.addProperty("sectionText", "");
            homeMonitoring.remove("summaryVersionContent");
        });
        start();
        // Waiting for section 1105's stored text to become empty keeps the test from opening the
        // seed version.
        waitUntil(() -> App.get(main).getComponent().getDataManager().getSection(1105).realmGet$sectionText().isEmpty());
        openSection("2.1 Measurement");
        click(screen(1).findViewById(R.id.toolbar_btn_tree_dots));
        Dialog menu = subMenu();
        tap(menu.findViewById(R.id.lvExp), "2.1.1 Home Monitoring");
        // Tapping a row with nothing to read leaves the menu open and the reader on Measurement.
        assertTrue(menu.isShowing());
        assertEquals("Measurement", contentTitle());
    }

    @Test
    public void linkToAWithdrawnGuidelineShowsNoData() throws Exception {
        serve(data -> {
            // Drops the second guideline and lists id 102 as deleted; openSection starts the app
            // afterwards, so the update takes this in.
            data.getAsJsonArray("guidelines").remove(1);
            data.getAsJsonArray("deleted").get(0).getAsJsonObject().addProperty("guidelineId", 102);
        });
        openSection("1.1 Scope and Methods");
        follow("kidney guideline");
        // The link to the withdrawn guideline shows a toast and leaves the section list where it
        // was.
        assertEquals("No Data found...", ShadowToast.getTextOfLatestToast());
        assertTrue(top(1) instanceof SectionsFragment);
        click(screen(1).findViewById(R.id.toolbar_btn_home));
        assertEquals("Scope and Methods", contentTitle());
    }

    @Test
    public void calculatorLinkOpensTheRiskCalculator() throws Exception {
        openSection("3 Treatment");
        // Class and level markup of a recommendation reaches the page as bold HTML.
        assertTrue(page(1).contains("(<b>COR:</b> I, <b>LOE: </b>A)"));
        follow("risk calculator");
        // The risk calculator link opens the calculator fragment on this same tab.
        assertTrue(top(1) instanceof ASVCDCalculatorFragment);
    }

    @Test
    public void sectionWithRecommendationsSortedByStrength() throws Exception {
        start();
        searchMeasurement();
        // Opens the search result row that contains this recommendation text.
        tap(screen(2).findViewById(R.id.lvExp), "Use a validated cuff");
        assertTrue(top(2) instanceof DetailContentFragment);
        // The detail screen offers two tabs, read from the tab strip's texts.
        assertEquals(List.of("Recommendations", "Details"), texts(screen(2).findViewById(R.id.sliding_tabs)));

        ((com.google.android.material.tabs.TabLayout) screen(2).findViewById(R.id.sliding_tabs)).getTabAt(0).select();
        idle();
        RecyclerView recommendations = screen(2).findViewById(R.id.recommendation_recyler_view);
        assertEquals("Class I", texts(recommendations.getChildAt(0)).get(0));
        assertEquals("Class IIa", texts(recommendations.getChildAt(1)).get(0));
        click(recommendations.getChildAt(0));
        assertTrue(top(2) instanceof RecommendationDetailFragment);
        assertTrue(page(2).contains("confirmed on at least two visits"));
        // Home from a recommendation returns to the section detail.
        click(screen(2).findViewById(R.id.toolbar_btn_home));
        assertTrue(top(2) instanceof DetailContentFragment);
    }

    @Test
    public void pagesKeepPlusAndPercentSigns() throws Exception {
        String text = "Treatment lowers the risk by 20% in adults aged 65+.";
        // Only the space after "Treatment" is encoded, so decoding must turn "%20" back into a
        // space while "20%" and "65+" stay as they are.
        String encoded = text.replace("Treatment ", "Treatment%20");
        serve(data -> {
            JsonObject pressure = data.getAsJsonArray("guidelines").get(0).getAsJsonObject();
            pressure.addProperty("updateDate", "2030-01-01T00:00:00");
            JsonArray sections = pressure.getAsJsonArray("sectionContent");
            // Section 1 gets the plain text; section 3 and its second recommendation get the
            // encoded form.
            sections.get(1).getAsJsonObject().addProperty("sectionText", text);
            JsonObject measurement = sections.get(3).getAsJsonObject();
            measurement.addProperty("sectionText", encoded);
            measurement.getAsJsonArray("recommendationContent").get(1).getAsJsonObject().addProperty("recommendationText", encoded);
        });
        start();
        // The update has stored section 1102 with the plain text once this holds.
        waitUntil(() -> text.equals(App.get(main).getComponent().getDataManager().getSection(1102).realmGet$sectionText()));
        openGuideline(PRESSURE);
        tap(screen(1).findViewById(R.id.lvExp), "1.1 Scope and Methods");
        // The plain text reaches the reader's page unchanged.
        assertTrue(page(1).contains(text));

        searchMeasurement();
        // The search lists show the texts as decoded at the update, plus and percent signs kept.
        assertTrue(rows(screen(2).findViewById(R.id.lvExp)).toString().contains(text));
        // The encoded row is found by the decoded text, which shows the decoding was done before
        // the list was built.
        tap(screen(2).findViewById(R.id.lvExp), text);
        assertTrue(page(2).contains(text));
        RecyclerView recommendations = screen(2).findViewById(R.id.recommendation_recyler_view);
        assertTrue(texts(recommendations).contains(text));
        // Opens the first recommendation shown, which must also show the decoded text.
        click(recommendations.getChildAt(0));
        assertTrue(page(2).contains(text));
    }

    @Test
    public void sectionTabsFromSearchSurviveTheDeviceTurning() throws Exception {
        start();
        searchMeasurement();
        tap(screen(2).findViewById(R.id.lvExp), "Use a validated cuff");
        // Android makes the main screen again from its saved state, the pages with it.
        ActivityController<?> turn = ReflectionHelpers.getField(shadowOf(main), "controller");
        turn.recreate();
        // Recreating makes a new activity, and every helper reads through main, so main is
        // reassigned.
        main = (MainActivity) turn.get();
        idle();
        // The pages restored with it had their callback before their views were made; the tab
        // starts again from its first screen.
        assertTrue(top(2) instanceof SearchFragment);
    }

    @Test
    public void tutorialRunsOnceThroughNextAndDone() throws Exception {
        openSection("1 Introduction");
        // The tutorial starts after a delay, which this pause covers.
        idleFor(1100);
        List<String> steps = new ArrayList<>();
        // Clicks the step's button until none is left, recording each step as its text and the
        // button's label.
        for (View next; (next = main.getWindow().getDecorView().findViewById(R.id.nextShowCase)) != null; ) {
            steps.add(((TextView) main.getWindow().getDecorView().findViewById(R.id.showcaseText)).getText() + " / " + ((TextView) next).getText());
            click(next);
        }
        assertEquals(List.of("Navigate to previous screen / Next",
                "Open the secondary menu to see related sections and sub-sections / Next", "Main Menu / Next",
                "Add favorites, notes or share content / Next",
                "Option to get to next or previous section appear at the bottom of the page / Done"), steps);

        click(screen(1).findViewById(R.id.toolbar_btn_home));
        tap(screen(1).findViewById(R.id.lvExp), "2 Diagnosis");
        idleFor(1100);
        // Opening another section shows no tutorial, so the steps above run only once.
        assertNull(main.getWindow().getDecorView().findViewById(R.id.showcaseText));
    }

    @Test
    public void toolbarBackAndDrawerOnEachScreen() throws Exception {
        openSection("2.1 Measurement");
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Each home click goes back one level: section reader, then section list, then guideline
        // list.
        for (Class<?> screen : new Class<?>[] {SimpleContentFragment.class, SectionsFragment.class, GuideLinesFragment.class}) {
            assertTrue(screen.isInstance(top(1)));
            click(screen(1).findViewById(R.id.toolbar_btn_drawer));
            // The drawer slides open as frames are drawn.
            for (int frame = 0; frame < 20 && !drawer.isDrawerOpen(Gravity.END); frame++) {
                idleFor(50);
                // Drawing the decor view into a 1×1 bitmap moves the drawer's animation on a
                // frame.
                main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            }
            assertTrue(drawer.isDrawerOpen(Gravity.END));
            // Closing without animation lets the next check run at once.
            drawer.closeDrawer(Gravity.END, false);
            idle();
            // The home button shows on every screen but the guideline list, the root of the tab.
            assertEquals(screen != GuideLinesFragment.class, screen(1).findViewById(R.id.toolbar_btn_home).isShown());
            click(screen(1).findViewById(R.id.toolbar_btn_home));
        }
    }

    @Test
    public void subMenuMarksTheOpenSubSection() throws Exception {
        openSection("2.1.1 Home Monitoring");
        click(screen(1).findViewById(R.id.toolbar_btn_tree_dots));
        AdapterView<?> menu = subMenu().findViewById(R.id.lvExp);
        List<String> bold = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView item = menu.getChildAt(i).findViewById(R.id.lblListItem);
            // A bold typeface is how the menu marks the sub-section that is open.
            if (item != null && item.getTypeface() != null && item.getTypeface().getStyle() == Typeface.BOLD) {
                bold.add(item.getText().toString());
            }
        }
        assertEquals(List.of("Home Monitoring"), bold);
        // Building the menu leaves no write open, which would make the next one on this thread fail.
        Realm realm = Realm.getDefaultInstance();
        assertFalse(realm.isInTransaction());
        realm.close();
    }

    @Test
    public void anchorLinkMakesTheTargetSectionCurrent() throws Exception {
        openSection("1 Introduction");
        follow("blood pressure targets");
        assertEquals("Measurement", contentTitle());
        idleFor(700);
        // After the pause the reader scrolls its page to the link's anchor by loading a JavaScript
        // URL.
        assertEquals("javascript:document.getElementById('bp-targets').scrollIntoView()", shadowOf(web()).getLastLoadedUrl());
        click(screen(1).findViewById(R.id.next));
        // Next from Measurement leads to Home Monitoring, so the anchor's section has become the
        // current one.
        assertEquals("Home Monitoring", contentTitle());
        click(screen(1).findViewById(R.id.previours));
        click(screen(1).findViewById(R.id.toolbar_btn_home));
        assertEquals("Introduction", contentTitle());
    }

    /** Serves the server's data with this change, for the start-up update to bring in. */
    private void serve(Consumer<JsonObject> change) throws IOException {
        // The default data file is read afresh on each call, so edits never carry over from one
        // test to the next.
        JsonObject data = new JsonParser().parse(Files.readString(Paths.get(StubServer.DEFAULT_DATA_FILE))).getAsJsonObject();
        change.accept(data);
        serve(data.toString());
    }

    /** Searches for "measurem" on the search tab and opens the sections of its first category. */
    private void searchMeasurement() {
        openTab(2);
        View search = screen(2);
        click(search.findViewById(R.id.toolbar_btn_tree_dots));
        type(search, "measurem");
        // Picks the first keyword suggestion, then the first category it lists.
        click(((RecyclerView) search.findViewById(R.id.keyword_list)).getChildAt(0));
        click(((RecyclerView) search.findViewById(R.id.category_list)).getChildAt(0));
    }

    private void openGuideline(String title) throws Exception {
        // Starts the app only if the test has not, so data served beforehand is kept and the app
        // is not started twice.
        if (main == null) start();
        openTab(1);
        RecyclerView list = screen(1).findViewById(R.id.guidelines_recycler_view);
        waitUntil(() -> texts(list).contains(title));
        // Clicks the row at the title's index among the rows shown.
        click(list.getChildAt(texts(list).indexOf(title)));
    }

    private void openSection(String row) throws Exception {
        openGuideline(PRESSURE);
        tap(screen(1).findViewById(R.id.lvExp), row);
    }

    private Dialog subMenu() {
        // Closed dialogs stay in Robolectric's list of shown dialogs, so the one still showing is
        // looked for.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SubMenuDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        throw new AssertionError("no sub-section menu");
    }

    private Fragment top(int tab) {
        // Each tab is a fragment tagged "tab_" and its number; the last fragment of its child
        // manager is the screen on top.
        List<Fragment> fragments = main.getSupportFragmentManager().findFragmentByTag("tab_" + tab).getChildFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private View screen(int tab) {
        return top(tab).getView();
    }

    private String toolbarTitle() {
        return ((TextView) screen(1).findViewById(R.id.toolbar_title)).getText().toString();
    }

    private String contentTitle() {
        return ((TextView) screen(1).findViewById(R.id.content_title)).getText().toString();
    }

    private WebView web() {
        return screen(1).findViewById(R.id.content_detail_web_view);
    }

    private String page(int tab) {
        // The page is the data last passed to loadDataWithBaseURL, so it reflects the most recent
        // load only.
        return shadowOf((WebView) screen(tab).findViewById(R.id.content_detail_web_view)).getLastLoadDataWithBaseURL().data;
    }

    /** Taps the page's link with this text: the WebView hands its href to the page's client. */
    private void follow(String linkText) {
        // The link must appear in exactly this anchor form; "&amp;" is turned back into "&"
        // because hrefs are written HTML-escaped in the page.
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(linkText) + "</a>").matcher(page(1));
        assertTrue(linkText, link.find());
        // Calling the client directly does what the WebView does when a link is tapped.
        shadowOf(web()).getWebViewClient().shouldOverrideUrlLoading(web(), link.group(1).replace("&amp;", "&"));
        idle();
    }

    private void type(View screen, String text) {
        ((EditText) screen.findViewById(R.id.searchView)).setText(text);
        idle();
    }

    /** Scrolls the list to the first row that shows this text and taps it. */
    private void tap(AdapterView<?> list, String text) {
        int position = 0;
        while (!String.join(" ", row(list, position)).contains(text)) {
            position++;
        }
        // The child is indexed from the first visible position, since only rows on screen have
        // views.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Each row's texts, joined by a space. */
    private List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<>();
        for (int position = 0; position < list.getCount(); position++) {
            rows.add(String.join(" ", row(list, position)));
        }
        return rows;
    }

    private List<String> row(AdapterView<?> list, int position) {
        // setSelection scrolls the row into view, and idling lets layout run before its view is
        // read.
        list.setSelection(position);
        idle();
        return texts(list.getChildAt(position - list.getFirstVisiblePosition()));
    }
}
