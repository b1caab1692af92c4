/*
 * Starts the stub server, launches SplashActivity, then runs the main looper until the splash
 * hands over an intent, and builds MainActivity from that intent. The visible texts of the main
 * screen are then gathered depth-first from the decor view, sorted by their vertical screen
 * position and printed. The same decor view is drawn into a bitmap and written as a PNG. The
 * server is stopped in the finally block, so it shuts down even when launch or show throws.
 */
package com.app.aha;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.aha.ui.main.MainActivity;
import com.app.aha.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The app's host here (Robolectric stands in for the device): starts stubs/server, starts the app
 * the way Android does (App, the launcher SplashActivity, then MainActivity), prints the texts the
 * main screen shows, top to bottom, and saves a PNG of it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        server.start();
        try {
            // The PNG path is relative to the working directory, so the target folder must already
            // exist there or FileOutputStream throws.
            show(launch(), "target/main-screen.png");
        } finally {
            server.stop();
        }
    }

    /** Starts the launcher activity and then the activity it hands over to, as Android would. */
    public static MainActivity launch() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // Polls at most 200 times with a 50 ms pause, about ten seconds, and stops as soon as a
        // started intent is found.
        for (int i = 0; i < 200 && next == null; i++) {
            // Runs the queued main-thread tasks, since the splash's hand-over is posted to the
            // main looper. The sleep gives background threads time to finish between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // Returns and consumes the oldest intent the application has started, or null if none
            // is recorded yet.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The hand-over intent is passed on, so MainActivity sees the same extras as on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void show(MainActivity activity, String png) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The window rectangle starts at 0,0 and is the decor view's size, which is the frame the
        // global visible rectangles are tested against.
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        List<TextView> texts = new ArrayList<>();
        collect(root, window, texts);
        // List.sort is stable, so texts with the same top keep their depth-first order.
        texts.sort((a, b) -> Integer.compare(top(a), top(b)));
        for (TextView text : texts) {
            System.out.println(text.getText());
        }
        // With the native graphics mode, draw produces real pixels. A zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    private static void collect(View view, Rect window, List<TextView> texts) {
        // isShown is false if this view or any ancestor is not visible, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        Rect onScreen = new Rect();
        // Empty texts are skipped, and so are views that getGlobalVisibleRect reports as fully
        // clipped or that lie outside the window.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(onScreen) && Rect.intersects(onScreen, window)) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), window, texts);
            }
        }
    }

    /**
     * getLocationOnScreen fills x then y, so index 1 is the top edge.
     */
    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }
}
