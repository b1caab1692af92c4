/*
 * Notes page whose grouped list is filled from the callback's getNotesGuideLines once the callback
 * is set.
 */
package com.app.aha.ui.notes.subNotes;

import com.app.aha.data.vo.ModelDescription;

import java.util.List;

public class GuidelineNotesFragment extends BaseNotesFragment {

    public static GuidelineNotesFragment newInstance() {
        return new GuidelineNotesFragment();
    }

    @Override
    protected List<ModelDescription> getData() {
        return mNotesCallback.getNotesGuideLines();
    }
}
