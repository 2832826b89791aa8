/*
 * Full-screen screen built on KLLBaseActivity. It sets the sec_flactivity layout and fills a
 * ViewPager with one HistoryFragment for each entry of titles, while the tab strip stays hidden.
 * titles holds a single entry, so the pager has one page and the hidden bar one tab. The playback
 * service is bound on every resume so that the inherited bottom player fragment receives listener
 * events, and the ad callbacks show or hide adContainer.
 */
package lanvatec.erge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.fragment.HistoryFragment;
import app.ui.fragment.PagerFragmentAdapter;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;

public class KLLBendStoreActivity extends KLLBaseActivity  implements UnifiedBannerADListener
{
    public LinearLayout contentLayout2;
    public ProgressBar loadingBar2;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public ViewGroup adContainer;

    /**
     * All of the Fragments that are to be displayed.
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<String> categories  = new ArrayList<String>();

    private ArrayList<HistoryFragment> topicsFragments  = new ArrayList<HistoryFragment>();
    public String[] titles = new String[]{""};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sec_flactivity);

        setupPager();
    }

        /**
         * Unlike the base version, this toggles loading and content together: true hides the
         * spinner and shows the content, and false does the reverse.
         */
        @Override
        public void showContent(boolean show) {
            loadingBar2 = (ProgressBar) findViewById(R.id.loading);
            contentLayout2 = (LinearLayout) findViewById(R.id.secfllayout);
            if (show) {
                loadingBar2.setVisibility(View.GONE);
                contentLayout2.setVisibility(View.VISIBLE);
            } else {
                loadingBar2.setVisibility(View.VISIBLE);
                contentLayout2.setVisibility(View.GONE);
            }
        }

    @Override
    public void onResume() {
        super.onResume();
        // Bound on each resume so the bottom player fragment gets the service's events while this
        // screen is showing.
        bindPlayService();
    }


    /**
     * Setup TabLayout and ViewPager
     */
    public void setupPager() {
        final Intent intent = getIntent();
        int position = intent.getIntExtra("position", 0);

        // 准备标题之外的 view
        viewPager = (ViewPager) findViewById(R.id.secviewpager);
        tabLayout =  (TabLayout)findViewById(R.id.tablayout);
        //隐藏tablayout
        tabLayout.setVisibility(View.GONE);

        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);

        // 循环把 fragment和标题给设置好
        for (int i = 0; i < titles.length; i++) {
            // Adds one tab and one fragment per title; with titles holding one empty string, a
            // single page results.
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(new HistoryFragment());
        }

        PagerFragmentAdapter adapter = new PagerFragmentAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(adapter);


        // 管理 小滑块
        tabLayout.setupWithViewPager(viewPager);

        // 默认选中的view
        viewPager.setCurrentItem(0);
    }

    // ==================================

        @Override
        public void onNoAD(AdError adError) {
            // Hides the banner slot when no ad arrives; receiving or exposing an ad shows it
            // again.
            adContainer.setVisibility(View.GONE);
        }

        @Override
        public void onADReceive() {
            adContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onADExposure() {
            adContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onADClicked() {

        }

        @Override
        public void onADClosed() {

        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADOpenOverlay() {

        }

        @Override
    public void onADCloseOverlay() {

    }
}
