/*
 * Fetches up to 20 match entries from the live schedule endpoint and lists them in a vertical
 * RecyclerView. onCreate sets up the views and shows the progress overlay, then calls
 * androidNtworking only when a connection exists; otherwise it backs out at once. The POST reply
 * is turned into Match objects in matchList, and the overlay is hidden before MatchAdapter is
 * attached. A parse exception or network error hides the overlay, shows a toast and leaves the
 * screen. Tapping a row passes the match code and both team names to
 * LivePredictionExtendedActivityfantasy through AdsManager.showNext.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.telravio.fantasy11proteam.AdsManager;
import com.telravio.fantasy11proteam.R;
import com.telravio.fantasy11proteam.adapters.Connectionfantasy;
import com.telravio.fantasy11proteam.utils.GlideClientfantasy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LivePredictionfantasy extends AppCompatActivity {
    RecyclerView recyclerView;
    MatchAdapter adapter;
    /**
     * Filled only by onResponse; the adapter receives this same list object, so its size is the
     * row count.
     */
    List<Match> matchList;
    RelativeLayout progressBarLayout;
    /**
     * The overlay is shown while the request runs. It is set GONE on every response and error
     * path, and INVISIBLE when there is no connection.
     */
    private RelativeLayout relativeLayout_forProressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_prediction);
        AdsManager.load(this);
        AdsManager.showBanner(this,"details");

        Toolbar toolbar = findViewById(R.id.toolbar_part_categories);
        setSupportActionBar(toolbar);
        // The up arrow enabled here is handled by onSupportNavigateUp, which finishes the
        // activity.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        relativeLayout_forProressbar = findViewById(R.id.relativeLayout_categories);
        recyclerView = findViewById(R.id.recycler_part_categories);
        matchList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(LivePredictionfantasy.this));
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        // The overlay stays visible until one of the callbacks in androidNtworking hides it.
        relativeLayout_forProressbar.setVisibility(View.VISIBLE);

        // With no connection no request is sent; the overlay is hidden and the activity backs out
        // immediately.
        if (Connectionfantasy.isConnected(LivePredictionfantasy.this)) {
            androidNtworking(Sourcesfantasy.liveScheduleIpl);
        } else {
            relativeLayout_forProressbar.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

    }

    /**
     * Sends a POST with no body parameters to link and expects a JSON array. The listener runs
     * later, so onCreate returns before any rows exist, and only these callbacks fill the list or
     * leave the screen.
     */
    public void androidNtworking(String link) {

        AndroidNetworking.post(link)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Reads at most indices 0 to 19; a reply with fewer objects gives a
                            // shorter list. Anything past index 19 is ignored.
                            for (int i = 0; i < Math.min(20, response.length()); i++) {
                                JSONObject object = response.getJSONObject(i);
                                // Every key read here must exist, because getString throws on a
                                // missing key, which sends the whole reply to the catch block.
                                String Match_Number = object.getString("MatchID");
                                String Match_Code = object.getString("Match_Code");
                                String Match_title = object.getString("Match_title");
                                String Team1_name = object.getString("Team1_name");
                                String Team1_logo = object.getString("Team1_logo");
                                String Team2_name = object.getString("Team2_name");
                                String Team2_logo = object.getString("Team2_logo");
                                String Date_time = object.getString("Date_time");
                                String Stadium = object.getString("Stadium");
                                // Read only for that check: the value is dropped, yet an object
                                // without a "Win" key still fails the whole reply.
                                object.getString("Win");

                                // getCode() holds the server's Match_Code, which the click
                                // handler sends as "match_code".
                                Match match = new Match(Match_Code,Team1_name,Team2_name,Team1_logo,Team2_logo,Match_title,Stadium,Date_time,Match_Number);
                                matchList.add(match);
                            }
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            // The adapter is attached only after every item read parses. A failure
                            // midway shows no partial list.
                            adapter = new MatchAdapter(LivePredictionfantasy.this, matchList);
                            recyclerView.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                            relativeLayout_forProressbar.setVisibility(View.GONE);
                            onBackPressed();
                            Toast.makeText(LivePredictionfantasy.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        relativeLayout_forProressbar.setVisibility(View.GONE);
                        Toast.makeText(LivePredictionfantasy.this, "We are making some system upgrades, please try again later", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                });
    }

    /**
     * Binds Match rows from the list it shares with the activity; it reads the list and never
     * changes it.
     */
    private class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchView> {
        Context context;
        List<Match> matchList;

        public MatchAdapter(Context context, List<Match> matchList) {
            this.context = context;
            this.matchList = matchList;
        }

        @Override
        public MatchView onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.model_schedule, null);
            return new MatchView(view);
        }

        @Override
        public void onBindViewHolder(final MatchView holder, final int position) {
            Match match = matchList.get(position);
            holder.team2.setText(""+match.getTeam2());
            holder.team1.setText(""+match.getTeam1());
            holder.match_number.setText(""+match.getMatch_title());
            holder.date_time.setText(""+match.getDate_time());
            holder.stadium.setText(""+match.getStadium());
            // Both logos are reloaded on every bind, so a recycled view gets the images of its new
            // row.
            GlideClientfantasy.Load(context,match.getTeam1logo(),holder.team1logo);
            GlideClientfantasy.Load(context,match.getTeam2logo(),holder.team2logo);

            // Loaded anew on each bind, so a card replays the animation every time it is bound,
            // including while scrolling.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.tanslate_anim);
            holder.cardView.setAnimation(animation);

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The next screen gets only the code and the two team names; the match number
                    // and title are not passed. The intent goes to AdsManager.showNext instead of
                    // to startActivity.
                    Intent intent = new Intent(context, LivePredictionExtendedActivityfantasy.class)
                            .putExtra("match_code",matchList.get(position).getCode())
                            .putExtra("team1",matchList.get(position).getTeam1())
                            .putExtra("team2",matchList.get(position).getTeam2());
                    AdsManager.showNext(LivePredictionfantasy.this,intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Equals the number of objects parsed, which is at most 20.
            return matchList.size();
        }

        /**
         * Looks up the card and its child views once per inflated row, so binding does no
         * findViewById calls.
         */
        private class MatchView extends RecyclerView.ViewHolder {
            TextView team1,team2,match_number,date_time,stadium;
            ImageView team1logo,team2logo;
            CardView cardView;
            public MatchView(View itemView) {
                super(itemView);
                cardView = (CardView) itemView.findViewById(R.id.cardViewAnimation);
                team1logo =  itemView.findViewById(R.id.logo1_schedule);
                team2logo =  itemView.findViewById(R.id.logo2_schedule);
                team1 =  itemView.findViewById(R.id.team1_schedule);
                team2 =  itemView.findViewById(R.id.team2_schedule);
                match_number =  itemView.findViewById(R.id.match_number_schedule);
                stadium =  itemView.findViewById(R.id.stadium_schedule);
                date_time =  itemView.findViewById(R.id.match_date_schedule);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen by finishing it before the default handling runs.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Plain holder for one parsed entry: code carries Match_Code and match_number carries MatchID.
     */
    private class Match{
        String code;
        String team1;
        String team2;
        String team1logo;
        String team2logo;
        String match_title;
        String stadium;
        String date_time;
        String match_number;

        public Match(String code, String team1, String team2, String team1logo, String team2logo,String match_title, String stadium, String date_time,String match_number) {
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
     * Repeats AdsManager.load when the activity returns from the stopped state, because onCreate
     * does not run again then.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        AdsManager.load(this);
    }
}
