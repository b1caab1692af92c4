/*
 * Sample page, nested in a BaseHostFragment, that shows a message, can pop back to a named earlier
 * fragment, and carries a floating action menu with three icon buttons over a back panel.
 * newInstance packs the message, the main-content flag and the previous tag into one Bundle, and
 * onCreate reads them back. onCreateView and then onActivityCreated build the UI in that order,
 * because setUpFab looks up its button in the view saved by onCreateView. The menu is closed
 * whenever the fragment pauses or the drawer changes state, and the fragment registers itself as
 * the drawer listener through addDrawerListener.
 */
package com.app.aha.ui.sample;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.aha.R;
import com.app.aha.ui.base.BaseFragment;
import com.app.aha.ui.base.BaseHostFragment;
import com.customfabs.FloatingActionBackPanel;
import com.customfabs.FloatingActionMenu;
import com.customfabs.SubActionButton;

public class TestFragment extends BaseFragment implements DrawerLayout.DrawerListener {
    /**
     * Public so hosts can refer to this fragment by tag; it doubles as the argument key for the
     * message.
     */
    public static final String TAG = "TestFragment.TAG";
    private static final String CONTAINER = "TestFragment.CONTAINER";
    private static final String PREV_FRAG_TAG = "TestFragment.PREV_FRAG_TAG";
    private String mMessage;
    private boolean isMainContent = false;
    private String mTagOfPrevFrag;
    private FloatingActionMenu actionMenu;
    /**
     * Root view kept from onCreateView so that setUpFab, called later from onActivityCreated, can
     * find the centre button.
     */
    View view;

    /**
     * The same Bundle goes to the fragment and to the FragmentInfo. TAG is both the fragment tag
     * and the key under which message is stored.
     */
    public static BaseHostFragment.FragmentInfo newInstance(String message, String tagOfPrevFrag, boolean mainContent) {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putString(TAG, message);
        args.putBoolean(CONTAINER, mainContent);
        args.putString(PREV_FRAG_TAG, tagOfPrevFrag);
        fragment.setArguments(args);
        return new BaseHostFragment.FragmentInfo(fragment, TAG, args, mainContent);
    }

    @Override
    public void updateArgument(Bundle params) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These reads rely on the arguments set by newInstance.
        mMessage = getArguments().getString(TAG);
        isMainContent = getArguments().getBoolean(CONTAINER);
        // A missing or null tag becomes an empty string, so popFragment never receives null from
        // here.
        mTagOfPrevFrag = getArguments().getString(PREV_FRAG_TAG, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.test_fragment_layout, container, false);
        TextView message = view.findViewById(R.id.message);
        message.setText(mMessage);
        TextView goBack = view.findViewById(R.id.goBack);
        // The click casts the parent fragment to BaseHostFragment, so this page has to be nested
        // inside one; it asks the host to pop back to mTagOfPrevFrag and passes the main-content
        // flag.
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseHostFragment) getParentFragment()).popFragment(mTagOfPrevFrag, isMainContent);
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run by this point, so the saved view holds centerActionButton.
        setUpFab();
        // Registers this fragment for drawer events so that a drawer state change can close the
        // menu.
        addDrawerListener(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Collapses the menu whenever the page leaves the foreground; actionMenu is built in
        // onActivityCreated, which runs before onPause.
        actionMenu.close(true);
    }


    /**
     * Builds three sub-action buttons, each wrapping one icon ImageView, plus a back panel with a
     * circle background holding an empty ImageView, and attaches the resulting menu to
     * centerActionButton.
     */
    private void setUpFab() {
        Button b = view.findViewById(R.id.centerActionButton);
        b.setBackground(getResources().getDrawable(R.drawable.button_action_selector));

        ImageView favIcon = new ImageView(getActivity());
        favIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_action_fav));
        SubActionButton.Builder favLinearButton = new SubActionButton.Builder(getActivity());


        ImageView shareIcon = new ImageView(getActivity());
        shareIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_action_share));
        SubActionButton.Builder shareLinearButton = new SubActionButton.Builder(getActivity());


        ImageView editIcon = new ImageView(getActivity());
        editIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_action_edit));
        SubActionButton.Builder editLinearButton = new SubActionButton.Builder(getActivity());
        SubActionButton favButton = favLinearButton.setContentView(favIcon).build();
        SubActionButton shareButton = shareLinearButton.setContentView(shareIcon).build();
        SubActionButton editButton = editLinearButton.setContentView(editIcon).build();
        ImageView i = new ImageView(getActivity());
        FloatingActionBackPanel.Builder backPanel = new FloatingActionBackPanel.Builder(getActivity());
        backPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle));
        FloatingActionBackPanel panel = backPanel.setContentView(i).build();
        // Sub-actions are added in the order favourite, share, edit, followed by the back panel.
        actionMenu = new FloatingActionMenu.Builder(getActivity())
                .addSubActionView(favButton)
                .addSubActionView(shareButton)
                .addSubActionView(editButton)
                .addBackPanelView(panel)
                .attachTo(b)
                .build();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Every drawer state change closes the menu, so it is not left open while the drawer
        // moves.
        actionMenu.close(true);
    }
}
