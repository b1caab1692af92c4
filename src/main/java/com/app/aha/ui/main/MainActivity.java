/*
 * Main screen that swaps tagged host fragments into main_container as drawer tabs are chosen.
 * onCreate injects and attaches the presenter, builds the FragmentHost, prepares the profile
 * dialog, starts the presenter's profile timer, sends the FCM token and shows tab_1. Each tab
 * handler records its tag in mCurrentTag, sets the shared Consts.SUMMARY_MODE flag and pushes
 * display settings through the presenter. Back presses use mCurrentTag to pop inside that tab's
 * host and finish the activity when nothing is popped. The presenter calls back through the
 * MainActivityMvpView methods to show progress, errors and the profile dialog.
 */
package com.app.aha.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.aha.Consts;
import com.app.aha.R;
import com.app.aha.ui.base.BaseActivity;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.dialogs.profile.ProfileDialog;
import com.app.aha.ui.guidelines.clinical.ClinicalGuideLinesHostFragment;
import com.app.aha.utils.AppUtils;
import com.app.aha.utils.FragmentHost;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements MainActivityMvpView {

    public interface OnBackListener {
        void onBackPressed();
    }

    /**
     * Static, so it outlives any one activity instance and stays set until replaced; onBackPressed
     * calls it first on every back press.
     */
    private static OnBackListener onBackListener;

    public static void setOnBackListener(OnBackListener listener) {
        onBackListener = listener;
    }

    @BindView(R.id.nav_drawer)
    FrameLayout navDrawer;

    @Inject
    MainActivityPresenter mPresenter;

    /**
     * Decides which host fragment onBackPressed pops. It starts as "tab_1", and every tab handler
     * except onTab11Clicked overwrites it.
     */
    private String mCurrentTag;
    private FragmentHost mFragmentHost;
    private String mLastFragTag = "";
    private ClinicalGuideLinesHostFragment mGuideLinesHost;
    private ProfileDialog mProfileDialog;

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }
    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mCurrentTag = "tab_1";


        // Injection has to come before attachView, because mPresenter is null until inject runs;
        // setContentView has to come before ButterKnife.bind so that navDrawer can be found.
        getActivityComponent().inject(this);
        setContentView(R.layout.main_activity);
        ButterKnife.bind(this);
        mPresenter.attachView(this);

        // Fragments are swapped into main_container by tag; setUpFragmentsHost must register them
        // before the first changeFragmentByTag call in loadFirstFragment.
        mFragmentHost = new FragmentHost(this, getSupportFragmentManager(), R.id.main_container);
        setUpFragmentsHost();


        String[] professions = getResources().getStringArray(R.array.professions);
        String[] specialities = getResources().getStringArray(R.array.specialities);

        // The first entry of each resource array is the dialog's default choice, so both arrays
        // must be non-empty. A submit passes the choices and the membership flag to the presenter.
        mProfileDialog = new ProfileDialog(MainActivity.this, professions[0], specialities[0], professions, specialities, new ProfileDialog.ProfileDialogCallback() {
            @Override
            public void onSubmitClicked(String prof, String special, boolean isAhaMember) {
                Timber.d("Prof:%s Spec: %s", prof, special);
                mPresenter.sendProfileInformation(prof, special, isAhaMember);

            }

            @Override
            public void onCloseClicked() {

            }
        });

        // Each timer tick checks whether it is time to ask for the profile, and it can call
        // askForProfile.
        mPresenter.startTimerToFireToAskProfile();

        mPresenter.sendFcmToken();


        loadFirstFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Phones only size the drawer. On a fresh tablet start, tab_1 is requested a second time
        // after loadFirstFragment and launchItem(0) is called; a restored tablet state skips both.
        if (!isTablet()) {
            setDrawerWidth();

        } else {

            if (savedInstanceState == null) {
                replaceMainContentWith("tab_1");
                launchItem(0);
            }

        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            DisableCeMaterial();
        }

        hideMenuForNKF();


    }

    private void setUpFragmentsHost() {

        AppUtils.setUpFragments(mFragmentHost);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the guidelines through the presenter to the DataManager each time the activity
        // leaves the foreground.
        mPresenter.saveData();

    }

    private void replaceMainContentWith(String tag) {

        mFragmentHost.changeFragmentByTag(tag);

    }

    @Override
    public void onBackPressed() {


        // The listener runs even when the drawer is open, before the drawer check.
        if (onBackListener != null) {
            onBackListener.onBackPressed();
        }


        // While the drawer is open, back only closes it, and nothing is popped or finished.
        if (isDrawerOpen()) {

            closeDrawer();
        } else {

            // For example, with mCurrentTag "tab_3" the "tab_3" host's popFragment decides: true
            // keeps the activity, false ends it. "tab_11" and unknown tags have no branch, so the
            // flag stays false.
            boolean isFragmState = false;

            // A missing tag, a non-BaseHostFragment or a null lookup throws and leaves
            // isFragmState false.
            try {
                if (mCurrentTag.equals("tab_1")) {
                    isFragmState = ((BaseHostFragment) getSupportFragmentManager().findFragmentByTag("tab_1")).popFragment();
                } else if (mCurrentTag.equals("tab_0")) {
                    isFragmState = ((BaseHostFragment) getSupportFragmentManager().findFragmentByTag("tab_0")).popFragment();
                } else if (mCurrentTag.equals("tab_2")) {
                    isFragmState = ((BaseHostFragment) getSupportFragmentManager().findFragmentByTag("tab_2")).popFragment();
                } else if (mCurrentTag.equals("tab_3")) {
                    isFragmState = ((BaseHostFragment) getSupportFragmentManager().findFragmentByTag("tab_3")).popFragment();
                } else if (mCurrentTag.equals("tab_4")) {
                    isFragmState = ((BaseHostFragment) getSupportFragmentManager().findFragmentByTag("tab_4")).popFragment();
                } else if (mCurrentTag.equals("tab_5")) {
                    isFragmState = ((BaseHostFragment) getSupportFragmentManager().findFragmentByTag("tab_5")).popFragment();
                } else if (mCurrentTag.equals("tab_6")) {
                    isFragmState = ((BaseHostFragment) getSupportFragmentManager().findFragmentByTag("tab_6")).popFragment();
                } else if (mCurrentTag.equals("tab_7")) {
                    isFragmState = ((BaseHostFragment) getSupportFragmentManager().findFragmentByTag("tab_7")).popFragment();
                } else if (mCurrentTag.equals("tab_8")) {
                    isFragmState = ((BaseHostFragment) getSupportFragmentManager().findFragmentByTag("tab_8")).popFragment();
                } else if (mCurrentTag.equals("tab_9")) {
                    isFragmState = ((BaseHostFragment) getSupportFragmentManager().findFragmentByTag("tab_9")).popFragment();
                } else if (mCurrentTag.equals("tab_10")) {
                    isFragmState = ((BaseHostFragment) getSupportFragmentManager().findFragmentByTag("tab_10")).popFragment();
                } else if (mCurrentTag.equals("tab_12")) {
                    isFragmState = ((BaseHostFragment) getSupportFragmentManager().findFragmentByTag("tab_12")).popFragment();
                }
            } catch (Exception e) {
            }


            // Finishing is the fallback whenever the current tab's host has nothing left to pop.
            if (!isFragmState) {

                this.finish();
            }
        }
    }


    /**
     * Does the same work as onTab1Clicked but skips the base-class tab handling, so it can run
     * from onCreate.
     */
    void loadFirstFragment() {

        replaceMainContentWith("tab_1");
        mCurrentTag = "tab_1";

        // SUMMARY_MODE is a static flag shared across the app. Of the handlers here, only
        // onTab0Clicked sets it to true.
        Consts.SUMMARY_MODE = false;

        mPresenter.showHighlightedText(false);
        mPresenter.showSearchBar(true);
        mPresenter.showRecommendationsTab(false);


    }

    @Override
    public void showError(String error) {

        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showProgress(String message) {

        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    @Override
    public void stopProgress() {

        mProgressDialog.hide();
    }


    /**
     * Ask the user for profile information
     */
    @Override
    public void askForProfile() {

        // A dialog that is already on screen is left as it is, so repeated timer ticks don't show
        // it again.
        if (mProgressDialog != null && !mProfileDialog.isShowing()) {

            mProfileDialog.show();
        }
    }

    @Override
    public void successProfilePost(String msg) {

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onTab1Clicked(View view) {
        super.onTab1Clicked(view);

        mCurrentTag = "tab_1";

        Consts.SUMMARY_MODE = false;

        replaceMainContentWith("tab_1");


        mPresenter.showHighlightedText(false);
        mPresenter.showSearchBar(true);
        mPresenter.showRecommendationsTab(false);


    }

    @Override
    protected void onTab0Clicked(View view) {
        super.onTab1Clicked(view);

        mCurrentTag = "tab_0";

        // Sets the same presenter flags as tab_1, but turns summary mode on.
        Consts.SUMMARY_MODE = true;

        replaceMainContentWith("tab_0");

        mPresenter.showHighlightedText(false);
        mPresenter.showSearchBar(true);
        mPresenter.showRecommendationsTab(false);

    }


    @Override
    protected void onTab2Clicked(View view) {
        super.onTab2Clicked(view);
        replaceMainContentWith("tab_2");
        mPresenter.showHighlightedText(true);

        mCurrentTag = "tab_2";

        Consts.SUMMARY_MODE = false;

        mPresenter.showRecommendationsTab(false);


    }

    @Override
    protected void onTab3Clicked(View view) {
        super.onTab3Clicked(view);
        replaceMainContentWith("tab_3");
        mCurrentTag = "tab_3";

        Consts.SUMMARY_MODE = false;

        mPresenter.showHighlightedText(true);

        mPresenter.showRecommendationsTab(false);
    }

    /**
     * Tabs 4, 5, 8, 9, 10 and 12 leave the highlight and search bar settings as the previous tab
     * left them, and only hide the recommendations tab.
     */
    @Override
    protected void onTab4Clicked(View view) {
        super.onTab4Clicked(view);
        replaceMainContentWith("tab_4");
        mCurrentTag = "tab_4";

        Consts.SUMMARY_MODE = false;

        mPresenter.showRecommendationsTab(false);


    }

    @Override
    protected void onTab5Clicked(View view) {
        super.onTab5Clicked(view);
        replaceMainContentWith("tab_5");
        mCurrentTag = "tab_5";

        Consts.SUMMARY_MODE = false;

        mPresenter.showRecommendationsTab(false);

    }

    /**
     * Tab 6 is the only handler that hides the search bar; tabs 2, 3 and 7 change highlighting
     * without touching it.
     */
    @Override
    protected void onTab6Clicked(View view) {
        super.onTab6Clicked(view);
        replaceMainContentWith("tab_6");
        mCurrentTag = "tab_6";

        Consts.SUMMARY_MODE = false;

        mPresenter.showHighlightedText(false);
        mPresenter.showSearchBar(false);
        mPresenter.showRecommendationsTab(false);
    }

    @Override
    protected void onTab7Clicked(View view) {
        super.onTab7Clicked(view);
        replaceMainContentWith("tab_7");
        mCurrentTag = "tab_7";
        Consts.SUMMARY_MODE = false;
        mPresenter.showHighlightedText(false);

        mPresenter.showRecommendationsTab(false);
    }

    @Override
    protected void onTab8Clicked(View view) {
        super.onTab8Clicked(view);
        replaceMainContentWith("tab_8");
        mCurrentTag = "tab_8";

        Consts.SUMMARY_MODE = false;

        mPresenter.showRecommendationsTab(false);
    }

    @Override
    protected void onTab9Clicked(View view) {
        super.onTab9Clicked(view);
        replaceMainContentWith("tab_9");
        mCurrentTag = "tab_9";

        Consts.SUMMARY_MODE = false;

        mPresenter.showRecommendationsTab(false);
    }

    @Override
    protected void onTab10Clicked(View view) {
        super.onTab10Clicked(view);
        replaceMainContentWith("tab_10");
        mCurrentTag = "tab_10";

        Consts.SUMMARY_MODE = false;

        mPresenter.showRecommendationsTab(false);
    }

    /**
     * Opens an email chooser and leaves the content and mCurrentTag unchanged, so back still pops
     * the tab shown before.
     */
    @Override
    protected void onTab11Clicked(View view) {



        // ACTION_SENDTO with a mailto URI restricts the chooser to apps that handle email
        // addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", getString(R.string.mail_address), null));
        String subject = getString(R.string.app_feedback);


        Consts.SUMMARY_MODE = false;



        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startActivity(Intent.createChooser(intent, "Send email..."));

    }

    @Override
    protected void onTab12Clicked(View view) {
        super.onTab12Clicked(view);
        replaceMainContentWith("tab_12");
        mCurrentTag = "tab_12";

        Consts.SUMMARY_MODE = false;

        mPresenter.showRecommendationsTab(false);
    }




    /**
     * Logs a SCREEN_VIEW event with the id as a string; ("News", 3) sends ITEM_ID "3" and
     * SCREEN_NAME "News".
     */
    public void logFirebaseAnalyticsScreenViewEvent(String screenName, int id) {

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(id));
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

}
