/*
 * Hosts the search screen: it inflates a shared container layout and, the first time
 * onActivityCreated runs, pushes a SearchFragment into that container through the base class's
 * launchFragment. The mIsViewInitialized flag makes sure that launch happens only once per
 * fragment instance. hasDetailContainerExist reports whether the inflated layout includes a detail
 * container.
 */
package com.app.aha.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.aha.R;
import com.app.aha.ui.base.BaseHostFragment;

import timber.log.Timber;

public class SearchHostFragment extends BaseHostFragment {

    private static final String TAG = "SearchHostFragment.TAG";
    /**
     * Guards initView so the search fragment is launched only once per instance, even if
     * onActivityCreated is called again on this same object.
     */
    private boolean mIsViewInitialized;

    public static SearchHostFragment newInstance() {
        SearchHostFragment fragment = new SearchHostFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Timber.d("SearchHostFragment oncreateview");
        return inflater.inflate(R.layout.main_container_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.e("tGuideLinesHostFragment container on activity created");
        // The flag is set before initView runs, so the launch is not repeated even if initView
        // leads back into this callback.
        if(!mIsViewInitialized) {
            mIsViewInitialized = true;
            initView();
        }
    }

    private void initView() {
        Timber.e("ClinicalGuideLinesHostFragment init view");
        launchFragment(SearchFragment.newInstance("",true),true);
    }

    @Override
    public boolean hasDetailContainerExist() {
        // Checks that the view exists and that it holds a detail_container, so this returns false
        // before onCreateView and after the view is destroyed.
        return getView() != null && getView().findViewById(R.id.detail_container) != null;
    }
}
