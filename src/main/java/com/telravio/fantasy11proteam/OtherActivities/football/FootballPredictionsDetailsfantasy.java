/*
 * Shows one football prediction from the string extras sent by the list screen, then posts a
 * counter request for its ID. onCreate reads eleven extras, fills the text views, loads the logo
 * through GlideClientfantasy and up to three prediction images through Picasso, and shows each
 * image's label only when its URL is non-empty. Without extras it hides the overlay and leaves
 * before any request or click setup. The share button sends a plain-text message, and the feedback
 * button opens the store listing, falling back to a web URL. Back and up both just finish.
 */
package com.telravio.fantasy11proteam.OtherActivities.football;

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
import com.telravio.fantasy11proteam.OtherActivities.Sourcesfantasy;
import com.telravio.fantasy11proteam.R;
import com.telravio.fantasy11proteam.utils.GlideClientfantasy;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;

public class FootballPredictionsDetailsfantasy extends AppCompatActivity {

    /**
     * Holds the "ID" extra and is posted as the "id" parameter of the counter request.
     */
    private String id_2;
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
    private TextView categoryv, previewv, detailsv, datev, counterv;
    RelativeLayout relativeLayout_details;
    TextView image1, image2, image3;
    private TextView feedback;
    private TextView share;
    private static final int likeValue = 2;
    private int finalizedCount;
    private int finalized_like;
    ImageView imagev;
    ImageView imagePredicv;
    ImageView imagePredicv2;
    ImageView imagePredicv3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_prediction_details);
        // The overlay stays visible until the counter request returns, either on success or on
        // error.
        relativeLayout_details = findViewById(R.id.relativeLayout_details);
        relativeLayout_details.setVisibility(View.VISIBLE);

        Toolbar toolbar = findViewById(R.id.toolbar_news);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        AdsManager.load(this);
        AdsManager.showBanner(this, "details");

        // These keys are the ones set with putExtra by the list screen. A key that is absent
        // yields null here.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id_2 = extras.getString("ID");
            category = extras.getString("prediction_title");
            matchtitle = extras.getString("match_title");
            preview = extras.getString("preview");
            details = extras.getString("details");
            imagePredictions = extras.getString("prediction_image");
            imagePredictions2 = extras.getString("prediction_image2");
            imagePredictions3 = extras.getString("prediction_image3");
            image = extras.getString("logo");
            date = extras.getString("date");
            counter = extras.getString("counter");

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
            categoryv = findViewById(R.id.category_news);
            categoryv.setText(category);
            previewv.setText(preview);
            datev.setText(" " + date);
            counterv.setText(" " + counter);
            detailsv.setText(details);

            // The try block guards the isEmpty calls. A null extra throws at the first check that
            // reaches it, and every later image in the block is skipped. For example, a null logo
            // means none of the three prediction images load.
            try {

                if (!image.isEmpty()) {
                    GlideClientfantasy.Load(this, image, imagev);

                }
                if (!imagePredictions.isEmpty()) {
                    // Each label is made visible only alongside a non-empty image URL. Otherwise
                    // it keeps whatever visibility the layout gives it.
                    image1.setVisibility(View.VISIBLE);
                    Picasso.get().load(imagePredictions).into(imagePredicv);

                }
                if (!imagePredictions2.isEmpty()) {
                    image2.setVisibility(View.VISIBLE);
                    Picasso.get().load(imagePredictions2).into(imagePredicv2);
                }
                if (!imagePredictions3.isEmpty()) {
                    image3.setVisibility(View.VISIBLE);
                    Picasso.get().load(imagePredictions3).into(imagePredicv3);
                }
            }catch (NullPointerException e){
                e.printStackTrace();
            }


        } else {
            relativeLayout_details.setVisibility(View.GONE);
            Toast.makeText(this, "We're Sorry! Please try again later", Toast.LENGTH_SHORT).show();
            onBackPressed();
            // Returning here skips the counter request and the share and feedback listeners.
            return;
        }



        // Posted on every open with extras, with the ID extra. finalized_like is never assigned in
        // this class, so the count field is always sent as "0".
        AndroidNetworking.post(Sourcesfantasy.iplnewsCounter)
                .addBodyParameter("id", id_2)
                .addBodyParameter("count", String.valueOf(finalized_like))
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The response body is not read. Its only effect is to remove the overlay.
                        relativeLayout_details.setVisibility(View.GONE);


                    }

                    @Override
                    public void onError(ANError anError) {
                        // Errors are silent apart from hiding the overlay, so the screen stays
                        // usable if the counter request fails.
                        relativeLayout_details.setVisibility(View.GONE);

                    }
                });


        feedback = findViewById(R.id.feedback_news);
        share = findViewById(R.id.share_news);
        // The shared text is fixed apart from the package name and does not depend on the
        // prediction being shown. It is sent with ACTION_SEND straight to startActivity, without a
        // chooser.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out best Fantasy Cricket Prediction app My CricVric at: https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            }
        });

        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market scheme needs an app that handles it. If no activity does,
                    // ActivityNotFoundException switches to the web listing URL. That second
                    // startActivity has no catch.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes only this activity, returning to the list screen beneath it.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity and never calls the superclass, so the early-exit path
        // in onCreate also ends up here.
        finish();
    }
}
