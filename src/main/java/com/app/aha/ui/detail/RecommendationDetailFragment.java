/*
 * Shows one guideline recommendation as an HTML page in a WebView, and lets the user keep notes on
 * it, mark it as a favourite, and share it by email or to a printer. The presenter is injected in
 * onCreate. It is asked for the recommendation by id when the view is created or new arguments
 * arrive, and it hands the result back through updateContent. updateContent stores it in
 * mRecommendation, sets up the toolbar and action button, and renders the page. Most other methods
 * read mRecommendation, so they need updateContent to have run first. The notes icon, the notes
 * dialog and the favourite toggle all write to that same object.
 */
package com.app.aha.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.dialogs.EditMessageDialog;
import com.app.aha.ui.dialogs.ShareDialog;
import com.app.aha.ui.dialogs.SubMenuDialog.SubMenuDialog;
import com.app.aha.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Serves as the presenter's view for a GuidelineRecommendation and also as a drawer listener,
 * which it registers in onActivityCreated.
 */
public class RecommendationDetailFragment extends BaseFragment implements DetailFragmentMvp<GuidelineRecommendation>,
        DrawerLayout.DrawerListener {

    /**
     * Tag under which newInstance registers this fragment; it is also passed as the back tag to
     * content fragments opened from the section menu.
     */
    private static final String TAG = "RecommendationDetailFragment.TAG";
    /**
     * Keys of the argument Bundle: newInstance writes them and parseArguments reads them back.
     */
    private static final String RECOMMENDATION = "RecommendationDetailFragment.RECOMMENDATION";
    private static final String PREV_FRAG_TAG = "RecommendationDetailFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "RecommendationDetailFragment.IS_IN_MAIN_CONTAINER";

    @Inject
    DetailFragmentPresenter mPresenter;
    Unbinder unbinder;
    @BindView(R.id.content_detail_web_view)
    WebView mWebView;
    @BindView(R.id.toolbar)
    View mToolBar;
    @BindView(R.id.centerActionButton)
    ImageButton fabIconNew;
    @BindView(R.id.notes_icon)
    ImageView notesIcon;

    private int mRecommendationId;
    private String mPrevFragTag = "";
    private boolean isMainContent;
    private GuidelineRecommendation mRecommendation;
    /** Opens the notes after a delay; onDestroyView cancels it, since the dialog needs the view. */
    private final Handler mHandler = new Handler();

    /**
     * The id, the tag to return to and the container flag go into one Bundle. That Bundle becomes
     * both the fragment's arguments and the data of the returned FragmentInfo, so the host holds
     * the same values the fragment parses later.
     */
    public static BaseHostFragment.FragmentInfo newInstance(int recommendationId, String prevFragTag, boolean isInMainContainer) {
        RecommendationDetailFragment fragment = new RecommendationDetailFragment();
        Bundle data = new Bundle();
        data.putInt(RECOMMENDATION, recommendationId);
        data.putString(PREV_FRAG_TAG, prevFragTag);
        data.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        fragment.setArguments(data);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, data, isInMainContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inject
        getActivityComponent().inject(this);
        // Announce view
        mPresenter.attachView(this);
    }

    /**
     * A null bundle leaves all three fields as they were. A present bundle with missing keys gives
     * id 0, an empty back tag and the main container.
     */
    private void parseArguments(Bundle data) {
        if (data == null) {
            return;
        }
        mRecommendationId = data.getInt(RECOMMENDATION);
        mPrevFragTag = data.getString(PREV_FRAG_TAG, "");
        isMainContent = data.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are parsed here, before onViewCreated asks the presenter for data, so the
        // request uses the current id.
        parseArguments(getArguments());
        View rootView = inflater.inflate(R.layout.recommendation_item_detail, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        mPresenter.attachView(this);

        mWebView.setBackgroundColor(Color.TRANSPARENT);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The next line reads mRecommendation, so this call has to deliver its data through
        // updateContent before it returns.
        mPresenter.getRecommendation(mRecommendationId);
        AppUtils.showNotesIcon(mRecommendation.realmGet$userNotes(), notesIcon);
        // The flag is cleared right after scheduling, so one request opens the dialog once and not
        // again on every new view.
        if (mPresenter.isNotesToBeOpened()) {
            // The short delay lets the freshly created view settle before the dialog opens over
            // it.
            mHandler.postDelayed(this::openNotes, 300);
            mPresenter.openNotes(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The presenter is detached after the bound view fields have been set to null by unbind.
        mPresenter.detachView();
    }

    @Override
    public void updateArgument(Bundle data) {
        parseArguments(data);
        mPresenter.getRecommendation(mRecommendationId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Because this fragment is a drawer listener, any change of drawer state closes the action
        // menu.
        addDrawerListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("onPause");
        // Closes the action menu so it is not left open when the fragment pauses.
        fabMenuClose();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Timber.d("onHiddenChanged");
    }

    @Override
    protected int getBackgroundColorOfToolBar() {
        return isDetailContainerExist() ? R.color.white : R.color.colorPrimary;
    }

    @Override
    protected String getToolbarTitle() {
        // When search text is to be highlighted, the guideline's short title is preferred and its
        // full name is the fallback; otherwise the full name is used.
        if (mPresenter.isTextToBeHighlighted()) {
            if (mRecommendation.realmGet$parentGuideLine().realmGet$shortTitle() != null) {
                return mRecommendation.realmGet$parentGuideLine().realmGet$shortTitle();
            } else {
                return mRecommendation.realmGet$parentGuideLine().realmGet$guidelineName();
            }
        } else {
            return mRecommendation.realmGet$parentGuideLine().realmGet$guidelineName();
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
        // Returns to the fragment tag given in the arguments, within the container this fragment
        // was placed in.
        goBackOnFragment(mPrevFragTag, isMainContent);
    }

    @Override
    protected void onMoreButtonClicked() {
        super.onMoreButtonClicked();
    }

    @Override
    public ImageView getFabIcon() {
        // Each call resets the button to the plus icon and the selector background before
        // returning it.
        fabIconNew.setImageDrawable(getResources().getDrawable(R.drawable.icon_action_plus));
        fabIconNew.setBackground(getResources().getDrawable(R.drawable.button_action_selector));
        return fabIconNew;
    }

    @Override
    protected void onFABEditButtonClicked() {
        super.onFABEditButtonClicked();
        // The edit button opens the same notes dialog as the notes icon.
        openNotesDialog();
    }

    @Override
    protected void onShareButtonClicked() {
        super.onShareButtonClicked();
        ShareDialog shareDialog = new ShareDialog(getActivity(), true, false, true, new ShareDialog.ShareDialogOnClickedItem() {
            @Override
            public void onShareViaMessageClicked() {
            }

            @Override
            public void onShareViaEmailClicked() {
                // Builds the same labelled HTML blocks as updateContent, but without the section
                // heading, page template, script or COR/LOE line. Html.fromHtml then turns them
                // into styled text for the message body.
                String recommName = "";
                String explanatoryText = "";
                String indicationText = "";
                String durationText = "";

                if (mRecommendation != null) {
                    recommName = (mRecommendation.realmGet$recommendationText() != null ?
                            mRecommendation.realmGet$recommendationText() + "<br> <br>" : "");

                    explanatoryText = ((mRecommendation.realmGet$explanatoryText() != null && mRecommendation.realmGet$label2() != null && !mRecommendation.realmGet$explanatoryText().isEmpty()) ?
                            "<b>" + mRecommendation.realmGet$label2() + "</b> <br> <br>" +
                                    mRecommendation.realmGet$explanatoryText() + "<br> <br>" : "");

                    indicationText = ((mRecommendation.realmGet$indicationText() != null && mRecommendation.realmGet$label3() != null && !mRecommendation.realmGet$indicationText().isEmpty()) ?
                            "<b>" + mRecommendation.realmGet$label3() + "</b> <br> <br>" +
                                    mRecommendation.realmGet$indicationText() + "<br> <br>" : "");
                    durationText = ((mRecommendation.realmGet$durationDoseFrequencyText() != null && mRecommendation.realmGet$label4() != null && !mRecommendation.realmGet$durationDoseFrequencyText().isEmpty()) ?
                            "<b>" + mRecommendation.realmGet$label4() + "</b> <br> <br>" +
                                    mRecommendation.realmGet$durationDoseFrequencyText() + "<br> <br>" : "");
                }
                Spanned message = Html.fromHtml(
                        recommName +
                                explanatoryText +
                                indicationText +
                                durationText
                );

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/html");
                i.putExtra(Intent.EXTRA_EMAIL, "");
                i.putExtra(Intent.EXTRA_TEXT, message);
                RecommendationDetailFragment.this.startActivity(Intent.createChooser(i, "Send email..."));
            }

            @Override
            public void onShareViaPrinterClicked() {
                // Prints what the WebView has rendered. Passing null attributes leaves page
                // settings to the print framework's defaults.
                if (mWebView != null) {
                    PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
                    String jobName = getActivity().getString(R.string.app_name) + " Document";
                    PrintDocumentAdapter printAdapter = mWebView.createPrintDocumentAdapter();
                    printManager.print(jobName, printAdapter, null);
                }
            }
        });
        shareDialog.show();
    }
    @Override
    protected void onFavButtonClicked() {
        super.onFavButtonClicked();
        // The message is chosen from the value before the flip below, so an item that was a
        // favourite reports "Removed from favorites". The flag is written directly onto the
        // recommendation object.
        String message = mRecommendation.realmGet$isFavourite() ? "Removed from favorites" :
                "Added to favorites";
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        mRecommendation.realmSet$isFavourite(!mRecommendation.realmGet$isFavourite());
    }

    @Override
    public void tabletView(GuideLine item) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float v) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        fabMenuClose();
    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(String msg) {
        // mProgressDialog comes from the base class, which must have created it before the
        // presenter reports progress.
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    @Override
    public void stopProgress() {
        mProgressDialog.hide();
    }

    @Override
    public void showSuccess(String successMsg) {
        Toast.makeText(getActivity(), successMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubSectionDataReady(List<GuideLineSection> sectionList, HashMap<GuideLineSection, List<GuideLineSection>> map, int selectedGroupPosition, int selectedChildPosition) {
        // Opens the section menu under the title from getSectionName, with the presenter's group
        // and child positions preselected.
        SubMenuDialog subMenu = new SubMenuDialog(getActivity(), getSectionName(), sectionList, map, selectedGroupPosition, selectedChildPosition, new SubMenuDialog.SubMenuDialogInterface() {
            @Override
            public void onItemSelected(GuideLineSection section) {
                // A section with recommendation content, or else with section text, opens in
                // SimpleContentFragment. A section with both empty does nothing.
                if (section.realmGet$recommendationContent() != null && !section.realmGet$recommendationContent().isEmpty()) {
                    launchNewFragment(SimpleContentFragment.newInstance(section, section.realmGet$id(), TAG, false), true);
                } else if (section.realmGet$sectionText() != null && !section.realmGet$sectionText().isEmpty()) {
                    List<GuideLineSection> subSectionList = map.get(section);
                    launchNewFragment(SimpleContentFragment.newInstance(section, section.realmGet$id(), TAG, false), true);
                }
            }
        });
        subMenu.show();
    }

    @Override
    public void updateContent(GuidelineRecommendation data) {
        mRecommendation = data;
        Timber.d("getData");
        setToolBar(mToolBar);
        setFab();
        String curMainPart = "";
        // The heading passed to the page template is the parent section's name, or empty when
        // there is no name.
        String topMenu = (mRecommendation != null && mRecommendation.realmGet$parentSection().realmGet$name() != null) ?
                mRecommendation.realmGet$parentSection().realmGet$name() : "";

        String recommName = "";
        String explanatoryText = "";
        String indicationText = "";
        String durationText = "";
        // Each labelled block is kept only when its text is non-null and non-empty and its label
        // is non-null. For example, text "R", label2 "Why", explanatory text "E" and no indication
        // or duration text give "R<br> <br><b>Why</b> <br> <br>E<br> <br>".
        if (mRecommendation != null) {
            recommName = mRecommendation.realmGet$recommendationText() != null ?
                    mRecommendation.realmGet$recommendationText() + "<br> <br>" : "";
            explanatoryText = (mRecommendation.realmGet$explanatoryText() != null  &&
                    mRecommendation.realmGet$label2() != null && !mRecommendation.realmGet$explanatoryText().isEmpty()) ?
                    "<b>" + mRecommendation.realmGet$label2() + "</b> <br> <br>" +
                            mRecommendation.realmGet$explanatoryText() + "<br> <br>" : "";
            indicationText = (mRecommendation.realmGet$indicationText() != null  &&
                    mRecommendation.realmGet$label3() != null && !mRecommendation.realmGet$indicationText().isEmpty()) ?
                    "<b>" + mRecommendation.realmGet$label3() + "</b> <br> <br>" +
                            mRecommendation.realmGet$indicationText() + "<br> <br>" : "";
            durationText = (mRecommendation.realmGet$durationDoseFrequencyText() != null  &&
                    mRecommendation.realmGet$label4() != null && !mRecommendation.realmGet$durationDoseFrequencyText().isEmpty()) ?
                    "<b>" + mRecommendation.realmGet$label4() + "</b> <br> <br>" +
                            mRecommendation.realmGet$durationDoseFrequencyText() + "<br> <br>" : "";
        }

        curMainPart = recommName +
                explanatoryText +
                indicationText +
                durationText;
        // The html_content template receives the heading and the body, in that order. The script
        // tag and the optional strength line are appended after the filled template.
        String newData = String.format(getResources().getString(R.string.html_content), topMenu, curMainPart) +
                "<script src='file:///android_asset/SearchWeb.js' type='text/javascript'></script>";

        // The strength line is added only when both values exist. For example, strength "I" and
        // evidence "A" append "COR: I,&nbsp LOE: A".
        if (mRecommendation.realmGet$strength() != null && mRecommendation.realmGet$evidenceStrength() != null) {
            newData += "COR: " + mRecommendation.realmGet$strength().realmGet$recommendationStrength()
                    + ",&nbsp LOE: " + mRecommendation.realmGet$evidenceStrength();
        }
        try {
            // Decoding runs only when "%20" appears, and it decodes the whole page. Plus signs and
            // percent signs that start no %XX escape are escaped first, so they stay as they are:
            // "a%20b+c 5%" becomes "a b+c 5%". UTF-8 is always available in Java, so the catch is
            // not expected to run.
            if (newData.contains("%20")) {
                newData = URLDecoder.decode(newData.replace("+", "%2B").replaceAll("%(?![0-9A-Fa-f]{2})", "%25"), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.loadUrl("about:blank");
        // JavaScript is switched on before the HTML is loaded, so the appended script is allowed
        // to run in the new page.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadDataWithBaseURL(null, newData, "text/html", "UTF-8", null);
        // The search text is highlighted only when loading reports 100, because the words must be
        // in the page before they can be marked.
        if (mPresenter.isTextToBeHighlighted()) {
            String searchText = mPresenter.getSearchKey();
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 100) {
                        AppUtils.getHighlightedWord(searchText, mWebView);
                    }
                }
            });
        }
    }

    @Override
    public void updateGuideLine(GuideLine data) {

    }

    /**
     * Returns the name of the first section of the parent guideline whose first numberSplit part
     * equals that of the recommendation's parent section. If none matches, it returns a single
     * space.
     */
    private String getSectionName() {
        for (GuideLineSection section : mRecommendation.getParentGuideLine().realmGet$sectionContent()) {
            if (section.numberSplit().get(0).equals(mRecommendation.getParentSection().numberSplit().get(0))) {
                return section.realmGet$name();
            }
        }
        return " ";
    }

    private void openNotesDialog() {
        // The dialog opens with the current notes. Save writes the new text to the recommendation,
        // and both buttons refresh the notes icon so it matches the stored notes.
        EditMessageDialog mEditMessageDialog = new EditMessageDialog(getActivity(), mRecommendation.realmGet$userNotes(), new EditMessageDialog.EditMessageCallback() {
            @Override
            public void onSaveClicked(String noteText) {
                mRecommendation.realmSet$userNotes(noteText);
                AppUtils.showNotesIcon(mRecommendation.realmGet$userNotes(), notesIcon);
            }

            @Override
            public void onCloseClicked() {
                AppUtils.showNotesIcon(mRecommendation.realmGet$userNotes(), notesIcon);
            }
        });
        mEditMessageDialog.show();
    }
    /**
     * Clicks on the notes icon and the delayed opening scheduled in onViewCreated both arrive
     * here.
     */
    @OnClick({R.id.notes_icon})
    void openNotes() {
        openNotesDialog();
    }
}
