/*
 * Feeds guideline recommendations into a RecyclerView, one row per list entry. Each row holds a
 * full layout and a compact layout. A flag fixed at construction decides which of the two is
 * shown, and the chevron is shown only with the full one. A tap on a row passes the row's position
 * and its recommendation to the ItemClickCallback, if one is set. Strength and evidence values
 * fill both layouts, and a single space stands in for any value that is missing.
 */
package com.app.aha.ui.detail.subdetail;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.aha.R;
import com.app.aha.data.vo.GuidelineRecommendation;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RecommendationAdapter extends RecyclerView.Adapter<RecommendationAdapter.RecommendationViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setRecommendations is called.
     */
    private List<GuidelineRecommendation> mRecommendations = new ArrayList<>();
    /**
     * Read by every holder's render, so all rows use the same layout.
     */
    boolean isRecommendationsTabShown;

    private ItemClickCallback mCallback;


    public RecommendationAdapter(boolean isRecommendationsTabShown) {
        this.isRecommendationsTabShown = isRecommendationsTabShown;
    }

    public void setItemCallback(ItemClickCallback callback) {
        mCallback = callback;
    }

    /**
     * The given list is stored as is and must not be null, because getItemCount calls size on it.
     * notifyDataSetChanged redraws every row.
     */
    public void setRecommendations(List<GuidelineRecommendation> recommendations) {
        this.mRecommendations = recommendations;
        notifyDataSetChanged();
    }

    @Override
    public RecommendationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_recommendation, parent, false);
        return new RecommendationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecommendationViewHolder holder, int position) {
        GuidelineRecommendation recommendation = mRecommendations.get(position);
        try {
            holder.render(recommendation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mRecommendations.size();
    }

    public interface ItemClickCallback {
        void onItemClicked(View view, int position, GuidelineRecommendation recommendation);
    }

    /**
     * A non-static inner class, so each holder reads the adapter's callback, list and tab flag.
     */
    class RecommendationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.sub_title)
        TextView msubtitle;
        @BindView(R.id.detail)
        TextView mDetail;

        @BindView(R.id.title2)
        TextView mTitle2;
        @BindView(R.id.sub_title2)
        TextView msubtitle2;
        @BindView(R.id.detail2)
        TextView mDetail2;

        @BindView(R.id.chevron)
        ImageView chevron;

        @BindView(R.id.layout1)
        LinearLayout layout1;

        @BindView(R.id.layout2)
        LinearLayout layout2;

        public RecommendationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable, with this holder as its listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Timber.d("Item Clicked");
            // Clicks are dropped when no callback is set. The layout position is used both for the
            // callback and to look up the item in the current list.
            if (mCallback != null) mCallback.onItemClicked(view, getLayoutPosition(), mRecommendations.get(getLayoutPosition()));
        }

        public void render(GuidelineRecommendation recommendation) {
            // layout2 is the compact layout used in the recommendations tab
            if (isRecommendationsTabShown) {
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                chevron.setVisibility(View.GONE);

            } else {
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                chevron.setVisibility(View.VISIBLE);

            }

            // Example: a strength whose recommendationStrength is X gives "Class X" in the full
            // title and "COR: X" in the compact one.
            if(recommendation.realmGet$strength()!=null && recommendation.realmGet$strength().realmGet$recommendationStrength()!=null){
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(String.format("Class %s",recommendation.realmGet$strength().realmGet$recommendationStrength()));

                mTitle2.setVisibility(View.VISIBLE);
                mTitle2.setText(String.format("COR: %s",recommendation.realmGet$strength().realmGet$recommendationStrength()));

            }else{
                // With no strength, both titles stay visible with a single space as the value, for
                // example "Class  ", so the row keeps its shape.
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(String.format("Class %s"," "));

                mTitle2.setVisibility(View.VISIBLE);
                mTitle2.setText(String.format("COR: %s"," "));
            }
            // Evidence works the same way: value E gives "Level of Evidence E" and "LOE: E", and a
            // single space is used when it is null.
            if(recommendation.realmGet$evidenceStrength()!=null){
                msubtitle.setVisibility(View.VISIBLE);
                msubtitle.setText(String.format("Level of Evidence %s", recommendation.realmGet$evidenceStrength()));

                msubtitle2.setVisibility(View.VISIBLE);
                msubtitle2.setText(String.format("LOE: %s", recommendation.realmGet$evidenceStrength()));
            }else{
                msubtitle.setVisibility(View.VISIBLE);
                msubtitle.setText(String.format("Level of Evidence %s"," "));

                msubtitle2.setVisibility(View.VISIBLE);
                msubtitle2.setText(String.format("LOE: %s", " "));

            }

            Timber.d(recommendation.realmGet$recommendationText());
            // The same short HTML content is rendered into both detail views, so switching layouts
            // needs no re-binding.
            mDetail.setText(Html.fromHtml(recommendation.realmGet$convertedShortContentText()));
            mDetail2.setText(Html.fromHtml(recommendation.realmGet$convertedShortContentText()));
        }
    }
}
