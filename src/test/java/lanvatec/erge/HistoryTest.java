/*
 * Fills the history store with twelve played items and checks that KLLBendStoreActivity lists them
 * ten per page in an XRecyclerView and loads the last two on scroll. A tapped row then plays
 * through the bound LLPlayService, with the loaded history as the playlist.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import app.core.NewsStore;
import app.data.ListeningCache;
import app.model.ListeningItem;

public class HistoryTest extends AppTestBase {

    @Test
    public void historyListsPagesOfTenAndATapPlays() {
        NewsStore store = new NewsStore(app);
        for (int i = 0; i < 12; i++) {
            ListeningItem item = new ListeningItem();
            item.setThreefenlei("节目" + i);
            item.setContent("第" + i + "集");
            item.setYinpin("http://www.list-server.example/audio/h" + i + ".mp3");
            item.setPosition("0");
            store.saveHistory(item);
        }
        KLLBendStoreActivity history = launch(KLLBendStoreActivity.class);
        // Rows are tapped only after the activity's service binding is in place.
        waitUntil(() -> history.playService != null);
        XRecyclerView rows = history.findViewById(R.id.recyclerview);
        row(rows, 11, 0);
        assertEquals(11, rows.getAdapter().getItemCount()); // ten rows and the footer

        rows.scrollBy(0, 100000);
        // Thirteen items are twelve rows and the footer.
        waitUntil(() -> rows.getAdapter().getItemCount() == 13);

        row(rows, 13, 11).performClick();
        waitUntil(() -> playService.isPlaying());
        // Tapping row 11 plays index 11, and the cache holds all twelve loaded rows as the
        // playlist.
        assertEquals(11, playService.getPosition());
        assertEquals("第11集", playService.getCurrentSong().getContent());
        assertEquals(12, ListeningCache.items.size());

        // refresh goes back to one page of ten rows plus the footer.
        rows.refresh();
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
    }
}
