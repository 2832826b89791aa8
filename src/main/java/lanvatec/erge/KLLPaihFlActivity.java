/*
 * Shows a full-screen pager with one CategoryListFragment per name in the "data" string-array
 * extra. Each tab is titled with its name, and the pager opens at the "position" extra, which
 * defaults to 0.
 */
package lanvatec.erge;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.fragment.CategoryListFragment;
import app.ui.fragment.PagerFragmentAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class KLLPaihFlActivity extends KLLBaseActivity {

	/**
	 * The placeholder is replaced in initViews by the intent's array.
	 */
	public String[] tabNames = {""};
	public ViewPager viewPager;
	public TabLayout tabLayout;
	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	public int position;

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

	public KLLPaihFlActivity() {
	}

	public void initViews() {
		Intent intent = getIntent();
		// initViews needs a non-null "data" array, because its length sizes the pager and the tab
		// loops.
		tabNames = intent.getStringArrayExtra("data");
		position = intent.getIntExtra("position",0);
		viewPager = (ViewPager) findViewById(R.id.secviewpager);
		tabLayout = (TabLayout) findViewById(R.id.tablayout);
		// Setting the offscreen limit to the tab count keeps every page alive instead of
		// recreating pages on swipe.
		viewPager.setOffscreenPageLimit(tabNames.length);
		for(int i=0;i<tabNames.length;i++){
	        tabLayout.addTab(tabLayout.newTab());
			fragments.add(new CategoryListFragment());
		}
		viewPager.setAdapter(new PagerFragmentAdapter(fragments,getSupportFragmentManager()));
		tabLayout.setupWithViewPager(viewPager);
		// Titles are set after setupWithViewPager, because that call rebuilds the tabs from the
		// adapter.
		for(int i=0;i<tabNames.length;i++){
			tabLayout.getTabAt(i).setText(tabNames[i]);
		}
		// ViewPager clamps an out-of-range position to the nearest valid page.
		viewPager.setCurrentItem(position);
	}
}
