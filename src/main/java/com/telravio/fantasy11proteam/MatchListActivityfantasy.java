/*
 * Shows the matches for the id passed in the "match_id" extra, inside the base screen's container.
 * It fetches them with an asynchronous Retrofit call and fills a RecyclerView. A failure shows the
 * base retry icon and snackbar. A reconnect or a retry calls onNetworkChanged, which hides the
 * error views and fetches again. After one successful load isLoaded is true, so later reconnects
 * do not fetch again, and later failures leave the shown list in place.
 */
package com.telravio.fantasy11proteam;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telravio.fantasy11proteam.adapters.MatchScheduleAdapterfantasy;
import com.telravio.fantasy11proteam.model.MatchSchedulefantasy;
import com.telravio.fantasy11proteam.model.ResponceDatafantasy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchListActivityfantasy extends BaseActivityfantasy {
    private MatchScheduleAdapterfantasy matchScheduleAdapter;
    /**
     * The adapter is given this same list, which is cleared and refilled on each successful load.
     */
    private List<MatchSchedulefantasy> matchScheduleList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private String matchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // frameLayout comes from the base onCreate. If it is null, nothing is inflated and no
        // request is made.
        if (frameLayout!=null){
            LayoutInflater.from(this).inflate(R.layout.content_match_schedule,frameLayout,true);
            textView.setText("Match List");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            initView();
            matchId = getIntent().getStringExtra("match_id");
            // Without the extra, no request is sent and the list stays empty.
            if (matchId!=null) getMatchSchedule(matchId);
            AdsManager.showBanner(this, "details");
        }
    }

    @Override
    protected void onNetworkChanged(Boolean isConnected) {
        // Does nothing until a match id has been read from the intent.
        if (matchId!=null){
            hideError();
            hideErrorText();
            getMatchSchedule(matchId);
        }
    }

    private void initView(){
        progressBar = findViewById(R.id.progress_bar_scl);
        recyclerView = findViewById(R.id.schedule_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void getMatchSchedule(String seriesId){
        // The match id from the intent is passed as the series id argument.
        Call<ResponceDatafantasy> call = Applicationfantasy.getApiInterface().matches("YOUR_API_KEY",seriesId);
        call.enqueue(new Callback<ResponceDatafantasy>() {
            @Override
            public void onResponse(Call<ResponceDatafantasy> call, Response<ResponceDatafantasy> response) {
                progressBar.setVisibility(View.GONE);
                // A non-200 response shows the error view, as a failure does.
                if (response.code() == 200){
                    // A 200 response whose success flag is not 1 shows the error text instead of
                    // the retry icon.
                    if (response.body().getSuccess()==1){
                        // The body's data is turned back into JSON and parsed again with a
                        // TypeToken, which turns it into a typed list of MatchSchedulefantasy.
                        List<MatchSchedulefantasy> list = new Gson().fromJson(new Gson().toJson(response.body().getData()), new TypeToken<List<MatchSchedulefantasy>>() {
}.getType());
                        // Clearing before addAll means a reload replaces the list instead of
                        // appending to it.
                        matchScheduleList.clear();
                        matchScheduleList.addAll(list);
                        matchScheduleAdapter = new MatchScheduleAdapterfantasy(matchScheduleList,MatchListActivityfantasy.this);
                        recyclerView.setAdapter(matchScheduleAdapter);
                        // This stops the base class from reloading on later reconnects, and stops
                        // the error handling below from running.
                        isLoaded = true;
                    }else {
                        showErrorText();
                    }
                }else if (!isLoaded){
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponceDatafantasy> call, Throwable t) {
                Log.e("failed",String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                // A failure after a successful load leaves the current list showing and shows no
                // retry icon.
                if (!isLoaded){
                    showError();
                }
            }
        });
    }
}
