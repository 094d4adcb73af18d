/*
 * Shows teams in a two-column grid and opens a dialog with two destinations for the team the user
 * picks. onCreate inflates the content, builds the grid and one reusable dialog, then starts
 * teams(). teams() fetches asynchronously and refreshes the shared teamList; onNetworkChanged
 * clears the error views and repeats the fetch. showAddNGoTONext records selectedTeam and opens
 * the dialog. onClick handles its buttons: one opens the team's match list, one its player
 * details, and both pass the Intent to AdsManager.showNext instead of starting it directly.
 */
package com.telravio.fantasy11proteam;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telravio.fantasy11proteam.adapters.TeamAdapterfantasy;
import com.telravio.fantasy11proteam.model.ResponceDatafantasy;
import com.telravio.fantasy11proteam.model.Teamfantasy;
import com.telravio.fantasy11proteam.utils.GridItemDecorationfantasy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamActivityfantasy extends BaseActivityfantasy implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    private TeamAdapterfantasy adapter;
    /**
     * Shared with the adapter created in initViews and refilled in place after each successful
     * fetch.
     */
    private List<Teamfantasy> teamList = new ArrayList<>();
    /**
     * Set each time showAddNGoTONext runs; onClick reads it to build the next screen's Intent.
     */
    private Teamfantasy selectedTeam = null;
    private Dialog dialog;

    ImageView imageView;
    TextView countryName;
    Button matchListButton, teamDetail,cancleBtn;
    private int clickCount =0;


    @Override
    protected void onNetworkChanged(Boolean isConnected) {
        hideError();
        hideErrorText();
        teams();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (frameLayout != null) {
            LayoutInflater.from(this).inflate(R.layout.content_team, frameLayout, true);
            textView.setText("Teams");

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            initViews();
            teams();

            // The dialog and its buttons are built once here and exist only when frameLayout is
            // present. showDialog only rebinds the flag and name before each show, and this
            // activity handles clicks from all three buttons.
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.custom_team_detail_dialoge);
            imageView = dialog.findViewById(R.id.country_flag_2);
            countryName = dialog.findViewById(R.id.country_name);
            matchListButton = dialog.findViewById(R.id.match_list);
            teamDetail = dialog.findViewById(R.id.team_detail);
            cancleBtn = dialog.findViewById(R.id.cancle_btn);
            matchListButton.setOnClickListener(this);
            teamDetail.setOnClickListener(this);
            cancleBtn.setOnClickListener(this);
        }

        AdsManager.showBanner(TeamActivityfantasy.this,"details");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.team_list);
        progressBar = findViewById(R.id.progress_bar);
        // Two columns, and the same span count is passed to the item decoration. The decoration is
        // added once because initViews runs only from onCreate; adding it again would stack
        // another one.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.addItemDecoration(new GridItemDecorationfantasy(2, 15, true));
        // The adapter starts with the still-empty teamList and is filled after teams() returns.
        adapter = new TeamAdapterfantasy(this, teamList);
        recyclerView.setAdapter(adapter);
    }

    private void teams() {
        // The spinner appears on every call, including reloads from onNetworkChanged, and both
        // callbacks hide it again.
        progressBar.setVisibility(View.VISIBLE);
        Call<ResponceDatafantasy> call = Applicationfantasy.getApiInterface().teams("YOUR_API_KEY");
        call.enqueue(new Callback<ResponceDatafantasy>() {
            @Override
            public void onResponse(Call<ResponceDatafantasy> call, Response<ResponceDatafantasy> response) {
                progressBar.setVisibility(View.GONE);
                // body() is checked for null before getMsg, so an empty body still logs the status
                // code.
                Log.e("Response", "" + response.code() + (response.body() != null ? response.body().getMsg() : null));
                if (response.code() == 200) {
                    if (response.body().getSuccess() == 1) {
                        Log.e("Response", String.valueOf(response.body().getData()));
                        // This local teamList shadows the field, which is why the following lines
                        // qualify it with TeamActivityfantasy.this. The Gson round trip with a
                        // TypeToken yields typed Teamfantasy objects.
                        List<Teamfantasy> teamList = new Gson().fromJson(new Gson().toJson(response.body().getData()), new TypeToken<List<Teamfantasy>>() {
                        }.getType());
                        // Clearing before addAll replaces the old teams, so a reload does not
                        // duplicate them.
                        TeamActivityfantasy.this.teamList.clear();
                        TeamActivityfantasy.this.teamList.addAll(teamList);
                        adapter.addTeams(TeamActivityfantasy.this.teamList);
                        isLoaded = true;
                    } else {
                        showErrorText();
                    }
                } else if (!isLoaded) {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponceDatafantasy> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                if (!isLoaded) {
                    showError();
                }
            }
        });
    }


    /**
     * Stores the team even when it is null, but opens the dialog only for a non-null one.
     */
    public void showAddNGoTONext(Teamfantasy teamfantasy) {
        selectedTeam = teamfantasy;
        if (clickCount > 3) {
            clickCount = 0;
        }
        if (teamfantasy != null)
            showDialog(teamfantasy);
        clickCount++;
    }

    private void showDialog(Teamfantasy teamfantasy) {
        // Glide loads the flag into the dialog's image asynchronously, so the dialog may show
        // before the image arrives. The name is upper-cased for display.
        Glide.with(this).load(teamfantasy.getFlag()).into(imageView);
        countryName.setText(teamfantasy.getTeamName().toUpperCase());
        dialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.items_share) {
            Applicationfantasy.getMyApplicationInstance().shareApp(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // The team id is passed under the key match_id to the match list screen.
        if (view.getId() == R.id.match_list) {
             Intent intent = new Intent(TeamActivityfantasy.this,MatchListActivityfantasy.class)
                    .putExtra("match_id", selectedTeam.getTeamId());
            // Each button dismisses the dialog before handing off, so it is not left open behind
            // the next screen.
            dialog.dismiss();
            AdsManager.showNext(TeamActivityfantasy.this,intent);
        } else if (view.getId() == R.id.team_detail) {
            // The player screen receives the whole selected team, serialized to JSON by Gson,
            // under the key team.
            Intent intent = new Intent(TeamActivityfantasy.this, PlayersActivityfantasy.class)
                    .putExtra("team", new Gson().toJson(selectedTeam));
            dialog.dismiss();
            AdsManager.showNext(TeamActivityfantasy.this,intent);
        } else if (view.getId() == R.id.cancle_btn) {
            dialog.dismiss();
        }
    }
}
