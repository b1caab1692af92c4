/*
 * Notes page whose grouped list is filled from the callback's getNotesRecommendations; all other
 * behaviour comes from BaseNotesFragment.
 */
package com.app.aha.ui.notes.subNotes;

import com.app.aha.data.vo.ModelDescription;

import java.util.List;

public class RecommendsNotesFragment extends BaseNotesFragment {

    public static RecommendsNotesFragment newInstance() {
        return new RecommendsNotesFragment();
    }

    @Override
    protected List<ModelDescription> getData() {
        return mNotesCallback.getNotesRecommendations();
    }

}
