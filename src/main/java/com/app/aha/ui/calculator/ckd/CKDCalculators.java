/*
 * Lets the user pick a GFR equation and an albumin-to-creatinine ratio band, publishes each
 * selection on RxBus as CkdCalculationParameters, and shows the GFRModel results that come back on
 * the bus. onCreateView wires the views and starts listening for results. It then publishes the
 * initial selection and only after that attaches the radio listeners. The userClick flag, false
 * until onResume, becomes the callApi value of each publication. So the initial publication is
 * marked not to start a calculation, while later radio changes are marked to start one.
 */
package com.app.aha.ui.calculator.ckd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.api.models.gfr.GFRModel;
import com.app.aha.databinding.CkdFragmnetCalculatorBinding;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.calculator.post_request.CkdCalculationParameters;
import com.app.aha.ui.calculator.rx.RxBus;

import rx.Subscription;

public class CKDCalculators extends BaseFragment {

    private static final String TAG = "CKDCalculators.TAG";
    private static final String PREV_FRAG_TAG = "CalculatorsFragment.PREV_FRAG_TAG";
    private static final String IS_IN_MAIN_CONTAINER = "CalculatorsFragment.IS_IN_MAIN_CONTAINER";
    private static final String PARAM = "CalculatorsFragment.PARAM";
    @BindView(R.id.tvLearnMore)
    TextView tvLearnMore;
    @BindView(R.id.rgGfr)
    RadioGroup rgGfr;
    @BindView(R.id.rgAcr)
    RadioGroup rgAcr;
    CkdFragmnetCalculatorBinding fragmentBinding;

    Unbinder unbinder;
    /**
     * Hands bus results to the view; postValue accepts calls from any thread, and the observer
     * runs on the main thread.
     */
    MutableLiveData<GFRModel> mutableLiveData = new MutableLiveData<>();
    /**
     * False from each view creation until the next onResume. Publications made while the view is
     * being built therefore carry callApi false, and subscribers don't start a calculation from
     * them.
     */
    boolean userClick = false;

    /**
     * Kept so onDestroy can stop listening to the bus.
     */
    Subscription mGfrSubscription;

    public CKDCalculators() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userClick = false;
    }

    /**
     * Builds the fragment with its arguments and wraps it with TAG for the host fragment to place.
     */
    public static BaseHostFragment.FragmentInfo newInstance(String prevFragTag, boolean isInMainContainer) {
        CKDCalculators fragment = new CKDCalculators();
        Bundle arguments = new Bundle();
        arguments.putString(PREV_FRAG_TAG, prevFragTag);
        arguments.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        fragment.setArguments(arguments);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, arguments, isInMainContainer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.ckd_fragmnet_calculator, container, false);
        unbinder = ButterKnife.bind(this, fragmentBinding.getRoot());
        // Reset here too, so a view rebuilt after an earlier onResume again publishes its initial
        // selection with callApi false.
        userClick = false;
        clickListeners();
        dataObserver();
        // Publishes the selection already checked in the layout, before any radio listener exists.
        setCKDParms();
        listener();
        return fragmentBinding.getRoot();
    }

    private void listener() {
        rgGfr.setOnCheckedChangeListener((group, checkedId) -> {
            setCKDParms();
        });
        rgAcr.setOnCheckedChangeListener((group, checkedId) -> {
            setCKDParms();
        });
    }

    /**
     * Reads both groups and publishes a new parameter object; rgGfr needs a checked button that
     * has a tag, because getGfrParams reads it.
     */
    void setCKDParms() {
        CkdCalculationParameters ckd = new CkdCalculationParameters();
        ckd.setGfrEquation(getGfrParams());
        ckd.setAlbuminToCreatinineRatio(getAcrParams());
        ckd.setCallApi(userClick);
        RxBus.publishModel(ckd);
    }

    /**
     * rbAcr1 gives "30g" and rbAcr2 gives "300g"; any other id, including none checked, gives
     * "300g+".
     */
    String getAcrParams() {
        if (rgAcr.getCheckedRadioButtonId() == R.id.rbAcr1) {
            return "30g";
        } else if (rgAcr.getCheckedRadioButtonId() == R.id.rbAcr2) {
            return "300g";
        } else {
            return "300g+";
        }
    }

    /**
     * The equation sent is the checked button's tag, not its label.
     */
    String getGfrParams() {
        RadioButton radioButton = fragmentBinding.getRoot().findViewById(rgGfr.getCheckedRadioButtonId());
        return radioButton.getTag().toString();
    }


    /**
     * Bus events reach the binding in two steps: the subscription keeps only GFRModel events and
     * posts them to mutableLiveData, and the LiveData observer, tied to this fragment's lifecycle,
     * sets them on the binding.
     */
    private void dataObserver() {
        mGfrSubscription = RxBus.subscribe(event -> {
            if (event instanceof GFRModel) {
                mutableLiveData.postValue((GFRModel) event);
            }
        });
        mutableLiveData.observe(this, model -> {
            if (model != null) {
                fragmentBinding.setModel(model);
                // Applies the model to the views now rather than at the next frame.
                fragmentBinding.executePendingBindings();
            }
        });

    }

    private void clickListeners() {
        tvLearnMore.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.kidney.org/professionals/explore-your-knowledge/what-is-the-criteria-for-ckd")));
        });
    }


    @Override
    public void updateArgument(Bundle arguments) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // From here on, radio changes publish callApi true, which is what makes the GFR screen
        // send a request.
        userClick = true;

    }

    @Override
    public void onDestroy() {
        // The view binding and the bus subscription are released only when a view was bound.
        if (unbinder != null) {
            unbinder.unbind();
            mGfrSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
