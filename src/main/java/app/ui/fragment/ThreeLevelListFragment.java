/*
 * Lists entries for the host KLLthreelistActivity's category, with pull-to-refresh, paging and a
 * footer row, and starts playback when a row is tapped. onAttach keeps a reference to the host and
 * opens a NewsStore. setupViews then builds the list, a ListeningLoader whose callback fills
 * items, a keyword provider for the host's first tab, and the adapter. A tap runs its steps in a
 * fixed order: it caches the list, calls playAt, stamps the row, writes history and the full list,
 * and sets playService.position last. onRefresh reloads from offset "0" after 500 ms, and
 * onLoadMore pages from the current row count.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.DividerItemDecoration2;
import app.core.NewsStore;
import app.data.GridSpacingItemDecoration;
import app.data.ListeningCache;
import app.data.ListeningLoader;
import app.model.ListeningItem;

import lanvatec.erge.KLLApplicationController;
import lanvatec.erge.KLLthreelistActivity;
import lanvatec.erge.R;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import lib.recycler.adapter.base.BaseRecyclerAdapter;
import lib.recycler.adapter.base.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists entries of the host's category. A click records the chosen item and the whole list in
 * NewsStore, and the host's first tab reads keywords from the playing position.
 */
public class ThreeLevelListFragment extends BaseListFragment implements XRecyclerView.LoadingListener {

    /**
     * The adapter, the click handler and the keyword provider all index this one list.
     */
    public List<ListeningItem> items = new ArrayList<>();
    public XRecyclerView recyclerView;
    /**
     * Used by the click handler, and by onLoadMore and reloadData, which send its category as the
     * query.
     */
    public KLLthreelistActivity threeListActivity;
    public BaseRecyclerAdapter<ListeningItem> adapter;
    public ListeningLoader pageLoader;
    public ImageLoader imageLoader;
    public Handler handler = new Handler();
    /**
     * Null until the footer holder is built, so its text is only set after a null check.
     */
    public TextView loadingText=null;
    /**
     * Created in onAttach, so it exists before setupViews runs and before any click.
     */
    public NewsStore historyManager;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a KLLthreelistActivity; playService, tabs, picture and category are all
        // read from it.
        this.threeListActivity = (KLLthreelistActivity) getActivity();

        // A new NewsStore is built on each attach, using the current host as its context.
        historyManager = new NewsStore(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page;
    }

    @Override
    public void setupViews() {
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.recyclerview);
        int spacing = 30;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(0,
                spacing));

        DividerItemDecoration2 itemDecoration = new DividerItemDecoration2( );
        recyclerView.addItemDecoration(itemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        // An existing loader is kept across repeated setupViews calls.
        if (null == imageLoader) {
            imageLoader = KLLApplicationController.getController().getImageLoader();
        }
        pageLoader = new ListeningLoader(getActivity());
        pageLoader.setCallback(new ListeningLoader.ListListener() {
            @Override
            public void onSuccess(List<ListeningItem> items) {
                // The first page replaces the rows; unlike the other lists, no page-size check sets
                // the footer text here.
                getItems(ThreeLevelListFragment.this).clear();
                getItems(ThreeLevelListFragment.this).addAll(items);
                getAdapter(ThreeLevelListFragment.this).notifyDataSetChanged();
                getRecyclerView(ThreeLevelListFragment.this).refreshComplete();
                getThreeListActivity(ThreeLevelListFragment.this).showContent(true);
                getThreeListActivity(ThreeLevelListFragment.this).showLoading(false);

            }

            @Override
            public void onLoadMore(List<ListeningItem> items) {
                // Appends after the current rows, and an empty page sets the completion text.
                getItems(ThreeLevelListFragment.this).addAll(items);
                if(items.size() == 0)
                    if(getLoadingText(ThreeLevelListFragment.this)!=null) {
                        getLoadingText(ThreeLevelListFragment.this).setText("加载完成");
                    }

                getAdapter(ThreeLevelListFragment.this).notifyDataSetChanged();
                getRecyclerView(ThreeLevelListFragment.this).loadMoreComplete();
            }

            @Override
            public void onError() {
                // The guarded calls let an error finish both loading states even when the views or
                // the host are missing.
                if(getAdapter(ThreeLevelListFragment.this)!=null) {
                    getAdapter(ThreeLevelListFragment.this).notifyDataSetChanged();
                }
                if(getRecyclerView(ThreeLevelListFragment.this)!=null) {
                    getRecyclerView(ThreeLevelListFragment.this).refreshComplete();
                    getRecyclerView(ThreeLevelListFragment.this).loadMoreComplete();
                }
                if (getThreeListActivity(ThreeLevelListFragment.this) != null) {
                    getThreeListActivity(ThreeLevelListFragment.this).showContent(true);
                    getThreeListActivity(ThreeLevelListFragment.this).showLoading(false);
                }
            }
        });

        ((TabFavoritesAdapter) threeListActivity.tabs.get(0)).setKeywordProvider(new TabFavoritesAdapter.KeywordProvider() {
            @Override
            public List<String> getKeywords() {
                    // Holds getXiangqing then getGuanjianzi of the selected item, and is empty
                    // while items is empty. playService.position must be below items.size(), or get
                    // throws.
                    List<String> datazuhe = new ArrayList<>();
                    // Reads playService.position at call time, so after a tap it follows the
                    // position that the click handler set last.
                    if (getItems(ThreeLevelListFragment.this).size() >= 1) {
                        datazuhe.add(getItems(ThreeLevelListFragment.this).get(getThreeListActivity(ThreeLevelListFragment.this).playService.position).getXiangqing());
                        datazuhe.add(getItems(ThreeLevelListFragment.this).get(getThreeListActivity(ThreeLevelListFragment.this).playService.position).getGuanjianzi());
                    }
                    return datazuhe;

            }
        });

        recyclerView.addItemDecoration(new DividerItemDecoration(
                getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new BaseRecyclerAdapter<ListeningItem>(getActivity(), R.layout.threeitem, items) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                // Skips the footer slot; data rows show getContent and getThreeshijian.
                if(position < getItems(ThreeLevelListFragment.this).size()) {
                    holder.setText(R.id.itemtitle, getItems(ThreeLevelListFragment.this).get(position).getContent());
                    holder.setText(R.id.itemriqi, getItems(ThreeLevelListFragment.this).get(position).getThreeshijian());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //保存整个listview数据
                            ListeningCache.replaceItems(getItems(ThreeLevelListFragment.this));
                            // playAt receives the tapped index; with a null playService both
                            // playback steps are skipped, but the store updates still run.
                            if (threeListActivity.playService != null)
                                threeListActivity.playService.playAt(position);
                            // These three writes change the item inside items, so the history
                            // entry and the saved list below carry the index as a string plus the
                            // host's picture and category. For example, tapping row 3 stores "3".
                            getItems(ThreeLevelListFragment.this).get(position).setPosition(Integer.toString(position));
                            getItems(ThreeLevelListFragment.this).get(position).setTupian( threeListActivity.picture);
                            getItems(ThreeLevelListFragment.this).get(position).setThreefenlei( threeListActivity.category);
                            //清空先前缓存

                                    historyManager.clearNews();

                            // The lookup uses the category just written by setThreefenlei together
                            // with getContent, so a row already recorded under that pair is not
                            // saved twice.
                            if (false==historyManager.isInHistory(getItems(ThreeLevelListFragment.this).get(position).getThreefenlei(),getItems(ThreeLevelListFragment.this).get(position).getContent()))
                            {
                                historyManager.saveHistory(getItems(ThreeLevelListFragment.this).get(position));
                            }

                                // Saves every row in list order after the clearNews call,
                                // including the tapped row with its new fields.
                                for (int i = 0; i < getItems(ThreeLevelListFragment.this).size(); i++) {
                                    //保存多条播放的数据
                                    historyManager.saveNews(getItems(ThreeLevelListFragment.this).get(i));
                                }
                            // Set last, after the stores are written; the keyword provider reads
                            // this value to pick the selected row.
                            if (threeListActivity.playService != null)
                                threeListActivity.playService.position = position;

                        }
                    });
                }
            }

            @Override
            public int getItemViewType(int position) {
                // 最后一个item设置为footerView
                if (position == getItems(ThreeLevelListFragment.this).size()) {
                    return 1;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if(viewType == 1){
                    View view = View.inflate(getActivity(), R.layout.wrecyclerview_footer, null);
                    // Creating this holder also stores its loadtext view in loadingText.
                    return new FooterHolder(getActivity(), view);
                }
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public int getItemCount() {
                // The data rows plus one footer.
                return getItems(ThreeLevelListFragment.this).size() + 1;
            }
        };
        recyclerView.setAdapter(adapter);

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);

    }
    /**
     * Only passes the footer's loadtext view to the fragment.
     */
    public class FooterHolder extends  BaseViewHolder{
        public FooterHolder(Context kcontext, View itemView) {
            super(kcontext, itemView);
            setLoadingText(ThreeLevelListFragment.this, (TextView) itemView.findViewById(R.id.loadtext));
        }
    }
    @Override
    public void startRefresh(){
        // Needs the recyclerView assigned in setupViews.
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // 延迟500毫秒执行
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The content stays hidden until onSuccess or onError shows it again.
                getThreeListActivity(ThreeLevelListFragment.this).showContent(false);
                refreshFromLoader(ThreeLevelListFragment.this);
            }
        }, 500);
    }
    @Override
    public void onLoadMore() {
        // Pages by the host's category, with the current row count as the offset, so 15 rows
        // request "15".
        pageLoader.refreshList("", "",threeListActivity.category , "3", Integer.toString(items.size()));
    }
    public final void reloadData() {
        // Starts again at offset "0" for the same category.
        pageLoader.fetchList("", "", threeListActivity.category,"3", "0");
    }
    /**
     * These static accessors are used by the anonymous classes; setLoadingText returns the view it
     * stored.
     */
    public static TextView setLoadingText(ThreeLevelListFragment fragment, TextView textView) {
        fragment.loadingText = textView;
        return textView;
    }
    public static List<ListeningItem> getItems(ThreeLevelListFragment fragment) {
        return fragment.items;
    }
    public static BaseRecyclerAdapter<ListeningItem> getAdapter(ThreeLevelListFragment fragment) {
        return fragment.adapter;
    }
    public static XRecyclerView getRecyclerView(ThreeLevelListFragment fragment) {
        return fragment.recyclerView;
    }
    public static KLLthreelistActivity getThreeListActivity(ThreeLevelListFragment fragment) {
        return fragment.threeListActivity;
    }
    public static TextView getLoadingText(ThreeLevelListFragment fragment) {
        return fragment.loadingText;
    }
    public static NewsStore getHistoryManager(ThreeLevelListFragment fragment) {
        return fragment.historyManager;
    }

    /**
     * Called from the delayed runnable in onRefresh.
     */
    public static void refreshFromLoader(ThreeLevelListFragment fragment) {
        fragment.reloadData();
    }
}
