/*
 * Fetches up to 30 news entries from Sourcesfantasy.iplnews and lists them in a one-column
 * staggered grid. onCreate builds the views, shows the progress overlay and starts the request
 * only when connected. onResponse converts each object to a Model, hides the overlay and attaches
 * ModelAdapter. A parse exception or network error hides the overlay, shows a toast and leaves the
 * screen. Tapping a card opens post_url in a Custom Tab when it is a valid URL; otherwise the
 * card's fields go to NewsDetailsActivityfantasy through AdsManager.showNext.
 */
package com.telravio.fantasy11proteam.OtherActivities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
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

public class NewsActivityfantasy extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Filled only by onResponse and handed to ModelAdapter as the same list object.
     */
    List<Model> modelList;
    ModelAdapter modelAdapter;
    /**
     * Shown during the request and hidden on every outcome: GONE after a reply or error, INVISIBLE
     * when offline.
     */
    private RelativeLayout relativeLayout_forProressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        Toolbar toolbar = findViewById(R.id.toolbar_part_categories);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        AdsManager.load(this);
        relativeLayout_forProressbar = findViewById(R.id.relativeLayout_categories);
        recyclerView = findViewById(R.id.recycler_part_categories);
        // A staggered grid with a single span lays items out as one vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        modelList = new ArrayList<>();
        relativeLayout_forProressbar.setVisibility(View.VISIBLE);

        // When offline no request is made, and the activity backs out after a toast.
        if (Connectionfantasy.isConnected(NewsActivityfantasy.this)) {
            androidNtworking();
        } else {
            relativeLayout_forProressbar.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        // The banner is requested right after the asynchronous call starts, without waiting for
        // the reply.
        AdsManager.showBanner(this,"details");
    }

    /**
     * POSTs with no body parameters. The listener runs after onCreate has returned, and only these
     * callbacks fill modelList or leave the screen.
     */
    public void androidNtworking() {
        AndroidNetworking.post(Sourcesfantasy.iplnews)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Reads at most indices 0 to 29; fewer objects give a shorter list.
                            // Later entries are ignored.
                            for (int i = 0; i < Math.min(30, response.length()); i++) {
                                JSONObject object = response.getJSONObject(i);
                                // getInt needs "ID" as a number or a numeric string, and every
                                // other key must exist. Otherwise the whole reply goes to the
                                // catch block.
                                Model model = new Model(object.getInt("ID"),
                                        object.getString("Title"),
                                        object.getString("Details"),
                                        object.getString("Picture"),
                                        object.getString("Date"),
                                        object.getString("Counter"),
                                        object.getString("Details_2"),
                                        object.getString("post_url"));
                                modelList.add(model);
                            }
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            // The adapter is attached only after every item read parses. A failure
                            // midway shows no partial list.
                            modelAdapter = new ModelAdapter(NewsActivityfantasy.this, modelList);
                            recyclerView.setAdapter(modelAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            onBackPressed();
                            Toast.makeText(NewsActivityfantasy.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        relativeLayout_forProressbar.setVisibility(View.GONE);
                        Toast.makeText(NewsActivityfantasy.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                });
    }

    /**
     * Binds Model cards from the list it shares with the activity and routes each tap either to a
     * browser tab or to the detail screen.
     */
    private class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ModelViewHodler> {
        Context context;
        List<Model> modelList;

        private ModelAdapter(Context context, List<Model> modelList) {
            this.context = context;
            this.modelList = modelList;
        }

        @Override
        public ModelViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            View view = layoutInflater.inflate(R.layout.model_news, null);
            return new ModelViewHodler(view);
        }

        @Override
        public void onBindViewHolder(ModelViewHodler holder, final int position) {

            Model model = modelList.get(position);
            holder.title.setText(model.getTitle() + "");
            holder.details.setText(model.getDetails() + "");
            // Counter and date get a leading space; title and details are shown as given.
            holder.counter.setText(" " + model.getCounter() + "");
            holder.time.setText(" " + model.getDate() + "");
            // getString never returns null, so an empty Picture string is the only case that skips
            // the Glide load; it clears an earlier load from the recycled view instead.
            if (!model.getPictur().equalsIgnoreCase("") && !model.getPictur().isEmpty())
                GlideClientfantasy.Load(context, model.getPictur(), holder.image);
            else
                Glide.with(context).clear(holder.image);
            // Loaded on every bind, so each card replays the animation whenever it is bound,
            // including during scrolling.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.tanslate_anim);
            holder.cardView.setAnimation(animation);

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!URLUtil.isValidUrl(modelList.get(position).getPost_url())) {
                        // id goes in as an int extra, and post_url is not passed. The detail
                        // screen reads these seven extras by the same keys.
                        Intent intent = new Intent(ModelAdapter.this.context, NewsDetailsActivityfantasy.class)
                                .putExtra("id", modelList.get(position).getId())
                                .putExtra("title", modelList.get(position).getTitle())
                                .putExtra("details", modelList.get(position).getDetails())
                                .putExtra("date", modelList.get(position).getDate())
                                .putExtra("counter", modelList.get(position).getCounter())
                                .putExtra("details_2", modelList.get(position).getDetails_2())
                                .putExtra("picture", modelList.get(position).getPictur());
                        AdsManager.showNext(NewsActivityfantasy.this,intent);
                    } else {
                        // Opens the URL directly in a Custom Tab, with no AdsManager.showNext
                        // step.
                        new CustomTabsIntent.Builder().build()
                                .launchUrl(NewsActivityfantasy.this
                                        , Uri.parse(modelList.get(position).getPost_url()));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Equals the number of parsed entries, which is at most 30.
            return modelList.size();
        }

        /**
         * Looks up the card's views once per inflated row, so binding does no lookups.
         */
        private class ModelViewHodler extends RecyclerView.ViewHolder {

            TextView title, details, time, counter;
            ImageView image;
            CardView cardView;

            private ModelViewHodler(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title_news);
                details = itemView.findViewById(R.id.desc_news);
                time = itemView.findViewById(R.id.date_news);
                image = itemView.findViewById(R.id.image_news);
                cardView = itemView.findViewById(R.id.card_news);
                counter = itemView.findViewById(R.id.counter_news);
            }
        }
    }

    /**
     * Static, so it holds no reference to the activity. Each instance mirrors one JSON object, and
     * pictur holds the "Picture" string.
     */
    private static class Model {
        int id;
        String title;
        String details;
        String pictur;
        String date;
        String counter;
        String details_2;
        String post_url;

        public Model(int id, String title, String details, String pictur, String date, String counter, String details_2, String post_url) {
            this.id = id;
            this.title = title;
            this.details = details;
            this.pictur = pictur;
            this.date = date;
            this.counter = counter;
            this.details_2 = details_2;
            this.post_url = post_url;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDetails() {
            return details;
        }

        public String getPictur() {
            return pictur;
        }

        public String getDate() {
            return date;
        }

        public String getCounter() {
            return counter;
        }

        public String getDetails_2() {
            return details_2;
        }

        public String getPost_url() {
            return post_url;
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes the activity before the default handling runs.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onRestart() {
        // Only calls super; unlike the live schedule screen, no ad reload happens here.
        super.onRestart();
    }
}
