/*
 * Lists the available calculators in a RecyclerView and opens the chosen one. newInstance stores
 * the previous tag and container flag, and onCreateView parses them, binds views and fills a
 * CalculatorAdapter from getList with this fragment as click callback. Choosing the entry with id
 * 0 launches CalculatorFragment with this fragment's TAG, so its home button comes back here. Back
 * presses return to mPrevFragTag, and onDestroyView releases the view bindings.
 */
package com.app.aha.ui.calculator;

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
import com.app.aha.data.vo.Calculator;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.app.aha.ui.calculators.CalculatorAdapter;
import com.app.aha.ui.calculators.CalculatorsFragmentMvpView;
import com.app.aha.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CalculatorsListFragment extends BaseFragment implements CalculatorsFragmentMvpView, CalculatorAdapter.ItemClickCallback {

    private static final String PARAM = "CalculatorsFragment.PARAM";
    private static final String IS_IN_MAIN_CONTAINER = "CalculatorsFragment.IS_IN_MAIN_CONTAINER";
    private static final String PREV_FRAG_TAG = "CalculatorsFragment.PREV_FRAG_TAG";
    /**
     * Passed to FragmentInfo and to CalculatorFragment as its previous tag.
     */
    private static final String TAG = "CalculatorsListFragment.TAG";



    /**
     * Both keep their defaults ("" and false) when there are no arguments.
     */
    private String mPrevFragTag  = "";
    private boolean isMainContent;
    @BindView(R.id.toolbar)
    View mToolbar;

    Unbinder unbinder;



    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    CalculatorAdapter mAdapter;




    public static BaseHostFragment.FragmentInfo newInstance(String prevFragTag, boolean isInMainContainer) {
        CalculatorsListFragment fragment = new CalculatorsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PREV_FRAG_TAG, prevFragTag);
        bundle.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        fragment.setArguments(bundle);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, bundle, isInMainContainer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void parseArguments(Bundle args) {
        if (args == null) {
            return;
        }

        mPrevFragTag = args.getString(PREV_FRAG_TAG,"");
        // An absent key counts as being in the main container.
        isMainContent = args .getBoolean(IS_IN_MAIN_CONTAINER, true);
    }

    private List<Calculator> getList(){
        List<Calculator> list = new ArrayList<>();
        // The id 0 is the value onItemClicked tests for to open the GFR screen.
        list.add(new Calculator(0, "GFR calculator", "For persons 19 and older"));
        return list;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Parsed before inflating, so the fields are set before the toolbar and any click use
        // them.
        parseArguments(getArguments());
        View view = inflater.inflate(R.layout.calculator_list, container, false);
        // Must run before setToolBar and the RecyclerView calls, which need the bound views.
        unbinder = ButterKnife.bind(this,view);
        setToolBar(mToolbar);
        mAdapter = new CalculatorAdapter();
        mAdapter.setCalculators(getList());
        mAdapter.setItemCallback(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds on every view teardown; the next onCreateView binds afresh.
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        // mProgressDialog comes from BaseFragment; showProgress and stopProgress only show and
        // hide it.
        mProgressDialog.show();
    }

    @Override
    public void stopProgress() {
        mProgressDialog.hide();
    }

    @Override
    public void updateCalculators(List<Calculator> calculators) {
        // Replaces the adapter's list with the one supplied.
        mAdapter.setCalculators(calculators);
    }

    @Override
    protected void onBackButtonClicked() {
        goBackOnFragment(mPrevFragTag, true);
    }

    @Override
    public void onItemClicked(View view, int position, Calculator calculator) {
        if(calculator.id == 0){
            // false marks CalculatorFragment as not in the main container; any other id does
            // nothing.
            launchNewFragment(CalculatorFragment.newInstance(TAG, false), true);
        }
    }

    @Override
    protected int getBackgroundColorOfToolBar() {
        // Toolbar settings supplied to BaseFragment: white background, a fixed title, and back and
        // more buttons hidden.
        return R.color.white;
    }

    @Override
    protected String getToolbarTitle() {
        return "Calculators";
    }

    @Override
    protected boolean isToolbarBackButtonVisible() {
        return false;
    }

    @Override
    protected boolean isToolbarMoreButtonVisible() {
        return false;
    }

    @Override
    public void updateArgument(Bundle args) {

    }
}
