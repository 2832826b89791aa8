/*
 * Hides the host WebVideoFragment's web view on load errors and cancels any load that hits an SSL
 * error. After each page finishes, it shows the tab activity's control bar when the host's page
 * state is 0 or 1, hides it otherwise, and then lets the inherited interceptor handle the page.
 */
package app.core;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public class DetailWebClient extends WebVideoFragment.InterceptWebViewClient {
    public final WebVideoFragment host;

    public DetailWebClient(WebVideoFragment host) {
        // 父类是内部类，需要外部实例
        host.super();
        this.host = host;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        WebVideoFragment.getWebView(host).setVisibility(View.GONE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancel refuses the certificate, so the page stops instead of loading.
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (WebVideoFragment.getPageState(host) == 0
                || WebVideoFragment.getPageState(host) == 1) {
            WebVideoFragment.getTabActivity(host).controlBar.setVisibility(View.VISIBLE);
        }else {
            WebVideoFragment.getTabActivity(host).controlBar.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }
}
