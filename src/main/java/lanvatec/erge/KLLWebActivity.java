package lanvatec.erge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.core.AdBlockFilter;
import app.core.HttpRegexFetcher;
import app.core.TabTitleView;
import app.data.NetworkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class KLLWebActivity extends Activity {
  public WebView webView;

  public Button topBar;
  public Button bottomButton;
  public Button centerButton;
  public TextView titleView;

  public List<String> urls = new ArrayList<String>();
  public List<String> titles = new ArrayList<String>();
  public int elapsedTime = 500;
  public String targetHost = null;
  public String pageContent;

  public Handler configHandler;
  public ArrayList<String> configValues = new ArrayList<String>();
  public ArrayList<String> tabEntries = new ArrayList<String>();
  public int topBarEnabled = 0;
  public int bottomBarEnabled = 0;
  public int topBarHeight = 50;
  public int bottomBarHeight = 0;
    public String[] contentParts;

    public LinearLayout tabContainer = null;

  public String welcomeText = "欢迎来到动画课堂";

  public String[] splitConfig = new String[2];
    public IntentFilter networkFilter;
    public KLLNetworkChange networkReceiver;
    @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_web);

      initWebView();

    setupExtras();

      networkFilter = new IntentFilter();
      networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
      networkReceiver = new KLLNetworkChange();
      registerReceiver(networkReceiver, networkFilter);

    bottomButton = (Button) findViewById(R.id.bottom_button);
    centerButton = (Button) findViewById(R.id.center_bar);
    bottomButton.setText(welcomeText);
      bottomButton.setVisibility(View.GONE);
      topBar.setVisibility(View.GONE);
      titleView=(TextView)findViewById(R.id.tv1) ;
      titleView.setVisibility(View.GONE);

      centerButton.setVisibility(View.GONE);
      centerButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              showNetworkDialog(KLLWebActivity.this);
          }
      });
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        configHandler = createConfigHandler();
        fetchConfig();
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
      webView.removeAllViews();
      webView.destroy();
      unregisterReceiver(networkReceiver);
  }



    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            if (hasCustomView()) {
                hideCustomView();
                return true;
            }
            else if (webView.canGoBack()) {
                if(webView.getVisibility() != View.GONE) {
                    webView.goBack();
                }
                return true;
            }
            else {
                exitOnDoubleBack();
                return true;
            }

        }

        return false;

    }


    public long lastBackPressTime = 0;

    public void exitOnDoubleBack() {
        if ((System.currentTimeMillis()-lastBackPressTime)>2000){
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
        else {
            finish();
        }
    }


    public class FullscreenChromeClient extends WebChromeClient {

        public Bitmap     defaultPoster;
        public View loadingView;

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
        {
            Toast.makeText(KLLWebActivity.this, message, Toast.LENGTH_LONG).show();
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result)
        {

            new AlertDialog.Builder(KLLWebActivity.this)
                    .setTitle("Confirm")
                    .setMessage(message)
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            })
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.cancel();
                                }
                            })
                    .setCancelable(false)
                    .create()
                    .show();
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
                if(landscapeFlag){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else{
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            webView.setVisibility(View.GONE);
            // if a view already exists then immediately terminate the new one
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            videoContainer.addView(view);
            customView = view;
            customViewCallback = callback;
            videoContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            if (customView == null)
                return;

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            customView.setVisibility(View.GONE);
            videoContainer.removeView(customView);
            customView = null;
            videoContainer.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            webView.setVisibility(View.VISIBLE);

        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (defaultPoster == null) {
                defaultPoster = BitmapFactory.decodeResource(getResources(), R.drawable.videoicon);
            }
            return defaultPoster;
        }

        /**
         * 视频加载时进程loading
         */
        @Override
        public View getVideoLoadingProgressView() {

            if (loadingView == null) {
                LayoutInflater inflater = LayoutInflater.from(KLLWebActivity.this);
                loadingView = inflater.inflate(R.layout.video_loading_progress, null);
            }
            return loadingView;
        }

        @Override
        public void onReceivedTitle(WebView view, String title){
            KLLWebActivity.this.setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // without a configured host the default page "http://m.qingting.fm" decides which script is injected
            if ((targetHost != null && targetHost.contains("m.qingting.fm")) || (targetHost == null && "http://m.qingting.fm".contains("m.qingting.fm"))) {
                String js = "javascript:function hideOther() {" +
                        "if(document.getElementsByClassName('topb').length>0){var topb=document.getElementsByClassName('topb');if(topb[0].getElementsByClassName('btn').length>0){var btn=topb[0].getElementsByClassName('btn');if(btn[0])btn[0].style.display='none';}}" +
                        "if(document.getElementsByClassName('m-all-radio-filter-inner').length>0){var inner=document.getElementsByClassName('m-all-radio-filter-inner');if(inner[0].getElementsByClassName('topb').length>0){var topb=inner[0].getElementsByClassName('topb');if(topb[0].getElementsByClassName('btn').length>0){var btn=topb[0].getElementsByClassName('btn');if(btn[0])btn[0].style.display='none';}}}" +
                        "if(document.getElementsByClassName('app-ad-bar')[0])document.getElementsByClassName('app-ad-bar')[0].style.display='none';" +
                        "if(document.getElementsByClassName('copyright')[0])document.getElementsByClassName('copyright')[0].style.display='none';" +
                        "if(document.getElementsByClassName('home-modal')[0])document.getElementsByClassName('home-modal')[0].style.display='none';" +
                        "if(document.getElementsByClassName('mask cover-up')[0])document.getElementsByClassName('mask cover-up')[0].style.display='none';" +
                        "if(document.getElementsByClassName('float-bot-btn')[0])document.getElementsByClassName('float-bot-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';" +
                        "if(document.getElementsByClassName('copyright')[0])document.getElementsByClassName('copyright')[0].style.display='none';" +
                        "if(document.getElementsByClassName('modal-wrapper')[0])document.getElementsByClassName('modal-wrapper')[0].style.display='none';" +
                        "if(document.getElementsByClassName('topbar undefined')[0])document.getElementsByClassName('topbar undefined')[0].style.display='none';" +
                        "if(document.getElementsByClassName('m-com-pod-info-basic-info-right')[0])document.getElementsByClassName('m-com-pod-info-basic-info-right')[0].style.display='none';" +
                        "if(document.getElementsByClassName('m-com-open-app')[0])document.getElementsByClassName('m-com-open-app')[0].style.display='none';" +
                        "if(document.getElementsByClassName('float-btn')[0])document.getElementsByClassName('float-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('logo')[1])document.getElementsByClassName('logo')[1].style.display='none';" +
                        "if(document.getElementsByClassName('float-btn')[0])document.getElementsByClassName('float-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('download-btn')[0])document.getElementsByClassName('download-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('block')[0])document.getElementsByClassName('block')[0].style.display='none';" +
                        "if(document.getElementsByClassName('line-clamp')[0])document.getElementsByClassName('line-clamp')[0].style.display='none';" +
                        "if(document.getElementsByClassName('open-app')[0])document.getElementsByClassName('open-app')[0].style.display='none';" +
                        "if(document.getElementsByClassName('find-more')[0])document.getElementsByClassName('find-more')[0].style.display='none';" +
                        "if(document.getElementsByClassName('hot-comments')[0])document.getElementsByClassName('hot-comments')[0].style.display='none';" +
                        "if(document.getElementsByClassName('btn-container')[1])document.getElementsByClassName('btn-container')[1].style.display='none';" +
                        "if(document.getElementsByClassName('btn-container')[1])document.getElementsByClassName('btn-container')[1].style.display='none';" +
                        "if(document.getElementsByClassName('hot-comments')[0])document.getElementsByClassName('hot-comments')[0].style.display='none';" +
                        "if(document.getElementsByClassName('topbar no-fix')[0])document.getElementsByClassName('topbar no-fix')[0].style.display='none';" +
                        "if(document.getElementsByClassName('find-more')[0])document.getElementsByClassName('find-more')[0].style.display='none';" +
                        "if(document.getElementsByClassName('copyright')[0])document.getElementsByClassName('copyright')[0].style.display='none';" +
                        "if(document.getElementsByClassName('btn-pannel')[0])document.getElementsByClassName('btn-pannel')[0].style.display='none';" +
                        "if(document.getElementsByClassName('download-all')[0])document.getElementsByClassName('download-all')[0].style.display='none';" +
                        "if(document.getElementsByClassName('program-list-btn')[0])document.getElementsByClassName('program-list-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('download-btn')[1])document.getElementsByClassName('download-btn')[1].style.display='none';" +
                        "if(document.getElementsByClassName('download-btn')[2])document.getElementsByClassName('download-btn')[2].style.display='none';" +
                        "if(document.getElementsByClassName('download-btn')[3])document.getElementsByClassName('download-btn')[3].style.display='none';" +
                        "if(document.getElementsByClassName('headertitle')[3])document.getElementsByClassName('headertitle')[3].style.display='none';" +
                        "if(document.getElementsByClassName('ting-comments-root')[0])document.getElementsByClassName('ting-comments-root')[0].style.display='none';" +
                        "if(document.getElementsByClassName('find-more')[0])document.getElementsByClassName('find-more')[0].style.display='none';" +
                        "if(document.getElementsByClassName('btn download')[0])document.getElementsByClassName('btn download')[0].style.display='none';" +
                        "if(document.getElementsByClassName('sub-radio-down-btn')[0])document.getElementsByClassName('sub-radio-down-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('other')[0])document.getElementsByClassName('other')[0].style.display='none';" +
                        "if(document.getElementsByClassName('full-btn')[0])document.getElementsByClassName('full-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('more-btn')[0])document.getElementsByClassName('more-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('more-btn')[1])document.getElementsByClassName('more-btn')[1].style.display='none';" +
                        "if(document.getElementsByClassName('batch-download')[0])document.getElementsByClassName('batch-download')[0].style.display='none';" +
                        "if(document.getElementsByClassName('download-icon').length>0){var box=document.getElementsByClassName('download-icon');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "" +
                        "if(document.getElementsByClassName('list').length>0){var list=document.getElementsByClassName('list');if(list[0].getElementsByClassName('item').length>0){var item=list[0].getElementsByClassName('item');for(var i = 0;i<(item.length);i++){if(item[i].getElementsByClassName('btn').length>0){var btn=item[i].getElementsByClassName('btn');if(btn[0])btn[0].style.display='none';}}}}" +
                        "if(document.getElementsByClassName('vchannel-play-list').length>0){var list=document.getElementsByClassName('vchannel-play-list');for(var i = 0;i<(list.length);i++){if(list[i].getElementsByClassName('unpaid').length>0){var btn=list[i].getElementsByClassName('unpaid');if(btn[0])list[i].style.display='none';}}}" +
                        "if(document.getElementsByClassName('m-channel-like').length>0){var box=document.getElementsByClassName('m-channel-like');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('download-modal-wrapper').length>0){var box=document.getElementsByClassName('download-modal-wrapper');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('m-page-channel-list-like').length>0){var box=document.getElementsByClassName('m-page-channel-list-like');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('follow').length>0){var box=document.getElementsByClassName('follow');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('app-tag').length>0){var box=document.getElementsByClassName('app-tag');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('open-app').length>0){var box=document.getElementsByClassName('open-app');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('download-little').length>0){var box=document.getElementsByClassName('download-little');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('care-btn').length>0){var box=document.getElementsByClassName('care-btn');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('care-btn').length>0){var box=document.getElementsByClassName('care-btn');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('open-app-btn').length>0){var box=document.getElementsByClassName('open-app-btn');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('catitem').length>0){var obox=document.getElementsByClassName('catitem');for(var i = 0;i<(obox.length);i++){if(obox[i].getElementsByClassName('name').length>0){var lis=obox[i].getElementsByClassName('name');var str = lis[0].innerHTML;if(str.indexOf('直播')==0){if(obox[i])obox[i].style.display='none';}}}}" +
                        "}";

                view.loadUrl(js);
                view.loadUrl("javascript:setInterval(hideOther,100);");
            }
            if ((targetHost != null && targetHost.contains("m.renbenzhihui.com")) || (targetHost == null && "http://m.qingting.fm".contains("m.renbenzhihui.com"))) {
                String js2 = "javascript:function hideOther() {" +
                        "if(document.getElementsByClassName('img-pr')[0])document.getElementsByClassName('img-pr')[0].style.display='none';" +
                        "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';" +
                        "if(document.getElementsByClassName('foot')[0])document.getElementsByClassName('foot')[0].style.display='none';" +
                        "if(document.getElementsByClassName('rss-btn down-load')[0])document.getElementsByClassName('rss-btn down-load')[0].style.display='none';" +
                        "if(document.getElementsByClassName('title_right')[0])document.getElementsByClassName('title_right')[0].style.display='none';" +
                        "if(document.getElementsByClassName('down-load')[2])document.getElementsByClassName('down-load')[2].style.display='none';" +
                        "if(document.getElementsByClassName('down-load')[3])document.getElementsByClassName('down-load')[3].style.display='none';" +
                        "if(document.getElementsByClassName('subjectRight')[0])document.getElementsByClassName('subjectRight')[0].style.display='none';" +
                        "if(document.getElementsByClassName('subject-item')[0])document.getElementsByClassName('subject-item')[0].style.display='none';" +
                        "" +
                        "if(document.getElementsByClassName('app-bar down-load').length>0){var box=document.getElementsByClassName('app-bar down-load');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('downloadLayer hide').length>0){var box=document.getElementsByClassName('downloadLayer hide');for(var i = 0;i<(box.length);i++){if(box[i])box[i].remove();}}" +
                        "if(document.getElementsByClassName('app-bar').length>0){var box=document.getElementsByClassName('app-bar');for(var i = 0;i<(box.length);i++){box[0].remove();}}" +
                        "}";
                view.loadUrl(js2);
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }

            if ((targetHost != null && targetHost.contains("m.kaolafm.com")) || (targetHost == null && "http://m.qingting.fm".contains("m.kaolafm.com"))) {
                String js3 = "javascript:function hideOther() {" +
                        "if(document.getElementsByClassName('logo-i')[0])document.getElementsByClassName('logo-i')[0].style.display='none';" +
                        "if(document.getElementsByClassName('login left')[0])document.getElementsByClassName('login left')[0].style.display='none';" +
                        "if(document.getElementsByClassName('banner')[0])document.getElementsByClassName('banner')[0].style.display='none';" +
                        "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';" +
                        "if(document.getElementsByClassName('classify')[2])document.getElementsByClassName('classify')[2].style.display='none';" +
                        "if(document.getElementsByClassName('classify')[3])document.getElementsByClassName('classify')[3].style.display='none';" +
                        "if(document.getElementsByClassName('classify')[5])document.getElementsByClassName('classify')[5].style.display='none';" +
                        "if(document.getElementsByClassName('classify')[6])document.getElementsByClassName('classify')[6].style.display='none';" +
                        "if(document.getElementsByTagName('li')[1])document.getElementsByTagName('li')[1].style.display='none';" +
                        "if(document.getElementsByTagName('li')[2])document.getElementsByTagName('li')[2].style.display='none';" +
                        "if(document.getElementsByClassName('top')[0])document.getElementsByClassName('top')[0].style.display='none';" +
                        "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';" +
                        "if(document.getElementsByClassName('login left')[0])document.getElementsByClassName('login left')[0].style.display='none';" +
                        "if(document.getElementsByClassName('left')[1])document.getElementsByClassName('left')[1].style.display='none';" +
                        "if(document.getElementsByClassName('login left')[0])document.getElementsByClassName('login left')[0].style.display='none';" +
                        "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';" +

                        "if(document.getElementsByClassName('div-recommend')[0])document.getElementsByClassName('div-recommend')[0].style.display='none';" +
                        "if(document.getElementsByClassName('div-share')[0])document.getElementsByClassName('div-share')[0].style.display='none';" +
                        "if(document.getElementsByClassName('div-comment')[0])document.getElementsByClassName('div-comment')[0].style.display='none';" +

                        "if(document.getElementsByClassName('item need-touch')[0])document.getElementsByClassName('item need-touch')[0].style.display='none';" +
                        "if(document.getElementsByClassName('item need-touch')[1])document.getElementsByClassName('item need-touch')[1].style.display='none';" +
                        "if(document.getElementsByClassName('item need-touch')[2])document.getElementsByClassName('item need-touch')[2].style.display='none';" +
                        "if(document.getElementsByClassName('item need-touch')[3])document.getElementsByClassName('item need-touch')[3].style.display='none';" +
                        "}";

                view.loadUrl(js3);
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }
            if ((targetHost != null && targetHost.contains("fm.qq.com")) || (targetHost == null && "http://m.qingting.fm".contains("fm.qq.com"))) {
                String js4 = "javascript:function hideOther() {" +
                        "if(document.getElementsByClassName('page-footer')[0])document.getElementsByClassName('page-footer')[0].style.display='none';" +
                        "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';" +
                        "if(document.getElementsByClassName('app-bar guide')[0])document.getElementsByClassName('app-bar guide')[0].style.display='none';" +
                        "if(document.getElementsByClassName('pop show')[0])document.getElementsByClassName('pop show')[0].style.display='none';" +
                        "if(document.getElementsByClassName('app-bar top')[0])document.getElementsByClassName('app-bar top')[0].style.display='none';" +
                        "if(document.getElementsByClassName('ft-btn fix show')[0])document.getElementsByClassName('ft-btn fix show')[0].style.display='none';" +
                        "if(document.getElementsByClassName('icon icon--collect')[0])document.getElementsByClassName('icon icon--collect')[0].style.display='none';" +
                        "if(document.getElementsByClassName('icon icon--download')[0])document.getElementsByClassName('icon icon--download')[0].style.display='none';" +

                        "if(document.getElementsByClassName('block block--cmt')[0])document.getElementsByClassName('block block--cmt')[0].style.display='none';" +
                        "if(document.getElementsByClassName('btn btn--sec')[2])document.getElementsByClassName('btn btn--sec')[2].style.display='none';" +
                        "if(document.getElementsByClassName('btn btn--sec')[3])document.getElementsByClassName('btn btn--sec')[3].style.display='none';" +
                        "if(document.getElementsByClassName('quality quality--group')[0])document.getElementsByClassName('quality quality--group')[0].style.display='none';" +
                        "if(document.getElementsByClassName('btn btn--sec')[0])document.getElementsByClassName('btn btn--sec')[0].style.display='none';" +
                        "if(document.getElementsByClassName('btn btn--sec')[1])document.getElementsByClassName('btn btn--sec')[1].style.display='none';" +
                        "if(document.getElementsByClassName('quality quality--selector')[0])document.getElementsByClassName('quality quality--selector')[0].style.display='none';" +
                        "if(document.getElementsByClassName('info__txt')[0])document.getElementsByClassName('info__txt')[0].style.display='none';" +
                        "if(document.getElementsByClassName('op')[0])document.getElementsByClassName('op')[0].style.display='none';" +
                        "if(document.getElementsByClassName('btn btn--sec')[0])document.getElementsByClassName('btn btn--sec')[0].style.display='none';" +
                        "if(document.getElementsByClassName('btn btn--sec')[1])document.getElementsByClassName('btn btn--sec')[1].style.display='none';" +
                        "if(document.getElementsByClassName('paid-bar__inner')[0])document.getElementsByClassName('paid-bar__inner')[0].style.display='none';" +
                        "if(document.getElementsByClassName('inner-txt')[1])document.getElementsByClassName('inner-txt')[1].style.display='none';" +
                        "if(document.getElementsByClassName('ft')[0])document.getElementsByClassName('ft')[0].style.display='none';" +
                        "if(document.getElementsByClassName('ft-btn fix show')[0])document.getElementsByClassName('ft-btn fix show')[0].style.display='none';" +
                        "if(document.getElementsByClassName('block block--show')[0])document.getElementsByClassName('block block--show')[0].style.display='none';" +
                        "" +

                        "if(document.getElementsByClassName('pop show').length>0){var box=document.getElementsByClassName('pop show');for(var i = 0;i<(box.length);i++){if(box[i])box[i].remove();}}" +
                        "if(document.getElementsByClassName('icon icon--download').length>0){var box=document.getElementsByClassName('icon icon--download');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +
                        "if(document.getElementsByClassName('ft').length>0){var ft=document.getElementsByClassName('ft');for(var i = 0;i<(ft.length);i++){if(ft[i].getElementsByClassName('btn').length>0){var btn=ft[i].getElementsByClassName('btn');if(btn[0])ft[i].style.display='none';}}}" +
                        "}";
                view.loadUrl(js4);
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }

            if ((targetHost != null && targetHost.contains("m.lizhi.fm")) || (targetHost == null && "http://m.qingting.fm".contains("m.lizhi.fm"))) {
                String js5 = "javascript:function hideOther() {" +
                        "if(document.getElementsByClassName('timer_modal_root')[0])document.getElementsByClassName('timer_modal_root')[0].style.display='none';" +
                        "if(document.getElementsByClassName('tip_container animated error')[0])document.getElementsByClassName('tip_container animated error')[0].style.display='none';" +
                        "if(document.getElementsByClassName('cmd_hoc')[0])document.getElementsByClassName('cmd_hoc')[0].style.display='none';" +
                        "if(document.getElementsByClassName('down_button_red_fill cmd_hoc')[0])document.getElementsByClassName('down_button_red_fill cmd_hoc')[0].style.display='none';" +
                        "if(document.getElementsByClassName('about_us_root')[0])document.getElementsByClassName('about_us_root')[0].style.display='none';" +
                        "if(document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[0])document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[0].style.display='none';" +
                        "if(document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[1])document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[1].style.display='none';" +
                        "if(document.getElementsByClassName('banner_com')[0])document.getElementsByClassName('banner_com')[0].style.display='none';" +
                        "if(document.getElementsByClassName('ani_nav')[0])document.getElementsByClassName('ani_nav')[0].style.display='none';" +

                        "if(document.getElementsByClassName('opt_component_root')[0])document.getElementsByClassName('opt_component_root')[0].style.display='none';" +
                        "if(document.getElementsByClassName('down_modal_root')[0])document.getElementsByClassName('down_modal_root')[0].style.display='none';" +
                        "if(document.getElementsByClassName('watch cmd_hoc')[0])document.getElementsByClassName('watch cmd_hoc')[0].style.display='none';" +
                        "if(document.getElementsByClassName('player_root_similar')[0])document.getElementsByClassName('player_root_similar')[0].style.display='none';" +
                        "if(document.getElementsByClassName('down_button_red_fill')[1])document.getElementsByClassName('down_button_red_fill')[1].style.display='none';" +
                        "if(document.getElementsByClassName('player_root_comment')[0])document.getElementsByClassName('player_root_comment')[0].style.display='none';" +
                        "if(document.getElementsByClassName('btn')[0])document.getElementsByClassName('btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('down_button_red_fill')[0])document.getElementsByClassName('down_button_red_fill')[0].style.display='none';" +
                        "if(document.getElementsByClassName('pre lzIcon-action-prev_song')[0])document.getElementsByClassName('pre lzIcon-action-prev_song')[0].style.display='none';" +
                        "if(document.getElementsByClassName('pre lzIcon-action-next_song')[0])document.getElementsByClassName('pre lzIcon-action-next_song')[0].style.display='none';" +

                        "" +
                        "if(document.getElementsByClassName('app_btn').length>0){var box=document.getElementsByClassName('app_btn');for(var i = 0;i<(box.length);i++){if(box[i])box[i].remove();}}" +
                        "if(document.getElementsByClassName('down').length>0){var box=document.getElementsByClassName('down');for(var i = 0;i<(box.length);i++){box[0].remove();}}" +
                        "if(document.getElementsByClassName('downLoad').length>0){var box=document.getElementsByClassName('downLoad');for(var i = 0;i<(box.length);i++){box[0].remove();}}" +
                        "if(document.getElementsByClassName('channel_panel isAll').length>0){var obox=document.getElementsByClassName('channel_panel isAll');if(obox[0].getElementsByClassName('item').length>0){var lis=obox[0].getElementsByClassName('item');for(var i = 0;i<(lis.length);i++){if(lis[i].getElementsByTagName('h5').length>0){var img=lis[i].getElementsByTagName('h5');if(img[0].innerHTML.indexOf('星座|运程')==0){if(lis[i])lis[i].remove();}}}}}" +
                        "}";
                view.loadUrl(js5);
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }
            if ((targetHost != null && targetHost.contains("ximalaya.com")) || (targetHost == null && "http://m.qingting.fm".contains("ximalaya.com"))) {
                String js6 = "javascript:function hideOther() {" +
                        "if(document.getElementsByClassName('style_footer__os6By')[0])document.getElementsByClassName('style_footer__os6By')[0].style.display='none';" +
                        "if(document.getElementsByClassName('style_copyright__R4V79')[0])document.getElementsByClassName('style_copyright__R4V79')[0].style.display='none';" +

                        "if(document.getElementsByClassName('styleCompact_brand__3Z9KE')[0])document.getElementsByClassName('styleCompact_brand__3Z9KE')[0].style.display='none';" +
                        "if(document.getElementsByClassName('styleCompact_info__223l5')[0])document.getElementsByClassName('styleCompact_info__223l5')[0].style.display='none';" +
                        "if(document.getElementsByClassName('style_origin__gHCtM')[0])document.getElementsByClassName('style_origin__gHCtM')[0].style.display='none';" +

                        "" +
                        "if(document.getElementsByClassName('style_albumListItem__odGjl').length>0){var albumListItem=document.getElementsByClassName('style_albumListItem__odGjl');for(var i = 0;i<(albumListItem.length);i++){if(albumListItem[i].getElementsByClassName('style_vipIcon__8qMiT').length>0){var vipIcon=albumListItem[i].getElementsByClassName('style_vipIcon__8qMiT');if(vipIcon[0])albumListItem[i].style.display='none';}if(albumListItem[i].getElementsByClassName('style_paidIcon__bM_ED').length>0){var vipIcon=albumListItem[i].getElementsByClassName('style_paidIcon__bM_ED');if(vipIcon[0])albumListItem[i].style.display='none';}}}" +
                        "}";
                view.loadUrl(js6);
                view.loadUrl("javascript:setInterval(hideOther,500);");
            }
            if ((targetHost != null && targetHost.contains("m.lrts.me")) || (targetHost == null && "http://m.qingting.fm".contains("m.lrts.me"))) {
                String js7 = "javascript:function hideOther() {" +
                        "if(document.getElementsByClassName('van-nav-bar__right')[0])document.getElementsByClassName('van-nav-bar__right')[0].style.display='none';" +
                        "if(document.getElementsByClassName('lr-download hide')[0])document.getElementsByClassName('lr-download hide')[0].style.display='none';" +
                        "if(document.getElementsByClassName('lr-footer')[0])document.getElementsByClassName('lr-footer')[0].style.display='none';" +
                        "if(document.getElementsByClassName('mask-modal-item')[3])document.getElementsByClassName('mask-modal-item')[3].style.display='none';" +

                        "if(document.getElementsByClassName('book-detail-info van-hairline--top')[0])document.getElementsByClassName('book-detail-info van-hairline--top')[0].style.display='none';" +
                        "if(document.getElementsByClassName('van-swipe user-list-box')[0])document.getElementsByClassName('van-swipe user-list-box')[0].style.display='none';" +
                        "if(document.getElementsByClassName('select-box')[0])document.getElementsByClassName('select-box')[0].style.display='none';" +
                        "if(document.getElementsByClassName('label-detail-header')[0])document.getElementsByClassName('label-detail-header')[0].style.display='none';" +
                        "if(document.getElementsByClassName('follow-btn')[0])document.getElementsByClassName('follow-btn')[0].style.display='none';" +
                        "if(document.getElementsByClassName('van-popup van-popup--bottom')[0])document.getElementsByClassName('van-popup van-popup--bottom')[0].style.display='none';" +
                        "if(document.getElementsByClassName('dialog van-dialog')[0])document.getElementsByClassName('dialog van-dialog')[0].style.display='none';" +
                        "if(document.getElementsByClassName('van-modal')[0])document.getElementsByClassName('van-modal')[0].style.display='none';" +
                        "if(document.getElementsByClassName('lr-dialog dialog van-dialog')[0])document.getElementsByClassName('lr-dialog dialog van-dialog')[0].style.display='none';" +

                        "if(document.getElementsByClassName('van-ellipsis van-nav-bar__title').length>0){var obox=document.getElementsByClassName('van-ellipsis van-nav-bar__title');var str = obox[0].innerHTML;var str1 = str.replace('懒人听书','有声小说');obox[0].innerHTML=str1;}" +
                        "if(document.getElementsByClassName('van-ellipsis').length>0){var lis=document.getElementsByClassName('van-ellipsis');for(var i = 0;i<(lis.length);i++){if(lis[i])if(lis[i].innerHTML.indexOf('主播')==0||lis[i].innerHTML.indexOf('懒人周刊')==0||lis[i].innerHTML.indexOf('付费精品')==0){lis[i].style.display='none';}}}" +
                        "if(document.getElementsByClassName('nav').length>0){var nav=document.getElementsByClassName('nav');if(nav[0].getElementsByClassName('item').length>0){var lis=nav[0].getElementsByClassName('item');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}}" +
                        "if(document.getElementsByClassName('lr-block search-page-block').length>0){var block=document.getElementsByClassName('lr-block search-page-block');for(var i = 0;i<(block.length);i++){if(block[i].getElementsByClassName('lr-block-title').length>0){var title=block[i].getElementsByClassName('lr-block-title');if(title[0].getElementsByClassName('lr-block-title-name').length>0){var name=title[0].getElementsByClassName('lr-block-title-name');if(name[0].innerHTML.indexOf('主播')==0){block[i].style.display='none';}}}}}" +
                        "if(document.getElementsByClassName('lr-block book-block extra-info').length>0){var lis=document.getElementsByClassName('lr-block book-block extra-info');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}" +
                        "if(document.getElementsByClassName('lr-tag lr-item-name-tag lr-tag--border').length>0){var lis=document.getElementsByClassName('lr-tag lr-item-name-tag lr-tag--border');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}" +
                        "if(document.getElementsByClassName('lr-tag cover-tag lr-tag--cover').length>0){var lis=document.getElementsByClassName('lr-tag cover-tag lr-tag--cover');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}" +
                        "if(document.getElementsByClassName('lr-tag-box').length>0){var lis=document.getElementsByClassName('lr-tag-box');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}" +
                        "if(document.getElementsByClassName('nav-list-item').length>0){var lis=document.getElementsByClassName('nav-list-item');for(var i = 0;i<(lis.length);i++){if(lis[i].getElementsByTagName('span').length>0){var span=lis[i].getElementsByTagName('span');if(span[0]){if(span[0].innerHTML.indexOf('会员')==0||span[0].innerHTML.indexOf('主播')==0)if(lis[i]){lis[i].style.display='none';}}}}}" +
                        "if(document.getElementsByClassName('book-menu-item').length>0){var books=document.getElementsByClassName('book-menu-item');for(var i = 0;i<(books.length);i++){if(books[i].getElementsByClassName('book-menu-item-pay').length>0){var bookmenu=books[i].getElementsByClassName('book-menu-item-pay');if(bookmenu[0])books[i].style.display='none';}}}" +
                        "if(document.getElementsByClassName('lr-tabs lr-filter-panel-row').length>0){var blocks=document.getElementsByClassName('lr-tabs lr-filter-panel-row');for(var j = 0;j<(blocks.length);j++){if(blocks[j].getElementsByClassName('lr-tabs-item').length>0){var tabsitem=blocks[j].getElementsByClassName('lr-tabs-item');for(var i = 0;i<(tabsitem.length);i++){if(tabsitem[i]){if(tabsitem[i].innerHTML.indexOf('收费')>=0||tabsitem[i].innerHTML.indexOf('会员免费')>=0){tabsitem[i].style.display='none';}}}}}}" +
                        "if(document.getElementsByClassName('lr-block').length>0){var blocks=document.getElementsByClassName('lr-block');for(var i = 0;i<(blocks.length);i++){if(blocks[i].getElementsByClassName('lr-block-title').length>0){var titles=blocks[i].getElementsByClassName('lr-block-title');if(titles[0].getElementsByClassName('lr-block-title-name').length>0){var name=titles[0].getElementsByClassName('lr-block-title-name');if(name[0]){if(name[0].innerHTML.indexOf('热门主播')>=0||name[0].innerHTML.indexOf('付费精品')>=0)if(blocks[i]){blocks[i].style.display='none';}}}}}}" +
                        "if(document.getElementsByClassName('lr-tabs filter-panel-row').length>0){var blocks=document.getElementsByClassName('lr-tabs filter-panel-row');for(var j = 0;j<(blocks.length);j++){if(blocks[j].getElementsByClassName('lr-tabs-item').length>0){var tabsitem=blocks[j].getElementsByClassName('lr-tabs-item');for(var i = 0;i<(tabsitem.length);i++){if(tabsitem[i]){if(tabsitem[i].innerHTML.indexOf('收费')>=0||tabsitem[i].innerHTML.indexOf('会员免费')>=0){tabsitem[i].style.display='none';}}}}}}" +

                        "}";
                view.loadUrl(js7);
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }
            if ((targetHost != null && targetHost.contains("audio.html5.qq.com")) || (targetHost == null && "http://m.qingting.fm".contains("audio.html5.qq.com"))) {
                String js8 = "javascript:function hideOther() {" +
                        "" +
                        "if(document.getElementsByClassName('cb-view-all__a').length>0){var box=document.getElementsByClassName('cb-view-all__a');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}" +

                        "if(document.getElementsByClassName('select-list cb-pd-r--lg').length>0){var blocks=document.getElementsByClassName('select-list cb-pd-r--lg');for(var j = 0;j<(blocks.length);j++){if(blocks[j].getElementsByTagName('li').length>0){var tabsitem=blocks[j].getElementsByTagName('li');for(var i = 0;i<(tabsitem.length);i++){if(tabsitem[i]){if(tabsitem[i].innerHTML.indexOf('付费')>=0){tabsitem[i].style.display='none';}}}}}}" +
                        "}";
                view.loadUrl(js8);
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }
            if ((targetHost != null && targetHost.contains("mini.qingting.fm")) || (targetHost == null && "http://m.qingting.fm".contains("mini.qingting.fm"))) {
                String js8 = "javascript:function hideOther() {" +
                        "" +
                        "if(document.getElementsByClassName('purchase-item-row_eb6a541')[0])document.getElementsByClassName('purchase-item-row_eb6a541')[0].style.display='none';" +
                        "if(document.getElementsByClassName('bottom_d14465d')[0])document.getElementsByClassName('bottom_d14465d')[0].style.display='none';" +
                        "if(document.getElementsByClassName('source_1ef67b3')[0])document.getElementsByClassName('source_1ef67b3')[0].style.display='none';" +



                        "if(document.getElementsByClassName('program-row_e326468 underline_ce1f5f6').length>0){var box=document.getElementsByClassName('program-row_e326468 underline_ce1f5f6');for(var i = 0;i<(box.length);i++){if(box[i].getElementsByClassName('icon program-unpaid right_a3824bb').length>0){var right=box[i].getElementsByClassName('icon program-unpaid right_a3824bb');if(right[0])box[i].style.display='none';}}}" +

                        "if(document.getElementsByClassName('row_b34c01e').length>0){var box=document.getElementsByClassName('row_b34c01e');for(var i = 0;i<(box.length);i++){if(box[i].getElementsByClassName('icon program-unpaid right_b482599').length>0){var right=box[i].getElementsByClassName('icon program-unpaid right_b482599');if(right[0])box[i].style.display='none';}}}" +
                        "}";
                view.loadUrl(js8);
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }



        }




    }


    public class AdBlockWebViewClient extends WebViewClient {
        @Override
        @Nullable
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            String lowerUrl = url.toLowerCase();


            if (AdBlockFilter.matchAdUrlPair(KLLWebActivity.this, lowerUrl)) {
                WebResourceResponse webResourceResponse = null;
                try {
                    // 当页面出现广告的时候，不去网上下载图片，直接用本地的图片即可
                    InputStream stream = KLLWebActivity.this.getAssets().open(AdBlockFilter.extraValue);
                    webResourceResponse = new WebResourceResponse("image/png", "UTF-8", stream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return webResourceResponse;
            } else if (AdBlockFilter.isAdUrl(KLLWebActivity.this, lowerUrl)) {
                return new WebResourceResponse(null, null, null);
            }
            return super.shouldInterceptRequest(view, lowerUrl);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.i("webviewtest","shouldOverrideUrlLoading: " + url);
            if (url.startsWith("https://jcyjzx.com/wwxx/1207ywsb.html") || url.startsWith("http://www.yygjuu.club/hmwwxx/") || url.startsWith("alipays:") ||url.startsWith("qingtingfm://app:")) {
                return true;
            } else if (url.startsWith("http:") || url.startsWith("https:") ) {
                return false;

            }
            // Otherwise allow the OS to handle things like tel, mailto, etc.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                startActivity(intent);
            } catch (Exception e){

            }
            return true;
        }


    }

    public final void setupExtras() {

    }



    public final void buildTabs(){
        getResources();
        ArrayList<String> tabNames = new ArrayList<String>();
        int currentLocation = 0;
        for(int i=0; i<tabEntries.size()/2; i++){
            tabNames.add(tabEntries.get(currentLocation));
            currentLocation+=2;
        }

        currentLocation = 0;
        for(int i=0; i<tabEntries.size()/2; i++){
            titles.add(tabEntries.get(currentLocation));
            currentLocation+=2;
        }




        currentLocation = 1;
        for(int i=0; i<tabEntries.size()/2; i++){
          urls.add(tabEntries.get(currentLocation));
            currentLocation+=2;
        }

        Log.d("InterstitialAd","InterstitialAd" + tabNames.size());
        tabContainer = ((KLLCenterShowHorizontalScrollView) findViewById(R.id.tab_scroll_view)).getLinear();

        for (int i = 0; i < tabNames.size();i++) {
            TabTitleView tabTitle = new TabTitleView(this);
            tabTitle.setText(tabNames.get(i));
            tabTitle.setTextSize(17);
            tabTitle.getPaint().setFakeBoldText(true);
            tabTitle.setIndex(i);

            if(i==0){
                tabTitle.setSelectedState(1);
            }
            tabTitle.setOnClickListener(tabClickListener);
            tabContainer.addView(tabTitle);
        }


    }
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TabTitleView currentView = (TabTitleView) v;

            selectTab(currentView.getIndex());

            webView.loadUrl("http://"+tabEntries.get(currentView.getIndex()*2+1));

            Log.d("InterstitialAd","InterstitialAd" + currentView.getIndex());

        }
    };
    public final void selectTab(int location){

        for(int i=0; i<tabContainer.getChildCount(); i++){
            TabTitleView tabTV = (TabTitleView) tabContainer.getChildAt(i);
            if(location == tabTV.getIndex()){
                tabTV.setSelectedState(1);
            } else{
                tabTV.setSelectedState(0);
            }
        }
    }

    public final void initWebView() {

        videoContainer = (FrameLayout) findViewById(R.id.video_view);
        webView = (WebView) findViewById(R.id.video_webview);
        topBar = (Button)findViewById(R.id.top_bar);
        webView.setVisibility(View.VISIBLE);

        WebSettings localWebSettings = webView.getSettings();
        localWebSettings.setBuiltInZoomControls(true);
        localWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
            localWebSettings.setSavePassword(true);
            localWebSettings.setSaveFormData(true);
        // this is the key to make JS working !!!
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setGeolocationEnabled(true);
        localWebSettings.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath());
        localWebSettings.setDomStorageEnabled(true);
        localWebSettings.setSupportZoom(false);


        localWebSettings.setBlockNetworkImage(false);


        localWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        if (NetworkUtil.isNetworkAvailable(this)) {
            localWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            localWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        localWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        localWebSettings.setSupportMultipleWindows(true);
        localWebSettings.setDomStorageEnabled(true);
        localWebSettings.setAppCacheEnabled(true);
        chromeClient = new FullscreenChromeClient();
        webView.setWebChromeClient(chromeClient);
        // set Web Client
        webView.setWebViewClient(new AdBlockWebViewClient());
    }


    {
        new ArrayList<String>();
        new Timer();
        new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 2) {
                    int minutes = elapsedTime / 60 % 60;
                    int seconds = elapsedTime % 60;
                }
            }
        };
    }



    public View customView;

    public FrameLayout videoContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public FullscreenChromeClient chromeClient;



    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }

    public boolean hasCustomView() {return customView !=  null;}

    public int dpToPx(Context kcontext, float dp) {
        float scale = kcontext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    public Boolean landscapeFlag=true;
    public void applyConfig(){
        if(configValues.size()>0) {
            topBarEnabled=Integer.parseInt(configValues.get(0));
            bottomBarEnabled=Integer.parseInt(configValues.get(2));
            topBarHeight=Integer.parseInt(configValues.get(1));
            bottomBarHeight=Integer.parseInt(configValues.get(3));
            splitConfig = configValues.get(4).split(":");
            welcomeText = splitConfig[1];
            String shortCutLinkContent = splitConfig[0];
            RelativeLayout.LayoutParams bottomBtnRL = (RelativeLayout.LayoutParams)bottomButton.getLayoutParams();
            bottomBtnRL.height=dpToPx(getApplication(),bottomBarHeight);
            bottomButton.setLayoutParams(bottomBtnRL);
            RelativeLayout.LayoutParams topBarRL = (RelativeLayout.LayoutParams)topBar.getLayoutParams();
            topBarRL.height=dpToPx(getApplication(),topBarHeight);
            topBar.setLayoutParams(topBarRL);

            for(int i=6; i<(Integer.parseInt(configValues.get(5)))*2+6 ; i++){
                tabEntries.add(configValues.get(i));
            }

            if (topBar != null) {
                if (topBarEnabled == 0) {
                    topBar.setVisibility(View.GONE);
                } else {
                        topBar.setVisibility(View.GONE);
                        topBar.setText("动画");
                }
            }
            if (bottomButton != null) {
                if (bottomBarEnabled == 0) {
                    bottomButton.setVisibility(View.GONE);
                } else {
                        bottomButton.setVisibility(View.GONE);
                        bottomButton.setText("欢迎使用");
                }

            }

          buildTabs();
        }
        else {
            if(topBarEnabled==0) {
                bottomButton.setVisibility(View.GONE);
                topBar.setVisibility(View.GONE);
            }else {
                bottomButton.setVisibility(View.GONE);
                topBar.setVisibility(View.GONE);
            }
        }
    }

    public void splitConfig(String source, String[] sourceStrArray, String regex) {
        sourceStrArray=new String[source.split(regex).length];
        sourceStrArray=source.split(regex);
        for(int i=0;i<sourceStrArray.length;i++){
            configValues.add(sourceStrArray[i]);
            System.out.println(sourceStrArray[i]);//测试打印每个url

        }
    }


    public void showNetworkDialog(final Context context) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setCancelable(false);
        dialog.setTitle(R.string.title).setMessage(
                R.string.action_settings).setPositiveButton(
                "设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            intent = new Intent(
                                    android.provider.Settings.ACTION_WIRELESS_SETTINGS);

                        } else {
                            intent = new Intent();
                            ComponentName component = new ComponentName(
                                    "com.android.settings",
                                    "com.android.settings.WirelessSettings");
                            intent.setComponent(component);
                            intent.setAction(Intent.ACTION_VIEW);
                        }
                        context.startActivity(intent);
                        finish();

                    }
                }).setNegativeButton(
                "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }
    @Override
    public void onResume()
    {
        super.onResume();

    }
    @Override
    public void onPause()
    {
        super.onPause();

    }

    public final Handler createConfigHandler() {
        return new Handler() {

            @Override
            public void handleMessage(Message message) {

                if (message.what < 0) {
                    String back_urlfm = "http://m.qingting.fm";
                    webView.loadUrl(back_urlfm);
                } else {
                    Log.i("httpurl", "shouldOverrideUrlLoading: " + targetHost);
                    webView.loadUrl("http://"+targetHost);
                    SharedPreferences share = getSharedPreferences("yemian",
                            MODE_PRIVATE);
                    SharedPreferences.Editor editor = share.edit();
                    editor.putString("status", configValues.get(0));
                    editor.commit();
                }

                applyConfig();
            }
        };
    }

    public final void fetchConfig() {
        new Thread() {

            @Override
            public void run() {
                Message msg = new Message();
                try {
                    pageContent = HttpRegexFetcher.fetchMatch("http://www.config-server.example/csdnurlfour.html","电台5软件开始(.*?)电台5软件结束");
                    splitConfig(pageContent, contentParts, ",");
                    if (configValues.get(7) != null) {
                        targetHost = configValues.get(7);

                    }
                    if (targetHost == null) {
                        msg.what = -1;
                    } else {
                        msg.what = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }

                configHandler.sendMessage(msg);
            }
        }.start();

    }

    {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 0) {
                    return;
                }
                loadExtractedUrl(msg.obj.toString());
            }
        };
    }

    public final void loadExtractedUrl(String instruction) {
        try {
            int s = instruction.indexOf("\u00e7\u00ac\u2018\u00e8\u00af?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00ef\u00bf?????????????????????????????????\u00ef\u00bf?????????????????????????????????")
                    + "\u00e7\u00ac\u2018\u00e8\u00af?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00ef\u00bf?????????????????????????????????\u00ef\u00bf?????????????????????????????????".length();
            int e = instruction.indexOf("\u00e7\u00ac\u2018\u00e8\u00af?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00e7\u00bb\u201c\u00e6\u009d?");
            String targetUrl = instruction.substring(s, e);

            webView.loadUrl("http://" + targetUrl);
        } catch (Exception e) {
            webView.loadUrl("http://m.qingting.fm");
        }
    }
}
