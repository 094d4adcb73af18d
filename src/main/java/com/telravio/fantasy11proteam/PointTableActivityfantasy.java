/*
 * Shows a points table of teams fetched from the API, as table rows built in code. onCreate
 * inflates the layout into the inherited frame, sizes the flag images from the screen width and
 * starts the first fetch; onNetworkChanged clears any error and fetches again. The fetch callback
 * turns the response data into a list of Pointfantasy and hands it to setData, which rebuilds the
 * table as a header row followed by one addRow call per team. The inherited isLoaded flag is set
 * after a successful fill, and from then on failed fetches no longer show the error view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telravio.fantasy11proteam.data.AppConstantsfantasy;
import com.telravio.fantasy11proteam.model.Pointfantasy;
import com.telravio.fantasy11proteam.model.ResponceDatafantasy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointTableActivityfantasy extends BaseActivityfantasy {

    private TableLayout tableLayout;
    private ProgressBar progressBar;
    private LayoutInflater inflater;
    /**
     * Side of each square flag image in pixels, one fourteenth of the screen width; it stays 0
     * until onCreate runs with a frame present.
     */
    private int width = 0;
    private LinearLayout.LayoutParams layoutParams;

    @Override
    protected void onNetworkChanged(Boolean aBoolean) {
        // Both error views are cleared before refetching, and the callback shows them again only
        // if this fetch fails.
        hideError();
        hideErrorText();
        getPointTable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view setup and the first fetch run only when the inherited frame exists, while the
        // banner is shown either way.
        if (frameLayout != null) {
            LayoutInflater.from(PointTableActivityfantasy.this).inflate(R.layout.content_points_table, frameLayout, true);
            tableLayout = (TableLayout) findViewById(R.id.most_runs_table);
            progressBar = (ProgressBar) findViewById(R.id.progree_bar);

            inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Integer division: a display 1080 pixels wide gives 1080 / 14 = 77, so each flag is
            // 77 by 77 pixels with a 10-pixel left margin.
            width = getWindowManager().getDefaultDisplay().getWidth() / 14;
            layoutParams = new LinearLayout.LayoutParams(width, width);
            layoutParams.setMargins(10, 0, 0, 0);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setText("Point Table");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getPointTable();
        }
        AdsManager.showBanner(this, "details");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the up arrow enabled in onCreate and closes the screen; the share item comes
        // from menu_home.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.items_share) {
            Applicationfantasy.getMyApplicationInstance().shareApp(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    private void getPointTable() {
        // Both callbacks hide the bar again, whatever the outcome.
        progressBar.setVisibility(View.VISIBLE);
        Applicationfantasy.getApiInterface().getPointTable("API_KEY_PLACEHOLDER")
                .enqueue(new Callback<ResponceDatafantasy>() {
                    @Override
                    public void onResponse(Call<ResponceDatafantasy> call, Response<ResponceDatafantasy> response) {
                        progressBar.setVisibility(View.GONE);
                        // Any status other than 200 shows the error view, as a failure does.
                        if (response.code() == 200) {
                            // A 200 reply whose success is not 1 shows the error text, even when a
                            // table is already on screen.
                            int success = response.body().getSuccess();
                            if (success == 1) {
                                // Serializing getData() back to JSON and parsing it with a
                                // TypeToken produces a typed List<Pointfantasy>.
                                final List<Pointfantasy> data = new Gson().fromJson(
                                        new Gson().toJson(response.body().getData()),
                                        new TypeToken<List<Pointfantasy>>() {
                                        }.getType());
                                setData(data);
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
                        Log.e("failed", String.valueOf(t.getMessage()));
                        progressBar.setVisibility(View.GONE);
                        if (!isLoaded) {
                            showError();
                        }
                    }
                });
    }

    private void setData(List<Pointfantasy> list) {
        // Removing all views first makes a refetch replace the rows instead of appending to them;
        // the null team marks the header row.
        tableLayout.removeAllViews();
        addRow(null, "Rank");
        int rank = 0;
        for (Pointfantasy team : list) {
            addRow(team, String.valueOf(rank));
            ++rank;
        }
    }

    private void addRow(Pointfantasy pointTable, String rank) {

        List<TextView> textViewList = new ArrayList<>();

        // Six cells are built for the header, but team rows keep only indexes 1 to 5, because
        // their first column is the inflated flag-and-name view.
        for (int i = 0; i < 6; i++) {

            TextView textView = new TextView(this);
            textView.setPadding(10, 15, 10, 15);

            // Only the header's first cell, Team, keeps default alignment; every cell kept in a
            // team row is centered.
            if (i != 0)
                textView.setGravity(Gravity.CENTER);

            if (pointTable == null) {
                textView.setTextAppearance(this, R.style.raw_text_view_style);
                textViewList.add(textView);
            } else if (i != 0) {
                textView.setTextAppearance(this, R.style.raw_text_view_style_new);
                textViewList.add(textView);
            }
        }

        TableRow tableRow = new TableRow(this);
        tableRow.setBackgroundResource(R.drawable.custom);
        tableRow.setPadding(5, 8, 5, 8);
        // The row is attached to the table first, and its cells are added below.
        tableLayout.addView(tableRow);

        if (pointTable == null) {
            textViewList.get(0).setText("Team");
            textViewList.get(1).setText("M");
            textViewList.get(2).setText("W");
            textViewList.get(3).setText("L");
            textViewList.get(4).setText("NRR");
            textViewList.get(5).setText("Pts");
        } else {
            // The team view goes in before the five stat cells, so a team row shows flag and name,
            // then matches, wins, losses, run rate and points under the header's M, W, L, NRR and
            // Pts.
            View view = inflater.inflate(R.layout.raw_column, null);
            ImageView flag = view.findViewById(R.id.flag_country);
            TextView countryName = view.findViewById(R.id.name_country);
            flag.setLayoutParams(layoutParams);

            // Glide loads the flag into a view that keeps the square size and margin set in
            // onCreate.
            Glide.with(this).load(pointTable.getTeam().getFlag()).into(flag);
            countryName.setText(AppConstantsfantasy.convertTocapString(pointTable.getTeam().getTeamName()).trim());
            textViewList.get(0).setText(pointTable.getMatch().trim());
            textViewList.get(1).setText(pointTable.getWin().trim());
            textViewList.get(2).setText(pointTable.getLost().trim());
            textViewList.get(3).setText(pointTable.getRunRate().trim());
            textViewList.get(4).setText(pointTable.getPoints().trim());

            tableRow.addView(view);
        }

        // Cells are added in list order, so column order follows list index after any leading team
        // view.
        for (TextView textView : textViewList)
            tableRow.addView(textView);
    }
}
