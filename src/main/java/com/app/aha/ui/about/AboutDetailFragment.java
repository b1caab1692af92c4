/*
 * Shows the bundled about_app.html asset in a WebView under a toolbar. newInstance packs the
 * previous fragment's tag and the main-container flag into the arguments and returns them as a
 * FragmentInfo for the host. onCreateView reads them back, binds the views through ButterKnife,
 * sets up the toolbar and loads the page. The stored tag is where the back button returns, and the
 * flag decides through isBackStackExist whether that button is shown.
 */
package com.app.aha.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;

/**
 * About details fragment
 */

public class AboutDetailFragment extends BaseFragment {

    private static final String TAG = "AboutDetailFragment.TAG";
    private static final String PREV_FRAG_TAG = "AboutDetailFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "AboutDetailFragment.IS_IN_MAIN_CONTAINER";


    @BindView(R.id.about_webView)
    WebView mWebView;

    @BindView(R.id.toolbar)
    View mToolbar;
    Unbinder unbinder;

    /**
     * Stays empty when the fragment has no arguments, because parseArguments returns before
     * touching it.
     */
    private String mPrevFragTag = "";
    private boolean isMainContent;

    public AboutDetailFragment() {

    }


    /**
     * The same bundle becomes the fragment's arguments and is also passed into FragmentInfo, so
     * the host sees exactly the values the fragment will parse.
     */
    public static BaseHostFragment.FragmentInfo newInstance(final String prevFragTag,
                                                            final boolean isInMainContainer) {
        final AboutDetailFragment fragment = new AboutDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString(PREV_FRAG_TAG, prevFragTag);
        bundle.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);

        fragment.setArguments(bundle);

        return new BaseHostFragment.FragmentInfo(fragment, TAG, bundle, isInMainContainer);
    }

    @Override
    public void updateArgument(Bundle bundle) {

    }

    private void parseArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        mPrevFragTag = bundle.getString(PREV_FRAG_TAG, "");
        // A missing key defaults to true, so the fragment is then treated as sitting in the main
        // container.
        isMainContent = bundle.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Parsed before the views are bound and the toolbar is set, so isMainContent and
        // mPrevFragTag already hold their values when the toolbar callbacks read them.
        parseArguments(getArguments());

        View view = inflater.inflate(R.layout.about_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        setToolBar(mToolbar);

        updateContent();

        return view;
    }

    private void updateContent() {
        // Loaded from the APK's assets folder, so no network access is involved.
        mWebView.loadUrl("file:///android_asset/about_app.html");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where onCreateView never reached the bind step.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.About_Text);
    }

    @Override
    protected boolean isToolbarBackButtonVisible() {
        return isBackStackExist(isMainContent);
    }

    @Override
    protected boolean isToolbarMoreButtonVisible() {
        return false;
    }

    @Override
    protected void onBackButtonClicked() {
        goBackOnFragment(mPrevFragTag, true);
    }

    @Override
    protected int getBackgroundColorOfToolBar() {
        return R.color.white;
    }

}
