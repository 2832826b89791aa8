/*
 * Shows a single category full-screen. It uses a pager holding one CategoryFragment, and a one-tab
 * TabLayout titled with the "fenleitext" intent extra.
 */
package lanvatec.erge;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.fragment.CategoryFragment;
import app.ui.fragment.PagerFragmentAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class KLLFlHuaActivity extends KLLBaseActivity {

	public ViewPager viewPager;
	public TabLayout tabLayout;
	public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	public String category;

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
		// Binds the play service on every resume, not only at creation.
		bindPlayService();
	}

	public KLLFlHuaActivity() {
	}

	public void initViews() {
		// Null if the extra is absent, which leaves the tab without a title.
		category = getIntent().getStringExtra("fenleitext");
		viewPager = (ViewPager) findViewById(R.id.secviewpager);
		tabLayout = (TabLayout) findViewById(R.id.tablayout);
		viewPager.setOffscreenPageLimit(1);
		tabLayout.addTab(tabLayout.newTab());
		fragments.add(new CategoryFragment());
		viewPager.setAdapter(new PagerFragmentAdapter(fragments,getSupportFragmentManager()));
		// setupWithViewPager rebuilds the tabs from the adapter, so the title is set afterward on
		// the rebuilt tab.
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.getTabAt(0).setText(category);
		viewPager.setCurrentItem(0);
	}
}
