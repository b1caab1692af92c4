/*
 * A calculator screen counts how many of seven yes/no switches are turned on, then shows that
 * count and a matching risk percentage. Each switch listener writes its own slot in isCheckedArray
 * and recomputes the result from the whole array, so the result does not depend on the order of
 * toggles. onCreate injects the presenter. onCreateView reads the arguments, inflates and binds
 * the layout, attaches the presenter, sets up the toolbar and installs the listeners.
 * onDestroyView undoes these steps in reverse: listeners, bindings, then the presenter.
 * newInstance packs the back-navigation tag and the container flag into the bundle that
 * parseArguments reads later.
 */
package com.app.aha.ui.calculators.timicalculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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
import com.app.aha.utils.widget.CalculatorSwitch;

import javax.inject.Inject;

public class TimiCalculatorFragment extends BaseFragment implements CalculatorMvpView {

  /**
   * The host identifies this screen by TAG in FragmentInfo, while the other three constants are
   * keys inside the arguments bundle.
   */
  private static final String TAG = "TimiCalculatorFragment.TAG";
  private static final String PREV_FRAG_TAG = "TimiCalculatorFragment.PREV_FRAG_TAG";
  private static final String PARAM = "TimiCalculatorFragment.PARAM";
  private static final String IS_IN_MAIN_CONTAINER = "TimiCalculatorFragment.IS_IN_MAIN_CONTAINER";

  /**
   * Holds one slot per switch, in the index order used in onSwitchButtonSetUp, and calculate
   * counts the true entries.
   */
  boolean isCheckedArray[] = {false, false, false, false, false, false, false};
  // Risk percentage indexed by the number of checked criteria
  String values[]={"5%","5%","8%","13%","20%","26%","41%","41%"};

  Unbinder unbinder;
  @Inject
  CalculatorPresenter mPresenter;
  @BindView(R.id.age_calc)
  CalculatorSwitch mAgeCalc;
  @BindView(R.id.cad_risk)
  CalculatorSwitch mCadRisk;
  @BindView(R.id.known_cad)
  CalculatorSwitch mKnownCad;
  @BindView(R.id.asa_use)
  CalculatorSwitch mAsaUse;
  @BindView(R.id.severe_angina)
  CalculatorSwitch mSevereAngina;
  @BindView(R.id.ekg_st)
  CalculatorSwitch mEkgSt;
  @BindView(R.id.positive_cardiac)
  CalculatorSwitch mPositiveCardiac;
  @BindView(R.id.result_text) TextView mResultText;
  @BindView(R.id.result_number) TextView mResultNumber;

  @BindView(R.id.toolbar) View mToolbar;

  boolean mAgeCalcIsActive = false;
  boolean mKnownCadIsActive = false;
  boolean mAsaUseIsActive = false;
  boolean mSevereAnginaIsActive = false;
  boolean mEkgStIsActive= false;
  boolean mPositiveCardiacIsActive  =false;

  /**
   * Stays "" when no arguments are supplied; onBackButtonClicked passes it to goBackOnFragment.
   */
  private String mPrevFragTag = "";
  /**
   * Stays false when there is no bundle at all, but becomes true when the bundle exists without
   * this key.
   */
  private boolean isMainContent;

  public static BaseHostFragment.FragmentInfo newInstance(String previousFragmentTag, boolean isInMainContainer) {
    TimiCalculatorFragment timiCalculatorFragment = new TimiCalculatorFragment();

    Bundle args = new Bundle();
    args.putString(PREV_FRAG_TAG, previousFragmentTag);
    args.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
    timiCalculatorFragment.setArguments(args);

    // The same Bundle is set on the fragment and passed to FragmentInfo, so parseArguments sees
    // exactly the values given here.
    return new BaseHostFragment.FragmentInfo(timiCalculatorFragment, TAG, args, isInMainContainer);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection happens here, before onCreateView, so mPresenter is already set when attachView is
    // called.
    getActivityComponent().inject(this);
  }

  private void parseArguments(Bundle bundle) {
    // Without a bundle, both fields keep their declared defaults.
    if (bundle == null) {
      return;
    }

    mPrevFragTag = bundle.getString(PREV_FRAG_TAG, "");
    isMainContent = bundle.getBoolean(IS_IN_MAIN_CONTAINER, true);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    AnalyticsHelper.sendScreenView("TIMMI Risk Score");
    parseArguments(getArguments());
    View view = inflater.inflate(R.layout.timi_calculator, container, false);
    // Binding must come before the toolbar and switch setup, because both use the bound fields and
    // those fields are still null until now.
    unbinder = ButterKnife.bind(this, view);
    mPresenter.attachView(this);
    setToolBar(mToolbar);
    onSwitchButtonSetUp();

    return view;
  }


  /**
   * No result is computed until the first toggle, so the result views show their layout defaults
   * until then.
   */
  private void onSwitchButtonSetUp() {
    mAgeCalc.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mAgeCalcIsActive = isChecked;
        isCheckedArray[0]=isChecked;
        calculate();
      }
    });

    mCadRisk.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mKnownCadIsActive = isChecked;
        isCheckedArray[1]=isChecked;
        calculate();

      }
    });

    mKnownCad.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mKnownCadIsActive = isChecked;
        isCheckedArray[2]=isChecked;
        calculate();

      }
    });
    mAsaUse.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mAsaUseIsActive = isChecked;
        isCheckedArray[3]=isChecked;
        calculate();

      }
    });
    mSevereAngina.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mSevereAnginaIsActive = isChecked;
        isCheckedArray[4]=isChecked;
        calculate();

      }
    });
    mEkgSt.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mEkgStIsActive = isChecked;
        isCheckedArray[5]=isChecked;
        calculate();

      }
    });
    mPositiveCardiac.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mPositiveCardiacIsActive = isChecked;
        isCheckedArray[6]=isChecked;
        calculate();

      }
    });

  }

  /**
   * Rebuilds the count from the whole array on every call; for example, with slots 0, 2 and 5 on,
   * count is 3, the number reads "3" and the text uses "13%".
   */
  private void calculate() {
    int count = 0;
    for (boolean i : isCheckedArray)
      if (i)
        count++;

    mResultNumber.setText(String.valueOf(count));

    if(count> values.length)
      return;

    // The %s is replaced by values[count], the percentage string for the current count.
    String resultText = String.format("%s risk at 14 days of: " +
            "all-cause mortality, new or recurrent MI, or severe recurrent ischemia requiring urgent " +
            "revascularization.",values[count]);

    mResultText.setText(resultText);

  }




  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // The listeners are removed before unbind nulls the switch fields, because afterwards these
    // references would be null and the calls would throw.
    mAgeCalc.setOnCheckedChangedListener(null);
    mCadRisk.setOnCheckedChangedListener(null);
    mKnownCad.setOnCheckedChangedListener(null);
    mAsaUse.setOnCheckedChangedListener(null);
    mSevereAngina.setOnCheckedChangedListener(null);
    mEkgSt.setOnCheckedChangedListener(null);
    mPositiveCardiac.setOnCheckedChangedListener(null);

    // The unbinder is null if onCreateView never ran, so there is nothing to release.
    if (unbinder != null) {
      unbinder.unbind();
    }

    mPresenter.detachView();
  }

  @Override
  public void updateContent() {

  }

  @Override
  public void updateArgument(Bundle args) {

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
    // The toolbar is white when a detail container is present, and the primary color otherwise.
    return isDetailContainerExist() ? R.color.white : R.color.colorPrimary;
  }

  @Override
  protected boolean isToolbarBackButtonVisible() {
    // Back-button visibility depends on the back stack of whichever container the arguments named.
    return isBackStackExist(isMainContent);
  }


  @Override
  protected void onBackButtonClicked() {
    goBackOnFragment(mPrevFragTag, true);
  }

  @Override
  protected String getToolbarTitle() {
    return "TIMI Risk Score for UA/NSTEMI";
  }

  @Override
  protected boolean isToolbarMoreButtonVisible() {
    return false;
  }
}
