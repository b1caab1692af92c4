/*
 * Feeds an ExpandableListView with search hits grouped under header strings. setData swaps in a
 * header list and a map from each header to its ModelDescription children, then invalidates the
 * list so every row is rebuilt. Group rows show only the header text. Child rows show the parent
 * guideline name, an optional sub title and HTML section text. The guideline name is hidden on a
 * child that repeats the name of the child bound just before it, tracked in the shared data field,
 * which each child bind updates.
 */
package com.app.aha.ui.searchResults;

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

public class SearchResultAdapter extends BaseExpandableListAdapter {
    /**
     * Header order defines group positions, and each header is also the key into mListDataChild.
     */
    private List<String> mListDataHeader = new ArrayList<>();

    private HashMap<String, List<ModelDescription>> mListDataChild = new HashMap<>();
    private Context mContext;

    public SearchResultAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list and map as given instead of copying them, and
     * notifyDataSetInvalidated makes the list rebuild its rows from the new data.
     */
    public void setData(List<String> headers, HashMap<String, List<ModelDescription>> children){
        mListDataHeader = headers;
        mListDataChild = children;
        notifyDataSetInvalidated();

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group's header first, then that header's child list; getChildrenCount
        // reports 0 for a header with no list, so the widget does not ask for children of such a
        // group.
        return this.mListDataChild.get(this.mListDataHeader.get(groupPosition))
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is just its position inside the group; hasStableIds returns false, so these
        // ids are not treated as lasting across data changes.
        return childPosition;
    }

    /**
     * Guideline name of the last child bound through titleShowOnce; one value shared across all
     * groups and rows.
     */
    String data;
    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final ModelDescription child = (ModelDescription) getChild(groupPosition, childPosition);

        // Reuses a recycled row when the list hands one in and inflates only when there is none.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.search_child_item, null);
        }

        TextView tvTitle = convertView.findViewById(R.id.title);
        TextView tvSubTitle = convertView.findViewById(R.id.sub_title);
        TextView tvDetail = convertView.findViewById(R.id.detail);
        // Title visibility is decided first; the following setText fills the title even when it
        // ends up hidden.
        titleShowOnce(childPosition, child, tvTitle);

        tvTitle.setText(child.getParentGuideLine().realmGet$guidelineName());

        // Only model types 3 and 6 carry a sub title
        if (child.getModelType() == 3
                || child.getModelType() == 6) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(child.getSubTitle());
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }
        // Section text is parsed as HTML, so markup in it shows as styled text instead of raw
        // tags.
        tvDetail.setText(Html.fromHtml(child.getSectionText()));

        return convertView;
    }

    /**
     * Shows the guideline name only where a run of the same name starts. Position 0 always shows
     * it and resets data. A later child hides it if data contains its name, otherwise it shows it
     * and records the new name. Example: children named A, A, B come out visible, hidden, visible.
     * Because contains is a substring test, a name found inside the previous one, such as "Heart"
     * after "Heart Failure", is also hidden.
     */
    private void titleShowOnce(int childPosition, ModelDescription child, TextView tvTitle) {

        if (childPosition == 0) {
            data = child.getParentGuideLine().realmGet$guidelineName();
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            if (data.contains(child.getParentGuideLine().realmGet$guidelineName())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                data = child.getParentGuideLine().realmGet$guidelineName();
                tvTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String groupKey = this.mListDataHeader.get(groupPosition);
        List<ModelDescription> childList = this.mListDataChild.get(groupKey);
        // A header with no entry in the map counts as zero children, so its group shows empty.
        return null != childList ? childList.size() : 0;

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
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.search_header_item, null);
        }

        // The header layout uses the same title id as the child layout for its label.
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
        return true;
    }
}
