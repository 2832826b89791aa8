/*
 * Covers three helpers: JsonParser turning a JSON array into ListeningItem rows, JsonListStore
 * keeping one named string list per store, and TimeFormatUtils formatting millisecond durations.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.ListeningItem;
import lanvatec.erge.AppTestBase;

public class DataTest extends AppTestBase {

    @Test
    public void parserReadsRowsStopsAtABadElementAndGivesNothingForInvalidJson() {
        // The third element is the number 7, not an object. Parsing keeps the two rows before it
        // and drops it and everything after, so 丑小鸭 never appears.
        List<ListeningItem> rows = JsonParser.parseTingshuList(
                "[{\"threefenlei\":\"小红帽\",\"content\":\"第1集\",\"fenye\":3,\"guanjianzi\":\"狼\"},"
                        + "{\"threefenlei\":\"三只小猪\"}, 7, {\"threefenlei\":\"丑小鸭\"}]");
        assertEquals(2, rows.size());
        assertEquals("小红帽", rows.get(0).getThreefenlei());
        assertEquals("第1集", rows.get(0).getContent());
        assertEquals(3, rows.get(0).getFenye());
        assertEquals("狼", rows.get(0).getGuanjianzi());
        // Fields missing from the JSON come back as an empty string and zero, not null.
        assertEquals("", rows.get(1).getContent());
        assertEquals(0, rows.get(1).getFenye());

        // Input that is not JSON yields an empty list rather than an exception.
        assertTrue(JsonParser.parseTingshuList("<html>busy</html>").isEmpty());
    }

    @Test
    public void listStoreSavesOneListAtATimeAndRemovesIt() {
        JsonListStore store = new JsonListStore(app, "JsonTest");
        assertTrue(store.getList("a").isEmpty());
        store.saveList("a", Arrays.asList("x", "y"));
        assertEquals(Arrays.asList("x", "y"), store.getList("a"));
        // Saving an empty list leaves the earlier list under the same key in place.
        store.saveList("a", new ArrayList<String>());
        assertEquals(Arrays.asList("x", "y"), store.getList("a"));

        // Saving under key b replaces what was under a, so the store holds one list at a time.
        store.saveList("b", Arrays.asList("z"));
        assertTrue(store.getList("a").isEmpty());
        store.removeList("b");
        assertTrue(store.getList("b").isEmpty());

        store.saveList("a", Arrays.asList("x"));
        // Creating a store under another name must not disturb this store's saved list.
        new JsonListStore(app, "JsonOther");
        assertEquals(Arrays.asList("x"), store.getList("a"));
    }

    @Test
    public void durationsUnderAnHourShowMinutesAndOverAnHourShowHours() {
        // 75000 ms is 1 minute 15 seconds, shown as mm:ss; 3723000 ms is 1 h 2 min 3 s, which
        // switches to hh:mm:ss.
        assertEquals("01:15", TimeFormatUtils.formatDuration(75000).toString());
        assertEquals("01:02:03", TimeFormatUtils.formatDuration(3723000).toString());
    }
}
