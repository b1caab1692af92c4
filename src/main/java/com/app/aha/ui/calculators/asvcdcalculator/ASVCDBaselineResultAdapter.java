/*
 * Feeds a ListView-style widget with ASVCD baseline results. Each row shows a title, a value and a
 * collapsible advice section. The list arrives through setASVCDBaselineTherapyChoice, and getView
 * fills rows using a ViewHolder cached in the row's tag. Tapping the advice title flips the item's
 * open flag on the data object itself, then updateView redraws the arrow icon and shows or hides
 * the description.
 */
package com.app.aha.ui.calculators.asvcdcalculator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.aha.R;
import com.app.aha.data.vo.ASVCDBaselineResultListItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ASVCDBaselineResultAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty, so getCount returns 0 before any data is set. The setter stores the caller's
     * list reference itself, and passing null would make getCount throw.
     */
    private List<ASVCDBaselineResultListItem> mASVCDBaselineTherapyChoice = new ArrayList<>();

    @Inject
    public ASVCDBaselineResultAdapter(Context context) {
        this.mContext = context;

    }

    public void setASVCDBaselineTherapyChoice  (List<ASVCDBaselineResultListItem> mASVCDBaselineTherapyChoice) {
        this.mASVCDBaselineTherapyChoice = mASVCDBaselineTherapyChoice ;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mASVCDBaselineTherapyChoice.size();
    }

    @Override
    public ASVCDBaselineResultListItem getItem(int position) {
        return mASVCDBaselineTherapyChoice.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder;


        // A new row inflates the layout and caches its child views in a holder. A recycled row
        // reuses the holder from its tag and skips the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.asvcd_baseline_result_list, null);

            viewHolder = new ViewHolder();

            viewHolder.title = convertView.findViewById(R.id.title);
            viewHolder.value = convertView.findViewById(R.id.value);
            viewHolder.advice_title = convertView.findViewById(R.id.advice_title);
            viewHolder.advice_des = convertView.findViewById(R.id.advice_des);
            viewHolder.advice_des_layout = convertView.findViewById(R.id.advice_des_layout);


            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }





        final ViewHolder holder = viewHolder;
        // The listener is replaced on every call because a recycled row may now show a different
        // position. The open flag lives on the item, not the row, so it survives recycling.
        viewHolder.advice_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 getItem(position).setOpen(!getItem(position).isOpen());
                 updateView(holder,position);

            }
        });

        viewHolder.title.setText(getItem(position).getTitle());
        viewHolder.value.setText(getItem(position).getValue());
        viewHolder.advice_des.setText(getItem(position).getDes());

        // Always applied, even to recycled rows, so a row reused from an expanded item does not
        // keep that item's arrow and visibility.
        updateView(viewHolder, position);

        return convertView;
    }



    /**
     * For an item with isOpen true, the arrow points up and the description is VISIBLE. When
     * false, the arrow points down and the description is GONE, which removes it from layout so
     * the row shrinks.
     */
    private void updateView(ViewHolder holder, int position){
        if(getItem(position).isOpen()) {
            Drawable img = mContext.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp);
            holder.advice_title.setCompoundDrawablesWithIntrinsicBounds( null, null, img, null);
            holder.advice_des_layout.setVisibility(View.VISIBLE);
        } else {
            Drawable img = mContext.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp);
            holder.advice_title.setCompoundDrawablesWithIntrinsicBounds( null, null, img, null);
            holder.advice_des_layout.setVisibility(View.GONE);
        }

    }

    class ViewHolder {
        TextView title,value, advice_title, advice_des;
        RelativeLayout advice_des_layout;
    }



}
