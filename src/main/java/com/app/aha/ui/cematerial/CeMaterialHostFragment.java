/*
 * Hosts a single web page: the first time the activity is created for this instance it launches a
 * WebViewFragment into itself through the base class's launchFragment. Each view creation also
 * reports a "CE Material" screen view to analytics. The one flag keeps the launch from repeating,
 * and hasDetailContainerExist tells callers whether the inflated layout holds a detail_container.
 */
package com.app.aha.ui.cematerial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.aha.R;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.web.WebViewFragment;
import com.app.aha.utils.AnalyticsHelper;

import timber.log.Timber;

public class CeMaterialHostFragment extends BaseHostFragment {
    private static final String TAG = "CeMaterialHostFragment.";
    /**
     * Set on the first onActivityCreated and never cleared, so a later onActivityCreated on the
     * same instance (for example after its view is rebuilt) does not launch a second web page.
     */
    private boolean mIsViewInitialized;

    public CeMaterialHostFragment() {
        // Empty Constructor required
    }

    public static CeMaterialHostFragment newInstance(String prevFragTag, boolean isMainContainer) {
        CeMaterialHostFragment fragment = new CeMaterialHostFragment();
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
        Timber.d("CeMaterialHostFragment 4 oncreateview");
        AnalyticsHelper.sendScreenView("CE Material");
        // Inflated with a null parent, so the layout root's layout_ attributes are not resolved
        // against the container.
        return inflater.inflate(R.layout.web_container_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Timber.e("CeMaterialHostFragment container on activity created");
        if (!mIsViewInitialized) {
            mIsViewInitialized = true;
            initView();
        }
    }

    private void initView() {
        Timber.e("CeMaterialHostFragment init view");
        launchFragment(WebViewFragment.newInstance("CME/CE", 0, "", true), true);
    }

    @Override
    public boolean hasDetailContainerExist() {
        // Checks getView before findViewById, so the result is false both before a view exists and
        // when the layout has no detail_container.
        boolean hasDetailContainer = getView() != null && getView().findViewById(R.id.detail_container) != null;
        Timber.d("CeMaterialHostFragment requested: %s", hasDetailContainer);
        return hasDetailContainer;
    }
}
