/*
 * Shows the bundled about_aha2.html asset in a WebView under a toolbar titled Acknowledgements and
 * Support, reusing the about_detail_fragment layout. newInstance stores the previous fragment's
 * tag and the main-container flag in the arguments and wraps them in a FragmentInfo for the host.
 * onCreateView parses them, binds the views with ButterKnife, sets the toolbar and loads the page.
 * The back button returns to the stored tag, and the flag feeds isBackStackExist to decide whether
 * that button is shown.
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
 * About Support fragment
 */

public class AboutSupportFragment extends BaseFragment {

    private static final String TAG = "AboutSupportFragment.TAG";
    private static final String PREV_FRAG_TAG = "AboutSupportFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "AboutSupportFragment.IS_IN_MAIN_CONTAINER";

    @BindView(R.id.about_webView)
    WebView mWebView;
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    View mToolbar;
    private boolean isMainContent;

    /**
     * Stays empty when no arguments were set, because parseArguments then leaves it untouched.
     */
    private String mPrevFragTag = "";

    public AboutSupportFragment() {

    }


    public static BaseHostFragment.FragmentInfo newInstance(final String prevFragTag,
                                                            final boolean isInMainContainer) {
        final AboutSupportFragment fragment = new AboutSupportFragment();

        Bundle bundle = new Bundle();
        bundle.putString(PREV_FRAG_TAG, prevFragTag);
        bundle.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);

        fragment.setArguments(bundle);

        // The bundle is shared between the fragment's arguments and the FragmentInfo handed to the
        // host.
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
        // A missing key defaults to true, so the fragment is treated as a main-container root.
        isMainContent = bundle.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments are read before the toolbar is set, so the back-button callbacks see the
        // parsed values.
        parseArguments(getArguments());

        // This is the same layout AboutDetailFragment uses, so the binding expects the ids toolbar
        // and about_webView to exist in it.
        View view = inflater.inflate(R.layout.about_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        setToolBar(mToolbar);

        updateContent();

        return view;
    }

    private void updateContent() {
        mWebView.loadUrl("file:///android_asset/about_aha2.html");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skipped when binding never happened, for example if onCreateView did not reach
        // ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "Acknowledgements and Support";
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
