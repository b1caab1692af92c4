/*
 * Hosts the calculators section: it inflates a container layout and, once per instance, launches
 * CalculatorsListFragment with an empty previous tag into the main container. mIsViewInitialized
 * keeps a repeated onActivityCreated on the same instance from stacking a second list.
 * hasDetailContainerExist reports whether the current layout has a detail_container.
 */
package com.app.aha.ui.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.aha.R;
import com.app.aha.ui.base.BaseHostFragment;

import timber.log.Timber;

public class CalculatorsNKFHostFragment extends  BaseHostFragment {
    private static final String TAG = "CalculatorsHostFragment.TAG";
    private boolean mIsViewInitialized;

    public static CalculatorsNKFHostFragment newInstance(){
        CalculatorsNKFHostFragment fragment = new CalculatorsNKFHostFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public CalculatorsNKFHostFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("CalculatorsHostFragment oncreateview");
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.web_container_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.e("FavoritesHostFragment container on activity created");
        // The flag lives in the instance, so a new view on the same fragment does not relaunch the
        // list.
        if(!mIsViewInitialized){
            mIsViewInitialized = true;
            initView();
        }
    }

    private void initView() {

        Timber.e("FavoritesHostFragment init view");
         launchFragment(CalculatorsListFragment.newInstance("", true), true);
    }

    @Override
    public boolean hasDetailContainerExist() {
        // Returns false when there is no view yet, as well as when the layout lacks
        // detail_container.
        boolean isExisted = this.getView() != null && this.getView().findViewById(R.id.detail_container) != null;
        Timber.d("CeMaterialHostFragment requested: %s", isExisted);
        return isExisted;
    }
}
