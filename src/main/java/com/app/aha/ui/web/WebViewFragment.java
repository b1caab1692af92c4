/*
 * Fragment that shows one web page in a WebView, with a toolbar, a progress bar and back, forward
 * and refresh buttons. newInstance packs the page title, page number, previous fragment tag and
 * container flag into the arguments. onCreateView reads them, binds the views, attaches the
 * presenter and asks it for the URL, which comes back through loadPage. Injection in onCreate must
 * happen before onCreateView uses the presenter, and onDestroyView unbinds the views and detaches
 * the presenter.
 */
package com.app.aha.ui.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;

import javax.inject.Inject;

public class WebViewFragment extends BaseFragment implements WebFragmentMvpView {

    /**
     * Tag handed to the host inside FragmentInfo.
     */
    private static final String TAG = "WebViewFragment" + ".TAG";

    private static final String IS_IN_MAIN_CONTAINER = "WebViewFragment.IS_IN_MAIN_CONTAINER";

    private static final String PAGE_NAME = "WebViewFragment" + ".PAGE_NAME";
    private static final String URL_ID = "WebViewFragment" + ".URL_ID";
    private static final String PREV_FRAG_TAG = "WebViewFragment" + ".PREV_FRAG_TAG";

    @Inject
    WebFragmentPresenter mPresenter;

    Unbinder unbinder;

    @BindView(R.id.toolbar)
    View mToolbar;

    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private int mUrlId;
    private String mPageName;
    /**
     * Starts empty so goBackOnFragment gets a non-null tag even when no arguments were set.
     */
    private String mPrevFragTag = "";
    private boolean isMainContent;


    /**
     * The same Bundle is set on the fragment and passed into FragmentInfo, so both refer to one
     * object.
     */
    public static BaseHostFragment.FragmentInfo newInstance(String pageName, int urlId, String prevFragmentTag, boolean isInMainContainer) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(PREV_FRAG_TAG, prevFragmentTag);
        args.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        args.putString(PAGE_NAME, pageName);
        args.putInt(URL_ID, urlId);
        fragment.setArguments(args);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, args, isInMainContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    public void updateArgument(Bundle args) {

    }

    /**
     * Defaults apply per missing key: page 0, title "WebView", an empty previous tag, and main
     * container true. With null arguments the fields keep their initial values, so mUrlId is 0 and
     * isMainContent is false.
     */
    private void parseArguments(Bundle args) {
        if (args == null) {
            return;
        }
        mUrlId = args.getInt(URL_ID, 0);
        mPageName = args.getString(PAGE_NAME, "WebView");
        mPrevFragTag = args.getString(PREV_FRAG_TAG, "");
        isMainContent = args.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // Parsed on every view creation, so mUrlId is set before getPage runs at the end of this
        // method.
        parseArguments(getArguments());
        View rootView = inflater.inflate(R.layout.news_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Attached before getPage so the presenter has a view to call loadPage on.
        mPresenter.attachView(this);
        setToolBar(mToolbar);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // WebChromeClient reports progress from 0 to 100, so the bar's maximum matches that range.
        mProgressBar.setMax(100);
        // Clients are installed before the first loadUrl so the first page's progress and errors
        // are reported too.
        updateWebView();
        mPresenter.getPage(mUrlId, getContext());
        return rootView;
    }

    @OnClick({R.id.webview_goback, R.id.webview_goforward, R.id.webview_refresh})
    public void onClick(View view) {
        // Back and forward check the WebView history first because it may be empty. Refresh asks
        // the presenter again instead of reloading, so it returns to the page's start URL.
        switch (view.getId()) {

            case R.id.webview_goback:
                if (mWebView.canGoBack())
                    mWebView.goBack();
                break;
            case R.id.webview_goforward:
                if (mWebView.canGoForward())
                    mWebView.goForward();
                break;
            case R.id.webview_refresh:
                mPresenter.getPage(mUrlId, getContext());
                break;
        }

    }

    private void updateWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The callback can arrive after onDestroyView has unbound the views, when
                // mProgressBar is null.
                if (mProgressBar != null)
                    mProgressBar.setProgress(progress);
                super.onProgressChanged(view, progress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Back is consumed only when the WebView has history; otherwise returning false lets the
        // key propagate as usual. One press sends a key-down and a key-up; only the key-up goes
        // back a page.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        mWebView.goBack();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
        mPresenter.detachView();
    }

    @Override
    public void showError(String value) {
        Toast.makeText(getActivity(), value, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        mProgressDialog.show();
    }

    @Override
    public void stopProgress() {
        mProgressDialog.hide();
    }

    @Override
    public void loadPage(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    protected String getToolbarTitle() {
        return mPageName;
    }

    @Override
    protected boolean isToolbarBackButtonVisible() {
        // Back button visibility comes from isBackStackExist for the container this fragment was
        // placed in.
        return isBackStackExist(isMainContent);
    }

    @Override
    protected void onBackButtonClicked() {
        // Returns to the fragment named by the previous tag from the arguments, or passes an empty
        // string when none was given.
        goBackOnFragment(mPrevFragTag, true);
    }

    @Override
    protected boolean isToolbarMoreButtonVisible() {
        return false;
    }

    @Override
    protected int getBackgroundColorOfToolBar() {
        // Returns a color resource id, not a resolved color value.
        return R.color.white;
    }

}
