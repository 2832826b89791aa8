/*
 * Checks the home fragment of KLLFirstImplementionsActivity after its server load. Ten items feed
 * the slider, and the container holds the slider, a recommend grid and seven category sections.
 * Taps start the programme list or the second-level tab activity; offline, a tap starts nothing
 * and shows a toast instead.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;

import app.ui.HomeFragment;

public class HomeTabTest extends AppTestBase {

    @Test
    public void homeFillsFromTheServerAndOpensAProgramme() {
        KLLFirstImplementionsActivity activity = launch(KLLFirstImplementionsActivity.class);
        // The home fragment sits in fl_content at launch, so no tab switch is needed.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        waitUntil(() -> home.allItems.size() > 0);

        assertEquals(10, home.allItems.size());
        assertEquals(10, home.slideView.getAdapter().getCount());
        // slider, recommend grid, then seven category sections
        assertEquals(9, home.container.getChildCount());

        // Child 2 is the first category section. Item 1 of its list maps to allItems entry 1,
        // whose programme name goes out as the data extra.
        ListView list = home.container.getChildAt(2).findViewById(R.id.KFlowLayout);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent started = nextStarted();
        assertEquals(KLLthreelistActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(home.allItems.get(1).getThreefenlei(), started.getStringExtra("data"));

        // The same tap once offline: no activity starts and the network toast appears.
        goOffline();
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertNull(nextStarted());
        assertEquals("网络不给力，检查下网络吧", lastToast());
    }

    @Test
    public void recommendGridOpensTheSecondLevelTabs() {
        KLLFirstImplementionsActivity activity = launch(KLLFirstImplementionsActivity.class);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        waitUntil(() -> home.allItems.size() > 0);

        android.widget.GridView grid = home.container.getChildAt(1).findViewById(R.id.mshare_grroup);
        // Item 2 of the recommend grid passes position 2 and an array of ten names, whose entry 2
        // is that item's second-level category.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        Intent started = nextStarted();
        assertEquals(KLLPaihFlActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("position", -1));
        String[] names = started.getStringArrayExtra("data");
        assertEquals(10, names.length);
        assertEquals(home.allItems.get(2).getSecondfenlei(), names[2]);
    }
}
