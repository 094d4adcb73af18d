/*
 * Shows a ranked table of run-scorers fetched from the API, inside the frameLayout supplied by the
 * base activity. onCreate inflates the shared table layout, sets up the toolbar and starts
 * getMostRuns, and onNetworkChanged hides both error views and sends the same request again. A
 * successful response is converted into a typed list and handed to setData, which rebuilds the
 * table through addRow: first a header row, then one row per entry. The inherited isLoaded flag is
 * set after a fill, so later failures do not cover a table already on screen.
 */
package com.telravio.fantasy11proteam;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telravio.fantasy11proteam.data.AppConstantsfantasy;
import com.telravio.fantasy11proteam.model.MostRunfantasy;
import com.telravio.fantasy11proteam.model.ResponceDatafantasy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MostRunsActivityfantasy extends BaseActivityfantasy {

    private TableLayout tableLayout;
    private LinearLayout.LayoutParams layoutParams;
    private LayoutInflater inflater;
    private ProgressBar progressBar;
    private int width;
    private HorizontalScrollView horizontalScrollView;

    /**
     * Called on every connectivity change. isConnected is not read, so it refetches either way,
     * and setData then replaces the old rows.
     */
    @Override
    protected void onNetworkChanged(Boolean isConnected) {
        hideError();
        hideErrorText();
        getMostRuns();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All view setup and the first request depend on the inherited frameLayout. When it is
        // null, no views are found and no request is sent.
        if (frameLayout != null) {

            LayoutInflater layoutInflater = LayoutInflater.from(this);
            layoutInflater.inflate(R.layout.content_most_runs, frameLayout, true);

            tableLayout = (TableLayout) findViewById(R.id.most_runs_table);
            progressBar = (ProgressBar) findViewById(R.id.progree_bar);
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            width = getWindowManager().getDefaultDisplay().getWidth() / 15;

            layoutParams = new LinearLayout.LayoutParams(width, width);
            layoutParams.setMargins(10, 0, 0, 0);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;

            // textView and toolbar are inherited. setSupportActionBar runs first so that
            // getSupportActionBar returns the action bar for this toolbar, whose up arrow is
            // enabled next.
            textView.setText("Most Runs");
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The request starts only after progressBar and tableLayout are assigned, because both
            // callbacks and setData use them.
            getMostRuns();
            AdsManager.showBanner(MostRunsActivityfantasy.this,"details");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes this screen. The share item is handled by the application object,
        // and any other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        if(item.getItemId()==R.id.items_share)
        {
            Applicationfantasy.getMyApplicationInstance().shareApp(MostRunsActivityfantasy.this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);

        return true;
    }

    /**
     * Shows the progress bar, then sends the request asynchronously. On Android, Retrofit's
     * enqueue delivers both callbacks on the main thread, so they update views directly.
     */
    private void getMostRuns() {
        progressBar.setVisibility(View.VISIBLE);

        Applicationfantasy.getApiInterface().getMostRuns("YOUR_API_KEY").enqueue(new Callback<ResponceDatafantasy>() {
            @Override
            public void onResponse(Call<ResponceDatafantasy> call, Response<ResponceDatafantasy> response) {
                progressBar.setVisibility(View.GONE);
                // Only a 200 response with success 1 fills the table. Any other status shows the
                // error view, as a failure does.
                if (response.code() == 200) {
                    // A 200 response whose success is not 1 always shows the error text, whether
                    // or not a table was loaded before.
                    if(response.body().getSuccess() == 1) {
                        Gson gson = new Gson();
                        // getData carries no element type, so it is written back to JSON and
                        // parsed with a TypeToken to get a List of MostRunfantasy.
                        String json = gson.toJson(response.body().getData());
                        Type listType = new TypeToken<List<MostRunfantasy>>() {
                        }.getType();
                        List<MostRunfantasy> mostRuns = gson.fromJson(json, listType);
                        setData(mostRuns);
                        // Set only after the rows exist, so that a later non-200 status or failure
                        // keeps the shown table instead of showing the error view.
                        isLoaded=true;
                    }
                    else {
                        showErrorText();
                    }
                }
                else if (!isLoaded)
                    showError();
            }

            @Override
            public void onFailure(Call<ResponceDatafantasy> call, Throwable t) {
                // t.getMessage() may be null. String.valueOf turns that into the text "null" so
                // Log.e still gets a string.
                Log.e("failed", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);

                if (!isLoaded)
                    showError();
            }
        });
    }

    /**
     * Clearing first keeps a refetch from stacking new rows under the old ones. The header comes
     * from a null entry, then ranks count from 1 in list order: three entries give the header plus
     * rows ranked 1, 2 and 3. An empty list leaves only the header.
     */
    private void setData(List<MostRunfantasy> mostRuns) {
        tableLayout.removeAllViews();
        int count = 0;


        addRow(null, "Rank");
        for (MostRunfantasy runs : mostRuns) {
            count++;
            addRow(runs, String.valueOf(count));
        }
    }

    /**
     * Builds eight cells for one row. A null entry marks the header, which gets the header style
     * and fixed labels and ignores rank.
     */
    private void addRow(final MostRunfantasy mostRuns, String rank) {
        List<TextView> textViews = new ArrayList<>();

        for (int i = 0; i < 8; i++) {
            TextView textView = new TextView(MostRunsActivityfantasy.this);
            // Columns 5 and 6 (SR and HS) get a left padding of 10 instead of 5. Column 1, the
            // name, is the only cell left uncentred.
            if (i == 5 || i == 6) {
                textView.setPadding(10, 15, 10, 15);
            } else {
                textView.setPadding(5, 15, 10, 15);
            }


            if (i != 1)
                textView.setGravity(Gravity.CENTER_HORIZONTAL);

            if (mostRuns == null)
                textView.setTextAppearance(this,R.style.raw_text_view_style);
            else
                textView.setTextAppearance(this,R.style.raw_text_view_style_new);

                textViews.add(textView);
        }

        final TableRow raw = new TableRow(MostRunsActivityfantasy.this);
        raw.setBackgroundResource(R.drawable.custom);
        raw.setPadding(5, 8, 5, 8);

        // The row is attached before its cells get text. The cells are added at the end in list
        // order, which fixes the column order.
        tableLayout.addView(raw);

        if (mostRuns == null) {
            textViews.get(0).setText("Rank");
            textViews.get(1).setText("Batsman");
            textViews.get(2).setText("M");
            textViews.get(3).setText("Runs");
            textViews.get(4).setText("Avg");
            textViews.get(5).setText("SR");
            textViews.get(6).setText("HS");
            textViews.get(7).setText("100s/50s");
        } else {
            textViews.get(0).setText(rank);
            // The name passed through convertTocapString, followed by the team short name in
            // brackets. The other text fields are trimmed, so the entry's getters must return
            // non-null strings.
            textViews.get(1).setText(AppConstantsfantasy.convertTocapString(mostRuns.getPlayer().getPlayerName()) + " (" + mostRuns.getTeam().getTeamShortName() + ")");
            textViews.get(2).setText(mostRuns.getMatches().trim());
            textViews.get(3).setText(mostRuns.getRun().trim());
            textViews.get(4).setText(mostRuns.getAvg().trim());
            textViews.get(5).setText(mostRuns.getStrikeRate().trim());
            textViews.get(6).setText(mostRuns.getHighestRuns().trim());
            // Hundreds and fifties are joined with a slash, so 2 and 5 show as "2/5". These two
            // values are not trimmed.
            textViews.get(7).setText(mostRuns.get_100s() + "/" + mostRuns.get_50s());
        }


        for (TextView textView : textViews) {
            raw.addView(textView);
        }


    }
}
