/*
 * Builds the About screen: a version label, an entry that opens AboutDetailFragment, and a support
 * entry that is hidden. newInstance packs the previous tag and the main-container flag into the
 * arguments. onCreateView logs an analytics screen view, reads the arguments, binds the views,
 * sets the toolbar and fills in the version from the package manager. Clicks from the bound
 * layouts reach onClicked, which launches the matching child fragment through the base class with
 * this fragment's TAG as its back target, so the child's back button returns here.
 */
package com.app.aha.ui.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.utils.AnalyticsHelper;

/**
 * About fragment
 */

public class AboutFragment extends BaseFragment {
    private static final String TAG = "AboutFragment.TAG";
    private static final String PREV_FRAG_TAG = "AboutFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "AboutFragment.IS_IN_MAIN_CONTAINER";

    /**
     * Stays false until parseArguments runs; whether the back button is visible is derived from
     * it.
     */
    private boolean isMainContent;
    @BindView(R.id.version_number)
    TextView mVersionNumber;

    @BindView(R.id.about_support)
    RelativeLayout aboutSupport;

    Unbinder unbinder;


    @BindView(R.id.toolbar)
    View mToolbar;

    private String mPrevFragTag = "";

    public AboutFragment() {

    }

    public static BaseHostFragment.FragmentInfo newInstance(final String prevFragTag,
                                                            final boolean isInMainContainer) {
        final AboutFragment fragment = new AboutFragment();

        Bundle bundle = new Bundle();
        bundle.putString(PREV_FRAG_TAG, prevFragTag);
        bundle.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);

        fragment.setArguments(bundle);

        return new BaseHostFragment.FragmentInfo(fragment, TAG, bundle, isInMainContainer);
    }

    @Override
    public void updateArgument(Bundle bundle) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Without arguments both fields keep their starting values: an empty tag and false.
     */
    private void parseArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        mPrevFragTag = bundle.getString(PREV_FRAG_TAG, "");
        // A missing key defaults to true, treating this fragment as the main-container root.
        isMainContent = bundle.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sent every time the view is created, not once per fragment instance.
        AnalyticsHelper.sendScreenView("About");
        parseArguments(getArguments());

        View view = inflater.inflate(R.layout.about_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        setToolBar(mToolbar);
        //  Hide Support Link
        aboutSupport.setVisibility(View.GONE);

        // Runs after binding, because it writes into mVersionNumber.
        updateVersionNumber();
        aboutSupport.setVisibility(View.GONE);

        return view;
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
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
    protected String getToolbarTitle() {
        return "About";
    }

    @Override
    protected int getBackgroundColorOfToolBar() {
        return R.color.white;
    }

    @OnClick({R.id.about_detail, R.id.about_support})
    void onClicked(RelativeLayout layout) {
        // Dispatch goes by the clicked view's id; both bound layouts are routed here by the
        // binding class.
        switch (layout.getId()) {
            case R.id.about_detail:

                // TAG as the previous tag lets the detail page's back button come back here; false
                // marks the child as outside the main container.
                launchNewFragment(AboutDetailFragment.newInstance(TAG, false), true);
                break;

            case R.id.about_support:

                launchNewFragment(AboutSupportFragment.newInstance(TAG, false), true);
                break;
                default:break;

        }

    }

    private void updateVersionNumber() {
        try {
            // versionName is read from the installed package's info; a versionName of 2.1, for
            // example, is shown as v.2.1.
            String version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            mVersionNumber.setText(String.format("v.%s", version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, the label is cleared instead of keeping the layout's
            // text.
            mVersionNumber.setText("");
        }
    }

}
