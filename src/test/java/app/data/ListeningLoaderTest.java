/*
 * Drives ListeningLoader against the StubServer that AppTestBase sets up, recording each callback
 * as one line in calls. A test can then check which callback fired, with how many items and which
 * first programme. fetchList reports through onSuccess, refreshList through onLoadMore, and a
 * server that cannot be reached through onError.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.model.ListeningItem;
import lanvatec.erge.AppTestBase;

public class ListeningLoaderTest extends AppTestBase {

    /**
     * Shared by every loader a test makes; the listeners append to it and the test waits on its
     * size.
     */
    private final List<String> calls = new ArrayList<>();

    private ListeningLoader loader() {
        ListeningLoader loader = new ListeningLoader(app);
        loader.setCallback(new ListeningLoader.ListListener() {
            @Override
            public void onSuccess(List<ListeningItem> list) {
                // list.get(0) assumes a non-empty list; an empty page would throw here instead of
                // being recorded.
                calls.add("success " + list.size() + " " + list.get(0).getThreefenlei());
            }

            @Override
            public void onLoadMore(List<ListeningItem> list) {
                calls.add("more " + list.size() + " " + list.get(0).getThreefenlei());
            }

            @Override
            public void onError() {
                calls.add("error");
            }
        });
        return loader;
    }

    @Test
    public void firstPageAndLoadMoreReachTheirOwnCallbacks() {
        loader().fetchList("", "故事", "", "2", "0");
        waitUntil(() -> calls.size() == 1);
        // This call differs from the first only in its last argument, and the server answers it
        // with three rows starting at 拔萝卜.
        loader().refreshList("", "故事", "", "2", "10");
        waitUntil(() -> calls.size() == 2);
        assertEquals("success 10 小红帽", calls.get(0));
        assertEquals("more 3 拔萝卜", calls.get(1));
    }

    @Test
    public void anUnreachableServerReachesOnError() {
        // The port is kept, the server stopped, and the HTTP proxy pointed at that now-closed
        // port, so the request cannot connect and the loader must report onError.
        int closedPort = server.port();
        server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(closedPort));
        loader().fetchList("", "故事", "", "2", "0");
        waitUntil(() -> calls.size() == 1);
        assertEquals("error", calls.get(0));
    }
}
