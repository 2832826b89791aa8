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
        assertEquals(drawable, shadowOf(player.mPlayMode.getBackground()).getCreatedFromResId());
    }

    @Test
    public void opensOnTheSavedItemAndItsButtonsDriveThePlayer() {
        ListeningCache.replaceItems(episodes(3));
        KLLApplicationController.getPrefs().edit().putInt("playpos", 2).commit();
        KLAudioPlayerActivity player = launch(KLAudioPlayerActivity.class);
        waitUntil(() -> player.audioPlayer != null && player.audioPlayer.isPlaying());

        assertSame(audioService, player.audioPlayer);
        assertEquals("儿歌 第3集", player.mArtist.getText().toString());
        assertEquals(60000, player.mAudio.getMax());

        assertIcon(player, 0, R.drawable.selector_playmode_order);
        player.mPlayMode.performClick();
        assertIcon(player, 1, R.drawable.selector_playmode_single);
        player.mPlayMode.performClick();
        assertIcon(player, 2, R.drawable.selector_playmode_random);
        player.mPlayMode.performClick();
        assertIcon(player, 0, R.drawable.selector_playmode_order);

        player.mPlay.performClick();
        assertFalse(audioService.isPlaying());
        player.mPlay.performClick();
        assertTrue(audioService.isPlaying());
        player.mNext.performClick();
        waitUntil(() -> "儿歌 第1集".equals(player.mArtist.getText().toString()));
        assertEquals(0, audioService.getPosition());
    }
}
