/*
 * Tests KLLWebActivity's tab bar, its default site and its network handling. The tabs are built
 * from a config page fetched from the test server, the first tab's site loads at start, and a
 * tapped tab loads its own site and takes the selected colour. Without the server, the activity
 * falls back to a default address. Connectivity broadcasts show or hide the settings button.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.TabTitleView;

public class WebActivityTest extends AppTestBase {

    @Test
    public void tabsComeFromTheConfigPageAndATapLoadsItsSite() {
        KLLWebActivity web = launch(KLLWebActivity.class);
        waitUntil(() -> web.tabContainer != null && web.tabContainer.getChildCount() == 3);

        assertEquals("http://www.radio-one.example/erge", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(View.GONE, web.topBar.getVisibility());
        TabTitleView second = (TabTitleView) web.tabContainer.getChildAt(1);
        assertEquals("故事", second.getText().toString());
        // Keeps the colour from before the tap, to show that the tapped tab changed and the first
        // tab went back to this colour.
        int unselected = second.getCurrentTextColor();
        second.performClick();
        assertEquals("http://www.radio-two.example/gushi", shadowOf(web.webView).getLastLoadedUrl());
        assertNotEquals(unselected, second.getCurrentTextColor());
        assertEquals(unselected, ((TabTitleView) web.tabContainer.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void withoutTheConfigPageItLoadsTheDefaultSite() {
        // Reads the port before stopping the server and then sets it as the HTTP proxy, so every
        // plain HTTP request goes to a closed port and fails, whatever its host.
        int closedPort = server.port();
        server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(closedPort));
        KLLWebActivity web = launch(KLLWebActivity.class);
        waitUntil(() -> shadowOf(web.webView).getLastLoadedUrl() != null);
        assertEquals("http://m.qingting.fm", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void lostNetworkShowsTheSettingsButtonUntilItIsBack() {
        KLLWebActivity web = launch(KLLWebActivity.class);
        // Android hands a receiver the context it was registered with: the activity.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so it can be restored after goOffline. onReceive is
        // called directly instead of sending a broadcast.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        goOffline();
        web.networkReceiver.onReceive(web, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(View.VISIBLE, web.centerButton.getVisibility());
        web.centerButton.performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        web.networkReceiver.onReceive(web, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(View.GONE, web.centerButton.getVisibility());
    }
}
