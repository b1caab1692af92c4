/*
 * Drives the kidney calculators through their real views under Robolectric. Each test starts the
 * app, opens drawer tab 12 and the first row of its list, then types creatinine, cystatin C and
 * age. It clicks the calculate button and polls until the results page shows the expected text.
 * Every page is read as one string of its visible non-empty texts joined by bars, so each check is
 * a substring match against that string. Page 0 of the view pager holds the eGFR results and page
 * 1 the CKD staging.
 */
package com.app.aha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.aha.api.models.gfr.GFRModel;
import com.app.aha.ui.calculator.rx.RxBus;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The GFR and CKD calculators of drawer item tab_12, driven through their views. Expected
 * values worked by hand from the published equations (CKD-EPI 2021 creatinine and creatinine-
 * cystatin C, CKD-EPI 2012 cystatin C, MDRD 175; Du Bois body surface area; KDIGO 2012 staging).
 */
public class KidneyCalculatorsTest extends AppTestCase {
    /**
     * The bars on both sides make a match cover whole texts: "|69" + UNIT matches only a text
     * exactly "69" followed by a text exactly this unit.
     */
    private static final String UNIT = "|mL/min/1.73 m2|";

    @Test
    public void gfrInMicromolesWithBodySurfaceAdjustmentRemoved() throws Exception {
        start();
        openCalculator();
        // Switching to micromoles must relabel the creatinine field's hint, checked before
        // anything is typed.
        click(find(R.id.rbUmol));
        assertEquals("Serum Creatinine: (\u03bcmol/L)", ((TextInputLayout) find(R.id.tlSerum)).getHint().toString());
        click(find(R.id.rbFemale));
        click(find(R.id.rbBlack));
        click(find(R.id.rbSurfaceYes));
        // Choosing body-surface adjustment shows the weight and height unit pickers; each
        // bar-joined pair checks that both units are offered next to each other.
        assertShows(0, "|lb|kg|", "|in|cm|");
        type(R.id.etWeight, "70");
        click(find(R.id.rbKg));
        type(R.id.etHeight, "165");
        click(find(R.id.rbCm));
        // 97 umol/L = 1.097 mg/dL; BSA 1.771 m2, so eGFR x 1.771 / 1.73
        calculate("97", "0.9", "45", "|65|mL/min|");
        // Each label ending is paired with the value text that follows it, so all four equation
        // results are checked against their own labels.
        assertShows(0, "(2021)|65|mL/min|", "(2021)|80|mL/min|", "(2012)|91|mL/min|", "Equation|67|mL/min|");

        // invalid input: creatinine left empty and an age under 18; nothing is sent
        type(R.id.etSC, "");
        type(R.id.etAge, "17");
        click(find(R.id.btButton));
        // The pause and idle give any background work time to finish, so a wrongly sent request
        // would have changed page 0 before the check below.
        Thread.sleep(300);
        idle();
        assertEquals("This filed is required", ((TextInputLayout) find(R.id.tlSerum)).getError());
        assertEquals("Age should be greater then 18", ((TextInputLayout) find(R.id.tlAge)).getError());
        // The earlier result still on the page shows that the rejected input left the results
        // untouched.
        assertShows(0, "(2021)|65|mL/min|");

        // the server does not answer: the user is told, not left with the earlier result alone
        server.stop();
        type(R.id.etSC, "97");
        type(R.id.etAge, "45");
        // Resetting the shadow's toast record lets the wait below see only a toast raised by this
        // click.
        ShadowToast.reset();
        click(find(R.id.btButton));
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("The GFR could not be calculated. Please check your internet connection and try again.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ckdStagingFollowsEquationAndAlbuminuria() throws Exception {
        start();
        openCalculator();
        // Creatinine and cystatin C are given in the default units here, without body-surface
        // adjustment, so the results carry the per-1.73 m2 unit.
        calculate("1.2", "1.1", "60", UNIT);
        assertShows(0, "(2021)|69" + UNIT, "(2021)|71" + UNIT, "(2012)|69" + UNIT, "Equation|62" + UNIT);
        selectTab(1);
        assertShows(1, "GFR category|G2 (mildly decreased)|", "Albuminuria category|A1 (normal",
                "|No CKD unless other markers of kidney damage are present|", "|Low risk|",
                "|1 time per year (if CKD)|", "nephrologist|No|", "|Staged with the CKD-EPI creatinine 2021 eGFR of 69");

        // Moving albuminuria to A3 restages the patient; the wait ends once the new stage text
        // appears on page 1.
        clickAndWait(R.id.rbAcr3, "CKD G2 A3");
        assertShows(1, "|A3 (severely increased", "|High risk|", "|2 times per year|", "nephrologist|Yes|");
        // Switching the staging equation to MDRD makes the staging line cite the MDRD value of 62
        // shown on page 0.
        clickAndWait(R.id.rbMdrdStudy, "MDRD Study eGFR of 62");

        // a creatinine assay not IDMS-standardized: MDRD with 186 instead of 175
        click(find(R.id.rbStandNo));
        // The MDRD result rises with the larger coefficient, roughly 62 × 186 / 175 ≈ 66, while
        // the CKD-EPI results stay the same.
        calculate("1.2", "1.1", "60", "Equation|66" + UNIT);
        assertShows(0, "(2021)|69" + UNIT, "Equation|66" + UNIT);
    }

    @Test
    public void reopenedCalculatorPostsOnlyTheNewPatient() throws Exception {
        start();
        openCalculator();
        calculate("1.2", "1.1", "60", "|69" + UNIT);
        // Home closes the first calculator and reopening it from the list builds new pages; the
        // bus subscription below comes only after that.
        click(find(R.id.toolbar_btn_home));
        openFromList();
        List<String> posted = new CopyOnWriteArrayList<>();
        RxBus.subscribe(o -> {
            // Records the value carried by each GFRModel posted from here on, whoever posts it.
            if (o instanceof GFRModel) posted.add(((GFRModel) o).getCkdepiCreatinineEquation2009());
        });
        calculate("2.5", "2.0", "70", "|27" + UNIT);
        selectTab(1);
        clickAndWait(R.id.rbAcr2, "CKD G4 A2");
        Thread.sleep(300);
        idle();
        // the open calculator's page alone answers each post, with the new patient's value
        String now = "27 mL/min/1.73 m<sup>2</sup>";
        // Exactly two entries, both 27, one for the calculation and one for the albuminuria
        // change; a page left from the first opening would add entries.
        assertEquals(List.of(now, now), new ArrayList<>(posted));
    }

    /** RxBus outlives a test's app: close the calculator so that its pages go with it. */
    @After
    public void closeCalculator() {
        // The check on main covers tests that failed before start(); the home button is looked up
        // first so nothing is clicked when the calculator is not open.
        if (main != null && find(R.id.toolbar_btn_home) != null) click(find(R.id.toolbar_btn_home));
    }

    private View host() {
        // Every lookup goes through the fragment tagged tab_12, so views with the same ids in
        // other tabs are never found.
        return main.getSupportFragmentManager().findFragmentByTag("tab_12").getView();
    }

    private void openCalculator() {
        openTab(12);
        openFromList();
    }

    private void openFromList() {
        click(((RecyclerView) find(R.id.recycler_view)).getChildAt(0));
        // The pause lets the calculator's opening finish before its views are searched.
        idleFor(500);
    }

    private View find(int id) {
        return host().findViewById(id);
    }

    private View page(int position) {
        // Pages are taken as pager children by index, which relies on the child order matching the
        // page position.
        return ((ViewGroup) find(R.id.mViewPager)).getChildAt(position);
    }

    private void selectTab(int position) {
        // Clicks the tab's own view, as a user would, rather than selecting it in code.
        click(((TabLayout) find(R.id.sliding_tabs)).getTabAt(position).view);
    }

    private void type(int id, String text) {
        ((EditText) find(id)).setText(text);
        // Idling runs whatever the field's text watchers posted before the next step reads the
        // screen.
        idle();
    }

    private void calculate(String creatinine, String cystatin, String age, String shown) throws InterruptedException {
        type(R.id.etSC, creatinine);
        type(R.id.etSCC, cystatin);
        type(R.id.etAge, age);
        click(find(R.id.btButton));
        // Only page 0 is polled, so the expected text must belong to the results page.
        waitUntil(() -> screen(page(0)).contains(shown));
    }

    private void clickAndWait(int id, String shown) throws InterruptedException {
        click(find(id));
        waitUntil(() -> screen(page(1)).contains(shown));
        // Checking again through assertShows gives a failure message that holds the page's full
        // text.
        assertShows(1, shown);
    }

    private void assertShows(int page, String... parts) {
        String screen = screen(page(page));
        for (String part : parts) {
            // The message carries the whole screen string, so a failed match shows what was
            // actually displayed.
            assertTrue(part + " in " + screen, screen.contains(part));
        }
    }

    /** The texts a page shows, in layout order, joined by "|". */
    private static String screen(View view) {
        // Starting with a bar lets the first text be matched with a bar in front of it, like every
        // other text.
        StringBuilder out = new StringBuilder("|");
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view ends the walk for its whole subtree, so texts of gone or invisible parts
        // never match.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped so no doubled bars appear; EditText is a TextView, so typed
        // input is collected as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in child order, which gives the layout order of the
            // joined string.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
