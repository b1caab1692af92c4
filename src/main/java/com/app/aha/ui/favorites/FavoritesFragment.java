/*
 * Shows favourite sections and recommendations in two pager tabs and opens the matching detail
 * screen for a tapped item. Each time the fragment becomes visible again (onResume, un-hidden, or
 * new arguments) it asks the presenter for favourites. The presenter calls back updateContent,
 * which stores the three lists and pushes them into whichever tab fragments already exist. Both
 * tab fragments share one FavouritesCallback built in onCreate: they read the lists through it and
 * report taps, which the presenter routes to launchGuideLine, launchSection or
 * launchRecommendation by the item's type. The presenter is attached in onCreateView and detached
 * in onDestroyView.
 */
package com.app.aha.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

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
import com.app.aha.ui.favorites.subfavs.RecommendsFavoritesFragment;
import com.app.aha.ui.favorites.subfavs.SectionsFavoritesFragment;
import com.app.aha.ui.favorites.subfavs.SubFavouriteFragment;
import com.app.aha.ui.sections.SectionsFragment;
import com.app.aha.utils.AnalyticsHelper;
import com.app.aha.utils.BaseFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoritesFragment extends BaseFragment implements FavoritesFragmentMvpView {


    private static final String PARAM1 = "FavoritesFragment.PARAM1";
    private boolean isMainContent;
    private static final String TAG = "FavoritesFragment.TAG";
    private static final String PREV_FRAG_TAG = "FavoritesFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "FavoritesFragment.IS_IN_MAIN_CONTAINER";
    private String mPrevFragTag = "";

    /**
     * The getters return the fragment's current list fields, so a child sees new data only after
     * updateContent has replaced them.
     */
    public interface FavouritesCallback {
        public void onItemSelected(ModelDescription model);

        public List<ModelDescription> getFavouredGuideLines();

        public List<ModelDescription> getFavouredSections();

        public List<ModelDescription> getFavouredRecommendations();


    }

    /**
     * Tab titles by pager position: 0 is Sections and 1 is Recommendations.
     */
    static private String TAB_1 = "Sections";
    static private String TAB_2 = "Recommendations";

    /**
     * These start empty, so a child that asks before the first updateContent gets an empty list
     * rather than null; guideline favourites are stored and exposed through the callback but have
     * no tab of their own.
     */
    private List<ModelDescription> mGuideLines = new ArrayList<>();
    private List<ModelDescription> mSections = new ArrayList<>();
    private List<ModelDescription> mRecommends = new ArrayList<>();

    private FavouritesCallback mFavouritesCallback;


    @Inject
    FavoritesFragmentPresenter mPresenter;

    @BindView(R.id.toolbar)
    View mToolbar;


    private OurViewPagerAdapter mViewPagerAdapter = null;

    @BindView(R.id.sliding_tabs)
    TabLayout mSlidingTabs;


    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Set by the pager adapter when it creates or restores a page; they stay null until then,
     * which is why updateContent checks each one.
     */
    private SubFavouriteFragment mGuideLinesFavFragment;
    private SubFavouriteFragment mSectionsFavFragment;
    private SubFavouriteFragment mRecommendsFavFragment;
    Unbinder unbinder;


    public FavoritesFragment() {
    }


    /**
     * Puts the previous fragment's tag and the container flag into arguments, which parseArguments
     * reads back, and wraps the fragment with TAG for BaseHostFragment to launch.
     */
    public static BaseHostFragment.FragmentInfo newInstance(String prevFragTag, boolean isInMainContainer) {
        FavoritesFragment fragment = new FavoritesFragment();
        Bundle args = new Bundle();
        args.putString(PREV_FRAG_TAG, prevFragTag);
        args.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        fragment.setArguments(args);

        return new BaseHostFragment.FragmentInfo(fragment, TAG, args, isInMainContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the callback below sends item taps to mPresenter.
        getActivityComponent().inject(this);

        mFavouritesCallback = new FavouritesCallback() {
            @Override
            public void onItemSelected(ModelDescription model) {
                mPresenter.launchFragmentAccordingToData(model);
            }

            @Override
            public List<ModelDescription> getFavouredGuideLines() {
                return mGuideLines;
            }

            @Override
            public List<ModelDescription> getFavouredSections() {
                return mSections;
            }

            @Override
            public List<ModelDescription> getFavouredRecommendations() {
                return mRecommends;
            }


        };
    }

    /**
     * A null bundle keeps the current values; missing keys fall back to an empty previous tag and
     * to true for the main-container flag.
     */
    private void parseArguments(Bundle bundle) {
        if (bundle == null)
            return;
        mPrevFragTag = bundle.getString(PREV_FRAG_TAG, "");
        isMainContent = bundle.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        AnalyticsHelper.sendScreenView("Favourites");
        parseArguments(getArguments());
        View rootView = inflater.inflate(R.layout.favourites_base, container, false);

        // Binding must come before attachView and the pager setup, which use mViewPager and
        // mSlidingTabs.
        unbinder =ButterKnife.bind(this, rootView);

        mPresenter.attachView(this);


        setUpViewPager();
        // setupWithViewPager builds the tabs from the adapter already set on the pager, taking
        // their labels from getPageTitle.
        setUpSlidingTabLayout();
        return rootView;
    }

    private void setUpViewPager() {
        mViewPagerAdapter = new OurViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);
    }

    private void setUpSlidingTabLayout() {
        mSlidingTabs.setupWithViewPager(mViewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never reached the bind call; detachView then cancels
        // any subscription the presenter holds.
        if (unbinder!=null){
            unbinder.unbind();
        }
        mPresenter.detachView();
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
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
    public void updateContent(List<ModelDescription> guideLines, List<ModelDescription> sections, List<ModelDescription> recommends) {

        // The fields are reassigned to the presenter's lists, so from now on the callback getters
        // return these new lists.
        mGuideLines = guideLines;
        mSections = sections;
        mRecommends = recommends;
        setToolBar(mToolbar);
        // Only tabs the adapter has already created get the update; a tab created later reads the
        // lists through the callback.
        if (mGuideLinesFavFragment != null)
            mGuideLinesFavFragment.updateContent(mGuideLines);
        if (mSectionsFavFragment != null)
            mSectionsFavFragment.updateContent(mSections);
        if (mRecommendsFavFragment != null)
            mRecommendsFavFragment.updateContent(mRecommends);


    }

    @Override
    public void launchGuideLine(GuideLine guideLine) {
        // TAG is passed on as the tag of the screen to return to; guidelines pass true for the
        // last flag, while sections and recommendations pass false.
        BaseHostFragment.FragmentInfo fragmentInfo = SectionsFragment.newInstance(guideLine.realmGet$guidelineId(), TAG, true);
        launchNewFragment(fragmentInfo, true);
    }

    @Override
    public void launchSection(GuideLineSection section) {
        BaseHostFragment.FragmentInfo fragmentInfo;
        // A section whose recommendationContent is null or empty opens as simple content with the
        // section object itself; any other section opens the detail screen with only its id.
        if (section.realmGet$recommendationContent() == null || section.realmGet$recommendationContent().isEmpty())
            fragmentInfo = SimpleContentFragment.newInstance(section, section.realmGet$id(), TAG, false);

        else {
            fragmentInfo = DetailContentFragment.newInstance(section.realmGet$id(), TAG, false);

        }
        launchNewFragment(fragmentInfo, true);
    }

    @Override
    public void launchRecommendation(GuidelineRecommendation guidelineRecommendation) {
        BaseHostFragment.FragmentInfo fragmentInfo = RecommendationDetailFragment.newInstance(guidelineRecommendation.realmGet$id(), TAG, false);
        launchNewFragment(fragmentInfo, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so favourites changed on another screen show up when the user
        // returns here.
        mPresenter.getFavourites();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not call onResume, so favourites are reloaded here
        // when the fragment becomes visible again.
        if (!hidden)
            mPresenter.getFavourites();
    }

    @Override
    public void updateArgument(Bundle argument) {
        // New arguments can change the back target and the container flag; the content is reloaded
        // as well.
        parseArguments(argument);
        mPresenter.getFavourites(); //For refreshing content
    }

    @Override
    protected boolean isToolbarBackButtonVisible() {
        // Whether the back button shows depends on isMainContent, as judged by the base class's
        // isBackStackExist.
        return isBackStackExist(isMainContent);
    }

    @Override
    protected void onBackButtonClicked() {
        // Goes back to the fragment named by mPrevFragTag; FavoritesHostFragment launches this
        // screen with an empty tag.
        goBackOnFragment(mPrevFragTag, true);
    }

    @Override
    protected int getBackgroundColorOfToolBar() {
        return R.color.white;
    }

    @Override
    protected boolean isToolbarMoreButtonVisible() {
        return false;
    }

    @Override
    protected String getToolbarTitle() {
        return "Favorites";
    }


    /**
     * Two-page adapter; pages come either from getItem when new or from instantiateItem when
     * restored, and both paths store the page in the fields that updateContent uses.
     */
    private class OurViewPagerAdapter extends BaseFragmentStatePagerAdapter {
        CharSequence title[] = {TAB_1, TAB_2};

        public OurViewPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives the recommendations page; getCount keeps positions
            // to 0 and 1.
            if (position == 0) {
                mSectionsFavFragment = SectionsFavoritesFragment.newInstance();
                mSectionsFavFragment.setCallback(mFavouritesCallback);
                return mSectionsFavFragment;
            } else {
                mRecommendsFavFragment = RecommendsFavoritesFragment.newInstance();
                mRecommendsFavFragment.setCallback(mFavouritesCallback);
                return mRecommendsFavFragment;
            }
        }

        /**
         * Pages the pager restores from saved state come back here without getItem, so they get
         * the callback and the stored reference here as well.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast holds because both page types returned by getItem are SubFavouriteFragment
            // subtypes.
            SubFavouriteFragment fragment = (SubFavouriteFragment) super.instantiateItem(container, position);
            fragment.setCallback(mFavouritesCallback);
            if (position == 0)
                mSectionsFavFragment = fragment;
            else
                mRecommendsFavFragment = fragment;
            return fragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes title directly, so a position outside 0..1 would throw
            // ArrayIndexOutOfBoundsException.
            return title[position];
        }


        @Override
        public int getCount() {
            // Must match the length of title and the two branches of getItem.
            return 2;
        }


    }
}
