/*
 * Shows a follow-up risk result that arrives as a JSON string in the fragment's arguments.
 * newInstance serializes the result object into a Bundle along with the previous fragment's tag
 * and a container flag, and onCreateView parses those arguments back before it inflates the
 * layout. Three headline values go into text views, and one row per therapy combination is built
 * into a list that taps on the title row expand and collapse. The toolbar back button and the
 * review-input link both return to the fragment named by the stored tag, and view fields bound in
 * onCreateView are released in onDestroyView through the shared Unbinder.
 */
package com.app.aha.ui.calculators.asvcdcalculator;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.data.vo.ASVCDFollowUpResult;
import com.app.aha.data.vo.ASVCDFollowUpResultListItem;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.utils.JsonConverter;
import com.app.aha.utils.widget.NestedListView;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ASVCDUpdatedResultFragment extends BaseFragment {

    /**
     * TAG is the tag handed to FragmentInfo; the other three strings are Bundle keys that
     * newInstance writes and parseArguments reads, so a key changed on one side must be changed on
     * the other.
     */
    private static final String TAG = "ASVCDUpdatedResultFragment.TAG";
    private static final String RESULT = "ASVCDUpdatedResultFragment.RESULT";
    private static final String PREV_FRAG_TAG = "ASVCDUpdatedResultFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "ASVCDUpdatedResultFragment.IS_IN_MAIN_CONTAINER";

    @BindView(R.id.result_risk)
    TextView mResult_risk;
    @BindView(R.id.result2_risk)
    TextView mResult2_risk;
    @BindView(R.id.result3_risk)
    TextView mResult3_risk;
    @BindView(R.id.review_input)
    TextView mReview_input;
    @BindView(R.id.therapy_relative_risk_title)
    TextView mTherapy_relative_risk_title;
    @BindView(R.id.list)
    NestedListView mList;
    @BindView(R.id.note)
    TextView mNote;
    @BindView(R.id.toolbar)
    View mToolbar;
    /**
     * Holds the ButterKnife binding created in onCreateView; it stays null until the first bind,
     * which is why onDestroyView checks it before unbinding.
     */
    Unbinder unbinder;

    /**
     * Starts as an empty result and is replaced only when parseArguments converts the JSON without
     * an IOException; if conversion throws, this default stays in place.
     */
    private ASVCDFollowUpResult mASVCDFollowUpResult = new ASVCDFollowUpResult();
    private ASVCDFollowUpResultAdapter mAdapter;
    /**
     * Tag of the fragment to go back to; stays empty when no arguments arrive, and getString also
     * falls back to "" when the key is absent.
     */
    private String mPrevFragTag = "";
    /**
     * Stays false when the argument bundle is null, but parseArguments reads it as true when a
     * bundle exists without this key, so the two missing-data cases differ.
     */
    private boolean isMainContent;

    /**
     * Serializes the result to JSON so the Bundle carries only a string, a string and a boolean.
     * If serialization throws, only the stack trace is printed and the RESULT key is simply absent
     * from the bundle.
     */
    public static BaseHostFragment.FragmentInfo newInstance(ASVCDFollowUpResult ASVCDFollowUpResult, String prevFragTag,
                                                            boolean isInMainContainer) {
        final ASVCDUpdatedResultFragment fragment = new ASVCDUpdatedResultFragment();
        final Bundle bundle = new Bundle();
        try {
            bundle.putString(RESULT, JsonConverter.convertObjToJsonString(ASVCDFollowUpResult));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        bundle.putString(PREV_FRAG_TAG, prevFragTag);
        bundle.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        fragment.setArguments(bundle);
        // The same Bundle object is both the fragment's arguments and the bundle handed to
        // FragmentInfo, together with TAG and the container flag.
        return new BaseHostFragment.FragmentInfo(fragment, TAG, bundle, isInMainContainer);
    }

    /**
     * Copies the three argument values into fields; a null bundle returns at once and leaves every
     * field at its initial value.
     */
    private void parseArguments(Bundle argBundle) {
        if (argBundle == null) {
            return;
        }
        try {
            // The result is rebuilt from the JSON string on every call, so each new view gets a
            // fresh object rather than the one passed to newInstance.
            mASVCDFollowUpResult = JsonConverter.convertJsonToObj(argBundle.getString(RESULT), ASVCDFollowUpResult.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPrevFragTag = argBundle.getString(PREV_FRAG_TAG, "");
        isMainContent = argBundle.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }

    /**
     * Does nothing: the fields are filled only from getArguments() when the view is created, so a
     * bundle passed here does not change the shown screen.
     */
    @Override
    public void updateArgument(Bundle bundle) {
    }

    @Override
    protected int getBackgroundColorOfToolBar() {
        // White when a detail container exists, the primary colour otherwise.
        return isDetailContainerExist() ? R.color.white : R.color.colorPrimary;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments must be parsed before the views are filled, because every text and row below
        // reads mASVCDFollowUpResult.
        parseArguments(getArguments());
        View rootView = inflater.inflate(R.layout.asvcd_updated_result, container, false);
        // Binding must come before setToolBar and the setText calls, since mToolbar and the text
        // views are null until ButterKnife assigns them.
        unbinder = ButterKnife.bind(this, rootView);
        setToolBar(mToolbar);

        // The baseline and nothing-done follow-up values are shown exactly as the strings held in
        // the result, with no formatting.
        mResult_risk.setText(mASVCDFollowUpResult.getBaselineRisk());
        mResult2_risk.setText(mASVCDFollowUpResult.getFollowupRiskNothingDone());
        // Stays 0 when the composite value is not a number, because the NumberFormatException is
        // caught and only printed.
        double mASCVDValue = 0;
        try {
            mASCVDValue = Double.valueOf(mASVCDFollowUpResult.getCompositeASCVDRisk());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A composite value of exactly "0" is shown as "0"; any other string is rounded to one
        // decimal, so "7.46" shows as "7.5". A non-numeric string other than "0" leaves the value
        // at 0 and shows "0.0". String.format uses the default locale, so the decimal separator
        // can be a comma.
        mResult3_risk.setText(!mASVCDFollowUpResult.getCompositeASCVDRisk().equals("0") ? String.format("%.01f", mASCVDValue) : "0");
        // Tapping the review-input text does the same as the toolbar back button.
        mReview_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButtonClicked();
            }
        });
        mTherapy_relative_risk_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the therapy list; the arrow on the title's right side points up while
                // the list is shown and down while it is hidden, so the icon and visibility must
                // change together.
                if (mList.getVisibility() == View.GONE) {
                    Drawable img = getActivity().getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp);
                    mTherapy_relative_risk_title.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                    mList.setVisibility(View.VISIBLE);
                } else {
                    Drawable img = getActivity().getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp);
                    mTherapy_relative_risk_title.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                    mList.setVisibility(View.GONE);
                }
            }
        });

        // Builds fifteen rows in a fixed display order: single therapies, then pairs, then
        // triples, then all four. Each row is identified by its title string; each local variable
        // is named after the follow-up result it shows.
        mAdapter = new ASVCDFollowUpResultAdapter(getActivity());
        // Rows appear in the order they are added here, so moving an add call reorders the list on
        // screen.
        List<ASVCDFollowUpResultListItem> mListChoice = new ArrayList<>();
        ASVCDFollowUpResultListItem onStatin = new ASVCDFollowUpResultListItem();
        onStatin.setTitle("On statin");
        // Each row follows one pattern: when the follow-up result for that combination is null,
        // all three columns read "NA"; otherwise EARR takes the expected average, RR the follow-up
        // relative risk and ARR the actual relative risk.
        if (mASVCDFollowUpResult.getFollowupResult().getOnStatin() != null) {
            onStatin.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin().getExpectedAverage());
            onStatin.setRR(mASVCDFollowUpResult.getFollowupResult().getOnStatin().getRelativeRiskfollowup());
            onStatin.setARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin().getActualRelativeRisk());
        } else {
            onStatin.setEARR("NA");
            onStatin.setRR("NA");
            onStatin.setARR("NA");
        }

        mListChoice.add(onStatin);
        ASVCDFollowUpResultListItem onBPlowering = new ASVCDFollowUpResultListItem();
        onBPlowering.setTitle("On BP-lowering drug(s)");
        if (mASVCDFollowUpResult.getFollowupResult().getOnBPlowering() != null) {
            onBPlowering.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnBPlowering().getExpectedAverage());
            onBPlowering.setRR(mASVCDFollowUpResult.getFollowupResult().getOnBPlowering().getRelativeRiskfollowup());
            onBPlowering.setARR(mASVCDFollowUpResult.getFollowupResult().getOnBPlowering().getActualRelativeRisk());
        } else {
            onBPlowering.setEARR("NA");
            onBPlowering.setRR("NA");
            onBPlowering.setARR("NA");
        }

        mListChoice.add(onBPlowering);
        ASVCDFollowUpResultListItem onStopSmoking = new ASVCDFollowUpResultListItem();
        onStopSmoking.setTitle("Stopped smoking");
        if (mASVCDFollowUpResult.getFollowupResult().getOnStopSmoking() != null) {
            onStopSmoking.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnStopSmoking().getExpectedAverage());
            onStopSmoking.setRR(mASVCDFollowUpResult.getFollowupResult().getOnStopSmoking().getRelativeRiskfollowup());
            onStopSmoking.setARR(mASVCDFollowUpResult.getFollowupResult().getOnStopSmoking().getActualRelativeRisk());
        } else {
            onStopSmoking.setEARR("NA");
            onStopSmoking.setRR("NA");
            onStopSmoking.setARR("NA");
        }
        mListChoice.add(onStopSmoking);

        ASVCDFollowUpResultListItem onAspirin = new ASVCDFollowUpResultListItem();
        onAspirin.setTitle("On aspirin");
        if (mASVCDFollowUpResult.getFollowupResult().getOnAspirin() != null) {
            onAspirin.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin().getExpectedAverage());
            onAspirin.setRR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin().getRelativeRiskfollowup());
            onAspirin.setARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin().getActualRelativeRisk());
        } else {
            onAspirin.setEARR("NA");
            onAspirin.setRR("NA");
            onAspirin.setARR("NA");
        }
        mListChoice.add(onAspirin);

        // The paired combinations start here; each getter name joins the therapies with
        // underscores.
        ASVCDFollowUpResultListItem onAspirinOnStatin = new ASVCDFollowUpResultListItem();
        onAspirinOnStatin.setTitle("On aspirin + statin");
        if (mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin() != null) {
            onAspirinOnStatin.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin().getExpectedAverage());
            onAspirinOnStatin.setRR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin().getRelativeRiskfollowup());
            onAspirinOnStatin.setARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin().getActualRelativeRisk());
        } else {
            onAspirinOnStatin.setEARR("NA");
            onAspirinOnStatin.setRR("NA");
            onAspirinOnStatin.setARR("NA");
        }
        mListChoice.add(onAspirinOnStatin);

        ASVCDFollowUpResultListItem onAspirinOnBPlowering = new ASVCDFollowUpResultListItem();
        onAspirinOnBPlowering.setTitle("On aspirin + BP-lowering drug(s)");

        if (mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering() != null) {
            onAspirinOnBPlowering.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering().getExpectedAverage());
            onAspirinOnBPlowering.setRR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering().getRelativeRiskfollowup());
            onAspirinOnBPlowering.setARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering().getActualRelativeRisk());
        } else {
            onAspirinOnBPlowering.setEARR("NA");
            onAspirinOnBPlowering.setRR("NA");
            onAspirinOnBPlowering.setARR("NA");
        }
        mListChoice.add(onAspirinOnBPlowering);

        ASVCDFollowUpResultListItem onStatinOnBPlowering = new ASVCDFollowUpResultListItem();
        onStatinOnBPlowering.setTitle("On statin + BP-lowering drug(s)");
        if (mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering() != null) {
            onStatinOnBPlowering.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering().getExpectedAverage());
            onStatinOnBPlowering.setRR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering().getRelativeRiskfollowup());
            onStatinOnBPlowering.setARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering().getActualRelativeRisk());
        } else {
            onStatinOnBPlowering.setEARR("NA");
            onStatinOnBPlowering.setRR("NA");
            onStatinOnBPlowering.setARR("NA");
        }
        mListChoice.add(onStatinOnBPlowering);

        ASVCDFollowUpResultListItem onStatinStopSmoking = new ASVCDFollowUpResultListItem();
        onStatinStopSmoking.setTitle("On statin + stopped smoking");
        if (mASVCDFollowUpResult.getFollowupResult().getOnStatin_StopSmoking() != null) {
            onStatinStopSmoking.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_StopSmoking().getExpectedAverage());
            onStatinStopSmoking.setRR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_StopSmoking().getRelativeRiskfollowup());
            onStatinStopSmoking.setARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_StopSmoking().getActualRelativeRisk());
        } else {
            onStatinStopSmoking.setEARR("NA");
            onStatinStopSmoking.setRR("NA");
            onStatinStopSmoking.setARR("NA");
        }
        mListChoice.add(onStatinStopSmoking);

        ASVCDFollowUpResultListItem onAspirinStopSmoking = new ASVCDFollowUpResultListItem();
        onAspirinStopSmoking.setTitle("On aspirin + stopped smoking");
        if (mASVCDFollowUpResult.getFollowupResult().getOnAspirin_StopSmoking() != null) {
            onAspirinStopSmoking.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_StopSmoking().getExpectedAverage());
            onAspirinStopSmoking.setRR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_StopSmoking().getRelativeRiskfollowup());
            onAspirinStopSmoking.setARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_StopSmoking().getActualRelativeRisk());
        } else {
            onAspirinStopSmoking.setEARR("NA");
            onAspirinStopSmoking.setRR("NA");
            onAspirinStopSmoking.setARR("NA");
        }
        mListChoice.add(onAspirinStopSmoking);

        ASVCDFollowUpResultListItem onBPloweringStopSmoking = new ASVCDFollowUpResultListItem();
        onBPloweringStopSmoking.setTitle("On BP-lowering drug(s) + stopped smoking");
        if (mASVCDFollowUpResult.getFollowupResult().getOnBPlowering_StopSmoking() != null) {
            onBPloweringStopSmoking.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnBPlowering_StopSmoking().getExpectedAverage());
            onBPloweringStopSmoking.setRR(mASVCDFollowUpResult.getFollowupResult().getOnBPlowering_StopSmoking().getRelativeRiskfollowup());
            onBPloweringStopSmoking.setARR(mASVCDFollowUpResult.getFollowupResult().getOnBPlowering_StopSmoking().getActualRelativeRisk());
        } else {
            onBPloweringStopSmoking.setEARR("NA");
            onBPloweringStopSmoking.setRR("NA");
            onBPloweringStopSmoking.setARR("NA");
        }
        mListChoice.add(onBPloweringStopSmoking);

        ASVCDFollowUpResultListItem onStatinOnAspirinOnBPlowering = new ASVCDFollowUpResultListItem();
        // The title lists aspirin before statin while the getter names statin first, so rows must
        // be matched to data by getter, not by the order of words in the title.
        onStatinOnAspirinOnBPlowering.setTitle("On aspirin + statin + BP-lowering drug(s)");
        if (mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnAspirin_OnBPlowering() != null) {
            onStatinOnAspirinOnBPlowering.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnAspirin_OnBPlowering().getExpectedAverage());
            onStatinOnAspirinOnBPlowering.setRR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnAspirin_OnBPlowering().getRelativeRiskfollowup());
            onStatinOnAspirinOnBPlowering.setARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnAspirin_OnBPlowering().getActualRelativeRisk());
        } else {
            onStatinOnAspirinOnBPlowering.setEARR("NA");
            onStatinOnAspirinOnBPlowering.setRR("NA");
            onStatinOnAspirinOnBPlowering.setARR("NA");
        }
        mListChoice.add(onStatinOnAspirinOnBPlowering);

        ASVCDFollowUpResultListItem onAspirinOnBPloweringStopSmoking = new ASVCDFollowUpResultListItem();
        onAspirinOnBPloweringStopSmoking.setTitle("On aspirin + BP-lowering drug(s) + stopped smoking");
        if (mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering_StopSmoking() != null) {
            onAspirinOnBPloweringStopSmoking.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering_StopSmoking().getExpectedAverage());
            onAspirinOnBPloweringStopSmoking.setRR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering_StopSmoking().getRelativeRiskfollowup());
            onAspirinOnBPloweringStopSmoking.setARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering_StopSmoking().getActualRelativeRisk());
        } else {
            onAspirinOnBPloweringStopSmoking.setEARR("NA");
            onAspirinOnBPloweringStopSmoking.setRR("NA");
            onAspirinOnBPloweringStopSmoking.setARR("NA");
        }
        mListChoice.add(onAspirinOnBPloweringStopSmoking);

        ASVCDFollowUpResultListItem onStatinOnBPloweringStopSmoking = new ASVCDFollowUpResultListItem();
        onStatinOnBPloweringStopSmoking.setTitle("On statin + BP-lowering drug(s) + stopped smoking");
        if (mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering_StopSmoking() != null) {
            onStatinOnBPloweringStopSmoking.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering_StopSmoking().getExpectedAverage());
            onStatinOnBPloweringStopSmoking.setRR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering_StopSmoking().getRelativeRiskfollowup());
            onStatinOnBPloweringStopSmoking.setARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering_StopSmoking().getActualRelativeRisk());
        } else {
            onStatinOnBPloweringStopSmoking.setEARR("NA");
            onStatinOnBPloweringStopSmoking.setRR("NA");
            onStatinOnBPloweringStopSmoking.setARR("NA");
        }
        mListChoice.add(onStatinOnBPloweringStopSmoking);

        ASVCDFollowUpResultListItem onAspirinOnStatinStopSmoking = new ASVCDFollowUpResultListItem();
        onAspirinOnStatinStopSmoking.setTitle("On aspirin + statin + stopped smoking");
        if (mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin_StopSmoking() != null) {
            onAspirinOnStatinStopSmoking.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin_StopSmoking().getExpectedAverage());
            onAspirinOnStatinStopSmoking.setRR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin_StopSmoking().getRelativeRiskfollowup());
            onAspirinOnStatinStopSmoking.setARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin_StopSmoking().getActualRelativeRisk());
        } else {
            onAspirinOnStatinStopSmoking.setEARR("NA");
            onAspirinOnStatinStopSmoking.setRR("NA");
            onAspirinOnStatinStopSmoking.setARR("NA");
        }
        mListChoice.add(onAspirinOnStatinStopSmoking);

        // Final row, holding the result with every therapy applied.
        ASVCDFollowUpResultListItem onAll = new ASVCDFollowUpResultListItem();
        onAll.setTitle("On all 4");
        if (mASVCDFollowUpResult.getFollowupResult().getOnAll() != null) {
            onAll.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnAll().getExpectedAverage());
            onAll.setRR(mASVCDFollowUpResult.getFollowupResult().getOnAll().getRelativeRiskfollowup());
            onAll.setARR(mASVCDFollowUpResult.getFollowupResult().getOnAll().getActualRelativeRisk());
        } else {
            onAll.setEARR("NA");
            onAll.setRR("NA");
            onAll.setARR("NA");
        }

        mListChoice.add(onAll);

        // The adapter receives the finished list only after all rows are added;
        // notifyDataSetChanged then asks the list to redraw with them.
        mAdapter.setASVCDFollowUpTherapyChoice(mListChoice);
        mList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        return rootView;
    }

    /**
     * Unbinding after super.onDestroyView sets every bound view field to null, so no code may
     * touch those fields until onCreateView binds them again.
     */
    @Override
    public void onDestroyView() {
        Timber.d("onDestroyView");
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected boolean isToolbarBackButtonVisible() {
        // The back button is shown according to whether a back stack exists for the container flag
        // read from the arguments.
        return isBackStackExist(isMainContent);
    }

    @Override
    protected boolean isToolbarMoreButtonVisible() {
        // The toolbar's more button is always hidden on this screen.
        return false;
    }

    @Override
    protected void onBackButtonClicked() {
        // Returns to the fragment whose tag was stored from the arguments; the tag is empty when
        // none was given.
        goBackOnFragment(mPrevFragTag, true);
    }

    @Override
    protected String getToolbarTitle() {
        // The toolbar title is a fixed literal rather than a string resource.
        return "ASCVD Risk Calculator";
    }
}
