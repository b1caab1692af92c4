/*
 * Supplies an AdapterView with rows for follow-up therapy choices, each row showing a title and
 * three values from one list item. The setter replaces the whole list and tells the widget to
 * redraw. The count, item and row methods all read that one list. Each row layout is inflated once
 * and then recycled, with its four TextViews cached in a ViewHolder kept in the view's tag.
 */
package com.app.aha.ui.calculators.asvcdcalculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.aha.R;
import com.app.aha.data.vo.ASVCDFollowUpResultListItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ASVCDFollowUpResultAdapter  extends BaseAdapter {
    /**
     * Starts empty so getCount returns 0 before any data is set.
     */
    private List<ASVCDFollowUpResultListItem> mASVCDFollowUpTherapyChoice = new ArrayList<>();
    private Context mContext;

    @Inject
    public ASVCDFollowUpResultAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setASVCDFollowUpTherapyChoice(List<ASVCDFollowUpResultListItem> list) {
        // The given list is kept by reference and not copied, so changes made to it later appear
        // only after another notify.
        mASVCDFollowUpTherapyChoice = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mASVCDFollowUpTherapyChoice.size();
    }

    @Override
    public ASVCDFollowUpResultListItem getItem(int position) {
        return mASVCDFollowUpTherapyChoice.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay attached to an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the inflater does not apply the row root's layout
            // params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.asvcd_updated_result_list,
                    null);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.title);
            holder.value_arr = convertView.findViewById(R.id.value_arr);
            holder.value_rr = convertView.findViewById(R.id.value_rr);
            holder.value_earr = convertView.findViewById(R.id.value_earr);

            // With the holder on the tag, a recycled view skips the four findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(getItem(position).getTitle());
        holder.value_arr.setText(getItem(position).getARR());
        holder.value_rr.setText(getItem(position).getRR());
        holder.value_earr.setText(getItem(position).getEARR());

        return convertView;
    }

    class ViewHolder {
        TextView title, value_arr, value_earr, value_rr;
    }
}
