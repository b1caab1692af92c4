/*
 * Drives the search screen under drawer tab 2 through its views in Robolectric. openSearch finds
 * the SearchFragment in the tab's child fragment manager, opens the search field and stores host,
 * screen and field, which every helper reads, so each test calls it first. Tests type or pick
 * keywords, read the keyword and category lists by binding every adapter item, open result pages
 * through category and ExpandableListView clicks, and check which child fragment is visible by its
 * tag.
 */
package com.app.aha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.aha.data.DataManager;
import com.app.aha.ui.search.SearchFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import me.toptas.fancyshowcase.FancyShowCaseView;

/** Search by keyword from drawer item tab_2, its results, and the highlighted words. */
public class SearchTest extends AppTestCase {
    /**
     * The fragment tagged tab_2; its child fragment manager holds the search, result and detail
     * fragments that shown() looks up.
     */
    private Fragment host;
    private View screen;
    private EditText field;

    @Test
    public void listsKeywordsUniqueTrimmedSortedAndFiltersByLastTerm() throws Exception {
        openSearch();
        // keywords() binds every adapter item, so the whole list is checked and not only the rows
        // a layout would show.
        List<String> all = keywords();
        // The seed holds " blood pressure" beside "blood pressure": one entry, trimmed.
        assertEquals(new ArrayList<>(new TreeSet<>(all)), all);
        assertEquals(1, all.stream().filter("blood pressure"::equals).count());
        // No entry keeps leading or trailing spaces, and none is empty.
        assertTrue(all.stream().allMatch(w -> w.equals(w.trim()) && !w.isEmpty()));

        // Only the piece after the last comma filters the list: "meas" leaves "measurement" alone,
        // and the already picked "blood pressure" plays no part.
        type("blood pressure, meas");
        assertEquals(Arrays.asList("measurement"), keywords());
        // A last piece that matches nothing empties the list.
        type("blood pressure, zzz");
        assertEquals(0, keywords().size());
    }

    @Test
    public void pickedKeywordsCountSectionsAndRecommendations() throws Exception {
        openSearch();
        // Picking replaces the typed piece with the keyword and appends a comma, so "blo" becomes
        // "blood pressure,".
        pick("blo", "blood pressure");
        assertEquals("blood pressure,", field.getText().toString());
        pick("blood pressure, meas", "measurement");
        assertEquals("blood pressure, measurement,", field.getText().toString());
        // Category titles carry their match counts for the two picked keywords: one section and
        // two recommendations.
        List<String> counts = Arrays.asList("Clinical Section (1)", "Clinical Recommendations (2)");
        assertEquals(counts, categories());
        // The keywords view of the first category row shows the picked keywords joined by ", "
        // without the trailing comma.
        assertEquals("blood pressure, measurement", rows(R.id.category_list, R.id.keywords).get(0));

        // Done searches the text "blood pressure, measurement," again: its pieces are trimmed.
        done();
        assertEquals(counts, categories());
        // Picking "measurement" again adds nothing: the picked pieces are trimmed before the check.
        pick("blood pressure, measurement, meas", "measurement");
        assertEquals("blood pressure, measurement,", field.getText().toString());
        assertEquals(counts, categories());

        // Searching with Done for a term that matches nothing leaves no categories.
        type("zzz");
        done();
        assertEquals(0, categories().size());
    }

    @Test
    public void resultsOpenTabbedSectionAndRecommendationPage() throws Exception {
        openSearch();
        pick("blo", "blood pressure");
        pick("blood pressure, meas", "measurement");

        // In the result list, flat position 0 is the "Clinical Section" group header and position
        // 1 is the guideline under it.
        ExpandableListView results = openCategory(0);
        assertEquals("Clinical Section", text(results.getChildAt(0), R.id.title));
        assertEquals("Guideline for the Detection and Management of High Blood Pressure in Adults",
                text(results.getChildAt(1), R.id.title));
        openResult(results, 1);
        assertNotNull(shown("DetailContentFragment.TAG"));

        // Two back presses leave the detail page and then the result list, returning to the
        // category list before category 1 is opened.
        main.onBackPressed();
        idle();
        main.onBackPressed();
        idle();
        results = openCategory(1);
        // Three laid-out rows; the one at flat position 2 opens a recommendation page.
        assertEquals(3, results.getChildCount());
        openResult(results, 2);
        assertNotNull(shown("RecommendationDetailFragment.TAG"));
    }

    @Test
    public void pageFromSearchHighlightsTheSearchedWords() throws Exception {
        openSearch();
        pick("blo", "blood pressure");
        // With "diagnosis" in place of "measurement", only the section category has matches.
        pick("blood pressure, diag", "diagnosis");
        assertEquals(Arrays.asList("Clinical Section (1)"), categories());
        openResult(openCategory(0), 1);

        Fragment page = shown("SimpleContentFragment.TAG");
        WebView web = webView(page.getView());
        ShadowWebView shadow = shadowOf(web);
        // The HTML loaded into the page references the search script from the app's assets.
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("file:///android_asset/SearchWeb.js"));
        // Robolectric's WebView runs no page: the test reports the load as finished.
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        // Once loading reaches 100, the page calls highlightWords with the picked keywords joined
        // by a bare comma and no trailing comma.
        assertEquals("highlightWords('blood pressure,diagnosis');", shadow.getLastEvaluatedJavascript());
    }

    @Test
    public void tutorialShowsOnce() throws Exception {
        openSearch();
        // The tutorial is a FancyShowCaseView added straight to the window's decor view on the
        // first opening of the search.
        FancyShowCaseView tutorial = tutorial();
        assertEquals("Enter search terms and select from keyword lists. Multiple keywords can be combined",
                text(tutorial, R.id.showcaseText));
        // The card stands below the toolbar, so the search button it describes stays in sight.
        int[] card = new int[2], toolbar = new int[2];
        tutorial.findViewById(R.id.showcaseCard).getLocationInWindow(card);
        screen.findViewById(R.id.toolbar).getLocationInWindow(toolbar);
        assertTrue(card[1] + " under " + toolbar[1], card[1] >= toolbar[1] + screen.findViewById(R.id.toolbar).getHeight());
        // Skipping removes the view from the decor view.
        click(tutorial.findViewById(R.id.skipShowcase));
        assertNull(tutorial());

        // A second opening shows no tutorial.
        openSearch();
        assertNull(tutorial());
    }

    @Test
    public void searchKeyWithPercentIsSavedAsTyped() throws Exception {
        start();
        DataManager dataManager = App.get(main).getComponent().getDataManager();
        // Two keys saved and read back come joined by a comma, with the percent sign kept as
        // typed.
        dataManager.SaveSearchKey(new String[] {"100%", "blood pressure"});
        assertEquals("100%,blood pressure", dataManager.getSearchKey());
    }

    /**
     * Starts the app, opens tab 2 and takes the search screen from the tab's child fragment
     * manager; the three-dots toolbar button opens the search field, which gets focus before the
     * test idles.
     */
    private void openSearch() throws InterruptedException {
        start();
        openTab(2);
        host = main.getSupportFragmentManager().findFragmentByTag("tab_2");
        screen = host.getChildFragmentManager().findFragmentByTag(SearchFragment.TAG).getView();
        click(screen.findViewById(R.id.toolbar_btn_tree_dots));
        field = screen.findViewById(R.id.searchView);
        field.requestFocus();
        idle();
    }

    /**
     * Sets the whole field text rather than appending, so callers pass everything already picked
     * plus the new piece, then idles so the lists follow it.
     */
    private void type(String text) {
        field.setText(text);
        idle();
    }

    /**
     * Sends the keyboard's Done action to the field, which searches with its current text.
     */
    private void done() {
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    /** Types, then taps the keyword the list shows for it. */
    private void pick(String typed, String keyword) {
        type(typed);
        // Measured and laid out at a fixed size so its rows exist as child views that can be
        // clicked.
        RecyclerView list = layOut((RecyclerView) screen.findViewById(R.id.keyword_list));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (keyword.equals(text(list.getChildAt(i), R.id.item_title))) {
                click(list.getChildAt(i));
                return;
            }
        }
        // A keyword absent from the laid-out rows fails the test here.
        throw new AssertionError("no keyword " + keyword);
    }

    /** The texts of view id in every row of the list, as its adapter binds them. */
    private List<String> rows(int listId, int id) {
        RecyclerView list = screen.findViewById(listId);
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder of the item's view type is bound for each position, so rows are read
            // even when no layout would place them.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(text(holder.itemView, id));
        }
        return texts;
    }

    private List<String> keywords() {
        return rows(R.id.keyword_list, R.id.item_title);
    }

    private List<String> categories() {
        return rows(R.id.category_list, R.id.item_title);
    }

    /**
     * Clicks a category row on the laid-out list, then returns the result list from the visible
     * SearchResultFragment, laid out so its rows are children.
     */
    private ExpandableListView openCategory(int row) {
        click(layOut((RecyclerView) screen.findViewById(R.id.category_list)).getChildAt(row));
        return layOut((ExpandableListView) shown("SearchResultFragment.TAG").getView().findViewById(R.id.lvExp));
    }

    /**
     * flatPosition counts group headers and children together, as laid out; the id passed is 0.
     */
    private void openResult(ExpandableListView results, int flatPosition) {
        results.performItemClick(results.getChildAt(flatPosition), flatPosition, 0);
        idle();
    }

    /**
     * A fragment that exists but is hidden gives null, so a non-null result means it is on screen.
     */
    private Fragment shown(String tag) {
        Fragment fragment = host.getChildFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible() ? fragment : null;
    }

    /**
     * Exact 1080 by 4000 pixel specs give the view a size and child views without a real window
     * layout pass.
     */
    private <T extends View> T layOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /**
     * Looks only at the decor view's direct children; null when none is a FancyShowCaseView.
     */
    private FancyShowCaseView tutorial() {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof FancyShowCaseView) {
                return (FancyShowCaseView) decor.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search returning the first WebView found, or null when there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView web = webView(((ViewGroup) view).getChildAt(i));
            if (web != null) return web;
        }
        return null;
    }

    /**
     * Accepts the TextView itself or a row that contains it.
     */
    private static String text(View row, int id) {
        return ((TextView) (row.getId() == id ? row : row.findViewById(id))).getText().toString();
    }
}
