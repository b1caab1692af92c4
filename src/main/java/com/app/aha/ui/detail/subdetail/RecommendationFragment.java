/*
 * Lists the recommendations of one guideline section, sorted by strength, in a vertical
 * RecyclerView through RecommendationAdapter. The tab flag comes from the arguments set in
 * newInstance and picks the row layout. The section is taken from the MainFragmentCallback in
 * onViewCreated, or passed in through updateFragment. Each time the list of Realm objects is
 * sorted in place inside a write transaction before the adapter gets it. A tapped row's
 * recommendation goes to the callback's onItemSelected.
 */
package com.app.aha.ui.detail.subdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.data.vo.Strength;
import com.app.aha.ui.detail.DetailContentFragment;
import com.app.aha.utils.AnalyticsHelper;
import com.app.aha.utils.DividerItemDecoration;

import io.realm.Realm;

import java.util.Collections;
import java.util.Comparator;

import timber.log.Timber;

public class RecommendationFragment extends Fragment implements SubFragment, RecommendationAdapter.ItemClickCallback {

    private static final String SECTION = "RecommendationFragment.SECTION";
    private static final String PREV_FRAG_TAG = "RecommendationFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "RecommendationFragment.IS_IN_MAIN_CONTAINER";
    private static final String TAG = "RecommendationFragment.TAG";
    private static final String IS_RECOMMENDATIONS_TAB_SHOWN = "RecommendationFragment.IS_RECOMMENDATIONS_TAB_SHOWN";

    Unbinder unbinder;

    @BindView(R.id.recommendation_recyler_view)
    RecyclerView mRecyclerView;

    private View mViewRoot;
    private RecommendationAdapter mAdapter;

    private GuideLineSection mSection;
    private DetailContentFragment.MainFragmentCallback mMainFragmentCallback;

    public RecommendationFragment() {
    }

    /**
     * The tab flag is kept in the fragment's arguments, and the adapter reads it only when the view
     * is created.
     */
    public static RecommendationFragment newInstance(boolean isRecommendationFlow) {
        RecommendationFragment fragment = new RecommendationFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_RECOMMENDATIONS_TAB_SHOWN, isRecommendationFlow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mViewRoot = inflater.inflate(R.layout.recommendation_detail_fragment, container, false);
        AnalyticsHelper.sendScreenView("Recommendation");
        unbinder = ButterKnife.bind(this, mViewRoot);

        // The fragment must have been created through newInstance, because this reads its
        // arguments without a null check.
        mAdapter = new RecommendationAdapter(getArguments().getBoolean(IS_RECOMMENDATIONS_TAB_SHOWN));
        mAdapter.setItemCallback(this);
        mRecyclerView.setAdapter(mAdapter);

        // A vertical linear list, with a divider drawn between rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);
        return mViewRoot;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setCallback must be called before this point, because the callback is used without a
        // null check.
        mSection = mMainFragmentCallback.getSection();
        updateContent();
    }



    /**
     * Needs a non-null section and a created view, because it uses mAdapter, which is built in
     * onCreateView.
     */
    private void updateContent() {
        Timber.d("getData");

        // sorting the managed Realm list in place needs an open write transaction
        Realm realm = Realm.getDefaultInstance();
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Sorts ascending by the strength's sortOrder. Items with no strength come last.
        Collections.sort(mSection.realmGet$recommendationContent(), new Comparator<GuidelineRecommendation>() {
            @Override
            public int compare(GuidelineRecommendation o1, GuidelineRecommendation o2) {

                Strength strength1 = o1.realmGet$strength();
                Strength strength2 = o2.realmGet$strength();
                if (strength1 != null && strength2 != null) {
                    return Integer.valueOf(strength1.realmGet$sortOrder()).compareTo(Integer.valueOf(strength2.realmGet$sortOrder()));
                }
                return Boolean.compare(strength1 == null, strength2 == null);
            }

        });
        // The adapter gets the same list that was just sorted, so its rows follow the new order.
        mAdapter.setRecommendations(mSection.realmGet$recommendationContent());
        // Committing stores the new order of the list.
        realm.commitTransaction();
        // Closing balances the getDefaultInstance call above.
        realm.close();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("onDestroyView");
        if (mViewRoot.getParent() != null) {
            ((ViewGroup) mViewRoot.getParent()).removeView(mViewRoot);
        }
        // Dropped with the view; the next onViewCreated fetches the section again from the
        // callback.
        mSection = null;

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void updateFragment(GuideLineSection section) {
        mSection = section;
        updateContent();
    }

    @Override
    public WebView getWebView() {
        // This page has no web view, so callers of getWebView must handle null.
        return null;
    }

    @Override
    public void onItemClicked(View view, int position, GuidelineRecommendation recommendation) {
        // Only the recommendation is passed on; the view and the position are dropped. With no
        // callback set, the tap is ignored.
        if (mMainFragmentCallback != null) mMainFragmentCallback.onItemSelected(recommendation);
    }

    public void setCallback(DetailContentFragment.MainFragmentCallback mainFragmentCallback) {
        mMainFragmentCallback = mainFragmentCallback;
    }
}
