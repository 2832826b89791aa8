/*
 * Exercises NewsStore on the test application's database. History rows saved with saveHistory are
 * read back in pages by offset and count, and looked up by the pair of programme and content. They
 * stay apart from the play list that saveNews fills and clearNews empties.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;

import java.util.List;

import app.model.ListeningItem;
import lanvatec.erge.AppTestBase;

public class NewsStoreTest extends AppTestBase {

    /**
     * Every field is derived from number, so a row read back can be traced to the loop index that
     * wrote it; number 10 gives content 第10集, pic10, audio10 and position 10.
     */
    private static ListeningItem episode(String programme, int number) {
        ListeningItem item = new ListeningItem();
        item.setThreefenlei(programme);
        item.setContent("第" + number + "集");
        item.setTupian("pic" + number);
        item.setYinpin("audio" + number);
        item.setPosition(Integer.toString(number));
        return item;
    }

    @Test
    public void historyPagesByOffsetAndCountAndMatchesOnBothFields() {
        NewsStore store = new NewsStore(app);
        for (int i = 0; i < 12; i++) {
            store.saveHistory(episode("小红帽", i));
        }
        // Twelve rows are saved, so offset 0 with count 10 returns a full page and offset 10
        // returns the remaining two. The first of those is expected to be index 10, in save order.
        assertEquals(10, store.queryHistory(0, 10).size());
        List<ListeningItem> rest = store.queryHistory(10, 10);
        assertEquals(2, rest.size());
        ListeningItem row = rest.get(0);
        assertEquals("小红帽", row.getThreefenlei());
        assertEquals("第10集", row.getContent());
        assertEquals("pic10", row.getTupian());
        assertEquals("audio10", row.getYinpin());
        assertEquals("10", row.getPosition());

        // Both fields must match: a saved programme with an unsaved episode is false, and so is an
        // unsaved programme with a saved episode.
        assertTrue(store.isInHistory("小红帽", "第3集"));
        assertFalse(store.isInHistory("小红帽", "第30集"));
        assertFalse(store.isInHistory("三只小猪", "第3集"));
    }

    @Test
    public void clearingThePlayListLeavesTheHistory() {
        NewsStore store = new NewsStore(app);
        store.saveHistory(episode("小红帽", 1));
        store.saveNews(episode("小红帽", 1));
        store.saveNews(episode("小红帽", 2));
        store.clearNews();
        assertEquals(1, store.queryHistory(0, 10).size());
        // Reads the KLLNews table directly through dbHelper to confirm that clearNews emptied the
        // play list, while the history query above still returns its one row.
        Cursor playList = store.dbHelper.getReadableDatabase().rawQuery("select * from KLLNews", null);
        assertEquals(0, playList.getCount());
        playList.close();
    }
}
