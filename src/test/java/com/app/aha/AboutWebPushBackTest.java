/*
 * Drives the About, News, CE, feedback and calculator screens and checks what each shows and where
 * the back key leads. Each test starts the app, opens a drawer tab with tab, and reaches views
 * inside the fragment on top of that tab's child stack through top and view. back sends a key pair
 * to the main activity and drains the looper. Web history is built by hand on the shadow WebView;
 * one test reads the News page's markup over a plain URL connection to find the link it follows.
 * Push messages are built as intents and handed to a service instance that Robolectric creates and
 * starts.
 */
package com.app.aha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.aha.pushNotification.PushNotificationMessagingService;
import com.app.aha.ui.about.AboutDetailFragment;
import com.app.aha.ui.about.AboutFragment;
import com.app.aha.ui.calculator.CalculatorFragment;
import com.app.aha.ui.calculator.CalculatorsListFragment;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** About, News and CE pages, feedback, push notifications and the back key. */
public class AboutWebPushBackTest extends AppTestCase {

    @Test
    public void aboutShowsVersionAndOpensDetailThenBackReturns() throws Exception {
        start();
        // tab, not openTab, also waits until the drawer has slid shut, so the About screen is the
        // one on top when its views are read.
        tab(10);
        assertEquals("v.2.1.5", ((TextView) view(10, R.id.version_number)).getText().toString());
        click(view(10, R.id.about_detail));
        assertTrue(top(10) instanceof AboutDetailFragment);
        WebView page = (WebView) view(10, R.id.about_webView);
        // The detail page loads a packaged asset, so the shadow's last loaded URL is the only
        // trace of what it shows.
        assertEquals("file:///android_asset/about_app.html", shadowOf(page).getLastLoadedUrl());
        back();
        assertTrue(top(10) instanceof AboutFragment);
        // The first back press must pop the tab's child stack rather than finish the activity.
        assertFalse(main.isFinishing());
    }

    /** Robolectric's WebView fetches nothing; the pages a real one would visit are pushed to its history. */
    @Test
    public void newsAndCePagesGoBackForwardAndRefresh() throws Exception {
        start();
        tab(7);
        String ce = main.getString(R.string.ce_material);
        // The CE tab loads its resource URL when it is first shown, without any user action.
        assertEquals(ce, shadowOf((WebView) view(7, R.id.web_view)).getLastLoadedUrl());

        tab(9);
        WebView web = (WebView) view(9, R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        String news = main.getString(R.string.news_url);
        assertEquals(news, shadow.getLastLoadedUrl());
        // The tab's first load does not enter the shadow's history on its own, so it is pushed to
        // give going back a first entry.
        shadow.pushEntryToHistory(news);
        shadow.performSuccessfulPageLoadClientCallbacks(); // later loads finish and report progress
        // The served News page links to the CE page; the user follows that link.
        Matcher link = Pattern.compile("href='([^']+)'").matcher(fetch(news));
        assertTrue(link.find());
        // A relative href is resolved against the News URL's directory, so it must come out equal
        // to the CE address.
        String linked = new URL(new URL(news), link.group(1)).toString();
        assertEquals(ce, linked);
        shadow.pushEntryToHistory(linked);

        click(view(9, R.id.webview_goback));
        assertEquals(news, web.getUrl());
        // History is now News then CE. The first go-back moves to News; the second must leave it
        // there because News is the oldest entry.
        click(view(9, R.id.webview_goback));
        assertEquals(news, web.getUrl());
        click(view(9, R.id.webview_goforward));
        assertEquals(ce, web.getUrl());
        // CE is the newest entry, so nothing lies ahead after going forward.
        assertFalse(web.canGoForward());
        click(view(9, R.id.webview_refresh));
        // No load call named another page, so the last URL passed to a load is still News;
        // progress 100 comes from the success callbacks turned on above.
        assertEquals(news, shadow.getLastLoadedUrl());
        assertEquals(100, ((ProgressBar) view(9, R.id.progressBar)).getProgress());
    }

    /** News, its link to the CE page, that page's link back to News: one press of back returns to the CE page. */
    @Test
    @Config(shadows = ShadowBackKeyWebView.class)
    public void backKeyOnWebPageGoesBackOnePage() throws Exception {
        start();
        tab(9);
        WebView web = (WebView) view(9, R.id.web_view);
        String news = main.getString(R.string.news_url), ce = main.getString(R.string.ce_material);
        shadowOf(web).pushEntryToHistory(news);
        shadowOf(web).pushEntryToHistory(ce);
        // History News, CE, News with the newest current, so one back must land on CE and not on
        // the first News entry.
        shadowOf(web).pushEntryToHistory(news);
        // The page holds the focus on a device; here it is laid out with no size and takes none.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Lets any work the key handling posted to the main looper run before the URL is read.
        idle();
        assertEquals(ce, web.getUrl());
    }

    @Test
    public void feedbackOpensMailChooserAndShownTabStays() throws Exception {
        start();
        tab(10);
        // openTab, not tab, is used because this item starts a mail chooser instead of switching
        // tabs, so no drawer-closed check is made.
        openTab(11);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals(main.getString(R.string.mail_address), mail.getData().getSchemeSpecificPart());
        assertEquals(main.getString(R.string.app_feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The feedback item must not replace or hide the About tab that was shown before it.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_10").isVisible());
    }

    @Test
    public void pushMessagesShowNotificationOnChannel() throws Exception {
        start();
        // The host's notification sound, which the service plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(300, 0));
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        deliver("Guideline updated");
        deliver("New CE module");
        deliver(null); // data-only: no notification
        // Three messages leave one notification carrying the later text, so the second must
        // replace the first, and the message with no body adds none.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals(main.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New CE module", shown.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(shown.getChannelId());
        // A notification channel id alone is not enough; the manager must also hold the channel
        // registered under it.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
    }

    @Test
    public void backPopsCalculatorOnNkfTabThenLeaves() throws Exception {
        start();
        tab(12);
        RecyclerView list = (RecyclerView) view(12, R.id.recycler_view);
        // The first row of the calculator list opens a calculator inside tab 12's child stack.
        click(list.getChildAt(0));
        assertTrue(top(12) instanceof CalculatorFragment);
        back();
        assertTrue(top(12) instanceof CalculatorsListFragment);
        assertFalse(main.isFinishing());
        // With the child stack back at the list, the next back press finishes the activity.
        back();
        assertTrue(main.isFinishing());
    }

    /** As the device's WebView does, the back key, which a page leaves alone, goes on to the view's own key handling. */
    @Implements(WebView.class)
    public static class ShadowBackKeyWebView extends ShadowWebView {
        /**
         * Robolectric fills this with the WebView this shadow stands behind.
         */
        @RealObject WebView web;

        @Implementation
        protected boolean dispatchKeyEvent(KeyEvent event) {
            // A View-typed reflector with @Direct runs View's own dispatchKeyEvent on this
            // WebView, which passes the event to its key callbacks instead of the shadowed WebView
            // method.
            return reflector(ViewKeys.class, web).dispatchKeyEvent(event);
        }
    }

    @ForType(View.class)
    interface ViewKeys {
        @Direct
        boolean dispatchKeyEvent(KeyEvent event);
    }

    /** Taps drawer item n and lets the drawer's close animation run, as frames would on a device. */
    private void tab(int n) {
        openTab(n);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Steps the looper in 16 ms frames and calls computeScroll so the drawer's settle
        // animation advances; it stops when the drawer at the end edge is hidden, or after 100
        // frames (1.6 s).
        for (int i = 0; i < 100 && drawer.isDrawerVisible(Gravity.END); i++) {
            idleFor(16);
            drawer.computeScroll();
        }
        idle();
        // isDrawerOpen is the activity's own flag, checked after the animation so a half-closed
        // drawer fails here.
        assertFalse(main.isDrawerOpen());
    }

    private void back() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs the fragment transactions and callbacks the key pair posted before the caller
        // checks the stack.
        idle();
    }

    private Fragment top(int n) {
        // The tab must have been opened first; its host fragment is found by the tag "tab_" plus
        // the drawer number.
        Fragment host = main.getSupportFragmentManager().findFragmentByTag("tab_" + n);
        return host.getChildFragmentManager().findFragmentById(R.id.main_container);
    }

    private View view(int n, int id) {
        // Looks only inside the screen on top of tab n, not the whole window.
        return top(n).getView().findViewById(id);
    }

    private void deliver(String body) {
        // The sender is a topic, as for messages published to all subscribers of a topic.
        Intent message = new Intent().putExtra(RemoteMessage.EXTRA_FROM, "/topics/news");
        // A null body leaves the intent as a data-only message.
        if (body != null) {
            message.putExtra(RemoteMessage.EXTRA_BODY, body);
        }
        // create runs onCreate, then startCommand calls onStartCommand with flags 0, start id 1
        // and the message intent.
        Robolectric.buildService(PushNotificationMessagingService.class, message).create().startCommand(0, 1);
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole response as UTF-8; the try block closes the stream even when reading
            // fails.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
