/*
 * Lists locally stored listening history in a pull-to-refresh list, reading pages of 10
 * synchronously from NewsStore.queryHistory(offset, count). A refresh waits 500 ms, then
 * loadFirstPage creates pagedLoader and replaces items with the first page; onLoadMore reads the
 * next page through that same pagedLoader. The adapter reads the fragment's items and adds a
 * footer row whose text marks the end of the data. Tapping a row starts a background thread that
 * hands a snapshot of items to ListeningCache, plays the tapped position through the activity's
 * play service, stores it in preferences and saves every snapshot row through historyLoader.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.DividerItemDecoration2;
import app.core.NewsStore;
import app.data.GridSpacingItemDecoration;
import app.data.ListeningCache;
import app.model.ListeningItem;

import lanvatec.erge.KLLApplicationController;
import lanvatec.erge.KLLBendStoreActivity;
import lanvatec.erge.R;
import lanvatec.erge.lservices.LLPlayService;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import lib.recycler.adapter.base.BaseRecyclerAdapter;
import lib.recycler.adapter.base.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseListFragment implements XRecyclerView.LoadingListener {
	private BaseRecyclerAdapter<ListeningItem> adapter;
	private List<ListeningItem> items = new ArrayList<ListeningItem>();
	private Handler handler = new Handler();
	/**
	 * Set in onAttach; a host that is not a KLLBendStoreActivity throws ClassCastException there.
	 */
	private KLLBendStoreActivity activity;
	private XRecyclerView recyclerView;
	/**
	 * Used only for writing rows when one is played; reads go through pagedLoader.
	 */
	private NewsStore historyLoader;
	private ImageLoader imageLoader;
	private TextView loadingText = null;
	/**
	 * Holds the last page read and is replaced by each list queryHistory returns.
	 */
	private List<ListeningItem> pageItems = new ArrayList<ListeningItem>();
	/**
	 * Null until loadFirstPage runs, so onLoadMore depends on a refresh having happened first.
	 */
	private NewsStore pagedLoader;

	public HistoryFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// getActivity() is already the attached activity once super.onAttach returns.
		this.activity = (KLLBendStoreActivity) this.getActivity();
	}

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
		if (historyLoader == null) {
			historyLoader = new NewsStore(this.getActivity());
		}
		adapter = new HistoryAdapter(this, this.getActivity(), R.layout.historyitem,
				this.items);
		// 为recyclerView设置适配器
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
		this.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				activity.showContent(false);
				loadFirstPage();
			}
		}, 500);
	}

	@Override
	public void onLoadMore() {
		// Rows already shown give the offset, e.g. with 10 rows it asks for rows 10 to 19.
		int initcount = this.items.size();
		// Clearing the old page leaves items intact, since items copied its elements with addAll.
		this.pageItems.clear();
		this.pageItems = this.pagedLoader.queryHistory(initcount, 10);
		if (this.pageItems.size() == 0 && this.loadingText != null) {
			this.loadingText.setText("加载完成");
		}
		this.items.addAll(this.pageItems);
		adapter.notifyDataSetChanged();
		this.recyclerView.loadMoreComplete();
	}

	private void loadFirstPage() {
		this.pageItems.clear();
		// Each refresh makes a new store, which later load-more calls keep using.
		this.pagedLoader = new NewsStore(this.getActivity());
		this.pageItems = this.pagedLoader.queryHistory(0, 10);
		// The first page replaces the rows already listed.
		this.items.clear();
		this.items.addAll(this.pageItems);
		// A first page with fewer than 10 rows means there is nothing more to load.
		if (this.pageItems.size() < 10 && this.loadingText != null) {
			this.loadingText.setText("加载完成");
		}
		adapter.notifyDataSetChanged();
		this.recyclerView.refreshComplete();
		this.activity.showContent(true);
	}

	private class HistoryAdapter extends
			BaseRecyclerAdapter<ListeningItem> {
		private final HistoryFragment fragment;

		public HistoryAdapter(HistoryFragment fragment, Context context,
				int layoutResId, List<ListeningItem> datas) {
			super(context, layoutResId, datas);
			this.fragment = fragment;
		}

		@Override
		public void onBindViewHolder(BaseViewHolder holder, int position) {
			// The position equal to items.size() is the footer, which has nothing to bind.
			if ( position < this.fragment.items.size() ) {
				holder.setText(
						R.id.content,
						this.fragment.items.get(position).getContent());
				holder.setText(
						R.id.threefenlei,
						this.fragment.items.get(position).getThreefenlei());
				final NetworkImageView thumbNail = (NetworkImageView) holder.itemView
						.findViewById(R.id.itemImageNetworkGrid);
				thumbNail.setImageUrl(this.fragment.items.get(position).getTupian(), this.fragment.imageLoader);
				holder.itemView.setOnClickListener(new HistoryClickListener(this, position));
			}
		}


		@Override
		public int getItemViewType(int position) {
			// Equivalent to position == items.size(), e.g. with 3 rows position 3 is the footer.
			if ((position + 1) == (this.fragment.items.size() + 1)) {
				return 1;
			}
			return super.getItemViewType(position);
		}

		@Override
		public BaseViewHolder onCreateViewHolder(ViewGroup parent,
				int viewType) {
			if (viewType == 1) {
				View footerView = View.inflate(this.fragment.getActivity(),
						R.layout.wrecyclerview_footer, null);
				// Creating this holder stores the footer's text view in the fragment's
				// loadingText.
				return this.fragment.new FooterHolder(this.fragment.getActivity(), footerView);
			}
			return super.onCreateViewHolder(parent, viewType);
		}

		@Override
		public int getItemCount() {
			// One extra slot for the footer, so an empty history still reports 1.
			return this.fragment.items.size() + 1;
		}

		private class HistoryClickListener implements View.OnClickListener {
			private final HistoryAdapter adapter;
			private final int position;

			public HistoryClickListener(HistoryAdapter adapter, int position) {
				this.adapter = adapter;
				this.position = position;
			}

			@Override
			public void onClick(View v) {
				// Playback setup and the history writes run off the UI thread.
				new PlayThread(this).start();
			}

			private class PlayThread extends Thread {
				private final HistoryClickListener listener;
				// Taken on the UI thread, which may page or refresh items while this thread runs.
				private final List<ListeningItem> items;

				public PlayThread(HistoryClickListener listener) {
					this.listener = listener;
					this.items = new ArrayList<>(listener.adapter.fragment.items);
				}

				@Override
				public void run() {
					// Without a play service on the activity, the tap does nothing.
					LLPlayService playService = this.listener.adapter.fragment.activity.playService;
					if (playService != null) {
						// The cache gets the same snapshot the index refers to, so playAt plays
						// the tapped row.
						ListeningCache
								.replaceItems(this.items);
						playService.playAt(this.listener.position);
						// commit writes synchronously, which here blocks only this background
						// thread.
						KLLApplicationController.getPrefs().edit()
								.putInt("playpos", this.listener.position)
								.commit();
						this.listener.adapter.fragment.activity.playService.position = this.listener.position;
						//添加到历史记录中
						for (int i = 0; i < this.items
								.size(); i++) {
							ListeningItem newssave=this.items.get(i);
							this.listener.adapter.fragment.historyLoader.saveNews(newssave);
						}
					}
				}
			}
		}
	}

	private class FooterHolder extends BaseViewHolder {
		public FooterHolder(Context context, View itemView) {
			super(context, itemView);
			// Sets the fragment's loadingText as a side effect of creating the footer holder.
			loadingText = (TextView) itemView.findViewById(R.id.loadtext);
		}
	}

}
