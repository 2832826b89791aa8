/*
 * Checks KLAudioPlayerActivity against the bound LLPlayService. When something is playing, the
 * activity attaches to that same service and shows the current episode and position, and its seek
 * bar, play mode, play and next buttons drive the service. When nothing is playing, it starts the
 * item stored under the playpos preference.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import app.data.ListeningCache;

public class FullPlayerTest extends AppTestBase {

    private void assertIcon(KLAudioPlayerActivity player, int mode, int drawable) {
        assertEquals(mode, player.audioPlayer.getPlayMode());
        // getCreatedFromResId reports which drawable resource the background came from, tying each
        // play mode number to its icon.
        assertEquals(drawable, shadowOf(player.mPlayMode.getBackground()).getCreatedFromResId());
    }

    @Test
    public void opensOnThePlayingEpisodeWhereItIsAndItsButtonsDriveThatPlayer() {
        ListeningCache.replaceItems(episodes(3));
        playService.playAt(2);
        waitUntil(() -> playService.isPlaying());
        // Seeks to 20 s before the activity opens, so the player must join playback in progress
        // rather than restart it.
        playService.seekTo(20000);
        KLAudioPlayerActivity player = launch(KLAudioPlayerActivity.class);
        waitUntil(() -> player.audioPlayer != null);

        assertSame(playService, player.audioPlayer);
        assertEquals("儿歌 第3集", player.mArtist.getText().toString());
        assertTrue(playService.getCurrentPosition() >= 20000);
        // 60000 is the duration every media source reports in AppTestBase.
        assertEquals(60000, player.mAudio.getMax());
        // Calls the listener with fromUser true, as a drag would, so the activity seeks the
        // service to 5000 ms.
        shadowOf(player.mAudio).getOnSeekBarChangeListener().onProgressChanged(player.mAudio, 5000, true);
        idle();
        assertEquals(5000, playService.getCurrentPosition());

        // Modes cycle 0, 1, 2 and back to 0, each with its own icon.
        assertIcon(player, 0, R.drawable.selector_playmode_order);
        player.mPlayMode.performClick();
        assertIcon(player, 1, R.drawable.selector_playmode_single);
        player.mPlayMode.performClick();
        assertIcon(player, 2, R.drawable.selector_playmode_random);
        player.mPlayMode.performClick();
        assertIcon(player, 0, R.drawable.selector_playmode_order);

        player.mPlay.performClick();
        assertFalse(playService.isPlaying());
        player.mPlay.performClick();
        assertTrue(playService.isPlaying());
        // Next from the last of three episodes, in mode 0, wraps to index 0, the first episode.
        player.mNext.performClick();
        waitUntil(() -> "儿歌 第1集".equals(player.mArtist.getText().toString()));
        assertEquals(0, playService.getPosition());
    }

    @Test
    public void withNothingLoadedItStartsTheSavedItem() {
        ListeningCache.replaceItems(episodes(3));
        // commit writes synchronously, unlike apply, so the activity reads playpos 1, the second
        // episode, as soon as it starts.
        KLLApplicationController.getPrefs().edit().putInt("playpos", 1).commit();
        KLAudioPlayerActivity player = launch(KLAudioPlayerActivity.class);
        waitUntil(() -> playService.isPlaying());
        assertEquals("儿歌 第2集", player.mArtist.getText().toString());
    }
}
