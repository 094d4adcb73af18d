/*
 * Follows a news item from the full list of 30 to its details screen and back, and checks that the
 * counter handed to details grows by two after one visit. A details screen started without extras
 * must close at once.
 */
package com.telravio.fantasy11proteam;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telravio.fantasy11proteam.OtherActivities.NewsActivityfantasy;
import com.telravio.fantasy11proteam.OtherActivities.NewsDetailsActivityfantasy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news list, a news item's details and the view counter they raise. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void detailsShowTheItemAndRaiseItsCounterByTwo() throws Exception {
        Activity news = AppHost.start(NewsActivityfantasy.class);
        assertEquals(30, AppHost.waitForList(news, R.id.recycler_part_categories));
        AppHost.clickItem(news, R.id.recycler_part_categories, 0, R.id.card_news);
        Intent toDetails = AppHost.nextIntent(news);
        // The counter extra is a string, so it is parsed to allow the later comparison with
        // counter + 2.
        int counter = Integer.parseInt(toDetails.getStringExtra("counter"));

        Activity details = AppHost.next(news);
        assertEquals(NewsDetailsActivityfantasy.class, details.getClass());
        assertEquals("CSK open the season with a six-wicket win over RCB", PredictionsTest.text(details, R.id.title_news));
        // The details screen shows the counter with a leading space.
        assertEquals(" " + counter, PredictionsTest.text(details, R.id.counter_news));
        // The overlay hides once the counter post is answered, so the second list load reads the
        // raised value.
        AppHost.waitFor("the counter post", () -> details.findViewById(R.id.relativeLayout_details).getVisibility() == View.GONE);
        PredictionsTest.assertDetailsButtons(details, "https://t.me/+INVITE_CODE");

        Activity again = AppHost.start(NewsActivityfantasy.class);
        AppHost.waitForList(again, R.id.recycler_part_categories);
        AppHost.clickItem(again, R.id.recycler_part_categories, 0, R.id.card_news);
        // One details visit leaves the counter handed to the next details screen two higher.
        assertEquals(String.valueOf(counter + 2), AppHost.nextIntent(again).getStringExtra("counter"));
    }

    @Test
    public void detailsWithoutExtrasClose() throws Exception {
        Activity details = AppHost.start(NewsDetailsActivityfantasy.class);
        assertEquals(true, details.isFinishing());
    }
}
