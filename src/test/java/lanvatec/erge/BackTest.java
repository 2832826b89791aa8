/*
 * Checks how the home activity handles the back key. The first press leaves search mode; after
 * that, exiting needs two presses within two seconds, with a toast after the first. The second
 * test leaves search mode while offline, and checks that saved search history stays hidden when
 * the activity starts without a network.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

public class BackTest extends AppTestBase {

    private void back(KLLFirstImplementionsActivity home) {
        // Calls onKeyDown directly with a key-down event, the path through which the activity
        // handles back.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backLeavesSearchModeThenExitsOnlyOnASecondPressWithinTwoSeconds() {
        KLLFirstImplementionsActivity home = launch(KLLFirstImplementionsActivity.class);
        // Clicking the search header enters search mode, so the next back press only leaves it.
        home.searchHeaderTv.performClick();
        back(home);
        assertEquals(0, home.searchState);
        assertEquals(View.VISIBLE, home.firstContent.getVisibility());
        assertFalse(home.isFinishing());

        back(home);
        assertEquals("再按一次后退键退出程序", lastToast());
        assertFalse(home.isFinishing());
        // Advancing the looper 2100 ms passes the two-second window, so the next press counts as a
        // first press again and does not finish; only the press right after it does.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(home);
        assertFalse(home.isFinishing());

        back(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineBackLeavesSearchModeAndAnOfflineStartHidesTheSavedHistory() {
        KLLFirstImplementionsActivity home = launch(KLLFirstImplementionsActivity.class);
        home.searchHeaderTv.performClick();
        goOffline();
        back(home);
        assertEquals(View.VISIBLE, home.firstContent.getVisibility());
        assertEquals(View.GONE, home.mSearchListLayout.getVisibility());

        // History is saved under tagSearchHistory while still offline, so the newly launched
        // activity must keep the search list hidden.
        home.historyStore.saveList("tagSearchHistory", Arrays.asList("小红帽"));
        KLLFirstImplementionsActivity again = launch(KLLFirstImplementionsActivity.class);
        assertEquals(View.GONE, again.mSearchListLayout.getVisibility());
    }
}
