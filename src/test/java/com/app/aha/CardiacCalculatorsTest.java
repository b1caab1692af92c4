/*
 * Opens each calculator from the list under drawer tab 5, fills its fields, flips its switches and
 * picks from its dialogs, then compares the shown scores with hand-worked values. open starts the
 * app and returns the chosen calculator's root view; type, flip and pick change one input at a
 * time and drain the looper so the screen recomputes. calculate taps the ASCVD Calculate button
 * and waits until the input screen is gone or a toast appears, then returns whichever result view
 * exists. The follow-up tab is reached through updatedTab after a baseline result, and one test
 * swaps the stub server for a socket that never answers to check that abandoned requests leave no
 * crash behind.
 */
package com.app.aha;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.app.aha.utils.widget.CalculatorSwitch;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * The calculators of drawer item tab_5, driven through their screens (ASCVD answers from
 * stubs/server), against the published tables and equations worked by hand and the server's
 * relative risk reductions: statin 25 %, BP lowering 20 %, stopping smoking 15 %, aspirin 10 %.
 */
public class CardiacCalculatorsTest extends AppTestCase {
    /**
     * The toast the ASCVD screen shows when a required field is empty.
     */
    private static final String FILL_IN = "Please fill in all the required fields.";

    @Test
    public void graceRecomputesOnEveryChange() throws Exception {
        // Position 0 in the calculator list; the tag is the literal string under which the screen
        // is found.
        View s = open(0, "CraceCalculatorFragment.TAG");
        type(s, R.id.age, "65", R.id.hr_pulse, "80", R.id.systolic_bp, "130");
        assertEquals("", text(s, R.id.result_point)); // creatinine still empty
        type(s, R.id.creatinine, "1.0");
        // Fox 2006 death to 6 months: 55 + 5 + 23 + 7, Killip I = 90 points, 88-96 -> 3 %
        assertEquals("90 3.0", text(s, R.id.result_point) + " " + text(s, R.id.result_number));

        // All four values are typed again because the score recomputes on each change, so the
        // second total must start from the new inputs.
        type(s, R.id.age, "75", R.id.hr_pulse, "100", R.id.systolic_bp, "110", R.id.creatinine, "1.5");
        flip(s, R.id.st_segment_dev, R.id.elevated_cardiac);
        click(s.findViewById(R.id.symptom_layout)); // the row, not only its label, opens the picker
        // Picks the item at position 2 (id 2) of the symptom dialog's list; the result text below
        // shows which label that position carries.
        dialog(android.app.AlertDialog.class).getListView().performItemClick(null, 2, 2);
        // The item click posts the score update, which must run before the texts are read.
        idle();
        // 73 + 10 + 30 + 10 + Killip III 29 + ST 17 + enzymes 13 = 182, 174-182 -> 40 %
        assertEquals("Pulmonary Edema 182 40.0", text(s, R.id.signs) + " "
                + text(s, R.id.result_point) + " " + text(s, R.id.result_number));
    }

    @Test
    public void framinghamTenYearRisk() throws Exception {
        View s = open(1, "FraminghamCalculatorFragment.TAG");
        type(s, R.id.age, "55", R.id.total_colestrol, "213", R.id.hdl_cholesterol, "50");
        assertEquals("", text(s, R.id.result_risk)); // systolic BP still empty
        type(s, R.id.systolic_bp, "120");
        assertEquals("8", text(s, R.id.result_risk)); // ATP III man: 8 + 3 + 0 + 0 = 11 -> 8 %

        // Child 1 of the sex radio group; clicking a RadioButton checks it and fires the group's
        // listener.
        click(find(s.findViewById(R.id.sex), RadioGroup.class).getChildAt(1)); // Female
        flip(s, R.id.smoker, R.id.blood_pressure);
        type(s, R.id.age, "62", R.id.total_colestrol, "250", R.id.hdl_cholesterol, "45", R.id.systolic_bp, "145");
        // woman: age 10, TC 3, smoker 2, HDL 1, treated SBP 5 = 21 points -> 14 %
        assertEquals("14", text(s, R.id.result_risk));
    }

    @Test
    public void timiScoreAndRiskText() throws Exception {
        View s = open(2, "TimiCalculatorFragment.TAG");
        flip(s, R.id.age_calc, R.id.ekg_st, R.id.positive_cardiac);
        // Only the first 14 characters of the risk text are compared; the score rises by one per
        // switch, 3 after three and 6 after six.
        assertEquals("3 13% risk at 14", text(s, R.id.result_number) + " " + text(s, R.id.result_text).substring(0, 14));
        flip(s, R.id.cad_risk, R.id.known_cad, R.id.asa_use);
        assertEquals("6 41% risk at 14", text(s, R.id.result_number) + " " + text(s, R.id.result_text).substring(0, 14));
    }

    @Test
    public void ascvdBaselineRiskAndTherapyRows() throws Exception {
        View s = open(3, "ASVCDCalculatorFragment.TAG");
        // The empty systolic BP makes the first Calculate fail the required-field check.
        baseline(s, "Male", "Non-Hispanic White", "55", "213", "50", "");
        // calculate returns the input screen itself when a toast answers, so equality proves no
        // result screen opened.
        assertEquals(s, calculate(s));
        assertEquals(FILL_IN, ShadowToast.getTextOfLatestToast());
        type(s, R.id.systolic_bp, "120", R.id.age, "35");
        assertEquals(s, calculate(s));
        // Age 35 is below the accepted 40 to 79, so the range toast replaces the missing-field
        // one.
        assertEquals("Age must be between 40 and 79.", ShadowToast.getTextOfLatestToast());
        type(s, R.id.age, "55");

        // Goff 2013 example, white man: 5.38 % (5.3 printed from a rounded sum); a non-smoker with
        // SBP 120 untreated has no stop-smoking or BP-lowering rows
        View r = calculate(s);
        assertEquals("5.4", text(r, R.id.result_risk));
        ListView list = r.findViewById(R.id.list);
        // Each row applies its relative reduction to 5.38: statin 5.38 × 0.75 = 4.04 gives 4.0 %,
        // aspirin 5.38 × 0.90 = 4.84 gives 4.8 %, and 5.38 × 0.75 × 0.90 = 3.63 gives the fifth
        // row's 3.6 %.
        assertEquals("4.0% NA NA 4.8% 3.6% NA NA NA NA NA NA NA NA NA NA", rows(list, R.id.value));
        // The row is built fresh from the adapter at the first non-header position; its title
        // toggles its own description layout.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        View advice = row.findViewById(R.id.advice_des_layout);
        click(row.findViewById(R.id.advice_title));
        assertEquals(View.VISIBLE, advice.getVisibility());
        click(row.findViewById(R.id.advice_title));
        assertEquals(View.GONE, advice.getVisibility());
    }

    @Test
    public void ascvdFollowUpWithMonthsSinceQuitting() throws Exception {
        View s = open(3, "ASVCDCalculatorFragment.TAG");
        baseline(s, "Male", "Non-Hispanic White", "55", "213", "50", "120");
        flip(s, R.id.smoker);
        // Review input on the baseline result returns to the input screen, from which the
        // follow-up tab is opened.
        click(calculate(s).findViewById(R.id.review_input));

        s = updatedTab();
        type(s, R.id.age, "56", R.id.total_colestrol, "213", R.id.hdl_cholesterol, "50", R.id.systolic_bp, "120");
        // The statin switch on the follow-up tab is what asks for LDL.
        flip(s, R.id.statin);
        assertEquals(s, calculate(s));
        assertEquals(FILL_IN, ShadowToast.getTextOfLatestToast()); // LDL is required here
        type(s, R.id.ldl_cholesterol, "130", R.id.smoked_month, "12");
        View r = calculate(s);
        // baseline smoker 10.0 %, now a non-smoker a year older 5.87 %; quit 12 of 24 months gives
        // half of 15 %: composite 5.87 x 0.75 x 0.925
        assertEquals("10.0 5.9 4.1", text(r, R.id.result_risk) + " " + text(r, R.id.result2_risk)
                + " " + text(r, R.id.result3_risk));
        ListView list = r.findViewById(R.id.list);
        // statin: 10.0 x 0.25, 25 %, 10.0 - 5.87 x 0.75; stopped smoking: 0.75, 7.5 %, 4.57
        assertEquals("2.5 NA 0.8 NA NA NA NA 3.1", rows(list, R.id.value_earr).substring(0, 26));
        // 4 rows of the relative reduction column: statin 25 %, stopping smoking half of 15 %.
        assertEquals("25.0 NA 7.5 NA", rows(list, R.id.value_rr).substring(0, 14));
        assertEquals("5.6 NA 4.6 NA", rows(list, R.id.value_arr).substring(0, 13));
    }

    @Test
    public void resumeOnUpdatedTabKeepsTheBaselineSet() throws Exception {
        View s = open(3, "ASVCDCalculatorFragment.TAG");
        baseline(s, "Male", "Non-Hispanic White", "55", "213", "50", "120");
        click(calculate(s).findViewById(R.id.review_input));
        s = updatedTab();
        followUp(s);
        // to the background and back: the fields are refilled from the stored follow-up set (none)
        Activity activity = main;
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        // Calls the framework's hidden performResume with these arguments so that onResume runs
        // again.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, true), ClassParameter.from(String.class, "resume"));
        idle();
        // An empty age shows the follow-up fields were refilled from the stored set, which holds
        // nothing yet.
        assertEquals("", text(s, R.id.age));
        followUp(s);
        View r = calculate(s);
        // the baseline stays 5.4 (the follow-up set gives 4.4)
        assertEquals("5.4 4.4", text(r, R.id.result_risk) + " " + text(r, R.id.result2_risk));
    }

    @Test
    public void ascvdLeftWhileTwoRequestsWait() throws Exception {
        View s = open(3, "ASVCDCalculatorFragment.TAG");
        baseline(s, "Male", "Non-Hispanic White", "55", "213", "50", "120");
        // an uncaught exception ends the app on a phone; here it is only collected
        List<Throwable> crashes = new ArrayList<>();
        // Collects exceptions from callbacks that the main looper runs on this thread, instead of
        // failing the run at once.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        server.stop();
        // a server that takes the requests and does not answer yet: the user stops waiting, taps
        // Calculate again, stops waiting again and leaves the screen
        try (ServerSocket silent = new ServerSocket(8089, 50, InetAddress.getByName("127.0.0.1"))) {
            for (int i = 0; i < 2; i++) {
                click(s.findViewById(R.id.rvCalculate));
                idleFor(400);
                // Dismisses the progress dialog as the back key would, abandoning that request
                // while it still waits.
                dialog(ProgressDialog.class).onBackPressed();
            }
            // Leaves the calculator screen while both requests still wait; closing the socket at
            // the end of the try block then drops their connections.
            click(s.findViewById(R.id.toolbar_btn_home));
        }
        // the connections close: neither request may call back into the screen that was left
        Thread.sleep(500);
        idle();
        // Restores default handling so later tests report crashes normally.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(List.of(), crashes);
    }

    private View open(int position, String tag) throws InterruptedException {
        start();
        openTab(5);
        RecyclerView list = tab5("CalculatorsFragment.TAG").getView().findViewById(R.id.recycler_view);
        // The list must already be laid out for a view holder to exist at this position.
        click(list.findViewHolderForAdapterPosition(position).itemView);
        return tab5(tag).getView();
    }

    private Fragment tab5(String tag) {
        // Returns null when no fragment with that tag is in tab 5's child manager.
        return main.getSupportFragmentManager().findFragmentByTag("tab_5").getChildFragmentManager().findFragmentByTag(tag);
    }

    private void baseline(View s, String sex, String race, String age, String tc, String hdl, String sbp) {
        // Pickers are set before typing; an empty string leaves a field blank.
        pick(s, R.id.sex, sex);
        pick(s, R.id.race, race);
        type(s, R.id.age, age, R.id.total_colestrol, tc, R.id.hdl_cholesterol, hdl, R.id.systolic_bp, sbp);
    }

    private void followUp(View s) {
        type(s, R.id.age, "56", R.id.total_colestrol, "180", R.id.hdl_cholesterol, "55",
                R.id.ldl_cholesterol, "100", R.id.systolic_bp, "118");
    }

    private View updatedTab() {
        View s = tab5("ASVCDCalculatorFragment.TAG").getView();
        // Tab 1 of the sliding tabs is the follow-up tab; its button label confirms the switch.
        click(((TabLayout) s.findViewById(R.id.sliding_tabs)).getTabAt(1).view);
        assertEquals("Calculate Updated Risk", text(s, R.id.tv_calculate));
        return s;
    }

    /** Taps Calculate and returns the result screen, or this screen when a toast answers. */
    private View calculate(View s) throws InterruptedException {
        // Clears earlier toasts so the count below reflects this tap only.
        ShadowToast.reset();
        click(s.findViewById(R.id.rvCalculate));
        idleFor(400);
        // waitUntil polls up to 200 times 25 ms, about 5 s, for the input view to go or a toast to
        // appear.
        waitUntil(() -> tab5("ASVCDCalculatorFragment.TAG").getView() == null || ShadowToast.shownToastCount() > 0);
        Fragment r = tab5("ASVCDBaselineResultFragment.TAG");
        // A baseline result that is no longer added falls through to the follow-up result.
        r = r != null && r.isAdded() ? r : tab5("ASVCDUpdatedResultFragment.TAG");
        // When neither result has a view, the input screen is returned, which callers compare with
        // s.
        return r != null && r.getView() != null ? r.getView() : s;
    }

    private void pick(View s, int id, String value) {
        click(s.findViewById(id));
        AlertDialog dialog = dialog(AlertDialog.class);
        NumberPicker picker = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        // The index of the wanted label becomes the value, which matches only while the picker's
        // minimum is 0.
        picker.setValue(List.of(picker.getDisplayedValues()).indexOf(value));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog and returns the first that is of the type and still
        // showing.
        for (int i = shown.size() - 1; ; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return type.cast(shown.get(i));
        }
    }

    private static <T> T find(View v, Class<T> type) {
        // Depth-first: a matching view is returned itself, otherwise the first match in its
        // children, or null.
        for (int i = 0; !type.isInstance(v) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return type.isInstance(v) ? type.cast(v) : null;
    }

    /** The text of view id in each therapy row, as the list's adapter draws them. */
    private static String rows(ListView list, int id) {
        StringBuilder b = new StringBuilder();
        // Skips header and footer rows; each row is built fresh through getView with no recycled
        // view.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            b.append(b.length() > 0 ? " " : "").append(text(list.getAdapter().getView(i, null, list), id));
        }
        return b.toString();
    }

    /** type(screen, id, value, id, value, ...) */
    private void type(View s, Object... idsAndValues) {
        // Arguments come in id, value pairs; the looper drains after each so the screen's change
        // handling runs before the next field.
        for (int i = 0; i < idsAndValues.length; i += 2) {
            ((EditText) s.findViewById((Integer) idsAndValues[i])).setText((String) idsAndValues[i + 1]);
            idle();
        }
    }

    private void flip(View s, int... ids) {
        // The inner mCalcSwitch is clicked, not the CalculatorSwitch wrapper.
        for (int id : ids) click(((CalculatorSwitch) s.findViewById(id)).mCalcSwitch);
    }

    private static String text(View s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }
}
