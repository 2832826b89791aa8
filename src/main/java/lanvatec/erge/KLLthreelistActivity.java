/*
 * Full-screen programme screen: initViews takes the programme name and picture from the intent,
 * pages a keywords fragment and an episode-list fragment, names the second tab after the programme
 * and opens on the episode list, and onResume binds the play service again.
 */
package lanvatec.erge;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.fragment.PagerFragmentAdapter;
import app.ui.fragment.TabFavoritesAdapter;
import app.ui.fragment.ThreeLevelListFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * A programme: its details page (keywords of the chosen episode) and its episode list.
 */
public class KLLthreelistActivity extends KLLBaseActivity {

	public ViewPager viewPager;
	public TabLayout tabLayout;
	/**
	 * Page 0 is the details page, page 1 the episode list.
	 */
	public ArrayList<Fragment> tabs = new ArrayList<Fragment>();

	/** 节目名（"data"） */
	public String category;
	/** 节目图片（"tupian"） */
	public String picture;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.sec_flactivity);
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		bindPlayService();
	}

	public void initViews() {
		category = getIntent().getStringExtra("data");
		picture = getIntent().getStringExtra("tupian");
		viewPager = (ViewPager) findViewById(R.id.secviewpager);
		tabLayout = (TabLayout) findViewById(R.id.tablayout);
		// A limit of 1 with two pages keeps both alive whichever one is showing.
		viewPager.setOffscreenPageLimit(1);
		// The order added here must match the tab labels set below.
		tabs.add(new TabFavoritesAdapter());
		tabs.add(new ThreeLevelListFragment());
		viewPager.setAdapter(new PagerFragmentAdapter(tabs, getSupportFragmentManager()));
		tabLayout.setupWithViewPager(viewPager);
		// Labels are set after setupWithViewPager, which rebuilds the tabs from the adapter.
		tabLayout.getTabAt(0).setText("详情");
		// A missing "data" extra leaves this tab label empty.
		tabLayout.getTabAt(1).setText(category);
		// Opens on the episode list; the details page is one swipe or tab tap to the left.
		viewPager.setCurrentItem(1);
	}
}
