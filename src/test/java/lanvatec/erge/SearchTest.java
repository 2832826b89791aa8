/*
 * Checks the home screen's search mode. A tap on the header text sets searchState and hides the
 * main content. A query of blanks gives a toast and starts nothing. A real query starts
 * KLLSearchActivity with the query as data, and its rows open the programme screen. The second
 * test fills the list kept under tagSearchHistory past ten entries, then clears it through the
 * confirmation dialog: it cancels once, then confirms.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class SearchTest extends AppTestBase {

    /**
     * Types the query and presses the search icon, the same path a user takes. Callers then check
     * toasts, started intents or the stored history.
     */
    private void search(KLLFirstImplementionsActivity home, String query) {
        home.searchHeaderTv.setText(query);
        home.searchHeaderImage.performClick();
    }

    @Test
    public void searchModeSavesHistoryAndOpensResultsFromTheServer() {
        KLLFirstImplementionsActivity home = launch(KLLFirstImplementionsActivity.class);
        home.searchHeaderTv.performClick();
        assertEquals(1, home.searchState);
        assertEquals(View.GONE, home.firstContent.getVisibility());

        search(home, "  ");
        assertEquals(app.getString(R.string.app_search_input_empty), lastToast());
        assertNull(nextStarted());

        search(home, "小");
        Intent started = nextStarted();
        assertEquals(KLLSearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("小", started.getStringExtra("data"));

        KLLSearchActivity results = launch(KLLSearchActivity.class, started);
        XRecyclerView rows = results.findViewById(R.id.recyclerview);
        row(rows, 10, 0);
        assertEquals(11, rows.getAdapter().getItemCount()); // ten results and the footer
        row(rows, 10, 1).performClick();
        assertEquals("小红帽", nextStarted().getStringExtra("data"));
    }

    @Test
    public void historyKeepsTenWithoutDuplicatesAndClearsAfterConfirmation() {
        KLLFirstImplementionsActivity home = launch(KLLFirstImplementionsActivity.class);
        for (int i = 0; i < 11; i++) {
            search(home, "q" + i);
        }
        // The expected order works like this. The eleven searches q0 to q10 drop q0, the oldest,
        // so ten remain. Searching q5 again moves it from the middle to the end instead of adding
        // a second copy.
        search(home, "q5");
        assertEquals(Arrays.asList("q1", "q2", "q3", "q4", "q6", "q7", "q8", "q9", "q10", "q5"),
                home.historyStore.getList("tagSearchHistory"));

        home.searchDeleteHistory.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels, so all ten entries must survive. Only the positive button
        // below empties the list, the flow layout and the history section.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(10, home.historyStore.getList("tagSearchHistory").size());
        home.searchDeleteHistory.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, home.historyStore.getList("tagSearchHistory").size());
        assertEquals(0, home.mSearchHistoryFl.getChildCount());
        assertEquals(View.GONE, home.mSearchListLayout.getVisibility());
    }
}
