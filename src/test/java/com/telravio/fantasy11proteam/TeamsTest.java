/*
 * Covers the schedule list, the team grid, the error text for an unknown team and the player-type
 * icon. Tapping a team opens a dialog that leads either to that team's matches or to its players
 * table. RecyclerView rows are read through their view holders, which exist only for laid-out
 * positions, so the last row is scrolled into view before reading. One test serves a copy of the
 * data with a player type rewritten.
 */
package com.telravio.fantasy11proteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** The schedule, the team grid, a team's matches and its players. */
@RunWith(RobolectricTestRunner.class)
public class TeamsTest {

    @Test
    public void scheduleShowsEveryMatchWithItsDateReformatted() throws Exception {
        Activity schedule = AppHost.start(ScheduleActivityfantasy.class);
        // The full schedule lists 10 matches.
        assertEquals(10, AppHost.waitForList(schedule, R.id.schedule_list));
        View first = row(schedule, 0);
        // The match date is shown as weekday, day, month, year and time.
        assertEquals("Fri, 22 Mar 2024, 19:30", ((TextView) first.findViewById(R.id.date_txt)).getText().toString());
        assertEquals("Chennai Super Kings", ((TextView) first.findViewById(R.id.team_1)).getText().toString());
        assertEquals("Royal Challengers Bangalore", ((TextView) first.findViewById(R.id.team_2)).getText().toString());
        assertEquals("chennai super kings won by 6 wickets", ((TextView) first.findViewById(R.id.result_txt)).getText().toString());
        // a date that does not parse is shown as it comes
        assertEquals("TBA", textOfLastRow(schedule));
    }

    @Test
    public void aTeamLeadsToItsMatchesAndPlayers() throws Exception {
        TeamActivityfantasy teams = AppHost.start(TeamActivityfantasy.class);
        assertEquals(6, AppHost.waitForList(teams, R.id.team_list));
        // Tapping a team card opens a dialog rather than a new screen, and the dialog's title is
        // the team name in capitals.
        AppHost.clickItem(teams, R.id.team_list, 0, R.id.country_card);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("CHENNAI SUPER KINGS", ((TextView) dialog.findViewById(R.id.country_name)).getText().toString());
        dialog.findViewById(R.id.match_list).performClick();
        // The match list receives the team's id as the match_id extra.
        assertEquals("1", AppHost.nextIntent(teams).getStringExtra("match_id"));
        Activity matches = AppHost.next(teams);
        assertEquals(MatchListActivityfantasy.class, matches.getClass());
        assertEquals(3, AppHost.waitForList(matches, R.id.schedule_list));

        // The dialog is opened again for the players path, since the first choice left the screen.
        AppHost.clickItem(teams, R.id.team_list, 0, R.id.country_card);
        ShadowDialog.getLatestDialog().findViewById(R.id.team_detail).performClick();
        Activity players = AppHost.next(teams);
        assertEquals(PlayersActivityfantasy.class, players.getClass());
        TableLayout table = players.findViewById(R.id.most_runs_table);
        AppHost.waitFor("the players", () -> table.getChildCount() > 0);
        // Seven rows: the header plus six players.
        assertEquals(7, table.getChildCount());
        // The title capitalises only the first letter of the team name.
        assertEquals("Team Chennai super kings", PredictionsTest.text(players, R.id.title_text));
        TableRow captain = (TableRow) table.getChildAt(1);
        // The captain and keeper marks are appended to the player's name.
        assertEquals("Arjun mehra (C)(WK)", ((TextView) captain.getChildAt(1)).getText().toString());
        // A batting player gets the bat icon, checked through the drawable's resource id.
        assertEquals(R.drawable.bat_icon, shadowOf(((ImageView) captain.getChildAt(2)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anUnknownTeamShowsTheErrorText() throws Exception {
        Activity players = AppHost.start(new Intent(AppHost.app(), PlayersActivityfantasy.class)
                .putExtra("team", "{\"team_id\":\"99\",\"team_name\":\"nobody\"}"));
        // Team 99 has no players in the data, so the error text shows and the table stays empty.
        AppHost.waitFor("the error text", () -> players.findViewById(R.id.error_text).getVisibility() == View.VISIBLE);
        assertEquals(0, ((TableLayout) players.findViewById(R.id.most_runs_table)).getChildCount());
    }

    @Test
    public void anUnknownPlayerTypeLeavesTheIconEmpty() throws Exception {
        Path data = AppHost.copyOfData();
        Path players = data.resolve("players.json");
        Files.write(players, new String(Files.readAllBytes(players), StandardCharsets.UTF_8)
                .replace("\"player_type\":\"bastman\"", "\"player_type\":\"batsman\"").getBytes(StandardCharsets.UTF_8));
        Process server = AppHost.startServer(data, "127.0.0.2");
        try {
            Activity screen = AppHost.start(new Intent(AppHost.app(), PlayersActivityfantasy.class)
                    .putExtra("team", "{\"team_id\":\"1\",\"team_name\":\"chennai super kings\"}"));
            TableLayout table = screen.findViewById(R.id.most_runs_table);
            AppHost.waitFor("the players", () -> table.getChildCount() > 0);
            assertNull(((ImageView) ((TableRow) table.getChildAt(1)).getChildAt(2)).getDrawable());
        } finally {
            AppHost.stopServer(server);
        }
    }

    private static View row(Activity activity, int position) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.schedule_list);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers must make sure the row is on screen first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String textOfLastRow(Activity activity) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.schedule_list);
        // Scrolling and then advance(0) lays out the last position so its holder exists; the index
        // is the item count minus one, which is 9 for ten matches.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.advance(0);
        return ((TextView) row(activity, list.getAdapter().getItemCount() - 1).findViewById(R.id.date_txt)).getText().toString();
    }
}
