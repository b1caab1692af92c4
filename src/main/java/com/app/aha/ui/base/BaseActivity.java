/*
 * Base activity that locks screen orientation by screen size, creates a progress dialog and
 * handler, and lazily builds a Dagger activity component. It also wires a right-edge navigation
 * drawer of up to thirteen tab views and runs runtime permission requests. onPostCreate calls
 * setupNavDrawer, which finds the drawer and tab views. A tab click activates only that tab,
 * closes the drawer, then after a short delay routes through onItemClicked to an empty
 * onTabNClicked hook that subclasses override. askForPermission(s) stores the permission list and
 * callback, requests only missing permissions, and onRequestPermissionsResult reports the outcome
 * to that stored callback.
 */
package com.app.aha.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.aha.App;
import com.app.aha.R;
import com.app.aha.di.component.ActivityComponent;
import com.app.aha.di.component.DaggerActivityComponent;
import com.app.aha.utils.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BaseActivity extends AppCompatActivity {
    /**
     * Value returned by getSelfNavDrawerItem when the screen has no selected drawer item.
     */
    protected static final int NAVDRAWER_ITEM_INVALID = -1;
    /**
     * Milliseconds the click dispatch waits after closeDrawer, used only when a drawer layout
     * exists.
     */
    private static final int NAVDRAWER_LAUNCH_DELAY = 250;
    /**
     * The array index is the drawer item number that launchItem takes, so the order must match
     * tab0 to tab12.
     */
    private static final int[] NAVDRAWER_ITEM_ID = new int[]{
            R.id.tab0, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6,
            R.id.tab7, R.id.tab8, R.id.tab9, R.id.tab10, R.id.tab11, R.id.tab12
    };
    /**
     * Created in onCreate, then dismissed and set to null in onDestroy.
     */
    public ProgressDialog mProgressDialog;
    /**
     * Built on the first getActivityComponent call and reused afterwards.
     */
    private ActivityComponent mActivityComponent;
    /**
     * Stays null until onPostCreate, and also when the layout has no drawer_layout, so each drawer
     * method checks it first.
     */
    private DrawerLayout mDrawerLayout;
    private Handler mHandler;
    /**
     * The list and callback of the latest request; a new ask replaces the earlier callback.
     */
    private String[] permissionsAsk;
    private PermissionResult permissionResult;
    /**
     * Request code, 0 until the first ask sets it to 200; onRequestPermissionsResult compares
     * against it.
     */
    private int KEY_PERMISSION = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Large or extra-large screens get landscape, all smaller sizes portrait.
        if (isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mProgressDialog = DialogFactory.createProgressDialog(this, "Please wait");
        mHandler = new Handler();
        // Hides the up arrow on the framework action bar only when one is present.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    public ActivityComponent getActivityComponent() {
        // Builds the component once from the application's component, so App.get(this) must
        // already hold a built component.
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .appComponent(App.get(this).getComponent())
                    .build();
        }
        return mActivityComponent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Cleared so later code reading the public field sees null, not a dismissed dialog.
        mProgressDialog = null;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so a subclass that set its content view there has drawer_layout and
        // the tab views findable.
        setupNavDrawer();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open end drawer; only a back press with the drawer closed gets the
        // default behaviour.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            // Otherwise, do the normal thing.
            super.onBackPressed();
        }
    }

    public boolean isDrawerOpen() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.END)) {
            return true;
        } else {
            return false;
        }
    }

    private void setupNavDrawer() {
        getSelfNavDrawerItem();

        mDrawerLayout = findViewById(R.id.drawer_layout);

        if (mDrawerLayout != null) {

            mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }

        // Tabs missing from the current layout are skipped, so a layout may hold any subset of the
        // thirteen.
        for (int id : NAVDRAWER_ITEM_ID) {
            if (findViewById(id) != null) {
                findViewById(id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Clearing every tab first leaves exactly the clicked tab activated.
                        deActiveAllItems();
                        v.setActivated(true);

                        closeDrawer();

                        // With a drawer, the hook runs after the delay on the handler's thread;
                        // without one it runs at once.
                        if (mDrawerLayout != null) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onItemClicked(v);
                                }
                            }, NAVDRAWER_LAUNCH_DELAY);
                        } else {
                            onItemClicked(v);
                        }
                    }
                });
            }
        }
    }

    /**
     * drawerItem indexes NAVDRAWER_ITEM_ID, so 3 marks R.id.tab3; values outside 0 to 12 throw
     * ArrayIndexOutOfBoundsException. Other tabs keep their state and no click hook runs.
     */
    public void launchItem(int drawerItem) {
        int id = NAVDRAWER_ITEM_ID[drawerItem];
        if (findViewById(id) != null) {
            findViewById(id).setActivated(true);
        }
    }

    public void addDrawerListener(DrawerLayout.DrawerListener listener) {
        if (mDrawerLayout != null && listener != null) {
            mDrawerLayout.addDrawerListener(listener);
        }
    }

    private void deActiveAllItems() {
        for (int id : NAVDRAWER_ITEM_ID) {
            if (findViewById(id) != null) {
                findViewById(id).setActivated(false);
            }
        }
    }

    // No selected fragment
    protected int getSelfNavDrawerItem() {
        return NAVDRAWER_ITEM_INVALID;
    }

    private void onItemClicked(View view) {
        // Adjust side drawer
        if (!isTablet()) {
            // On phones the drawer is sized to two thirds of the screen width, for example 1080 -
            // 1080/3 = 720 px; integer division makes 1000 give 1000 - 333 = 667. This expects a
            // nav_drawer view in the layout.
            View nav_drawer = findViewById(R.id.nav_drawer);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams drawerParams = nav_drawer.getLayoutParams();
            drawerParams.width = screenWidth - (screenWidth / 3);
            nav_drawer.setLayoutParams(drawerParams);

        }

        // Routes by view id to the matching hook; an id not among the thirteen tabs does nothing.
        if (view.getId() == R.id.tab1)
            onTab1Clicked(view);
        else if (view.getId() == R.id.tab0)
            onTab0Clicked(view);
        else if (view.getId() == R.id.tab2)
            onTab2Clicked(view);
        else if (view.getId() == R.id.tab3)
            onTab3Clicked(view);
        else if (view.getId() == R.id.tab4)
            onTab4Clicked(view);
        else if (view.getId() == R.id.tab5) {
            onTab5Clicked(view);
        } else if (view.getId() == R.id.tab6)
            onTab6Clicked(view);
        else if (view.getId() == R.id.tab7)
            onTab7Clicked(view);
        else if (view.getId() == R.id.tab8)
            onTab8Clicked(view);
        else if (view.getId() == R.id.tab9)
            onTab9Clicked(view);
        else if (view.getId() == R.id.tab10)
            onTab10Clicked(view);
        else if (view.getId() == R.id.tab11)
            onTab11Clicked(view);
        else if (view.getId() == R.id.tab12)
            onTab12Clicked(view);
    }

    /**
     * The tab hooks do nothing by default; a subclass overrides only the tabs it handles.
     */
    protected void onTab0Clicked(View view) {

    }

    protected void onTab1Clicked(View view) {

    }

    protected void onTab2Clicked(View view) {

    }

    protected void onTab3Clicked(View view) {

    }

    protected void onTab4Clicked(View view) {

    }

    protected void onTab5Clicked(View view) {

    }

    protected void onTab6Clicked(View view) {

    }

    protected void onTab7Clicked(View view) {

    }

    protected void onTab8Clicked(View view) {

    }

    protected void onTab9Clicked(View view) {

    }

    protected void onTab10Clicked(View view) {

    }

    protected void onTab11Clicked(View view) {

    }

    protected void onTab12Clicked(View view) {

    }

    public void hideKeyboard() {
        // Check if no view has focus:
        InputMethodManager inputManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view == null) {
            // With no focused view, a new View is used so the call still has a view to take a
            // window token from.
            view = new View(this);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void openDrawer() {
        // Hides the keyboard before opening, which happens even when no drawer exists.
        hideKeyboard();
        if (mDrawerLayout != null) {
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }

    public void closeDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }

    public void askForPermission(String permission, PermissionResult permissionResult) {
        // Uses the same request code as askForPermissions and overwrites any pending callback.
        KEY_PERMISSION = 200;
        permissionsAsk = new String[1];
        permissionsAsk[0] = permission;
        this.permissionResult = permissionResult;
        internalRequestPermission(permissionsAsk);
    }

    public void askForPermissions(String[] permissions, PermissionResult permissionResult) {
        KEY_PERMISSION = 200;
        permissionsAsk = permissions;
        this.permissionResult = permissionResult;
        internalRequestPermission(permissionsAsk);
    }

    private void internalRequestPermission(String[] permissionsAsk) {

        // Keeps only permissions not yet granted; for example, asking for camera and location with
        // camera already granted requests location alone.
        List<String> permissionsNotGranted = new ArrayList<>();
        for (int i = 0; i < permissionsAsk.length; i++) {
            if (!isPermissionGranted(this, permissionsAsk[i])) {
                permissionsNotGranted.add(permissionsAsk[i]);
            }
        }

        // When nothing is missing, including an empty request array, the callback gets
        // permissionGranted at once and no system dialog appears.
        if (permissionsNotGranted.isEmpty()) {
            // No need to ask permission as all are already allowed
            if (permissionResult != null) {
                permissionResult.permissionGranted();
            }
        } else {
            ActivityCompat.requestPermissions(this, permissionsNotGranted.toArray
                    (new String[permissionsNotGranted.size()]), KEY_PERMISSION);

        }
    }

    /**
     * Checks the dynamically-controlled permission and returns the result
     */
    public boolean isPermissionGranted(Context context, String permission) {
        // Below API 23 this returns true without checking, since runtime checks exist only from
        // that level.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(context, permission) ==
                        PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Callback on the result of the permission request
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Replies with any other request code are only logged and reach no callback.
        if (requestCode == KEY_PERMISSION) {
            // An empty result means the request was cancelled
            boolean allGranted = grantResults.length > 0;
            // Every entry must be granted; for example, results of granted and denied give
            // allGranted false and permissionDenied.
            for (int permissionresult : grantResults) {
                if (!(grantResults.length > 0 && permissionresult == PackageManager.PERMISSION_GRANTED)) {
                    allGranted = false;
                }
            }

            if (permissionResult != null) {
                if (allGranted) {
                    // If permission is granted
                    permissionResult.permissionGranted();
                } else {
                    // If permission is not granted
                    permissionResult.permissionDenied();
                }
            }

        } else {
            Timber.e("ManagePermission permissionResult callback was null");
        }
    }

    /**
     * Hides tab7 inside nav_drawer; any exception, such as a missing view, is swallowed and leaves
     * the menu as it was.
     */
    public void DisableCeMaterial() {
        try {
            View nav_drawer = findViewById(R.id.nav_drawer);
            nav_drawer.findViewById(R.id.tab7).setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * Hides tab5 and tab7 and expects nav_drawer with both tabs to exist.
     */
    protected void hideMenuForAopt() {
        View nav_drawer = findViewById(R.id.nav_drawer);
        nav_drawer.findViewById(R.id.tab5).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab7).setVisibility(View.GONE);
    }


    /**
     * Hides tabs 0, 4, 5, 6 and 8 and shows 9 and 11; tabs not named keep whatever visibility
     * earlier calls gave them.
     */
    public void hideMenuForSts() {
        View nav_drawer = findViewById(R.id.nav_drawer);
        nav_drawer.findViewById(R.id.tab0).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab4).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab5).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab6).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab8).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab9).setVisibility(View.VISIBLE);
        nav_drawer.findViewById(R.id.tab11).setVisibility(View.VISIBLE);
    }


    /**
     * Hides tabs 0, 3 and 6 and shows 2, 4, 5, 9, 11 and 12.
     */
    public void hideMenuForNKF() {
        View nav_drawer = findViewById(R.id.nav_drawer);
        nav_drawer.findViewById(R.id.tab0).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab2).setVisibility(View.VISIBLE);
        nav_drawer.findViewById(R.id.tab3).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab4).setVisibility(View.VISIBLE);
        nav_drawer.findViewById(R.id.tab5).setVisibility(View.VISIBLE);
        nav_drawer.findViewById(R.id.tab6).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab9).setVisibility(View.VISIBLE);
        nav_drawer.findViewById(R.id.tab11).setVisibility(View.VISIBLE);
        nav_drawer.findViewById(R.id.tab12).setVisibility(View.VISIBLE);
    }

    /**
     * Hides tabs 3, 0 and 11 and shows tab9.
     */
    public void hideMenuForChest() {
        View nav_drawer = findViewById(R.id.nav_drawer);
        nav_drawer.findViewById(R.id.tab3).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab0).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab9).setVisibility(View.VISIBLE);
        nav_drawer.findViewById(R.id.tab11).setVisibility(View.GONE);
    }

    /**
     * Shows tabs 2, 7, 9 and 11 and hides 0, 3, 4, 5, 6 and 8.
     */
    public void hideMenuForMT() {

        View nav_drawer = findViewById(R.id.nav_drawer);
        nav_drawer.findViewById(R.id.tab2).setVisibility(View.VISIBLE);
        nav_drawer.findViewById(R.id.tab0).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab3).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab4).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab5).setVisibility(View.GONE);

        nav_drawer.findViewById(R.id.tab6).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab8).setVisibility(View.GONE);
        nav_drawer.findViewById(R.id.tab9).setVisibility(View.VISIBLE);
        nav_drawer.findViewById(R.id.tab11).setVisibility(View.VISIBLE);
        nav_drawer.findViewById(R.id.tab7).setVisibility(View.VISIBLE);
    }

    /**
     * Hides tab9 and tab2, swallowing exceptions as DisableCeMaterial does.
     */
    public void Disable9thAnd10thTab() {
        try {
            View nav_drawer = findViewById(R.id.nav_drawer);
            nav_drawer.findViewById(R.id.tab9).setVisibility(View.GONE);
            nav_drawer.findViewById(R.id.tab2).setVisibility(View.GONE);

        } catch (Exception e) {
        }
    }

    /**
     * Opens the drawer at full screen width and clears all tab highlights; needs mDrawerLayout set
     * by onPostCreate. On phones the next tab click sets the width back to two thirds.
     */
    public void setDrawerWidth() {
        View nav_drawer = findViewById(R.id.nav_drawer);
        mDrawerLayout.openDrawer(Gravity.END);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams drawerParams = nav_drawer.getLayoutParams();
        drawerParams.width = screenWidth;
        nav_drawer.setLayoutParams(drawerParams);
        deActiveAllItems();
    }

    public boolean isTablet() {
        // Masks out the size bits of screenLayout, so LARGE and XLARGE give true and SMALL or
        // NORMAL give false.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

    }
}
