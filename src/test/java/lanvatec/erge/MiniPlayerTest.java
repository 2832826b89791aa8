/*
 * Checks the PlayerControllerFragment on the home activity. Without a playlist its buttons only
 * toast and tapping it starts nothing; offline, next toasts and plays nothing. With a playlist,
 * next, prev and play drive LLPlayService, and a tap opens KLAudioPlayerActivity on the same
 * service. The episode and play mode changed there show when home resumes, and the mode persists
 * beyond the service instance.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.data.ListeningCache;
import app.ui.PlayerControllerFragment;
import lanvatec.erge.lservices.LLPlayService;

public class MiniPlayerTest extends AppTestBase {

    @Test
    public void withoutAPlaylistOrNetworkTheButtonsOnlyToast() {
        KLLFirstImplementionsActivity home = launch(KLLFirstImplementionsActivity.class);
        // Waits for the activity's bind to the play service before using the controls.
        waitUntil(() -> home.playService != null);
        PlayerControllerFragment mini = home.playerFragment;

        mini.playButton.performClick();
        assertEquals("请选择节目哦", lastToast());
        mini.controllerLayout.performClick();
        assertNull(nextStarted());

        // A playlist alone is not enough: with the network gone, next toasts and playback stays
        // stopped.
        ListeningCache.replaceItems(episodes(3));
        goOffline();
        mini.nextButton.performClick();
        assertEquals("网络不给力，检查下网络吧", lastToast());
        assertFalse(playService.isPlaying());
    }

    @Test
    public void withAPlaylistItPlaysPausesStepsAndOpensTheFullPlayerOnTheSamePlayer() {
        // Built through an ActivityController so the test can later pause, stop and restart home
        // around the full player.
        ActivityController<KLLFirstImplementionsActivity> homeScreen =
                Robolectric.buildActivity(KLLFirstImplementionsActivity.class).setup();
        KLLFirstImplementionsActivity home = homeScreen.get();
        waitUntil(() -> home.playService != null);
        PlayerControllerFragment mini = home.playerFragment;
        ListeningCache.replaceItems(episodes(3));

        // Nothing is playing yet, so next from the start plays index 1, the second episode.
        mini.nextButton.performClick();
        waitUntil(() -> playService.isPlaying());
        assertEquals(1, playService.getPosition());
        assertEquals("儿歌 第2集", mini.titleText.getText().toString());
        mini.playButton.performClick();
        assertFalse(playService.isPlaying());
        mini.playButton.performClick();
        assertTrue(playService.isPlaying());
        // Two presses of prev from index 1 go to 0, then wrap to 2, the third episode.
        mini.prevButton.performClick();
        mini.prevButton.performClick();
        waitUntil(() -> "儿歌 第3集".equals(mini.titleText.getText().toString()));
        assertEquals(2, playService.getPosition());
        assertEquals(60000, mini.progressBar.getMax());

        mini.controllerLayout.performClick();
        Intent started = nextStarted();
        assertEquals(KLAudioPlayerActivity.class.getName(), started.getComponent().getClassName());

        // Home is paused and stopped as it would be behind the new activity, so it has to pick up
        // changes on restart.
        homeScreen.pause().stop();
        ActivityController<KLAudioPlayerActivity> full =
                Robolectric.buildActivity(KLAudioPlayerActivity.class, started).setup();
        // The full player attaches to the very service instance the mini player uses.
        waitUntil(() -> full.get().audioPlayer == playService);
        full.get().mNext.performClick();
        waitUntil(() -> "儿歌 第1集".equals(full.get().mArtist.getText().toString()));
        // One click moves play mode from 0 to 1.
        full.get().mPlayMode.performClick();
        full.pause().stop().destroy();
        homeScreen.restart().resume();
        waitUntil(() -> "儿歌 第1集".equals(mini.titleText.getText().toString()));
        mini.nextButton.performClick();
        // In mode 1, next from index 0 stays on index 0.
        waitUntil(() -> playService.isPlaying());
        assertEquals(0, playService.getPosition());
        // setupService builds a new service instance, and it still reports mode 1, so the mode
        // survives beyond the instance that set it.
        assertEquals(1, Robolectric.setupService(LLPlayService.class).getPlayMode());
    }
}
