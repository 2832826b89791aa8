/*
 * Follows the category path. A grid in the home tabs starts KLLFlHuaActivity with the tapped
 * category as fenleitext. That activity pages its XRecyclerView from the server: ten rows plus a
 * footer at first, thirteen rows after loading more. It also checks that refresh drops back to the
 * first page, and that a load-more which fails on a stopped server does not block a later one.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import app.ui.fragment.CategoryFragment;
import stubserver.StubServer;

public class CategoryTest extends AppTestBase {

    @Test
    public void gridTapOpensThePagedListWhichLoadsMoreAndOpensAProgramme() throws Exception {
        KLLFirstImplementionsActivity home = launch(KLLFirstImplementionsActivity.class);
        home.tabHost.setCurrentTab(1);
        idle();
        GridView grid = home.findViewById(R.id.galv_grroup);
        // Item 5 of this grid is expected to start the list with 情感分析 as its category.
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
        Intent started = nextStarted();
        assertEquals(KLLFlHuaActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("情感分析", started.getStringExtra("fenleitext"));

        KLLFlHuaActivity list = launch(KLLFlHuaActivity.class,
                new Intent(app, KLLFlHuaActivity.class).putExtra("fenleitext", "故事"));
        XRecyclerView rows = list.findViewById(R.id.recyclerview);
        // Eleven adapter items are ten rows and the XRecyclerView footer.
        row(rows, 11, 0);
        assertEquals("故事", list.tabLayout.getTabAt(0).getText());

        // Scrolling far past the end triggers load-more; a count of 14 shows that three more rows
        // arrived.
        rows.scrollBy(0, 100000);
        waitUntil(() -> rows.getAdapter().getItemCount() == 14); // 13 rows and the footer

        row(rows, 14, 12).performClick();
        started = nextStarted();
        assertEquals(KLLthreelistActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("卖火柴的小女孩", started.getStringExtra("data"));

        // refresh reloads only the first page, so the count returns to 11.
        rows.refresh();
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);

        // A load-more that fails does not keep the next one from loading.
        server.stop();
        rows.scrollBy(0, 100000);
        // Waits one second of wall time with the server down, so the failed request completes
        // before a new server comes up.
        long failedAt = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - failedAt > 1000);
        // A fresh instance is set as the proxy again; replacing the field lets tearDownHost stop
        // this one.
        server = StubServer.start();
        server.useAsProxy();
        // Scrolling back up and down again fires a new load-more, which must succeed despite the
        // earlier failure.
        rows.scrollBy(0, -100000);
        rows.scrollBy(0, 100000);
        waitUntil(() -> rows.getAdapter().getItemCount() == 14);
    }

    @Test
    public void channelGridOpensThePagedListOfItsCategory() {
        KLLFirstImplementionsActivity home = launch(KLLFirstImplementionsActivity.class);
        home.tabHost.setCurrentTab(2);
        idle();
        // This is app.ui.CategoryFragment, not the app.ui.fragment.CategoryFragment imported
        // above, so it is named in full.
        app.ui.CategoryFragment channels = (app.ui.CategoryFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        GridView grid = channels.gridView;
        // The grid shows one cell per entry in categoryNames, and tapping cell 3 passes that entry
        // on as fenleitext.
        assertEquals(channels.categoryNames.size(), grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        Intent started = nextStarted();
        assertEquals(KLLFlHuaActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(channels.categoryNames.get(3), started.getStringExtra("fenleitext"));
    }
}
