/*
 * Shows a grid of category names and opens KLLFlHuaActivity for the tapped name. onCreateView
 * inflates the layout, fills the grid from CategoryList through CategoryAdapter, and wires the
 * click listener. Clicks read categoryNames by grid position, so the names list and the adapter's
 * maps must stay in the same order. A second path, showJsonResults, replaces the grid contents
 * with items parsed from JSON text and hides the progress bar.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.category.CategoryList;
import app.data.JsonParser;
import app.essay.Essay;

import lanvatec.erge.KLLApplicationController;
import lanvatec.erge.KLLFlHuaActivity;
import lanvatec.erge.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryFragment extends Fragment {
	public ProgressBar progressBar;
	public CategoryAdapter adapter;
	public GridView gridView;
	
	public List<String> categoryNames = new ArrayList<>();
	public List<Essay> results = new ArrayList<Essay>();

	public CategoryFragment() {
		// new Handler() binds to the Looper of the thread that builds the fragment. Messages whose
		// what is not 1 are ignored.
		new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Object obj = msg.obj; // 得到json字符串
				int arg = msg.what; // 识别子线程
				switch (arg) {
				case 1:
					showJsonResults(obj.toString()); // 解析json字符串的方法
					break;
				}
			}
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.qimeng_tab_fragment,
				container, false);
		KLLApplicationController.getController().getActivityList();
		KLLApplicationController.getController().getMode();
		progressBar = (ProgressBar) rootView.findViewById(R.id.loading);
		gridView = (GridView) rootView.findViewById(R.id.galv_grroup);

		// This must run after gridView is looked up, because it sets the adapter on it.
		populateCategories();
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

				Intent intent = new Intent(getActivity(),KLLFlHuaActivity.class);
				// The tapped position indexes categoryNames directly. That is correct because
				// populateCategories builds one map per name in the same order.
				intent.putExtra("fenleitext",
						categoryNames.get(position));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			}

		});
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Rebuilds the grid from scratch. It clears and refills categoryNames, wraps each name in a
	 * map under "fenlei" (the key CategoryAdapter reads), and installs a fresh adapter. With the
	 * sixteen names from CategoryList, the grid gets sixteen cells.
	 */
	public final void populateCategories() {
		ArrayList<HashMap> imageList = new ArrayList<>();

		CategoryList categoryList = new CategoryList(getActivity());
		categoryNames.clear();
		categoryNames.addAll(categoryList.getCategories());
		
		for (int i = 0; i < categoryNames.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("fenlei", categoryNames.get(i));

			imageList.add(map);
		}

		adapter = new CategoryAdapter(getActivity(), imageList);
		gridView.setAdapter(adapter);
		gridView.setVisibility(View.VISIBLE); // 让gridview显示
	}


	// 解析json字符串，并获取到图片'和标题，

	public final void showJsonResults(String data) {
		results.clear();
		ArrayList<HashMap> imageList = new ArrayList<HashMap>(); // 创建一个List集合
		// The parsed list replaces results outright, so the clear() above only empties the list
		// that was held before.
		results = JsonParser.parseEssayList(data);
		for (int i = 0; i < results.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();// 创建一个Map集合 ，将得到的数据保存到map集合中
			// Each cell map takes its image from getContent() and its label from getFenlei(). The
			// adapter displays only the label.
			map.put("images", results.get(i).getContent());
			map.put("fenlei", results.get(i).getFenlei());
			imageList.add(map); // 将map集合的数据放入到List集合中
		}
		adapter = new CategoryAdapter(getActivity(), imageList);// 创建适配器
		gridView.setAdapter(adapter);
		progressBar.setVisibility(View.GONE); // 让进度条消失
		gridView.setVisibility(View.VISIBLE); // 让gridview显示

	}

}
