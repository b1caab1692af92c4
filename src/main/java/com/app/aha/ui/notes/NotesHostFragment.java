/*
 * Hosts the notes tab. It inflates the main container layout and, the first time its activity is
 * created, launches NotesFragment through the base host's launchFragment with an empty previous
 * tag and the main-container flag set. A flag limits that launch to once per instance.
 */
package com.app.aha.ui.notes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.aha.R;
import com.app.aha.ui.base.BaseHostFragment;

import timber.log.Timber;

public class NotesHostFragment extends BaseHostFragment {

	private boolean mIsViewInitialized;
	private static final String TAG = "NotesHostFragment.TAG";

	public static NotesHostFragment newInstance() {
		NotesHostFragment fragment = new NotesHostFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);

		return fragment;
	}

	public NotesHostFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Timber.d("NotesHostFragment oncreateview");
		return inflater.inflate(R.layout.main_container_fragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Timber.e("NotesHostFragment container on activity created");
		// The flag persists across view recreation on the same instance, so coming back to this
		// host does not push another NotesFragment.
		if (!mIsViewInitialized) {
			mIsViewInitialized = true;
			initView();
		}
	}

	private void initView() {
		Timber.e("NotesHostFragment init view");
		launchFragment(NotesFragment.newInstance("", true), true);
	}

	@Override
	public boolean hasDetailContainerExist() {
		// Returns false before the view exists or after it is destroyed. Otherwise it returns true
		// only when the inflated layout contains a detail_container view.
		return (getView() != null && getView().findViewById(R.id.detail_container) != null);
	}
}
