/*
 * Shows note items in two tabs, sections and recommendations, inside a ViewPager. The fragment
 * holds the three note lists. Its presenter reloads them on resume, when the fragment is shown
 * again, or when new arguments arrive, and hands them back through updateContent, which passes
 * them on to whichever page fragments exist. Pages read the lists and report taps through one
 * shared NotesCallback, which sends the tapped item to the presenter; the presenter then calls the
 * matching launch method here. The presenter is attached in onCreateView and detached in
 * onDestroyView.
 */
package com.app.aha.ui.notes;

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
import com.app.aha.ui.notes.subNotes.RecommendsNotesFragment;
import com.app.aha.ui.notes.subNotes.SectionsNotesFragment;
import com.app.aha.ui.notes.subNotes.BaseNotesFragment;
import com.app.aha.ui.sections.SectionsFragment;
import com.app.aha.utils.AnalyticsHelper;
import com.app.aha.utils.BaseFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotesFragment extends BaseFragment implements NotesFragmentMvpView {

	private static final String TAG = "NotesFragment.TAG";
	private static final String PARAM1 = "NotesFragment.PARAM1";
	private static final String PREV_FRAG_TAG = "NotesFragment.PREV_FRAG_TAG";
	private static final String IS_IN_MAIN_CONTAINER = "NotesFragment.IS_IN_MAIN_CONTAINER";

	@Inject
	NotesFragmentPresenter mPresenter;

	private String mPrevFragTag = "";  //which fragment launched this fragment
	Unbinder unbinder;

	/**
	 * These start empty so the callback getters never return null before the first load.
	 * updateContent replaces the references instead of copying into these lists.
	 */
	private List<ModelDescription> mGuideLines = new ArrayList<>();
	private List<ModelDescription> mSections = new ArrayList<>();
	private List<ModelDescription> mRecommends = new ArrayList<>();
	/**
	 * Titles for pager positions 0 and 1. getItem builds the sections page at 0 and the
	 * recommendations page otherwise, so this order must match.
	 */
	private static String TAB_1 = "Sections";
	private static String TAB_2 = "Recommendations";

	@BindView(R.id.toolbar)
	View mToolbar;
	@BindView(R.id.sliding_tabs)
	TabLayout mSlidingTabs;
	@BindView(R.id.view_pager)
	ViewPager mViewPager;

	/**
	 * Read from the arguments, defaulting to true when the key is absent. It is passed to
	 * isBackStackExist to decide whether the toolbar shows a back button.
	 */
	private boolean isMainContent;


	private OurViewPagerAdapter mViewPagerAdapter = null;

	private BaseNotesFragment mGuideLinesNotesFragment;
	/**
	 * Set by the adapter when page 0 or 1 is built or restored, and null until then, which is why
	 * updateContent checks each one before use.
	 */
	private BaseNotesFragment mSectionsNotesFragment;
	private BaseNotesFragment mRecommendsNotesFragment;
	private NotesCallback mNotesCallback;

	public NotesFragment() {
	}


	/**
	 * This returns a FragmentInfo rather than the fragment. prevFragTag becomes the tag that the back
	 * button returns to.
	 */
	public static BaseHostFragment.FragmentInfo newInstance(String prevFragTag, boolean inMainContainer) {
		NotesFragment fragment = new NotesFragment();
		Bundle args = new Bundle();
		args.putString(PREV_FRAG_TAG, prevFragTag);
		args.putBoolean(IS_IN_MAIN_CONTAINER, inMainContainer);
		fragment.setArguments(args);

		// The same bundle is set on the fragment and also placed in the FragmentInfo, together
		// with TAG and the container flag, for the host to use.
		return new BaseHostFragment.FragmentInfo(fragment, TAG, args, inMainContainer);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to come first, because the callback built next and every later presenter
		// call use mPresenter.
		getActivityComponent().inject(this);
		// One callback instance serves both pages. Its getters read the fields at call time, so
		// once updateContent swaps the lists, a page's next read sees the new ones.
		mNotesCallback = new NotesCallback() {
			@Override
			public void onItemSelected(ModelDescription description) {
				mPresenter.launchFragmentAccordingToData(description);

			}

			@Override
			public List<ModelDescription> getNotesGuideLines() {
				return mGuideLines;
			}

			@Override
			public List<ModelDescription> getNotesSections() {
				return mSections;
			}

			@Override
			public List<ModelDescription> getNotesRecommendations() {
				return mRecommends;
			}

		};
	}

	private void parseArguments(Bundle arguments) {
		// A null bundle leaves both fields as they were.
		if (arguments == null) return;
		mPrevFragTag = arguments.getString(PREV_FRAG_TAG, "");
		isMainContent = arguments.getBoolean(IS_IN_MAIN_CONTAINER, true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		AnalyticsHelper.sendScreenView("Notes");
		// Parsing here instead of in onCreate means the arguments are read again each time the
		// view is rebuilt.
		parseArguments(getArguments());

		View v = inflater.inflate(R.layout.favourites_base, container, false);
		// Binding must come before setUpViewPager and setUpSlidingTabLayout, which use the bound
		// mViewPager and mSlidingTabs.
		unbinder = ButterKnife.bind(this, v);

		mPresenter.attachView(this);
		setUpViewPager();
		setUpSlidingTabLayout();

		return v;
	}


	private void setUpViewPager() {
		// The child fragment manager ties the page fragments to this fragment, so they are saved
		// and restored with it.
		mViewPagerAdapter = new OurViewPagerAdapter(getChildFragmentManager());
		mViewPager.setAdapter(mViewPagerAdapter);
	}


	private void setUpSlidingTabLayout() {
		// This must follow setUpViewPager, because setupWithViewPager reads the adapter's count
		// and page titles to build the tabs.
		mSlidingTabs.setupWithViewPager(mViewPager);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check covers a view that was never bound. After unbind, the bound view fields
		// are null.
		if (unbinder != null)
			unbinder.unbind();
		mPresenter.detachView();
	}


	@Override
	public void showError(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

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
		mGuideLines = guideLines;
		mSections = sections;
		mRecommends = recommends;
		// The toolbar is set up again on every content update, after the new lists are stored.
		setToolBar(mToolbar);

		// Only pages that have been created get the new lists. A page created later reads them
		// through the callback instead.
		if (mGuideLinesNotesFragment != null) mGuideLinesNotesFragment.updateContent(mGuideLines);
		if (mSectionsNotesFragment != null) mSectionsNotesFragment.updateContent(mSections);
		if (mRecommendsNotesFragment != null) mRecommendsNotesFragment.updateContent(mRecommends);

	}

	@Override
	public void launchGuideLine(GuideLine guideline) {
		// Opens the guideline's sections with TAG as the back target and true for the main
		// container.
		launchNewFragment(SectionsFragment.newInstance(guideline.realmGet$guidelineId(), TAG, true), true);
	}

	@Override
	public void launchSection(GuideLineSection section) {
		// Tells the data manager, through the presenter, that notes are being opened before the
		// detail screen is pushed.
		mPresenter.openNotes(true);
		// A section whose recommendation content is null or empty opens the simple content view.
		// Any other section opens the detail content view by id.
		if (section.realmGet$recommendationContent() == null || section.realmGet$recommendationContent().isEmpty()) {
			launchNewFragment(SimpleContentFragment.newInstance(section, section.realmGet$id(), TAG, false), true);
		} else {
			launchNewFragment(DetailContentFragment.newInstance(section.realmGet$id(), TAG, false), true);
		}
	}

	@Override
	public void launchRecommendation(GuidelineRecommendation recommendation) {
		mPresenter.openNotes(true);
		launchNewFragment(RecommendationDetailFragment.newInstance(recommendation.realmGet$id(), TAG, false), true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so the tabs reflect the current data whenever the fragment
		// comes back to the front.
		mPresenter.getNotes();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Showing a hidden fragment does not run onResume, so a reload is done here when hidden
		// turns false.
		if (!hidden) {
			mPresenter.getNotes();
		}
	}

	@Override
	public void updateArgument(Bundle arguments) {
		// New arguments may change the back target and the container flag; the notes are reloaded
		// as well.
		parseArguments(arguments);
		mPresenter.getNotes();
	}

	@Override
	protected boolean isToolbarBackButtonVisible() {
		return isBackStackExist(isMainContent);
	}

	@Override
	protected void onBackButtonClicked() {
		// Returns to the fragment tag that launched this one, as read from the arguments.
		goBackOnFragment(mPrevFragTag, true);
	}

	@Override
	protected int getBackgroundColorOfToolBar() {
		return R.color.white;
	}

	@Override
	protected String getToolbarTitle() {
		return "Notes";
	}

	@Override
	protected boolean isToolbarMoreButtonVisible() {
		return false;
	}

	//------------------------------------inner classes--------------------------------------------------
	private class OurViewPagerAdapter extends BaseFragmentStatePagerAdapter {

		CharSequence[] title = {TAB_1, TAB_2};

		public OurViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Each call creates a new page, stores it in the matching field, and gives it the
			// shared callback. Position 0 yields sections; any other position yields
			// recommendations.
			if (position == 0) {
				mSectionsNotesFragment = SectionsNotesFragment.newInstance();
				mSectionsNotesFragment.setCallback(mNotesCallback);
				return mSectionsNotesFragment;
			} else {
				mRecommendsNotesFragment = RecommendsNotesFragment.newInstance();
				mRecommendsNotesFragment.setCallback(mNotesCallback);
				return mRecommendsNotesFragment;
			}
		}

		/**
		 * Pages the pager restores from saved state come back here without getItem, so they get
		 * the callback and the stored reference here as well.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The cast needs every page to be a BaseNotesFragment, which both pages built by
			// getItem are.
			BaseNotesFragment fragment = (BaseNotesFragment) super.instantiateItem(container, position);
			fragment.setCallback(mNotesCallback);
			if (position == 0) mSectionsNotesFragment = fragment;
			else mRecommendsNotesFragment = fragment;
			return fragment;
		}


		@Override
		public CharSequence getPageTitle(int position) {
			// Indexes title directly. With getCount fixed at 2, only positions 0 and 1 occur.
			return title[position];
		}


		@Override
		public int getCount() {
			return 2;
		}
	}


	/**
	 * Connects the page fragments back to NotesFragment: the getters supply the current lists, and
	 * onItemSelected sends a tapped item to the presenter.
	 */
	public interface NotesCallback {
		void onItemSelected(ModelDescription element);

		List<ModelDescription> getNotesGuideLines();
		List<ModelDescription> getNotesSections();
		List<ModelDescription> getNotesRecommendations();
	}


}
