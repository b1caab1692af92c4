/*
 * Hosts the clinical guideline screens inside the shared container layout. onCreateView reports a
 * "Clinical Guideline" screen view and inflates that layout. onActivityCreated then launches a
 * root GuideLinesFragment through the base class's launchFragment, and mIsViewInitialized stops a
 * recreated view on the same instance from launching it again. hasDetailContainerExist tells
 * callers whether the inflated layout has a detail_container.
 */
package com.app.aha.ui.guidelines.clinical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.aha.R;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.guidelines.GuideLinesFragment;
import com.app.aha.utils.AnalyticsHelper;

import timber.log.Timber;

public class ClinicalGuideLinesHostFragment extends BaseHostFragment {

    private static final String TAG = "ClinicalGuideLinesHostF" +
            "ragment.";
    /**
     * Set on the first onActivityCreated and never cleared, so the root fragment is launched once
     * per instance.
     */
    private boolean mIsViewInitialized;

    public static ClinicalGuideLinesHostFragment newInstance(String category, boolean root) {

        ClinicalGuideLinesHostFragment fragment = new ClinicalGuideLinesHostFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Timber.d("ClinicalGuideLinesHostFragment 4 oncreateview");

        AnalyticsHelper.sendScreenView("Clinical Guideline");
        // Passing null as the root means the inflated view takes no layout parameters from
        // container; the fragment manager attaches it afterwards.
        return inflater.inflate(R.layout.main_container_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        Timber.e("tGuideLinesHostFragment container on activity created");
        if (!mIsViewInitialized) {

            mIsViewInitialized = true;
            initView();


        }
    }


    /**
     * Create first guidelines fragment and show it
     */
    private void initView() {

        Timber.e("ClinicalGuideLinesHostFragment init view");
        // The patient education host passes 4 as the first argument here; the rest of the call is
        // the same.
        launchFragment(GuideLinesFragment.newInstance(1, "", true), true);

    }


    @Override
    public boolean hasDetailContainerExist() {

        boolean result = false;

        // getView is null before onCreateView returns or after the view is destroyed, and then the
        // result stays false.
        if (getView() != null) {

            if (getView()
                    .findViewById(R.id.detail_container) != null) {
                result = true;
            }
        }

        Timber.d("hasDetailContainerExist requested: %s", result);
        return result;
    }



}
