package com.app.aha.ui.favorites.subfavs;

import com.app.aha.data.vo.ModelDescription;

import java.util.List;

/**
 * Favourites tab for sections. getData reads from the callback, so setCallback must come first.
 */
public class SectionsFavoritesFragment extends SubFavouriteFragment {

    public static SectionsFavoritesFragment newInstance() {
        return new SectionsFavoritesFragment();
    }

    @Override
    protected List<ModelDescription> getData() {
        return mFavouritesCallback.getFavouredSections();
    }
}
