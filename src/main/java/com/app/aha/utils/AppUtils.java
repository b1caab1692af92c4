package com.app.aha.utils;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.app.aha.ui.about.AboutHostFragment;
import com.app.aha.ui.calculator.CalculatorsNKFHostFragment;
import com.app.aha.ui.calculators.CalculatorsHostFragment;
import com.app.aha.ui.cematerial.CeMaterialHostFragment;
import com.app.aha.ui.favorites.FavoritesHostFragment;
import com.app.aha.ui.guidelines.clinical.ClinicalGuideLinesHostFragment;
import com.app.aha.ui.guidelines.pe.PEGuidelinesHostFragment;
import com.app.aha.ui.news.NewsHostFragment;
import com.app.aha.ui.notes.NotesHostFragment;
import com.app.aha.ui.search.SearchHostFragment;

public class AppUtils {

    /**
     * Registers each drawer tab's host under its tag. tab_0 (summary mode) and tab_1 are two
     * guideline hosts; Consts.SUMMARY_MODE tells them apart. tab_3 has no host and tab_11 is the
     * feedback mail.
     */
    public static void setUpFragments(FragmentHost fragmentHost) {
        fragmentHost.addFragment("tab_0", ClinicalGuideLinesHostFragment.newInstance("", true));
        fragmentHost.addFragment("tab_1", ClinicalGuideLinesHostFragment.newInstance("", true));
        fragmentHost.addFragment("tab_2", SearchHostFragment.newInstance());
        fragmentHost.addFragment("tab_4", FavoritesHostFragment.newInstance());
        fragmentHost.addFragment("tab_5", CalculatorsHostFragment.newInstance());
        fragmentHost.addFragment("tab_6", PEGuidelinesHostFragment.newInstance("", true));
        fragmentHost.addFragment("tab_7", CeMaterialHostFragment.newInstance("", true));
        fragmentHost.addFragment("tab_8", NotesHostFragment.newInstance());
        fragmentHost.addFragment("tab_9", NewsHostFragment.newInstance("", true));
        fragmentHost.addFragment("tab_10", AboutHostFragment.newInstance("", true));
        fragmentHost.addFragment("tab_12", CalculatorsNKFHostFragment.newInstance());
    }

    /**
     * The notes icon shows only while there is a note.
     */
    public static void showNotesIcon(String note, View notesIcon) {
        notesIcon.setVisibility(TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE);
    }

    /**
     * Highlights the searched words in the loaded page. searchKey holds the words joined by ","
     * (as DataManager.SaveSearchKey stores them); highlightWords of assets/SearchWeb.js, which the
     * page includes, splits and marks them.
     */
    public static void getHighlightedWord(String searchKey, WebView webView) {
        String quoted = searchKey.replace("\\", "\\\\").replace("'", "\\'");
        webView.evaluateJavascript("highlightWords('" + quoted + "');", null);
    }
}
