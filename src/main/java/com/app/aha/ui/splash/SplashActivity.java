/*
 * Portrait splash screen that asks its presenter whether the stored guidelines are current. Once
 * told they are, it waits one second on a background thread, then opens MainActivity and finishes.
 * mPresenter must be injected before attachView, and the check starts only after the view is
 * attached. Leaving the screen detaches the presenter and sets the flag that stops the wait thread
 * from opening MainActivity.
 */
package com.app.aha.ui.splash;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.aha.App;
import com.app.aha.R;
import com.app.aha.di.component.ActivityComponent;
import com.app.aha.di.component.DaggerActivityComponent;
import com.app.aha.ui.main.MainActivity;
import com.app.aha.utils.Utils;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashActivity extends AppCompatActivity implements SplashMvpView {

    private ActivityComponent mActivityComponent;
    private static final long SPLASH_TIME = 1000;

    @Inject
    SplashPresenter mPresenter;

    @BindView(R.id.progress)
    ProgressBar mProgress;
    private boolean interrupted = false;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private Thread splashThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivityComponent().inject(this);
        setContentView(R.layout.splash_screen);
        ButterKnife.bind(this);
        Utils.printHashKey(this);
        mPresenter.attachView(this);
        mPresenter.checkGuidelinesUpToDate();
    }

    /**
     * Built on first call from the application component and reused for the rest of the activity's
     * life.
     */
    public ActivityComponent getActivityComponent() {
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
        mPresenter.detachView();
        // Leaving the splash during the wait stops the thread, so MainActivity does not open after.
        interrupted = true;
        if (splashThread != null)
            splashThread.interrupt();
    }

    private void startWaitThread() {

        // wait(SPLASH_TIME) needs the monitor of the object it is called on, here the thread
        // itself, which is why the synchronized block is there. Interrupting the thread ends the
        // wait early with InterruptedException.
        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (this) {
                        wait(SPLASH_TIME);
                    }
                } catch (InterruptedException ex) {
                    Timber.e(ex.getMessage());
                } finally {
                    if (!interrupted) {
                        closeSplash();
                        interrupt();
                    }
                }

            }
        };

        splashThread.start();

    }

    /**
     * Runs on the wait thread. NEW_TASK with CLEAR_TOP starts MainActivity and clears any
     * activities above an existing instance of it, and finish then removes the splash.
     */
    private void closeSplash() {
        Intent intent = new Intent();
        intent.setClass(SplashActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }


    @Override
    public void onError(String error) {
        // Concatenating with "" turns a null message into the text "null".
        Toast.makeText(this, "" + error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataUpToDate() {
        startWaitThread();
    }

}
