/*
 * Lists the players of one team in a table of rank, name and player-type icon. The team arrives as
 * JSON in the "team" intent extra. onCreate parses the team, sets the title and calls getPlayers,
 * which requests that team's players; onNetworkChanged hides both error views and repeats the
 * request. A successful response becomes a typed list that setData turns into a header row and
 * numbered player rows through addRow. The inherited isLoaded flag is set after a fill, so later
 * failures do not replace a table already shown.
 */
package com.telravio.fantasy11proteam;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telravio.fantasy11proteam.model.Playerfantasy;
import com.telravio.fantasy11proteam.model.ResponceDatafantasy;
import com.telravio.fantasy11proteam.model.Teamfantasy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayersActivityfantasy extends BaseActivityfantasy {

    private LayoutInflater inflater;
    private ProgressBar progressBar;
    private Teamfantasy team;
    private int width = 0;
    private HorizontalScrollView horizontalScrollView;

    private TableLayout tableLayout;
    /**
     * One params object is shared by every type icon, so every icon gets the same square size.
     */
    private TableRow.LayoutParams layoutParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup and the first request run only when the inherited frameLayout exists.
        if (frameLayout != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            layoutInflater.inflate(R.layout.content_most_runs, frameLayout, true);

            tableLayout = (TableLayout) findViewById(R.id.most_runs_table);
            progressBar = (ProgressBar) findViewById(R.id.progree_bar);
            Gson gson = new Gson();
            // team is null if the extra is missing. The title is guarded against that, but
            // getPlayers reads team.getTeamId(), so this screen expects the extra to be present.
            team = gson.fromJson(getIntent().getStringExtra("team"),Teamfantasy.class);
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Sets the icon side to a twenty-second of the display width, using integer division:
            // on a 1080-pixel-wide display that is 49 pixels.
            width = getWindowManager().getDefaultDisplay().getWidth()/22;

            layoutParams = new TableRow.LayoutParams(width,width);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;

            horizontalScrollView = (HorizontalScrollView)findViewById(R.id.horizontal_view);
            // Stretches the table to the screen width when it is narrower, and lets wider rows
            // scroll sideways.
            horizontalScrollView.setFillViewport(true);

            if(team!=null)
                textView.setText("Team "+getFirstCapString(team.getTeamName()));

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getPlayers();
            AdsManager.showBanner(PlayersActivityfantasy.this,"details");
        }
    }

    /**
     * Requests the players of the parsed team's id after showing the progress bar. Retrofit on
     * Android runs the callbacks on the main thread, where they update the views.
     */
    private void getPlayers()
    {
        progressBar.setVisibility(View.VISIBLE);

        Applicationfantasy.getApiInterface().players("YOUR_API_KEY",team.getTeamId()).enqueue(new Callback<ResponceDatafantasy>() {
            @Override
            public void onResponse(Call<ResponceDatafantasy> call, Response<ResponceDatafantasy> response) {

                progressBar.setVisibility(View.GONE);

                // Only a 200 response with success 1 fills the table. Any other status shows the
                // error view, as a failure does.
                if(response.code()==200)
                {
                    // A 200 response whose success is not 1 shows the error text even if a table
                    // is already loaded.
                    if(response.body().getSuccess()==1) {
                        Gson gson = new Gson();
                        // The untyped data goes through JSON and a TypeToken to become a List of
                        // Playerfantasy.
                        String json = gson.toJson(response.body().getData());
                        Type listType = new TypeToken<List<Playerfantasy>>() {
                        }.getType();
                        List<Playerfantasy> players = gson.fromJson(json, listType);
                        setData(players);
                        // Set after the table is built, so a later non-200 status or failure keeps
                        // it visible.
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
                Log.e("failed",String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                if(!isLoaded)
                    showError();
            }
        });
    }

    /**
     * The table is cleared so a refetch replaces the rows instead of appending to them. The "Team"
     * passed for the header is never shown, because addRow sets the header labels itself. Players
     * are then numbered 1, 2, 3 and so on in list order, and an empty list leaves only the header.
     */
    private void setData(List<Playerfantasy> players) {
        tableLayout.removeAllViews();
        int count = 0;


        addRow(null,"Team");
        for(Playerfantasy player : players)
        {
            count++;
            addRow(player,String.valueOf(count));
        }
    }

    /**
     * isConnected is not read. Any connectivity change clears both error views and requests the
     * players again.
     */
    @Override
    protected void onNetworkChanged(Boolean isConnected) {
        hideError();
        hideErrorText();
        getPlayers();
    }

    /**
     * A header row gets three text cells. A player row keeps only two, because its third column is
     * an ImageView added later.
     */
    private void addRow(final Playerfantasy player, String rank)
    {
        List<TextView> textViews = new ArrayList<>();

        for(int i=0;i<3;i++)
        {
            TextView textView = new TextView(PlayersActivityfantasy.this);
            textView.setPadding(5, 15, 10, 15);
            // Only the name column, index 1, is left uncentred.
            if(i!=1)
            textView.setGravity(Gravity.CENTER);

            if(player==null) {
                textView.setTextAppearance(this, R.style.raw_text_view_style);
                textViews.add(textView);
            }
            else {

                // player rows show the type as an image instead of a third text column
                if(i!=2) {
                    textView.setTextAppearance(this, R.style.raw_text_view_style_new);
                    textViews.add(textView);
                }

            }
        }

        final TableRow raw = new TableRow(PlayersActivityfantasy.this);
        raw.setBackgroundResource(R.drawable.custom);
        raw.setPadding(5,8,5,8);


        tableLayout.addView(raw);
        // Indexes 0 to 2 exist here only because the header kept all three text views.
        if(player==null)
        {
            textViews.get(0).setText("Rank");
            textViews.get(1).setText("Team");
            textViews.get(2).setText("Player Type");
            for (TextView textView : textViews)
            {
                raw.addView(textView);
            }
        }
        else {
            textViews.get(0).setText(rank);
            textViews.get(1).setText(getFirstCapString(player.getPlayerName()).trim());

            // Both flags are compared with the string "1" and must be non-null. Both can apply,
            // which gives a name such as "Name (C)(WK)".
            if(player.getIsCaptain().equals("1"))
                textViews.get(1).setText(textViews.get(1).getText()+" (C)");

            if(player.getIsWicketKeeper().equals("1"))
                textViews.get(1).setText(textViews.get(1).getText()+"(WK)");
            ImageView imageView = new ImageView(PlayersActivityfantasy.this);
            imageView.setLayoutParams(layoutParams);

            // The type is matched exactly against "bastman", "bowler" and "all-rounder". Any other
            // value leaves the icon empty, though the cell keeps its fixed size.
            if(player.getPlayerType().equals("bastman"))
                imageView.setImageResource(R.drawable.bat_icon);
            if(player.getPlayerType().equals("bowler"))
                imageView.setImageResource(R.drawable.ball_icon);
            if(player.getPlayerType().equals("all-rounder"))
                imageView.setImageResource(R.drawable.all_rounder_icon);

            // The two text cells go in first and the icon last, so the icon sits under the third
            // header, "Player Type".
            for (TextView textView : textViews)
            {
                raw.addView(textView);
            }
            raw.addView(imageView);
        }

    }

    /**
     * Upper-cases only the first character and keeps the rest, so "india" becomes "India". s must
     * have at least one character, since substring(0,1) throws StringIndexOutOfBoundsException on
     * an empty string.
     */
    private  String getFirstCapString (String s)
    {
        return s.substring(0,1).toUpperCase()+s.substring(1);
    }
}
