/*
 * Serves the search fragment. It counts the saved sections and recommendations whose keyword text
 * contains every search term and reports the counts as categories. It also passes tour state and
 * search text through to DataManager. The fragment calls askForUpdateCategoryAdapter and gets the
 * result back synchronously, through updateCategoryAdapter on the view from getMvpView.
 */
package com.app.aha.ui.search;

import android.text.TextUtils;

import com.app.aha.data.DataManager;
import com.app.aha.data.vo.Category;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

public class SearchFragmentPresenter extends BasePresenter<SearchFragmentMvpView> {
    private Subscription mSubscription;
    private DataManager mDataManager;
    private ArrayList<String> hugeList = new ArrayList<>();

    @Inject
    public SearchFragmentPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(SearchFragmentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    public List<String> getKeywords() {
        return mDataManager.getKeyWords();
    }


    /**
     * Counts only sections with model type 2 or 5 and recommendations with model type 3 or 6. A
     * category is added only for a non-zero count, so no matches give an empty list. The terms are
     * sent back joined by commas without spaces, plus a trailing comma: {"diet", "fit"} becomes
     * "diet,fit,".
     */
    public void askForUpdateCategoryAdapter(String[] searchKeyWords) {

        List<Category> list = new ArrayList<>();

        List<GuideLineSection> sections = mDataManager.getSavedSections();
        int csCount = 0, psCount = 0;
        List<GuidelineRecommendation> recommendations = mDataManager.getSavedRecommendations();
        int crCount = 0;
        for (GuideLineSection section : sections) {
            if (section.getModelType() == 2 || section.getModelType() == 5) {
                if (isSearchSuccess(section.getKeywords(), searchKeyWords)) {
                    csCount++;
                }
            }
        }

        for (GuidelineRecommendation recommendation : recommendations) {
            if (recommendation.getModelType() == 3 || recommendation.getModelType() == 6) {
                if (isSearchSuccess(recommendation.getKeywords(), searchKeyWords)) {
                    crCount++;
                }
            }
        }
        if (csCount > 0) {
            list.add(new Category(2, "Clinical Section", csCount));
        }
        if (crCount > 0) {
            list.add(new Category(3, "Clinical Recommendations", crCount));
        }
        Timber.d("CS: %s, CR: %s, PS: %s, PR: %s keyWords: %s", csCount,
                crCount, psCount, psCount, Arrays.toString(searchKeyWords));
        String key = String.format("%s,", TextUtils.join(",", searchKeyWords));
        getMvpView().updateCategoryAdapter(list, key);
    }

    private List<String> getTestValues(String[] searchKeyWords) {
        List<String> list = new ArrayList<>();
        list.add("Clinical Education Section");
        list.add("Clinical Education Recommendation");
        list.add("PE Section ");
        return null;
    }

    /**
     * Case-insensitive substring test that every term must pass; one miss makes the result false.
     * Null or empty model text never matches, and an empty term array always matches non-empty
     * model text. "Diet, Weight Loss" matches {"diet", "loss"} but not {"diet", "golf"}; a term
     * found inside a longer word, like "art" in "heart", also counts.
     */
    private boolean isSearchSuccess(String modelKeys, String[] searchKeys) {
        if (modelKeys == null || modelKeys.isEmpty()) {
            return false;
        }
        String s = modelKeys.toLowerCase();
        boolean result = true;
        for (String sk : searchKeys) {
            if (result && s.contains(sk.toLowerCase())) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    public void saveShowcase() {
        mDataManager.setSearchShowcaseCompleted();
    }

    public boolean getShowcaseCompleted() {
        return mDataManager.isSearchShowcaseCompleted();
    }

    public void saveOriginalSearchText(String s) {
        mDataManager.saveOriginalSearchText(s);
    }
}
