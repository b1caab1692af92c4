/*
 * Shows one guideline section as HTML in a WebView and highlights a search term once the page has
 * loaded. The search term comes from the "message" argument in onCreate. The section is first read
 * from the arguments, then replaced in onViewCreated by the one the MainFragmentCallback returns,
 * and replaced again whenever updateFragment is called. For that reason setCallback must be called
 * before the view is created. Recommendation sections get a blank page, because another fragment
 * shows them.
 */
package com.app.aha.ui.detail.subdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.ui.detail.DetailContentFragment;
import com.app.aha.utils.AnalyticsHelper;
import com.app.aha.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import timber.log.Timber;

public class DetailFragment extends Fragment implements SubFragment {

    private static final String SECTION = "DetailFragment.SECTION";
    private static final String TAG = "DetailFragment.TAG";
    /**
     * The term passed to the highlighter after each full page load. It may be null if the
     * arguments have no "message" entry.
     */
    String SearchText;
    Unbinder unbinder;
    @BindView(R.id.content_title)
    TextView mContentTitle;
    @BindView(R.id.content_detail_web_view)
    WebView mWebView;
    private View mViewRoot;

    private GuideLineSection mSection;
    private DetailContentFragment.MainFragmentCallback mMainFragmentCallback;

    public DetailFragment() {
    }

    public static DetailFragment newInstance() {
        return new DetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate");
        // This requires the fragment to have arguments. newInstance sets none, so the caller must
        // supply a Bundle that holds "message" and, optionally, the SECTION parcelable.
        SearchText=getArguments().getString("message");
        parseArguments(getArguments());
    }

    private void parseArguments(Bundle savedInstanceState) {
        // A null bundle leaves the current section as it is.
        if (savedInstanceState == null) return;
        mSection = savedInstanceState.getParcelable(SECTION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Timber.d( "onCreateView");
        AnalyticsHelper.sendScreenView("Detail");
        // Any section read here is replaced in onViewCreated by the callback's section, so the
        // callback always has the final say.
        parseArguments(getArguments());
        mViewRoot = inflater.inflate(R.layout.simple_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this,mViewRoot);
        // A fully transparent colour, so the layout's background shows through the page.
        mWebView.setBackgroundColor(Color.TRANSPARENT);

        return mViewRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSection = mMainFragmentCallback.getSection();

        updateContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("onDestroyView");
        // The root view is detached from its parent when the fragment's view is destroyed.
        if (mViewRoot.getParent() != null) {
            ((ViewGroup) mViewRoot.getParent()).removeView(mViewRoot);
        }

        // Guarded because unbinder is set only in onCreateView, and Unbinder.unbind throws if it
        // is called twice.
        if(unbinder != null)
        {
            unbinder.unbind();
        }
    }

    @Override
    public void updateFragment(GuideLineSection section) {
        Timber.d("Content is updating from outside");
        mSection = section;
        updateContent();
    }


    @Override
    public WebView getWebView() {
        return mWebView;
    }

    /**
     * mSection must be non-null here. The name checks below call realmGet$name directly; only
     * getName and getContent guard against null.
     */
    private void updateContent() {
        // Recommendation sections are shown by RecommendationFragment, so the web view stays empty
        if ("Recommendations".equals(mSection.realmGet$name()) || "Recommendation".equals(mSection.realmGet$name()))
        {
            mWebView.loadUrl("file:///android_asset/empty_page.html");

        }
        else {
            // The html_content resource is a format string that takes the section name and then
            // its HTML body. The result is an HTML document, not a URL.
            String url = String.format(getResources().getString(R.string.html_content), getName(),getContent());
            // Appends a script tag that loads SearchWeb.js from the app's assets; the highlighting
            // call after load relies on it.
            url=url+"<script src='file:///android_asset/SearchWeb.js' type='text/javascript'></script>";
            try {
                // Only HTML containing "%20" is URL-decoded. The whole string is then decoded, so
                // every other %xx sequence is replaced as well; plus signs and percent signs that
                // start no %xx sequence are escaped first, so they stay as they are.
                if (url.contains("%20"))
                {
                    // Worked example: a+b%20c% becomes a%2Bb%20c% once the plus sign is escaped,
                    // then a%2Bb%20c%25 once the lone percent sign is escaped, and finally a+b c%
                    // after decoding.
                    url= URLDecoder.decode(url.replace("+", "%2B").replaceAll("%(?![0-9A-Fa-f]{2})", "%25"),"UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                // The UTF-8 charset is always available on Java, so this catch exists only because
                // the checked exception must be handled.
                e.printStackTrace();
            }
            mWebView.getSettings().setLoadsImagesAutomatically(true);
            // Loading about:blank first replaces the page that was shown before the new HTML
            // arrives.
            mWebView.loadUrl("about:blank");
            // JavaScript must be on for SearchWeb.js and for the highlighting done after load.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
            // Each update installs a new chrome client, which replaces the one set by the previous
            // update.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progressChange) {
                    super.onProgressChanged(view, progressChange);
                    // highlight the searched text once the page has fully loaded
                    if(progressChange==100){
                        try {
                            // Any exception from highlighting is logged here, so it never leaves
                            // the WebView callback.
                            AppUtils.getHighlightedWord(SearchText,mWebView);

                        }catch (Exception e){
                            Log.e("Exception", e.toString());
                        }
                    }
                }
            });
        }
    }


    /**
     * Returns an empty string for a null section or a null name, so the format call never inserts
     * the word null.
     */
    private String getName() {
        if (mSection == null) return "";
        if (mSection.realmGet$name() == null) return "";
        return mSection.realmGet$name();
    }

    private String getContent() {
        if (mSection == null) return "";
        if (mSection.realmGet$sectionText() == null) return "";
        return mSection.realmGet$sectionText();
    }

    /**
     * Must be called before onViewCreated, which dereferences the callback without a null check.
     */
    public void setCallback(DetailContentFragment.MainFragmentCallback mainFragmentCallback) {
        this.mMainFragmentCallback = mainFragmentCallback;
    }
}
