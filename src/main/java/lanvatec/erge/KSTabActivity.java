/*
 * Hosts four pages in a ViewPager under a TabLayout and routes the back key: onKeyDown asks the
 * visible web page to consume it, and only when the page declines does the activity's default key
 * handling run, while controlBar exposes the tab bar to the web pages.
 */
package lanvatec.erge;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.core.FragmentListAdapter;
import app.core.MeFragment;
import app.core.VideoWebFragment;
import app.core.VideoWebFragment2;
import app.core.WebVideoFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Radio web sites in tabs: page 0 loads at once, the next two ask first, the last is "me".
 */
public class KSTabActivity extends FragmentActivity {

    public ViewPager viewPager;
    /**
     * The bar of the pages; the web clients show or hide it.
     */
    public View controlBar;
    /**
     * The index in this list matches the pager position.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public String[] titles = {"电台", "广播", "听书", "我的"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kstab);
        viewPager = (ViewPager) findViewById(R.id.secviewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        controlBar = tabLayout;

        fragments.add(new VideoWebFragment2());
        fragments.add(new VideoWebFragment());
        fragments.add(new WebVideoFragment());
        fragments.add(new MeFragment());
        // Every page stays alive, so a page is attached before it is first shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentListAdapter(fragments, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Labels go on after setupWithViewPager rebuilds the tabs; titles must not outnumber the
        // pages, or getTabAt returns null.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
        viewPager.setCurrentItem(0);
    }

    /**
     * The back key goes to the current web page first: it leaves full screen, goes back, or asks to
     * quit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Dispatch follows getCurrentItem, the page the user sees, because fragments keeps the
        // adapter's order.
        Fragment page = fragments.get(viewPager.getCurrentItem());
        boolean handled = false;
        // The three web fragment types name their back methods differently, so each needs its own
        // cast.
        if (page instanceof VideoWebFragment2) {
            handled = ((VideoWebFragment2) page).handleBackKey(keyCode, event);
        } else if (page instanceof VideoWebFragment) {
            handled = ((VideoWebFragment) page).onBackKey(keyCode, event);
        } else if (page instanceof WebVideoFragment) {
            handled = ((WebVideoFragment) page).handleBackKey(keyCode, event);
        }
        // A key the page leaves, including any key on the MeFragment page, gets the default
        // Activity handling.
        return handled || super.onKeyDown(keyCode, event);
    }
}
