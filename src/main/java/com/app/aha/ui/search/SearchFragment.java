/*
 * Runs a keyword search screen: the user types comma-separated terms in the toolbar search field,
 * picks suggestions from a keyword list, and sees matching categories that open a results screen.
 * Toolbar callbacks from BaseFragment decide which of three views is visible: a placeholder image,
 * the keyword list or the category list. The committed terms live in mSearchKeyList.
 * searchKeywords hands them to the presenter, which calls back updateCategoryAdapter with counts.
 * Views are bound and adapters built in onCreateView, before onViewCreated fills the keyword list.
 * onResume restores the field and the categories when terms remain from before.
 */
package com.app.aha.ui.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.data.vo.Category;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.searchResults.SearchResultFragment;
import com.app.aha.ui.shoscase.Showcase;
import com.app.aha.utils.AnalyticsHelper;
import com.app.aha.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

import timber.log.Timber;

/**
 * Acts as the presenter's view and as the click callback for both adapters, so category taps
 * arrive at onItemClicked and keyword taps at onKeywordClicked.
 */
public class SearchFragment extends BaseFragment implements SearchFragmentMvpView,
        SearchCategoryItemAdapter.ItemClickCallback, KeywordAdapter.ItemClickCallback {
    /**
     * Fragment tag given to the host in newInstance and passed to SearchResultFragment.newInstance
     * together with the terms.
     */
    public static final String TAG = "SearchFragment.TAG";
    /**
     * Bundle keys for the container flag and for the tag of the fragment visible before this one;
     * only the tag is read back, in parseArguments.
     */
    private static final String CONTAINER = "SearchFragment.CONTAINER";
    private static final String PREV_FRAG_TAG = "SearchFragment.PREV_FRAG_TAG";
    /**
     * Committed search terms, trimmed and in entry order; null or empty means there is no search,
     * and the methods below check both before using it.
     */
    private String[] mSearchKeyList;
    private Activity mActivity;
    /**
     * Set in showSearchShowcase once the tour step is built, so that the back callback can hide
     * it.
     */
    FancyShowCaseView backShowcase = null;

    /**
     * Queue that shows the tour; the skip callback cancels it.
     */
    FancyShowCaseQueue fancyShowCaseQueue = new FancyShowCaseQueue();
    Unbinder unbinder;
    /**
     * Filled by injection in onCreate; it is package-private so the injector can write it
     * directly.
     */
    @Inject
    SearchFragmentPresenter mPresenter;
    @BindView(R.id.keyword_list)
    RecyclerView mKeywordrecyclerView;

    @BindView(R.id.category_list)
    RecyclerView mCategoryRecyclerView;
    private SearchCategoryItemAdapter mCategoryAdapter;
    private KeywordAdapter mKeywordAdapter;
    @BindView(R.id.temp_img)
    ImageView tempImg;
    @BindView(R.id.toolbar_btn_tree_dots)
    ImageButton search;
    @BindView(R.id.toolbar)
    View mToolBar;

    private String mTagOfPrevFrag;

    /**
     * Close returns to the start state: placeholder shown, both lists hidden, field and keyword
     * filter cleared. mSearchKeyList is left as it is.
     */
    @Override
    protected void onToolBarSearchButtonCloseClicked() {
        super.onToolBarSearchButtonCloseClicked();

        if (tempImg.getVisibility() == View.GONE) {
            tempImg.setVisibility(View.VISIBLE);
        }
        if (mCategoryRecyclerView.getVisibility() == View.VISIBLE) {
            mCategoryRecyclerView.setVisibility(View.GONE);
        }
        if (mKeywordrecyclerView.getVisibility() == View.VISIBLE) {
            mKeywordrecyclerView.setVisibility(View.GONE);
        }
        updateSearchText("");

        mKeywordAdapter.filterByQuery("");
    }

    /**
     * Cancel works in two steps. While the keyword list shows, it only leaves that list: the
     * categories come back when terms exist, otherwise the placeholder does. Otherwise it clears
     * the field, the filter, the category rows and the terms.
     */
    @Override
    protected void onToolBarSearchButtonCancelClicked() {
        super.onToolBarSearchButtonCancelClicked();
        if (mKeywordrecyclerView.getVisibility() == View.VISIBLE) {
            tempImg.setVisibility(mSearchKeyList != null && mSearchKeyList.length != 0 ?
                    View.GONE : View.VISIBLE);
            mCategoryRecyclerView.setVisibility(mSearchKeyList == null || mSearchKeyList.length == 0
                    ? View.GONE : View.VISIBLE);
            mKeywordrecyclerView.setVisibility(View.GONE);
        } else {
            updateSearchText("");
            mKeywordAdapter.filterByQuery("");
            mCategoryAdapter.updateSearchKeyField("");
            mCategoryAdapter.clear();
            if (mSearchKeyList != null && mSearchKeyList.length > 0) {
                mSearchKeyList = null;
            }
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "";
    }

    @Override
    protected int getBackgroundColorOfToolBar() {
        return R.color.white;
    }

    @Override
    protected boolean isToolbarMoreButtonVisible() {
        return true;
    }

    @Override
    protected boolean isToolbarBackButtonVisible() {
        return isBackStackExist(true);
    }

    /**
     * The same search icon is returned whatever visible says.
     */
    @Override
    protected int getToolbarMoreActionIcon(boolean visible) {
        return R.drawable.ic_search_black_24dp;
    }

    @Override
    protected void onMoreButtonClicked() {
        setVisibleSearchLayout(false);
    }

    /**
     * The text goes to the data layer through the presenter as well as to the base class.
     */
    @Override
    protected void saveSearchTextBeforeSelection(String text) {
        super.saveSearchTextBeforeSelection(text);
        mPresenter.saveOriginalSearchText(text);
    }

    /**
     * Any text change switches to the keyword list. The last array element, trimmed, filters it:
     * {"diet", " fi"} filters by "fi". An empty array clears the saved original text instead.
     */
    @Override
    protected void onSearchQueryTextChanged(String[] text) {
        super.onSearchQueryTextChanged(text);

        Timber.d("Search Text: %s lenght: %s", Arrays.toString(text), text.length);
        if (tempImg.getVisibility() == View.VISIBLE) {
            tempImg.setVisibility(View.GONE);
        }
        if (mCategoryRecyclerView.getVisibility() == View.VISIBLE) {
            mCategoryRecyclerView.setVisibility(View.GONE);
        }
        if (mKeywordrecyclerView.getVisibility() == View.GONE) {
            mKeywordrecyclerView.setVisibility(View.VISIBLE);
        }
        if (text.length > 0) {
            String key = text[text.length - 1].trim();
            mKeywordAdapter.filterByQuery(key);
        } else {
            mPresenter.saveOriginalSearchText("");
        }
    }

    /**
     * Gaining focus shows the keyword list in place of the placeholder or the categories; losing
     * focus changes nothing here.
     */
    @Override
    protected void onSearchEditTextFocusChanged(View v, boolean hasFocus) {
        super.onSearchEditTextFocusChanged(v, hasFocus);
        Timber.d("onSearchEditTextFocusChanged: %s", hasFocus);
        if (hasFocus) {
            if (tempImg.getVisibility() == View.VISIBLE) {
                tempImg.setVisibility(View.GONE);
            }
            if (mCategoryRecyclerView.getVisibility() == View.VISIBLE) {
                mCategoryRecyclerView.setVisibility(View.GONE);
            }
            if (mKeywordrecyclerView.getVisibility() == View.GONE) {
                mKeywordrecyclerView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Parses the field into mSearchKeyList and runs the search. With an empty field the previous
     * terms are kept and searched again; if every piece is blank, the array ends up empty and
     * searchKeywords does nothing.
     */
    @Override
    protected void onSearchDoneButtonClicked(String text) {
        super.onSearchDoneButtonClicked(text);

        if (getSearchKeyWord() != null && !getSearchKeyWord().isEmpty()) {
            // Limit -1 keeps trailing empty pieces, which the loop drops. Pieces are trimmed, so
            // "diet, fit," gives {"diet", "fit"}.
            String[] splitString = getSearchKeyWord().split(",", -1);
            List<String> keyList = new ArrayList<>();
            for (int i = 0; i < splitString.length; i++) {
                if (!splitString[i].trim().isEmpty()) {
                    keyList.add(splitString[i].trim());
                }
            }
            // Copied into an array because askForUpdateCategoryAdapter and
            // SearchResultFragment.newInstance take String[].
            mSearchKeyList = new String[keyList.size()];
            for (int i = 0; i < keyList.size(); i++) {
                mSearchKeyList[i] = keyList.get(i);
            }
        }

        searchKeywords();
    }

    /**
     * Builds the fragment and the FragmentInfo the host needs; the same Bundle is set as the
     * arguments and handed to FragmentInfo.
     */
    public static BaseHostFragment.FragmentInfo newInstance(String fragmentTagOfCurrentVisibleFrag, boolean isEnableContainer) {
        final SearchFragment fragment = new SearchFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(CONTAINER, isEnableContainer);
        arguments.putString(PREV_FRAG_TAG, fragmentTagOfCurrentVisibleFrag);
        fragment.setArguments(arguments);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, arguments, isEnableContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments(getArguments());
        getActivityComponent().inject(this);
    }

    /**
     * A null bundle leaves mTagOfPrevFrag unchanged; a bundle without the tag gives an empty
     * string.
     */
    private void parseArguments(Bundle arguments) {
        if (arguments == null) return;
        mTagOfPrevFrag = arguments.getString(PREV_FRAG_TAG, "");
    }

    @Override
    public void updateArgument(Bundle arguments) {
        Timber.d("updateArgument");
        parseArguments(arguments);
        updateContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        Timber.d("onCreateView");
        AnalyticsHelper.sendScreenView("Search");
        View v = inflater.inflate(R.layout.search_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        mPresenter.attachView(this);
        setUpCategoryAdapter();
        setUpKeywordAdapter();
        tempImg.setVisibility(View.VISIBLE);
        if (!mPresenter.getShowcaseCompleted() && mActivity != null) {
            showSearchShowcase();
        }
        updateContent();
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host Activity for the tour builder; the cast throws if the context is not an
        // Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void stopProgress() {

    }

    @Override
    public void showError(String error) {

    }


    /**
     * Returns a tour builder focused on v, with fade animations and closeOnTouch(false), so a
     * touch alone does not close it. On any exception it logs and returns null; the chained call
     * in showSearchShowcase then throws inside that method's own try and is logged.
     */
    private FancyShowCaseView.Builder fancyView(View v, FocusShape shape) {
        try {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
            Animation fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
            return new FancyShowCaseView.Builder(mActivity)
                    .focusOn(v)
                    .focusShape(shape)
                    .disableFocusAnimation()
                    .closeOnTouch(false)
                    .enterAnimation(fadeInAnimation)
                    .exitAnimation(fadeOutAnimation);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }


    /**
     * Builds one tour step around the search button with a custom layout. Its skip action cancels
     * the queue and records completion through the presenter, and its back action hides this step.
     * showOnce ties the step to an id that the library remembers.
     */
    private void showSearchShowcase() {
        try {
            new FancyShowCaseQueue();
            FancyShowCaseView backCustomViewShowcase = fancyView(this.search, FocusShape.ROUNDED_RECTANGLE)
                    .showOnce("6")
                    .customView(R.layout.back_showcase, new Showcase(this.search, () -> {
                        // Skip Click
                        fancyShowCaseQueue.cancel(true);
                        mPresenter.saveShowcase();
                    }, () -> {
                        // Back Click
                        backShowcase.hide();
                    }, "Enter search terms and select from keyword lists. Multiple keywords can be combined", "6"))
                    .build();
            // Assigned before show, so backShowcase is already set when the back callback can run.
            backShowcase = backCustomViewShowcase;

            fancyShowCaseQueue.add(backCustomViewShowcase).show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void setUpKeywordAdapter() {
        mKeywordAdapter = new KeywordAdapter();
        mKeywordAdapter.setItemCallback(this);
        // Keeps up to 50 rows that have scrolled off ready for reuse without rebinding.
        mKeywordrecyclerView.setItemViewCacheSize(50);
        mKeywordrecyclerView.setAdapter(mKeywordAdapter);
        mKeywordrecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mKeywordrecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

    }

    private void setUpCategoryAdapter() {
        mCategoryAdapter = new SearchCategoryItemAdapter();
        mCategoryAdapter.setItemCallback(this);
        mCategoryRecyclerView.setAdapter(mCategoryAdapter);
        mCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCategoryRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
    }

    /**
     * Runs after onCreateView, so mKeywordAdapter exists when the suggestions are loaded.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initKeywordList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSearchKeyList != null && mSearchKeyList.length > 0) {
            setVisibleSearchLayout(false);
            updateSearchText( String.format("%s,", TextUtils.join(", ", mSearchKeyList)));
            mPresenter.askForUpdateCategoryAdapter(mSearchKeyList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        mPresenter.detachView();
    }

    @Override
    public void updateCategoryAdapter(List<Category> categories, String keywordText) {
        Timber.d("updateCategoryAdapter keywords: item size: %s keywords: %s", categories.size(), keywordText);
        if (!categories.isEmpty()) {
            tempImg.setVisibility(View.GONE);
            mKeywordrecyclerView.setVisibility(View.GONE);
            mCategoryRecyclerView.setVisibility(View.VISIBLE);

        }
        mCategoryAdapter.clear();
        mCategoryAdapter.addAll(categories);
        mCategoryAdapter.updateSearchKeyField(keywordText);
    }

    private void initKeywordList() {
        Timber.d("initKeywordList");
        // Loads the keyword suggestions from the presenter into the adapter.
        mKeywordAdapter.addAll(mPresenter.getKeywords());
    }

    /**
     * Returns to the start state, with categories hidden and the placeholder shown, and installs
     * mToolBar as the toolbar.
     */
    private void updateContent() {
        if (mSearchKeyList != null && mSearchKeyList.length != 0) {

        }
        mCategoryRecyclerView.setVisibility(View.GONE);
        tempImg.setVisibility(View.VISIBLE);
        setToolBar(mToolBar);
    }


    @Override
    public void onItemClicked(View view, int pos, Category category) {
        hideKeyboard();
        launchNewFragment(SearchResultFragment.newInstance(
                category.getId(), mSearchKeyList, TAG, true), true);
    }

    @Override
    public void onKeywordClicked(View view, int pos, String text) {
        hideKeyboard();

        if (text != null && !text.isEmpty()) {
            if (getSearchKeyWord() != null && !getSearchKeyWord().isEmpty()) {
                String[] splitString = getSearchKeyWord().split(",", -1);

                List<String> keyList = new ArrayList<>();
                for (int i = 0; i < splitString.length - 1; i++) {
                    keyList.add(splitString[i].trim());
                }
                // A duplicate is not added. The check is exact, so case makes entries differ.
                if (!keyList.contains(text)) {
                    keyList.add(text);
                }
                mSearchKeyList = new String[keyList.size()];
                for (int i = 0; i < keyList.size(); i++) {
                    mSearchKeyList[i] = keyList.get(i);
                }
            } else {
                mSearchKeyList = new String[1];
                mSearchKeyList[0] = text;
            }
            updateSearchText(String.format("%s,", TextUtils.join(", ", mSearchKeyList)));
            searchKeywords();
        }

    }

    /**
     * Returns early without terms. Otherwise it resets the keyword filter, shows the category list
     * and asks the presenter for matches, which come back through updateCategoryAdapter.
     */
    private void searchKeywords() {
        if (mSearchKeyList == null || mSearchKeyList.length == 0) return;

        mKeywordAdapter.filterByQuery("");
        Timber.d("Keywords for Search: %s", Arrays.toString(mSearchKeyList));
        if (mCategoryRecyclerView.getVisibility() == View.GONE) {
            mCategoryRecyclerView.setVisibility(View.VISIBLE);
        }
        if (mKeywordrecyclerView.getVisibility() == View.VISIBLE) {
            mKeywordrecyclerView.setVisibility(View.GONE);
        }
        if (mSearchKeyList != null && mSearchKeyList.length > 0) {
            mPresenter.askForUpdateCategoryAdapter(mSearchKeyList);
        }
    }

    private String[] getTestKeywords() {
        String[] titles = new String[]{"business", "home based business", "work from home", "b2b",
                "business management", "B2B", "business travel", "management",
                "office", "online payment solutions", "online stores", "semiconductors",
                "shopping cart solutions", "software", "startup", "technology",
                "transportation", "virtual server hosting", "web design", "web development",
                "web hosting", "industrial goods", "government and trade", "food and beverage",
                "office supplies", "biotechnology", "email software", "email hosting",
                "office backup", "plumbing", "agriculture", "home improvements",
                "pharmaceutical", "human resources", "internet security", "chemicals", "ecommerce",
                "aerospace", "art", "auto insurance", "casino", "dating", "electronics",
                "dog training", "gifts", "golf", "energy", "iphone", "wedding", "retail",
                "jewlery", "music", "gardening", "luggage", "legal", "photography", "poker",
                "shoes", "law", "landscaping", "entertainment", "environmental", "fashion",
                "mortgage", "real estate", "hotel", "travel", "education", "cell phone",
                "coffee", "construction", "credit card", "jobs", "computer", "email", "internet",
                "automotive", "restaurants", "online backup", "pest control", "consumer services",
                "dedicated server hosting", "acne", "diet", "fitness", "weight loss", "health "
                + "care", "nutrition", "Finance", "debt", "forex", "accounting", "finance",
                "financial services", "Sales & Marketing", "affiliate", "seo", "social media",
                "twitter", "marketing", "sales", "advertising", "media"};
        return titles;
    }

}
