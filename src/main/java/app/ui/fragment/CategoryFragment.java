/*
 * Shows a pull-to-refresh, paged list of listening items for the category held by the hosting
 * KLLFlHuaActivity. A pull refresh waits 500 ms, hides the content and asks the ListeningLoader
 * for the first page at offset "0"; load-more asks again with the current row count as offset.
 * Replies come back through the loader callback, which replaces or appends rows in the shared
 * items list and notifies the adapter. The adapter adds one footer row after the data, whose text
 * switches to a finished message when a page comes back short or empty. Tapping a row opens
 * KLLthreelistActivity with that row's title and image URL.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.DividerItemDecoration2;
import app.data.GridSpacingItemDecoration;
import app.data.ListeningLoader;
import app.model.ListeningItem;

import lanvatec.erge.KLLApplicationController;
import lanvatec.erge.KLLFlHuaActivity;
import lanvatec.erge.KLLthreelistActivity;
import lanvatec.erge.R;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import lib.recycler.adapter.base.BaseRecyclerAdapter;
import lib.recycler.adapter.base.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseListFragment implements XRecyclerView.LoadingListener {
	/**
	 * Backs the adapter; the loader callbacks mutate it and the adapter's count and binding read
	 * it directly.
	 */
	private List<ListeningItem> items = new ArrayList<ListeningItem>();
	private BaseRecyclerAdapter<ListeningItem> adapter;
	private Handler handler = new Handler();
	private XRecyclerView recyclerView;
	private ListeningLoader categoryLoader;
	private ImageLoader imageLoader;
	/**
	 * Assigned only when the footer holder is created, so the callbacks check it for null before
	 * writing.
	 */
	private TextView loadingText = null;


	@Override
	public int getLayoutId() {
		return R.layout.fragment_page;
	}

	@Override
	public void setupViews() {
		this.recyclerView = (XRecyclerView) this.rootView.findViewById(R.id.recyclerview);
		// 设置item之间的间隔
		GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(0, 30);
		recyclerView.addItemDecoration(itemDecoration);
		recyclerView.addItemDecoration(new DividerItemDecoration2());
		recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
		if (imageLoader == null) {
			imageLoader = KLLApplicationController
					.getController().getImageLoader();
		}
		this.categoryLoader = new ListeningLoader(this.getActivity());
		this.categoryLoader.setCallback(new ListeningLoader.ListListener() {
			@Override
			public void onSuccess(List<ListeningItem> newItems) {
				// onSuccess answers fetchList with the first page, which replaces the rows in items.
				items.clear();
				items.addAll(newItems);
				adapter.notifyDataSetChanged();
				recyclerView.refreshComplete();
				baseActivity.showContent(true);
				baseActivity.showLoading(false);
				// A first page with fewer than 10 rows marks the end, e.g. 7 rows returned sets
				// the finished text.
				if (newItems.size() < 10 && loadingText != null) {
					loadingText.setText("加载完成");
				}
			}

			@Override
			public void onLoadMore(List<ListeningItem> newItems) {
				items.addAll(newItems);
				// Load-more marks the end only when a page comes back empty, unlike the short-page
				// check on the first page.
				if (newItems.size() == 0 && loadingText != null) {
					loadingText.setText("加载完成");
				}
				adapter.notifyDataSetChanged();
				recyclerView.loadMoreComplete();
			}

			@Override
			public void onError() {
				// On failure, items are left as they are, but the refresh or load-more is ended and
				// content is shown.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				if (recyclerView != null) {
					recyclerView.refreshComplete();
					recyclerView.loadMoreComplete();
				}
				if (baseActivity != null) {
					baseActivity.showContent(true);
					baseActivity.showLoading(false);
				}
			}
		});
		recyclerView.addItemDecoration(new DividerItemDecoration(this.getActivity(), DividerItemDecoration.VERTICAL));
		// The callback above refers to adapter, assigned here; fetches start only from onRefresh
		// or onLoadMore, which are wired at the end of setup.
		this.adapter = new BaseRecyclerAdapter<ListeningItem>(this.getActivity(), R.layout.item, this.items) {
			@Override
			public void onBindViewHolder(BaseViewHolder holder, int position) {
				// The last position is the footer, which has no data row to bind.
				if (position < items.size()) {
					holder.setText(R.id.itemtitle,
							items.get(position).getThreefenlei());
					holder.setText(R.id.itemmiaosu,
							items.get(position).getMiaoshu());
					holder.setText(R.id.itemrenshu,
							items.get(position).getRenshu());
					holder.setText(R.id.itemriqi,
							items.get(position).getShijian());
					final NetworkImageView thumbNail = (NetworkImageView) holder.itemView
							.findViewById(R.id.itemImageNetworkGrid);
					thumbNail.setImageUrl(items.get(position).getTupian(), imageLoader);
					holder.itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Intent mainIntent = new Intent(getActivity(), KLLthreelistActivity.class);
							// The title and image URL are read from items when the row is tapped,
							// not when it was bound.
							mainIntent.putExtra("data", items.get(position).getThreefenlei());
							mainIntent.putExtra("tupian", items.get(position).getTupian());
							startActivity(mainIntent);
						}
					});
				}
			}

			@Override
			public int getItemViewType(int position) {
				// With 10 rows, positions 0 to 9 are data and position 10 gets view type 1, the
				// footer.
				if (position == items.size()) {
					return 1;
				}
				return super.getItemViewType(position);
			}

			@Override
			public BaseViewHolder onCreateViewHolder(ViewGroup parent,
													 int viewType) {
				if (viewType == 1) {
					View footerView = View.inflate(getActivity(),
							R.layout.wrecyclerview_footer, null);
					// Building this holder also stores the footer's text view in loadingText.
					return new CategoryFooterHolder(getActivity(), footerView);
				}
				return super.onCreateViewHolder(parent, viewType);
			}

			@Override
			public int getItemCount() {
				// One extra slot for the footer, so an empty list still shows a count of 1.
				return items.size() + 1;
			}
		};
		recyclerView.setAdapter(adapter);
		// 设置刷新
		recyclerView.setPullRefreshEnabled(true);
		recyclerView.setLoadingListener(this);
	}

	@Override
	public void startRefresh() {
		this.recyclerView.refresh();
	}

	@Override
	public void onRefresh() {
		// Hiding the content and loading run 500 ms after the pull, on the main thread.
		this.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				baseActivity.showContent(false);
				loadFirstPage();
			}
		}, 500);
	}

	@Override
	public void onLoadMore() {
		// The offset is the number of rows already shown, e.g. with 20 rows loaded it passes "20".
		this.categoryLoader.refreshList("",((KLLFlHuaActivity)baseActivity).category,"","2",Integer.toString(items.size()));
	}

	private void loadFirstPage() {
		this.categoryLoader.fetchList("",((KLLFlHuaActivity)baseActivity).category,"","2","0");
	}

	private class CategoryFooterHolder extends BaseViewHolder {
		public CategoryFooterHolder(Context context, View itemView) {
			super(context, itemView);
			// Sets the fragment's loadingText as a side effect of creating the footer holder.
			loadingText = (TextView) itemView.findViewById(R.id.loadtext);
		}
	}
}
