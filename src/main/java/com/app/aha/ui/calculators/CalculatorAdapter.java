/*
 * Displays a list of Calculator items in a RecyclerView and reports taps to a single callback.
 * setCalculators replaces the list and redraws every row. Each view holder binds its two text
 * views once and renders the title and detail of the item at its position. On a click, the holder
 * looks the item up again by layout position and passes the view, position and item to the
 * callback.
 */
package com.app.aha.ui.calculators;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.aha.R;
import com.app.aha.data.vo.Calculator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CalculatorAdapter extends RecyclerView.Adapter<CalculatorAdapter.CalculatorViewHolder> {

    private List<Calculator> mCalculators;
    private ItemClickCallback mCallback;
    private int selectedPos = 0;

    @Inject
    public CalculatorAdapter() {
        mCalculators = new ArrayList<>();
    }

    public void setItemCallback(ItemClickCallback callback) {
        this.mCallback = callback;
    }

    /**
     * The list is stored by reference rather than copied, so later edits by the caller show only
     * after another notify. A null list would make getItemCount throw.
     */
    public void setCalculators(List<Calculator> mCalculators) {
        this.mCalculators = mCalculators;
        notifyDataSetChanged();
    }



    @Override
    public CalculatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calculator, parent, false);
        return new CalculatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalculatorViewHolder holder, int position) {
        Calculator calculator = mCalculators.get(position);
        holder.render(calculator);
    }



    @Override
    public int getItemCount() {
        return mCalculators.size();
    }

    class CalculatorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title)
        TextView mCalculatorTitle;
        @BindView(R.id.detail)
        TextView mCalculatorDetail;


        public CalculatorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Timber.d("Item Clicked");

            if (mCallback != null) {
                // With no callback set, clicks are only logged. getLayoutPosition serves both as
                // the reported position and as the index for fetching the item, so the item sent
                // matches the row as currently laid out.
                mCallback.onItemClicked(view, getLayoutPosition(), mCalculators.get(getLayoutPosition()));
            }
        }

        public void render(Calculator calculator) {
            // title and detail must be non-null, since trim is called on each; surrounding
            // whitespace is removed before display.
            mCalculatorTitle.setText(calculator.title.trim());
            mCalculatorDetail.setText(calculator.detail.trim());
        }



    }




    public interface ItemClickCallback {
        void onItemClicked(View view, int position, Calculator calculator);
    }
}
