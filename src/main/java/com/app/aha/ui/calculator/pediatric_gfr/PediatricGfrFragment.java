/*
 * Shows a screen whose behaviour here is a toolbar titled for a pediatric GFR calculator, with a
 * home button that returns to the fragment recorded at creation. newInstance packs the previous
 * tag and the container flag into the arguments and wraps the fragment in a FragmentInfo for the
 * host. onCreateView inflates the layout, reads the tag, binds the views and sets up the toolbar.
 * onDestroyView releases the bindings.
 */
package com.app.aha.ui.calculator.pediatric_gfr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.aha.R;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;

public class PediatricGfrFragment extends BaseFragment {
    private static final String PREV_FRAG_TAG = "CalculatorsFragment.PREV_FRAG_TAG";
    private static final String PARAM = "CalculatorsFragment.PARAM";
    private static final String TAG = "CalculatorsFragment.TAG";
    private static final String IS_IN_MAIN_CONTAINER = "CalculatorsFragment.IS_IN_MAIN_CONTAINER";

    /**
     * The tag the home button returns to, read from the arguments each time the view is created,
     * so it belongs to this instance and survives recreation.
     */
    String mPrevFragTag = "";
    Unbinder unbinder;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    View mToolbar;
    @BindView(R.id.toolbar_btn_home)
    ImageView toolbar_btn_home;
    @BindView(R.id.toolbar_btn_tree_dots)
    ImageView toolbar_btn_tree_dots;

    public PediatricGfrFragment() {
    }


    public static BaseHostFragment.FragmentInfo newInstance(String prevFragTag, boolean isInMainContainer) {
        PediatricGfrFragment fragment = new PediatricGfrFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PREV_FRAG_TAG, prevFragTag);
        bundle.putBoolean(IS_IN_MAIN_CONTAINER, isInMainContainer);
        fragment.setArguments(bundle);
        // The same bundle is set as the arguments and also passed to FragmentInfo, and
        // isInMainContainer goes both into the bundle and directly to FragmentInfo. This class
        // never reads IS_IN_MAIN_CONTAINER back.
        return new BaseHostFragment.FragmentInfo(fragment, TAG, bundle, isInMainContainer);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pediatric_calculator_fragmnet, container, false);
        // The arguments bundle must exist, which holds when the fragment comes from newInstance.
        // The empty default covers a bundle that has no tag.
        mPrevFragTag = getArguments().getString(PREV_FRAG_TAG, "");

        // Binding must come before setToolBar and the toolbar calls below, since those fields are
        // null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, view);

        setToolBar(mToolbar);
        toolbar_title.setText("Pediatric GFR Calculator");
        toolbar_btn_home.setVisibility(View.VISIBLE);
        toolbar_btn_tree_dots.setVisibility(View.GONE);

        // The listener reads mPrevFragTag when it is clicked, not when it is set, so it uses the
        // value from the latest onCreateView.
        toolbar_btn_home.setOnClickListener(view1 -> goBackOnFragment(mPrevFragTag, true));


        return view;
    }

    @Override
    public void updateArgument(Bundle bundle) {

    }


    /**
     * Bindings are released with the view, so a fragment on the back stack holds no views; the
     * next onCreateView binds them again.
     */
    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
