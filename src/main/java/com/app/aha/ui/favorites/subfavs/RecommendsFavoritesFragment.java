package com.app.aha.ui.favorites.subfavs;

import com.app.aha.data.vo.ModelDescription;

import java.util.List;

/**
 * Favourites tab for recommendations. getData reads from the callback, so setCallback must come first.
 */
public class RecommendsFavoritesFragment extends SubFavouriteFragment {

    public static RecommendsFavoritesFragment newInstance() {
        return new RecommendsFavoritesFragment();
    }

    @Override
    protected List<ModelDescription> getData() {
        return mFavouritesCallback.getFavouredRecommendations();
    }
}
