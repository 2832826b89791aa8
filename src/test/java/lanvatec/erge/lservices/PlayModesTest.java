/*
 * Drives LLPlayService through its three play modes over lists placed in ListeningCache. It also
 * checks that a failed data source leaves the player usable, and that an accelerometer event after
 * unbinding and rebinding skips to the next item. The tests write and read the service's position
 * field directly, so they rely on playNext and playPrevious working from that field and the cache
 * size.
 */
package lanvatec.erge.lservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import app.data.ListeningCache;
import lanvatec.erge.AppTestBase;
import lanvatec.erge.KLLApplicationController;

public class PlayModesTest extends AppTestBase {

    @Test
    public void listModeWrapsRepeatModeStaysAndRandomModePicksInTheList() {
        ListeningCache.replaceItems(episodes(3));
        LLPlayService service = playService;

        // Mode 0 wraps in both directions: next from index 2 of 3 goes to 0, and previous from 0
        // goes back to 2.
        service.position = 2;
        service.playNext();
        assertEquals(0, service.position);
        service.playPrevious();
        assertEquals(2, service.position);

        // switchPlayMode returns the new mode and cycles 0, 1, 2 and back to 0, as the last
        // assertion shows.
        assertEquals(1, service.switchPlayMode());
        assertEquals(1, KLLApplicationController.getPrefs().getInt("current_mode", -1));
        service.playNext();
        service.playPrevious();
        assertEquals(2, service.position);

        assertEquals(2, service.switchPlayMode());
        for (int i = 0; i < 20; i++) {
            int before = service.position;
            service.playNext();
            assertTrue(service.position >= 0 && service.position < 3);
            assertNotEquals(before, service.position);
        }
        // With a single item, random mode cannot choose a different index, so the position is
        // expected to stay at 0.
        ListeningCache.replaceItems(episodes(1));
        service.playNext();
        service.playPrevious();
        assertEquals(0, service.position);
        assertEquals(0, service.switchPlayMode());
    }

    @Test
    public void anItemWhoseSourceCannotBeSetLeavesThePlayerReadyForTheNext() {
        ListeningCache.replaceItems(episodes(2));
        shadowOf(playService.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // EMULATE makes the shadow player act as the real one when called in a wrong state, and
        // setting the second episode's source throws IOException. Playing index 0 afterwards must
        // still start.
        ShadowMediaPlayer.addException(DataSource.toDataSource(episodes(2).get(1).getYinpin()), new IOException("unreachable"));
        playService.playAt(1);
        playService.playAt(0);
        waitUntil(() -> playService.isPlaying() && playService.position == 0);
    }

    @Test
    public void aShakeSkipsToTheNextItemAfterTheClientUnbindsAndBindsAgain() {
        ListeningCache.replaceItems(episodes(3));
        Intent intent = new Intent(app, LLPlayService.class);
        playService.onUnbind(intent);
        playService.onRebind(intent);
        // Sends one accelerometer event of 12 on each axis, which the service is expected to treat
        // as a shake that moves to index 1.
        shadowOf(playService.sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{12, 12, 12}).build());
        assertEquals(1, playService.position);
    }
}
