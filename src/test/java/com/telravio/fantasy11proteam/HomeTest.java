/*
 * Checks the home screen's taps: news items, the nine cards, the drawer, the options menu and the
 * back-press exit dialog, each judged by the intent or activity it starts. Most tests first wait
 * for the news list, so the screen has finished loading before anything is tapped.
 * AppHost.nextIntent reads the next started intent, and AppHost.next returns the activity it
 * starts. takeIntent is called after each check so that the following tap's intent is the one read
 * next. One test serves a trimmed copy of the data to check a short feed.
 */
package com.telravio.fantasy11proteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.material.navigation.NavigationView;
import com.telravio.fantasy11proteam.OtherActivities.AboutActivityfantasy;
import com.telravio.fantasy11proteam.OtherActivities.LivePredictionfantasy;
import com.telravio.fantasy11proteam.OtherActivities.NewsActivityfantasy;
import com.telravio.fantasy11proteam.OtherActivities.NewsDetailsActivityfantasy;
import com.telravio.fantasy11proteam.OtherActivities.football.FootballSchedulefantasy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;

/** The home screen's news, drawer, menu, exit dialog and cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void newsOpenTheDetailsOrACustomTab() throws Exception {
        HomeActivityfantasy home = AppHost.start(HomeActivityfantasy.class);
        // Waiting for the list ensures the items exist before clickItem taps position 0.
        AppHost.waitForList(home, R.id.recycler_part_categories);

        // The first two items take different paths: item 0 opens the in-app details with a title
        // and a numeric id extra, while item 1 opens an ACTION_VIEW intent on a web address.
        AppHost.clickItem(home, R.id.recycler_part_categories, 0, R.id.card_news);
        Intent details = AppHost.nextIntent(home);
        assertEquals(NewsDetailsActivityfantasy.class.getName(), details.getComponent().getClassName());
        assertEquals("CSK open the season with a six-wicket win over RCB", details.getStringExtra("title"));
        assertEquals(1, details.getIntExtra("id", 0));
        // Clears the details intent so that the nextIntent after the second tap reads the tab's
        // intent.
        AppHost.takeIntent(home);

        AppHost.clickItem(home, R.id.recycler_part_categories, 1, R.id.card_news);
        Intent tab = AppHost.nextIntent(home);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://fantasy-data.example/cricket/extras/post/2", tab.getDataString());
    }

    @Test
    public void aShortFeedListsWhatArrived() throws Exception {
        Path data = AppHost.copyOfData();
        // The copy keeps only the first three news items, against the ten the full feed lists.
        AppHost.keepFirst(data, "news.json", 3);
        Process server = AppHost.startServer(data, "127.0.0.2");
        try {
            Activity home = AppHost.start(HomeActivityfantasy.class);
            assertEquals(3, AppHost.waitForList(home, R.id.recycler_part_categories));
            // A short feed must neither open a dialog on home nor close the news screen.
            assertNull(ShadowDialog.getLatestDialog());
            Activity news = AppHost.start(NewsActivityfantasy.class);
            assertEquals(3, AppHost.waitForList(news, R.id.recycler_part_categories));
            assertFalse(news.isFinishing());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            AppHost.stopServer(server);
        }
    }

    @Test
    public void everyCardOpensItsScreen() throws Exception {
        HomeActivityfantasy home = AppHost.start(HomeActivityfantasy.class);
        AppHost.waitForList(home, R.id.recycler_part_categories);
        // each card, the screen it opens, and the view that fills once the screen's load is answered
        Object[][] cards = {
                {R.id.prediction_card, LivePredictionfantasy.class, R.id.recycler_part_categories},
                {R.id.news_card, NewsActivityfantasy.class, R.id.recycler_part_categories},
                {R.id.schedule_card, ScheduleActivityfantasy.class, R.id.schedule_list},
                {R.id.teams_card, TeamActivityfantasy.class, R.id.team_list},
                {R.id.point_table_card, PointTableActivityfantasy.class, R.id.most_runs_table},
                {R.id.football_card, FootballSchedulefantasy.class, R.id.recycler_part_categories},
                {R.id.most_runs_card, MostRunsActivityfantasy.class, R.id.most_runs_table},
                {R.id.most_wickets_card, MostWicketsActivityfantasy.class, R.id.most_runs_table},
                {R.id.winner_card_lay, WinnerHistoryActivityfantasy.class, R.id.left_list},
        };
        for (Object[] card : cards) {
            // Each click starts a new screen from home. The wait needs the listed view to gain
            // children, which happens only once that screen's own request has been answered.
            home.findViewById((Integer) card[0]).performClick();
            Activity opened = AppHost.next(home);
            assertEquals(card[1], opened.getClass());
            ViewGroup content = opened.findViewById((Integer) card[2]);
            AppHost.waitFor("the screen's load", () -> content.getChildCount() > 0);
        }
    }

    @Test
    public void drawerMenuAndBack() throws Exception {
        HomeActivityfantasy home = AppHost.start(HomeActivityfantasy.class);
        AppHost.waitForList(home, R.id.recycler_part_categories);
        // performIdentifierAction fires an item's handler as a tap would, without opening the
        // drawer.
        NavigationView drawer = home.findViewById(R.id.navigationView_Main);

        // Each drawer item's intent is taken right after its check, so each assertion sees only
        // that item's intent.
        drawer.getMenu().performIdentifierAction(R.id.nav_tele, 0);
        assertEquals("https://t.me/+ExampleInvite0", AppHost.takeIntent(home).getDataString());
        drawer.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals("https://appmaker.example/privacypolicy.html", AppHost.takeIntent(home).getDataString());
        drawer.getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        // Feedback wraps an ACTION_SEND intent in a chooser, and the inner intent sits in
        // EXTRA_INTENT.
        Intent chooser = AppHost.takeIntent(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        drawer.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // Share checks only the end of its text, which is the app's store id.
        assertTrue(AppHost.takeIntent(home).getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.telravio.fantasy11proteam"));
        drawer.getMenu().performIdentifierAction(R.id.na_rating, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.telravio.fantasy11proteam", AppHost.takeIntent(home).getDataString());
        drawer.getMenu().performIdentifierAction(R.id.nav_about, 0);
        // About is an in-app screen, so an activity starts rather than an outside view.
        assertEquals(AboutActivityfantasy.class, AppHost.next(home).getClass());

        home.onOptionsItemSelected(new RoboMenuItem(R.id.items_share));
        assertEquals(Intent.ACTION_SEND, AppHost.takeIntent(home).getAction());

        // A back press shows the exit dialog and keeps home running instead of finishing it.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(home.isFinishing());
        // Rate in the dialog opens the market scheme, unlike the drawer's rating item, which opens
        // the web store page.
        exit.findViewById(R.id.rate_app).performClick();
        assertEquals("market://details?id=com.telravio.fantasy11proteam", AppHost.takeIntent(home).getDataString());
    }
}
