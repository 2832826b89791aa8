/*
 * Launches the home activity and checks four things. The application object must be the
 * controller. The tab widget must have one tab per MainTab value, labelled with its getName.
 * Selecting each tab must put an instance of its getCla class into fl_content. The bottom
 * container must hold the player controls while the activity binds the shared play service.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import app.core.tab.MainTab;

public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsOneTabPerMainTabAndTheMiniPlayer() {
        KLLFirstImplementionsActivity activity = launch(KLLFirstImplementionsActivity.class);

        assertSame(app, KLLApplicationController.getController());
        MainTab[] tabs = MainTab.values();
        assertEquals(tabs.length, activity.tabHost.getTabWidget().getTabCount());
        for (int i = 0; i < tabs.length; i++) {
            activity.tabHost.setCurrentTab(i);
            idle();
            assertEquals(tabs[i].getName(), ((TextView) activity.tabHost.getTabWidget().getChildTabViewAt(i)
                    .findViewById(R.id.tv_indicator)).getText().toString());
            assertTrue(tabs[i].getCla().isInstance(
                    activity.getSupportFragmentManager().findFragmentById(R.id.fl_content)));
        }
        ViewGroup bottom = activity.findViewById(R.id.bottom_container);
        assertNotNull(bottom.findViewById(R.id.rl_controller));
        // Service binding completes asynchronously, so this waits rather than asserting at once.
        waitUntil(() -> activity.playService == playService);
    }
}
