/*
 * Runs screens under Robolectric with the static settings of SplashActivityfantasy changed per
 * test, then checks the banner container and the intents the ad helpers start.
 */
package com.telravio.fantasy11proteam;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.telravio.fantasy11proteam.OtherActivities.AboutActivityfantasy;
import com.telravio.fantasy11proteam.OtherActivities.NewsActivityfantasy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ads follow the stored settings, and every navigation through them opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The settings are static and outlive a test, so they are put back here for the tests that
     * follow.
     */
    @After
    public void defaults() {
        SplashActivityfantasy.network = "admob";
        SplashActivityfantasy.banner_sub_categ = null;
    }

    @Test
    public void aBannerShowsOnlyWhereTheSettingsSwitchItOn() throws Exception {
        SplashActivityfantasy.banner_sub_categ = "true";
        Activity withBanner = AppHost.start(NewsActivityfantasy.class);
        ViewGroup container = withBanner.findViewById(R.id.banner_container);
        assertEquals(1, container.getChildCount());
        assertEquals(AdView.class, container.getChildAt(0).getClass());
        // Waiting for the list lets the screen's own request finish before the next screen starts.
        AppHost.waitForList(withBanner, R.id.recycler_part_categories);

        // The same screen with another network must leave the container empty even though
        // banner_sub_categ is still "true".
        SplashActivityfantasy.network = "none";
        Activity otherNetwork = AppHost.start(NewsActivityfantasy.class);
        assertEquals(0, ((ViewGroup) otherNetwork.findViewById(R.id.banner_container)).getChildCount());
        AppHost.waitForList(otherNetwork, R.id.recycler_part_categories);
    }

    @Test
    public void everyNavigationOpensItsScreenWhateverTheInterval() throws Exception {
        // With interval 2, each of the two separate counters hits 2 and 4 in the four rounds
        // below, so the direct path and the show path both run.
        SplashActivityfantasy.interstital_interval_admob = "2";
        Activity from = AppHost.start(AboutActivityfantasy.class);
        AdsManager.load(from);
        Admobfantasyglory.load(from);
        // Runs whatever is already due on the main looper before the navigation starts.
        AppHost.advance(0);
        for (int i = 0; i < 4; i++) {
            AdsManager.showNext(from, new Intent(from, AboutActivityfantasy.class));
            // takeIntent removes the intent, so each assertion sees only the one just started.
            assertEquals(AboutActivityfantasy.class.getName(), AppHost.takeIntent(from).getComponent().getClassName());
            Admobfantasyglory.showNext(from, new Intent(from, AboutActivityfantasy.class));
            assertEquals(AboutActivityfantasy.class.getName(), AppHost.takeIntent(from).getComponent().getClassName());
        }
    }
}
