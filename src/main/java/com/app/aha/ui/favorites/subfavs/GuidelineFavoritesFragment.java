package com.app.aha.ui.favorites.subfavs;

import com.app.aha.data.vo.ModelDescription;

import java.util.List;

/**
 * Favourites tab for guidelines. getData reads from the callback, so setCallback must come first.
 */
public class GuidelineFavoritesFragment extends SubFavouriteFragment {

    @Override
    protected List<ModelDescription> getData() {
        return mFavouritesCallback.getFavouredGuideLines();
    }
}
