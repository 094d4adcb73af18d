/*
 * Shows a list of football predictions for one match code taken from the launching intent.
 * onCreate sets up the toolbar, banner, list and loading overlay, then calls androidNtworking only
 * when Connectionfantasy reports a connection. androidNtworking posts the code and turns each
 * element of the returned JSON array into a Model in modelList, then attaches a ModelAdapter that
 * renders one card per Model. Tapping a card copies that Model's fields into extras for
 * FootballPredictionsDetailsfantasy and passes the intent to Admobfantasyglory.showNext. Each
 * failure path hides the overlay, shows a toast and leaves through onBackPressed.
 */
package com.telravio.fantasy11proteam.OtherActivities.football;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.bumptech.glide.Glide;
import com.telravio.fantasy11proteam.Admobfantasyglory;
import com.telravio.fantasy11proteam.AdsManager;
import com.telravio.fantasy11proteam.OtherActivities.Sourcesfantasy;
import com.telravio.fantasy11proteam.R;
import com.telravio.fantasy11proteam.adapters.Connectionfantasy;
import com.telravio.fantasy11proteam.utils.GlideClientfantasy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FootballPredictionExtendedfantasy extends AppCompatActivity {
    /**
     * Loading overlay shown in onCreate before the connectivity check and hidden on success, on a
     * parse error, on a request error and on a missing-extras exit.
     */
    private RelativeLayout relativeLayout_forProressbar;
    RecyclerView recyclerView;
    /**
     * Filled only by the response callback. ModelAdapter is given this same list reference, so the
     * adapter's item count is this list's size.
     */
    List<Model> modelList;
    ModelAdapter modelAdapter;
    /**
     * Read from the "match_code" extra and sent as the "code" body parameter. Bundle.getString
     * gives null when the extras lack that key.
     */
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_prediction_extended);

        Toolbar toolbar = findViewById(R.id.toolbar_part_categories);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        AdsManager.load(this);
        AdsManager.showBanner(this, "details");

        relativeLayout_forProressbar = findViewById(R.id.relativeLayout_categories);
        recyclerView = findViewById(R.id.recycler_part_categories);
        // A staggered grid with one span lays the cards out as a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        modelList = new ArrayList<>();

        // Made visible first so the overlay covers the screen for the whole time the request is in
        // flight.
        relativeLayout_forProressbar.setVisibility(View.VISIBLE);

        // Without a connection no request is sent. The overlay is hidden, a toast is shown and the
        // screen is left at once.
        if (Connectionfantasy.isConnected(FootballPredictionExtendedfantasy.this)){

            androidNtworking();

        }
        else {
            relativeLayout_forProressbar.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

    }

    /**
     * Reads the match code and posts it, and the response arrives later on one of the two listener
     * callbacks. When the intent has no extras at all, it hides the overlay and leaves before
     * building any request. The return stops a request from being sent with a null code.
     */
    public void androidNtworking(){

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            code = extras.getString("match_code");
        }
        else {
            relativeLayout_forProressbar.setVisibility(View.GONE);
            Toast.makeText(this, "We're Sorry! Please try again later", Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }


        // The code is sent as a form body parameter at high priority, and the reply must parse as
        // a JSON array to reach onResponse.
        AndroidNetworking.post(Sourcesfantasy.predictions_football)
                .addBodyParameter("code", code)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {

                            // Every element must carry all twelve keys read below. A missing key
                            // makes getInt or getString throw, which jumps to the catch block.
                            // Items already parsed then stay in modelList but are never shown,
                            // because the adapter is only attached after the loop.
                            for (int i = 0; i < response.length(); i++){

                                JSONObject jsonObject = response.getJSONObject(i);

                                int id = jsonObject.getInt("ID");
                                int match_code = jsonObject.getInt("Match_Code");
                                String prediction_title = jsonObject.getString("Prediction_title");
                                String match_title = jsonObject.getString("Match_title");
                                String preview = jsonObject.getString("Preview");
                                String details = jsonObject.getString("Details");
                                String image_prediction = jsonObject.getString("Prediction_Image");
                                String image_prediction2 = jsonObject.getString("Prediction_Image2");
                                String image_prediction3 = jsonObject.getString("Prediction_Image3");
                                String filePhoto = jsonObject.getString("Logo");
                                String date = jsonObject.getString("Date");
                                String count = jsonObject.getString("Counter");

                                // Argument order matters here: the "Logo" value becomes the
                                // Model's logo and "Counter" becomes its count.
                                Model model = new Model(id, prediction_title, match_title, preview, details ,image_prediction, image_prediction2, image_prediction3, filePhoto, date, count);
                                modelList.add(model);

                            }

                            // Hidden after the loop, so an empty array does not leave the spinner
                            // up.
                            relativeLayout_forProressbar.setVisibility(View.GONE);

                            // The adapter is created once after the whole array is parsed, so all
                            // cards appear together. An empty array gives an attached adapter with
                            // zero items.
                            modelAdapter = new ModelAdapter(FootballPredictionExtendedfantasy.this, modelList);
                            recyclerView.setAdapter(modelAdapter);


                        } catch (Exception e) {
                            e.printStackTrace();
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            onBackPressed();
                            Toast.makeText(FootballPredictionExtendedfantasy.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();


                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        relativeLayout_forProressbar.setVisibility(View.GONE);
                        Toast.makeText(FootballPredictionExtendedfantasy.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        onBackPressed();

                    }
                });


    }
    /**
     * Binds each Model in the shared list to one card and turns card taps into navigation to the
     * details screen.
     */
    private class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ModelViewHodler>{

        Context context;
        List<Model> modelList;

        private ModelAdapter(Context context, List<Model> modelList) {
            this.context = context;
            this.modelList = modelList;
        }

        @NonNull
        @Override
        public ModelViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflates one card layout per created holder. Holders are then recycled by
            // RecyclerView for other positions.
            View view1 = LayoutInflater.from(context).inflate(R.layout.model_prediction_rank,null);

            return  new ModelViewHodler(view1);
        }

        @Override
        public void onBindViewHolder(@NonNull ModelViewHodler modelViewHodler, final int i) {

            Model model = modelList.get(i);

            // The heading is the fixed text "Preview". The category view shows the prediction
            // title and the details view shows the preview text.
            modelViewHodler.title.setText("Preview");
            modelViewHodler.category.setText("" + model.getPrediction_title());
            modelViewHodler.details.setText("" + model.getPreview());
            modelViewHodler.counter.setText(" " + model.getCount());
            modelViewHodler.time.setText(" " + model.getDate());

            // The logo is loaded only for a non-empty URL. Otherwise an earlier load into the
            // recycled view is cleared, leaving the placeholder.
            if (!model.getLogo().equalsIgnoreCase("") && !model.getLogo().isEmpty()){
                GlideClientfantasy.Load(context, model.getLogo(), modelViewHodler.image);
            } else {
                Glide.with(context).clear(modelViewHodler.image);
            }

            // A new animation instance is loaded on every bind, so recycled cards get an animation
            // too.
            modelViewHodler.cardView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.tanslate_anim));

            // The listener captures the bound position i and reads modelList at click time, so it
            // opens whatever item is at that index when tapped.
            modelViewHodler.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // These extra keys must match the getString calls in
                    // FootballPredictionsDetailsfantasy. The ID is converted to a String because
                    // that screen reads every extra with getString.
                    Intent intent = new Intent(context, FootballPredictionsDetailsfantasy.class)
                            .putExtra("ID", String.valueOf(modelList.get(i).getId()))
                            .putExtra("prediction_title", modelList.get(i).getPrediction_title())
                            .putExtra("match_title", modelList.get(i).getMatch_title())
                            .putExtra("preview", modelList.get(i).getPreview())
                            .putExtra("details", modelList.get(i).getDetails())
                            .putExtra("prediction_image", modelList.get(i).getPrediction_image())
                            .putExtra("prediction_image2", modelList.get(i).getPrediction_image2())
                            .putExtra("prediction_image3", modelList.get(i).getPrediction_image3())
                            .putExtra("logo", modelList.get(i).getLogo())
                            .putExtra("date", modelList.get(i).getDate())
                            .putExtra("counter", modelList.get(i).getCount());





                    // Admobfantasyglory.showNext is given the finished intent instead of calling
                    // startActivity here.
                    Admobfantasyglory.showNext(FootballPredictionExtendedfantasy.this, intent);

                }
            });

        }

        @Override
        public int getItemCount() {
            return modelList.size();
        }

        /**
         * Looks up each row's views once when the holder is created, so binding only sets values.
         */
        private class ModelViewHodler extends RecyclerView.ViewHolder{
            TextView title, details, time, category, counter;
            ImageView image;
            CardView cardView;

            private ModelViewHodler(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title_news);
                details = itemView.findViewById(R.id.desc_news);
                time = itemView.findViewById(R.id.date_news);
                category = itemView.findViewById(R.id.category_news);
                image = itemView.findViewById(R.id.image_news);
                cardView = itemView.findViewById(R.id.card_news);
                counter = itemView.findViewById(R.id.counter_news);

            }
        }

    }

    /**
     * Holds one parsed prediction. All fields are set only in the constructor. Being static, it
     * keeps no reference to the activity.
     */
    private static class Model{

        int id;
        String prediction_title;
        String match_title;
        String preview;
        String details;
        String prediction_image;
        String prediction_image2;
        String prediction_image3;
        String logo;
        String date;
        String count;

        public Model(int id, String prediction_title, String match_title, String preview, String details, String prediction_image, String prediction_image2, String prediction_image3, String logo, String date, String count) {
            this.id = id;
            this.prediction_title = prediction_title;
            this.match_title = match_title;
            this.preview = preview;
            this.details = details;
            this.prediction_image = prediction_image;
            this.prediction_image2 = prediction_image2;
            this.prediction_image3 = prediction_image3;
            this.logo = logo;
            this.date = date;
            this.count = count;
        }

        public int getId() {
            return id;
        }

        public String getPrediction_title() {
            return prediction_title;
        }

        public String getMatch_title() {
            return match_title;
        }

        public String getPreview() {
            return preview;
        }

        public String getDetails() {
            return details;
        }

        public String getPrediction_image() {
            return prediction_image;
        }

        public String getPrediction_image2() {
            return prediction_image2;
        }

        public String getPrediction_image3() {
            return prediction_image3;
        }

        public String getLogo() {
            return logo;
        }

        public String getDate() {
            return date;
        }

        public String getCount() {
            return count;
        }
    }
    /**
     * Finishes the activity before delegating, so the toolbar's up arrow closes this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
