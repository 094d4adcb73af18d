/*
 * Lists the predictions for one match and opens a chosen one on the details screen. onCreate sets
 * up the toolbar, ads and a one-column RecyclerView and shows a progress overlay. It calls
 * androidNtworking only when Connectionfantasy reports a connection. That method posts the match
 * code, parses each JSON object of the reply into a Model and attaches a ModelAdapter over the
 * shared modelList. Each bound card forwards its Model fields as extras to
 * LivePredictionDetailsActivityfantasy through AdsManager.showNext, and any parse or request
 * failure hides the overlay, shows a toast and closes the screen.
 */
package com.telravio.fantasy11proteam.OtherActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.telravio.fantasy11proteam.AdsManager;
import com.telravio.fantasy11proteam.R;
import com.telravio.fantasy11proteam.adapters.Connectionfantasy;
import com.telravio.fantasy11proteam.utils.GlideClientfantasy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LivePredictionExtendedActivityfantasy extends AppCompatActivity {
    private final String TAG = "MainActivity";
    /**
     * Filled by the response handler and shared by reference with ModelAdapter, which reads it for
     * item counts and clicks.
     */
    List<Model> modelList;
    RecyclerView recyclerView;
    ModelAdapter modelAdapter;
    /**
     * Match code and team names from the intent extras; the team names only feed the toolbar text.
     */
    String code,team1,team2;
    TextView tooltext;

    private RelativeLayout relativeLayout_forProressbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_prediction_extended);
        tooltext = findViewById(R.id.tooltext);
        // ToolBar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_part_categories);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        AdsManager.load(this);
        // Declare Progress
        relativeLayout_forProressbar = (RelativeLayout) findViewById(R.id.relativeLayout_categories);
        //Ads Manager
        AdsManager.showNativeAd(this);
        // The list is configured before the request, so the adapter can be attached as soon as the
        // reply is parsed.
        recyclerView = findViewById(R.id.recycler_part_categories);
        // A staggered grid with a single span behaves as a plain vertical list.
        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mStaggeredLayoutManager);
        // Declares that changes in adapter content do not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        modelList = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(true);
        // Shown before the connectivity check; each exit path below hides it again.
        relativeLayout_forProressbar.setVisibility(View.VISIBLE);
        if(Connectionfantasy.isConnected(this)){
            androidNtworking();
        }
        else{
            // Offline, nothing is requested: the overlay is hidden and the default back handling
            // closes the screen, since this class does not override onBackPressed.
            relativeLayout_forProressbar.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    /**
     * Reads the match extras and then requests the predictions for that code. If the extras are
     * missing, the screen closes and nothing is posted.
     */
    public void androidNtworking() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            code = bundle.getString("match_code");
            team1 = bundle.getString("team1");
            team2 = bundle.getString("team2");
            // For team1 "IND" and team2 "AUS" the toolbar reads "IND vs AUS".
            tooltext.setText(team1+" vs "+team2);
        } else {
            relativeLayout_forProressbar.setVisibility(View.GONE);
            Toast.makeText(this, "We're Sorry! Please try again later", Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }
        // Posts only the match code; the listener expects the reply to be a JSON array of
        // prediction objects.
        AndroidNetworking.post(Sourcesfantasy.IPLPredictionsCategories)
                .addBodyParameter("code", code)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // An empty array skips the loop, so an adapter with no items is
                            // attached.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonObject = response.getJSONObject(i);
                                // getInt and getString throw JSONException for a missing key, and
                                // the catch below then closes the screen. Rows added before the
                                // bad one are never shown, because the adapter is not attached.
                                int id = jsonObject.getInt("ID");
                                int Match_Code = jsonObject.getInt("Match_Code");
                                String Prediction_title = jsonObject.getString("Prediction_title");
                                String Match_title = jsonObject.getString("Match_title");
                                String Preview = jsonObject.getString("Preview");
                                String Details = jsonObject.getString("Details");
                                String Prediction_Image = jsonObject.getString("Prediction_Image");
                                String Prediction_Image2 = jsonObject.getString("Prediction_Image2");
                                String Prediction_Image3 = jsonObject.getString("Prediction_Image3");
                                String Logo = jsonObject.getString("Logo");
                                String Date = jsonObject.getString("Date");
                                String Counter = jsonObject.getString("Counter");
                                // The arguments follow the constructor order: id, the two titles,
                                // preview, details, three image URLs, logo, date and counter.
                                Model model = new Model(id, Prediction_title, Match_title, Preview, Details, Prediction_Image, Prediction_Image2, Prediction_Image3, Logo, Date, Counter);
                                modelList.add(model);
                            }
                            // Hidden after the loop, so an empty array does not leave it up.
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            // Each response builds a new adapter over the same list the loop
                            // filled.
                            modelAdapter = new ModelAdapter(LivePredictionExtendedActivityfantasy.this, modelList);
                            recyclerView.setAdapter(modelAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            onBackPressed();
                            Toast.makeText(LivePredictionExtendedActivityfantasy.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        // A network or server failure takes the same exit as a parse failure.
                        relativeLayout_forProressbar.setVisibility(View.GONE);
                        Toast.makeText(LivePredictionExtendedActivityfantasy.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                });
    }
    /**
     * Binds Model rows to model_prediction_rank cards. It keeps its own reference to the list it
     * is given, so later additions to that list appear only after a notify call.
     */
    private class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ModelViewHodler>{
        Context context;
        List<Model> modelList;
        private ModelAdapter(Context context, List<Model> modelList) {
            this.context = context;
            this.modelList = modelList;
        }
        @Override
        public ModelAdapter.ModelViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the view is not attached here; the RecyclerView adds
            // it itself.
            View view = LayoutInflater.from(context).inflate(R.layout.model_prediction_rank , null);
            return new ModelViewHodler(view);
        }
        @Override
        public void onBindViewHolder(ModelAdapter.ModelViewHodler holder, int position) {
            final Model model = modelList.get(position);
            // Every card shows the fixed heading "Preview"; the category line shows the prediction
            // title and the body shows the preview text.
            holder.title.setText("Preview");
            holder.category.setText( ""+model.getPrediction_title());
            holder.details.setText( ""+model.getPreview());
            holder.counter.setText(" "+model.getCount() );
            holder.time.setText(" " +model.getDate());
            // The logo is loaded only for a non-empty URL; for an empty one an earlier load into
            // the recycled view is cleared, leaving the placeholder.
            if (!model.getLogo().equalsIgnoreCase("")){
                if (!model.getLogo().isEmpty()){
                    GlideClientfantasy.Load(context, model.getLogo(), holder.image);
                }
            } else {
                Glide.with(context).clear(holder.image);
            }
            // The entry animation is loaded and set on each bind, so a card plays it every time it
            // is bound, including after recycling.
            Animation translate_anim = AnimationUtils.loadAnimation(context, R.anim.tanslate_anim);
            //load recycler view animation
            holder.cardView.setAnimation(translate_anim);
            // The listener captures the position at bind time and reads that index from modelList
            // when tapped.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LivePredictionDetailsActivityfantasy.class);
                    // The details screen reads the ID as a string
                    intent.putExtra("ID", String.valueOf(modelList.get(position).getId()));
                    // These extra keys match the ones the details screen reads; the count travels
                    // under "counter".
                    intent.putExtra("prediction_title", modelList.get(position).getPrediction_title());
                    intent.putExtra("match_title", modelList.get(position).getMatch_title());
                    intent.putExtra("preview", modelList.get(position).getPreview());
                    intent.putExtra("details", modelList.get(position).getDetails());
                    intent.putExtra("prediction_image", modelList.get(position).getPrediction_image());
                    intent.putExtra("prediction_image2", modelList.get(position).getPrediction_image2());
                    intent.putExtra("prediction_image3", modelList.get(position).getPrediction_image3());
                    intent.putExtra("logo", modelList.get(position).getLogo());
                    intent.putExtra("date", modelList.get(position).getDate());
                    intent.putExtra("counter", modelList.get(position).getCount());
                    // The intent is handed to AdsManager.showNext instead of being started here.
                    AdsManager.showNext(LivePredictionExtendedActivityfantasy.this, intent);
                 }});
            }
        @Override
        public int getItemCount() {
            // Counts the list held by the adapter, which is the activity's modelList.
            return modelList.size();
        }
        /**
         * Looks up each card's views once per inflated item, so binding does no view lookups.
         */
        private class ModelViewHodler extends RecyclerView.ViewHolder {
            TextView title;
            TextView time;
            TextView details;
            TextView category;
            ImageView image;
            CardView cardView;
            TextView counter;
            private ModelViewHodler(View itemView) {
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
     * One parsed prediction row; the id is numeric, while every other field, including the count,
     * stays a string as read from the JSON.
     */
    private static class Model {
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
        /**
         * View counter text, shown on the card and passed on as the counter extra.
         */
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
    @Override
    public boolean onSupportNavigateUp() {
        // Finishes before calling super, so the up arrow always closes this screen.
        finish();
        return super.onSupportNavigateUp();
    }
}
