/*
 * Loads ad settings at launch and then opens the home screen. When Connectionfantasy reports a
 * connection, a POST request reads the first object of the returned JSON array into the public
 * static fields so other classes can read them. It then waits three seconds, asks
 * Applicationfantasy to show its ad and moves on through goToNext. If there is no connection, the
 * request fails, or the response cannot be parsed, the screen shows a toast and closes the app's
 * task after 4000 ms.
 */
package com.telravio.fantasy11proteam;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.telravio.fantasy11proteam.adapters.Connectionfantasy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivityfantasy extends AppCompatActivity {

    /**
     * Shared ad settings that the config response overwrites. banner_home and banner_sub_categ
     * start as null and get a value only from that response.
     */
    public static String network = "admob",banner_home,interstital_interval_admob = "1",interstital_interval_others,native_details = "true",banner_sub_categ;
    public static String banner_ID = "ca-app-pub-3940256099942544/6300978111",
            banner_ID_details="ca-app-pub-3940256099942544/6300978111",
            inters_ID = "ca-app-pub-3940256099942544/1033173712",
            inters_ID2 = "ca-app-pub-3940256099942544/1033173712",
            native_ID = "ca-app-pub-3940256099942544/2247696110";
    private Handler mWaitHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Lets the window extend past the screen edges and under the system bars.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        if (Connectionfantasy.isConnected(SplashActivityfantasy.this)) {

            AndroidNetworking.post("http://config.example/ads.php")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                // An empty array makes getJSONObject(0) throw JSONException, which
                                // lands in the catch block below and closes the app.
                                JSONObject obj = response.getJSONObject(0);

                                // getString throws when a key is missing. Fields are assigned in
                                // this order, so those set before the missing key keep their new
                                // values and the rest keep their old ones.
                                network = obj.getString("network");
                                interstital_interval_admob = obj.getString("interstital_interval_admob");
                                banner_home = obj.getString("banner_home");
                                banner_sub_categ = obj.getString("banner_sub_categ");
                                native_details = obj.getString("native_details");
                                banner_ID = obj.getString("banner_ID");
                                banner_ID_details = obj.getString("banner_ID_details");
                                inters_ID = obj.getString("inters_ID");
                                inters_ID2 = obj.getString("inters_ID2");
                                native_ID = obj.getString("native_ID");


                                // The home screen opens 3000 ms after the settings are stored,
                                // once the application has shown its ad.
                                createTimer(3);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A new Handler on the main thread runs finishAffinity after 4000
                                // ms. This gives the long toast time to appear before this
                                // activity and the ones below it in the task are closed.
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finishAffinity();
                                    }
                                }, 4000);

                                Toast.makeText(SplashActivityfantasy.this, "Something went wrong", Toast.LENGTH_LONG).show();
                            }
                        }


                        @Override
                        public void onError(ANError anError) {
                            // The request itself failed: the same toast-then-close sequence as a
                            // parse failure, with a different message.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finishAffinity();
                                }
                            }, 4000);

                            Toast.makeText(SplashActivityfantasy.this, "Check your internet", Toast.LENGTH_LONG).show();
                        }
                    });

        } else {
            // Without a connection no request is sent; the app closes the same way after 4000 ms.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishAffinity();
                }
            }, 4000);

            Toast.makeText(SplashActivityfantasy.this, "Check your internet", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * CountDownTimer takes milliseconds, so seconds is multiplied by 1000; for 3 that gives 3000
     * ms. onTick is empty, so the 1000 ms tick interval has no visible effect and only onFinish
     * matters.
     */
    private void createTimer(long seconds) {
        CountDownTimer countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                ((Applicationfantasy) getApplication()).showAdIfAvailable(SplashActivityfantasy.this, new Applicationfantasy.OnShowAdCompleteListener() {
                    @Override
                    public void onShowAdComplete() {
                        goToNext();
                    }
                });
            }
        };
        countDownTimer.start();
    }

    private void goToNext() {
        Intent intent = new Intent(this, HomeActivityfantasy.class);
        startActivity(intent);
        // finish removes the splash screen, so Back from the home screen does not return to it.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWaitHandler.removeCallbacksAndMessages(null);
    }

}
