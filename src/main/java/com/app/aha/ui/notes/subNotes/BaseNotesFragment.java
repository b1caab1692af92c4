/*
 * Shows a list of ModelDescription items in an ExpandableListView, grouped under the title of each
 * item's parent guideline, with every group expanded. Subclasses only supply getData, which reads
 * from the NotesCallback. The callback has to be set through setCallback before the view is
 * created, or the first load in onViewCreated is skipped. Later lists arrive through
 * updateContent. Both paths rebuild the groups and hand them to the NotesAdapter created in
 * onCreateView. Tapping a child passes that item to the callback's onItemSelected.
 */
package com.app.aha.ui.notes.subNotes;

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
import com.app.aha.ui.notes.NotesFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseNotesFragment extends Fragment implements SubNotesFragment {
    /**
     * Filled when onCreateView calls ButterKnife.bind; it is the view with id fav_list inside
     * favorites_fragment.
     */
    @BindView(R.id.fav_list)
    ExpandableListView mExpandableListView;
    protected NotesFragment.NotesCallback mNotesCallback;
    protected NotesAdapter mAdapter;


    @Override
    public void updateContent(List<ModelDescription> list) {
        // mAdapter and mExpandableListView are only set in onCreateView, so this needs the view to
        // exist first.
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
                // i and i1 are the group and child positions, so the selected item comes straight
                // from the adapter's grouped data; returning true marks the click as handled even
                // when no callback is set.
                if (mNotesCallback != null)
                    mNotesCallback.onItemSelected((ModelDescription) mAdapter.getChild(i, i1));
                return true;
            }
        });
        return view;
    }

    public void setCallback(NotesFragment.NotesCallback callback) {
        mNotesCallback = callback;
    }

    protected abstract List<ModelDescription> getData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a callback, getData has nothing to read from, so the first fill waits for
        // updateContent.
        if (mNotesCallback != null) {
            prepareTheData(getData());
        }
    }

    private void prepareTheData(List<ModelDescription> list) {
        List<String> headers = new ArrayList<>();
        HashMap<String, List<ModelDescription>> children = new HashMap<>();
        getReadyData(list, headers, children);
        mAdapter.setData(headers, children);
        // Every group is expanded after setData so all notes show at once; for example, three
        // distinct guideline titles give expandGroup(0), (1) and (2).
        for (int i = 0; i < headers.size(); i++) {
            mExpandableListView.expandGroup(i);
        }
    }

    /**
     * Groups items by getParentGuideLine().getTitle(): items A and B under X and C under Y give
     * children {X:[A,B], Y:[C]}, and headers gets X and Y. Items keep their input order within a
     * group, but header order follows the HashMap's key order, not the input order. An empty list
     * yields no groups.
     */
    private void getReadyData(List<ModelDescription> list, List<String> headers, HashMap<String, List<ModelDescription>> children) {
        for (ModelDescription modelDescription : list) {
            if (!children.containsKey(modelDescription.getParentGuideLine().getTitle())) {
                children.put(modelDescription.getParentGuideLine().getTitle(), new ArrayList<ModelDescription>());
            }
            children.get(modelDescription.getParentGuideLine().getTitle()).add(modelDescription);
        }
        headers.addAll(children.keySet());
    }
}
