/*
 * Shows one prediction passed in through intent extras and reports the view to the server.
 * onCreate reads the extras and fills the text views. It loads the logo with GlideClientfantasy
 * and up to three prediction images with Picasso, then posts the item id to the counter endpoint
 * while a progress overlay covers the screen; either reply hides the overlay. The share, rate and
 * community buttons each hand off to another app through an intent. With no extras the screen
 * closes before any request is made.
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
import com.squareup.picasso.Picasso;

import org.json.JSONArray;

public class LivePredictionDetailsActivityfantasy extends AppCompatActivity {

    /**
     * Item id exactly as received in the ID extra; it is posted to the counter endpoint as the id
     * body parameter.
     */
    private String id_2;

    RelativeLayout relativeLayout_details;

    private String category;
    private String matchtitle;
    private String preview;
    private String details;
    private String imagePredictions;
    private String imagePredictions2;
    private String imagePredictions3;
    private String image;
    private String date;
    private String counter;

    private TextView categoryv;
    private TextView previewv;
    private TextView detailsv;
    private ImageView imagev;
    private TextView datev;
    private TextView counterv;
    private ImageView imagePredicv;
    private ImageView imagePredicv2;
    private ImageView imagePredicv3;
    /**
     * Sent as the count body parameter; it is not assigned in this class, so the int default of 0
     * is posted as "0".
     */
    private int finalized_like;
    private TextView feedback;
    private TextView share;
    /**
     * Captions made visible only for prediction images that have a non-empty URL; otherwise they
     * keep the visibility set by the layout.
     */
    TextView image1, image2, image3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_prediction_details);

        // Block of Progress
        relativeLayout_details = (RelativeLayout) findViewById(R.id.relativeLayout_details);
        // The overlay is shown first and stays up until the counter request answers or the screen
        // closes for missing extras.
        relativeLayout_details.setVisibility(View.VISIBLE);
        // Block of Progress

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_news);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            // The title is blanked, so the toolbar shows only the up arrow.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Ads manager
        AdsManager.load(this);
        // AdsManager.load is called before the banner, tagged "details", and the native ad are
        // requested for this screen.
        AdsManager.showBanner(this, "details");
        AdsManager.showNativeAd(this);

        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the community invite link in whichever app handles ACTION_VIEW for that
                // URI.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/+ExampleGroupInvite"));
                startActivity(browserIntent);
            }
        });

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // These keys must match the extras put by the list screen; Bundle.getString returns
            // null for a key that is absent.
            id_2 = bundle.getString("ID");
            category = bundle.getString("prediction_title");
            matchtitle = bundle.getString("match_title");
            preview = bundle.getString("preview");
            details = bundle.getString("details");
            imagePredictions = bundle.getString("prediction_image");
            imagePredictions2 = bundle.getString("prediction_image2");
            imagePredictions3 = bundle.getString("prediction_image3");
            image = bundle.getString("logo");
            date = bundle.getString("date");
            counter = bundle.getString("counter");

            previewv = findViewById(R.id.preview_news);
            detailsv = findViewById(R.id.details_news);
            imagev = findViewById(R.id.image_news);
            datev = findViewById(R.id.date_news);
            counterv = findViewById(R.id.counter_news);
            imagePredicv = findViewById(R.id.picture_news);
            imagePredicv2 = findViewById(R.id.picture_news2);
            imagePredicv3 = findViewById(R.id.picture_news3);
            image1 = findViewById(R.id.image1);
            image2 = findViewById(R.id.image2);
            image3 = findViewById(R.id.image3);

            categoryv = (TextView) findViewById(R.id.category_news);

            // set content
            categoryv.setText(category);
            previewv.setText(preview);
            datev.setText(" " + date);
            counterv.setText(" "+ counter);
            detailsv.setText(details);

            // The checks run in order inside one try, so a null URL at any step throws
            // NullPointerException from isEmpty and skips every load after it. For example, a null
            // logo leaves all three prediction images unloaded, while an empty string skips only
            // its own image.
            try {
                if(!image.isEmpty()) {
                    GlideClientfantasy.Load(this, image , imagev);
                }

                if(!imagePredictions.isEmpty()) {
                    // The caption becomes visible before the picture arrives, because Picasso
                    // loads into the view asynchronously.
                    image1.setVisibility(View.VISIBLE);
                    Picasso.get().load(imagePredictions).into(imagePredicv);
                }
                if(!imagePredictions2.isEmpty()) {
                    image2.setVisibility(View.VISIBLE);
                    Picasso.get().load(imagePredictions2).into(imagePredicv2);
                }
                if(!imagePredictions3.isEmpty()) {
                    image3.setVisibility(View.VISIBLE);
                    Picasso.get().load(imagePredictions3).into(imagePredicv3);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            // Block of Progress
            relativeLayout_details.setVisibility(View.GONE);
            // Block of Progress
            Toast.makeText(this, "We're Sorry! Please try again later", Toast.LENGTH_SHORT).show();
            // The overridden onBackPressed only calls finish(), which does not return from
            // onCreate, so it returns here.
            onBackPressed();
            return;
        }
            // Reached only when extras were present, since the else branch returns; the body
            // carries the id string and the count as text.
            AndroidNetworking.post(Sourcesfantasy.iplnewsCounter)
                    .addBodyParameter("id", id_2)
                    .addBodyParameter("count", String.valueOf(finalized_like))
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            // The reply content is ignored, and success and failure both just hide
                            // the overlay, so the counter result never changes what is shown.
                            relativeLayout_details.setVisibility(View.GONE);
                        }
                        @Override
                        public void onError(ANError anError) {
                            relativeLayout_details.setVisibility(View.GONE);
                        }
                    });
            feedback = findViewById(R.id.feedback_news);
            share = findViewById(R.id.share_news);
            //set onclick listener
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares a fixed plain-text message ending with this app's store page, built
                    // from the package name.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT,"Hey check out best Fantasy Cricket Prediction app My CricVric at: https://play.google.com/store/apps/details?id="+getPackageName());
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                }
            });
            feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tries the market scheme first; if no installed app handles it, the
                    // ActivityNotFoundException branch opens the web store page for the same
                    // package.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));
                    }
                }
            });
        }
        @Override
        public boolean onSupportNavigateUp() {
            // Finishing before calling super makes the up arrow close this screen whatever the
            // parent handling does.
            finish();
            return super.onSupportNavigateUp();
        }

        @Override
        public void onBackPressed() {
            // Back only finishes, without the superclass handling; the missing-extras path above
            // also relies on this.
            finish();
        }
    }
