/*
 * Shows one guideline section. The pager has either two tabs (Recommendations at index 0, Details
 * at index 1) or, when the presenter reports the recommendations tab mode, a single
 * Recommendations page. onCreateView reads the arguments and attaches the presenter, and
 * onViewCreated asks the presenter for the section by id; updateContent then stores it in mSection
 * and builds the toolbar, fab, pager and tabs. The toolbar, share, favourite and notes handlers
 * all read mSection, and pages created by the two adapters get a MainFragmentCallback that returns
 * it and opens recommendation details. Sub-section menus come back through onSubSectionDataReady
 * as a dialog.
 */
package com.app.aha.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.detail.subdetail.DetailFragment;
import com.app.aha.ui.detail.subdetail.RecommendationFragment;
import com.app.aha.ui.detail.subdetail.SubFragment;
import com.app.aha.ui.dialogs.EditMessageDialog;
import com.app.aha.ui.dialogs.ShareDialog;
import com.app.aha.ui.dialogs.SubMenuDialog.SubMenuDialog;
import com.app.aha.ui.sections.SectionsFragment;
import com.app.aha.utils.AppUtils;
import com.app.aha.utils.BaseFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DetailContentFragment extends BaseFragment implements DetailFragmentMvp<GuideLineSection>, DrawerLayout.DrawerListener {

    private static final String TAG = "DetailContentFragment.TAG";
    /**
     * Argument bundle keys: parseArguments reads them, and updateArgument writes them back into
     * this fragment's own arguments.
     */
    private static final String SECTION = "DetailContentFragment.SECTION";
    private static final String PREV_FRAG_TAG = "DetailContentFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "DetailContentFragment.IS_IN_MAIN_CONTAINER";

    /**
     * Section id from the arguments, passed to the presenter in onViewCreated and updateArgument
     * to load the section.
     */
    private int mSectionId;

    //region Binding views
    @BindView(R.id.sliding_tabs)
    TabLayout mSlidingTabs;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.toolbar)
    View mToolBar;

    @BindView(R.id.centerActionButton)
    ImageButton fabIconNew;

    @BindView(R.id.notes_icon)
    ImageView notesIcon;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.open_menu)
    TextView openMenu;

    @BindView(R.id.open_guidelines)
    TextView openGuidelines;

    @BindView(R.id.menu_options)
    LinearLayout menuOptionsLayout;
    //endregion

    Unbinder unbinder;

    /**
     * Filled in onCreate by the activity component, before onCreateView attaches this view to it.
     */
    @Inject
    DetailFragmentPresenter mPresenter;

    /**
     * Tag handed to goBackOnFragment by the back button; empty when the argument is missing.
     */
    private String mPrevFragTag = "";

    /**
     * Details page most recently made by an adapter or found in onCreate; null until one exists.
     * updateArgument refreshes it and printing takes its web view.
     */
    private SubFragment mSimpleDetailFragment;

    /**
     * Recommendations page kept the same way as the Details page, so updateArgument can push the
     * section to it.
     */
    private SubFragment mRecommendationFragment;

    private MainFragmentCallback mainFragmentCallback;

    /**
     * Tab titles in pager order, so TAB_1 is index 0 and TAB_2 index 1, the positions
     * onPageSelected tests.
     */
    private static String TAB_1 = "Recommendations", TAB_2 = "Details";

    /**
     * Picks which back stack isToolbarBackButtonVisible checks; true when the argument is missing.
     */
    private boolean isMainContent;

    /**
     * Section being shown, set by updateContent; most handlers dereference it, so they need it set
     * first.
     */
    private GuideLineSection mSection;
    /** Opens the notes after a delay; onDestroyView cancels it, since the dialog needs the view. */
    private final Handler mHandler = new Handler();

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(String message) {
        // mProgressDialog is provided by BaseFragment.
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    @Override
    public void stopProgress() {
        mProgressDialog.hide();
    }

    @Override
    public void showSuccess(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

    }

    //region SubMenuDialog
    @Override
    public void onSubSectionDataReady(final List<GuideLineSection> parents, final HashMap<GuideLineSection, List<GuideLineSection>> child, final int groupSelectedIndex, int childSelectedIndex) {
        // Titles the dialog with the top-level section name and opens it on the given group and
        // child indexes.
        new SubMenuDialog(getActivity(), getSectionName(), parents, child, groupSelectedIndex, childSelectedIndex, new SubMenuDialog.SubMenuDialogInterface() {
            @Override
            public void onItemSelected(GuideLineSection selectedSection) {
                // A section with recommendation content is opened first; one with only section
                // text opens the same way. A section with neither does nothing.
                if (selectedSection.realmGet$recommendationContent() != null
                        && !selectedSection.realmGet$recommendationContent().isEmpty()) {
                    launchNewFragment(SimpleContentFragment.newInstance(selectedSection, selectedSection.realmGet$id(), DetailContentFragment.TAG, false), true);
                } else if (selectedSection.realmGet$sectionText() != null && !selectedSection.realmGet$sectionText().isEmpty()) {
                    List<GuideLineSection> childOfSelectedSection = child.get(selectedSection);
                    launchNewFragment(SimpleContentFragment.newInstance(selectedSection, selectedSection.realmGet$id(), DetailContentFragment.TAG, false), true);
                }
            }
        }).show();
    }
    //endregion

    //region updateContent
    @Override
    public void updateContent(GuideLineSection section) {
        // Stored first because setFab, setUpViewPager and the pages' callback all read mSection.
        this.mSection = section;
        setToolBar(mToolBar);
        setFab();
        setUpViewPager();
        setUpSlidingTabLayout();
    }
    //endregion

    //region getSectionName
    private String getSectionName() {
        String sectionName = " ";
        // Finds the top-level section of the parent guideline whose first numberSplit part equals
        // the current section's. For example, a current first part of "3" matches the top-level
        // section whose first part is "3". A single space is returned when none matches.
        RealmList<GuideLineSection> parents = mSection.getParentGuideLine().realmGet$sectionContent();
        for (GuideLineSection section : parents) {
            if (section.numberSplit().get(0).equals(mSection.numberSplit().get(0))) {
                sectionName = section.realmGet$name();
                break;
            }
        }
        return sectionName;

    }

    //endregion

    //region newInstance
    public static BaseHostFragment.FragmentInfo newInstance(int sectionId, String prevFragTag, boolean isMainContainer) {
        // Returns the fragment wrapped with TAG, the same argument bundle and the container flag
        // for the host to place it.
        DetailContentFragment fragment = new DetailContentFragment();
        Bundle args = new Bundle();
        args.putInt(SECTION, sectionId);
        args.putString(PREV_FRAG_TAG, prevFragTag);
        args.putBoolean(IS_IN_MAIN_CONTAINER, isMainContainer);
        fragment.setArguments(args);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, args, isMainContainer);
    }
    //endregion

    //region onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls mPresenter.attachView.
        getActivityComponent().inject(this);
        // Pages read the section through getSection at the time they need it, so they see whatever
        // mSection holds then. A selected recommendation opens its detail fragment with this
        // fragment's TAG as the previous tag.
        mainFragmentCallback = new MainFragmentCallback() {
            @Override
            public void onItemSelected(GuidelineRecommendation recommendation) {
                launchNewFragment(RecommendationDetailFragment.newInstance(recommendation.realmGet$id(), DetailContentFragment.TAG, false), false);
            }

            @Override
            public GuideLineSection getSection() {
                return mSection;
            }
        };
        // Pages that the child manager restores after a configuration change come back without
        // getItem, so they get the callback and are kept here, before their views are made.
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (page instanceof RecommendationFragment) {
                ((RecommendationFragment) page).setCallback(mainFragmentCallback);
                mRecommendationFragment = (RecommendationFragment) page;
            } else if (page instanceof DetailFragment) {
                ((DetailFragment) page).setCallback(mainFragmentCallback);
                mSimpleDetailFragment = (DetailFragment) page;
            }
        }
    }
    //endregion

    //region parseArguments
    private void parseArguments(Bundle args) {
        // Null arguments leave the earlier values in place.
        if (args == null) {
            return;
        }
        mSectionId = args.getInt(SECTION);
        mPrevFragTag = args.getString(PREV_FRAG_TAG, "");
        isMainContent = args.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }
    //endregion

    //region onCreateView
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Parsed on every view creation, so values written back by updateArgument are used when
        // the view is rebuilt.
        parseArguments(getArguments());
        Timber.d("onCreateView");
        View view = inflater.inflate(R.layout.detail_content_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Attached before onViewCreated makes its request; onDestroyView detaches it.
        mPresenter.attachView(this);
        return view;
    }
    //endregion

    private OurViewPagerAdapter mViewPagerAdapter = null;

    //region setUpViewPager
    private void setUpViewPager() {
        // In recommendations tab mode there is a single page, so the tabs are hidden and the plain
        // title shown instead.
        if (mPresenter.isRecommendationsTabShown()) {
            mViewPager.setAdapter(new RecommendationsViewPagerAdapter(getChildFragmentManager()));
            mSlidingTabs.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
        } else {
            mSlidingTabs.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            mViewPagerAdapter = new OurViewPagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(mViewPagerAdapter);
            // Opens on Recommendations (index 0) only when the section name is exactly
            // "Recommendations" or "Recommendation". A section named "Introduction", for example,
            // opens on Details (index 1).
            if (mSection.realmGet$name().equals("Recommendations") || mSection.realmGet$name().equals("Recommendation")) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(1);
            }
        }
    }
    //endregion

    //region setUpSlidingTabLayout
    private void setUpSlidingTabLayout() {
        // Tab titles come from the adapter's getPageTitle.
        mSlidingTabs.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The Recommendations page hides both the notes icon and the fab. The Details page
                // shows the fab and lets AppUtils set the notes icon from the section's note.
                if (position == 0) {
                    notesIcon.setVisibility(View.GONE);
                    fabIconNew.setVisibility(View.GONE);
                }
                if (position == 1) {
                    AppUtils.showNotesIcon(mSection.realmGet$userNote(), notesIcon);
                    fabIconNew.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    //endregion

    //region onDestroyView
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("onDestroyView");
        mHandler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Detached last, pairing with attachView in onCreateView.
        mPresenter.detachView();
    }
    //endregion

    //region onViewCreated
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The next line dereferences mSection, so it needs the section to be set by the time this
        // request returns.
        mPresenter.getSection(mSectionId);
        AppUtils.showNotesIcon(mSection.realmGet$userNote(), notesIcon);
        if (mPresenter.isNotesToBeOpened()) {
            // When the presenter asks for notes, the notes dialog opens 300 ms later, and false is
            // passed back to the presenter straight away, before the dialog shows.
            mHandler.postDelayed(this::openNotes, 300);
            mPresenter.openNotes(false);
        }
    }
    //endregion

    //region updateArgument
    @Override
    public void updateArgument(Bundle args) {
        // Rereads the new arguments and copies them into this fragment's own bundle, so a later
        // onCreateView parses the same values. getArguments is set by newInstance.
        parseArguments(args);
        if (args != null) {
            getArguments().putInt(SECTION, mSectionId);
            getArguments().putString(PREV_FRAG_TAG, mPrevFragTag);
            getArguments().putBoolean(IS_IN_MAIN_CONTAINER, isMainContent);
        }
        // The pages get mSection as it stands before the section for the new id is requested
        // below.
        if (mRecommendationFragment != null) {
            mRecommendationFragment.updateFragment(mSection);
        }
        if (mSimpleDetailFragment != null) {
            mSimpleDetailFragment.updateFragment(mSection);
        }
        mPresenter.getSection(mSectionId);
    }
    //endregion

    //region getBackgroundColorOfToolBar
    @Override
    protected int getBackgroundColorOfToolBar() {
        // White when a detail container exists, otherwise the primary colour.
        return isDetailContainerExist() ? R.color.white : R.color.colorPrimary;
    }
    //endregion

    //region getToolbarTitle
    @Override
    protected String getToolbarTitle() {
        if (mPresenter.isTextToBeHighlighted()) {// while a search result is highlighted, show the parent guideline's title
            // Uses the parent guideline's short title, falling back to its full name when the
            // short title is null.
            return (mSection.realmGet$parentGuideline().realmGet$shortTitle() != null ? mSection.realmGet$parentGuideline().realmGet$shortTitle() : mSection.realmGet$parentGuideline().realmGet$guidelineName());
        } else {
            return mSection.realmGet$name();
        }
    }
    //endregion

    //region isToolbarMoreButtonVisible
    @Override
    protected boolean isToolbarMoreButtonVisible() {
        // The more button is shown only when the presenter reports sub-sections for this section.
        return mPresenter.isSectionHasSubChilds(mSection.getParentGuideLine(), mSection);
    }
    //endregion

    //region onMoreButtonClicked
    @Override
    protected void onMoreButtonClicked() {
        super.onMoreButtonClicked();
        // In recommendations tab mode, the button toggles an inline menu. Its two entries request
        // sub-section data (answered by onSubSectionDataReady) or open the parent guideline's
        // section list. Both listeners are set again on every click. Otherwise the sub-section
        // data is requested directly.
        if (mPresenter.isRecommendationsTabShown()) {
            if (menuOptionsLayout.getVisibility() == View.VISIBLE) {
                menuOptionsLayout.setVisibility(View.GONE);
            } else {
                menuOptionsLayout.setVisibility(View.VISIBLE);
            }
            openMenu.setOnClickListener(v -> {
                menuOptionsLayout.setVisibility(View.GONE);
                mPresenter.getSubSectionData(mSection.getParentGuideLine(), mSection);
            });
            openGuidelines.setOnClickListener(v -> {
                menuOptionsLayout.setVisibility(View.GONE);
                launchNewFragment(
                        SectionsFragment.newInstance(
                                mSection.realmGet$parentGuideline().realmGet$guidelineId(),
                                DetailContentFragment.TAG, true), true);
            });
        } else {
            mPresenter.getSubSectionData(mSection.getParentGuideLine(), mSection);
        }
    }
    //endregion

    //region isToolbarBackButtonVisible
    @Override
    protected boolean isToolbarBackButtonVisible() {
        return isBackStackExist(isMainContent);
    }
    //endregion

    //region onBackButtonClicked
    @Override
    protected void onBackButtonClicked() {
        goBackOnFragment(mPrevFragTag, true);
    }
    //endregion

    //region onActivityCreated
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only onDrawerStateChanged acts on drawer events.
        addDrawerListener(this);
    }
    //endregion

    //region onPause
    @Override
    public void onPause() {
        super.onPause();
        fabMenuClose();
    }
    //endregion

    //region onDrawerClosed
    @Override
    public void onDrawerClosed(View drawerView) {

    }
    //endregion

    //region onDrawerStateChanged
    @Override
    public void onDrawerStateChanged(int newState) {
        // Any drawer state change closes the fab menu.
        fabMenuClose();
    }
    //endregion

    //region onDrawerOpened
    @Override
    public void onDrawerOpened(View drawerView) {

    }
    //endregion

    //region onDrawerSlide
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }
    //endregion

    //region getFabIcon
    @Override
    public ImageView getFabIcon() {
        // Sets the plus icon and selector background on every call and returns the same button
        // each time.
        fabIconNew.setImageDrawable(getResources().getDrawable(R.drawable.icon_action_plus));
        fabIconNew.setBackground(getResources().getDrawable(R.drawable.button_action_selector));
        return fabIconNew;
    }
    //endregion

    //region onFABEditButtonClicked
    @Override
    protected void onFABEditButtonClicked() {
        super.onFABEditButtonClicked();
        openNotesDialog();
    }
    //endregion

    //region onShareButtonClicked
    @Override
    protected void onShareButtonClicked() {
        super.onShareButtonClicked();
        // Moves to the Details page, whose web view printing uses. With the one-page adapter,
        // ViewPager clamps the index to 0.
        mSlidingTabs.setScrollPosition(1, 0f, true);
        mViewPager.setCurrentItem(1);
        new ShareDialog(getActivity(), true, false, true, new ShareDialog.ShareDialogOnClickedItem() {
            @Override
            public void onShareViaEmailClicked() {
                // The email body is the section's HTML text converted to styled text and sent as
                // text/html.
                Spanned result = Html.fromHtml(mSection.realmGet$sectionText());
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("text/html");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, result);
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            }

            @Override
            public void onShareViaPrinterClicked() {
                WebView mWebView = mSimpleDetailFragment != null ? mSimpleDetailFragment.getWebView() : null;
                // Printing is skipped when there is no Details page or its web view is null.
                if (null != mWebView) {
                    PrintManager printManager =
                            (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
                    String jobName = getActivity().getString(R.string.app_name) + " Document";
                    PrintDocumentAdapter printAdapter = mWebView.createPrintDocumentAdapter();
                    // Null print attributes let the print system use its defaults.
                    printManager.print(jobName, printAdapter, null);
                }
            }

            @Override
            public void onShareViaMessageClicked() {

            }
        }).show();
    }
    //endregion

    //region onFavButtonClicked
    @Override
    protected void onFavButtonClicked() {
        super.onFavButtonClicked();
        // The message is picked from the state before the toggle: a favourite shows "Removed from
        // favorites" and is then set false.
        String title = (mSection.realmGet$isFavourite()) ? "Removed from favorites" : "Added to favorites";
        Toast.makeText(getActivity(), title, Toast.LENGTH_SHORT).show();
        mSection.realmSet$isFavourite(!mSection.realmGet$isFavourite());
    }
    //endregion

    //region openNotesDialog
    private void openNotesDialog() {
        // The dialog starts with the current note. Save stores the new text and refreshes the
        // icon; close only refreshes the icon.
        new EditMessageDialog(getActivity(), mSection.realmGet$userNote(), new EditMessageDialog.EditMessageCallback() {
            @Override
            public void onSaveClicked(String message) {
                mSection.realmSet$userNote(message);
                AppUtils.showNotesIcon(mSection.realmGet$userNote(), notesIcon);
            }

            @Override
            public void onCloseClicked() {
                AppUtils.showNotesIcon(mSection.realmGet$userNote(), notesIcon);
            }
        }).show();
    }
    //endregion

    //region openNotes
    @OnClick(R.id.notes_icon)
    void openNotes() {
        // Reached from the notes icon click bound in the view binding and from the delayed post in
        // onViewCreated.
        openNotesDialog();
    }
    //endregion

    //region tabletView

    @Override
    public void tabletView(GuideLine guideLine) {

    }

    //endregion

    //region updateGuideLine

    @Override
    public void updateGuideLine(GuideLine guideLine) {

    }

    //endregion

    //region MainFragmentCallback
    public interface MainFragmentCallback {
        /**
         * Called by a page when a recommendation is picked; opens its detail view.
         */
        void onItemSelected(GuidelineRecommendation recommendation);

        /**
         * Gives pages the section currently held by this fragment.
         */
        GuideLineSection getSection();
    }
    //endregion

    //region OurViewPagerAdapter
    private class OurViewPagerAdapter extends BaseFragmentStatePagerAdapter {

        /**
         * getCount comes from this array's length, so there are exactly two pages.
         */
        CharSequence[] title = new CharSequence[]{TAB_1, TAB_2};

        public OurViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Position 0 makes the Recommendations page; any other position makes Details. Each
            // new page is kept in its field for updateArgument and printing.
            if (position == 0) {
                RecommendationFragment frag = RecommendationFragment.newInstance(mPresenter.isRecommendationsTabShown());
                frag.setCallback(mainFragmentCallback);
                mRecommendationFragment = frag;
                return frag;
            }

            Bundle bundle = new Bundle();
            // Details gets the search key under "message" while a search result is highlighted,
            // and a fixed symbol string otherwise.
            if (mPresenter.isTextToBeHighlighted()) {
                bundle.putString("message", mPresenter.getSearchKey());
            } else {
                bundle.putString("message", "@#$%^&*()+_");
            }
            DetailFragment fragment = DetailFragment.newInstance();
            fragment.setArguments(bundle);
            fragment.setCallback(mainFragmentCallback);
            mSimpleDetailFragment = fragment;
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid only for positions below getCount; a larger index throws
            // ArrayIndexOutOfBoundsException.
            return title[position];
        }

        @Override
        public int getCount() {
            return title.length;
        }
    }
    //endregion

    //region RecommendationsViewPagerAdapter
    private class RecommendationsViewPagerAdapter extends BaseFragmentStatePagerAdapter {

        CharSequence[] title = new CharSequence[]{TAB_1};

        public RecommendationsViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {

            // Every position yields a Recommendations page, since the count is 1.
            RecommendationFragment frag = RecommendationFragment.newInstance(mPresenter.isRecommendationsTabShown());
            frag.setCallback(mainFragmentCallback);
            mRecommendationFragment = frag;
            return frag;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        @Override
        public int getCount() {
            return 1;
        }
    }
    //endregion

}
