/*
 * Drives a two-tab ASCVD risk form: the "Baseline Risk" tab holds one parameter set and the
 * "Updated Risk" tab a follow-up set, both kept in ASVCDData objects that the presenter loads in
 * onResume and saves after a successful result. Selecting a tab swaps which set the shared input
 * fields show, and the isBaseLine flag records which set the fields currently belong to. The
 * Calculate ripple checks the fields, copies them into the active set and asks the presenter for a
 * result. The presenter answers through updateContent, which saves the sets and opens the matching
 * result fragment or shows a toast.
 */
package com.app.aha.ui.calculators.asvcdcalculator;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.data.vo.ASVCDBaselineResult;
import com.app.aha.data.vo.ASVCDData;
import com.app.aha.data.vo.ASVCDFollowUpResult;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.utils.AnalyticsHelper;
import com.app.aha.utils.DialogFactory;
import com.app.aha.utils.widget.CalculatorSwitch;
import com.app.aha.utils.widget.RippleView;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Serves as the presenter's view: attached in onCreateView, detached in onDestroyView, and called
 * back through showProgress, stopProgress, showError and updateContent.
 */
public class ASVCDCalculatorFragment extends BaseFragment implements ASVCDCalculatorMvpView {
    /**
     * Used as this fragment's tag in FragmentInfo and passed along when a result fragment is
     * launched.
     */
    private static final String TAG = "ASVCDCalculatorFragment.TAG";
    /**
     * Bundle keys written by newInstance and read back by parseArguments.
     */
    private static final String PREV_FRAG_TAG = "ASVCDCalculatorFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "ASVCDCalculatorFragment.IS_IN_MAIN_CONTAINER";

    /**
     * Tag of the fragment that goBackOnFragment returns to; stays empty when the fragment has no
     * arguments.
     */
    private String mPrevFragTag = "";
    private boolean isMainContent;
    /**
     * These flags mirror the five switches and change only through the listeners in setUpSwitch.
     * The save methods read these flags, not the switches themselves.
     */
    private boolean mIsStatin = false;
    private boolean mIsHypertension = false;
    private boolean mIsDiabetes = false;
    private boolean mIsSmoker = false;
    private boolean mIsAspirin = false;
    /**
     * True while the fields show the baseline set (tab 0) and false on tab 1. It decides whether
     * the sex and race pickers open, which fields dataCheck requires, which set Calculate fills
     * and which result updateContent handles.
     */
    private boolean isBaseLine = true;

    @BindView(R.id.toolbar)
    View mToolbar;

    @BindView(R.id.sex)
    EditText mSex;

    @BindView(R.id.age)
    EditText mAge;

    @BindView(R.id.race)
    EditText mRace;

    @BindView(R.id.total_colestrol)
    EditText mTotalColestrol;

    @BindView(R.id.ldl_cholesterol)
    EditText mLdlCholesterol;

    @BindView(R.id.hdl_cholesterol)
    EditText mHdlCholesterol;

    @BindView(R.id.systolic_bp)
    EditText mSystolic_bp;

    /**
     * Months smoked is shown only on the Updated tab (its layout is toggled through
     * mSmoked_month_til) and is saved only into the follow-up set.
     */
    @BindView(R.id.smoked_month)
    EditText mSmoked_month;

    @BindView(R.id.smoked_month_til)
    TextInputLayout mSmoked_month_til;

    @BindView(R.id.rvCalculate)
    RippleView mRvCalculate;

    @BindView(R.id.tv_calculate)
    TextView mTv_calculate;

    @BindView(R.id.sliding_tabs)
    TabLayout mSlidingTabs;

    @BindView(R.id.statin)
    CalculatorSwitch mStatin;

    @BindView(R.id.hypertension)
    CalculatorSwitch mHypertension;

    @BindView(R.id.diabetes)
    CalculatorSwitch mDiabetes;

    @BindView(R.id.smoker)
    CalculatorSwitch mSmoker;

    @BindView(R.id.aspirin)
    CalculatorSwitch mAspirin;

    @Inject
    ASVCDCalculatorPresenter mPresenter;

    /**
     * Both sets start empty so that tab logic has objects to read. onResume replaces them with the
     * stored sets; if loading throws IOException, the current object is kept.
     */
    ASVCDData BaselineParameters = new ASVCDData();
    ASVCDData FollowupParameters = new ASVCDData();

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /* Text watcher that ignores all text changes */
    private class CustomTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            /* We don't need it */
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            /* We don't need it */
        }

        @Override
        public void afterTextChanged(Editable s) {
            /* We don't need it */
        }
    }


    /**
     * The same bundle is set as the fragment's arguments and handed to FragmentInfo, with TAG as
     * the fragment tag and isInMainContainer as the container choice.
     */
    public static BaseHostFragment.FragmentInfo newInstance(String prevFragTag,
                                           boolean isInMainContainer) {
        ASVCDCalculatorFragment fragment = new ASVCDCalculatorFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PREV_FRAG_TAG, prevFragTag);
        bundle.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        fragment.setArguments(bundle);

        return new BaseHostFragment.FragmentInfo(fragment, TAG, bundle, isInMainContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, which attaches this view to mPresenter.
        getActivityComponent().inject(this);
    }

    /**
     * With a null bundle the fields keep their defaults: an empty tag and isMainContent false.
     * With a bundle that lacks the keys, isMainContent falls back to true.
     */
    private void parseArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        mPrevFragTag = bundle.getString(PREV_FRAG_TAG, "");
        isMainContent = bundle.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        AnalyticsHelper.sendScreenView("ASCVD Risk Calculator");
        // Arguments are read before setToolBar below, so mPrevFragTag and isMainContent already
        // hold their values when the toolbar is set up.
        parseArguments(getArguments());

        View view = inflater.inflate(R.layout.asvcd_calculator, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Attached after binding, so presenter callbacks find the bound views in place.
        mPresenter.attachView(this);

        // The dialog is created once and reused by showProgress and stopProgress when the view is
        // recreated.
        if (mProgressDialog == null) {
            mProgressDialog =
                    DialogFactory.createProgressDialog(getContext(), "Please wait");
        }

        setToolBar(mToolbar);
        // The tab listener is added only after both tabs exist. The fields are first filled when
        // onResume selects a tab.
        setUpSlidingTabLayout();
        setUpEditText();
        setUpSwitch();

        mSex.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Sex can be picked only on the baseline tab. On the Updated tab the field keeps
                // the baseline value, which tabSelectLogic copies into the follow-up set.
                if (isBaseLine) {
                    //Using RelativeLayout to add NumberPicker
                    //into it and to keep the picker center
                    RelativeLayout container = new RelativeLayout(getContext());

                    //'NumberPicker' class creation.
                    final NumberPicker picker = new NumberPicker(getContext());

                    //Creation of the String list to
                    //add into NumberPicker object
                    List<String> list = new ArrayList();
                    list.add("Male");
                    list.add("Female");

                    //Coverting the list to String Array
                    final String[] values = new String[list.size()];
                    list.toArray(values);

                    // The range 0..1 matches the two entries in values, so
                    // values[picker.getValue()] below is always in bounds. NumberPicker needs at
                    // least max-min+1 displayed values.
                    picker.setMaxValue(1);
                    picker.setMinValue(0);

                    picker.setDisplayedValues(values);
                    picker.setWrapSelectorWheel(true);
                    // Blocking descendant focus keeps the picker's inner text box from taking
                    // focus, so a choice comes only from the wheel.
                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

                    //Adding View attributes
                    RelativeLayout.LayoutParams widthHeight =
                            new RelativeLayout.LayoutParams(50, 50);

                    RelativeLayout.LayoutParams numPicerParams =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    numPicerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    container.setLayoutParams(widthHeight);
                    container.addView(picker, numPicerParams);

                    //Configuration of the dialog box
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(ASVCDCalculatorFragment.this.getContext());
                    builder.setView(container);
                    // The dialog is not cancelable, so it closes only through Ok, which writes the
                    // chosen label, or Cancel, which leaves the field unchanged.
                    builder.setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //Showing selected value into EditText
                                    mSex.setText(values[picker.getValue()]);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    //Display dialog box
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });

        mRace.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Like sex, race is locked to its baseline value while the Updated tab is active.
                if (isBaseLine) {
                    //Using RelativeLayout to add NumberPicker
                    //into it and to keep the picker center
                    RelativeLayout container = new RelativeLayout(getContext());

                    //'NumberPicker' class creation.
                    final NumberPicker picker = new NumberPicker(getContext());

                    //Creation of the String list to
                    //add into NumberPicker object
                    List<String> list = new ArrayList();
                    list.add("African American");
                    list.add("Non-Hispanic White");
                    list.add("Asian / Pacific Islander - South Asian");
                    list.add("Asian / Pacific Islander - East Asian");
                    list.add("Asian / Pacific Islander - Other");
                    list.add("American Indian / Alaskan Native");
                    list.add("Hispanic / Latino");
                    list.add("Other / Mixed Race");

                    //Coverting the list to String Array
                    final String[] values = new String[list.size()];
                    list.toArray(values);

                    // Max 7 gives indexes 0..7 for the eight labels, so this bound must follow the
                    // list: with max 7, a ninth label could never be picked.
                    picker.setMaxValue(7);
                    picker.setMinValue(0);

                    picker.setDisplayedValues(values);
                    picker.setWrapSelectorWheel(true);
                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

                    //Adding View attributes
                    RelativeLayout.LayoutParams widthHeight =
                            new RelativeLayout.LayoutParams(50, 50);

                    RelativeLayout.LayoutParams numPicerParams =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    numPicerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    container.setLayoutParams(widthHeight);
                    container.addView(picker, numPicerParams);

                    //Configuration of the dialog box
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(ASVCDCalculatorFragment.this.getContext());
                    builder.setView(container);
                    builder.setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //Showing selected value into EditText
                                    mRace.setText(values[picker.getValue()]);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    //Display dialog box
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }

            }
        });
        mRvCalculate.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            @Override
            public void onComplete(RippleView rippleView) {
                // The rule for which fields are required depends on isBaseLine; see dataCheck.
                if (!dataCheck()) {
                    Toast.makeText(getActivity(), "Please fill in all the required fields.", Toast.LENGTH_SHORT).show();
                } else {
                    if (isBaseLine) {
                        // LDL is optional on the baseline tab because dataCheck skips it there, so
                        // an empty value is sent as "0". The follow-up branch needs no such
                        // default because dataCheck requires LDL there.
                        if (mLdlCholesterol.getText().toString().isEmpty())
                            mLdlCholesterol.setText("0");

                        // The fields are copied into the set before the request, so both the
                        // request and the later save in updateContent use what is on screen.
                        saveBaseLineData();
                        mPresenter.getASVCDBaselineResult(BaselineParameters);
                    } else {
                        saveFollowUpData();
                        // The follow-up request carries both sets. The baseline set is the one
                        // last saved from tab 0 or loaded in onResume.
                        mPresenter.getASVCDFollowUpResult(BaselineParameters, FollowupParameters);
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Both stored sets are reloaded on every resume, for example on return from a result
            // screen. An IOException leaves that in-memory set as it was.
            BaselineParameters = mPresenter.getASVCDBaselineData();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            FollowupParameters = mPresenter.getASVCDFollowUpData();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Selecting a tab refills the fields from the set just loaded. Re-selecting the tab that
        // is already current reaches tabSelectLogic through onTabReselected.
        if (isBaseLine) {
            mSlidingTabs.getTabAt(0).select();
        } else {
            mSlidingTabs.getTabAt(1).select();
        }
    }

    private void setUpSlidingTabLayout() {
        mSlidingTabs.addTab(mSlidingTabs.newTab().setText("Baseline Risk"));
        mSlidingTabs.addTab(mSlidingTabs.newTab().setText("Updated Risk"));

        mSlidingTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabSelectLogic(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tabSelectLogic(tab);
            }
        });
    }

    /**
     * Tab 0 loads the baseline set into the fields. Tab 1 first validates the fields, stores them
     * as the baseline set while they still hold it, then shows the follow-up set with sex and race
     * carried over.
     */
    private void tabSelectLogic(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            //this condition is true when first tab is got selected

            mSex.setText(BaselineParameters.getGender());
            mAge.setText(BaselineParameters.getAge());
            mRace.setText(BaselineParameters.getRace());
            mTotalColestrol.setText(BaselineParameters.getTotalCholestrol());
            mLdlCholesterol.setText(BaselineParameters.getlDLCholestrol());
            mHdlCholesterol.setText(BaselineParameters.gethDLCholestrol());
            mStatin.mCalcSwitch.setChecked(BaselineParameters.isTreatmentwithStatin());
            mSystolic_bp.setText(BaselineParameters.getSystolicBloodPressure());
            mHypertension.mCalcSwitch.setChecked(BaselineParameters.isTreatmentforHypertension());
            mDiabetes.mCalcSwitch.setChecked(BaselineParameters.isHistoryofDiabetes());
            mSmoker.mCalcSwitch.setChecked(BaselineParameters.isCurrentSmoker());
            mAspirin.mCalcSwitch.setChecked(BaselineParameters.isAspirinTherapy());

            // Months smoked belongs only to the follow-up set, so its input is hidden on this tab.
            mSmoked_month_til.setVisibility(View.GONE);

            isBaseLine = true;
            // The smoker label is reset here because the tab 1 branch changes its wording.
            mSmoker.setDefinition("Current Smoker");

            mTv_calculate.setText("Calculate Baseline Risk");
        } else {
            //this condition is true when second tab is got selected

            if (!dataCheck()) {
                Toast.makeText(getActivity(), "Please fill in all the required fields.", Toast.LENGTH_SHORT).show();
                // On a failed check, tab 0 is selected again, which reloads the fields from
                // BaselineParameters. Any edits not yet saved there are replaced.
                mSlidingTabs.getTabAt(0).select();
            } else {
                // The fields show the baseline set only when coming from tab 0. Any reselect of
                // this tab (onResume, also on return from the updated result) finds follow-up
                // values on screen, which must not overwrite the baseline set.
                if (isBaseLine)
                    saveBaseLineData();

                // Sex and race are taken from the screen. They are the baseline values, since the
                // pickers do nothing off tab 0.
                FollowupParameters.setGender(mSex.getText().toString());
                FollowupParameters.setRace(mRace.getText().toString());

                mAge.setText(FollowupParameters.getAge());
                mTotalColestrol.setText(FollowupParameters.getTotalCholestrol());
                mLdlCholesterol.setText(FollowupParameters.getlDLCholestrol());
                mHdlCholesterol.setText(FollowupParameters.gethDLCholestrol());
                mStatin.mCalcSwitch.setChecked(FollowupParameters.isTreatmentwithStatin());
                mSystolic_bp.setText(FollowupParameters.getSystolicBloodPressure());
                mHypertension.mCalcSwitch.setChecked(FollowupParameters.isTreatmentforHypertension());
                mDiabetes.mCalcSwitch.setChecked(FollowupParameters.isHistoryofDiabetes());
                mSmoker.mCalcSwitch.setChecked(FollowupParameters.isCurrentSmoker());
                // Fields are set straight from the follow-up set, so any value that set leaves
                // empty shows as an empty field, which dataCheck then rejects on Calculate.
                mSmoked_month.setText(FollowupParameters.getMonthsOfSmoking());
                mAspirin.mCalcSwitch.setChecked(FollowupParameters.isAspirinTherapy());

                mSmoked_month_til.setVisibility(View.VISIBLE);

                // Set only after the save above, because saveBaseLineData must run while
                // isBaseLine still says the fields hold baseline values.
                isBaseLine = false;
                mSmoker.setDefinition("Current Smoker (within last year)");

                mTv_calculate.setText("Calculate Updated Risk");
            }
        }
    }

    /**
     * Copies the fields and the switch flags into BaselineParameters. Months smoked is not part of
     * the baseline set.
     */
    private void saveBaseLineData() {
        BaselineParameters.setGender(mSex.getText().toString());
        BaselineParameters.setAge(mAge.getText().toString());
        BaselineParameters.setRace(mRace.getText().toString());
        BaselineParameters.setTotalCholestrol(mTotalColestrol.getText().toString());
        BaselineParameters.setlDLCholestrol(mLdlCholesterol.getText().toString());
        BaselineParameters.sethDLCholestrol(mHdlCholesterol.getText().toString());
        BaselineParameters.setTreatmentwithStatin(mIsStatin);
        BaselineParameters.setSystolicBloodPressure(mSystolic_bp.getText().toString());
        BaselineParameters.setTreatmentforHypertension(mIsHypertension);
        BaselineParameters.setHistoryofDiabetes(mIsDiabetes);
        BaselineParameters.setCurrentSmoker(mIsSmoker);
        BaselineParameters.setAspirinTherapy(mIsAspirin);
    }

    /**
     * Same copy into FollowupParameters, plus months smoked. Nothing is persisted here; saving
     * happens in updateContent after a successful result.
     */
    private void saveFollowUpData() {
        FollowupParameters.setGender(mSex.getText().toString());
        FollowupParameters.setAge(mAge.getText().toString());
        FollowupParameters.setRace(mRace.getText().toString());
        FollowupParameters.setTotalCholestrol(mTotalColestrol.getText().toString());
        FollowupParameters.setlDLCholestrol(mLdlCholesterol.getText().toString());
        FollowupParameters.sethDLCholestrol(mHdlCholesterol.getText().toString());
        FollowupParameters.setTreatmentwithStatin(mIsStatin);
        FollowupParameters.setSystolicBloodPressure(mSystolic_bp.getText().toString());
        FollowupParameters.setTreatmentforHypertension(mIsHypertension);
        FollowupParameters.setHistoryofDiabetes(mIsDiabetes);
        FollowupParameters.setCurrentSmoker(mIsSmoker);
        FollowupParameters.setMonthsOfSmoking(mSmoked_month.getText().toString());
        FollowupParameters.setAspirinTherapy(mIsAspirin);
    }

    /**
     * Each listener keeps one flag in step with its switch. onDestroyView sets them back to null.
     */
    private void setUpSwitch() {
        mStatin.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsStatin = isChecked;
            }
        });

        mHypertension.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsHypertension = isChecked;
            }
        });

        mDiabetes.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsDiabetes = isChecked;
            }
        });

        mSmoker.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsSmoker = isChecked;
            }
        });

        mAspirin.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsAspirin = isChecked;
            }
        });
    }

    /**
     * Every watcher is a CustomTextChangeListener, so typing changes no state. Field values are
     * read only when validated or saved.
     */
    private void setUpEditText() {
        mSex.addTextChangedListener(new CustomTextChangeListener());
        mAge.addTextChangedListener(new CustomTextChangeListener());
        mRace.addTextChangedListener(new CustomTextChangeListener());
        mTotalColestrol.addTextChangedListener(new CustomTextChangeListener());
        mLdlCholesterol.addTextChangedListener(new CustomTextChangeListener());
        mHdlCholesterol.addTextChangedListener(new CustomTextChangeListener());
        mSystolic_bp.addTextChangedListener(new CustomTextChangeListener());
        mSmoked_month.addTextChangedListener(new CustomTextChangeListener());
    }

    /**
     * Returns false when any field required on the current tab is empty. Both tabs need sex, age,
     * race, total cholesterol, HDL and systolic pressure; the Updated tab also needs LDL and
     * months smoked. For example, with only LDL empty it returns true on tab 0 and false on tab 1.
     * Only emptiness is checked, not whether the values are valid numbers.
     */
    private boolean dataCheck() {
        if (mSex.getText().toString().isEmpty() ||
                mAge.getText().toString().isEmpty() ||
                mRace.getText().toString().isEmpty() ||
                mTotalColestrol.getText().toString().isEmpty() ||
                mHdlCholesterol.getText().toString().isEmpty() ||
                mSystolic_bp.getText().toString().isEmpty())
            return false;

        if (!isBaseLine && (mLdlCholesterol.getText().toString().isEmpty()
                        || mSmoked_month.getText().toString().isEmpty()))
            return false;

        return true;
    }

    @Override
    public void onDestroyView() {
        Timber.d("onDestroyView");
        super.onDestroyView();
        // Listeners are cleared while the bound views are still set, before unbinder.unbind()
        // releases them.
        mSex.setOnFocusChangeListener(null);
        mAge.setOnFocusChangeListener(null);
        mRace.setOnFocusChangeListener(null);
        mTotalColestrol.setOnFocusChangeListener(null);
        mLdlCholesterol.setOnFocusChangeListener(null);
        mHdlCholesterol.setOnFocusChangeListener(null);
        mSystolic_bp.setOnFocusChangeListener(null);
        
        mHypertension.setOnCheckedChangedListener(null);
        mDiabetes.setOnCheckedChangedListener(null);
        mSmoker.setOnCheckedChangedListener(null);
        mSmoked_month.setOnFocusChangeListener(null);
        mAspirin.setOnCheckedChangedListener(null);
        mStatin.setOnCheckedChangedListener(null);

        if (unbinder != null) {
            unbinder.unbind();
        }
        // Detaching pairs with attachView in onCreateView and ends presenter callbacks to this
        // view.
        mPresenter.detachView();
    }

    @Override
    public void showError(String string) {
        Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        // Uses the dialog created once in onCreateView.
        mProgressDialog.show();
    }

    @Override
    public void stopProgress() {
        // hide() keeps the dialog instance so that showProgress can show it again.
        mProgressDialog.hide();
    }

    @Override
    public void updateArgument(Bundle argument) {

    }

    @Override
    public void updateContent(ASVCDBaselineResult ASVCDBaselineResult,
                              ASVCDFollowUpResult ASVCDFollowUpResult) {
        // Only the result for the active tab is read; the other argument is ignored. Success means
        // a status equal to "Success".
        if (isBaseLine) {
            if (ASVCDBaselineResult != null && ASVCDBaselineResult.getStatus().equals("Success")) {
                try {
                    // The baseline set is persisted only after a successful result. A
                    // JsonProcessingException is logged, and the result screen opens anyway.
                    mPresenter.saveASVCDBaselineData(BaselineParameters);
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }

                launchNewFragment(ASVCDBaselineResultFragment.newInstance(ASVCDBaselineResult, TAG, true), true);
            } else {
                // A non-empty message from the result is shown. A null result or an empty message
                // falls back to the connectivity text.
                Toast.makeText(getActivity(), (ASVCDBaselineResult != null && !ASVCDBaselineResult.getMessage().equals(""))?
                        ASVCDBaselineResult.getMessage() : "The ASCVD calculator requires an internet connection to collect risk scores. Please ensure you have an active internet connection.", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (ASVCDFollowUpResult != null && ASVCDFollowUpResult.getStatus().equals("Success")) {
                try {
                // Both sets are saved so that onResume can restore the baseline that produced this
                // follow-up.
                mPresenter.saveASVCDBaselineData(BaselineParameters);
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }

                try {
                    mPresenter.saveASVCDFollowUpData(FollowupParameters);
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }

                // TAG is passed with the result, and the true flag is passed along as well.
                launchNewFragment(ASVCDUpdatedResultFragment.newInstance(ASVCDFollowUpResult, TAG, true), true);
            } else {
                Toast.makeText(getActivity(), (ASVCDFollowUpResult != null && !ASVCDFollowUpResult.getMessage().equals(""))?
                        ASVCDFollowUpResult.getMessage() : "The ASCVD calculator requires an internet connection to collect risk scores. Please ensure you have an active internet connection.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected int getBackgroundColorOfToolBar() {
        // The toolbar is white when a detail container exists, and the primary color otherwise.
        return isDetailContainerExist() ? R.color.white : R.color.colorPrimary;
    }

    @Override
    protected boolean isToolbarBackButtonVisible() {
        // The back button's visibility depends on the back stack of the container chosen by
        // isMainContent.
        return isBackStackExist(isMainContent);
    }

    @Override
    protected boolean isToolbarMoreButtonVisible() {
        return false;
    }

    @Override
    protected void onBackButtonClicked() {
        // Returns to the fragment tagged mPrevFragTag, the tag given to newInstance.
        goBackOnFragment(mPrevFragTag, true);
    }

    @Override
    protected String getToolbarTitle() {
        return "ASCVD Risk Calculator";
    }
}
