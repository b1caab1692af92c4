/*
 * Hosts the patient education screens inside the shared container layout. onCreateView reports a
 * "Patient Education" screen view and inflates the layout. The first onActivityCreated launches a
 * root GuideLinesFragment through the base class's launchFragment, and mIsViewInitialized keeps a
 * recreated view on the same instance from launching a second one. hasDetailContainerExist reports
 * whether the current view holds a detail_container.
 */
package com.app.aha.ui.guidelines.pe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.aha.R;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.guidelines.GuideLinesFragment;
import com.app.aha.utils.AnalyticsHelper;

import timber.log.Timber;

public class PEGuidelinesHostFragment extends BaseHostFragment {

    private static final String TAG = "PEGuidelinesHostFragment.";
    /**
     * Becomes true on the first onActivityCreated and is never reset for this instance.
     */
    private boolean mIsViewInitialized;

    public static PEGuidelinesHostFragment newInstance(String category, boolean root) {

        PEGuidelinesHostFragment fragment = new PEGuidelinesHostFragment();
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

        Timber.d("PEGuidelinesHostFragment 4 oncreateview");

        AnalyticsHelper.sendScreenView("Patient Education");

        // With a null root the view gets no layout parameters from container; attaching it is left
        // to the fragment manager.
        return inflater.inflate(R.layout.main_container_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        Timber.e("PEGuidelinesHostFragment container on activity created");
        if (!mIsViewInitialized) {

            mIsViewInitialized = true;
            initView();


        }
    }


    /**
     * Create first guidelines fragment and show it
     */
    private void initView() {

        Timber.e("PEGuidelinesHostFragment init view");
        // The first argument is 4 where the clinical host passes 1; the other arguments match.
        launchFragment(GuideLinesFragment.newInstance(4, "", true), true);

    }


    @Override
    public boolean hasDetailContainerExist() {

        boolean result = false;

        // With no view yet, or after it is destroyed, the lookup is skipped and false is returned.
        if (getView() != null) {

            if (getView()
                    .findViewById(R.id.detail_container) != null) {
                result = true;
            }
        }

        Timber.d("PEGuidelinesHostFragment requested: %s", result);
        return result;
    }

}
