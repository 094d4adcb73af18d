/*
 * Shows a list of football matches fetched from a remote endpoint and opens a detail screen for
 * the match the user taps. onCreate shows a loading overlay, checks connectivity and calls
 * androidNtworking, which posts to the schedule URL and expects a JSON array. Each array element
 * becomes a Match in matchList, and that same list is handed to MatchAdapter, which binds one card
 * per match. The loading overlay is hidden on every outcome. A network error, a parse failure or
 * no connection shows a toast and backs out of the screen.
 */
package com.telravio.fantasy11proteam.OtherActivities.football;

import android.app.Activity;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.telravio.fantasy11proteam.AdsManager;
import com.telravio.fantasy11proteam.OtherActivities.Sourcesfantasy;
import com.telravio.fantasy11proteam.R;
import com.telravio.fantasy11proteam.adapters.Connectionfantasy;
import com.telravio.fantasy11proteam.utils.GlideClientfantasy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FootballSchedulefantasy extends AppCompatActivity {

    /**
     * Loading overlay. It is made visible before the request starts and set to GONE or INVISIBLE
     * on every path that ends it: success, parse failure, network error or no connection.
     */
    private RelativeLayout relativeLayout_forProressbar;
    RecyclerView recyclerView;
    RelativeLayout progressBarLayout;
    /**
     * Filled only by the response loop. MatchAdapter stores this same list reference, so the
     * adapter sees whatever the loop has added.
     */
    List<Match> matchList;
    MatchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_prediction);
        AdsManager.load(FootballSchedulefantasy.this);
        AdsManager.showBanner(FootballSchedulefantasy.this, "details");

        // The toolbar must be installed as the support action bar before getSupportActionBar
        // returns non-null and the up arrow can be enabled.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_part_categories));
        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        relativeLayout_forProressbar = findViewById(R.id.relativeLayout_categories);

        recyclerView = findViewById(R.id.recycler_part_categories);
        matchList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(FootballSchedulefantasy.this));
        recyclerView.setHasFixedSize(true);


        // The overlay is shown before the connectivity check. The offline branch therefore hides
        // it again before showing the toast and leaving the screen.
        relativeLayout_forProressbar.setVisibility(View.VISIBLE);
        if (Connectionfantasy.isConnected(FootballSchedulefantasy.this)){
            androidNtworking(Sourcesfantasy.schedule_football);
        }else {
            relativeLayout_forProressbar.setVisibility(View.INVISIBLE);
            Toast.makeText(FootballSchedulefantasy.this, "No internet connection", Toast.LENGTH_SHORT).show();
            // With no connection there is nothing to show, so the activity backs out right after
            // the toast.
            onBackPressed();
        }


    }

    /**
     * Sends a POST with no body to url at high priority and parses the reply as a JSON array.
     * Results only reach the list through the listener below.
     */
    public void androidNtworking(String url) {
        AndroidNetworking.post(url)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            String code, team1, team2, team1logo, team2logo, match_title, stadium, date_time, win, match_number;
                            // Every element must carry all ten keys, because getString throws on a
                            // missing key. One bad element jumps to the catch block, so no adapter
                            // is set even if earlier matches were already added to matchList.
                            for (int i=0; i<response.length(); i++)
                            {
                                JSONObject jresponse = response.getJSONObject(i);
                                match_number = jresponse.getString("MatchID");
                                code = jresponse.getString("Match_Code");
                                match_title = jresponse.getString("Match_title");
                                team1 = jresponse.getString("Team1_name");
                                team1logo = jresponse.getString("Team1_logo");
                                team2 = jresponse.getString("Team2_name");
                                team2logo = jresponse.getString("Team2_logo");
                                date_time = jresponse.getString("Date_time");
                                stadium = jresponse.getString("Stadium");
                                win = jresponse.getString("Win");

                                // The constructor order differs from the read order. It takes
                                // code, both team names, both logos, title, stadium, date and
                                // match id, and win is not passed.
                                Match match = new Match(code, team1, team2, team1logo, team2logo, match_title, stadium, date_time, match_number);

                                matchList.add(match);
                            }
                            // Hidden after the loop, so an empty array does not leave the loader
                            // up.
                            relativeLayout_forProressbar.setVisibility(View.GONE);

                            // A new adapter is built for each successful response, wrapping the
                            // shared matchList rather than a copy.
                            adapter = new MatchAdapter(FootballSchedulefantasy.this, matchList);

                            recyclerView.setAdapter(adapter);

                        } catch (Exception e) {
                            // Any exception in parsing or adapter setup ends here. The overlay is
                            // hidden, the screen backs out, and a generic toast is shown.
                            e.printStackTrace();
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            onBackPressed();
                            Toast.makeText(FootballSchedulefantasy.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network or HTTP failures get the same handling as a parse failure: hide
                        // the loader, show a toast, leave the screen.
                        relativeLayout_forProressbar.setVisibility(View.GONE);
                        Toast.makeText(FootballSchedulefantasy.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                });
    }

    /**
     * Binds Match objects to the model_schedule card layout. A tap on a card opens the prediction
     * detail screen for that match.
     */
    private class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchView> {

        Context context;
        List<Match> matchList;

        public MatchAdapter(Context context, List<Match> matchList) {
            this.context = context;
            this.matchList = matchList;
            // The cast requires the context to be an Activity. The only caller here passes this
            // activity.
            AdsManager.load((Activity) context);
        }

        @NonNull
        @Override
        public MatchView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.model_schedule, null);
            return new MatchView(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MatchView holder, int position) {

            Match match = matchList.get(position);

            // String concatenation turns each value into text, so a null value would be shown as
            // the word "null".
            holder.team2.setText(""+match.getTeam2());
            holder.team1.setText(""+match.getTeam1());
            holder.match_number.setText(""+match.getMatch_title());
            holder.date_time.setText(""+match.getDate_time());
            holder.stadium.setText(""+match.getStadium());
            // Both logos are loaded by URL through GlideClientfantasy into the bound image views.
            GlideClientfantasy.Load(context, match.getTeam1logo(), holder.team1logo);
            GlideClientfantasy.Load(context, match.getTeam2logo(), holder.team2logo);
            // A fresh animation is loaded and attached on every bind, including when recycled rows
            // are rebound.
            holder.cardView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.tanslate_anim));

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The match code is looked up at click time using the position captured when
                    // the row was bound. It is passed as the "match_code" extra.
                    Intent intent = new Intent(MatchAdapter.this.context, FootballPredictionExtendedfantasy.class)
                            .putExtra("match_code", matchList.get(position).getCode());
                    // The intent goes to AdsManager.showNext instead of being started directly
                    // here.
                    AdsManager.showNext(FootballSchedulefantasy.this, intent);


                }
            });

        }

        @Override
        public int getItemCount() {
            return matchList.size();
        }

        /**
         * Caches the card's views once per inflated row so binding does not repeat the
         * findViewById lookups.
         */
        private class MatchView extends RecyclerView.ViewHolder {

            TextView team1, team2, stadium, date_time, match_number;
            ImageView team1logo, team2logo;
            CardView cardView;

            public MatchView(@NonNull View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.cardViewAnimation);
                team1logo = itemView.findViewById(R.id.logo1_schedule);
                team2logo = itemView.findViewById(R.id.logo2_schedule);
                team1 = itemView.findViewById(R.id.team1_schedule);
                team2 = itemView.findViewById(R.id.team2_schedule);
                match_number = itemView.findViewById(R.id.match_number_schedule);
                stadium = itemView.findViewById(R.id.stadium_schedule);
                date_time = itemView.findViewById(R.id.match_date_schedule);


            }
        }
    }


    /**
     * Value holder for one parsed match. Every field is a String taken as-is from the JSON, and
     * the getters return those strings without change.
     */
    private class Match{

        String code, team1, team2, stadium, date_time, team1logo, team2logo, match_title, match_number;

        public Match(String code, String team1, String team2, String team1logo, String team2logo, String match_title, String stadium,  String date_time, String match_number) {
            this.code = code;
            this.team1 = team1;
            this.team2 = team2;
            this.team1logo = team1logo;
            this.team2logo = team2logo;
            this.match_title = match_title;
            this.stadium = stadium;
            this.date_time = date_time;
            this.match_number = match_number;
        }

        public String getCode() {
            return code;
        }

        public String getTeam1() {
            return team1;
        }

        public String getTeam2() {
            return team2;
        }

        public String getTeam1logo() {
            return team1logo;
        }

        public String getTeam2logo() {
            return team2logo;
        }

        public String getMatch_title() {
            return match_title;
        }

        public String getStadium() {
            return stadium;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getMatch_number() {
            return match_number;
        }
    }
    /**
     * finish is called first, so pressing up closes this screen before super's own navigation
     * handling runs.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Ads are loaded again when the user comes back to this screen. onCreate does not run on a
     * restart.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        AdsManager.load(FootballSchedulefantasy.this);
    }
}
