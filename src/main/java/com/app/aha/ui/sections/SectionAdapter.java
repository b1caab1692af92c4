/*
 * Feeds an ExpandableListView with guideline sections, where each group is a header section and
 * its children are the sections mapped to that header. setData swaps in a header list and a
 * header-to-children map. Every group and child lookup goes through both, so each header in the
 * list needs a key in the map. Group rows show only the bold name with an empty index. Child rows
 * show the name, plus a display number when the section asks for one. Rows are inflated once and
 * then reused by the list.
 */
package com.app.aha.ui.sections;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.app.aha.R;
import com.app.aha.data.vo.GuideLineSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SectionAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<GuideLineSection> mListDataHeader = new ArrayList<>();
    /**
     * The map is keyed by the header objects themselves, so lookups rely on GuideLineSection's
     * equals and hashCode matching the instances held in mListDataHeader.
     */
    private HashMap<GuideLineSection, List<GuideLineSection>> mListDataChild = new HashMap<>();


    public SectionAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<GuideLineSection> mListDataHeader, HashMap<GuideLineSection, List<GuideLineSection>> mListDataChild) {
        this.mListDataHeader = mListDataHeader;
        this.mListDataChild = mListDataChild;
        // Both collections are kept by reference, not copied, so later changes by the caller show
        // up on the next redraw; invalidating makes the list rebuild everything from scratch.
        notifyDataSetInvalidated();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.mListDataChild.get(this.mListDataHeader.get(groupPosition))
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final GuideLineSection section = (GuideLineSection) getChild(groupPosition, childPosition);

        // A recycled row keeps its old text, so both text fields are set on every call below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.section_item, null);
        }
        TextView tvName = convertView.findViewById(R.id.lblListItem);
        TextView tvIndex = convertView.findViewById(R.id.displayNumber);
        // The empty string clears any number left over from a recycled row when this section hides
        // its number.
        tvIndex.setText(section.realmGet$displaySectionNumber() ? section.realmGet$displayNumber() : "");
        tvName.setText(section.realmGet$name());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        GuideLineSection section = this.mListDataHeader.get(groupPosition);
        return this.mListDataChild.get(section).size();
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
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GuideLineSection section = (GuideLineSection) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this
                    .mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.section_header, null);
        }
        // The index is always blanked because headers never show a number, even when the row is
        // reused.
        TextView tvIndex = convertView.findViewById(R.id.displayNumber);
        TextView tvName = convertView.findViewById(R.id.lblListHeader);
        tvName.setTypeface(null, Typeface.BOLD);
        tvName.setText(section.realmGet$name());
        tvIndex.setText("");
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
