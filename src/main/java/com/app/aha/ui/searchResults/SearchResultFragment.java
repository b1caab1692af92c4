/*
 * Shows search results for a set of keywords in an expandable list and opens a detail screen when
 * a result is tapped. newInstance packs the search type, keywords, previous fragment tag and
 * container flag into arguments. onCreateView reads them, binds views, attaches the presenter and
 * asks it for data, which comes back through dataReady within the same call. A child click goes to
 * the presenter, which calls back launchSection or launchRecommendation depending on the tapped
 * object's class. onDestroyView unbinds the views and detaches the presenter.
 */
package com.app.aha.ui.searchResults;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.data.vo.ModelDescription;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.detail.DetailContentFragment;
import com.app.aha.ui.detail.RecommendationDetailFragment;
import com.app.aha.ui.detail.SimpleContentFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SearchResultFragment extends BaseFragment implements SearchResultFragmentMvpView {

    private static final String TAG = "SearchResultFragment.TAG";
    private static final String SEARCH_KEY_WORDS = "SearchResultFragment.SEARCH_KEY_WORDS";
    private static final String SEARCH_TYPE = "SearchResultFragment.SEARCH_TYPE";
    private static final String PREV_FRAG_TAG = "SearchResultFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "SearchResultFragment.IS_IN_MAIN_CONTAINER";
    @BindView(R.id.toolbar) View mToolbar;
    @BindView(R.id.lvExp)
    ExpandableListView mExpListView;

    private String[] mSearchWords;

    /**
     * Tag of the fragment to return to on back; stays empty when the arguments give none.
     */
    private String mPrevFragTag = "";
    @Inject
    SearchResultFragmentPresenter mPresenter;

    private SearchResultAdapter mAdapter;

    Unbinder unbinder;
    private int mSearchType;
    /**
     * Whether this fragment sits in the main container, which decides which back stack the toolbar
     * back button checks.
     */
    private boolean isMainContent;

    /**
     * Returns a FragmentInfo holding the fragment, its TAG, the same args and the container flag,
     * for a host to launch. The fragment also keeps args as its own arguments, so onCreateView can
     * read them back later.
     */
    public static BaseHostFragment.FragmentInfo newInstance(int searchType, String[] searchWords, String prevFragTag, boolean isInMainContainer) {

        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putInt(SEARCH_TYPE, searchType);
        args.putString(PREV_FRAG_TAG, prevFragTag);
        args.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        args.putStringArray(SEARCH_KEY_WORDS,searchWords);
        fragment.setArguments(args);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, args,isInMainContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because that method uses mPresenter
        // straight away.
        getActivityComponent().inject(this);
        // The adapter is made once per fragment instance, so it outlives view recreation and is
        // set on each new list in onCreateView.
        mAdapter = new SearchResultAdapter(getActivity());
    }

    /**
     * With null arguments every field keeps its default: type 0, null words, an empty tag and
     * isMainContent false. With arguments present but the flag missing, isMainContent becomes true
     * instead.
     */
    private void parseArguments(Bundle arguments) {
        if (arguments == null)
            return;
        mSearchType = arguments.getInt(SEARCH_TYPE);
        mSearchWords = arguments.getStringArray(SEARCH_KEY_WORDS);
        mPrevFragTag = arguments.getString(PREV_FRAG_TAG, "");
        isMainContent = arguments.getBoolean(IS_IN_MAIN_CONTAINER, true);
        Timber.d("Search Words %s",Arrays.toString(mSearchWords));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are parsed each time the view is created and before getData needs the type and
        // words.
        parseArguments(getArguments());
        View view = inflater.inflate(R.layout.search_results, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must be attached before getData, because getData calls getMvpView().dataReady right
        // away.
        mPresenter.attachView(this);
        mExpListView.setAdapter(mAdapter);

        mExpListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ModelDescription model = (ModelDescription)mAdapter.getChild(groupPosition, childPosition);
                mPresenter.launchFragmentAccordingToData(model);
                // Returning false leaves the click to the list's default handling after the
                // presenter has acted.
                return false;
            }
        });
        setToolBar(mToolbar);
        // Runs the search on every view creation, and the results have reached dataReady before
        // this method returns.
        mPresenter.getData(mSearchType,mSearchWords);
        return view;
    }

    @Override
    public void updateArgument(Bundle argument) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if views were never bound; unbind clears the bound fields so the
        // destroyed view is not held.
        if (unbinder != null)
            unbinder.unbind();
        mPresenter.detachView();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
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
    public void dataReady(List<String> headers, HashMap<String, List<ModelDescription>> children) {
        mAdapter.setData(headers,children);
        // Expands every group so all results show without tapping headers; index i matches the
        // position of headers.get(i).
        for (int i= 0; i < headers.size(); i++){
            mExpListView.expandGroup(i);
        }
    }

    @Override
    public void launchGuideLine(GuideLine guideLine) {

    }

    @Override
    public void launchSection(GuideLineSection guideLineSection) {
        // Sections with non-empty recommendation content open DetailContentFragment by id. All
        // others, including null content, open SimpleContentFragment with the section object
        // itself. Both pass TAG as the tag to come back to.
        if(guideLineSection.realmGet$recommendationContent() != null &&
                !guideLineSection.realmGet$recommendationContent().isEmpty() ){
            launchNewFragment(DetailContentFragment.newInstance(guideLineSection.realmGet$id(),TAG,false),true);
        }else{
            launchNewFragment(SimpleContentFragment.newInstance(guideLineSection, guideLineSection.realmGet$id(),TAG,false),true);
        }
    }

    @Override
    public void launchRecommendation(GuidelineRecommendation guideLineRecommendation) {
        launchNewFragment(RecommendationDetailFragment.newInstance(guideLineRecommendation.realmGet$id(),TAG,false),false);
    }


    @Override
    protected String getToolbarTitle() {
        // Title is the keywords joined with ", ", so {"stroke", "aspirin"} gives "stroke,
        // aspirin"; with no keywords it is empty.
        if(mSearchWords != null)
            return TextUtils.join(", ", mSearchWords);
        else return "";
    }

    @Override
    protected boolean isToolbarBackButtonVisible() {
        return isBackStackExist(isMainContent);
    }

    @Override
    protected boolean isToolbarMoreButtonVisible() {
        return false;
    }

    @Override
    protected void onBackButtonClicked() {
        // Goes back to the fragment that opened this one, found by the tag passed in newInstance.
        goBackOnFragment(mPrevFragTag, true);
    }

    @Override
    protected int getBackgroundColorOfToolBar() {
        return R.color.white;
    }
}
