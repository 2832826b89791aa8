/*
 * Opens KLLPaihFlActivity with three names and a start position of 1. It expects one tab and one
 * CategoryListFragment per name, in the given order, with the pager on the second tab. Every item
 * a page loads must have a getSecondfenlei equal to that page's name.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import app.ui.fragment.CategoryListFragment;

public class SecondLevelTabsTest extends AppTestBase {

    @Test
    public void oneListPerNameStartingAtTheGivenPosition() {
        String[] names = {"故事", "童谣", "文化"};
        KLLPaihFlActivity tabs = launch(KLLPaihFlActivity.class, new Intent(app, KLLPaihFlActivity.class)
                .putExtra("data", names).putExtra("position", 1));

        assertEquals(3, tabs.tabLayout.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.tabLayout.getTabAt(i).getText());
        }
        assertEquals(1, tabs.viewPager.getCurrentItem());
        CategoryListFragment page = (CategoryListFragment) tabs.fragments.get(1);
        XRecyclerView rows = page.rootView.findViewById(R.id.recyclerview);
        row(rows, 3, 0);
        for (int i = 0; i < page.items.size(); i++) {
            assertEquals("童谣", page.items.get(i).getSecondfenlei());
        }

        CategoryListFragment first = (CategoryListFragment) tabs.fragments.get(0);
        // The first page is not selected at start but still loads its ten items. One load-more
        // then brings the total to 13, and the added items keep the same name.
        waitUntil(() -> first.items.size() == 10);
        first.onLoadMore();
        waitUntil(() -> first.items.size() == 13);
        for (int i = 0; i < first.items.size(); i++) {
            assertEquals("故事", first.items.get(i).getSecondfenlei());
        }
    }
}
