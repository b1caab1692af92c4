/*
 * Container fragment for the calculators section. It inflates a shared container layout and, on
 * the first onActivityCreated for this instance, launches a CalculatorsFragment through
 * BaseHostFragment.launchFragment. hasDetailContainerExist reports whether the inflated view
 * includes a detail_container.
 */
package com.app.aha.ui.calculators;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.aha.R;
import com.app.aha.ui.base.BaseHostFragment;

import timber.log.Timber;

public class CalculatorsHostFragment extends BaseHostFragment {
    private static final String TAG = "CalculatorsHostFragment.TAG";
    private boolean mIsViewInitialized;

    /**
     * The bundle is empty, but setting it means getArguments() returns a bundle rather than null.
     */
    public static CalculatorsHostFragment newInstance(){
        CalculatorsHostFragment hostFragment = new CalculatorsHostFragment();
        Bundle args = new Bundle();
        hostFragment.setArguments(args);

        return hostFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Timber.d("CalculatorsHostFragment oncreateview");

        return inflater.inflate(R.layout.main_container_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.e("FavoritesHostFragment container on activity created");
        // The flag lives on this instance and is never reset, so a repeat onActivityCreated does
        // not push a second CalculatorsFragment on top of the first.
        if(!mIsViewInitialized) {
            mIsViewInitialized = true;
            initView();
        }
    }

    private void initView(){
        Timber.e("FavoritesHostFragment init view");
        launchFragment(CalculatorsFragment.newInstance("", true), true);
    }

    @Override
    public boolean hasDetailContainerExist() {
        return getView() != null && getView().findViewById(R.id.detail_container) != null;
    }

}
