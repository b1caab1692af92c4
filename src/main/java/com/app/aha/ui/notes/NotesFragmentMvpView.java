/*
 * Lists the calls the notes presenter makes on its view: progress and error display, delivery of
 * the three loaded lists, and one launch method for each item type a selection can resolve to.
 */
package com.app.aha.ui.notes;

import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.data.vo.ModelDescription;
import com.app.aha.ui.base.MvpView;

import java.util.List;

public interface NotesFragmentMvpView extends MvpView {
	void showError(String error);

	void showProgress();

	void stopProgress();

	void updateContent(List<ModelDescription> guideLines, List<ModelDescription> sections, List<ModelDescription> recommends);

	void launchGuideLine(GuideLine guideline);

	void launchSection(GuideLineSection section);

	void launchRecommendation(GuidelineRecommendation recommendation);
}
