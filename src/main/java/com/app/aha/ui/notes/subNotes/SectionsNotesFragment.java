/*
 * Notes page whose grouped list is filled from the callback's getNotesSections; all other
 * behaviour comes from BaseNotesFragment.
 */
package com.app.aha.ui.notes.subNotes;

import com.app.aha.data.vo.ModelDescription;

import java.util.List;

public class SectionsNotesFragment extends BaseNotesFragment {

    public static SectionsNotesFragment newInstance() {
        return new SectionsNotesFragment();
    }

    @Override
    protected List<ModelDescription> getData() {
        return mNotesCallback.getNotesSections();
    }
}
