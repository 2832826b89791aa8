/*
 * Base class for the Robolectric tests. Before each test it starts a StubServer and routes HTTP
 * through it, resets static state that would leak between tests, and makes every MediaPlayer
 * report a 60 s duration. It also wires the real LLPlayService and LLAudioPlayService into
 * bindService. Tests then launch activities and call waitUntil, row or idle to run the main looper
 * until the server's answers have been handled. Helpers read back what the app did: the next
 * started activity and the latest toast.
 */
package lanvatec.erge;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.ListeningCache;
import app.model.ListeningItem;
import lanvatec.erge.lservices.LLAudioPlayService;
import lanvatec.erge.lservices.LLPlayService;
import stubserver.StubServer;

/**
 * Plays the host's part for the tests: the stand-in list server as the HTTP proxy, the real
 * services handed to bindService (Robolectric does not create bound services itself), media that
 * prepares at once, and the main looper run until the server's answers arrive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public abstract class AppTestBase {

    // Tests that stop and restart the server replace this field, so tearDownHost stops whichever
    // instance is current.
    protected StubServer server;
    protected Application app;
    protected LLPlayService playService;
    protected LLAudioPlayService audioService;

    @Before
    public void setUpHost() throws Exception {
        // Started afresh for every test so no server state carries over; tearDownHost stops it.
        server = StubServer.start();
        server.useAsProxy();
        app = RuntimeEnvironment.getApplication();
        // ListeningCache.items and backPressed are static, so they would survive from one test
        // into the next unless reset here.
        ListeningCache.items.clear();
        KLLFirstImplementionsActivity.backPressed = false;
        // Every data source reports 60000 ms with no preparation delay, which is why tests expect
        // progress and seek bar maxima of 60000.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));

        // Registered by component name, so any bindService for LLPlayService receives this
        // instance's binder. Tests can then compare an activity's player with playService by
        // identity.
        playService = Robolectric.setupService(LLPlayService.class);
        IBinder playBinder = playService.onBind(new Intent(app, LLPlayService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LLPlayService.class), playBinder);
        // Registered for this exact intent, so only a bindService with an equal intent receives
        // the audio service's binder.
        audioService = Robolectric.setupService(LLAudioPlayService.class);
        Intent audioIntent = new Intent(app, LLAudioPlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(audioIntent,
                new ComponentName(app, LLAudioPlayService.class), audioService.onBind(audioIntent));
    }

    @After
    public void tearDownHost() {
        server.stop();
    }

    /** Runs the main looper (delayed tasks included) until the condition holds, for up to 10 s. */
    protected void waitUntil(BooleanSupplier condition) {
        // Ten seconds of wall-clock time. Each pass advances looper time by 100 ms so delayed
        // tasks run, then sleeps 10 ms so background threads doing HTTP can post their results.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A playlist of count episodes with audio the media stand-in can play. */
    protected static List<ListeningItem> episodes(int count) {
        List<ListeningItem> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ListeningItem item = new ListeningItem();
            item.setContent("儿歌 第" + (i + 1) + "集");
            item.setYinpin("http://www.list-server.example/audio/e" + i + ".mp3");
            list.add(item);
        }
        return list;
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and becoming visible, so the
        // returned activity is already on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /** The next activity that the app asked to start, or null. */
    protected Intent nextStarted() {
        // Each call removes the intent it returns, so two starts need two calls, and asserting
        // null proves nothing started.
        return shadowOf(app).getNextStartedActivity();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void goOffline() {
        // Clears the active network info, so code that asks ConnectivityManager sees no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Waits until the list shows at least count rows, and returns row index's view. */
    protected View row(RecyclerView list, int count, int index) {
        // The first wait covers the adapter and its items arriving asynchronously. Scrolling then
        // lets the holder at index be bound during layout on the looper, which the second wait
        // looks for.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.scrollToPosition(index);
        waitUntil(() -> list.findViewHolderForAdapterPosition(index) != null);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    protected void idle() {
        // Runs only tasks already due on the main looper without advancing its clock, unlike
        // waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
