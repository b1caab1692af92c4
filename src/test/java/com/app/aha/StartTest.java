/*
 * Starts the app, checks that seeded guideline 101 is loaded and no "stetho" log was written, then
 * opens each listed drawer tab and checks that its fragment, tagged "tab_" plus the number, exists
 * and is visible.
 */
package com.app.aha;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.app.aha.data.DataManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends AppTestCase {

    @Test
    public void startsFromLauncherWithSeedAndEachDrawerTab() throws Exception {
        start();
        DataManager dataManager = App.get(main).getComponent().getDataManager();
        assertNotNull(dataManager.getGuideLine(101));
        // A release build starts no Stetho inspector on the app's database and preferences.
        assertTrue(ShadowLog.getLogsForTag("stetho").isEmpty());

        for (int n : new int[] {1, 2, 4, 5, 7, 8, 9, 10, 12}) {
            openTab(n);
            Fragment host = main.getSupportFragmentManager().findFragmentByTag("tab_" + n);
            assertNotNull("tab_" + n, host);
            assertTrue("tab_" + n, host.isVisible());
        }
    }
}
