package com.telravio.fantasy11proteam;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * AdMob interstitials between screens. The static calls use the second unit (inters_ID2);
 * AdsManager keeps its own instance on the first. Ads show only while the stored network is
 * admob, every interstital_interval_admob-th navigation, and only when one is loaded.
 */
public class Admobfantasyglory {

    private static final Admobfantasyglory second = new Admobfantasyglory();
    private InterstitialAd interstitialAd;
    private int clicks = 0;

    public static void load(Activity activity) {
        second.loadAd(activity, SplashActivityfantasy.inters_ID2);
    }

    public static void showNext(Activity activity, Intent intent) {
        second.next(activity, intent);
    }

    void loadAd(Activity activity, String unitId) {
        if (!"admob".equals(SplashActivityfantasy.network) || interstitialAd != null) {
            return;
        }
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Ads", "interstitial not loaded: " + error.getMessage());
            }
        });
    }

    /**
     * Always ends by starting the intent, after the interstitial when one is shown.
     */
    void next(final Activity activity, final Intent intent) {
        clicks++;
        Runnable startNext = new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        };
        if (clicks % Integer.parseInt(SplashActivityfantasy.interstital_interval_admob) == 0) {
            show(activity, startNext);
        } else {
            startNext.run();
        }
    }

    /**
     * Shows the loaded interstitial and runs then once it is closed; without one, runs then at
     * once.
     */
    void show(Activity activity, final Runnable then) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            then.run();
            return;
        }
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                then.run();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                then.run();
            }
        });
        ad.show(activity);
    }
}
