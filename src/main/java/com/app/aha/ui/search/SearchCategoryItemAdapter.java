/*
 * Lists Category items in a RecyclerView, each row showing the title with its count and, below it,
 * one keyword string shared by all rows. Items live in a single list that add and addAll grow and
 * clear empties, and every change calls notifyDataSetChanged. updateSearchKeyField sets the
 * keyword text for all rows at once. Taps report the row position and its Category to the
 * registered callback.
 */
package com.app.aha.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.aha.R;
import com.app.aha.data.vo.Category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SearchCategoryItemAdapter extends RecyclerView.Adapter<SearchCategoryItemAdapter.StringViewHolder> {

  private final List<Category> items;
  private ItemClickCallback mCallback;
  /**
   * Comma-separated keywords shown on every row. Null hides the keywords view, while the initial
   * empty string keeps it visible with no text.
   */
  private String mSearchKeyList;

  @Inject
  public SearchCategoryItemAdapter() {
    this.items = new ArrayList<>();
    mSearchKeyList = "";
  }

  @Override
  public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);

    View itemView = inflater.inflate(R.layout.item_search_category, parent, false);

    return new StringViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(StringViewHolder holder, int position) {
    Category item = items.get(position);
    // A title of Food with a count of 12 becomes "Food (12)".
    String title = String.format("%s (%s)", item.getTitle(), item.getCount());
    holder.mTitle.setText(title);
    holder.mKeywords.setVisibility(mSearchKeyList == null ? View.GONE : View.VISIBLE);
    if (mSearchKeyList != null) {
      // Adds a space after each comma, so "tea,coffee" shows as "tea, coffee".
      holder.mKeywords.setText(mSearchKeyList.replaceAll(",", ", "));
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public void setItemCallback(ItemClickCallback itemCallback) {
    this.mCallback = itemCallback;
  }

  /**
   * Inserts at index r, which must lie between zero and the current size.
   */
  public void add(int r, Category item) {
    items.add(r, item);
    notifyDataSetChanged();
  }

  public void addAll(Category... items) {
    addAll(Arrays.asList(items));
  }

  public void clear() {
    items.clear();
    notifyDataSetChanged();
  }

  /**
   * Appends to the existing items instead of replacing them; a null collection is ignored.
   */
  public void addAll(Collection<? extends Category> items) {
    if (items != null) {
      this.items.addAll(items);
      notifyDataSetChanged();
    }
  }

  public void updateSearchKeyField(String searchKeyList) {

    // Removes a single trailing comma only: "tea,coffee," becomes "tea,coffee" and "a,," becomes
    // "a,". Null, empty or comma-free input is stored as given.
    mSearchKeyList = (searchKeyList != null &&
            searchKeyList.length() > 0 &&
            searchKeyList.charAt(searchKeyList.length() - 1) == ',') ?
            searchKeyList.substring(0, searchKeyList.length() - 1) :
            searchKeyList;
    notifyDataSetChanged();
  }

  public interface ItemClickCallback {

    void onItemClicked(View view, int p, Category item);
  }

  class StringViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.item_title)
    TextView mTitle;

    @BindView(R.id.keywords)
    TextView mKeywords;

    public StringViewHolder(View view) {
      super(view);

      ButterKnife.bind(this, view);

      view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      Timber.d("Item Clicked");
      if (mCallback != null) {
        // The layout position picks the Category at the same index in items.
        mCallback.onItemClicked(v, getLayoutPosition(), items.get(getLayoutPosition()));
      }
    }
  }
}
