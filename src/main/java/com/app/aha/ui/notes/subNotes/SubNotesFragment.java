/*
 * Lets the notes screen push a fresh list of items into any notes page.
 */
package com.app.aha.ui.notes.subNotes;

import com.app.aha.data.vo.ModelDescription;

import java.util.List;

public interface SubNotesFragment {
     void updateContent(List<ModelDescription> list);
}
