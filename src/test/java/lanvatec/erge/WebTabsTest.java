/*
 * Checks KSTabActivity's three web pages. Only the first loads its site at launch. The second
 * shows a tip dialog, and its OK button loads the site and writes a flag to preferences.
 * Cancelling the third page's dialog sends the pager back to the first page without loading, and a
 * back key then opens the first page's quit dialog. The second test calls each page's
 * WebViewClient directly with three addresses. It expects empty data for a blocked request, PNG
 * data for an ad image and null for any other address.
 */
package lanvatec.erge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.core.VideoWebFragment;
import app.core.VideoWebFragment2;
import app.core.WebVideoFragment;

public class WebTabsTest extends AppTestBase {

    private String lastUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void firstPageLoadsAtOnceTheOthersUnlockAfterTheAdOrGoBackToTheFirst() {
        KSTabActivity tabs = launch(KSTabActivity.class);
        VideoWebFragment2 first = (VideoWebFragment2) tabs.fragments.get(0);
        VideoWebFragment second = (VideoWebFragment) tabs.fragments.get(1);
        WebVideoFragment third = (WebVideoFragment) tabs.fragments.get(2);
        assertEquals("http://m.qingting.fm", lastUrl(first.webView));
        assertNull(lastUrl(second.webView));

        tabs.viewPager.setCurrentItem(1);
        idle();
        assertTrue(second.tipDialog.isShowing());
        second.tipDialog.findViewById(R.id.textview_ok).performClick();
        idle();
        assertFalse(second.tipDialog.isShowing());
        assertEquals("http://m.qingting.fm", lastUrl(second.webView));
        // The default given to getString is "1", so reading "0" shows that the OK button wrote
        // mtenCirDialog.
        assertEquals("0", tabs.getSharedPreferences("SamSarah", Context.MODE_PRIVATE).getString("mtenCirDialog", "1"));

        tabs.viewPager.setCurrentItem(2);
        idle();
        third.cirformDialog.findViewById(R.id.textView_canel).performClick();
        idle();
        assertEquals(0, tabs.viewPager.getCurrentItem());
        assertNull(lastUrl(third.webView));

        // onKeyDown is called directly with a back key. The dialog it shows must be the first
        // page's quitDialog, since the pager is back on that page.
        tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit == first.quitDialog && quit.isShowing());
    }

    @Test
    public void eachPageBlocksAdsAndReplacesAdImagesWithTheAsset() throws Exception {
        KSTabActivity tabs = launch(KSTabActivity.class);
        WebView[] pages = {((VideoWebFragment2) tabs.fragments.get(0)).webView,
                ((VideoWebFragment) tabs.fragments.get(1)).webView, ((WebVideoFragment) tabs.fragments.get(2)).webView};
        for (WebView page : pages) {
            WebViewClient client = shadowOf(page).getWebViewClient();
            WebResourceResponse blocked = client.shouldInterceptRequest(page, "http://POS.baidu.com/s?id=1");
            assertNull(blocked.getData());
            WebResourceResponse replaced = client.shouldInterceptRequest(page, "http://ad-banner.example/banner/9.png");
            assertEquals("image/png", replaced.getMimeType());
            assertNotNull(replaced.getData());
            assertTrue(replaced.getData().read() >= 0);
            // Returning null lets the WebView fetch the address itself, so ordinary pages are not
            // intercepted.
            assertNull(client.shouldInterceptRequest(page, "http://www.radio-one.example/erge"));
        }
    }
}
