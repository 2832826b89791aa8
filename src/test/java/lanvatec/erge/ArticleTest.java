/*
 * Checks the nested category lists, an outer RecyclerView whose rows each have a title and their
 * own inner RecyclerView, each filled separately per category from the server. It checks both tab
 * 3 of KLLFirstImplementionsActivity and KMainActivity. It also checks that the more link and an
 * inner item start the expected activity with the right extras.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.model.ListeningItem;
import lanvatec.erge.recyclenestdemo.KMainActivity;
import lanvatec.erge.recyclenestdemo.KRvvAdapter;

public class ArticleTest extends AppTestBase {

    /** Waits for the category row's own list and checks that it holds that category only. */
    private void assertRowOfCategory(RecyclerView rows, int index, String category, int count) {
        // Asking for index + 1 rows ensures the row exists before scrolling to it. The inner list
        // is then awaited until it holds exactly count items, since each row loads on its own.
        View row = row(rows, index + 1, index);
        RecyclerView inner = row.findViewById(R.id.rv_item);
        waitUntil(() -> inner.getAdapter() != null && inner.getAdapter().getItemCount() == count);
        assertEquals(category, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Every item in the inner adapter must carry this row's category, so a row filled with
        // another row's answer fails here.
        for (ListeningItem item : ((KRvvAdapter) inner.getAdapter()).items) {
            assertEquals(category, item.getSecondfenlei());
        }
    }

    @Test
    public void articleTabLoadsEachCategoryRowOnItsOwn() {
        KLLFirstImplementionsActivity home = launch(KLLFirstImplementionsActivity.class);
        // Switching to tab index 3 puts the nested list on screen; idle lets the switch finish
        // before the list is looked up.
        home.tabHost.setCurrentTab(3);
        idle();
        RecyclerView rows = home.findViewById(R.id.recyclerview);
        assertRowOfCategory(rows, 0, "故事", 10);
        assertRowOfCategory(rows, 1, "情感", 2);
        // Nine category rows in all, regardless of how many are laid out.
        assertEquals(9, rows.getAdapter().getItemCount());
    }

    @Test
    public void nestedListActivityFillsRowsAndMoreOpensTheCategory() {
        KMainActivity activity = launch(KMainActivity.class);
        assertRowOfCategory(activity.c_RecyclerView, 0, "故事", 10);
        assertRowOfCategory(activity.c_RecyclerView, 4, "心理", 2);

        // Row 4 is the 心理 row checked above, so the started intent carries that category and the
        // row index 4.
        row(activity.c_RecyclerView, 9, 4).findViewById(R.id.more_title).performClick();
        Intent started = nextStarted();
        assertEquals(KLLFlHuaActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("心理", started.getStringExtra("fenleitext"));
        assertEquals(4, started.getIntExtra("position", -1));

        View first = row(activity.c_RecyclerView, 9, 0);
        RecyclerView inner = first.findViewById(R.id.rv_item);
        // The first inner item of the 故事 row opens KLLthreelistActivity with its programme name as
        // the data extra.
        row(inner, 10, 0).performClick();
        started = nextStarted();
        assertEquals(KLLthreelistActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("小红帽", started.getStringExtra("data"));
    }
}
