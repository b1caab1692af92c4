/*
 * Shows a coronary-risk calculator screen. Four numeric text fields and three on/off controls feed
 * FraminghamCalculatorMath.calculate, and the integer it returns is written into the result view.
 * Every text edit and every control change calls calculate, which does nothing until all four
 * fields hold text and reports parse failures as a toast. The three booleans hold the controls'
 * latest states as reported by the listeners, not as read from the views. Injection in onCreate
 * must come before onCreateView, which attaches the presenter and binds the views that the
 * listeners and onDestroyView later use.
 */
package com.app.aha.ui.calculators.framinghamcalculator;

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
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.calculators.CalculatorMvpView;
import com.app.aha.ui.calculators.CalculatorPresenter;
import com.app.aha.utils.AnalyticsHelper;
import com.app.aha.utils.FraminghamCalculatorMath;
import com.app.aha.utils.widget.CalculatorSwitch;
import com.app.aha.utils.widget.CalculatorToggle;

import javax.inject.Inject;

import timber.log.Timber;

public class FraminghamCalculatorFragment extends BaseFragment implements CalculatorMvpView {
    private static final String TAG = "FraminghamCalculatorFragment.TAG";
    private static final String PREV_FRAG_TAG = "FraminghamCalculatorFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "FraminghamCalculatorFragment.IS_IN_MAIN_CONTAINER";

    /**
     * Tag of the screen that back navigation returns to; it stays empty unless the arguments
     * supply one.
     */
    private String mPrevFragTag = "";
    /**
     * Decides whether the toolbar back button shows. It is true when the arguments lack the key,
     * but stays false when there are no arguments at all.
     */
    private boolean isMainContent;

    @Inject
    CalculatorPresenter mPresenter;

    @BindView(R.id.result_risk)
    TextView mResultRisk;
    @BindView(R.id.result_text)
    TextView mResultText;
    @BindView(R.id.age)
    EditText mAge;
    @BindView(R.id.sex)
    CalculatorToggle mSex;
    @BindView(R.id.smoker)
    CalculatorSwitch mSmoker;
    @BindView(R.id.total_colestrol)
    EditText mTotalColestrol;
    @BindView(R.id.hdl_cholesterol)
    EditText mHdlCholesterol;
    @BindView(R.id.systolic_bp)
    EditText mSystolicBp;
    @BindView(R.id.blood_pressure)
    CalculatorSwitch mBloodPressure;


    @BindView(R.id.toolbar)
    View mToolbar;

    /**
     * Set in onCreateView; unbinding it nulls every bound view field.
     */
    Unbinder unbinder;

    /**
     * Latest states of the three controls. All start false until a listener reports a change, and
     * calculate passes them straight to the math.
     */
    private boolean mIsSexFemale = false;
    private boolean mIsSmoker = false;
    private boolean mIsBloodTreated = false;

    public FraminghamCalculatorFragment() {
    }

    /**
     * The same bundle is set as the fragment's arguments and also handed to FragmentInfo with TAG,
     * so the host and parseArguments see the same values.
     */
    public static BaseHostFragment.FragmentInfo newInstance(String prevFragTag, boolean isInMainContainer ) {

        FraminghamCalculatorFragment fragment = new FraminghamCalculatorFragment();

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

    /**
     * Null arguments leave both fields at their initial values: an empty tag and false.
     */
    private void parseArguments(Bundle args) {
        if (args == null) {
            return;
        }
        mPrevFragTag = args.getString(PREV_FRAG_TAG, "");

        isMainContent = args.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsHelper.sendScreenView("Framingham Coronary Heart Disease Risk Score");

        parseArguments(getArguments());

        View view = inflater.inflate(R.layout.framingham_calculator, container, false);
        // Binding must come before setUpEditText and setUpSwitch, since both attach listeners to
        // the bound fields.
        unbinder = ButterKnife.bind(this, view);

        mPresenter.attachView(this);
        setToolBar(mToolbar);

        setUpEditText();

        setUpSwitch();

        return view;
    }

    private void setUpSwitch() {
        // The toggle's checked state is stored as the female flag, and each change recalculates at
        // once.
        mSex.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mIsSexFemale = b;
                calculate();
            }
        });

        mSmoker.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mIsSmoker = b;
                calculate();
            }
        });

        mBloodPressure.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsBloodTreated = isChecked;
                calculate();
            }
        });
    }

    /**
     * Each field gets its own watcher, and all four watchers lead to calculate.
     */
    private void setUpEditText() {
        mAge.addTextChangedListener(new CustomTextChangeListener());
        mTotalColestrol.addTextChangedListener(new CustomTextChangeListener());
        mHdlCholesterol.addTextChangedListener(new CustomTextChangeListener());
        mSystolicBp.addTextChangedListener(new CustomTextChangeListener());
    }


    /**
     * Recomputes the score from the current inputs. While any of the four fields is empty it
     * returns silently, so a partly filled form shows no error. For example, age 45, total
     * cholesterol 200, HDL 50 and systolic 120 are parsed to ints and passed with the three flags,
     * and the int result replaces the risk text.
     */
    private void calculate() {
        if(!mAge.getText().toString().isEmpty() && !mTotalColestrol.getText().toString().isEmpty()
                && !mHdlCholesterol.getText().toString().isEmpty() && !mSystolicBp.getText().toString().isEmpty()) {
            try {
                int age = Integer.parseInt(mAge.getText().toString());
                int cholesterol = Integer.parseInt(mTotalColestrol.getText().toString());
                int HdlCholesterol = Integer.parseInt(mHdlCholesterol.getText().toString());
                int systolicBp = Integer.parseInt(mSystolicBp.getText().toString());


                int risk = FraminghamCalculatorMath.calculate(mIsSexFemale, mIsSmoker, mIsBloodTreated, age, cholesterol, HdlCholesterol, systolicBp);
                mResultRisk.setText(String.valueOf(risk));

            } catch (Exception ex) {
                // Text such as "4a" or "1.5", or a number beyond int range, makes Integer.parseInt
                // throw, as does any exception from the math. The message is shown and the risk
                // view keeps its previous value.
                Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        Timber.d("onDestroyView");
        super.onDestroyView();

        // These calls must come before unbinder.unbind(), which sets the view fields to null.
        mAge.setOnFocusChangeListener(null);
        mTotalColestrol.setOnFocusChangeListener(null);
        mHdlCholesterol.setOnFocusChangeListener(null);
        mSystolicBp.setOnFocusChangeListener(null);

        mSex.setOnCheckedChangedListener(null);
        mSmoker.setOnCheckedChangedListener(null);
        mBloodPressure.setOnCheckedChangedListener(null);

        if(unbinder != null){
            unbinder.unbind();
        }
        // Pairs with attachView in onCreateView.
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
        // The toolbar is white when isDetailContainerExist reports true, and the primary color
        // otherwise.
        return isDetailContainerExist()
                ? R.color.white : R.color.colorPrimary;
    }

    @Override
    protected boolean isToolbarBackButtonVisible() {
        return isBackStackExist(isMainContent);
    }

    @Override
    protected void onBackButtonClicked() {
        // Returns to the tag received in the arguments, which is the empty string when none was
        // given.
        goBackOnFragment(mPrevFragTag, true);
    }

    @Override
    protected String getToolbarTitle() {
        return "Framingham Risk Score";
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
