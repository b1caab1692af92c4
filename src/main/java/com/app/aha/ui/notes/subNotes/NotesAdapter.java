/*
 * Backs the expandable notes list. Group positions index into a list of header titles, and each
 * title keys a list of ModelDescription children in a map. setData swaps both structures and tells
 * the list to rebuild. getChild, getChildrenCount and the view builders all go from position to
 * title to children. Group and child ids are just their positions, which is why hasStableIds
 * reports false.
 */
package com.app.aha.ui.notes.subNotes;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.app.aha.R;
import com.app.aha.data.vo.ModelDescription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotesAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<String> mListDataHeader = new ArrayList<>(); // header titles
    // child items keyed by header title
    private HashMap<String, List<ModelDescription>> mListDataChild = new HashMap<>();

    public NotesAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the given list and map themselves, not copies; notifyDataSetInvalidated makes the
     * list drop its current rows and ask for counts again.
     */
    public void setData(List<String> listDataHeader, HashMap<String, List<ModelDescription>> listDataChild) {
        mListDataHeader = listDataHeader; // header titles
        mListDataChild = listDataChild; // child items keyed by header title
        this.notifyDataSetInvalidated();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Two lookups, from position to header title and then from title to child list; for
        // example, group 1 with headers [X, Y] reads children.get("Y").get(childPosition).
        return this.mListDataChild.get(this.mListDataHeader.get(groupPosition))
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final ModelDescription childText = (ModelDescription) getChild(groupPosition, childPosition);
        // Reuses a recycled row when one is given and inflates item_favourites only for a new row;
        // the three TextViews are looked up on every call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_favourites, null);
        }

        TextView txtListChild = convertView.findViewById(R.id.title);
        TextView subTitle = convertView.findViewById(R.id.sub_title);
        TextView detail = convertView.findViewById(R.id.detail);

        txtListChild.setText(childText.getTitle());
        // only model types 3 and 6 show a subtitle
        if (childText.getModelType() == 3 || childText.getModelType() == 6) {
            // Visibility is set in both branches because rows are recycled; otherwise a row last
            // used by a type 3 or 6 item would keep its subtitle.
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(childText.getSubTitle());
        } else subTitle.setVisibility(View.GONE);
        // Section text is parsed as HTML so that its markup shows as styling rather than as raw
        // tags.
        detail.setText(Html.fromHtml(childText.getSectionText()));
        return convertView;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        String key = this.mListDataHeader.get(groupPosition);
        List<ModelDescription> childData = this.mListDataChild.get(key);
        // A header with no map entry counts as an empty group instead of failing.
        return (childData != null) ? childData.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mListDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.mListDataHeader.size();
    }


    @Override
    public long getGroupId(int groupPosition) {
        // The position doubles as the id; since ids shift whenever the data changes, hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        // Group rows are recycled the same way, using the item_favourites_header layout.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_favourites_header, null);
        }
        TextView lblListHeader = convertView.findViewById(R.id.title);
        lblListHeader.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, which lets the fragment's child click listener fire.
        return true;
    }
}
