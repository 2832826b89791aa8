/*
 * Drives the programme screen from start to finish. It opens KLLthreelistActivity with a name and
 * a picture address, waits for the play service, taps the second row of the list on the second
 * page, and then checks playback, ListeningCache, the NewsStore history, the keyword text on the
 * first page and the list footer after a load-more. The steps share state and must stay in this
 * order: the repeat tap relies on the history written by the first one, and the keyword check
 * reads the same list items the tap used.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import app.core.NewsStore;
import app.data.ListeningCache;
import app.model.ListeningItem;
import app.ui.fragment.ThreeLevelListFragment;

public class ProgrammeTest extends AppTestBase {

    @Test
    public void episodeTapPlaysItStoresTheListAndRecordsHistoryOnce() {
        KLLthreelistActivity programme = launch(KLLthreelistActivity.class, new Intent(app, KLLthreelistActivity.class)
                .putExtra("data", "小红帽").putExtra("tupian", "http://www.list-server.example/pic/p03.png"));
        // The tabs and rows are read only once the service is set, so the tap below has a player
        // to start.
        waitUntil(() -> programme.playService != null);
        ThreeLevelListFragment list = (ThreeLevelListFragment) programme.tabs.get(1);
        XRecyclerView rows = list.rootView.findViewById(R.id.recyclerview);

        row(rows, 4, 1).performClick();
        waitUntil(() -> playService.isPlaying());
        assertEquals(1, playService.getPosition());
        assertEquals(3, ListeningCache.items.size());
        assertEquals("小红帽 第2集", playService.getCurrentSong().getContent());
        NewsStore store = new NewsStore(app);
        assertEquals(1, store.queryHistory(0, 10).size());
        ListeningItem saved = store.queryHistory(0, 10).get(0);
        assertEquals("小红帽", saved.getThreefenlei());
        assertEquals("http://www.list-server.example/pic/p03.png", saved.getTupian());
        // The position is stored as a string, and it matches index 1, the same index the service
        // reports above.
        assertEquals("1", saved.getPosition());

        // Tapping the same episode a second time must leave the history at one entry rather than
        // adding a copy.
        row(rows, 4, 1).performClick();
        assertEquals(1, store.queryHistory(0, 10).size());

        programme.viewPager.setCurrentItem(0);
        idle();
        TextView keywords = programme.findViewById(R.id.tv_keywords);
        assertEquals(list.items.get(1).getXiangqing() + "\n" + list.items.get(1).getGuanjianzi(),
                keywords.getText().toString());

        list.onLoadMore();
        TextView end = row(rows, 4, 3).findViewById(R.id.loadtext);
        waitUntil(() -> "加载完成".equals(end.getText().toString()));
    }
}
