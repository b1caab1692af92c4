/*
 * Shows the GFR calculator screen, with a toolbar and a tab strip above a view pager whose pages
 * come from FragmentStatePagerHostAdapter. newInstance stores the previous fragment's tag and the
 * container flag in the arguments and wraps the fragment in a FragmentInfo for the host.
 * onCreateView reads the tag back, binds the views with ButterKnife and connects the tabs to the
 * pager. Tapping home calls goBackOnFragment with that tag, and onDestroy releases the binder kept
 * in unbinder.
 */
package com.app.aha.ui.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.google.android.material.tabs.TabLayout;

public class CalculatorFragment extends BaseFragment  {
    /**
     * Argument keys: newInstance writes them and onCreateView reads PREV_FRAG_TAG back, so both
     * sides must use the same constants.
     */
    private static final String PARAM = "CalculatorsFragment.PARAM";
    private static final String IS_IN_MAIN_CONTAINER = "CalculatorsFragment.IS_IN_MAIN_CONTAINER";
    private static final String PREV_FRAG_TAG = "CalculatorsFragment.PREV_FRAG_TAG";
    private static final String TAG = "CalculatorsFragment.TAG";

    /**
     * ButterKnife.bind fills these fields in onCreateView; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.toolbar)
    View mToolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_btn_tree_dots)
    ImageView toolbar_btn_tree_dots;
    @BindView(R.id.toolbar_btn_home)
    ImageView toolbar_btn_home;
    @BindView(R.id.sliding_tabs)
    TabLayout sliding_tabs;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;


    /**
     * The tag the home button returns to, read from the arguments each time the view is created,
     * so it belongs to this instance and survives recreation.
     */
    String mPrevFragTag = "";
    /**
     * The same bundle is set as the arguments and handed to FragmentInfo; for example
     * CalculatorsListFragment passes its own TAG, so home leads back to the list.
     */
    public static BaseHostFragment.FragmentInfo newInstance(String prevFragTag, boolean isInMainContainer) {
        CalculatorFragment fragment = new CalculatorFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PREV_FRAG_TAG, prevFragTag);
        bundle.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        fragment.setArguments(bundle);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, bundle, isInMainContainer);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calculator_fragmnet, container, false);
        // Assumes the arguments exist, as they do when created through newInstance; a missing key
        // yields "".
        mPrevFragTag = getArguments().getString(PREV_FRAG_TAG, "");
        // Binding must run before any view field below is touched, or those calls hit null.
        unbinder = ButterKnife.bind(this,view);
        setToolBar(mToolbar);
        toolbar_title.setText("GFR Calculator");
        toolbar_btn_home.setVisibility(View.VISIBLE);
        toolbar_btn_tree_dots.setVisibility(View.GONE);

        sliding_tabs.addTab(sliding_tabs.newTab().setText("GRF"));
        sliding_tabs.addTab(sliding_tabs.newTab().setText("CKD"));
        sliding_tabs.setupWithViewPager(mViewPager);
        // The adapter uses the child fragment manager, so the pages are nested inside this
        // fragment.
        setViewPagerHost();
        // The lambda reads mPrevFragTag when clicked, not when registered.
        toolbar_btn_home.setOnClickListener(v-> goBackOnFragment(mPrevFragTag, true));
        return view;
    }

    private void setViewPagerHost(){
        mViewPager.setAdapter(new FragmentStatePagerHostAdapter(getChildFragmentManager(), getActivity()));

        sliding_tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the selected tab's index: 0 shows the GRF page and 1 the CKD
                // page.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }



    /**
     * Set by ButterKnife.bind; stays null if the view was never created, hence the check in
     * onDestroy.
     */
    Unbinder unbinder;
    @Override
    public void updateArgument(Bundle args) {

    }




    @Override
    public void onDestroy() {
        if(unbinder!=null){
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
