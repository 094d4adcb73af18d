/*
 * Launches the app from its launcher activity and checks the splash's two outcomes. Either it
 * stores the served ad settings in its static fields, finishes and hands over to home, or it shows
 * a toast and finishes without starting anything. The second outcome is tested for an incomplete
 * config, an unreachable server and no active network. Tests that repoint the app restore the
 * default host in @After.
 */
package com.telravio.fantasy11proteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** The splash loads the ad settings and hands over to the home screen, or closes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void serverBack() {
        AppHost.pointAppAt("127.0.0.1");
    }

    @Test
    public void launcherStoresTheSettingsAndOpensHomeWithTheNews() throws Exception {
        Activity splash = AppHost.launch();
        assertEquals(SplashActivityfantasy.class, splash.getClass());
        AppHost.passSplash(splash);
        // After passSplash, the static fields hold the values from the served ads config.
        assertEquals("3", SplashActivityfantasy.interstital_interval_admob);
        assertEquals("false", SplashActivityfantasy.native_details);
        assertTrue(splash.isFinishing());

        // Home is the activity the splash started, and the full feed fills its list with 10 news
        // items.
        Activity home = AppHost.next(splash);
        assertEquals(HomeActivityfantasy.class, home.getClass());
        assertEquals(10, AppHost.waitForList(home, R.id.recycler_part_categories));
        assertTrue(AppHost.texts(home).contains("CSK open the season with a six-wicket win over RCB"));
    }

    @Test
    public void anIncompleteConfigToastsAndCloses() throws Exception {
        Path data = AppHost.copyOfData();
        // The config keeps only the network and interval keys, so every other key the splash reads
        // is missing.
        Files.write(data.resolve("ads.json"), "{\"network\":\"admob\",\"interstital_interval_admob\":\"2\"}"
                .getBytes(StandardCharsets.UTF_8));
        Process server = AppHost.startServer(data, "127.0.0.2");
        try {
            assertClosesWith("Something went wrong");
            // the fields before the missing key keep their new values
            assertEquals("2", SplashActivityfantasy.interstital_interval_admob);
        } finally {
            AppHost.stopServer(server);
        }
    }

    @Test
    public void noServerToastsAndCloses() throws Exception {
        AppHost.pointAppAt(AppHost.NO_SERVER);
        assertClosesWith("Check your internet");
    }

    @Test
    public void noConnectionToastsAndClosesWithoutARequest() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash shows its toast during launch itself, before any
        // request is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = AppHost.launch();
        assertEquals("Check your internet", ShadowToast.getTextOfLatestToast());
        // Advancing 4000 ms covers the delay before the splash closes.
        AppHost.advance(4000);
        assertTrue(splash.isFinishing());
    }

    private static void assertClosesWith(String toast) throws Exception {
        Activity splash = AppHost.launch();
        AppHost.waitFor("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // The close is delayed: at 3900 ms the splash is still open, and by 4100 ms it has
        // finished.
        AppHost.advance(3900);
        assertFalse(splash.isFinishing());
        AppHost.advance(200);
        assertTrue(splash.isFinishing());
        // No intent was started, so no screen follows the closed splash.
        assertNull(AppHost.nextIntent(splash));
    }
}
