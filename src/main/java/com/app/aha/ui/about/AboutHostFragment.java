/*
 * Hosts the About flow. It inflates the shared main container layout and, the first time the
 * activity is created for this instance, launches AboutFragment into it as the main-container root
 * with an empty previous tag. hasDetailContainerExist reports whether the current layout contains
 * a detail_container.
 */
package com.app.aha.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.aha.R;
import com.app.aha.ui.base.BaseHostFragment;

import timber.log.Timber;

/**
 * Work to create about host fragment
 */
public class AboutHostFragment extends BaseHostFragment {

    private final static String TAG = "AboutHostFragment.";

    /**
     * Guards initView so AboutFragment is launched only once per instance, even if
     * onActivityCreated runs again.
     */
    private boolean mIsViewInitialized;

    public AboutHostFragment() {
    }

    public static AboutHostFragment newInstance(final String prevFragTag, final boolean isInMainContainer) {

        final AboutHostFragment fragment = new AboutHostFragment();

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
       Timber.d("AboutHostFragment 4 oncreateview");

        return inflater.inflate(R.layout.main_container_fragment, null);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.e("AboutHostFragment container on activity created");

        // Checked after super.onActivityCreated, so the base class has finished its own setup
        // before a child fragment is launched.
        if (!mIsViewInitialized) {
            mIsViewInitialized = true;
            initView();
        }
    }

    private void initView() {
        Timber.e("AboutHostFragment init view");
        launchFragment(AboutFragment.newInstance("", true), true);
    }

    @Override
    public boolean hasDetailContainerExist() {
        // False both before the view exists and when the inflated layout has no detail_container.
        boolean result = (getView() != null) && (getView().findViewById(R.id.detail_container) != null);

        Timber.d("AboutHostFragment requested: %s", result);
        return result;
    }
}
