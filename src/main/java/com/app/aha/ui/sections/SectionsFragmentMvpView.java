/*
 * Callbacks the sections presenter makes into its view: progress and error display, the loaded
 * guideline, and the header list with its header-to-children map.
 */
package com.app.aha.ui.sections;

import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.ui.base.MvpView;

import java.util.HashMap;
import java.util.List;

public interface SectionsFragmentMvpView extends MvpView {

    void showError(String mesg);

    void showProgress();

    void stopProgress();

    void formatedSectionsReady(List<GuideLineSection> array, HashMap<GuideLineSection, List<GuideLineSection>> map);

    void updateGuideLine(GuideLine guideLine);
}
