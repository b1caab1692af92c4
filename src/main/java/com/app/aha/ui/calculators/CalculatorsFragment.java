/*
 * Shows the list of calculators and opens the one chosen. Dagger injects the adapter and presenter
 * in onCreate. onCreateView reads the arguments, binds the views, attaches the presenter, wires
 * the adapter into the RecyclerView with a vertical divider and asks the presenter for
 * calculators, which come back through updateCalculators. A tapped row is routed by its id to a
 * calculator fragment. onDestroyView unbinds the views and detaches the presenter.
 */
package com.app.aha.ui.calculators;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.data.vo.ASVCDData;
import com.app.aha.data.vo.Calculator;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.calculators.asvcdcalculator.ASVCDCalculatorFragment;
import com.app.aha.ui.calculators.framinghamcalculator.FraminghamCalculatorFragment;
import com.app.aha.ui.calculators.gracecalculator.CraceCalculatorFragment;
import com.app.aha.ui.calculators.timicalculator.TimiCalculatorFragment;
import com.app.aha.utils.DividerItemDecoration;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.List;

import javax.inject.Inject;

public class CalculatorsFragment extends BaseFragment implements CalculatorsFragmentMvpView, CalculatorAdapter.ItemClickCallback {


    private static final String PREV_FRAG_TAG = "CalculatorsFragment.PREV_FRAG_TAG";
    private static final String PARAM = "CalculatorsFragment.PARAM";
    private static final String TAG = "CalculatorsFragment.TAG";
    private static final String IS_IN_MAIN_CONTAINER = "CalculatorsFragment.IS_IN_MAIN_CONTAINER";
    @Inject
    CalculatorAdapter mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Inject
    CalculatorsFragmentPresenter mPresenter;
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    View mToolbar;
    private boolean isMainContent;
    private String mPrevFragTag = "";


    public static BaseHostFragment.FragmentInfo newInstance(String prevFragTag, boolean isInMainContainer) {
        CalculatorsFragment fragment = new CalculatorsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PREV_FRAG_TAG, prevFragTag);
        bundle.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        fragment.setArguments(bundle);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, bundle, isInMainContainer);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, so mAdapter and mPresenter are set before onCreateView
        // uses them.
        getActivityComponent().inject(this);
    }

    /**
     * A null bundle leaves both fields at their defaults, an empty tag and isMainContent false. A
     * bundle that lacks the flag gives true instead.
     */
    private void parseArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        mPrevFragTag = bundle.getString(PREV_FRAG_TAG, "");
        isMainContent = bundle.getBoolean(IS_IN_MAIN_CONTAINER, true);
    }
    @Override
    public void updateArgument(Bundle bundle) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parseArguments(getArguments());
        View view = inflater.inflate(R.layout.calculator_list, container, false);

        unbinder = ButterKnife.bind(this, view);
        // The presenter is attached after binding, so any callback into this view finds the
        // RecyclerView and toolbar already set.
        mPresenter.attachView(this);

        setToolBar(mToolbar);
        mAdapter.setItemCallback(this);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getContext(),
                LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // getCalculators runs after the adapter is attached, so the list delivered through
        // updateCalculators lands in an adapter the RecyclerView already shows.
        mPresenter.getCalculators();
        setToolBar(mToolbar);

        return view;
    }


    @Override
    public void onDestroyView() {
        // Views are unbound and the presenter is detached on every view teardown, which balances
        // the bind and attach done in onCreateView.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        mPresenter.detachView();
    }

    //mvp functions
    @Override
    public void showError(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        // mProgressDialog comes from BaseFragment. stopProgress hides the dialog rather than
        // dismissing it, so the same dialog can be shown again.
        mProgressDialog.show();
    }

    @Override
    public void stopProgress() {
        mProgressDialog.hide();
    }

    @Override
    public void updateCalculators(List<Calculator> calculators) {
        mAdapter.setCalculators(calculators);
    }

    @Override
    protected void onBackButtonClicked() {
        goBackOnFragment(mPrevFragTag, true);
    }

    /**
     * Ids 1, 2 and 3 each open one fixed calculator fragment, and any other id, including 0 or a
     * negative, falls through to the ASVCD branch. Every branch passes this fragment's TAG and
     * false, so the opened fragment has this list as its previous tag and is not flagged as in the
     * main container.
     */
    @Override
    public void onItemClicked(View view, int position, Calculator calculator) {
        //Logic to launch Correct Calculator
        if (calculator.id == 1) {
            launchNewFragment(CraceCalculatorFragment.newInstance(TAG, false), true);
        } else if (calculator.id == 2) {
            launchNewFragment(FraminghamCalculatorFragment.newInstance(TAG, false), true);
        } else if (calculator.id == 3) {
            launchNewFragment(TimiCalculatorFragment.newInstance(TAG, false), true);
        } else {

            // New ASVCDData objects go to the presenter's baseline and follow-up save methods
            // before the ASVCD screen opens. Each save has its own try, so a
            // JsonProcessingException from the first still lets the second run, and the launch
            // happens either way.
            ASVCDData baselineData= new ASVCDData();
            ASVCDData followUpData= new ASVCDData();

            try {
                mPresenter.saveASVCDBaselineData(baselineData);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }

            try {
                mPresenter.saveASVCDFollowUpData(followUpData);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }

            launchNewFragment(ASVCDCalculatorFragment.newInstance(TAG, false), true);
        }
    }


    /**
     * These overrides feed BaseFragment's toolbar setup: a white background, a fixed title, and
     * hidden more and back buttons.
     */
    @Override
    protected int getBackgroundColorOfToolBar() {
        return R.color.white;
    }

    @Override
    protected String getToolbarTitle() {
        return "Calculators";
    }

    @Override
    protected boolean isToolbarMoreButtonVisible() {
        return false;
    }

    @Override
    protected boolean isToolbarBackButtonVisible() {
        return false;
    }
}
