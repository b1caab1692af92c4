/*
 * Shows an acute coronary risk calculator. Four numeric fields, three on/off switches and a
 * single-choice symptom dialog feed GraceCalculatorMath.calculate. That call fills a two-element
 * array, and its values are shown as a whole-number point score and a raw number. Every edit,
 * switch change or dialog choice calls calculate, which waits until all four fields hold text.
 * onCreate injects the presenter before onCreateView attaches it and binds the views, and
 * onDestroyView unbinds and detaches.
 */
package com.app.aha.ui.calculators.gracecalculator;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.calculators.CalculatorMvpView;
import com.app.aha.ui.calculators.CalculatorPresenter;
import com.app.aha.utils.AnalyticsHelper;
import com.app.aha.utils.DialogFactory;
import com.app.aha.utils.GraceCalculatorMath;
import com.app.aha.utils.widget.CalculatorSwitch;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class CraceCalculatorFragment extends BaseFragment implements CalculatorMvpView {
    private static final String TAG = "CraceCalculatorFragment.TAG";
    private static final String PREV_FRAG_TAG = "CraceCalculatorFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "CraceCalculatorFragment.IS_IN_MAIN_CONTAINER";

    /**
     * Tag of the screen that back navigation returns to; it stays empty unless the arguments
     * supply one.
     */
    private String mPrevFragTag = "";
    /**
     * True when the arguments lack the key, but false when there are no arguments at all. It
     * drives the toolbar back button.
     */
    private boolean isMainContent;

    @Inject
    CalculatorPresenter mPresenter;

    @BindView(R.id.result_point)
    TextView mResultPoint;
    @BindView(R.id.result_number)
    TextView mResultNumber;
    @BindView(R.id.result_text)
    TextView mResultText;
    @BindView(R.id.toolbar)
    View mToolbar;
    @BindView(R.id.age)
    EditText mAge;
    @BindView(R.id.hr_pulse)
    EditText mHrPulse;
    @BindView(R.id.systolic_bp)
    EditText mSystolicBp;
    @BindView(R.id.creatinine)
    EditText mCreatinine;
    @BindView(R.id.cardiac_arrest)
    CalculatorSwitch mCardiacArrest;
    @BindView(R.id.elevated_cardiac)
    CalculatorSwitch mElevatedCardiac;
    @BindView(R.id.st_segment_dev)
    CalculatorSwitch mStSegmentDev;
    @BindView(R.id.signs)
    TextView mSigns;

    /**
     * Set in onCreateView; unbinding it nulls every bound view field.
     */
    Unbinder unbinder;

    /**
     * Starts at 1, the value for the first dialog entry, so a calculation made before any choice
     * uses that entry.
     */
    private int mSignsIndex = 1;

    public CraceCalculatorFragment() {
        // Required empty public constructor
    }

    /**
     * The order is significant: dialog index i becomes mSignsIndex i + 1, so these entries reach
     * the math as 1 to 4 in this order.
     */
    private final String[] options = {"No CHF", "Rales and/or JVD", "Pulmonary Edema", "Cardiogenic Shock"};

    /**
     * Mirror the three switches; all start false until a listener reports a change.
     */
    private boolean mIsCardiacArrest = false;
    private boolean mIsElevatedCardiac = false;
    private boolean mIsStSegmentDev = false;

    /**
     * The same bundle becomes the fragment's arguments and is also handed to FragmentInfo with
     * TAG, so the host and parseArguments see the same values.
     */
    public static BaseHostFragment.FragmentInfo newInstance(String prevFragTag, boolean isInMainContainer) {

        CraceCalculatorFragment fragment = new CraceCalculatorFragment();

        // Save the arguments into the bundle
        Bundle args = new Bundle();
        args.putString(PREV_FRAG_TAG, prevFragTag);
        args.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);

        fragment.setArguments(args);

        // Prepare a Fragment Info object for the host fragment.
        return new BaseHostFragment.FragmentInfo(
                fragment,
                TAG,
                args,
                isInMainContainer
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls mPresenter.attachView on the injected
        // presenter.
        getActivityComponent().inject(this);
    }


    private void parseArguments(Bundle args) {
        if (args == null) {
            return;
        }
        mPrevFragTag = args.getString(PREV_FRAG_TAG, "");

        isMainContent = args.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsHelper.sendScreenView("Grace ACS Risk and Morality");

        parseArguments(getArguments());

        View view = inflater.inflate(R.layout.grace_calculator, container, false);
        // Binding must come before setUpListeners, since every listener is attached to a bound
        // field.
        unbinder = ButterKnife.bind(this, view);
        mPresenter.attachView(this);
        setToolBar(mToolbar);

        setUpListeners();

        return view;
    }

    /**
     * Each listener ends in calculate, so a change to any of the seven inputs refreshes the
     * results.
     */
    private void setUpListeners() {
        mAge.addTextChangedListener(new CustomTextChangeListener());
        mHrPulse.addTextChangedListener(new CustomTextChangeListener());
        mSystolicBp.addTextChangedListener(new CustomTextChangeListener());
        mCreatinine.addTextChangedListener(new CustomTextChangeListener());

        mCardiacArrest.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsCardiacArrest = isChecked;
                calculate();
            }
        });

        mElevatedCardiac.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsElevatedCardiac = isChecked;
                calculate();
            }
        });

        mStSegmentDev.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsStSegmentDev = isChecked;
                calculate();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // unbind nulls the view fields, so no view may be used after it runs; detachView pairs
        // with attachView in onCreateView.
        super.onDestroyView();

        if(unbinder != null){
            unbinder.unbind();
        }
        mPresenter.detachView();
    }

    @Override
    public void updateArgument(Bundle bundle) {

    }

    @Override
    public void updateContent() {

    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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
    protected int getBackgroundColorOfToolBar() {
        return isDetailContainerExist()
                ? R.color.white : R.color.colorPrimary;
    }

    @Override
    protected boolean isToolbarBackButtonVisible() {
        return isBackStackExist(isMainContent);
    }

    @Override
    protected void onBackButtonClicked() {
        goBackOnFragment(mPrevFragTag, true);
    }

    /**
     * Bound to the symptom row; opens a list dialog showing the options entries.
     */
    @OnClick(R.id.symptom_layout)
    public void onClick() {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int optionSelected) {
                mSigns.setText(options[optionSelected]);
                // For example, choosing "Pulmonary Edema" (index 2) stores 3. The chosen text is
                // also shown in mSigns before the recalculation.
                mSignsIndex = optionSelected + 1;
                calculate();
            }
        };

        DialogFactory.createDialogWithOption(getActivity(), "Signs/Symptoms", options, dialogClickListener).show();
    }


    /**
     * Returns silently while any field is empty. Age, pulse and blood pressure must parse as ints
     * and creatinine as a double, so a value like "1.2" is accepted only in the creatinine field.
     */
    private void calculate() {
        if (!mAge.getText().toString().isEmpty() && !mHrPulse.getText().toString().isEmpty()
                && !mSystolicBp.getText().toString().isEmpty() && !mCreatinine.getText().toString().isEmpty()) {
            try {
                int age = Integer.parseInt(mAge.getText().toString());
                int hrPulse = Integer.parseInt(mHrPulse.getText().toString());
                int systolicBp = Integer.parseInt(mSystolicBp.getText().toString());
                double creatinine = Double.parseDouble(mCreatinine.getText().toString());


                // The array is an out-parameter: both slots start at zero, the call writes its
                // results into them, and both are read back afterwards.
                double[] result = new double[2];
                result[0] = 0.0f;
                result[1] = 0.0f;

                GraceCalculatorMath.calculate(age, hrPulse, systolicBp, creatinine, mIsCardiacArrest, mIsElevatedCardiac, mIsStSegmentDev, mSignsIndex, result);
                // The pattern has no fraction digits, so result[0] is rounded to a whole number
                // with DecimalFormat's default half-even rounding. For example, 132.6 shows as
                // "133" and 132.5 as "132".
                DecimalFormat oneDForm = new DecimalFormat("##");
                String valueAfterConvertToString = oneDForm.format(result[0]);
                mResultPoint.setText(valueAfterConvertToString);
                // result[1] goes through String.valueOf, so it keeps Java's double form, such as
                // 2.0 or 0.25.
                mResultNumber.setText(String.valueOf(result[1]));
            } catch (Exception ex) {
                // A parse error or an exception from the math shows its message, and both result
                // views keep their previous text.
                Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "GRACE ACS Risk and Mortality";
    }

    @Override
    protected boolean isToolbarMoreButtonVisible() {
        return false;
    }

    /**
     * Recalculates after each edit of any of the four text fields; the other two callbacks do
     * nothing.
     */
    private class CustomTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            calculate();
        }
    }
}
