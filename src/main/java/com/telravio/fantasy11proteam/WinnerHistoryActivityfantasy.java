/*
 * Shows a fixed winners history in two side-by-side lists inside one scroll view. setLeftList and
 * setRightList build the entries in code, one list of Winnerfantasy per column, and no network
 * request is made. Each column gets its own layout manager, adapter and card layout, and both
 * lists scroll together with the outer view.
 */
package com.telravio.fantasy11proteam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telravio.fantasy11proteam.adapters.WinnersAdapterfantasy;
import com.telravio.fantasy11proteam.model.Winnerfantasy;

import java.util.ArrayList;
import java.util.List;

public class WinnerHistoryActivityfantasy extends BaseNActivityfantasy {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup depends on the base activity providing frameLayout; without it the screen
        // shows only the base layout.
        if (frameLayout != null) {
            LayoutInflater.from(this).inflate(R.layout.content_winners_history, frameLayout, true);
            textView.setText("Winners History");

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The left column holds the even years from 2008 to 2020 (seven entries) and the right
            // the odd years from 2009 to 2019 (six). Reading across each row gives the years in
            // order, and the left column has one extra row at the bottom.
            List<Winnerfantasy> leftListItems = setLeftList();
            List<Winnerfantasy> rightListItems = setRightList();

            NestedScrollView nestedScrollView = (NestedScrollView) findViewById(R.id.scrl);
            // Fill viewport stretches the scroll content to at least the visible height when the
            // lists are short.
            nestedScrollView.setFillViewport(true);
            RecyclerView rvListLeft = findViewById(R.id.left_list);
            RecyclerView rvListRight = findViewById(R.id.right_list);

            // Each RecyclerView needs its own LayoutManager, because a LayoutManager can be
            // attached to only one RecyclerView at a time.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvListLeft.setLayoutManager(layoutManager);
            rvListLeft.setItemAnimator(new DefaultItemAnimator());

            LinearLayoutManager layoutManagerRight = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvListRight.setLayoutManager(layoutManagerRight);
            rvListRight.setItemAnimator(new DefaultItemAnimator());

            // The columns differ only in the flag and the layout: true with winner_card on the
            // left, false with winner_card_r on the right.
            WinnersAdapterfantasy listAdapterLeft = new WinnersAdapterfantasy(leftListItems, this, true, R.layout.winner_card);
            rvListLeft.setAdapter(listAdapterLeft);
            WinnersAdapterfantasy listAdapterRight = new WinnersAdapterfantasy(rightListItems, this, false, R.layout.winner_card_r);
            rvListRight.setAdapter(listAdapterRight);

            // With nested scrolling off, the NestedScrollView scrolls both lists together instead
            // of each list scrolling on its own.
            rvListLeft.setNestedScrollingEnabled(false);
            rvListRight.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Home finishes the screen and the share item calls Applicationfantasy.shareApp; other items
     * go to the base class.
     */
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    private List<Winnerfantasy> setRightList() {
        List<Winnerfantasy> listItems = new ArrayList<>();
        // Arguments in order: year, a team name, that team's logo drawable, the same label text
        // used for every row, and a second team name.
        listItems.add(new Winnerfantasy("2009", "Deccan ", R.drawable.dd, " Winner Runner Up ", "Bangalore"));
        listItems.add(new Winnerfantasy("2011", "Chennai ", R.drawable.csk, " Winner Runner Up ", "Bangalore"));
        listItems.add(new Winnerfantasy("2013", "Mumbai ", R.drawable.mi, " Winner Runner Up ", "Chennai"));
        listItems.add(new Winnerfantasy("2015", "Mumbai ", R.drawable.mi, " Winner Runner Up ", "Chennai"));
        listItems.add(new Winnerfantasy("2017", "Mumbai ", R.drawable.mi, " Winner Runner Up ", "Pune"));
        listItems.add(new Winnerfantasy("2019", "Mumbai ", R.drawable.mi, " Winner Runner Up ", "Chennai"));

        return listItems;
    }

    private List<Winnerfantasy> setLeftList() {
        List<Winnerfantasy> listItems = new ArrayList<>();
        // Some names here carry a trailing space and some do not, so each name is shown exactly as
        // written.
        listItems.add(new Winnerfantasy("2008", "Rajasthan ", R.drawable.rr, " Winner Runner Up ", "Chennai"));
        listItems.add(new Winnerfantasy("2010", "Chennai ", R.drawable.csk, " Winner Runner Up ", "Mumbai"));
        listItems.add(new Winnerfantasy("2012", "Kolkata ", R.drawable.kkr, " Winner Runner Up ", "Chennai"));
        listItems.add(new Winnerfantasy("2014", "Kolkata ", R.drawable.kkr, " Winner Runner Up ", "Punjab"));
        listItems.add(new Winnerfantasy("2016", "Hyderabad", R.drawable.sh, " Winner Runner Up ", "Bangalore"));
        listItems.add(new Winnerfantasy("2018", "Chennai", R.drawable.csk, " Winner Runner Up ", "Hyderabad"));
        listItems.add(new Winnerfantasy("2020", "Mumbai", R.drawable.mi, " Winner Runner Up ", "Delhi"));
        return listItems;
    }
}
