/*
 * Base class for fragments that live inside a BaseHostFragment. It wires a shared toolbar layout,
 * a search row and a floating action menu to overridable hook methods, and passes navigation
 * requests up to the parent host. onCreate stores the parent host and a progress dialog, and
 * onActivityCreated caches the activity. setToolBar must run before the toolbar, search-row and
 * search-text helpers are used, because it looks up the views they rely on. setFab must run before
 * the favourite, share or edit hooks close the menu. Subclasses change behaviour by overriding the
 * is/get visibility hooks and the on...Clicked callbacks.
 */
package com.app.aha.ui.base;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.app.aha.Consts;
import com.app.aha.R;
import com.app.aha.di.component.ActivityComponent;
import com.app.aha.utils.DialogFactory;
import com.customfabs.FloatingActionBackPanel;
import com.customfabs.FloatingActionMenu;
import com.customfabs.SubActionButton;

import io.realm.Realm;

import timber.log.Timber;

/**
 * Subclasses must implement updateArgument. BaseHostFragment calls it, with the new Bundle,
 * instead of committing a transaction when the tagged fragment is reused.
 */
public abstract class BaseFragment extends Fragment {


    /**
     * Filled on the first call to getActivityComponent and returned from then on.
     */
    private ActivityComponent mActivityComponent;
    /**
     * Null until onActivityCreated runs, so addDrawerListener and onToolBarDrawerClicked depend on
     * that callback having happened.
     */
    private BaseActivity mBaseActivity;
    /**
     * Both this field and mSearchText are set to the same R.id.searchView view in setToolBar. Only
     * the hint is set through this one; the listeners and the text go through mSearchText.
     */
    private EditText searchView;
    /**
     * This row and mSearchLayout are always switched in opposite directions by
     * setVisibleToolBarLayout and setVisibleSearchLayout. Both stay null until setToolBar.
     */
    private RelativeLayout mMainToolBar;
    private RelativeLayout mSearchLayout;

    public BaseHostFragment mParentFragment;
    /**
     * Created in onCreate and dismissed and cleared in onDestroy, so it is null after the fragment
     * is destroyed.
     */
    public ProgressDialog mProgressDialog;
    /**
     * Stays null until setFab builds the menu. fabMenuClose checks for null; the three FAB hooks
     * do not.
     */
    private FloatingActionMenu actionMenu = null;
    private EditText mSearchText;


    //By updating fargment argument we mean that we will update some data, if fragment does not
    // recreate.
    public abstract void updateArgument(Bundle args);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Null when the parent is not a BaseHostFragment (the pages of CalculatorFragment's
        // pager). The navigation helpers below use it without a null check.
        mParentFragment = getParentFragment() instanceof BaseHostFragment ? (BaseHostFragment) getParentFragment() : null;
        mProgressDialog = DialogFactory.createProgressDialog(getContext(), "Please wait");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host activity to be a BaseActivity. Any other activity makes this
        // throw ClassCastException.
        mBaseActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onPause() {
        Timber.d("onPause");
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Closes an open FAB menu whenever the fragment is shown or hidden. It also works before
        // setFab, because fabMenuClose checks for null.
        fabMenuClose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the reference is dropped, so it is not left showing after
        // the fragment is gone.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        this.mProgressDialog = null;
    }

    /**
     * Lazily fetches the component from the host BaseActivity and caches it. The first call must
     * happen while the fragment is attached, because getActivity is cast directly.
     */
    public ActivityComponent getActivityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = ((BaseActivity) getActivity())
                    .getActivityComponent();
        }
        return mActivityComponent;
    }

    /**
     * Passes the request to the parent host. mParentFragment is used without a check here, so the
     * parent must be a BaseHostFragment.
     */
    public void launchNewFragment(BaseHostFragment.FragmentInfo fragmentInfo, boolean isFromMainContainer) {
        mParentFragment.launchFragment(fragmentInfo, isFromMainContainer);
    }

    /**
     * Asks the host to pop back to the entry named tag. isFromMainContainer decides which
     * container's count the host adjusts.
     */
    public void goBackOnFragment(String tag, boolean isFromMainContainer) {
        mParentFragment.popFragment(tag, isFromMainContainer);
    }

    public void addDrawerListener(DrawerLayout.DrawerListener listener){
        mBaseActivity.addDrawerListener(listener);
    }

    /**
     * True only when the chosen container holds more than one entry, meaning one can still be
     * popped within the host.
     */
    public boolean isBackStackExist(boolean isFromMainContainer) {
        return mParentFragment.hasBackStackExists(isFromMainContainer);
    }

    public boolean isDetailContainerExist() {
        return mParentFragment.hasDetailContainerExist();
    }


    /**
     * The four visibility hooks are read once, in setToolBar. Every default returns true, so each
     * toolbar element is shown unless a subclass overrides its hook.
     */
    protected boolean isToolbarBackButtonVisible() {
        return true;
    }

    protected boolean isToolbarMoreButtonVisible() {
        return true;
    }

    protected boolean isToolbarDrawButtonVisible() {
        return true;
    }

    protected boolean isToolbarShadowVisible() {
        return true;
    }

    /**
     * Default title. setToolBar handles an empty return specially, as its comment describes.
     */
    protected String getToolbarTitle() {
        return "AHA";
    }

    /**
     * setToolBar passes true when the toolbar uses the primary colour, so white icons sit on the
     * coloured background and black icons otherwise.
     */
    protected int getToolbarMoreActionIcon(boolean whiteColor) {
        return whiteColor ? R.drawable.ic_more_vert_white_24dp : R.drawable.ic_more_vert_black_24dp;
    }

    /**
     * setToolBar compares the returned resource id with R.color.colorPrimary. Returning any other
     * id selects black icons and text and leaves the layout's own background in place.
     */
    protected int getBackgroundColorOfToolBar() {
        return R.color.colorPrimary;
    }

    /**
     * setFab throws when this returns null, so a subclass that calls setFab must override it.
     */
    protected ImageView getFabIcon() {
        return null;
    }

    /**
     * Looks up the toolbar, search-row and title views inside mainContent, applies the hooks,
     * attaches the click listeners and ends on the normal toolbar row. Every view except the
     * drawer button is used without a null check, so the layout must contain all of them. Calling
     * it again re-applies the hooks and resets the layout to the toolbar row.
     */
    public void setToolBar(View mainContent) {

        if (mainContent == null) {
            throw new RuntimeException("Layout of the fragment should have a toolbar");
        }

        final ImageButton backHome = mainContent.findViewById(R.id.toolbar_btn_home);
        final ImageButton moreButton = mainContent.findViewById(R.id.toolbar_btn_tree_dots);
        final ImageButton drawerButton = mainContent.findViewById(R.id.toolbar_btn_drawer);

        final ImageButton searchCloseButton = mainContent.findViewById(R.id.btn_search_close);

        mSearchText = mainContent.findViewById(R.id.searchView);
        searchView = mainContent.findViewById(R.id.searchView);
        // Runs the close hook and then clears the text again, so the field ends up empty even when
        // an override of the hook does not clear it.
        searchCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onToolBarSearchButtonCloseClicked();
                Timber.d("searchClose button");
                mSearchText.setText("");
            }
        });
        final ImageButton searchCancelButton = mainContent.findViewById(R.id.btn_search_cancel);
        // By default only hides the keyboard. The search row stays visible.
        searchCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onToolBarSearchButtonCancelClicked();
                Timber.d("searchClose button");
            }
        });
        // Must come after mSearchText is assigned, because setUpSearchText attaches its listeners
        // to that field.
        setUpSearchText();
        final View shadow = mainContent.findViewById(R.id.shadow);
        final TextView title = mainContent.findViewById(R.id.toolbar_title);

        String titleString = getToolbarTitle();
        // A non-empty title is shown as is, or with " Summary" appended when Consts.SUMMARY_MODE
        // is set. An empty title becomes a single space. With the flag set, an empty title leaves
        // the view's current text untouched.
        if(titleString.length() > 0){
            title.setText(titleString);
            if(Consts.SUMMARY_MODE) {
                if(titleString.length() > 0)
                    title.setText(titleString + " Summary");
            }
        }
        else {
            if(Consts.SUMMARY_MODE){

            }
            else
                title.setText(" ");
        }

        backHome.setVisibility(isToolbarBackButtonVisible() ? View.VISIBLE : View.GONE);
        moreButton.setVisibility(isToolbarMoreButtonVisible() ? View.VISIBLE : View.GONE);
        if (drawerButton != null)
            drawerButton.setVisibility(isToolbarDrawButtonVisible() ? View.VISIBLE : View.GONE);

        shadow.setVisibility(isToolbarShadowVisible() ? View.VISIBLE : View.GONE);


        if (getBackgroundColorOfToolBar() == R.color.colorPrimary) {
            // Only the primary-colour branch paints the background. The other branch changes only
            // icon and text colours.
            mainContent.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            backHome.setImageResource(R.drawable.ic_keyboard_backspace_white_24dp);
            moreButton.setImageResource(getToolbarMoreActionIcon(true));
            if (drawerButton != null)
                drawerButton.setImageResource(R.drawable.ic_menu_white_24dp);
            title.setTextColor(Color.WHITE);
        } else {
            backHome.setImageResource(R.drawable.ic_keyboard_backspace_black_24dp);
            moreButton.setImageResource(getToolbarMoreActionIcon(false));
            if (drawerButton != null)
                drawerButton.setImageResource(R.drawable.ic_menu_black_24dp);
            title.setTextColor(Color.BLACK);
        }



        if (drawerButton != null) {
            drawerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onToolBarDrawerClicked(view);
                }
            });
        }
        // Each tap toggles the title between one ellipsized line and unlimited lines, so a long
        // title can be read in full.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (title.getMaxLines() == 1) {
                    title.setMaxLines(Integer.MAX_VALUE);
                    title.setEllipsize(null);
                } else {
                    title.setMaxLines(1);
                    title.setEllipsize(TextUtils.TruncateAt.END);
                }

            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMoreButtonClicked();
            }
        });

        backHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackButtonClicked();
            }
        });
        mMainToolBar = mainContent.findViewById(R.id.main_tool_bar);
        mSearchLayout = mainContent.findViewById(R.id.search_layout);
        // Whatever row was visible before, setToolBar always leaves the main toolbar row showing.
        setVisibleToolBarLayout();



        // Runs after the hook-based visibility, so on tablets the drawer button is hidden even
        // when isToolbarDrawButtonVisible returns true.
        if (drawerButton != null && getResources().getBoolean(R.bool.isTablet)) {
            drawerButton.setVisibility(View.GONE);
        }
    }

    public EditText getSearchEditText(){
        return mSearchText;
    }
    public void setVisibleToolBarLayout(){
        mMainToolBar.setVisibility(View.VISIBLE);
        mSearchLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the search row in place of the toolbar. true sets the hint "Search Titles"; false sets
     * "Search".
     */
    public void setVisibleSearchLayout(Boolean visible){
        mSearchLayout.setVisibility(View.VISIBLE);
        mMainToolBar.setVisibility(View.GONE);
        if(visible)
            searchView.setHint("Search Titles");
        else
            searchView.setHint("Search");
    }

    protected void onToolBarDrawerClicked(View button) {
        // Uses mBaseActivity, which is only set once onActivityCreated has run.
        mBaseActivity.openDrawer();
    }


    /**
     * Empty by default. Subclasses decide what the back button does, for example calling
     * goBackOnFragment.
     */
    protected void onBackButtonClicked() {

    }

    /**
     * Default close behaviour: switch back to the toolbar row, hide the keyboard and empty the
     * field. Emptying the field fires the TextWatcher, but afterTextChanged skips empty text.
     */
    protected void onToolBarSearchButtonCloseClicked(){
        setVisibleToolBarLayout();
        hideKeyboard();
        Timber.d("onToolBarSearchButtonCloseClicked");
        mSearchText.setText("");
    }
    protected void onToolBarSearchButtonCancelClicked(){
        hideKeyboard();
    }
    /**
     * The query is not used by default. Subclasses receive the full field text when the keyboard's
     * done action fires.
     */
    protected void onSearchDoneButtonClicked(String query){
        hideKeyboard();
        Timber.d("onSearchDoneButtonClicked");
    }

    /**
     * Hides the soft keyboard using the window token of the activity's root view. It needs an
     * attached activity, because getActivity is dereferenced directly.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getWindow().getDecorView().getRootView();

        if (view == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void onMoreButtonClicked() {

    }

    /*
     * Search EditText methods
     * */
    protected void onSearchEditTextFocusChanged(View v, boolean hasFocus){
        // not override by Default
    }
    /**
     * Receives the field text split on commas, e.g. "a,b" gives {"a", "b"}. Java's split drops
     * trailing empty strings, so "a,b," gives the same array.
     */
    protected void onSearchQueryTextChanged(String query[]){
        // not override by default
    }
    /**
     * Receives the text as it was just before each edit, from beforeTextChanged.
     */
    protected void saveSearchTextBeforeSelection(String t){
        // not override by default
    }
    private void setUpSearchText(){
        mSearchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                onSearchEditTextFocusChanged(v,hasFocus);
            }
        });
        mSearchText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                Timber.d("afterTextChanged, %s", s.toString());
                // Empty text is not forwarded, so clearing the field never calls
                // onSearchQueryTextChanged.
                if (!s.toString().isEmpty()) {
                    String text[] = s.toString().split(",");
                    onSearchQueryTextChanged(text);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                saveSearchTextBeforeSelection(s.toString());
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The mask removes the IME option flag bits, leaving only the action code to
                // switch on.
                int result = actionId & EditorInfo.IME_MASK_ACTION;
                Timber.d("onEditorAction");
                switch (result) {
                    // Done passes the current text to the hook and consumes the event.
                    case EditorInfo.IME_ACTION_DONE:
                        onSearchDoneButtonClicked(mSearchText.getText().toString());
                        return true;
                    // Next is consumed without doing anything, so the default move to another
                    // field does not happen.
                    case EditorInfo.IME_ACTION_NEXT:
                        return true;
                    default:
                        break;
                }
                // Any other action is left to the default editor handling.
                return false;
            }
        });
    }
    public void clearSearchKeyList(){
        // Triggers the TextWatcher, but because the new text is empty only
        // saveSearchTextBeforeSelection is called.
        mSearchText.setText("");
    }
    public void updateSearchText(String t){
        Timber.d("updateSearchText t:%s", t);
        // The null check lets this run before setToolBar, in which case it does nothing.
        if(mSearchText!=null) {
            mSearchText.setText(t);
            // Moves the cursor to the end of the new text, so typing continues after it.
            mSearchText.setSelection(mSearchText.getText().length());
        }
    }
    public String getSearchKeyWord(){
        // Returns "" until setToolBar has assigned the field.
        if(mSearchText!= null)
            return mSearchText.getText().toString();
        else
            return "";
    }




    /**
     * Builds edit, share and favourite sub-buttons plus a circular back panel, and attaches the
     * menu to the icon returned by getFabIcon. When the fragment's view does not exist yet,
     * onMainContent receives null.
     */
    public void setFab() {

        ImageView fabIcon = getFabIcon();
        if (fabIcon == null) {
            throw new RuntimeException("Please set one imageView to fab button");
        }

        fabIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_action_plus));
        fabIcon.setBackground(getResources().getDrawable(R.drawable.button_action_selector));

        ImageView fab_icon_fav = new ImageView(getActivity()); // Create an icon
        fab_icon_fav.setImageDrawable(getResources().getDrawable(R.drawable.icon_action_fav));

        SubActionButton.Builder builder_fav = new SubActionButton.Builder(getActivity());
        builder_fav.setBackgroundDrawable(getResources().getDrawable(R.drawable.sub_action_button_selector));


        ImageView fab_icon_share = new ImageView(getActivity());
        fab_icon_share.setImageDrawable(getResources().getDrawable(R.drawable.icon_action_share));

        SubActionButton.Builder builder_share = new SubActionButton.Builder(getActivity());
        builder_share.setBackgroundDrawable(getResources().getDrawable(R.drawable.sub_action_button_selector));

        ImageView fab_icon_edit = new ImageView(getActivity());
        fab_icon_edit.setImageDrawable(getResources().getDrawable(R.drawable.icon_action_edit));

        SubActionButton.Builder builder_edit = new SubActionButton.Builder(getActivity());
        builder_edit.setBackgroundDrawable(getResources().getDrawable(R.drawable.sub_action_button_selector));

        SubActionButton actionButtonFav = builder_fav.setContentView(fab_icon_fav).build();
        SubActionButton actionButtonShare = builder_share.setContentView(fab_icon_share).build();
        SubActionButton actionButtonEdit = builder_edit.setContentView(fab_icon_edit).build();

        actionButtonFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a transaction on the default Realm unless one is already running, calls
                // the hook, then commits and closes. An override of onFavButtonClicked that writes
                // to the default Realm therefore runs inside this transaction.
                Realm realm = Realm.getDefaultInstance();
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                onFavButtonClicked();
                realm.commitTransaction();
                realm.close();
            }
        });

        actionButtonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareButtonClicked();
            }
        });

        actionButtonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFABEditButtonClicked();
            }
        });

        ImageView fab_panel = new ImageView(getActivity()); // Create an icon
        FloatingActionBackPanel.Builder panelBuilder = new FloatingActionBackPanel.Builder(getActivity());
        panelBuilder.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle));
        FloatingActionBackPanel panel = panelBuilder.setContentView(fab_panel).build();

        FloatingActionMenu.Builder menuBuilder = new FloatingActionMenu.Builder(getActivity());


        actionMenu = menuBuilder.addSubActionView(actionButtonEdit)
                .addSubActionView(actionButtonShare)
                .addSubActionView(actionButtonFav)
                .addBackPanelView(panel)
                .attachTo(fabIcon)
                .onMainContent(getView()!=null?getView().findViewById(R.id.mainContent):null).build();


        actionMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            @Override
            public void onMenuOpened(FloatingActionMenu menu) {
                // The start angle is set explicitly before animating, so the plus icon always
                // turns from 0 to 45 degrees on open.
                View icon = fabIcon;
                icon.setRotation(0);
                PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 45);
                ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(icon, pvhR);
                animation.start();
            }

            @Override
            public void onMenuClosed(FloatingActionMenu menu) {
                View icon = fabIcon;
                // The reverse animation, from 45 back to 0 degrees when the menu closes.
                icon.setRotation(45);
                PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat(View.ROTATION, 0);
                ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(icon, pvhR);
                animation.start();
            }
        });

    }

    /**
     * Each default FAB hook only closes the menu with animation. actionMenu is not null-checked in
     * these hooks, so setFab must have run first.
     */
    protected void onFavButtonClicked() {
        actionMenu.close(true);
    }

    protected void onShareButtonClicked() {
        actionMenu.close(true);
    }


    protected void onFABEditButtonClicked() {
        actionMenu.close(true);
    }

    /**
     * Closes only when a menu exists and is open. onHiddenChanged relies on this.
     */
    public void fabMenuClose(){
        if(actionMenu!=null) {
            if (actionMenu.isOpen()) {
                actionMenu.close(true);
            }
        }
    }
}
