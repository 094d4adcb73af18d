/*
 * Walks the IPL and football chains from a match list, through that match's prediction list, to
 * one prediction's details. Along the way it checks the match_code extra handed down, the list
 * sizes and the detail texts. Each details screen hides an overlay once its counter post is
 * answered, and the tests wait for that before pressing buttons. The static helpers text and
 * assertDetailsButtons are also used by the other test classes.
 */
package com.telravio.fantasy11proteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telravio.fantasy11proteam.OtherActivities.LivePredictionDetailsActivityfantasy;
import com.telravio.fantasy11proteam.OtherActivities.LivePredictionExtendedActivityfantasy;
import com.telravio.fantasy11proteam.OtherActivities.LivePredictionfantasy;
import com.telravio.fantasy11proteam.OtherActivities.football.FootballPredictionExtendedfantasy;
import com.telravio.fantasy11proteam.OtherActivities.football.FootballPredictionsDetailsfantasy;
import com.telravio.fantasy11proteam.OtherActivities.football.FootballSchedulefantasy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;

/** IPL and football matches, their predictions and a prediction's details. */
@RunWith(RobolectricTestRunner.class)
public class PredictionsTest {

    @Test
    public void iplMatchesLeadToPredictionsAndDetails() throws Exception {
        Activity matches = AppHost.start(LivePredictionfantasy.class);
        // The full schedule lists 20 IPL matches, and the first one carries match_code 1001.
        assertEquals(20, AppHost.waitForList(matches, R.id.recycler_part_categories));
        assertTrue(AppHost.texts(matches).contains("Match 1: CSK vs RCB"));
        AppHost.clickItem(matches, R.id.recycler_part_categories, 0, R.id.cardViewAnimation);
        Intent toPredictions = AppHost.nextIntent(matches);
        assertEquals("1001", toPredictions.getStringExtra("match_code"));

        Activity predictions = AppHost.next(matches);
        assertEquals(LivePredictionExtendedActivityfantasy.class, predictions.getClass());
        // Match 1001 has three predictions, and the title joins both team names with "vs".
        assertEquals(3, AppHost.waitForList(predictions, R.id.recycler_part_categories));
        assertEquals("Chennai Super Kings vs Royal Challengers Bangalore", text(predictions, R.id.tooltext));
        AppHost.clickItem(predictions, R.id.recycler_part_categories, 0, R.id.card_news);

        Activity details = AppHost.next(predictions);
        assertEquals(LivePredictionDetailsActivityfantasy.class, details.getClass());
        assertEquals("Dream11 Team", text(details, R.id.category_news));
        assertEquals("Top-order batters should dominate on a dry Chepauk deck.", text(details, R.id.preview_news));
        // The first prediction has a first image, so its caption is visible.
        assertEquals(View.VISIBLE, details.findViewById(R.id.image1).getVisibility());
        AppHost.waitFor("the counter post", () -> details.findViewById(R.id.relativeLayout_details).getVisibility() == View.GONE);
        assertDetailsButtons(details, "https://t.me/+ExampleGroupInvite");
    }

    @Test
    public void shortAndEmptyRepliesListWhatArrived() throws Exception {
        Path data = AppHost.copyOfData();
        // The copied data keeps only two matches of the IPL schedule.
        AppHost.keepFirst(data, "ipl_schedule.json", 2);
        Process server = AppHost.startServer(data, "127.0.0.2");
        try {
            Activity matches = AppHost.start(LivePredictionfantasy.class);
            assertEquals(2, AppHost.waitForList(matches, R.id.recycler_part_categories));
        } finally {
            AppHost.stopServer(server);
        }
        // a match with no predictions yet: an empty list, the overlay gone
        Activity predictions = AppHost.start(new Intent(AppHost.app(), LivePredictionExtendedActivityfantasy.class)
                .putExtra("match_code", "9999"));
        // No prediction in the data has match code 9999, so the list ends with no items and the
        // loading overlay is hidden anyway.
        assertEquals(0, AppHost.waitForList(predictions, R.id.recycler_part_categories));
        assertEquals(View.GONE, predictions.findViewById(R.id.relativeLayout_categories).getVisibility());
    }

    @Test
    public void footballMatchesLeadToPredictionsAndDetails() throws Exception {
        Activity matches = AppHost.start(FootballSchedulefantasy.class);
        // The football schedule lists five matches; the first one's code is 2001, and it has two
        // predictions.
        assertEquals(5, AppHost.waitForList(matches, R.id.recycler_part_categories));
        AppHost.clickItem(matches, R.id.recycler_part_categories, 0, R.id.cardViewAnimation);
        assertEquals("2001", AppHost.nextIntent(matches).getStringExtra("match_code"));

        Activity predictions = AppHost.next(matches);
        assertEquals(FootballPredictionExtendedfantasy.class, predictions.getClass());
        assertEquals(2, AppHost.waitForList(predictions, R.id.recycler_part_categories));
        AppHost.clickItem(predictions, R.id.recycler_part_categories, 0, R.id.card_news);

        Activity details = AppHost.next(predictions);
        assertEquals(FootballPredictionsDetailsfantasy.class, details.getClass());
        assertEquals("Mumbai are unbeaten at home.", text(details, R.id.preview_news));
        // an empty third image keeps its caption hidden
        assertEquals(View.GONE, details.findViewById(R.id.image3).getVisibility());
        AppHost.waitFor("the counter post", () -> details.findViewById(R.id.relativeLayout_details).getVisibility() == View.GONE);
    }

    /**
     * Presses share, feedback and the floating button in turn, taking each intent so the next
     * check reads its own. The group argument is the invite link the floating button must open,
     * and it differs between news details and prediction details.
     */
    static void assertDetailsButtons(Activity details, String group) {
        details.findViewById(R.id.share_news).performClick();
        assertEquals(Intent.ACTION_SEND, AppHost.takeIntent(details).getAction());
        details.findViewById(R.id.feedback_news).performClick();
        assertEquals("market://details?id=com.telravio.fantasy11proteam", AppHost.takeIntent(details).getDataString());
        details.findViewById(R.id.fab).performClick();
        assertEquals(group, AppHost.takeIntent(details).getDataString());
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is absent from the layout.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
