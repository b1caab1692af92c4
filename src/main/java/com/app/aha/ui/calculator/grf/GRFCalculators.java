/*
 * Collects the inputs of a GFR calculation, checks them, and sends them through
 * GFRCalculatorPresenter as one GFRPost together with the latest CKD parameters from RxBus. A
 * request starts from the button, from a change of serum creatinine units, or from a CKD parameter
 * publication whose callApi is true. Each of these paths runs isDataValid, then validOtherData,
 * then saveData. The presenter's progress, error and result LiveData drive a blocking progress
 * dialog, a toast and the bound result. Each result is also published back on RxBus, where the CKD
 * screen listens for GFRModel.
 */
package com.app.aha.ui.calculator.grf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.databinding.GrfCalculatorFragmnetBinding;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.calculator.post_request.CkdCalculationParameters;
import com.app.aha.ui.calculator.post_request.GFRPost;
import com.app.aha.ui.calculator.post_request.GfrCalculationParameters;
import com.app.aha.ui.calculator.rx.RxBus;
import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Checked;

import java.util.List;

import rx.Subscription;

public class GRFCalculators
        extends BaseFragment implements GFRFragmentMvpView, Validator.ValidationListener {

    private static final String TAG = "GRFCalculators.TAG";
    private static final String PREV_FRAG_TAG = "CalculatorsFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "CalculatorsFragment.IS_IN_MAIN_CONTAINER";
    @BindView(R.id.btButton)
    Button btButton;

    @BindView(R.id.rgUnits)
    RadioGroup rgUnits;
    @BindView(R.id.etSC)
    EditText etSC;

    @BindView(R.id.etSCC)
    EditText etSCC;
    @BindView(R.id.etAge)
    EditText etAge;
    @BindView(R.id.rgGender)
    RadioGroup rgGender;
    /**
     * Saripaar rule; its failure arrives in onValidationFailed, whose branch for views other than
     * EditText shows this message as a toast.
     */
    @BindView(R.id.rbrace)
    @Checked(message = "Kindly select Race option.")
    RadioGroup rbrace;
    @BindView(R.id.rbRemoveSurface)
    RadioGroup rbRemoveSurface;
    @BindView(R.id.etExplainInfo)
    EditText etExplainInfo;
    /**
     * Inflated root; getSelectedRadioText and getSelectedRadioTag search it for the checked
     * buttons.
     */
    View rootView;

    GrfCalculatorFragmnetBinding fragmentBinding;

    Unbinder unbinder;

    /**
     * Created with the fragment and attached to it in onCreateView; dataObserve observes its
     * LiveData fields.
     */
    GFRCalculatorPresenter gfrCalculatorPresenter = new GFRCalculatorPresenter();

    /**
     * Last dialog shown by setDialog, kept so a later false progress value can dismiss it.
     */
    Dialog dialog;

    @BindView(R.id.tlSerum)
    TextInputLayout tlSerum;

    @BindView(R.id.tlSerumC)
    TextInputLayout tlSerumC;

    @BindView(R.id.tlAge)
    TextInputLayout tlAge;
    @BindView(R.id.rgWeight)
    RadioGroup rgWeight;
    @BindView(R.id.etWeight)
    EditText etWeight;
    @BindView(R.id.tlWeight)
    TextInputLayout tlWeight;
    @BindView(R.id.rgHeight)
    RadioGroup rgHeight;
    @BindView(R.id.etHeight)
    EditText etHeight;

    @BindView(R.id.tlHeight)
    TextInputLayout tlHeight;
    @BindView(R.id.llHeightAndWidth)
    LinearLayout llHeightAndWidth;

    @BindView(R.id.rbStandAssays)
    RadioGroup rbStandAssays;

    @BindView(R.id.etStandard)
    EditText etStandard;

    /**
     * Latest CKD parameters from the bus, null until one arrives; saveData sends them as they
     * stand, so a request made before then carries null CKD parameters.
     */
    CkdCalculationParameters mCkdParams;

    /**
     * Kept so onDestroy can stop listening to the bus.
     */
    Subscription mCkdSubscription;

    public GRFCalculators() {
    }

    @Override
    public void updateArgument(Bundle arguments) {

    }

    /**
     * Like CKDCalculators.newInstance, stores the arguments and wraps the fragment with TAG for
     * the host.
     */
    public static BaseHostFragment.FragmentInfo newInstance(String prevFragTag, boolean isInMainContainer) {
        GRFCalculators fragment = new GRFCalculators();
        Bundle arguments = new Bundle();
        arguments.putString(PREV_FRAG_TAG, prevFragTag);
        arguments.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        fragment.setArguments(arguments);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, arguments, isInMainContainer);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.grf_calculator_fragmnet, container, false);
        rootView = fragmentBinding.getRoot();
        // Attached before any listener can start a request.
        gfrCalculatorPresenter.attachView(this);
        // Fills the @BindView fields; everything below uses them, so this must come first.
        unbinder = ButterKnife.bind(this, rootView);
        btButton.setOnClickListener(v -> {
                    // The surface check runs only once the required fields pass, so weight and
                    // height errors don't show while serum values or age are still missing.
                    if (isDataValid()) {
                        if (validOtherData()) {
                            saveData();
                        }
                    }
                }
        );
        clickListener();
        // Must follow ButterKnife.bind, since the bus handler validates and reads the bound
        // fields.
        dataObserve();
        return rootView;
    }

    /**
     * Checks every required field instead of stopping at the first gap, so all errors appear at
     * once. An empty serum creatinine, cystatin C or age each sets a required error. A non-empty
     * age is parsed as an int: "17" fails with the age error, while "18" passes. Errors stay shown
     * until the field is edited, when the TextWatchers in clickListener clear them.
     */
    private boolean isDataValid() {
        boolean isDataValid = true;
        if (etSC.getText().toString().isEmpty()) {
            isDataValid = false;
            tlSerum.setError("This filed is required");
            tlSerum.setErrorEnabled(true);
        }
        if (etSCC.getText().toString().isEmpty()) {
            isDataValid = false;
            tlSerumC.setError("This filed is required");
            tlSerumC.setErrorEnabled(true);
        }
        if (etAge.getText().toString().isEmpty()) {
            isDataValid = false;
            tlAge.setError("This filed is required");
            tlAge.setErrorEnabled(true);
        }
        // Guarded so an empty age only gets the required error and is never parsed.
        if (!etAge.getText().toString().isEmpty()) {
            if (Integer.parseInt(etAge.getText().toString()) < 18) {
                isDataValid = false;
                tlAge.setError("Age should be greater then 18");
                tlAge.setErrorEnabled(true);
            }
        }

        return isDataValid;
    }

    /**
     * Connects the presenter's three LiveData outputs and the CKD bus to this view.
     */
    private void dataObserve() {
        gfrCalculatorPresenter.progress.observe(this, this::setDialog);
        gfrCalculatorPresenter.errorMessage.observe(this, this::showError);
        // A publication with callApi false, such as the one the CKD screen makes while building
        // its view, only updates mCkdParams. One with callApi true also runs the same checks and
        // request as the button.
        mCkdSubscription = RxBus.subscribeModel(event -> {
            if (event instanceof CkdCalculationParameters) {
                mCkdParams = (CkdCalculationParameters) event;
                if (mCkdParams.getCallApi()) {
                    if (isDataValid()) {
                        if (validOtherData()) {
                            saveData();
                        }
                    }
                }
            }
        });
        gfrCalculatorPresenter.liveData.observe(this, model -> {
            if (model != null) {
                // Sent back on the bus for the CKD screen, then bound here.
                RxBus.publish(model);
                fragmentBinding.setGrf(model);
                fragmentBinding.executePendingBindings();


            }
        });
    }

    /**
     * true builds and shows a new dialog on each call. false dismisses only the dialog stored
     * last, and only if it is still showing.
     */
    private void setDialog(boolean show) {
        if (show) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.progress_layout, null);
            builder.setView(dialogView);
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);

            // Not cancelable by back or by an outside touch, so it stays until the presenter
            // reports the request finished.
            dialog.setCancelable(false);
            dialog.show();
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void clickListener() {

        // A unit change updates both hints, then recalculates if the inputs pass the checks, so
        // the result follows the new unit.
        rgUnits.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbMG) {

                etSC.setHint("Serum Creatinine: (mg/dL" + ")");
                tlSerum.setHint("Serum Creatinine: (mg/dL" + ")");
            } else {
                etSC.setHint("Serum Creatinine: (\u03bcmol/L" + ")");
                tlSerum.setHint("Serum Creatinine: (\u03bcmol/L" + ")");
            }
            if (isDataValid()) {
                if (validOtherData()) {
                    saveData();
                }
            }

        });
        // Each of these watchers clears its layout's error as soon as the field is edited;
        // validation reports again on the next attempt.
        etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (tlHeight.isErrorEnabled()) {
                    tlHeight.setError(null);
                    tlHeight.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (tlWeight.isErrorEnabled()) {
                    tlWeight.setError(null);
                    tlWeight.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etSC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (tlSerum.isErrorEnabled()) {
                    tlSerum.setError(null);
                    tlSerum.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etSCC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (tlSerumC.isErrorEnabled()) {
                    tlSerumC.setError(null);
                    tlSerumC.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (tlAge.isErrorEnabled()) {
                    tlAge.setErrorEnabled(false);
                    tlAge.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Yes shows the weight and height row. No hides both the row and the explanation. Any
        // other checked id hides the row and shows the explanation text.
        rbRemoveSurface.setOnCheckedChangeListener((group, checkedId) -> {
            int id = group.getCheckedRadioButtonId();
            switch (id) {
                case R.id.rbSurfaceYes:

                    llHeightAndWidth.setVisibility(View.VISIBLE);
                    etExplainInfo.setVisibility(View.GONE);
                    break;
                case R.id.rbSurfaceNo:
                    llHeightAndWidth.setVisibility(View.GONE);
                    etExplainInfo.setVisibility(View.GONE);
                    break;
                default:
                    llHeightAndWidth.setVisibility(View.GONE);
                    etExplainInfo.setVisibility(View.VISIBLE);
                    etExplainInfo.setText(R.string._1_the_gfr_estimating_equations_on_this_page_will_automatically_adjust_for_body_surface_area_unless_yes_is_selected_for_remove_body_surface_adjustment_n_n2_drug_dosing_should_be_based_on_gfr_which_is_not_adjusted_for_body_surface_area);
                    break;
            }
        });

        // etStandard is shown for every choice except rbStandYes.
        rbStandAssays.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbStandYes) {
                etStandard.setVisibility(View.GONE);
            } else {
                etStandard.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Saripaar success callback; only the body-surface check is left to run before the request.
     */
    @Override
    public void onValidationSucceeded() {
        if (validOtherData()) {
            saveData();
        }
    }

    /**
     * Sends field text unparsed. rgUnits, rgGender, rbrace, rbRemoveSurface and rbStandAssays must
     * each have a checked button.
     */
    private void saveData() {
        GFRPost model = new GFRPost();
        GfrCalculationParameters posModel = new GfrCalculationParameters();
        // Values go out as typed, and the serum creatinine unit is the unit button's label.
        posModel.setSerumCreatinine(parseEditString(etSC));
        posModel.setSerumCreatinineUnit(getSelectedRadioText(rgUnits));
        posModel.setSerumCystatinC(parseEditString(etSCC));
        posModel.setAge(parseEditString(etAge));
        // Gender is sent in lower case; race and the other choices keep their button labels.
        posModel.setGender(getSelectedRadioText(rgGender).toLowerCase());
        posModel.setRace(getSelectedRadioText(rbrace));
        posModel.setRemoveBodySurfaceAdjustment(getSelectedRadioText(rbRemoveSurface));
        // Weight, height and their units are set only when rbSurfaceYes is checked; otherwise
        // those fields are left unset.
        if (rbRemoveSurface.getCheckedRadioButtonId() == R.id.rbSurfaceYes) {
            posModel.setWeight(parseEditString(etWeight));
            // Units come from the buttons' tags, not from their labels.
            posModel.setWeightUnit(getSelectedRadioTag(rgWeight));
            posModel.setHeight(parseEditString(etHeight));
            posModel.setHeightUnit(getSelectedRadioTag(rgHeight));
        }
        posModel.setStandardizedAssays(getSelectedRadioText(rbStandAssays));

        model.setGfrCalculationParameters(posModel);
        // Attaches the CKD selection last received from the bus.
        model.setCkdCalculationParameters(mCkdParams);
        gfrCalculatorPresenter.calculator(model);
    }

    /**
     * Finds the checked button by id within rootView and returns its label, so the group needs a
     * checked button.
     */
    private String getSelectedRadioText(RadioGroup radioGroup) {
        RadioButton radioButton = rootView.findViewById(radioGroup.getCheckedRadioButtonId());
        return radioButton.getText().toString();
    }


    /**
     * Same lookup, returning the tag.
     */
    private String getSelectedRadioTag(RadioGroup radioGroup) {
        RadioButton radioButton = rootView.findViewById(radioGroup.getCheckedRadioButtonId());
        return radioButton.getTag().toString();
    }

    private String parseEditString(EditText et) {
        return et.getText().toString();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void stopProgress() {

    }

    /**
     * Shows the presenter's error text as a short toast.
     */
    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Weight and height are required only when rbSurfaceYes is checked; otherwise the check
     * passes. The flag turns true when weight is present and back to false if height is empty. So
     * weight "70" with an empty height gives false, and both fields empty mark both layouts and
     * give false.
     */
    private boolean validOtherData() {
        boolean isDataValid = false;
        if (rbRemoveSurface.getCheckedRadioButtonId() == R.id.rbSurfaceYes) {
            if (etWeight.getText().toString().isEmpty()) {
                isDataValid = false;
                tlWeight.setError("This filed is required");
                tlWeight.setErrorEnabled(true);
            } else {
                isDataValid = true;
            }
            if (etHeight.getText().toString().isEmpty()) {
                isDataValid = false;
                tlHeight.setError("This filed is required");
                tlHeight.setErrorEnabled(true);
            }
        } else {
            isDataValid = true;
        }
        return isDataValid;
    }

    /**
     * Shows each failure inline on an EditText, or as a long toast for any other view, such as the
     * race group.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The view binding and the bus subscription are released only when a view was bound.
        if (unbinder != null) {
            unbinder.unbind();
            mCkdSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
