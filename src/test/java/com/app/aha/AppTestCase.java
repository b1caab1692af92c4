package com.app.aha;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.app.aha.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs a test against the app as the host starts it: stubs/server on this machine, then the app
 * from its launcher to the main screen, driven as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;
    protected MainActivity main;

    @Before
    public void startServer() throws IOException {
        server = new StubServer();
        server.start();
    }

    /** Ends the main screen as Android would, so its timers do not fire into the next test. */
    @After
    public void stop() {
        if (main != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        }
        server.stop();
    }

    /** Restarts stubs/server on this data (JSON, written with ' for "). */
    protected void serve(String json) throws IOException {
        server.stop();
        Path file = Files.createTempFile("guidelines", ".json");
        Files.writeString(file, json.replace('\'', '"'));
        server = new StubServer(StubServer.DEFAULT_PORT, file);
        server.start();
    }

    /** Starts the app from its launcher and returns the main screen. */
    protected MainActivity start() throws InterruptedException {
        main = StartApp.launch();
        return main;
    }

    /** Taps the drawer item of tab n and waits for the drawer's launch delay. */
    protected void openTab(int n) {
        click(main.findViewById(main.getResources().getIdentifier("tab" + n, "id", main.getPackageName())));
        idleFor(1000);
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The non-empty texts shown in a view and its children, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Runs the main looper until the condition holds, for background calls to come back. */
    protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        idle();
    }
}
