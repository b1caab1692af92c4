/*
 * Adapter for a two-level expandable list of guideline sections, where headers are the groups and
 * each header maps to its list of child sections. getChildView and getGroupView recycle row views,
 * fill in the name and display number, and set colour or weight from the section's content and
 * from the selected group and child positions given at construction. The static isEmpty helper
 * treats null and "" alike and is also used by the dialog that hosts this adapter.
 */
package com.app.aha.ui.dialogs.SubMenuDialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.aha.R;
import com.app.aha.data.vo.GuideLineSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class SectionDialogAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Sets the group order; each entry is also the key into mListDataChild for that group's
     * children.
     */
    private List<GuideLineSection> mListDataHeader = new ArrayList<>(); // header titles
    /**
     * Every header in mListDataHeader needs a list here, because getChild and getChildrenCount
     * look the header up and use the result directly, so a missing key throws
     * NullPointerException. The lookup relies on the header object's equals and hashCode.
     */
    private HashMap<GuideLineSection, List<GuideLineSection>> mListDataChild = new HashMap<GuideLineSection, List<GuideLineSection>>();
    /**
     * The row at this group and child index is drawn bold; for example, group 2 and child 0 bold
     * only the first child of the third group.
     */
    private int mSelectedGroupPosition;
    private int mSelectedChildPosition;

    public SectionDialogAdapter(Context context, int selectedGroupPosition, int selectedChildPosition) {
        this.mContext = context;
        this.mSelectedGroupPosition = selectedGroupPosition;
        this.mSelectedChildPosition = selectedChildPosition;
    }

    /**
     * Stores both collections by reference, not as copies, then notifies the list so it rebuilds
     * from the new data.
     */
    public void setData(List<GuideLineSection> listHeader, HashMap<GuideLineSection, List<GuideLineSection>> listChild) {
        this.mListDataHeader = listHeader;
        this.mListDataChild = listChild;
        notifyDataSetInvalidated();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.mListDataChild.get(this.mListDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id does not follow its
        // item when the data is reordered.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final GuideLineSection childTextNumber = (GuideLineSection) getChild(groupPosition, childPosition);

        // Inflated only when no recycled view is supplied. A recycled row keeps its previous
        // colour and typeface, which is why every branch below sets both.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.section_dialog_item, null);
        }

        TextView txtListChild = convertView
                .findViewById(R.id.lblListItem);

        TextView displayNumber = convertView
                .findViewById(R.id.displayNumber);

        displayNumber.setText(childTextNumber.realmGet$displayNumber());
        txtListChild.setText(childTextNumber.realmGet$name());

        // A child with section text or summary content is white; one with neither is drawn in the
        // primary-dark colour.
        if (!isEmpty(childTextNumber.realmGet$sectionText())
                || !isEmpty(childTextNumber.realmGet$summaryVersionContent())) {
            txtListChild.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            txtListChild.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
        }

        // GONE removes the number's space when the section hides its number.
        displayNumber.setVisibility(childTextNumber.realmGet$displaySectionNumber() ? View.VISIBLE : View.GONE);

        if (groupPosition == mSelectedGroupPosition && childPosition == mSelectedChildPosition) {
            txtListChild.setTypeface(null, Typeface.BOLD);
            displayNumber.setTypeface(null, Typeface.BOLD);
        } else {
            txtListChild.setTypeface(null, Typeface.NORMAL);
            displayNumber.setTypeface(null, Typeface.NORMAL);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.mListDataChild.get(this.mListDataHeader.get(groupPosition)).size();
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GuideLineSection headerTextNumber = (GuideLineSection) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.section_dialog_header, null);
        }

        TextView sectionNumber = convertView
                .findViewById(R.id.displayNumber);

        TextView listHeader = convertView
                .findViewById(R.id.lblListHeader);

        listHeader.setTypeface(null, Typeface.BOLD);
        listHeader.setText(headerTextNumber.realmGet$name());
        // The header's number view is always blanked, so only its visibility below depends on the
        // section's flag.
        sectionNumber.setText("");
        Timber.d("getGroupView Called %s, isVisible: %s", isExpanded, headerTextNumber.realmGet$displaySectionNumber());

        // Expanded headers use primary dark and collapsed ones white, for both the number and the
        // title.
        sectionNumber.setTextColor(isExpanded ? mContext.getResources().getColor(R.color.colorPrimaryDark) : mContext.getResources().getColor(R.color.white));
        listHeader.setTextColor(isExpanded ? mContext.getResources().getColor(R.color.colorPrimaryDark) : mContext.getResources().getColor(R.color.white));

        sectionNumber.setVisibility(headerTextNumber.realmGet$displaySectionNumber() ? View.VISIBLE : View.GONE);

        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returns true for null or a zero-length string; whitespace is not trimmed, so " " counts as
     * non-empty.
     */
    public static boolean isEmpty(final String value) {
        return value == null || value.isEmpty();
    }
}
