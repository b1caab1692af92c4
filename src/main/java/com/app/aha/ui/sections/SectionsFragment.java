/*
 * Shows one guideline's sections as an always-expanded two-level list and opens a section's
 * content in a SimpleContentFragment when a child row is tapped. onCreateView reads the arguments,
 * binds the views, attaches the presenter and asks it for the guideline. Within that same call the
 * presenter calls back into updateGuideLine and then formatedSectionsReady, which install the
 * adapter, drop childless headers in some modes and expand every group. When a detail container
 * exists, the guideline's parent section is also opened straight away. Back navigation returns to
 * the fragment tag passed to newInstance.
 */
package com.app.aha.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.Consts;
import com.app.aha.R;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.detail.DetailFragmentPresenter;
import com.app.aha.ui.detail.SimpleContentFragment;
import com.app.aha.utils.AnalyticsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SectionsFragment extends BaseFragment implements SectionsFragmentMvpView, SimpleContentFragment.BackToHomeFromSimpleContent {

    private static final String GUIDE_LINE = "SectionsFragment.GUIDE_LINE";
    private static final String IS_IN_MAIN_CONTAINER = "SectionsFragment.IS_IN_MAIN_CONTAINER";
    private static final String PREV_FRAGMENT_TAG = "SectionsFragment.PREV_FRAGMENT_TAG";
    private static final String TAG = "SectionsFragment.TAG";
    private static final String PREV_FRAG_TAG = "SectionsFragment.PREV_FRAG_TAG";

    /**
     * Read from IS_IN_MAIN_CONTAINER; it decides whether the toolbar back button is shown.
     */
    private boolean isMainContent;
    private String mPrevFragTag = "";
    @BindView(R.id.lvExp)
    ExpandableListView mExpListView;
    @BindView(R.id.toolbar)
    View mToolBar;
    @BindView(R.id.no_recommendations)
    TextView noRecommendations;
    @Inject
    SectionsFragmentPresenter mPresenter;
    @Inject
    DetailFragmentPresenter detailFragmentPresenter;
    private SectionAdapter mAdapter;
    private GuideLine mGuideLine;
    GuideLine guideLine;
    private GuideLineSection mGuideLineSection;
    private int mGuideLineId;
    HashMap<GuideLineSection, List<GuideLineSection>> sectionHeader;
    Unbinder unbinder;

    public SectionsFragment() {
    }

    /**
     * Packs the guideline id, the tag to return to on back, and the container flag into the
     * arguments, then wraps the fragment with TAG so the host can place it.
     */
    public static BaseHostFragment.FragmentInfo newInstance(int guideLineId, String prevFragTag, boolean isInMainContainer) {
        SectionsFragment fragment = new SectionsFragment();
        Bundle args = new Bundle();
        args.putInt(GUIDE_LINE, guideLineId);
        args.putString(PREV_FRAG_TAG, prevFragTag);
        args.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        fragment.setArguments(args);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, args, isInMainContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        // The adapter is created before any view exists, so the presenter callbacks always have
        // one to fill.
        mAdapter = new SectionAdapter(getActivity());
    }

    private void parseArguments(Bundle args) {
        // Without arguments the fields keep their current values; with them, a missing container
        // flag counts as true and a missing tag as empty.
        if (args == null) return;
        mGuideLineId = args.getInt(GUIDE_LINE);
        mPrevFragTag = args.getString(PREV_FRAG_TAG, "");
        isMainContent = args.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parseArguments(getArguments());
        AnalyticsHelper.sendScreenView("Sections");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.sections_fragment, container, false);
        // Views are bound before the presenter is attached and queried, because the callbacks it
        // fires during getGuideLine write to the list and to the empty-state text.
        unbinder = ButterKnife.bind(this, view);
        mPresenter.attachView(this);
        guideLine = mPresenter.getGuideLine(mGuideLineId);
        mExpListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Groups stay expanded; clicks on headers are consumed
                return true;
            }
        });
        mExpListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {


            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Opens the tapped child section under its own id; returning false tells the list
                // that this listener did not consume the click.
                GuideLineSection section = (GuideLineSection) mAdapter.getChild(groupPosition, childPosition);
                launch(section, mGuideLine.realmGet$sectionContent());
                return false;
            }
        });
        SimpleContentFragment.setBackToHome(this);
        setToolBar(mToolBar);
        launch();
        return view;
    }

    private void launch() {
        // This runs only when a detail pane exists and the guideline was found. The title goes
        // into SimpleContentFragment's static field before that fragment is built, and -1 is
        // passed as the section id for the parent section.
        if (isDetailContainerExist() && guideLine != null) {
            SimpleContentFragment.contentTitle = guideLine.getTitle();
            launchNewFragment(SimpleContentFragment.newInstance(guideLine.getParentSection(), -1, TAG, false), true);
        }
    }

    private void launch(GuideLineSection section, List<GuideLineSection> array) {
        launchNewFragment(SimpleContentFragment.newInstance(section, section.realmGet$id(), TAG, false), true);
    }

    private GuideLineSection getNextItem(GuideLineSection section) {
        for (int i = 0; i < mGuideLine.realmGet$sectionContent().size(); i++) {
            if (mGuideLine.realmGet$sectionContent().get(i).realmGet$id() == section.realmGet$id()) {
                if (i + 1 < mGuideLine.realmGet$sectionContent().size()) {
                    return mGuideLine.realmGet$sectionContent().get(i + 1);
                }
            }
        }
        return null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields; detaching afterwards lets the presenter drop
        // this view and unsubscribe.
        if (null != unbinder) {
            unbinder.unbind();
        }
        mPresenter.detachView();
    }

    @Override
    public void updateArgument(Bundle bundle) {
        // Rereads the arguments and reloads the guideline. Through the presenter's callbacks this
        // resets the adapter and rebuilds the section list.
        parseArguments(bundle);
        mPresenter.getGuideLine(mGuideLineId);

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
    public void formatedSectionsReady(List<GuideLineSection> array, HashMap<GuideLineSection, List<GuideLineSection>> map) {
        sectionHeader = map;
        // In recommendations mode, headers with no children are dropped from both the list and the
        // map. The loop walks a copy, so removing from array does not shift the indices being
        // iterated. For headers [A, B, C] where B has no children, array ends as [A, C] and the
        // map loses B.
        if (mPresenter.isRecommendationsTabShown()) {
            List<GuideLineSection> headers = new ArrayList<>(array);
            for (int i = 0; i < headers.size(); i++) {
                if (map.get(headers.get(i)).size() == 0) {
                    map.remove(headers.get(i));
                    array.remove(headers.get(i));
                }
            }
        }
        // The empty message is decided after the recommendations filter but before the summary
        // filter, so a list emptied only by summary mode shows no message.
        if (array.size() == 0 && map.size() == 0) {
            noRecommendations.setVisibility(View.VISIBLE);
        } else {
            noRecommendations.setVisibility(View.GONE);
        }

        // Summary mode applies the same removal of childless headers, whichever tab is shown.
        if (Consts.SUMMARY_MODE) {
            List<GuideLineSection> headers = new ArrayList<>(array);
            for (int i = 0; i < headers.size(); i++) {
                if (map.get(headers.get(i)).size() == 0) {
                    map.remove(headers.get(i));
                    array.remove(headers.get(i));
                }
            }
        }
        mAdapter.setData(array, map);

        // Every group is expanded here, and the group click listener keeps the groups from
        // collapsing.
        for (int i = 0; i < array.size(); i++) {
            mExpListView.expandGroup(i);
        }

    }

    @Override
    public void updateGuideLine(GuideLine guideLine) {
        mGuideLine = guideLine;
        // The adapter is set on the list before the sections are requested, so the data arriving
        // in formatedSectionsReady lands in an adapter that is already attached.
        mExpListView.setAdapter(mAdapter);
        mPresenter.getSectionsInFormated(mGuideLine);

    }

    @Override
    protected String getToolbarTitle() {
        // Uses getTitle when a short title exists, and guidelineName otherwise. Blank when no
        // guideline has the id.
        if (mGuideLine == null) return "";
        if (mGuideLine.realmGet$shortTitle() != null) {
            return mGuideLine.getTitle();

        }
        return mGuideLine.realmGet$guidelineName();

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
    protected int getBackgroundColorOfToolBar() {
        return R.color.white;
    }

    @Override
    protected void onBackButtonClicked() {
        goBackOnFragment(mPrevFragTag, true);
    }

    /**
     * Going home from SimpleContentFragment takes the same path as the toolbar back button, back
     * to the tag given at creation.
     */
    @Override
    public void onBackToHome() {
        onBackButtonClicked();
    }


}
