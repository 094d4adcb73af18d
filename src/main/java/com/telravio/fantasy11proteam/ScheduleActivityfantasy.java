/*
 * Shows a vertical list of match schedules fetched from the server. onCreate inflates the screen
 * into the base layout's frame, sets up the toolbar and list, then starts the request.
 * getMatchSchedule runs asynchronously; on success it replaces the contents of matchScheduleList
 * and attaches a fresh adapter. The isLoaded flag from the base activity keeps a later failure
 * from covering a list that has already loaded. onNetworkChanged clears both error views and
 * repeats the request.
 */
package com.telravio.fantasy11proteam;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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

public class ScheduleActivityfantasy extends BaseActivityfantasy {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private MatchScheduleAdapterfantasy matchScheduleAdapter;
    /**
     * Backing list handed to each new adapter. It is cleared and refilled in place, so the adapter
     * and the activity hold the same list object.
     */
    private List<MatchSchedulefantasy> matchScheduleList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View setup and the first request happen only when the base activity provides
        // frameLayout; the banner call below runs either way.
        if (frameLayout != null) {
            LayoutInflater.from(this).inflate(R.layout.content_match_schedule, frameLayout, true);
            textView.setText("Schedules");

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            initView();
            getMatchSchedule();
        }

        AdsManager.showBanner(ScheduleActivityfantasy.this,"details");
    }

    @Override
    protected void onNetworkChanged(Boolean isConnected) {
        hideError();
        hideErrorText();
        getMatchSchedule();
    }

    private void initView() {
        progressBar = findViewById(R.id.progress_bar_scl);
        recyclerView = (RecyclerView) findViewById(R.id.schedule_list);
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mlinearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes this screen and the share item goes to Applicationfantasy.shareApp; any
        // other item falls through to the base class.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }


    private void getMatchSchedule() {
        Call<ResponceDatafantasy> call = Applicationfantasy.getApiInterface().schedules("YOUR_API_KEY");
        call.enqueue(new Callback<ResponceDatafantasy>() {
            @Override
            public void onResponse(Call<ResponceDatafantasy> call, Response<ResponceDatafantasy> response) {
                // The spinner is hidden on every response. A non-200 code shows the error view, as
                // a failure does.
                progressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    if (response.body().getSuccess() == 1) {
                        Log.d("obnject",new Gson().toJson(response.body().getData()));
                        // getData() is turned back into JSON and parsed with a TypeToken. The
                        // anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds MatchSchedulefantasy objects rather than generic maps.
                        List<MatchSchedulefantasy> matchScheduleLists = new Gson().fromJson(new Gson().toJson(response.body().getData()), new TypeToken<List<MatchSchedulefantasy>>() {
                        }.getType());
                        // Clearing before addAll replaces the old rows instead of appending, so a
                        // reload after a network change does not duplicate entries.
                        matchScheduleList.clear();
                        matchScheduleList.addAll(matchScheduleLists);
                        // A new adapter is created and set on every successful load rather than
                        // notifying an existing one.
                        matchScheduleAdapter = new MatchScheduleAdapterfantasy(matchScheduleList, ScheduleActivityfantasy.this);
                        recyclerView.setAdapter(matchScheduleAdapter);
                        isLoaded = true;
                    } else {
                        // An HTTP 200 whose success field is not 1 shows the text error, even when
                        // a list was loaded earlier.
                        showErrorText();
                    }
                } else if (!isLoaded) {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponceDatafantasy> call, Throwable t) {
                // String.valueOf turns a null message into the text "null" before it is logged.
                Log.e("failed", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                if (!isLoaded) {
                    showError();
                }
            }
        });
    }

}
