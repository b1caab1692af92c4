/*
 * A container fragment for favourites. It inflates a container layout and, the first time its
 * activity is created, launches FavoritesFragment into it through launchFragment with an empty
 * back tag and the main-container flag set.
 */
package com.app.aha.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.aha.R;
import com.app.aha.ui.base.BaseHostFragment;

import timber.log.Timber;

public class FavoritesHostFragment  extends BaseHostFragment {
    private static final String TAG = "FavoritesHostFragment.TAG";
    /**
     * Guards initView so this instance launches the favourites screen only once, even if
     * onActivityCreated runs again.
     */
    private boolean mIsViewInitialized;

    public FavoritesHostFragment() {
    }


    public static FavoritesHostFragment newInstance() {
        FavoritesHostFragment fragment = new FavoritesHostFragment();
        Bundle args = new Bundle();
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
        Timber.d("FavoritesHostFragment oncreateview");
        // With a null parent, the layout root's own layout parameters are not applied.
        return inflater.inflate(R.layout.main_container_fragment, null);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.e("FavoritesHostFragment container on activity created");
        if (!mIsViewInitialized) {
            mIsViewInitialized = true;
            initView();
        }
    }

    private void initView() {
        Timber.e("FavoritesHostFragment init view");

        final FragmentInfo fragmentInfo = FavoritesFragment.newInstance("", true);
        launchFragment(fragmentInfo, true);
    }

    @Override
    public boolean hasDetailContainerExist() {
        // Returns true only when the inflated layout holds a detail_container view; returns false
        // while the fragment has no view yet.
        if (getView() != null && getView().findViewById(R.id.detail_container) != null)
            return true;
        else
            return false;
    }
}
