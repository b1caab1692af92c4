/*
 * Shows one favourites tab as an expandable list grouped by parent guideline title. Data arrives
 * in one of two ways: getData in onViewCreated, which runs only after setCallback, or a list the
 * caller passes to updateContent. Both feed prepareTheData, which rebuilds the groups and hands
 * them to the NotesAdapter made in onCreateView. A tap on a child is passed to the callback as a
 * ModelDescription.
 */
package com.app.aha.ui.favorites.subfavs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.aha.R;
import com.app.aha.data.vo.ModelDescription;
import com.app.aha.ui.favorites.FavoritesFragment;
import com.app.aha.ui.notes.subNotes.NotesAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared base for the favourites tabs. It groups favourites under their parent guideline's title
 * and shows them in an expandable list; subclasses only choose which list getData returns.
 */
public abstract class SubFavouriteFragment extends Fragment {
    @BindView(R.id.fav_list)
    ExpandableListView mExpandableListView;
    protected FavoritesFragment.FavouritesCallback mFavouritesCallback;
    protected NotesAdapter mAdapter;

    /**
     * Call only after onCreateView, because prepareTheData uses the adapter and list view that are
     * set up there.
     */
    public void updateContent(List<ModelDescription> list) {
        prepareTheData(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorites_fragment, container, false);
        ButterKnife.bind(this, view);
        mAdapter = new NotesAdapter(getActivity());
        mExpandableListView.setAdapter(mAdapter);
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // The child at group i, position i1 is cast to ModelDescription. The tap is
                // consumed by returning true even when no callback is set.
                if (mFavouritesCallback != null)
                    mFavouritesCallback.onItemSelected((ModelDescription) mAdapter.getChild(i, i1));
                return true;
            }
        });
        return view;
    }

    public void setCallback(FavoritesFragment.FavouritesCallback callback) {
        mFavouritesCallback = callback;
    }

    protected abstract List<ModelDescription> getData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no callback nothing loads here, because getData reads through it, so the tab stays
        // empty until updateContent is called.
        if (mFavouritesCallback != null) {
            prepareTheData(getData());
        }
    }

    private void prepareTheData(List<ModelDescription> list) {
        // New collections on each reload, so groups from an earlier list never carry over.
        List<String> headers = new ArrayList<>();
        HashMap<String, List<ModelDescription>> children = new HashMap<>();
        getReadyData(list, headers, children);
        mAdapter.setData(headers, children);
        // Every group is expanded after each reload, so all favourites show without tapping headers.
        for (int i = 0; i < headers.size(); i++) {
            mExpandableListView.expandGroup(i);
        }
    }

    /**
     * Makes one header per distinct parent-guideline title and keeps the items under each title in
     * input order.
     */
    private void getReadyData(List<ModelDescription> list, List<String> headers, HashMap<String, List<ModelDescription>> children) {
        for (ModelDescription modelDescription : list) {
            String title = modelDescription.getParentGuideLine().getTitle();
            if (!children.containsKey(title)) {
                children.put(title, new ArrayList<ModelDescription>());
            }
            children.get(title).add(modelDescription);
        }
        // Header order comes from the HashMap key set, not from input order. For example, items A
        // under X, B under Y and C under X give the groups X with [A, C] and Y with [B], in
        // whatever order the map yields X and Y.
        headers.addAll(children.keySet());
    }
}
