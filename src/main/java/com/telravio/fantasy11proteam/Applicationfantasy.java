package com.telravio.fantasy11proteam;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.telravio.fantasy11proteam.Api.ApiInterfacefantasy;
import com.telravio.fantasy11proteam.utils.ConnectionReceiverfantasy;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: it hands out the Retrofit API, passes connectivity changes to the screen in
 * front, shares the app and shows an ad when the splash hands over.
 */
public class Applicationfantasy extends Application {

    private static final String BASE_URL = "https://fantasy-data.example/cricket/api/";
    private static Applicationfantasy mInstance;
    private static ApiInterfacefantasy apiInterface;

    /**
     * Told when the ad is closed, or at once when there is no ad to show.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        registerReceiver(new ConnectionReceiverfantasy(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized Applicationfantasy getApplicationInstance() {
        return mInstance;
    }

    public static synchronized Applicationfantasy getMyApplicationInstance() {
        return mInstance;
    }

    public void setConnectionReceiverListner(ConnectionReceiverfantasy.ConnectionReceiverListner listener) {
        ConnectionReceiverfantasy.connectionReceiverListener = listener;
    }

    /**
     * Callbacks are handed to the main looper, so the screens update their views from them.
     */
    public static synchronized ApiInterfacefantasy getApiInterface() {
        if (apiInterface == null) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            apiInterface = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(ApiInterfacefantasy.class);
        }
        return apiInterface;
    }

    public void shareApp(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Hey check out best Fantasy Cricket Prediction app My CricVric at: https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("text/plain");
        activity.startActivity(intent);
    }

    /**
     * Shows the interstitial that AdsManager holds, if one is loaded, and tells the listener once
     * it is closed; without one the listener is told at once.
     */
    public void showAdIfAvailable(Activity activity, final OnShowAdCompleteListener listener) {
        AdsManager.show(activity, new Runnable() {
            @Override
            public void run() {
                listener.onShowAdComplete();
            }
        });
    }
}
