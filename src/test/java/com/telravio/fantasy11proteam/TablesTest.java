/*
 * Reads each table screen into rows of cell texts and checks its header and first data row. The
 * point table has six teams, and the most-runs and most-wickets tables have eight players each.
 * The winners history splits its years over two lists, so that test reads them from there instead.
 */
package com.telravio.fantasy11proteam;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The point table, most runs, most wickets and the winners history. */
@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    @Test
    public void pointTableHasAHeaderAndARowPerTeam() throws Exception {
        // Seven rows: the header plus six teams, with the first data row being the table's leader.
        List<List<String>> rows = table(PointTableActivityfantasy.class);
        assertEquals(7, rows.size());
        assertEquals(List.of("Team", "M", "W", "L", "NRR", "Pts"), rows.get(0));
        assertEquals(List.of("Rajasthan Royals", "2", "1", "0", "+0.950", "3"), rows.get(1));
    }

    @Test
    public void mostRunsRanksTheBatsmen() throws Exception {
        List<List<String>> rows = table(MostRunsActivityfantasy.class);
        // Nine rows: the header plus eight batsmen; the rank column comes first and the batsman's
        // name second.
        assertEquals(9, rows.size());
        assertEquals("Batsman", rows.get(0).get(1));
        assertEquals(List.of("1", "Karan Bhatia (RCB)", "2", "134", "67.00", "152.27", "88*", "0/2"), rows.get(1));
    }

    @Test
    public void mostWicketsRanksTheBowlers() throws Exception {
        List<List<String>> rows = table(MostWicketsActivityfantasy.class);
        assertEquals(9, rows.size());
        assertEquals(List.of("Rank", "Bowler", "M", "Wkts", "Avg.", "Best", "ER", "5Wi"), rows.get(0));
        // A bowler's best figures sit in column 5 of the row.
        assertEquals("4/21", rows.get(1).get(5));
        assertEquals("Sameer Khan (CSK)", rows.get(1).get(1));
    }

    @Test
    public void winnersHistoryShowsEvenYearsLeftAndOddYearsRight() throws Exception {
        Activity winners = AppHost.start(WinnerHistoryActivityfantasy.class);
        // advance(0) runs the posted work so the title is set before it is read.
        AppHost.advance(0);
        assertEquals("Winners History", PredictionsTest.text(winners, R.id.title_text));
        // Thirteen winners split into 7 on the left and 6 on the right.
        assertEquals(7, AppHost.waitForList(winners, R.id.left_list));
        assertEquals(6, AppHost.waitForList(winners, R.id.right_list));
        List<String> texts = AppHost.texts(winners);
        // The year is the text just before the team name in the screen's text order, and the name
        // carries a trailing space.
        assertEquals("2008", texts.get(texts.indexOf("Rajasthan ") - 1));
    }

    /** Starts the screen and reads its table, a list of cell texts per row. */
    private static List<List<String>> table(Class<? extends Activity> screen) throws Exception {
        Activity activity = AppHost.start(screen);
        TableLayout table = activity.findViewById(R.id.most_runs_table);
        AppHost.waitFor("the table", () -> table.getChildCount() > 0);
        List<List<String>> rows = new ArrayList<>();
        for (int r = 0; r < table.getChildCount(); r++) {
            List<String> cells = new ArrayList<>();
            // Every child of the TableLayout is cast to TableRow, so any other child would throw
            // ClassCastException.
            TableRow row = (TableRow) table.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                cells.add(cellText(row.getChildAt(c)));
            }
            rows.add(cells);
        }
        return rows;
    }

    private static String cellText(android.view.View cell) {
        if (cell instanceof TextView) {
            return ((TextView) cell).getText().toString();
        }
        // A cell that is not a TextView is a layout, and its name_country TextView holds the text.
        return ((TextView) cell.findViewById(R.id.name_country)).getText().toString();
    }
}
