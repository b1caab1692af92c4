/*
 * Shows one guideline section as HTML in a WebView, and lets the user step to the next or previous
 * section, follow in-page links, and use notes, favorites, share and print actions. Requests go to
 * the injected presenter, which is attached with this fragment as its view; the view methods
 * updateGuideLine, tabletView and updateContent take the results and fill mSections and mSection.
 * mSectionId names the current section, and getSelection requests it. selectionBackStackIds
 * records sections left through in-page links, so onBackButtonClicked can return to them before it
 * leaves the fragment.
 */
package com.app.aha.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.aha.Consts;
import com.app.aha.R;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.calculators.asvcdcalculator.ASVCDCalculatorFragment;
import com.app.aha.ui.dialogs.EditMessageDialog;
import com.app.aha.ui.dialogs.ShareDialog;
import com.app.aha.ui.dialogs.SubMenuDialog.SubMenuDialog;
import com.app.aha.ui.main.MainActivity;
import com.app.aha.ui.sections.SectionsFragment;
import com.app.aha.ui.shoscase.Showcase;
import com.app.aha.ui.webView.MyWebView;
import com.app.aha.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

import timber.log.Timber;

public class SimpleContentFragment extends BaseFragment implements MyWebView.OnBottomReachedListener, DetailFragmentMvp<GuideLineSection>, MainActivity.OnBackListener, DrawerLayout.DrawerListener, Showcase.OnShowcaseSkipListener {


    /**
     * Used as the fragment tag in newInstance and as the previous-fragment tag given to fragments
     * launched from here.
     */
    private static final String TAG = "SimpleContentFragment.TAG";
    private static final String SECTION = "SimpleContentFragment.SECTION";
    private static final String PREV_FRAG_TAG = "SimpleContentFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "SimpleContentFragment.IS_IN_MAIN_CONTAINER";
    /**
     * parseArguments reads -1 when this key is absent, which is the case when newInstance was
     * given a null section.
     */
    private static final String GUIDE_LINE_ID = "GuildLineId";

    @BindView(R.id.content_detail_web_view)
    MyWebView mWebView;

    @BindView(R.id.content_title)
    TextView mContentTitle;

    @BindView(R.id.toolbar)
    View mToolBar;

    @Inject
    DetailFragmentPresenter mPresenter;


    /**
     * Id of the section on screen. The navigation buttons, link handling and back stack rewrite it
     * before calling getSelection, and -1 makes onViewCreated show the placeholder page.
     */
    private int mSectionId;
    private int mGuideLineId;
    /**
     * Last section passed to updateContent. The toolbar, notes, favorites and share code read it,
     * so they need updateContent to have run.
     */
    private GuideLineSection mSection;
    /**
     * Defaults to true when the argument is missing, and is passed to the back-stack checks and to
     * goBackOnFragment.
     */
    private boolean isMainContent;
    /**
     * Section ids left through in-page section or anchor links, newest last; onBackButtonClicked
     * pops them before it leaves the fragment.
     */
    private final List<Integer> selectionBackStackIds = new ArrayList<>();
    /**
     * Tag of the fragment to return to once the section back stack is empty.
     */
    private String mPrevFragTag = "";
    /**
     * Static, so one list is shared by every instance of this fragment; the latest updateGuideLine
     * or tabletView call on any instance replaces it.
     */
    private static List<GuideLineSection> mSections;

    @BindView(R.id.toolbar_btn_home)
    ImageView toolbar_btn_home;

    @BindView(R.id.next)
    ImageButton nextButton;

    @BindView(R.id.backLay)
    LinearLayout backlay;

    @BindView(R.id.previours)
    ImageButton previousButton;

    @BindView(R.id.action_group)
    LinearLayout action_group;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;


    @BindView(R.id.toolbar_btn_tree_dots)
    ImageButton more;

    @BindView(R.id.notes_icon)
    ImageView notesIcon;

    @BindView(R.id.toolbar_btn_drawer)
    ImageButton menu;

    @BindView(R.id.navView)
    LinearLayout navView;

    @BindView(R.id.centerActionButton)
    ImageButton fabIconNew;


    /**
     * Set in onCreateView and used by onDestroyView to release the ButterKnife bindings.
     */
    Unbinder unbinder;


    /**
     * Static and shared across instances. The next button calls it after the last section, and it
     * keeps whatever setBackToHome stored last.
     */
    public static BackToHomeFromSimpleContent backToHomeFromContent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is used by the showcase builders and the tablet checks, and stays null when
        // the context is not an Activity.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    public static void setBackToHome(BackToHomeFromSimpleContent backToHome) {
        backToHomeFromContent = backToHome;
    }


    private Activity mActivity = null;
    /**
     * Showcase queue currently running, if any; onBackPressed and onSkipShowcase cancel it.
     */
    FancyShowCaseQueue fancyShowCaseQueue = null;
    /** Runs the page's delayed steps; onDestroyView cancels them, since they use the view. */
    private final Handler mHandler = new Handler(Looper.getMainLooper());


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Timber.d("onCreate");
        super.onCreate(savedInstanceState);
        // Injection must come first, because mPresenter is only set by this call.
        getActivityComponent().inject(this);
        // The presenter is attached here and again in onCreateView, because onDestroyView detaches
        // it and a view can be created again without a new onCreate.
        mPresenter.attachView(this);
    }

    /**
     * @param args fragment's arguments object
     */
    private void parseArguments(@Nullable Bundle args) {
        Timber.d("parseArguments");
        // With no arguments the fields keep their previous values.
        if (args == null) return;
        // getInt gives 0 when the section key is missing.
        mSectionId = args.getInt(SECTION);
        mPrevFragTag = args.getString(PREV_FRAG_TAG, "");
        isMainContent = args.getBoolean(IS_IN_MAIN_CONTAINER, true);
        mGuideLineId = args.getInt(GUIDE_LINE_ID, -1);

        // This tablet request uses mGuideLineId, so it must run after the id has been parsed
        // above.
        if (mActivity != null)
            if (mActivity.getResources().getBoolean(R.bool.isTablet)) {
                mPresenter.getSectionsForTablet(mGuideLineId);
            }

    }


    /**
     * @param inflater inflater object
     * @return the fragment's root view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        // Arguments are parsed first, so mGuideLineId and mSectionId are ready for the presenter
        // calls below.
        parseArguments(getArguments());
        View root_view = inflater.inflate(R.layout.simple_content_fragment, container, false);
        // The web view and buttons are null until this bind, so every use of them must come after
        // it.
        unbinder = ButterKnife.bind(this, root_view);
        mPresenter.attachView(this);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // Registers this fragment for the bottom-reached and bottom-released callbacks, which show
        // and hide navView.
        mWebView.setOnBottomReachedListener(this, 50);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Requests the guideline whose sections fill mSections for next and previous navigation.
        mPresenter.getGuideLine(mGuideLineId);
        ((MainActivity) getActivity()).logFirebaseAnalyticsScreenViewEvent("Simple Content Fragment", mGuideLineId);
        onNextOrPreviousClick();
        webViewLinkListener();
        // After one second the showcase queue starts, but only while the presenter reports the
        // guide as not completed and an activity is attached.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mPresenter.isShowcaseCompleted() && mActivity != null) {
                    showShowcases();
                }
            }
        }, 1000);
        // Registering as the activity's back listener lets onBackPressed cancel a running
        // showcase.
        MainActivity.setOnBackListener(this);
        return root_view;
    }

    /**
     * Shows only the navigation showcase on tablets, and only if showShowcases has already built
     * navShowcase. The rebuilt view uses showOnce, so the showcase library shows it only once.
     */
    private void tabletShowcase() {

        fancyShowCaseQueue = new FancyShowCaseQueue();
        if (fabIconNew != null)
            fabIconNew.setVisibility(View.VISIBLE);

        if (navShowcase != null) {
            navShowcase = fancyView(navView, FocusShape.ROUNDED_RECTANGLE).roundRectRadius(100).showOnce("8").customView(R.layout.back_showcase, new Showcase(navView, this, () -> navShowcase.hide(), "Option to get to next or previous section appear at the bottom of the page", "8")).build();
            fancyShowCaseQueue.add(navShowcase).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only matters while a showcase queue exists. It cancels and drops the queue, then
        // unregisters this fragment, so later back presses no longer reach here.
        if (fancyShowCaseQueue != null) {
            fancyShowCaseQueue.cancel(true);
            fancyShowCaseQueue = null;
            MainActivity.setOnBackListener(null);
        }
    }

    @Override
    public void onSkipShowcase() {
        if (fancyShowCaseQueue != null)
            fancyShowCaseQueue.cancel(true);
        mPresenter.saveShowCase();
    }

    FancyShowCaseView backShowcase = null;
    FancyShowCaseView optionsShowcase = null;
    FancyShowCaseView menuShowcase = null;
    FancyShowCaseView fabShowcase = null;
    FancyShowCaseView navShowcase = null;

    /**
     * Shared builder for each showcase: it focuses on view with the given shape, fades in and out,
     * has no focus animation and does not close on touch, so each step is closed through its
     * Showcase callback. It returns null when building fails, for example when loading the
     * animations throws, and the callers' chained call then throws.
     */
    private FancyShowCaseView.Builder fancyView(View view, FocusShape shape) {
        try {
            Animation animFadeIn = AnimationUtils.loadAnimation(mActivity, android.R.anim.fade_in);
            Animation animFadeOut = AnimationUtils.loadAnimation(mActivity, android.R.anim.fade_out);
            return new FancyShowCaseView.Builder(mActivity)
                    .focusOn(view)
                    .focusShape(shape)
                    .disableFocusAnimation().closeOnTouch(false)
                    .enterAnimation(animFadeIn)
                    .exitAnimation(animFadeOut);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds five showcases and queues them in order: back, options, main menu, FAB, then bottom
     * navigation. The options and navigation steps are queued only if their views are visible at
     * that moment. Each Showcase callback hides its own view. Any exception, including one from a
     * null builder, is logged and no queue is shown.
     */
    private void showShowcases() {
        try {
            fancyShowCaseQueue = new FancyShowCaseQueue();
            backShowcase = fancyView(toolbar_btn_home, FocusShape.ROUNDED_RECTANGLE).customView
                    (R.layout.back_showcase, new Showcase(toolbar_btn_home, this, () -> backShowcase.hide(), "Navigate to previous screen", "1")).build();

            optionsShowcase = fancyView(more, FocusShape.ROUNDED_RECTANGLE).roundRectRadius(50).customView(R.layout.back_showcase, new Showcase(more, this, () -> optionsShowcase.hide(), "Open the secondary menu to see related sections and sub-sections", "2")).build();

            menuShowcase = fancyView(menu, FocusShape.ROUNDED_RECTANGLE).disableFocusAnimation().customView(R.layout.back_showcase, new Showcase(menu, this, () -> menuShowcase.hide(), "Main Menu", "3")).build();
            fabShowcase = fancyView(fabIconNew, FocusShape.CIRCLE).customView(R.layout.back_showcase, new Showcase(navView, this, () -> fabShowcase.hide(), "Add favorites, notes or share content", "4")).build();
            // As the last step, its next button also records the guide as completed.
            navShowcase = fancyView(navView, FocusShape.ROUNDED_RECTANGLE).roundRectRadius(100).customView(R.layout.back_showcase, new Showcase(navView, this, new Showcase.OnShowcaseNextListener() {
                @Override
                public void onNextShowcase() {
                    navShowcase.hide();
                    mPresenter.saveShowCase();
                }
            }, "Option to get to next or previous section appear at the bottom of the page", "5")).build();


            fancyShowCaseQueue.add(backShowcase);
            // The options step is left out when the more button is hidden, for example when the
            // section has no sub-sections.
            if (more.getVisibility() == View.VISIBLE)
                fancyShowCaseQueue.add(optionsShowcase);
            fancyShowCaseQueue.add(menuShowcase).add(fabShowcase);
            if (navView.getVisibility() == View.VISIBLE)
                fancyShowCaseQueue.add(navShowcase);
            fancyShowCaseQueue.show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Installs the next and previous listeners, which move mSectionId through mSections and reload
     * it with getSelection. Outside summary mode they step one index: with ids [10, 20, 30] and
     * current 20, next picks 30 and previous picks 10.
     */
    private void onNextOrPreviousClick() {
        nextButton.setOnClickListener(view -> {
            // Next works only when sections are loaded and the current one is not the last;
            // otherwise it goes back and calls backToHomeFromContent.
            if (mSections != null && mSectionId != mSections.get(mSections.size() - 1).realmGet$id()) {
                if (Consts.SUMMARY_MODE) {
                    // In summary mode only sections with includeInSummaryVersion count. The first
                    // loop finds the last such section, and if that is the current one, next
                    // leaves as it does at the end of the list.
                    int sectionID = 0;
                    boolean flag = false;
                    for (int i = 0; i < mSections.size(); i++) {
                        if (mSections.get(i).realmGet$includeInSummaryVersion()) {
                            sectionID = mSections.get(i).realmGet$id();
                        }
                    }
                    if (sectionID == mSectionId) {
                        onBackButtonClicked();
                        if (backToHomeFromContent != null)
                            backToHomeFromContent.onBackToHome();
                        return;
                    }
                    // Picks the first flagged section after the current one. Example: ids [1, 2,
                    // 3] flagged [yes, no, yes] and current 1: flag turns on at 1, id 2 is skipped
                    // as unflagged, and 3 is chosen.
                    for (int i = 0; i < mSections.size(); i++) {
                        if (flag && mSections.get(i).realmGet$includeInSummaryVersion()) {
                            mSectionId = mSections.get(i).realmGet$id();
                            break;
                        }
                        if (mSections.get(i).realmGet$id() == mSectionId) {
                            flag = true;
                        }
                    }
                } else {
                    // listId stays 0 when the current id is not in the list, so next then shows
                    // the first section.
                    int listId = 0;
                    for (int i = 0; i < mSections.size(); i++) {
                        if (mSections.get(i).realmGet$id() == mSectionId) {
                            if (mSections.get(mSections.size() - 1).realmGet$id() != mSections.get(i).realmGet$id()) {
                                listId = i + 1;
                            }
                        }
                    }
                    mSectionId = mSections.get(listId).realmGet$id();
                }
                getSelection(mSectionId);
            } else {
                onBackButtonClicked();
                if (backToHomeFromContent != null)
                    backToHomeFromContent.onBackToHome();
            }
        });
        // Previous does nothing while mSections is null. At the first section it reloads that same
        // section.
        previousButton.setOnClickListener(view -> {
            if (mSections != null) {
                if (Consts.SUMMARY_MODE) {
                    boolean flag = false;
                    // Walks backwards and takes the nearest flagged section before the current
                    // one; when there is none, mSectionId is unchanged.
                    for (int i = mSections.size() - 1; i >= 0; i--) {
                        if (flag && mSections.get(i).realmGet$includeInSummaryVersion()) {
                            mSectionId = mSections.get(i).realmGet$id();
                            break;
                        }
                        if (mSections.get(i).realmGet$id() == mSectionId) {
                            flag = true;
                        }
                    }
                }else{
                    // Index of the current section minus one, or 0 when the current section is the
                    // first or is not found.
                    int listId = 0;
                    for (int i = 0; i < mSections.size(); i++) {
                        if (mSections.get(i).realmGet$id() == mSectionId) {
                            if (mSections.get(0).realmGet$id() != mSections.get(i).realmGet$id()) {
                                listId = i - 1;
                            }
                        }
                    }
                    mSectionId = mSections.get(listId).realmGet$id();
                }
                getSelection(mSectionId);
            }
        });
    }

    /**
     * Handles every link tap inside the page. shouldOverrideUrlLoading always returns true, so the
     * WebView never follows a link on its own.
     */
    private void webViewLinkListener() {
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Any URL containing "@" is sent as the e-mail recipient, without a "mailto:"
                    // prefix. "about:blank#blocked" is ignored.
                    if (url.contains("about:blank#blocked") || url.contains("@")) {
                        if (url.contains("@")) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{url.replaceFirst("^mailto:", "")});
                            startActivity(Intent.createChooser(intent, ""));
                        }

                    } else {
                        // A link with a type query parameter is an in-app link: section,
                        // guideline, calculator or anchor, and any other type value loads the URL
                        // in this WebView. Links without type open in another app through
                        // ACTION_VIEW. Example: type=section with section-id=12 pushes the current
                        // id and shows section 12.
                        Uri uri = Uri.parse(url);
                        String sectionId = uri.getQueryParameter("section-id");
                        String type = uri.getQueryParameter("type");
                        String guidelineId = uri.getQueryParameter("guideline-id");
                        String anchor_id = uri.getQueryParameter("anchor-id");
                        if (type != null) {
                            int path_no;
                            switch (type) {
                                case "section":
                                    path_no = 0;
                                    break;
                                case "guideline":
                                    path_no = 1;
                                    break;
                                case "calculator":
                                    path_no = 2;
                                    break;
                                case "anchor":
                                    path_no = 3;
                                    break;
                                default:
                                    path_no = -1;
                                    break;
                            }
                            switch (path_no) {
                                case 0:
                                    if (sectionId != null) {
                                        selectionBackStackIds.add(mSectionId);
                                        // A non-numeric id throws here, and the catch below only
                                        // logs it.
                                        mSectionId = Integer.parseInt(sectionId);
                                        getSelection(Integer.parseInt(sectionId));
                                    } else {
                                        invalidLink();
                                    }
                                    break;
                                case 1:
                                    if (guidelineId != null) {
                                        onGuideLine(Integer.parseInt(guidelineId));
                                    } else {
                                        invalidLink();
                                    }
                                    break;
                                case 2:
                                    onCalculator();
                                    break;
                                case 3:
                                    if (sectionId != null && anchor_id != null) {
                                        onAnchor(anchor_id, Integer.parseInt(sectionId));
                                    } else {
                                        invalidLink();
                                    }
                                    break;
                                default:
                                    mWebView.loadUrl(url);
                                    break;
                            }
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as a bad number or no activity for the intent, is only
                    // logged, and the link still counts as handled.
                    Log.d("Exception message", "shouldOverrideUrlLoading: " + e.getMessage());
                }
                return true;
            }
        });
    }

    private void invalidLink() {
        Toast.makeText(getActivity(), "Invalid link url", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the sections screen of another guideline, passing this fragment's tag as the previous
     * tag.
     */
    private void onGuideLine(int guidelineId) {
        launchNewFragment(SectionsFragment.newInstance(guidelineId, SimpleContentFragment.TAG, true), true);
    }

    private void onCalculator() {
        launchNewFragment(ASVCDCalculatorFragment.newInstance(SimpleContentFragment.TAG, false), true);
    }


    /**
     * Scrolls to an element id with JavaScript. For another section it first pushes the current id
     * and shows the new section, then waits 700 ms on mHandler so that the script runs on the new
     * page; onDestroyView cancels that wait. Escaping turns a'b into a\'b and doubles each
     * backslash.
     */
    private void onAnchor(String anchor_id, int sectionId) {
        // escape the id so it cannot break out of the script's string literal
        String safeAnchorId = anchor_id.replace("\\", "\\\\").replace("'", "\\'");
        if (sectionId == mSectionId) {
            mWebView.loadUrl("javascript:document.getElementById('" + safeAnchorId + "').scrollIntoView()");
        } else {
            selectionBackStackIds.add(mSectionId);
            mSectionId = sectionId;
            getSelection(sectionId);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:document.getElementById('" + safeAnchorId + "').scrollIntoView()");
                }
            }, 700);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Timber.d("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // newInstance always stores secId, so -1 comes only from a caller that passes it; the
        // placeholder page is shown instead of a section.
        if (mSectionId == -1) {
            defaultView();
        } else {
            getSelection(mSectionId);
        }
    }


    /**
     * Requests the section, then refreshes the notes icon from mSection, which updateContent sets.
     * When the presenter asks for notes to be opened, the dialog opens after 300 ms and the
     * request is cleared, so only one selection opens the notes.
     */
    private void getSelection(int sectionId) {
        mPresenter.getSection(sectionId);
        AppUtils.showNotesIcon(mSection.realmGet$userNote(), notesIcon);
        if (mPresenter.isNotesToBeOpened()) {
            mHandler.postDelayed(this::openNotes, 300);
            mPresenter.openNotes(false);
        }
    }

    /**
     * The bottom navigation appears at the end of the page only when there are at least two
     * sections to move between.
     */
    @Override
    public void onBottomReached(View webView) {
        if (mSections != null && mSections.size() > 1) {
            navView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Leaving the bottom hides the navigation again for lists of two or more, except at scroll
     * position 0, where it is shown.
     */
    @Override
    public void onBottomReleased() {
        if (mSections != null && mSections.size() > 1) {
            navView.setVisibility(View.GONE);
        }
        if (mWebView.getScrollY() == 0) {
            navView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Placeholder state with no section: notes, FAB, back button and actions are hidden, a bundled
     * select-section page is loaded, and the static contentTitle becomes the toolbar title.
     */
    void defaultView() {
        notesIcon.setVisibility(View.GONE);
        fabIconNew.setVisibility(View.GONE);
        toolbar_btn_home.setVisibility(View.GONE);
        action_group.setVisibility(View.GONE);
        mWebView.loadUrl("file:///android_asset/select_section.html");
        toolbar_title.setText(contentTitle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("onDestroyView");
        // Pending delayed steps are removed before the views are unbound, since each of them
        // touches the web view or the notes.
        mHandler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
        mPresenter.detachView();
    }

    /**
     * Reuses this fragment for new arguments: the fields are parsed again and the new section is
     * requested without recreating the view.
     */
    @Override
    public void updateArgument(Bundle args) {
        parseArguments(args);
        mPresenter.getSection(mSectionId);
    }

    /**
     * Holder bound by its generated ViewBinding; its only field is the toolbar back button.
     */
    static class IncludedLayout {
        @BindView(R.id.toolbar_btn_home)
        ImageButton backButton;
    }

    // toolbar title shown when no section is selected
    static public String contentTitle = "";

    /**
     * White when a detail container exists, the primary color otherwise.
     */
    @Override
    protected int getBackgroundColorOfToolBar() {
        return isDetailContainerExist() ? R.color.white : R.color.colorPrimary;
    }

    /**
     * While search highlighting is on, this falls back to the full guideline name when there is no
     * short title; otherwise the short title is returned as it is, even null.
     */
    @Override
    protected String getToolbarTitle() {
        if (mPresenter.isTextToBeHighlighted()) {
            if (mSection.realmGet$parentGuideline().realmGet$shortTitle() != null)
                return mSection.realmGet$parentGuideline().realmGet$shortTitle();
            else
                return mSection.realmGet$parentGuideline().realmGet$guidelineName();
        } else
            return mSection.realmGet$parentGuideline().realmGet$shortTitle();
    }

    @Override
    protected boolean isToolbarMoreButtonVisible() {
        // The more button shows only when the presenter finds sub-sections for the current
        // section.
        return mPresenter.isSectionHasSubChilds(mSection.getParentGuideLine(), mSection);
    }

    @Override
    protected boolean isToolbarBackButtonVisible() {
        return isBackStackExist(isMainContent);
    }

    /**
     * Returns through in-page link history first. Example: on section 5 a link to 9 pushes 5, back
     * then reselects 5 and empties the stack, and the next back leaves through goBackOnFragment
     * with mPrevFragTag.
     */
    @Override
    protected void onBackButtonClicked() {
        if (!selectionBackStackIds.isEmpty()) {
            getSelection(selectionBackStackIds.get(selectionBackStackIds.size() - 1));
            mSectionId = selectionBackStackIds.get(selectionBackStackIds.size() - 1);
            selectionBackStackIds.remove(selectionBackStackIds.size() - 1);
        } else {
            goBackOnFragment(mPrevFragTag, isMainContent);
        }
    }

    /**
     * Requests the sub-section data for the current section; onSubSectionDataReady is the view
     * method that shows it as a menu.
     */
    @Override
    protected void onMoreButtonClicked() {
        super.onMoreButtonClicked();
        mPresenter.getSubSectionData(mSection.getParentGuideLine(), mSection);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //get the share button with its init
        setFab();
        //add drawer listener to be closed when the drawer menu opens
        addDrawerListener(this);

    }


    @Override
    public void onPause() {
        // The FAB menu is closed whenever the fragment pauses, and also on any drawer state change
        // below.
        super.onPause();
        fabMenuClose();
    }

    @Override
    public void onDrawerStateChanged(int swipeState) {
        fabMenuClose(); //Makes the fab menu hidden
    }

    public void onDrawerSlide(View view, float v) {
    }

    public void onDrawerOpened(View view) {
    }

    @Override
    public void onDrawerClosed(View view) {

    }

    /**
     * Resets the button's image and background on each call, then returns the bound button.
     */
    @Override
    public ImageView getFabIcon() {
        //get the fab icon view
        fabIconNew.setImageDrawable(getResources().getDrawable(R.drawable.icon_action_plus));
        fabIconNew.setBackground(getResources().getDrawable(R.drawable.button_action_selector));
        return fabIconNew;
    }

    /**
     * Overrides the action buttons listeners
     */
    @Override
    protected void onFABEditButtonClicked() {
        // After the base handling, the notes dialog opens for the current section.
        super.onFABEditButtonClicked();
        openNotesDialog();
    }

    /**
     * Email sends the section text converted from HTML to styled text. Print prints whatever the
     * WebView shows, but only when the section has text. Share via message does nothing.
     */
    @Override
    protected void onShareButtonClicked() {
        super.onShareButtonClicked();
        ShareDialog dialog = new ShareDialog(getActivity(), true, false, true, new ShareDialog.ShareDialogOnClickedItem() {
            @Override
            public void onShareViaMessageClicked() {

            }

            @Override
            public void onShareViaEmailClicked() {
                if (mSection.realmGet$sectionText() != null) {

                    Spanned sp = Html.fromHtml(mSection.realmGet$sectionText());
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/html");
                    i.putExtra(Intent.EXTRA_EMAIL, "");
                    i.putExtra(Intent.EXTRA_TEXT, sp);
                    startActivity(Intent.createChooser(i, "Send email..."));
                } else {
                    Toast.makeText(getActivity(), "Content not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onShareViaPrinterClicked() {
                if (mWebView != null) {
                    if (mSection.realmGet$sectionText() != null) {
                        PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
                        PrintDocumentAdapter printAdapter = mWebView.createPrintDocumentAdapter();
                        String jobName = getActivity().getString(R.string.app_name) + " Document";
                        printManager.print(jobName, printAdapter, null);
                    } else {
                        Toast.makeText(getActivity(), "Content not found", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
        dialog.show();
    }

    @Override
    protected void onFavButtonClicked() {

        super.onFavButtonClicked();
        // The toast reads the flag before it is flipped, so a section already in favorites shows
        // "Removed from favorites".
        String action = mSection.realmGet$isFavourite() ? "Removed from favorites" : "Added to favorites";
        Toast.makeText(getActivity(), action, Toast.LENGTH_SHORT).show();
        mSection.realmSet$isFavourite(!mSection.realmGet$isFavourite());
    }


    /**
     * Overrides the mvp view layer methods
     */
    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        // Navigation is hidden when no sections have loaded, since next and previous need them.
        if (mSections == null || mSections.isEmpty()) {
            navView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress(String message) {
        // mProgressDialog is provided by the base fragment.
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    @Override
    public void stopProgress() {
        mProgressDialog.hide();
    }

    @Override
    public void showSuccess(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sorts a copy of the guideline's sections into mSections, then hides navigation when there
     * are none.
     */
    @Override
    public void updateGuideLine(GuideLine guideLine) {
        getSortedSection(new ArrayList<GuideLineSection>(), guideLine);
        if (mSections == null || mSections.isEmpty()) {
            navView.setVisibility(View.GONE);
        }

    }


    /**
     * Sorts by the first element of numberSplit, ascending: first parts 3, 1, 2 become 1, 2, 3.
     * The sections are copied into the given new list, so the guideline's own sectionContent keeps
     * its order. Collections.sort is stable, so sections that share a first part keep their stored
     * order.
     */
    private void getSortedSection(List<GuideLineSection> sections, GuideLine guideLine) {
        sections.addAll(guideLine.realmGet$sectionContent());
        Collections.sort(sections, (o1, o2) -> o1.numberSplit().first() -
                o2.numberSplit().first());
        mSections = sections;
    }

    /**
     * Unlike updateGuideLine, this stores the guideline's section list unsorted, then runs the
     * tablet showcase on tablets. It needs mActivity from onAttach.
     */
    @Override
    public void tabletView(GuideLine guideLine) {
        mSections = guideLine.realmGet$sectionContent();
        if (mActivity.getResources().getBoolean(R.bool.isTablet)) {
            tabletShowcase();
        }
    }

    /**
     * Updates the content of the selected section
     *
     * @param section selected section
     */
    @Override
    public void updateContent(final GuideLineSection section) {
        // With fewer than two sections there is nothing to step to; the content branch below makes
        // navigation visible again.
        if (mSections != null && mSections.size() < 2) {
            navView.setVisibility(View.INVISIBLE);
        }
        mSection = section;
        Timber.d("getData");
        // The toolbar is rebuilt after mSection is replaced, because its title and more button
        // read the new section.
        setToolBar(mToolBar);
        mContentTitle.setText(mSection.realmGet$name());

        Log.w("mSections", "Content >> " + mSection.realmGet$sectionText());
        // containsHTML becomes 1 when the section text is not the single blank paragraph and
        // either the text is non-empty or recommendations exist. Example: text null with two
        // recommendations gives 1, and text equal to the blank paragraph gives 0.
        int containsHTML = 0;
        if ((mSection.realmGet$sectionText() == null && section.realmGet$recommendationContent().isEmpty() || mSection.realmGet$sectionText() == null || !mSection.realmGet$sectionText().toLowerCase().equalsIgnoreCase("<p class=\"\"> </p>")) && (mSection.realmGet$sectionText() != null && !mSection.realmGet$sectionText().isEmpty() || !section.realmGet$recommendationContent().isEmpty())) {
            containsHTML = 1;
        }
        // When there is content, the page starts from the html_content template filled with the
        // section name; otherwise it starts empty.
        String htmlContent = containsHTML == 1 ? String.format(getResources().getString(R.string.html_content), mSection.realmGet$name(), "") : "";
        // A section without header content but flagged for the summary starts from its summary
        // text instead.
        if (htmlContent.isEmpty() && mSection.realmGet$includeInSummaryVersion())
            htmlContent = mSection.realmGet$summaryVersionContent();

        mWebView.getSettings().setLoadsImagesAutomatically(true);

        // With nothing to show, a bundled empty page is loaded and after 300 ms the more button
        // action runs, requesting the sub-section menu.
        if (htmlContent.isEmpty() && section.realmGet$recommendationContent().isEmpty()) {
            mWebView.loadUrl("file:///android_asset/empty_page.html");
            mHandler.postDelayed(this::onMoreButtonClicked, 300);
        } else {
            // A new page starts at the top with navigation visible.
            mWebView.scrollTo(0, 0);
            navView.setVisibility(View.VISIBLE);
            // The page then gets the bundled search script, Bootstrap, jQuery and Popper from
            // public CDNs, and a script that turns data-toggle='popover' elements into HTML
            // popovers and hides any open popover on a tap outside it. All of these need
            // JavaScript, which is enabled before loading.
            htmlContent = htmlContent + "<script src='file:///android_asset/SearchWeb.js' type='text/javascript'></script>";
            htmlContent = htmlContent + "<link rel='stylesheet' href='https://maxcdn.bootstrapcdn.com/bootstrap/4.5.2/css/bootstrap.min.css'><script src='https://ajax.googleapis.com/ajax/libs/jquery/3.5.1/jquery.min.js'></script><script src='https://cdnjs.cloudflare.com/ajax/libs/popper.js/1.16.0/umd/popper.min.js'></script><script src='https://maxcdn.bootstrapcdn.com/bootstrap/4.5.2/js/bootstrap.min.js'></script>";
            htmlContent = htmlContent + "<script>$(document).ready(function(){$(\"[data-toggle='popover']\").popover({html:true,boundary:'scrollParent'});$('body').on('click', function (e) { $('[data-toggle=popover]').each(function () { if (!$(this).is(e.target) && $(this).has(e.target).length === 0 && $('.popover').has(e.target).length === 0) { $(this).popover('hide'); }});});});</script>";

            try {
                String recommendationText = "";
                String indicationText = "";
                String durationDoseFrequencyText = "";
                if (!section.realmGet$recommendationContent().isEmpty()) {
                    for (GuidelineRecommendation recommendation : section.realmGet$recommendationContent()) {
                        if (recommendation.realmGet$recommendationText() != null) {
                            recommendationText = "<p>" + recommendation.realmGet$recommendationText() + "</p>";
                            htmlContent = htmlContent + recommendationText;
                        }
                        String strength = "";
                        if (recommendation.realmGet$recommendationStrength() != null)
                            strength = "(<b>COR:</b> " + recommendation.realmGet$recommendationStrength() + ((recommendation.realmGet$evidenceStrength() != null && !recommendation.realmGet$evidenceStrength().isEmpty()) ? ", " : ")");
                        if (recommendation.realmGet$evidenceStrength() != null && !recommendation.realmGet$evidenceStrength().isEmpty()) {
                            if (strength.isEmpty()) {
                                strength = strength + "(";
                            }
                            strength = strength + "<b>LOE: </b>" + recommendation.realmGet$evidenceStrength() + ")";
                        }
                        if (!strength.isEmpty())
                            htmlContent = htmlContent + "<br><i>" + strength + "</i><br>";
                        Log.d("recommendationContent", "section.recommendationContent >> " + recommendation.realmGet$explanatoryText());

                        // Explanatory, indication and dose texts are each added only when the
                        // matching label2, label3 or label4 is null.
                        if (recommendation.realmGet$explanatoryText() != null && recommendation.realmGet$label2() == null) {
                            indicationText = "<b> </b>" + recommendation.realmGet$explanatoryText();
                            htmlContent = htmlContent + indicationText;
                        }
                        if (recommendation.realmGet$indicationText() != null && recommendation.realmGet$label3() == null) {
                            indicationText = "<b> </b>" + recommendation.realmGet$indicationText();
                            htmlContent = htmlContent + indicationText;
                        }

                        if (recommendation.realmGet$durationDoseFrequencyText() != null && recommendation.realmGet$label4() == null) {
                            durationDoseFrequencyText = "<b> </b>" + recommendation.realmGet$durationDoseFrequencyText();
                            htmlContent = htmlContent + durationDoseFrequencyText;
                        }

                    }
                }
                // In summary mode the summary text takes the place of the section text. A page
                // without a header already starts with the summary, so it is not added again.
                if (Consts.SUMMARY_MODE && mSection.realmGet$includeInSummaryVersion()){
                    htmlContent += mSection.realmGet$summaryVersionContent() == null || containsHTML == 0 ? "" : mSection.realmGet$summaryVersionContent();
                }
                else {
                    htmlContent += mSection.realmGet$sectionText() == null ? "" : mSection.realmGet$sectionText();
                }

                // Three closing bold tags with line breaks end the content, so a bold tag the
                // content leaves open is closed.
                htmlContent += "</b><br>";
                htmlContent += "</b><br>";
                htmlContent += "</b><br>";
                // Matches a % not followed by two hex digits. Example: "50% dose" holds no %XX, so
                // it becomes "50%25 dose" and decodes back to "50% dose". Content that already
                // holds an escape such as %20 skips this block and stays as it is.
                String regex = "%(?![0-9A-Fa-f]{2})";
                // checking if the string contains %
                if (htmlContent.contains("%")) {

                    // only when the string holds no valid %XX escape sequence
                    if (!htmlContent.matches(".*%[0-9A-Fa-f]{2}.*")) {

                        // escaping each stand-alone % sign, so that decoding keeps it
                        htmlContent = htmlContent.replaceAll(regex, "%25");

                        // marking any remaining stand-alone % sign as invalid
                        htmlContent = htmlContent.replaceAll(regex, "<INVALID>");

                        // using the URLDecoder class decoding the string; plus signs are
                        // escaped first, so they stay as they are
                        htmlContent = URLDecoder.decode(htmlContent.replace("+", "%2B"), "UTF-8");
                    }
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // about:blank replaces the old page first; JavaScript is then enabled for the page
            // scripts and for anchor scrolling.
            mWebView.loadUrl("about:blank");
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            // When search highlighting is on, the search key is highlighted once the page reports
            // 100 percent progress. The client stays set on the WebView for later loads too.
            if (mPresenter.isTextToBeHighlighted()) {
                final String originalText = mPresenter.getSearchKey();
                mWebView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        if (newProgress == 100) {
                            if (originalText != null && mWebView != null)
                                AppUtils.getHighlightedWord(originalText, mWebView);
                        }
                    }
                });

            }
        }
    }

    /**
     * Shows a sub-menu titled with the top-level section name. Picking a section with
     * recommendations, text or summary text opens it in a new SimpleContentFragment; picking one
     * with none of these does nothing.
     */
    @Override
    public void onSubSectionDataReady(List<GuideLineSection> parentSections, HashMap<GuideLineSection, List<GuideLineSection>> subSections, int selectedParent, int selectedItem) {
        SubMenuDialog dialog = new SubMenuDialog(getActivity(), getSectionName(), parentSections, subSections, selectedParent, selectedItem, section -> {


            // if paragraph
            if (section.realmGet$recommendationContent() != null && !section.realmGet$recommendationContent().isEmpty()) {
                launchNewFragment(newInstance(section, section.realmGet$id(), TAG, false), true);
            } else if ((section.realmGet$sectionText() != null && !section.realmGet$sectionText().isEmpty()) || (section.realmGet$summaryVersionContent() != null && !section.realmGet$summaryVersionContent().isEmpty())) {
                //if content
                launchNewFragment(newInstance(section, section.realmGet$id(), TAG, false), true);
            }

        });
        dialog.show();
    }

    /**
     * Returns the name of the first section in the parent guideline whose first numberSplit
     * element equals the current section's, or a single space when none matches.
     */
    private String getSectionName() {
        for (GuideLineSection newSection : mSection.getParentGuideLine().realmGet$sectionContent())
            if (newSection.numberSplit().get(0).equals(mSection.numberSplit().get(0))) {
                return newSection.realmGet$name();

            }
        return " ";
    }

    /**
     * Saving stores the note on mSection and both buttons refresh the notes icon, so it always
     * matches the stored note.
     */
    private void openNotesDialog() {
        EditMessageDialog dialog = new EditMessageDialog(getActivity(), mSection.realmGet$userNote(), new EditMessageDialog.EditMessageCallback() {
            @Override
            public void onSaveClicked(String userNote) {
                mSection.realmSet$userNote(userNote);

                AppUtils.showNotesIcon(mSection.realmGet$userNote(), notesIcon);
            }

            @Override
            public void onCloseClicked() {
                AppUtils.showNotesIcon(mSection.realmGet$userNote(), notesIcon);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.notes_icon)
    void openNotes() {
        openNotesDialog();
    }

    /**
     * Packs the arguments that parseArguments reads and wraps the fragment in FragmentInfo under
     * TAG. With a null section the guideline id is left out, so parseArguments reads -1.
     */
    public static BaseHostFragment.FragmentInfo newInstance(GuideLineSection section, int secId, String prevFragTag, boolean isMainContainer) {
        SimpleContentFragment fragment = new SimpleContentFragment();
        Bundle args = new Bundle();
        args.putInt(SECTION, secId);
        args.putString(PREV_FRAG_TAG, prevFragTag);
        args.putBoolean(IS_IN_MAIN_CONTAINER, isMainContainer);
        if (section != null) {
            args.putInt(GUIDE_LINE_ID, section.realmGet$parentGuideline().realmGet$guidelineId());
        }
        fragment.setArguments(args);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, args, isMainContainer);
    }

    /**
     * Callback run when the next button leaves the content after the last section; it is set
     * through setBackToHome.
     */
    public interface BackToHomeFromSimpleContent {
        void onBackToHome();
    }
}
