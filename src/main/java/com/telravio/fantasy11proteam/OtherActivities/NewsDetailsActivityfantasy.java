/*
 * Shows one news item from the intent extras sent by the news list and posts an updated view count
 * to the server. onCreate reads the extras and fills the views, or finishes with a toast when
 * there are none. Only after that does it POST id and counter plus likeValue to
 * Sourcesfantasy.iplnewsCounter, and either reply just hides the loading overlay. The rest of
 * onCreate wires the share, store feedback and fab buttons and loads the ads.
 */
package com.telravio.fantasy11proteam.OtherActivities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.telravio.fantasy11proteam.AdsManager;
import com.telravio.fantasy11proteam.R;
import com.telravio.fantasy11proteam.utils.GlideClientfantasy;

import org.json.JSONArray;

public class NewsDetailsActivityfantasy extends AppCompatActivity {

    RelativeLayout relativeLayout_details;
    private TextView titlev, detailsv, counterv, detailsv_2, datev,feedback,share;
    ImageView imagev;
    /**
     * Each of these is read from the intent extras; counter must hold a decimal integer for the
     * count update.
     */
    private String counter, details_2,id_2,title, date, details, image;
    private int finalizedCount,finalized_like;

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        relativeLayout_details = findViewById(R.id.relativeLayout_details);
        relativeLayout_details.setVisibility(View.VISIBLE);
        detailsv_2 = findViewById(R.id.details_news_2);
        Toolbar toolbar = findViewById(R.id.toolbar_news);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(" ");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Opens a fixed link with an ACTION_VIEW intent.
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/+INVITE_CODE"));
                    startActivity(intent1);
            }
        });

        Bundle bundle = getIntent().getExtras();

        // Without extras there is nothing to show, so the screen closes.
        if (bundle != null) {
            // the id may arrive as an int extra, so read it untyped
            Object rawId = bundle.get("id");
            // A missing id extra leaves id_2 null.
            id_2 = rawId != null ? String.valueOf(rawId) : null;
            title = bundle.getString("title");
            details = bundle.getString("details");
            date = bundle.getString("date");
            details_2 = bundle.getString("details_2");
            counter = bundle.getString("counter");
            image = bundle.getString("picture");
            titlev = findViewById(R.id.title_news);
            detailsv = findViewById(R.id.details_news);
            counterv = findViewById(R.id.counter_news);
            imagev = findViewById(R.id.image_news);
            datev = findViewById(R.id.date_news);
            titlev.setText(title);
            datev.setText(" " + date);
            counterv.setText(" " + counter);
            detailsv.setText(details);
            detailsv_2.setText(details_2);
            GlideClientfantasy.Load(this, image, imagev);
        } else {
            relativeLayout_details.setVisibility(View.GONE);
            Toast.makeText(this, "We're Sorry! Please try again later", Toast.LENGTH_SHORT).show();
            onBackPressed();
            // Returning here skips the count POST and the button setup. onBackPressed only
            // finishes, so nothing else runs.
            return;
        }

        // Example: counter "10" gives 10 + 2 = 12, which is sent as "count". parseInt throws a
        // NumberFormatException when counter is null or not a whole number.
        finalized_like = Integer.parseInt(counter) + likeValue;
        AndroidNetworking
                .post(Sourcesfantasy.iplnewsCounter)
                .addBodyParameter("id",id_2)
                .addBodyParameter("count",String.valueOf(finalized_like))
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The overlay stays up until the server answers. Success and failure both
                        // only hide it, and the reply body is ignored.
                        relativeLayout_details.setVisibility(View.GONE);
                    }
                    @Override
                    public void onError(ANError anError) {
                        relativeLayout_details.setVisibility(View.GONE);
                    }
                });

        feedback = findViewById(R.id.feedback_news);
        share = findViewById(R.id.share_news);
        AdsManager.load(this);
        AdsManager.showBanner(this,"details");
        AdsManager.showNativeAd(this);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out best Fantasy Cricket Prediction app My CricVric - MDCC at: https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the market: scheme first; if no app handles it, falls back to the web
                // store page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so the onBackPressed call in onCreate ends the activity at once.
        finish();
    }

    /**
     * Added to the received counter before the new count is posted.
     */
    private static final int likeValue = 2;
}
