/*
 * Shows a ranked table of wicket-takers fetched from the API, built into the same table layout
 * that the runs screen uses. onCreate inflates the layout, configures the toolbar and starts
 * getMostWickets, and onNetworkChanged hides both error views and fetches again. A successful
 * response becomes a typed list that setData turns, through addRow, into a header row and one
 * numbered row per bowler. The inherited isLoaded flag is set after a fill, so later failures do
 * not replace a table already on screen.
 */
package com.telravio.fantasy11proteam;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.telravio.fantasy11proteam.model.MostWicketfantasy;
import com.telravio.fantasy11proteam.model.ResponceDatafantasy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MostWicketsActivityfantasy extends BaseActivityfantasy {

    private TableLayout tableLayout;
    private LinearLayout.LayoutParams layoutParams;
    private LayoutInflater inflater;
    private  ProgressBar progressBar;
    private int width;
    private HorizontalScrollView horizontalScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Nothing is set up and no request is sent unless the inherited frameLayout exists.
        if(frameLayout!=null) {

            LayoutInflater layoutInflater = LayoutInflater.from(this);
            layoutInflater.inflate(R.layout.content_most_runs,frameLayout,true);

            tableLayout = (TableLayout)findViewById(R.id.most_runs_table);
            progressBar = (ProgressBar)findViewById(R.id.progree_bar);
            // Fill-viewport stretches the scroll view's child to the screen width when the columns
            // are narrower than the screen. Wider tables scroll sideways.
            horizontalScrollView = (HorizontalScrollView)findViewById(R.id.horizontal_view);
            horizontalScrollView.setFillViewport(true);
            inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            width = getWindowManager().getDefaultDisplay().getWidth()/15;

            layoutParams  = new LinearLayout.LayoutParams(width,width);
            layoutParams.setMargins(10,0,0,0);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;

            // The inherited toolbar is installed before getSupportActionBar is called, so the up
            // arrow is enabled on this toolbar.
            textView.setText("Most Wickets");
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Runs after progressBar and tableLayout are assigned, because the callbacks and
            // setData use both.
            getMostWickets();
            AdsManager.showBanner(MostWicketsActivityfantasy.this,"details");
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up finishes the screen, share is handed to the application object, and anything else
        // goes to the base class.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }

        if(item.getItemId()==R.id.items_share)
        {
            Applicationfantasy.getMyApplicationInstance().shareApp(MostWicketsActivityfantasy.this);
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home,menu);

        return  true;
    }

    /**
     * Shows the progress bar, then enqueues the request. Retrofit on Android calls back on the
     * main thread, so the callbacks change views directly.
     */
    private void getMostWickets()
    {
        progressBar.setVisibility(View.VISIBLE);

        Applicationfantasy.getApiInterface().getMostWickets("YOUR_API_KEY").enqueue(new Callback<ResponceDatafantasy>() {
            @Override
            public void onResponse(Call<ResponceDatafantasy> call, Response<ResponceDatafantasy> response) {

                progressBar.setVisibility(View.GONE);

                // Only a 200 response with success 1 fills the table. Any other status shows the
                // error view, as a failure does.
                if(response.code()==200)
                {
                    // A 200 response without success 1 shows the error text even when a table is
                    // already loaded.
                    if(response.body().getSuccess()==1) {
                        Gson gson = new Gson();
                        // The untyped data is written to JSON and parsed back with a TypeToken to
                        // get a List of MostWicketfantasy.
                        String json = gson.toJson(response.body().getData());
                        Type listType = new TypeToken<List<MostWicketfantasy>>() {
                        }.getType();
                        List<MostWicketfantasy> mostWickets = gson.fromJson(json, listType);
                        setData(mostWickets);
                        // Set after the rows are built. From then on, a non-200 status or failure
                        // no longer shows the error view over them.
                        isLoaded=true;
                    }
                    else {
                        showErrorText();
                    }
                }
                else if(!isLoaded)
                    showError();


            }

            @Override
            public void onFailure(Call<ResponceDatafantasy> call, Throwable t) {
                // A null message is logged as the text "null" through String.valueOf.
                Log.e("failed",String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                if(!isLoaded)
                showError();

            }
        });
    }

    /**
     * Clearing first stops a refetch from duplicating rows. A null entry produces the header, then
     * the count numbers the bowlers from 1 in list order: four bowlers give ranks 1 to 4. An empty
     * list shows only the header.
     */
    private void setData(List<MostWicketfantasy> mostWickets) {
        tableLayout.removeAllViews();
        int count = 0;


        addRow(null,"Rank");
        for(MostWicketfantasy mostWicket : mostWickets)
        {
            count++;
            addRow(mostWicket,String.valueOf(count));
        }
    }

    /**
     * Ignores isConnected. Any connectivity change hides both error views and requests the list
     * again.
     */
    @Override
    protected void onNetworkChanged(Boolean isConnected) {
        hideError();
        hideErrorText();
        getMostWickets();
    }

    /**
     * Builds one eight-cell row. A null entry is the header, which gets the header style and fixed
     * labels, and rank is not used for it.
     */
    private void addRow(final MostWicketfantasy mostWicket, String rank)
    {
        List<TextView> textViews = new ArrayList<>();

        for(int i=0;i<8;i++)
        {
            TextView textView = new TextView(MostWicketsActivityfantasy.this);
            if(mostWicket==null)
                textView.setTextAppearance(this,R.style.raw_text_view_style);
            else
                textView.setTextAppearance(this,R.style.raw_text_view_style_new);

            // Columns 4 and 5 (Avg. and Best) get a right padding of 15 instead of 10.
            if(i==4||i==5)
                textView.setPadding(10,15,15,15);
            else
                textView.setPadding(10,15,10,15);


            // Every column except the name is centred and capped at five characters. TextView
            // applies the filter inside setText, so "12.3456" shows as "12.34". The header labels
            // are at most four characters, so they pass unchanged.
            if(i!=1)
            {
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            }
            textViews.add(textView);
        }


        if(mostWicket==null)
        {
            textViews.get(0).setText("Rank");
            textViews.get(1).setText("Bowler");
            textViews.get(2).setText("M");
            textViews.get(3).setText("Wkts");
            textViews.get(4).setText("Avg.");
            textViews.get(5).setText("Best");
            textViews.get(6).setText("ER");
            textViews.get(7).setText("5Wi");
        }
        else {
            textViews.get(0).setText(rank);
            // The converted name is trimmed before the team short name is appended in brackets.
            // The other fields are trimmed too, so the getters must return non-null strings.
            textViews.get(1).setText((AppConstantsfantasy.convertTocapString(mostWicket.getPlayer().getPlayerName())).trim()+" ("+mostWicket.getTeam().getTeamShortName()+")");
            textViews.get(2).setText(mostWicket.getMatches().trim());
            textViews.get(3).setText(mostWicket.getWickets().trim());
            textViews.get(4).setText(mostWicket.getAvg().trim());
            textViews.get(5).setText(mostWicket.getBw().trim());
            textViews.get(6).setText(mostWicket.getEconomi().trim());
            // The five-wicket count is shown as returned, without trimming.
            textViews.get(7).setText(mostWicket.getFiveWI());
        }



        // Here the cells get their text before the row exists. The row is attached to the table,
        // then takes the cells in list order.
        final TableRow raw = new TableRow(MostWicketsActivityfantasy.this);
        raw.setBackgroundResource(R.drawable.custom);
        raw.setPadding(5,8,5,8);

        tableLayout.addView(raw);

        for (TextView textView : textViews)
        {
            raw.addView(textView);
        }

    }

}
