package lanvatec.erge.lservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.data.ListeningCache;
import lanvatec.erge.AppTestBase;
import lanvatec.erge.KLLApplicationController;

public class PlayModesTest extends AppTestBase {

    @Test
    public void listModeWrapsRepeatModeStaysAndRandomModePicksInTheList() {
        ListeningCache.replaceItems(episodes(3));
        LLPlayService service = playService;

        service.position = 2;
        service.playNext();
        assertEquals(0, service.position);
        service.playPrevious();
        assertEquals(2, service.position);

        assertEquals(1, service.switchPlayMode());
        assertEquals(1, KLLApplicationController.getPrefs().getInt("current_mode", -1));
        service.playNext();
        service.playPrevious();
        assertEquals(2, service.position);

        assertEquals(2, service.switchPlayMode());
        for (int i = 0; i < 20; i++) {
            service.playNext();
            assertTrue(service.position >= 0 && service.position < 3);
        }
        assertEquals(0, service.switchPlayMode());
    }
}
