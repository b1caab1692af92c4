/*
 * Hosts the news screen in a container view. When the view is created it reports a "News" screen
 * view and inflates the container layout. The first time its activity is created, it launches a
 * WebViewFragment through the base host's launchFragment. hasDetailContainerExist tells callers
 * whether that layout includes a detail_container view.
 */
package com.app.aha.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.aha.R;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.web.WebViewFragment;
import com.app.aha.utils.AnalyticsHelper;

import timber.log.Timber;

public class NewsHostFragment extends BaseHostFragment {

	/**
	 * Set on the first onActivityCreated and never cleared, so initView runs once for the life of
	 * this instance, even if the view is rebuilt.
	 */
	private boolean mIsViewInitialized;

	private static final String TAG = "NewsHostFragment.";

	public static NewsHostFragment newInstance(String prevFragTag, boolean inMainContainer) {
		NewsHostFragment fragment = new NewsHostFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);

		return fragment;
	}

	public NewsHostFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Timber.d("NewsHostFragment 4 oncreateview");
		AnalyticsHelper.sendScreenView("News");
		return inflater.inflate(R.layout.web_container_fragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Timber.e("NewsHostFragment container on activity created");
		if (!mIsViewInitialized) {
			mIsViewInitialized = true;
			initView();
		}
	}

	private void initView() {
		Timber.e("NewsHostFragment init view");
		launchFragment(WebViewFragment.newInstance("News", 1, "", true), true);
	}

	@Override
	public boolean hasDetailContainerExist() {
		// Both checks matter. getView() is null before onCreateView and after the view is
		// destroyed, and the method then returns false instead of throwing.
		boolean hasDetailContainer = (getView() != null && getView().findViewById(R.id.detail_container) != null);
		Timber.d("NewsHostFragment requested: %s", hasDetailContainer);
		return hasDetailContainer;
	}
}
