/*
 * Loads notes from the data manager and passes them to the attached view. It also turns a selected
 * item into the matching launch call by checking the runtime type of the object its description
 * wraps.
 */
package com.app.aha.ui.notes;

import com.app.aha.data.DataManager;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.data.vo.ModelDescription;
import com.app.aha.ui.base.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class NotesFragmentPresenter extends BasePresenter<NotesFragmentMvpView> {

	private DataManager mDataManager;
	private Subscription mSubscription;

	@Inject
	public NotesFragmentPresenter(DataManager mDataManager) {
		this.mDataManager = mDataManager;
	}

	@Override
	public void attachView(NotesFragmentMvpView mvpView) {
		super.attachView(mvpView);
	}

	@Override
	public void detachView() {
		super.detachView();
		if (mSubscription != null) mSubscription.unsubscribe();
	}


	/**
	 * Three fresh empty lists go to the data manager, and those same objects go to the view, so
	 * the view gets whatever the data manager put in them. If no view is attached, the lists are
	 * dropped.
	 */
	public void getNotes() {
		ArrayList<ModelDescription> guideLines = new ArrayList<>();
		ArrayList<ModelDescription> sections = new ArrayList<>();
		ArrayList<ModelDescription> recommends = new ArrayList<>();
		mDataManager.getNotesItems(guideLines, sections, recommends);
		if (getMvpView() != null)getMvpView().updateContent(guideLines, sections, recommends);
	}

	/**
	 * Checks GuideLine first, then section, then recommendation. An object of none of these types
	 * launches nothing.
	 */
	public void launchFragmentAccordingToData(ModelDescription description) {
		if (description.getThis() instanceof GuideLine){
			getMvpView().launchGuideLine((GuideLine) description.getThis());
		}else if (description.getThis() instanceof GuideLineSection){
			getMvpView().launchSection((GuideLineSection) description.getThis());
		}else if (description.getThis() instanceof GuidelineRecommendation){
			getMvpView().launchRecommendation((GuidelineRecommendation) description.getThis());
		}
	}

	public void openNotes(boolean value) {
		// Forwards the flag unchanged. NotesFragment calls this with true before opening a section
		// or a recommendation.
		mDataManager.openNotes(value);
	}
}
