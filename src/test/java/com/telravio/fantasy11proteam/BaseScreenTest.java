/*
 * Tests the failure, retry and reload behaviour that the table screens and the team grid share,
 * working through AppHost, which starts activities, repoints the app's server and waits on
 * conditions. One test makes the first load fail and then retries. One reloads on a connectivity
 * broadcast. One starts a second load while the first is still pending. Each judges the result by
 * the child count of the filled view, and that count includes the header row. Tests that repoint
 * the app rely on the @After hook to restore the default host.
 */
package com.telravio.fantasy11proteam;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A base screen whose load fails offers retry, and loads again on retry or reconnect. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {

    @After
    public void serverBack() {
        // Runs after every test, so a test that aimed the app at AppHost.NO_SERVER cannot leave
        // later tests without data.
        AppHost.pointAppAt("127.0.0.1");
    }

    @Test
    public void aFailedLoadShowsRetryAndARedSnackbarAndRetryLoads() throws Exception {
        AppHost.pointAppAt(AppHost.NO_SERVER);
        Activity screen = AppHost.start(PointTableActivityfantasy.class);
        View retry = screen.findViewById(R.id.retry_btn);
        // The retry button shows only once the failed request has been answered, so the test waits
        // for it rather than checking at once.
        AppHost.waitFor("the retry button", () -> retry.getVisibility() == View.VISIBLE);
        TextView snackbar = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Failed to load,Please check your Connection", snackbar.getText().toString());
        assertEquals(Color.RED, snackbar.getCurrentTextColor());

        AppHost.pointAppAt("127.0.0.1");
        retry.performClick();
        // The button hides at once on click, before the reload has been answered.
        assertEquals(View.GONE, retry.getVisibility());
        TableLayout table = screen.findViewById(R.id.most_runs_table);
        // Seven children are one header row plus six team rows.
        AppHost.waitFor("the table", () -> table.getChildCount() == 7);
    }

    @Test
    public void aReconnectReloadsOnlyWhileNothingIsLoaded() throws Exception {
        AppHost.pointAppAt(AppHost.NO_SERVER);
        Activity screen = AppHost.start(MostRunsActivityfantasy.class);
        AppHost.waitFor("the retry button", () -> screen.findViewById(R.id.retry_btn).getVisibility() == View.VISIBLE);

        AppHost.pointAppAt("127.0.0.1");
        // The broadcast reports a reconnect while the table is still empty, so the screen loads
        // again and fills 9 rows: the header plus eight batsmen.
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TableLayout table = screen.findViewById(R.id.most_runs_table);
        AppHost.waitFor("the table", () -> table.getChildCount() == 9);

        // loaded now: a further reconnect must not add the rows again
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The sleep gives any second request time to be answered, and advance(0) runs what it
        // posted, so an extra reload would show as more than 9 children.
        Thread.sleep(500);
        AppHost.advance(0);
        assertEquals(9, table.getChildCount());
    }

    @Test
    public void aSecondLoadShowsEachRowOnce() throws Exception {
        // Pairs each screen with its child count after a single load, header included.
        Object[][] screens = {
                {PointTableActivityfantasy.class, 7},
                {MostRunsActivityfantasy.class, 9},
                {MostWicketsActivityfantasy.class, 9},
                {PlayersActivityfantasy.class, 7},
        };
        for (Object[] screen : screens) {
            // The screen is only created, so the reconnect arrives while its first request is
            // pending; when both answers land, the count must still match one load.
            BaseActivityfantasy activity = whileLoading((Class<? extends BaseActivityfantasy>) screen[0]);
            TableLayout table = activity.findViewById(R.id.most_runs_table);
            AppHost.waitFor("the table", () -> table.getChildCount() > 0);
            Thread.sleep(500);
            AppHost.advance(0);
            assertEquals(screen[1], table.getChildCount());
        }
        // the team grid, already laid out, loaded again
        TeamActivityfantasy teams = AppHost.start(TeamActivityfantasy.class);
        RecyclerView grid = teams.findViewById(R.id.team_list);
        AppHost.waitFor("the teams", () -> grid.getChildCount() == 6);
        // Reloads a grid that already holds six teams; the relayout that follows rebuilds the
        // RecyclerView's children, so any duplicated items would be counted.
        teams.retry(grid);
        Thread.sleep(500);
        AppHost.advance(0);
        grid.requestLayout();
        AppHost.advance(0);
        assertEquals(6, grid.getChildCount());
    }

    /** Creates the screen and reports a reconnect while its first request is still out. */
    private static BaseActivityfantasy whileLoading(Class<? extends BaseActivityfantasy> type) {
        // The team extra is the JSON that the players screen reads; the other screens receive it
        // as well.
        Intent intent = new Intent(AppHost.app(), type).putExtra("team", "{\"team_id\":\"1\",\"team_name\":\"x\"}");
        BaseActivityfantasy activity = Robolectric.buildActivity(type, intent).create().get();
        // create() without start or resume keeps the first request pending when the reconnect is
        // reported.
        activity.onNetworkConnectionChanged(true);
        return activity;
    }
}
