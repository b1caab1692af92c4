/*
 * Presenter for the guideline detail screen that turns view requests into DataManager calls and
 * sends the results back to the attached DetailFragmentMvp. Saves of sections and recommendations
 * run on the io scheduler and report on the main thread, while lookups, sub-section grouping and
 * favourite clearing run synchronously on the caller's thread. attachView must come before any
 * call that reaches getMvpView, and detachView cancels the pending save. Several methods change
 * Realm objects in place, so those writes depend on a surrounding write transaction.
 */
package com.app.aha.ui.detail;

import com.app.aha.data.DataManager;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.ui.base.BasePresenter;
import com.app.aha.utils.CustomComparator;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DetailFragmentPresenter extends BasePresenter<DetailFragmentMvp> {

    /**
     * Single source for lookups, saves and screen flags; set once by the injected constructor.
     */
    private DataManager mDataManager;
    /**
     * Only the most recent save is held here, because each save call replaces it, and detachView
     * unsubscribes whatever it holds.
     */
    private Subscription mSubscription;

    /**
     * The dependency injector calls this constructor with the shared DataManager.
     */
    @Inject
    public DetailFragmentPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(DetailFragmentMvp mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a detach that happens before any save was started.
        if (mSubscription != null) mSubscription.unsubscribe();
    }


    /**
     * Favouriting a section goes through the same save path as notes, so both show the same
     * progress and result messages.
     */
    public void favouriteOfSection(GuideLine guideLine, GuideLineSection section, String progressMsg, String successMsg) {
        saveNotesOfSection(guideLine, section, progressMsg, successMsg);
    }

    public void saveNotesOfSection(GuideLine guideLine, GuideLineSection section, String progressMsg, String successMsg) {
        getMvpView().showProgress(progressMsg);

        // subscribeOn moves the save onto an io thread, while observeOn delivers onNext and
        // onError on the Android main thread so the view calls below touch the UI on its own
        // thread.
        mSubscription = mDataManager.saveSectionWith(guideLine, section)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().stopProgress();
                        Timber.e("Error occurred while saving content: %s", e.getMessage());
                        getMvpView().showError("Error occurred while saving content:" + e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Progress is cleared only here or in onError, because onCompleted does
                        // nothing.
                        getMvpView().stopProgress();
                        getMvpView().showSuccess(successMsg);
                    }
                });
    }

    /**
     * Favouriting a recommendation goes through the same save as its notes.
     */
    public void favouriteOfRecommendation(GuideLine guideLine, GuideLineSection section, GuidelineRecommendation
            recommendation, String progressMsg, String successMsg) {
        saveNotesOfRecommendation(guideLine, section, recommendation, progressMsg, successMsg);
    }

    public void saveNotesOfRecommendation(GuideLine guideLine, GuideLineSection section, final GuidelineRecommendation recommendation,
                                          String progressMsg, String successMsg) {
        getMvpView().showProgress(progressMsg);

        mSubscription = mDataManager.saveRecommendationWith(guideLine, section, recommendation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().stopProgress();
                        Timber.e("Error occurred while saving content: %s", e.getMessage());
                        getMvpView().showError("Error occurred while saving content:" + e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        getMvpView().stopProgress();
                        getMvpView().showSuccess(successMsg);
                    }
                });

    }

    /**
     * Runs synchronously: the data manager fills the empty list, map and array before the view is
     * called.
     */
    public void getSubSectionData(GuideLine guideLine, GuideLineSection section) {
        ArrayList<GuideLineSection> sections = new ArrayList<>();
        HashMap<GuideLineSection, List<GuideLineSection>> hashMap = new HashMap<>();
        // filled in by the data manager together with the lists above
        int[] position = new int[2];
        mDataManager.getSubChildForDialog(guideLine, section, sections, hashMap, position);
        // position[0] is passed as selectedGroupPosition and position[1] as
        // selectedChildPosition, in that order.
        getMvpView().onSubSectionDataReady(sections, hashMap, position[0], position[1]);
    }

    /**
     * Counts the guideline's sections whose first numberSplit element equals that of the given
     * section, and returns true for two or more matches. For example, three matching sections give
     * a count of 3 and true, while a single match gives false. The list is built only to be
     * counted.
     */
    public boolean isSectionHasSubChilds(GuideLine guideLine, GuideLineSection section) {
        boolean result = false;
        List<GuideLineSection> sections = new ArrayList<>();
        for (GuideLineSection sub : guideLine.realmGet$sectionContent()) {
            if (sub.numberSplit().get(0).equals(section.numberSplit().get(0))) {
                sections.add(sub);
            }
        }

        if (sections.size() > 1) {
            result = true;
        }
        return result;
    }

    /**
     * A null lookup shows "Not found" and leaves the content as it was.
     */
    public void getRecommendation(int id) {
        GuidelineRecommendation recommendation = mDataManager.getRecommendation(id);
        if (recommendation != null) {
            getMvpView().updateContent(recommendation);
        } else {
            getMvpView().showError("Not found");
        }
    }

    public void getSection(int id) {
        GuideLineSection section = mDataManager.getSection(id);
        if (section != null) {
            getMvpView().updateContent(section);
        } else {
            getMvpView().showError("Not found");
        }
    }

    /**
     * Clears only the recommendations' flags, not the section's own flag. Setting fields on a
     * managed Realm object needs an open write transaction, so the caller must provide one.
     */
    public void unFavAllSubChildrenOfSection(GuideLineSection section) {
        for (GuidelineRecommendation recommendation : section.realmGet$recommendationContent()) {
            recommendation.realmSet$isFavourite(false);
        }
    }
    /**
     * The guideline is unfavourited only when no section and no recommendation in any section is
     * favourite. A guideline with no sections is therefore unfavourited. The method never sets the
     * flag back to true. As with the method above, it writes through realmSet$ and needs an open
     * write transaction for managed objects.
     */
    public void unFavouriteGuideLineIfAllChildrenUnfavorited(GuideLine guideLine){
        boolean isNeedToUnFavGuideLine = true;
        for(GuideLineSection section:guideLine.realmGet$sectionContent()){
           // The inner break below leaves only the recommendation loop, and the outer loop goes
           // on, but once the flag is false it cannot become true again.
           if (section.realmGet$isFavourite()){
               isNeedToUnFavGuideLine = false;
               break;
           }else {
               for(GuidelineRecommendation recommendation:section.realmGet$recommendationContent()){
                   if(recommendation.realmGet$isFavourite()){
                       isNeedToUnFavGuideLine = false;
                       break;
                   }
               }
           }
        }
        if(isNeedToUnFavGuideLine){
            guideLine.realmSet$isFavourite(false);
        }
    }

    /**
     * This and the following getters and setters pass straight through to DataManager state used
     * by the screen: search highlighting, whether notes open, and tab visibility.
     */
    public String getSearchKey() {
        return mDataManager.getSearchKey();
    }

    public String getOriginalSearch() {
        return mDataManager.getOriginalSearchText();
    }

    public boolean isTextToBeHighlighted() {
        return mDataManager.isTextToBeHighlighted();
    }

    public void openNotes(boolean openNotes) {
        mDataManager.openNotes(openNotes);
    }

    public boolean isNotesToBeOpened() {
        return mDataManager.isNotesToBeOpened();
    }

    public boolean isRecommendationsTabShown() {
        return mDataManager.isRecommendationsTabShown();
    }

    public void getGuideLine(int guideLineId) {
        GuideLine guideLine = mDataManager.getGuideLine(guideLineId);
        // Sorting a managed RealmList rewrites the stored order, which is why the sort runs inside
        // a write transaction on the default instance. The view is updated before the commit, and
        // the instance is closed afterwards.
        Realm realm = Realm.getDefaultInstance();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        if (guideLine != null) {
            // Sorts in place with CustomComparator, so later readers of this guideline see the
            // sorted order.
            Collections.sort(guideLine.realmGet$sectionContent(), new CustomComparator());
            getMvpView().updateGuideLine(guideLine);
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Unlike getGuideLine, this does not sort the sections, and a missing guideline shows nothing.
     */
    public void getSectionsForTablet(int guideLineId) {
        GuideLine guideLine = mDataManager.getGuideLine(guideLineId);

        if (guideLine != null) {
            getMvpView().tabletView(guideLine);
        }
    }

    public void saveShowCase() {
        mDataManager.setContentShowcaseCompleted();
    }

    /**
     * Package-private, so only classes in this package can check whether the content showcase was
     * already completed.
     */
    boolean isShowcaseCompleted() {
        return mDataManager.isShowcaseContentCompleted();
    }

}
