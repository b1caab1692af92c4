/*
 * Shows keyword strings in a RecyclerView and narrows them with a case-insensitive substring
 * query. Two lists are kept: mListOriginal holds every loaded keyword, and mListForSearch holds
 * the subset on screen. Binding, counting and clicks all read the shown list. Loading replaces
 * both lists, while filterByQuery rebuilds only the shown one from the original, and each change
 * redraws everything through notifyDataSetChanged.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.StringViewHolder> {

  private ItemClickCallback mCallback;

  /**
   * Full set of loaded keywords; the source that every filter pass copies from.
   */
  private final List<String> mListOriginal = new ArrayList<>();
  /**
   * Keywords currently displayed; positions reported by the RecyclerView index into this list.
   */
  private ArrayList<String> mListForSearch = new ArrayList<>();

  @Inject
  public KeywordAdapter() {
  }

  @Override
  public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);

    View itemView = inflater.inflate(R.layout.item_search_keyword, parent, false);

    return new StringViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(StringViewHolder holder, int position) {
    String item = mListForSearch.get(position);
    Timber.d("onBindViewHolder %s", item);
    holder.mTitle.setText(item);
  }

  @Override
  public int getItemCount() {
    return mListForSearch.size();
  }

  public void setItemCallback(ItemClickCallback itemCallback) {
    this.mCallback = itemCallback;
  }

  /**
   * Inserts at index r in both lists, so r must be valid for each; while a filter is active the
   * shown list may be shorter than the original.
   */
  public void add(int r, String item) {
    mListOriginal.add(r, item);
    mListForSearch.add(r, item);
    notifyDataSetChanged();
  }

  /**
   * Delegates to the collection overload, so it also replaces the current contents rather than
   * appending.
   */
  public void addAll(String... items) {
    addAll(Arrays.asList(items));
  }

  public void clear() {
    mListOriginal.clear();
    mListForSearch.clear();
    notifyDataSetChanged();
  }

  /**
   * Replaces rather than appends: both lists are cleared before the new items go in, which also
   * drops any earlier filter. A null collection leaves everything unchanged.
   */
  public void addAll(Collection<? extends String> items) {
    if (items != null) {
      mListOriginal.clear();
      mListForSearch.clear();
      mListOriginal.addAll(items);
      mListForSearch.addAll(items);
      Timber.d("addAll %s", items.size());
      notifyDataSetChanged();
      Timber.d("addAll %s", items.size());
    }
  }

  /**
   * Lowercases both the query and each keyword, so "Tea" matches "green tea". An empty query
   * restores the full list, and a null query throws at toLowerCase.
   */
  public void filterByQuery(String query) {
    query = query.toLowerCase();
    mListForSearch.clear();
    if (query.isEmpty()) {
      mListForSearch.addAll(mListOriginal);
    } else {
      for (String str : mListOriginal) {
        if (str.toLowerCase()
                .contains(query)) {
          mListForSearch.add(str);
        }
      }
    }
    notifyDataSetChanged();
  }

  public interface ItemClickCallback {

    void onKeywordClicked(View view, int p, String model);
  }

  class StringViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.item_title)
    TextView mTitle;

    public StringViewHolder(View view) {
      super(view);

      ButterKnife.bind(this, view);

      view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      Timber.d("Item Clicked");
      if (mCallback != null) {
        // The layout position indexes the filtered list, so the keyword passed is the one under
        // the tap, not the one at that index in the original list.
        mCallback.onKeywordClicked(v, getLayoutPosition(), mListForSearch.get(getLayoutPosition()));
      }
    }
  }
}
