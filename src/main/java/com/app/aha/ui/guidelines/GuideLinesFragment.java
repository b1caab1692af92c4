/*
 * Shows a searchable list of guidelines of one model type and opens the sections screen for the
 * one the user taps. onCreate injects the presenter and adapter, attaches this view and reads the
 * type from the arguments. onCreateView builds the list once and asks the presenter to load; the
 * presenter then calls savedGuideLines with the matching items. That loaded list is the unfiltered
 * source that filterByQuery searches and that the close and cancel search actions restore.
 * Keywords saved by the done button are written back into the search bar on resume.
 */
package com.app.aha.ui.guidelines;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.Consts;
import com.app.aha.R;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.detail.SimpleContentFragment;
import com.app.aha.ui.sections.SectionsFragment;
import com.app.aha.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GuideLinesFragment extends BaseFragment implements
        GuideLinesFragmentMvpView, GuideLineAdapter.ItemClickCallback, View.OnTouchListener {


    /**
     * Argument keys that newInstance writes; onCreate reads the first two, and CONTAINER is never
     * read in this class.
     */
    private static final String GUIDELINE_TYPE = "GuideLinesFragment.GUIDELINE_TYPE";
    private static final String PREV_FRAG_TAG = "GuideLinesFragment.PREV_FRAG_TAG";
    private static final String CONTAINER = "GuideLinesFragment.CONTAINER";
    /**
     * Used as this fragment's tag in FragmentInfo and as the previous-fragment tag handed to the
     * screens opened from here.
     */
    public static final String TAG = "GuideLinesFragment.TAG";
    public static final String TAG_SECOND = "GuideLinesFragmentSecond.TAG";

    private static int times = 0;
    private String mTagOfPrevFrag;

    @Inject
    GuideLinesFragmentPresenter mPresenter;
    @Inject
    GuideLineAdapter mAdapter;

    @BindView(R.id.guidelines_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Unfiltered list from the last load, already reversed; filterByQuery reads it, and the close
     * and cancel actions put it back into the adapter.
     */
    private List<GuideLine> mOriginalGuidelinesList = new ArrayList<>();
    /**
     * Buffer for filter results; each query clears and refills it and then hands it to the
     * adapter.
     */
    private List<GuideLine> mSearchList = new ArrayList<>();
    /**
     * Non-empty keywords saved by the done button; onResume writes them back into the search bar,
     * and cancel clears them.
     */
    private String[] mSearchGuidelinesList;
    /**
     * Kept across view destruction, so onCreateView returns the same view and skips binding and
     * reloading once it is non-null.
     */
    private View mViewRoot;
    Unbinder unbinder;
    /**
     * Model type to show, taken from the arguments with a default of 1; type 4 also changes the
     * toolbar title.
     */
    private int mGuideLineType;


    /**
     * Puts the arguments into one bundle that is both set on the fragment and given to
     * FragmentInfo with TAG, so the host can place the fragment; isContainer goes to both.
     */
    public static BaseHostFragment.FragmentInfo newInstance(int guideLineType, String prevFragId, boolean isContainer) {
        GuideLinesFragment fragment = new GuideLinesFragment();
        Bundle fragmentArguments = new Bundle();
        fragmentArguments.putBoolean(GuideLinesFragment.CONTAINER, isContainer);
        fragmentArguments.putString(GuideLinesFragment.PREV_FRAG_TAG, prevFragId);
        fragmentArguments.putInt(GuideLinesFragment.GUIDELINE_TYPE, guideLineType);
        fragment.setArguments(fragmentArguments);
        return new BaseHostFragment.FragmentInfo(fragment, GuideLinesFragment.TAG, fragmentArguments, isContainer);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate()");
        // Injection has to come before attachView, because mPresenter is null until inject fills
        // it.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);

        // Missing arguments fall back to an empty tag and type 1.
        mTagOfPrevFrag = getArguments().getString(PREV_FRAG_TAG, "");
        mGuideLineType = getArguments().getInt(GUIDELINE_TYPE, 1);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("onCreateView()");
        // Only the first call inflates, binds, wires the list and starts the load; later calls
        // return the kept view without reloading.
        if (mViewRoot == null) {
            Timber.d("mViewRoot == null");
            mViewRoot = inflater.inflate(R.layout.guidelines_fragment_layout, container, false);
            unbinder = ButterKnife.bind(this, mViewRoot);
            ButterKnife.setDebug(true);
            // Taps on list rows arrive in onItemClicked through this callback.
            mAdapter.setItemCallback(this);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
            // Starts the asynchronous load; the results arrive later through savedGuideLines on
            // the main thread.
            mPresenter.getGuideLines(mGuideLineType);
            setToolBar(mViewRoot.findViewById(R.id.toolbar));
            mRecyclerView.setOnTouchListener(this);
        }

        return mViewRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the saved keywords back into the search bar, each followed by a comma; for example
        // {"heart","stroke"} becomes "heart,stroke,".
        if (mSearchGuidelinesList != null && mSearchGuidelinesList.length > 0) {
            setVisibleSearchLayout(true);
            updateSearchText(String.format("%s,", TextUtils.join(",", mSearchGuidelinesList)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept root may still be attached to its old container; removing it lets onCreateView
        // give it to a new container, which Android refuses for a view that already has a parent.
        if (mViewRoot.getParent() != null) {
            Timber.d("mViewRoot.getParent() != null");
            ((ViewGroup) mViewRoot.getParent()).removeView(mViewRoot);
        }
        Timber.d("onDestroyView()");
        // Errors from unbinding are ignored; the binding throws if it has already been cleared.
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (Exception ignored) {
            }
        }
        // Detaching also cancels a pending load in the presenter.
        mPresenter.detachView();
    }

    @Override
    protected String getToolbarTitle() {
        // Type 4 always gets "Patient Education". Otherwise the recommendations title wins, then
        // tab0 when SUMMARY_MODE is set, else the home title.
        if (mPresenter.isRecommendationsTabShown()) {
            if (4 == mGuideLineType) {
                return "Patient Education";
            } else {
                return getResources().getString(R.string.recommendations_Tab_Title);
            }
        } else {
            if (Consts.SUMMARY_MODE) {
                if (4 == mGuideLineType) {
                    return "Patient Education";
                } else {
                    return getResources().getString(R.string.tab0_title);
                }
            }
        }
        if (4 == mGuideLineType) {
            return "Patient Education";
        } else {
            return getResources().getString(R.string.home_Tab_Title);
        }
    }

    @Override
    protected boolean isToolbarMoreButtonVisible() {
        return mPresenter.isSearchBarShown();
    }

    @Override
    protected boolean isToolbarBackButtonVisible() {
        return isBackStackExist(true);
    }

    @Override
    protected void onMoreButtonClicked() {
        setVisibleSearchLayout(true);
    }

    @Override
    protected void onSearchQueryTextChanged(String[] s) {
        super.onSearchQueryTextChanged(s);
        Timber.d("Search Text: %s length: %s", Arrays.toString(s), s.length);
        // Only the last term is matched, after trimming; for example ["heart"," str"] filters by
        // "str". An empty array leaves the list unchanged.
        if (s.length > 0) {
            filterByQuery(s[s.length - 1].trim());
        }
    }

    @Override
    protected void onSearchEditTextFocusChanged(View v, boolean hasFocus) {
        super.onSearchEditTextFocusChanged(v, hasFocus);
        Timber.d("onSearchEditTextFocusChanged: %s", hasFocus);
    }

    @Override
    protected void onSearchDoneButtonClicked(String query) {
        super.onSearchDoneButtonClicked(query);
        Timber.d("nSearchDoneButtonClicked: %s", query);
        // With no keyword, returns early and keeps any keywords saved earlier.
        if (getSearchKeyWord() == null || getSearchKeyWord().isEmpty()) {
            return;
        }
        // The -1 limit keeps trailing empty pieces, and the loop then drops them; for example
        // "heart,,stroke," gives {"heart","stroke"}.
        String[] filterList = getSearchKeyWord().split(",", -1);
        List<String> arrayList = new ArrayList<>();
        for (int i = 0; i < filterList.length; i++) {
            if (!filterList[i].isEmpty()) {
                arrayList.add(filterList[i]);
            }
        }
        mSearchGuidelinesList = new String[arrayList.size()];
        for (int j = 0; j < arrayList.size(); j++) {
            mSearchGuidelinesList[j] = arrayList.get(j);

        }

    }

    @Override
    protected void onToolBarSearchButtonCloseClicked() {
        super.onToolBarSearchButtonCloseClicked();
        // An empty query makes filterByQuery show every original item; setGuideLines then points
        // the adapter at the original list instead of the search buffer.
        updateSearchText("");
        filterByQuery("");
        mAdapter.setGuideLines(mOriginalGuidelinesList);
    }

    @Override
    protected void onToolBarSearchButtonCancelClicked() {
        super.onToolBarSearchButtonCancelClicked();
        updateSearchText("");
        filterByQuery("");
        // Unlike close, cancel also drops the saved keywords, so onResume will not restore them.
        if (mSearchGuidelinesList != null && mSearchGuidelinesList.length > 0) {
            mSearchGuidelinesList = null;
        }
        mAdapter.setGuideLines(mOriginalGuidelinesList);
    }


    @Override
    public void showProgress() {
        mProgressDialog.show();
    }

    @Override
    public void stopProgress() {
        mProgressDialog.hide();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void savedGuideLines(List<GuideLine> guideLines) {
        // Reverses the received list in place; the adapter and mOriginalGuidelinesList hold that
        // same reversed list.
        Collections.reverse(guideLines);
        mAdapter.setGuideLines(guideLines);
        mOriginalGuidelinesList = guideLines;
    }

    @Override
    public void onItemClicked(View view, int position, GuideLine guideLine) {
        // Opens the sections screen for the tapped guideline's id, with TAG as its
        // previous-fragment tag.
        BaseHostFragment.FragmentInfo fragment = SectionsFragment.newInstance(guideLine.realmGet$guidelineId(), GuideLinesFragment.TAG, true);
        launchNewFragment(fragment, true);
        launch();
        hideKeyboard();
    }

    private void launch() {
        // Runs only when a detail container exists, and then opens a SimpleContentFragment with no
        // content.
        if (isDetailContainerExist()) {
            BaseHostFragment.FragmentInfo fragment = SimpleContentFragment.newInstance(null, -1, TAG, false);
            launchNewFragment(fragment, true);
        }
    }


    @Override
    public void updateArgument(Bundle arguments) {

    }

    /**
     * Case-insensitive substring match on name, keywords and, when present, short title; for
     * example "Heart" matches the name "Heart Failure". An empty query keeps every original item,
     * and each call ends with a full adapter refresh.
     */
    public void filterByQuery(String query) {
        String text = query.toLowerCase();
        mSearchList.clear();
        if (text.isEmpty()) {
            mSearchList.addAll(mOriginalGuidelinesList);
        } else {
            for (GuideLine guideLine : mOriginalGuidelinesList) {
                // A null short title is left out of the match, so only name and keywords are
                // checked.
                if (guideLine.realmGet$shortTitle() == null) {
                    if (guideLine.realmGet$guidelineName().toLowerCase().contains(text) ||
                            guideLine.getGuidelineKeywords().toLowerCase().contains(text)) {
                        mSearchList.add(guideLine);
                    }
                } else if (guideLine.realmGet$shortTitle().toLowerCase().contains(text) ||
                        guideLine.realmGet$guidelineName().toLowerCase().contains(text) ||
                        guideLine.getGuidelineKeywords().toLowerCase().contains(text)) {
                    mSearchList.add(guideLine);
                }
            }
        }
        mAdapter.setGuideLines(mSearchList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getBackgroundColorOfToolBar() {
        return R.color.white;
    }

    @Override
    protected int getToolbarMoreActionIcon(boolean sourceSearch) {
        return R.drawable.ic_search_black_24dp;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideKeyboard();
        return false;
    }

}
