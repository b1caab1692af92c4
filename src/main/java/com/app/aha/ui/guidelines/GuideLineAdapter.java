/*
 * Recycler adapter that shows one row per guideline with its name. Each holder binds its title
 * view and listens for clicks on the whole row. On a click it passes the row's position and the
 * guideline at that position to the callback from setItemCallback. Rows read mGuideLines when they
 * are bound and when they are clicked, so the adapter always shows the list most recently set.
 */
package com.app.aha.ui.guidelines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.aha.R;
import com.app.aha.data.vo.GuideLine;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Lists guidelines by name. The list given to setGuideLines is kept by reference, so the caller's
 * filtered list is what the rows show.
 */
public class GuideLineAdapter extends RecyclerView.Adapter<GuideLineAdapter.GuideLineViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setGuideLines is called.
     */
    private List<GuideLine> mGuideLines = new ArrayList<>();

    private ItemClickCallback mCallback;

    @Inject
    public GuideLineAdapter() {
    }

    public void setItemCallback(ItemClickCallback callback) {
        mCallback = callback;
    }

    /**
     * The list must not be null, since getItemCount() calls size() on it.
     */
    public void setGuideLines(List<GuideLine> guideLines) {
        this.mGuideLines = guideLines;
        // Rebinds every row, since a new list gives no per-item change information.
        notifyDataSetChanged();
    }

    @Override
    public GuideLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = layoutInflater.inflate(R.layout.item_guideline, parent, false);
        return new GuideLineViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GuideLineViewHolder holder, int position) {
        holder.mTitle.setText(mGuideLines.get(position).realmGet$guidelineName());
    }

    @Override
    public int getItemCount() {
        return mGuideLines.size();
    }

    public interface ItemClickCallback {
        void onItemClicked(View view, int position, GuideLine guideLine);
    }

    /**
     * Not static, so the holder reads the adapter's current mCallback and mGuideLines.
     */
    class GuideLineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title)
        TextView mTitle;

        public GuideLineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Timber.d("Item Clicked");
            // Clicks are ignored while no callback is set. The guideline is looked up again at
            // click time, at the position as currently drawn.
            if (mCallback != null) mCallback.onItemClicked(view, getLayoutPosition(), mGuideLines.get(getLayoutPosition()));
        }
    }
}
