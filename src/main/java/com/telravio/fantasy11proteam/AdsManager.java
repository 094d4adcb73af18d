/*
 * Routes the screens' ads through one shared Admobfantasyglory instance and builds banners and
 * native ads into containers of the activity it is given. load requests the interstitial, showNext
 * counts navigations and may show the ad before the next screen starts, and show is the hook
 * Applicationfantasy calls when the splash hands over. Banners and native ads are built anew on
 * each call and depend on the stored settings being read fresh each time, so changing a switch
 * affects the next screen that calls in.
 */
package com.telravio.fantasy11proteam;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The ads of the screens, as the settings SplashActivityfantasy stores say: interstitials between
 * screens on the first unit (inters_ID), banners in banner_container and native ads in
 * native_container. Nothing shows unless the network is admob and the switch of the place is
 * "true".
 */
public class AdsManager {

    /**
     * A separate instance from the one Admobfantasyglory holds, so this unit keeps its own loaded
     * ad and its own navigation count, and the two counts advance independently.
     */
    private static final Admobfantasyglory interstitial = new Admobfantasyglory();

    public static void load(Activity activity) {
        // loadAd returns at once while an ad is already held or the network is not admob, so
        // calling this on every screen start keeps at most one ad in hand.
        interstitial.loadAd(activity, SplashActivityfantasy.inters_ID);
    }

    public static void showNext(Activity activity, Intent intent) {
        // Each call adds one to the count; with an interval of "3", calls 3, 6 and 9 try the ad
        // and all others start the intent straight away.
        interstitial.next(activity, intent);
    }

    static void show(Activity activity, Runnable then) {
        // A shown ad is taken out of the instance, so later calls find none until load is called
        // again.
        interstitial.show(activity, then);
    }

    /**
     * place "details" is a sub screen (banner_sub_categ, banner_ID_details); any other place is
     * the home screen (banner_home, banner_ID).
     */
    public static void showBanner(Activity activity, String place) {
        // Comparing on the literal keeps a null place from throwing; it simply counts as home.
        boolean details = "details".equals(place);
        ViewGroup container = activity.findViewById(R.id.banner_container);
        // container == null covers layouts without banner_container, which then get no banner.
        if (!"admob".equals(SplashActivityfantasy.network) || container == null
                || !"true".equals(details ? SplashActivityfantasy.banner_sub_categ : SplashActivityfantasy.banner_home)) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(details ? SplashActivityfantasy.banner_ID_details : SplashActivityfantasy.banner_ID);
        container.addView(adView);
        // The request is sent only after the view is in the container; the view stays empty there
        // until an ad arrives.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void showNativeAd(final Activity activity) {
        final ViewGroup container = activity.findViewById(R.id.native_container);
        if (!"admob".equals(SplashActivityfantasy.network) || container == null
                || !"true".equals(SplashActivityfantasy.native_details)) {
            return;
        }
        new AdLoader.Builder(activity, SplashActivityfantasy.native_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The native view is built in code with a single headline text, registered
                        // as its headline asset before setNativeAd hands the ad over.
                        NativeAdView adView = new NativeAdView(activity);
                        TextView headline = new TextView(activity);
                        headline.setText(nativeAd.getHeadline());
                        adView.addView(headline);
                        adView.setHeadlineView(headline);
                        adView.setNativeAd(nativeAd);
                        // Clearing first means the container holds only the latest loaded native
                        // ad.
                        container.removeAllViews();
                        container.addView(adView);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
