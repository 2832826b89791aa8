/*
 * Builds a home screen as a vertical stack of sections inside the LinearLayout box. It creates a
 * slider, then a recommendation grid, then one list or grid per remaining category key. All
 * sections come from one list fetched by ListeningLoader and split by matching each item's
 * first-level value against categoryKeys. The root view is cached after its first creation, so the
 * sections are built only once per fragment instance. Taps on a section open a detail or ranking
 * activity, with a network check first for every tap except those on the slider.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.data.ListeningLoader;
import app.data.NetworkUtil;
import app.model.ListeningItem;

import lanvatec.erge.KLLApplicationController;
import lanvatec.erge.KLLFirstImplementionsActivity;
import lanvatec.erge.KLLMyGridView;
import lanvatec.erge.KLLMyListView;
import lanvatec.erge.KLLPaihFlActivity;
import lanvatec.erge.KLLSlideViewPger;
import lanvatec.erge.KLLthreelistActivity;
import lanvatec.erge.R;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Set in onAttach by casting the host; a host that is not a KLLFirstImplementionsActivity
	 * makes onAttach throw ClassCastException.
	 */
	public KLLFirstImplementionsActivity activity;

	public XRecyclerView recyclerView;
	public HomeAdapter adapter;
	public List<ListeningItem> primaryItems = new ArrayList<>();
	public List<ListeningItem> recommendItems = new ArrayList<>();
	/**
	 * Nine keys. Key 0 selects slider items, key 1 selects recommendation items, and keys 2
	 * through 8 each produce one section.
	 */
	public String[] categoryKeys = new String[]{"","","","","","","","",""};
	public KLLSlideViewPger slideView;
	public LinearLayout container;
	public ListeningLoader dataLoader;
	public TextView titleView;
	public ImageLoader imageLoader;
	public List<ListeningItem> allItems = new ArrayList<>();
	private List<ListeningItem> tempItems = new ArrayList<>();
	public View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		// On later calls the cached tree is returned as is, which keeps the sections from being
		// built and added a second time.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.main_tab2_fragment, container, false);

			this.container = (LinearLayout) rootView.findViewById(R.id.box);

			if (imageLoader == null) {
				imageLoader = KLLApplicationController.getController().getImageLoader();
			}

			dataLoader = new ListeningLoader(getActivity());
			// The loading indicator is shown here and hidden by the listener's onSuccess or
			// onError.
			activity.showLoading(true);
			dataLoader.fetchList("", "", "", "", "");
			loadHomeData();
		}
		// A cached view may still sit in its previous parent, and Android will not attach a view
		// that already has one. Note that removeAllViewsInLayout clears every child of that
		// parent, not just rootView.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			activity.showLoading(false);
			parent.removeAllViewsInLayout();
		}
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (KLLFirstImplementionsActivity) getActivity();
	}

	/**
	 * Keeps the items whose first-level value equals category exactly, in source order. Each item
	 * must return a non-null first-level value, or equals throws NullPointerException. An empty
	 * source yields an empty list.
	 */
	public final List<ListeningItem> filterByCategory(List<ListeningItem> source, String category) {
		List<ListeningItem> filtered = new ArrayList<>();
		filtered.clear();
		for (int i = 0; i < source.size(); i++) {
			if (source.get(i).getFirstfenlei().equals(category)) {
				filtered.add(source.get(i));
			}
		}
		return filtered;
	}

	public final void loadHomeData() {
		// Only one listener is registered with the loader. Every section is built inside
		// onSuccess, so nothing but the loading state appears until data arrives.
		dataLoader.setCallback(new ListeningLoader.ListListener() {
			@Override
			public void onSuccess(List<ListeningItem> list) {
				// allItems is refilled in place, not reassigned, so other code holding the list
				// sees the new contents.
				allItems.clear();
				allItems.addAll(list);

				primaryItems.clear();
				recommendItems.clear();
				// primaryItems and recommendItems must be filled before setupSlider and
				// setupRecommendGrid run, because both read these lists.
				primaryItems.addAll(filterByCategory(allItems, categoryKeys[0]));
				recommendItems.addAll(filterByCategory(allItems, categoryKeys[1]));

				setupSlider();
				setupRecommendGrid();

				// Indices 2, 3, 4, 7 and 8 become list sections; 5 and 6 become grid sections. For
				// example, with nine keys the container ends up holding slider, recommendation
				// grid, list, list, list, grid, grid, list, list.
				for (int i = 2; i < categoryKeys.length; i++) {
					if (i == 2 || i == 4 || i == 3 || i == 7 || i == 8) {
						addCategoryList(filterByCategory(allItems, categoryKeys[i]));
					} else {
						addCategoryGrid(filterByCategory(allItems, categoryKeys[i]));
					}
				}
				activity.showLoading(false);
			}

			@Override
			public void onLoadMore(List<ListeningItem> list) {
				// Appends to allItems only; the sections already built are not filtered or
				// rebuilt.
				allItems.addAll(list);
				adapter.notifyDataSetChanged();
				recyclerView.loadMoreComplete();
			}

			@Override
			public void onError() {
				// Each reference is null-checked, so an error before setup still dismisses the
				// loading indicator when the activity is attached.
				if (adapter != null)
					adapter.notifyDataSetChanged();
				if (recyclerView != null)
					recyclerView.refreshComplete();
				if (activity != null)
					activity.showLoading(false);
			}
		});
	}

	/**
	 * The slider reads its items through getItems and reports taps by position into primaryItems.
	 * It is appended to the container, so it sits above whatever loadHomeData adds after it.
	 */
	public void setupSlider() {
		slideView = new KLLSlideViewPger(getActivity());
		slideView.setOnSlideListener(new KLLSlideViewPger.OnSlideListener() {

			@Override
			public void onItemSelected(int position) {
				Intent intent = new Intent(getActivity(),KLLthreelistActivity.class);
				// A tap sends the third-level value and image of the tapped item as the "data" and
				// "tupian" extras.
				intent.putExtra("data", primaryItems.get(position).getThreefenlei());
				intent.putExtra("tupian", primaryItems.get(position).getTupian());
				startActivity(intent);
			}

			@Override
			public List<ListeningItem> getItems() {

				// Returns the field itself, not a copy, so the slider sees later clears and
				// refills of primaryItems.
				return primaryItems;
			}
          });
		slideView.init();
		container.addView(slideView);
	}

	public void setupRecommendGrid() {
		// Inflated with a null root, so the layout's own root parameters are not applied.
		View gridLayout = LayoutInflater.from(getActivity()).inflate(R.layout.tuijiangridview_1x6, null);
		LinearLayout gridParent = (LinearLayout) gridLayout.findViewById(R.id.mfirstgridview);
		GridView gridView = (GridView) gridLayout.findViewById(R.id.mshare_grroup);
		ArrayList<HashMap> data = buildRecommendMaps();
		GridImageAdapter recommendGridAdapter = new GridImageAdapter(getActivity(), data);
		gridView.setAdapter(recommendGridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Without a network, a tap only shows a toast and opens nothing.
				if (!NetworkUtil.isNetworkAvailable(getActivity())) {
					Toast.makeText(getActivity(),
							"网络不给力，检查下网络吧", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				Intent intent = new Intent(getActivity(), KLLPaihFlActivity.class);
				// The array is built at tap time from the current recommendItems. Its indexes
				// match grid positions because buildRecommendMaps uses the same order.
				String[] arrayData = new String[recommendItems.size()];
				for (int i = 0; i < recommendItems.size(); i++) {
					arrayData[i] = recommendItems.get(i).getSecondfenlei();
				}
				intent.putExtra("position", position);
				intent.putExtra("data", arrayData);
				startActivity(intent);
			}

		});
		container.addView(gridParent);
	}

	/**
	 * One map per recommendation item, with "images" from the image value and "fenlei" from the
	 * second-level value.
	 */
	public ArrayList<HashMap> buildRecommendMaps() {
		ArrayList<HashMap> list = new ArrayList<HashMap>();
		for (int i = 0; i < recommendItems.size(); i++) {
			HashMap map = new HashMap();
			map.put("images", recommendItems.get(i).getTupian());
			map.put("fenlei", recommendItems.get(i).getSecondfenlei());
			list.add(map);
		}
		return list;
	}

	/**
	 * One map per item: "images" holds the image, "fenlei" the third-level value as the label, and
	 * "miaoshu" the second-level value.
	 */
	public ArrayList<HashMap> buildCategoryMaps(List<ListeningItem> source) {
		ArrayList<HashMap> list = new ArrayList<HashMap>();
		for (int i = 0; i < source.size(); i++) {
			HashMap map = new HashMap();
			map.put("images", source.get(i).getTupian());
			map.put("fenlei", source.get(i).getThreefenlei());
			map.put("miaoshu", source.get(i).getSecondfenlei());
			list.add(map);
		}
		return list;
	}

	/**
	 * Adds one grid section. Its title is the first item's first-level value, which all items
	 * share because they were filtered on it. Taps open KLLthreelistActivity for the tapped item,
	 * looked up by position in threedata.
	 */
	public void addCategoryGrid(final List<ListeningItem> threedata) {
		View gridLayout = LayoutInflater.from(getActivity()).inflate(R.layout.tuijiangridview_2x3, null);
		// titleView is overwritten by every section, so afterwards it refers to the title of the
		// last section added.
		titleView = (TextView) gridLayout.findViewById(R.id.mtextView);
		// An empty list leaves the title as the layout defines it and produces an empty grid.
		if (threedata.size() > 0) {
			titleView.setText(threedata.get(0).getFirstfenlei());
		}
		LinearLayout gridParent = (LinearLayout) gridLayout.findViewById(R.id.mtwogridview);
		KLLMyGridView gridView = (KLLMyGridView) gridLayout.findViewById(R.id.share_grroup);
		ArrayList<HashMap> data = buildCategoryMaps(threedata);
		RecommendGridAdapter categoryAdapter = new RecommendGridAdapter(getActivity(), data);
		gridView.setAdapter(categoryAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!NetworkUtil.isNetworkAvailable(getActivity())) {
					Toast.makeText(getActivity(),
							"网络不给力，检查下网络吧", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				Intent intent = new Intent(getActivity(), KLLthreelistActivity.class);
				// threedata is captured by the listener, so positions index the same list the
				// adapter was built from.
				intent.putExtra("data", threedata.get(position).getThreefenlei());
				intent.putExtra("tupian", threedata.get(position).getTupian());
				startActivity(intent);
			}

		});
		container.addView(gridParent);
	}

	/**
	 * Same as addCategoryGrid, except the items appear in a list view with the same title rule and
	 * the same tap behaviour.
	 */
	public void addCategoryList(final List<ListeningItem> threedata) {
		View listLayout = LayoutInflater.from(getActivity()).inflate(R.layout.tuijianlistview, null);
		titleView = (TextView) listLayout.findViewById(R.id.mtextView);
		if (threedata.size() > 0) {
			titleView.setText(threedata.get(0).getFirstfenlei());
		}
		LinearLayout listParent = (LinearLayout) listLayout.findViewById(R.id.mlistview);
		KLLMyListView listView = (KLLMyListView) listLayout.findViewById(R.id.KFlowLayout);
		ListImageAdapter categoryAdapter = new ListImageAdapter(getActivity(), buildCategoryMaps(threedata), 1);
		listView.setAdapter(categoryAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!NetworkUtil.isNetworkAvailable(getActivity())) {
					Toast.makeText(getActivity(),
							"网络不给力，检查下网络吧", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				Intent intent = new Intent(getActivity(), KLLthreelistActivity.class);
				intent.putExtra("data", threedata.get(position).getThreefenlei());
				intent.putExtra("tupian", threedata.get(position).getTupian());
				startActivity(intent);
			}

		});
		container.addView(listParent);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Does nothing; each section registers its own click listener instead.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
