/*
 * Shows the result of an ASCVD baseline risk calculation. newInstance stores the result as JSON in
 * the fragment arguments, and onCreateView reads it back through parseArguments before building
 * any views. The baseline risk goes into a text view. Fifteen fixed therapy choices, each paired
 * with a value from the result's therapy choice object, are handed to ASVCDBaselineResultAdapter
 * for the list. The review-input view in the list header and the toolbar back button both return
 * to the fragment whose tag was passed in, and the bound views are released in onDestroyView.
 */
package com.app.aha.ui.calculators.asvcdcalculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.data.vo.ASVCDBaselineResult;
import com.app.aha.data.vo.ASVCDBaselineResultListItem;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.utils.JsonConverter;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ASVCDBaselineResultFragment extends BaseFragment {

    /**
     * Tag under which BaseHostFragment receives this fragment through the FragmentInfo that
     * newInstance returns.
     */
    private static final String TAG = "ASVCDBaselineResultFragment.TAG";
    /**
     * Bundle key for the result's JSON string, which newInstance writes and parseArguments reads
     * back.
     */
    private static final String RESULT = "ASVCDBaselineResultFragment.RESULT";
    private static final String PREV_FRAG_TAG = "ASVCDBaselineResultFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "ASVCDBaselineResultFragment.IS_IN_MAIN_CONTAINER";

    @BindView(R.id.result_risk) TextView mResult_risk;
    @BindView(R.id.list) ListView mList;
    /**
     * Not bound by ButterKnife, because the view lives in the separately inflated list header;
     * onCreateView looks it up there.
     */
    TextView mReview_input;
    @BindView(R.id.toolbar) View mToolbar;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; it stays null if no
     * view was ever created.
     */
    Unbinder unbinder;


    private ASVCDBaselineResultAdapter mAdapter;

    /**
     * Starts as an empty result, so it is kept as is when the arguments are missing or the JSON
     * cannot be parsed.
     */
    private ASVCDBaselineResult mASVCDBaselineResult = new ASVCDBaselineResult();


    /**
     * Read from the arguments, defaulting to true, and passed to isBackStackExist to decide
     * whether the toolbar back button shows.
     */
    private boolean isMainContent;

    /**
     * Tag of the fragment to go back to; it is empty unless newInstance was given one.
     */
    private String mPrevFragTag = "";

    /**
     * Packs the result, the previous tag and the container flag into one Bundle. That Bundle
     * becomes the fragment's arguments and is also wrapped with TAG into the FragmentInfo the host
     * uses to place the fragment.
     */
    public static BaseHostFragment.FragmentInfo newInstance(ASVCDBaselineResult result, String prevFragTag, boolean isInMainContainer) {

        ASVCDBaselineResultFragment fragment = new ASVCDBaselineResultFragment();
        Bundle args = new Bundle();
        try {
            // The result is stored as a JSON string. If serialization throws, the stack trace is
            // printed and no RESULT entry is written.
            args.putString(RESULT, JsonConverter.convertObjToJsonString(result));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        args.putString(PREV_FRAG_TAG, prevFragTag);
        args.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        fragment.setArguments(args);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, args, isInMainContainer);
    }

    /**
     * Argument updates after creation are ignored, because this fragment reads its arguments only
     * once, in onCreateView.
     */
    @Override
    public void updateArgument(Bundle argument) {
        //Do nothing
    }

    /**
     * Restores the result, the previous fragment tag and the container flag from the arguments.
     */
    private void parseArguments(Bundle bundle) {
        // With no arguments, every field keeps its default: an empty result, an empty tag and
        // isMainContent false.
        if(bundle == null) return;

        try {
            // If the string cannot be parsed, the IOException is caught and the previous result
            // object stays in place.
            mASVCDBaselineResult = JsonConverter.convertJsonToObj(bundle.getString(RESULT), ASVCDBaselineResult.class);
        }  catch (IOException e) {
            e.printStackTrace();
        }

        mPrevFragTag = bundle.getString(PREV_FRAG_TAG, "");
        isMainContent = bundle.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run first, because the risk text and every list value below are read from
        // mASVCDBaselineResult.
        parseArguments(getArguments());

        View rootView = inflater.inflate(R.layout.asvcd_baseline_result, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The toolbar view must already be bound here, which is why this follows ButterKnife.bind.
        setToolBar(this.mToolbar);

        // The header and footer are inflated on their own with no parent, so the header's
        // review_input is not part of rootView and has to be looked up on the header itself.
        View asvcd_baseline_result_listview_header = LayoutInflater.from(getActivity()).inflate(R.layout.asvcd_baseline_result_listview_header, null);
        View asvcd_baseline_result_listview_footer = LayoutInflater.from(getActivity()).inflate(R.layout.asvcd_baseline_result_listview_footer, null);
        mReview_input = asvcd_baseline_result_listview_header.findViewById(R.id.review_input);
        // Header and footer are added before setAdapter, as older Android ListView versions
        // require.
        mList.addHeaderView(asvcd_baseline_result_listview_header);
        mList.addFooterView(asvcd_baseline_result_listview_footer);

        mAdapter = new ASVCDBaselineResultAdapter(getActivity());
        mResult_risk.setText(mASVCDBaselineResult.getBaselineRisk());
        // Fixed order of fifteen rows: the single therapies first, then the pairs, the triples and
        // finally all four.
        List<ASVCDBaselineResultListItem> asvcdBaselineTherapyChoiceList = new ArrayList<>();

        //1
        ASVCDBaselineResultListItem listItem1 = new ASVCDBaselineResultListItem();
        String listItem1Title = "Start statin (moderate intensity) or intensify statin from moiderate to high intensity dose now";
        listItem1.setTitle(listItem1Title);
        // A value of "NA" is shown unchanged; any other string gets a percent sign, so "4.2" is
        // displayed as "4.2%". All the rows below follow the same rule.
        String listItem1Value = mASVCDBaselineResult.getTherapyChoice().getStartStatin().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStartStatin() + "%";
        listItem1.setValue(listItem1Value);
        String listItem1Des = "There is moderate quality evidence that statins do not increase the overall risk of adverse events, but that they may increase the risk of diagnosis of type 2 diabetes in certain individuals.";
        listItem1.setDes(listItem1Des);
        asvcdBaselineTherapyChoiceList.add(listItem1);

        //2
        ASVCDBaselineResultListItem listItem2 = new ASVCDBaselineResultListItem();
        String listItem2Title = "Start (or add) BP-lowering drug now";
        listItem2.setTitle(listItem2Title);
        String listItem2Value = mASVCDBaselineResult.getTherapyChoice().getStartBPlowering().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStartBPlowering() + "%";
        listItem2.setValue(listItem2Value);
        String listItem2Des = "Adverse effects of blood-pressure-lowering therapies are generally poorly reported, and vary by drug class.";
        listItem2.setDes(listItem2Des);
        asvcdBaselineTherapyChoiceList.add(listItem2);

        //3
        ASVCDBaselineResultListItem listItem3 = new ASVCDBaselineResultListItem();
        String listItem3Title = "Stop smoking for 2 years";
        listItem3.setTitle(listItem3Title);
        String listItem3Value = mASVCDBaselineResult.getTherapyChoice().getStopSmoking().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStopSmoking() + "%";
        listItem3.setValue(listItem3Value);
        String listItem3Des = "Adverse effects of tobacco cessation therapies are generally poorly reported, and vary by drug.";
        listItem3.setDes(listItem3Des);
        asvcdBaselineTherapyChoiceList.add(listItem3);

        //4
        ASVCDBaselineResultListItem listItem4 = new ASVCDBaselineResultListItem();
        String listItem4Title = "Start or continue aspirin now";
        listItem4.setTitle(listItem4Title);
        String listItem4Value = mASVCDBaselineResult.getTherapyChoice().getStartAspirin().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStartAspirin() + "%";
        listItem4.setValue(listItem4Value);
        String listItem4Des = "There is high-quality evidence indicating that aspirin may increase the risk of major bleeding.";
        listItem4.setDes(listItem4Des);
        asvcdBaselineTherapyChoiceList.add(listItem4);

        //5
        ASVCDBaselineResultListItem listItem5 = new ASVCDBaselineResultListItem();
        String listItem5Title = "Start/continue aspirin + start/intensify statin now";
        listItem5.setTitle(listItem5Title);
        String listItem5Value = mASVCDBaselineResult.getTherapyChoice().getStartAspirin_StartStatin().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStartAspirin_StartStatin() + "%";
        listItem5.setValue(listItem5Value);
        String listItem5Des = "See above for potential adverse events from aspirin and statin drugs.";
        listItem5.setDes(listItem5Des);
        asvcdBaselineTherapyChoiceList.add(listItem5);

        //6
        ASVCDBaselineResultListItem listItem6 = new ASVCDBaselineResultListItem();
        String listItem6Title = "Start/continue aspirin + start/add BP-lowering drug now";
        listItem6.setTitle(listItem6Title);
        String listItem6Value = mASVCDBaselineResult.getTherapyChoice().getStartAspirin_StartBPlowering().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStartAspirin_StartBPlowering() + "%";
        listItem6.setValue(listItem6Value);
        String listItem6Des = "See above for potential adverse events from aspirin and blood-pressure-lowering drugs.";
        listItem6.setDes(listItem6Des);
        asvcdBaselineTherapyChoiceList.add(listItem6);

        //7
        ASVCDBaselineResultListItem listItem7 = new ASVCDBaselineResultListItem();
        String listItem7Title = "Start/intensify statin + start/add BP-lowering drug now";
        listItem7.setTitle(listItem7Title);
        String listItem7Value = mASVCDBaselineResult.getTherapyChoice().getStartStatin_StartBPlowering().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStartStatin_StartBPlowering() + "%";
        listItem7.setValue(listItem7Value);
        String listItem7Des = "See above for potential adverse events from statin and blood-pressure-lowering drugs.";
        listItem7.setDes(listItem7Des);
        asvcdBaselineTherapyChoiceList.add(listItem7);

        //8
        ASVCDBaselineResultListItem listItem8 = new ASVCDBaselineResultListItem();
        String listItem8Title = "Start/intensify statin + stop smoking for 2 years";
        listItem8.setTitle(listItem8Title);
        String listItem8Value = mASVCDBaselineResult.getTherapyChoice().getStartStatin_StopSmoking().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStartStatin_StopSmoking() + "%";
        listItem8.setValue(listItem8Value);
        String listItem8Des = "See above for potential adverse events from statin and tobacco cessation drugs.";
        listItem8.setDes(listItem8Des);
        asvcdBaselineTherapyChoiceList.add(listItem8);

        //9
        ASVCDBaselineResultListItem listItem9 = new ASVCDBaselineResultListItem();
        String listItem9Title = "Start/continue aspirin + stop smoking for 2 years";
        listItem9.setTitle(listItem9Title);
        String listItem9Value = mASVCDBaselineResult.getTherapyChoice().getStartAspirin_StopSmoking().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStartAspirin_StopSmoking() + "%";
        listItem9.setValue(listItem9Value);
        String listItem9Des = "See above for potential adverse events from aspirin and tobacco cessation drugs.";
        listItem9.setDes(listItem9Des);
        asvcdBaselineTherapyChoiceList.add(listItem9);

        //10
        ASVCDBaselineResultListItem listItem10 = new ASVCDBaselineResultListItem();
        String listItem10Title = "Start/add BP-lowering drug + stop smoking for 2 years";
        listItem10.setTitle(listItem10Title);
        String listItem10Value = mASVCDBaselineResult.getTherapyChoice().getStartBPlowering_StopSmoking().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStartBPlowering_StopSmoking() + "%";
        listItem10.setValue(listItem10Value);
        String listItem10Des = "See above for potential adverse events from blood-pressure-lowering and tobacco cessation drugs.";
        listItem10.setDes(listItem10Des);
        asvcdBaselineTherapyChoiceList.add(listItem10);

        //11
        ASVCDBaselineResultListItem listItem11 = new ASVCDBaselineResultListItem();
        String listItem11Title = "Start/continue aspirin + start/intensify statin + start/add BP-lowering drug now";
        listItem11.setTitle(listItem11Title);
        String listItem11Value = mASVCDBaselineResult.getTherapyChoice().getStartStatin_StartAspirin_StartBPlowering().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStartStatin_StartAspirin_StartBPlowering() + "%";
        listItem11.setValue(listItem11Value);
        String listItem11Des = "See above for potential adverse events from aspirin, statin and blood-pressure-lowering drugs.";
        listItem11.setDes(listItem11Des);
        asvcdBaselineTherapyChoiceList.add(listItem11);

        //12
        ASVCDBaselineResultListItem listItem12 = new ASVCDBaselineResultListItem();
        String listItem12Title = "Start/continue aspirin + start/add BP-lowering drug + stop smoking for 2 years";
        listItem12.setTitle(listItem12Title);
        String listItem12Value = mASVCDBaselineResult.getTherapyChoice().getStartAspirin_StartBPlowering_StopSmoking().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStartAspirin_StartBPlowering_StopSmoking() + "%";
        listItem12.setValue(listItem12Value);
        String listItem12Des = "See above for potential adverse events from aspirin, blood-pressure-lowering and tobaco cessation drugs.";
        listItem12.setDes(listItem12Des);
        asvcdBaselineTherapyChoiceList.add(listItem12);

        //13
        ASVCDBaselineResultListItem listItem13 = new ASVCDBaselineResultListItem();
        String listItem13Title = "Start/intensify statin + start/add BP-lowering drug + stop smoking for 2 years";
        listItem13.setTitle(listItem13Title);
        String listItem13Value = mASVCDBaselineResult.getTherapyChoice().getStartStatin_StartBPlowering_StopSmoking().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStartStatin_StartBPlowering_StopSmoking() + "%";
        listItem13.setValue(listItem13Value);
        String listItem13Des = "See above for potential adverse events from statin, blood-pressure-lowering and tobacco cessation drugs.";
        listItem13.setDes(listItem13Des);
        asvcdBaselineTherapyChoiceList.add(listItem13);

        //14
        ASVCDBaselineResultListItem listItem14 = new ASVCDBaselineResultListItem();
        String listItem14Title = "Start/continue aspirin + start/intensify statin + stop smoking for 2 years";
        listItem14.setTitle(listItem14Title);
        String listItem14Value = mASVCDBaselineResult.getTherapyChoice().getStartAspirin_StartStatin_StopSmoking().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStartAspirin_StartStatin_StopSmoking() + "%";
        listItem14.setValue(listItem14Value);
        String listItem14Des = "See above for potential adverse events from aspirin, statin and tpobacco cessation drugs.";
        listItem14.setDes(listItem14Des);
        asvcdBaselineTherapyChoiceList.add(listItem14);

        //15
        ASVCDBaselineResultListItem listItem15 = new ASVCDBaselineResultListItem();
        String listItem15Title = "Start all 4";
        listItem15.setTitle(listItem15Title);
        String listItem15Value = mASVCDBaselineResult.getTherapyChoice().getStartAll().equals("NA") ? "NA" : mASVCDBaselineResult.getTherapyChoice().getStartAll() + "%";
        listItem15.setValue(listItem15Value);
        String listItem15Des = "See above for potential adverse events from aspirin, statin, blood-pressure-lowering and tobacco cessation drugs.";
        listItem15.setDes(listItem15Des);
        asvcdBaselineTherapyChoiceList.add(listItem15);

        // The adapter receives the finished list before it is attached, so the first layout pass
        // already has all fifteen rows.
        mAdapter.setASVCDBaselineTherapyChoice(asvcdBaselineTherapyChoiceList);
        mList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Tapping the review-input header behaves like the toolbar back button and returns to
        // mPrevFragTag.
        mReview_input.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackButtonClicked();
                    }
                }
        );


        return rootView;
    }

    @Override
    public void onDestroyView() {

        Timber.d("onDestroyView");

        // super.onDestroyView runs before unbinding. unbind then sets the three ButterKnife-bound
        // fields to null so they no longer hold the destroyed views.
        super.onDestroyView();

        // Guards the case where onCreateView never ran and ButterKnife.bind was never called.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    protected int getBackgroundColorOfToolBar() {
        // Uses a white toolbar when isDetailContainerExist returns true, and the primary color
        // otherwise.
        if(isDetailContainerExist()){
            return R.color.white;
        }
        return R.color.colorPrimary;
    }

    @Override
    protected String getToolbarTitle() {
        return "ASCVD Risk Calculator";
    }

    @Override
    protected boolean isToolbarBackButtonVisible(){

        // Whether the back button shows depends on the container flag taken from the arguments.
        return isBackStackExist(isMainContent);
    }

    @Override
    protected boolean isToolbarMoreButtonVisible() {
        return false;
    }

    @Override
    protected void onBackButtonClicked() {
        // Goes back to the fragment tag supplied through newInstance; it is an empty string if
        // none was supplied.
        goBackOnFragment(mPrevFragTag, true);
    }
}
