/*
 * Lists the callbacks the search presenter uses on its view, chiefly delivering matched categories
 * with the joined search text.
 */
package com.app.aha.ui.search;

import com.app.aha.data.vo.Category;
import com.app.aha.ui.base.MvpView;

import java.util.List;

public interface SearchFragmentMvpView extends MvpView {
    void showProgress();

    void stopProgress();

    void showError(String error);

    void updateCategoryAdapter(List<Category> categories, String keywordText);
}
