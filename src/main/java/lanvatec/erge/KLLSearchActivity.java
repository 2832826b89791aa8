/*
 * Full-screen search page: initViews reads the query from the intent, puts a single
 * SearchResultFragment in a ViewPager and labels its one tab with the query, and onResume binds
 * the play service each time the screen comes back.
 */
package lanvatec.erge;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.fragment.PagerFragmentAdapter;
import app.ui.fragment.SearchResultFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Search results for the query in "data", on one page.
 */
public class KLLSearchActivity extends KLLBaseActivity {

	public ViewPager viewPager;
	public TabLayout tabLayout;
	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * keywords[0] is the query.
	 */
	public String[] keywords;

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
		// Wrapped in a one-element array; a missing extra leaves keywords[0] null.
		keywords = new String[]{getIntent().getStringExtra("data")};
		viewPager = (ViewPager) findViewById(R.id.secviewpager);
		tabLayout = (TabLayout) findViewById(R.id.tablayout);
		fragments.add(new SearchResultFragment());
		viewPager.setAdapter(new PagerFragmentAdapter(fragments, getSupportFragmentManager()));
		tabLayout.setupWithViewPager(viewPager);
		// Labelled after setupWithViewPager, which recreates the tabs from the adapter and would
		// replace an earlier label.
		tabLayout.getTabAt(0).setText(keywords[0]);
	}
}
