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
     * Keys are prefixed with the class name so they cannot collide with other entries in the
     * shared argument bundle.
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
    Unbinder unbinder;

    /**
     * Starts as an empty result, so a JSON parse failure in parseArguments leaves this default in
     * place rather than null.
     */
    private ASVCDFollowUpResult mASVCDFollowUpResult = new ASVCDFollowUpResult();
    private ASVCDFollowUpResultAdapter mAdapter;
    private String mPrevFragTag = "";
    private boolean isMainContent;

    /**
     * Packs the result as a JSON string plus the back-navigation tag and the container flag into
     * the argument bundle. The same bundle goes to both the fragment and the returned
     * FragmentInfo.
     */
    public static BaseHostFragment.FragmentInfo newInstance(ASVCDFollowUpResult ASVCDFollowUpResult, String prevFragTag,
                                                            boolean isInMainContainer) {
        final ASVCDUpdatedResultFragment fragment = new ASVCDUpdatedResultFragment();
        final Bundle bundle = new Bundle();
        try {
            // If serialization throws, the RESULT key is never written and only the stack trace is
            // printed.
            bundle.putString(RESULT, JsonConverter.convertObjToJsonString(ASVCDFollowUpResult));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        bundle.putString(PREV_FRAG_TAG, prevFragTag);
        bundle.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        fragment.setArguments(bundle);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, bundle, isInMainContainer);
    }

    /**
     * A null bundle leaves every field at its initial value: empty result, empty previous tag and
     * isMainContent false.
     */
    private void parseArguments(Bundle argBundle) {
        if (argBundle == null) {
            return;
        }
        try {
            mASVCDFollowUpResult = JsonConverter.convertJsonToObj(argBundle.getString(RESULT), ASVCDFollowUpResult.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Missing tag falls back to the empty string.
        mPrevFragTag = argBundle.getString(PREV_FRAG_TAG, "");
        // When the bundle exists but lacks the flag, the fragment is treated as being in the main
        // container.
        isMainContent = argBundle.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }

    /**
     * Bundles passed here are ignored; the view only shows what parseArguments read from
     * getArguments().
     */
    @Override
    public void updateArgument(Bundle bundle) {
    }

    @Override
    protected int getBackgroundColorOfToolBar() {
        // White toolbar when a detail container is present, primary colour otherwise.
        return isDetailContainerExist() ? R.color.white : R.color.colorPrimary;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must run before the views are filled below, because every setText reads
        // mASVCDFollowUpResult.
        parseArguments(getArguments());
        View rootView = inflater.inflate(R.layout.asvcd_updated_result, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setToolBar(mToolbar);

        mResult_risk.setText(mASVCDFollowUpResult.getBaselineRisk());
        mResult2_risk.setText(mASVCDFollowUpResult.getFollowupRiskNothingDone());
        // Stays 0 if the composite risk string does not parse, so an unparseable value is shown as
        // "0.0".
        double mASCVDValue = 0;
        try {
            mASCVDValue = Double.valueOf(mASVCDFollowUpResult.getCompositeASCVDRisk());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // An exact "0" is shown as "0". Any other value is shown with one decimal in the default
        // locale, e.g. "12.345" becomes "12.3" and "7" becomes "7.0".
        mResult3_risk.setText(!mASVCDFollowUpResult.getCompositeASCVDRisk().equals("0") ? String.format("%.01f", mASCVDValue) : "0");
        mReview_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Review input goes back the same way as the toolbar back button.
                onBackButtonClicked();
            }
        });
        mTherapy_relative_risk_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the therapy list. The arrow points up while the list is expanded and
                // down while it is collapsed.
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
        // triples, then all four. Each row is identified by its title string; the local variable
        // names do not track the titles.
        mAdapter = new ASVCDFollowUpResultAdapter(getActivity());
        List<ASVCDFollowUpResultListItem> mListChoice = new ArrayList<>();
        ASVCDFollowUpResultListItem baseline = new ASVCDFollowUpResultListItem();
        baseline.setTitle("On statin");
        // When a scenario is absent from the follow-up result, all three columns of its row show
        // "NA" instead of numbers.
        if (mASVCDFollowUpResult.getFollowupResult().getOnStatin() != null) {
            baseline.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin().getExpectedAverage());
            baseline.setRR(mASVCDFollowUpResult.getFollowupResult().getOnStatin().getRelativeRiskfollowup());
            baseline.setARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin().getActualRelativeRisk());
        } else {
            baseline.setEARR("NA");
            baseline.setRR("NA");
            baseline.setARR("NA");
        }

        mListChoice.add(baseline);
        ASVCDFollowUpResultListItem aspirin = new ASVCDFollowUpResultListItem();
        aspirin.setTitle("On BP-lowering drug(s)");
        if (mASVCDFollowUpResult.getFollowupResult().getOnBPlowering() != null) {
            aspirin.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnBPlowering().getExpectedAverage());
            aspirin.setRR(mASVCDFollowUpResult.getFollowupResult().getOnBPlowering().getRelativeRiskfollowup());
            aspirin.setARR(mASVCDFollowUpResult.getFollowupResult().getOnBPlowering().getActualRelativeRisk());
        } else {
            aspirin.setEARR("NA");
            aspirin.setRR("NA");
            aspirin.setARR("NA");
        }

        mListChoice.add(aspirin);
        ASVCDFollowUpResultListItem bpLower = new ASVCDFollowUpResultListItem();
        bpLower.setTitle("Stopped smoking");
        if (mASVCDFollowUpResult.getFollowupResult().getOnStopSmoking() != null) {
            bpLower.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnStopSmoking().getExpectedAverage());
            bpLower.setRR(mASVCDFollowUpResult.getFollowupResult().getOnStopSmoking().getRelativeRiskfollowup());
            bpLower.setARR(mASVCDFollowUpResult.getFollowupResult().getOnStopSmoking().getActualRelativeRisk());
        } else {
            bpLower.setEARR("NA");
            bpLower.setRR("NA");
            bpLower.setARR("NA");
        }
        mListChoice.add(bpLower);

        ASVCDFollowUpResultListItem time_smok = new ASVCDFollowUpResultListItem();
        time_smok.setTitle("On aspirin");
        if (mASVCDFollowUpResult.getFollowupResult().getOnAspirin() != null) {
            time_smok.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin().getExpectedAverage());
            time_smok.setRR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin().getRelativeRiskfollowup());
            time_smok.setARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin().getActualRelativeRisk());
        } else {
            time_smok.setEARR("NA");
            time_smok.setRR("NA");
            time_smok.setARR("NA");
        }
        mListChoice.add(time_smok);

        ASVCDFollowUpResultListItem race = new ASVCDFollowUpResultListItem();
        race.setTitle("On aspirin + statin");
        if (mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin() != null) {
            race.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin().getExpectedAverage());
            race.setRR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin().getRelativeRiskfollowup());
            race.setARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin().getActualRelativeRisk());
        } else {
            race.setEARR("NA");
            race.setRR("NA");
            race.setARR("NA");
        }
        mListChoice.add(race);

        ASVCDFollowUpResultListItem pasture = new ASVCDFollowUpResultListItem();
        pasture.setTitle("On aspirin + BP-lowering drug(s)");

        if (mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering() != null) {
            pasture.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering().getExpectedAverage());
            pasture.setRR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering().getRelativeRiskfollowup());
            pasture.setARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering().getActualRelativeRisk());
        } else {
            pasture.setEARR("NA");
            pasture.setRR("NA");
            pasture.setARR("NA");
        }
        mListChoice.add(pasture);

        ASVCDFollowUpResultListItem brotherhood = new ASVCDFollowUpResultListItem();
        brotherhood.setTitle("On statin + BP-lowering drug(s)");
        if (mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering() != null) {
            brotherhood.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering().getExpectedAverage());
            brotherhood.setRR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering().getRelativeRiskfollowup());
            brotherhood.setARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering().getActualRelativeRisk());
        } else {
            brotherhood.setEARR("NA");
            brotherhood.setRR("NA");
            brotherhood.setARR("NA");
        }
        mListChoice.add(brotherhood);

        ASVCDFollowUpResultListItem administration = new ASVCDFollowUpResultListItem();
        administration.setTitle("On statin + stopped smoking");
        if (mASVCDFollowUpResult.getFollowupResult().getOnStatin_StopSmoking() != null) {
            administration.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_StopSmoking().getExpectedAverage());
            administration.setRR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_StopSmoking().getRelativeRiskfollowup());
            administration.setARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_StopSmoking().getActualRelativeRisk());
        } else {
            administration.setEARR("NA");
            administration.setRR("NA");
            administration.setARR("NA");
        }
        mListChoice.add(administration);

        ASVCDFollowUpResultListItem rehabilitation = new ASVCDFollowUpResultListItem();
        rehabilitation.setTitle("On aspirin + stopped smoking");
        if (mASVCDFollowUpResult.getFollowupResult().getOnAspirin_StopSmoking() != null) {
            rehabilitation.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_StopSmoking().getExpectedAverage());
            rehabilitation.setRR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_StopSmoking().getRelativeRiskfollowup());
            rehabilitation.setARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_StopSmoking().getActualRelativeRisk());
        } else {
            rehabilitation.setEARR("NA");
            rehabilitation.setRR("NA");
            rehabilitation.setARR("NA");
        }
        mListChoice.add(rehabilitation);

        ASVCDFollowUpResultListItem field = new ASVCDFollowUpResultListItem();
        field.setTitle("On BP-lowering drug(s) + stopped smoking");
        if (mASVCDFollowUpResult.getFollowupResult().getOnBPlowering_StopSmoking() != null) {
            field.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnBPlowering_StopSmoking().getExpectedAverage());
            field.setRR(mASVCDFollowUpResult.getFollowupResult().getOnBPlowering_StopSmoking().getRelativeRiskfollowup());
            field.setARR(mASVCDFollowUpResult.getFollowupResult().getOnBPlowering_StopSmoking().getActualRelativeRisk());
        } else {
            field.setEARR("NA");
            field.setRR("NA");
            field.setARR("NA");
        }
        mListChoice.add(field);

        ASVCDFollowUpResultListItem firm = new ASVCDFollowUpResultListItem();
        firm.setTitle("On aspirin + statin + BP-lowering drug(s)");
        if (mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnAspirin_OnBPlowering() != null) {
            firm.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnAspirin_OnBPlowering().getExpectedAverage());
            firm.setRR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnAspirin_OnBPlowering().getRelativeRiskfollowup());
            firm.setARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnAspirin_OnBPlowering().getActualRelativeRisk());
        } else {
            firm.setEARR("NA");
            firm.setRR("NA");
            firm.setARR("NA");
        }
        mListChoice.add(firm);

        ASVCDFollowUpResultListItem company = new ASVCDFollowUpResultListItem();
        company.setTitle("On aspirin + BP-lowering drug(s) + stopped smoking");
        if (mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering_StopSmoking() != null) {
            company.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering_StopSmoking().getExpectedAverage());
            company.setRR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering_StopSmoking().getRelativeRiskfollowup());
            company.setARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnBPlowering_StopSmoking().getActualRelativeRisk());
        } else {
            company.setEARR("NA");
            company.setRR("NA");
            company.setARR("NA");
        }
        mListChoice.add(company);

        ASVCDFollowUpResultListItem medical = new ASVCDFollowUpResultListItem();
        medical.setTitle("On statin + BP-lowering drug(s) + stopped smoking");
        if (mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering_StopSmoking() != null) {
            medical.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering_StopSmoking().getExpectedAverage());
            medical.setRR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering_StopSmoking().getRelativeRiskfollowup());
            medical.setARR(mASVCDFollowUpResult.getFollowupResult().getOnStatin_OnBPlowering_StopSmoking().getActualRelativeRisk());
        } else {
            medical.setEARR("NA");
            medical.setRR("NA");
            medical.setARR("NA");
        }
        mListChoice.add(medical);

        ASVCDFollowUpResultListItem career = new ASVCDFollowUpResultListItem();
        career.setTitle("On aspirin + statin + stopped smoking");
        if (mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin_StopSmoking() != null) {
            career.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin_StopSmoking().getExpectedAverage());
            career.setRR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin_StopSmoking().getRelativeRiskfollowup());
            career.setARR(mASVCDFollowUpResult.getFollowupResult().getOnAspirin_OnStatin_StopSmoking().getActualRelativeRisk());
        } else {
            career.setEARR("NA");
            career.setRR("NA");
            career.setARR("NA");
        }
        mListChoice.add(career);

        ASVCDFollowUpResultListItem base = new ASVCDFollowUpResultListItem();
        // Row for all four therapies together.
        base.setTitle("On all 4");
        if (mASVCDFollowUpResult.getFollowupResult().getOnAll() != null) {
            base.setEARR(mASVCDFollowUpResult.getFollowupResult().getOnAll().getExpectedAverage());
            base.setRR(mASVCDFollowUpResult.getFollowupResult().getOnAll().getRelativeRiskfollowup());
            base.setARR(mASVCDFollowUpResult.getFollowupResult().getOnAll().getActualRelativeRisk());
        } else {
            base.setEARR("NA");
            base.setRR("NA");
            base.setARR("NA");
        }

        mListChoice.add(base);

        // The list is handed to the adapter before it is attached to the view, so the first layout
        // already has all fifteen rows.
        mAdapter.setASVCDBaselineTherapyChoice(mListChoice);
        mList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Views are released after the superclass call; unbinder is null only if binding never
        // happened in onCreateView.
        Timber.d("onDestroyView");
        super.onDestroyView();
        if (unbinder != null) {
            // Clears the bound view fields. Each unbinder may be used once, and a fresh one is
            // created on every onCreateView.
            unbinder.unbind();
        }
    }

    @Override
    protected boolean isToolbarBackButtonVisible() {
        // Back button visibility depends on whether this fragment sits in the main container, as
        // read from the arguments.
        return isBackStackExist(isMainContent);
    }

    @Override
    protected boolean isToolbarMoreButtonVisible() {
        return false;
    }

    @Override
    protected void onBackButtonClicked() {
        // Returns to the fragment recorded as the previous tag; with an empty tag, the result
        // depends on goBackOnFragment.
        goBackOnFragment(mPrevFragTag, true);
    }

    @Override
    protected String getToolbarTitle() {
        // Title is fixed here rather than taken from resources.
        return "ASCVD Risk Calculator";
    }
}
