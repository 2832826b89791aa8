/*
 * Shows paged search results for the first keyword of the host KLLSearchActivity, with
 * pull-to-refresh and a footer row after the data. onAttach keeps a reference to the host.
 * setupViews then builds the list, a ListeningLoader whose callback replaces or appends rows in
 * items, and an adapter that binds rows and opens KLLthreelistActivity on a tap. onRefresh waits
 * 500 ms before reloadData requests offset "0", and onLoadMore requests the next page at the
 * current row count. The footer's text view is stored when its holder is made, and it shows the
 * completion text once a page comes back short or empty.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.DividerItemDecoration2;
import app.data.GridSpacingItemDecoration;
import app.data.ListeningLoader;
import app.model.ListeningItem;

import lanvatec.erge.KLLApplicationController;
import lanvatec.erge.KLLSearchActivity;
import lanvatec.erge.KLLthreelistActivity;
import lanvatec.erge.R;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import lib.recycler.adapter.base.BaseRecyclerAdapter;
import lib.recycler.adapter.base.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果的fragment
 */
public class SearchResultFragment extends BaseListFragment implements XRecyclerView.LoadingListener {

    /**
     * Shared by the adapter and the loader callback; adapter positions are indexes into this list,
     * with the footer one past its end.
     */
    public List<ListeningItem> items = new ArrayList<>();
    public XRecyclerView recyclerView;
    /**
     * Set in onAttach by casting the host, so the fragment must be attached to a
     * KLLSearchActivity; reloadData and onLoadMore read keywords from it.
     */
    public KLLSearchActivity searchActivity;
    public BaseRecyclerAdapter<ListeningItem> adapter;
    public ListeningLoader pageLoader;
    public ImageLoader imageLoader;
    public Handler handler = new Handler();
    /**
     * Null until the footer holder is created, so each write checks it first.
     */
    public TextView loadingText=null;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other kind of host.
        this.searchActivity = (KLLSearchActivity) getActivity();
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

        // Fetched only when not already set, so a repeated setupViews keeps the existing loader.
        if (null == imageLoader) {
            imageLoader = KLLApplicationController.getController().getImageLoader();
        }
        pageLoader = new ListeningLoader(getActivity());
        pageLoader.setCallback(new ListeningLoader.ListListener() {
            @Override
            public void onSuccess(List<ListeningItem> items) {
                // The first page replaces the rows in items.
                getItems(SearchResultFragment.this).clear();
                getItems(SearchResultFragment.this).addAll(items);
                getAdapter(SearchResultFragment.this).notifyDataSetChanged();
                getRecyclerView(SearchResultFragment.this).refreshComplete();
                getSearchActivity(SearchResultFragment.this).showContent(true);
                getSearchActivity(SearchResultFragment.this).showLoading(false);
                // A first page below 10 rows means there is nothing more: 4 results set the footer
                // text, while 10 results leave it unchanged.
                if (items.size() < 10)
                {
                    if(getLoadingText(SearchResultFragment.this)!=null)
                        getLoadingText(SearchResultFragment.this).setText("加载完成");
                }

            }

            @Override
            public void onLoadMore(List<ListeningItem> items) {
                // New rows go after the current ones, and an empty page sets the completion text.
                getItems(SearchResultFragment.this).addAll(items);
                if(items.size() == 0)
                    if(getLoadingText(SearchResultFragment.this)!=null) {
                        getLoadingText(SearchResultFragment.this).setText("加载完成");
                    }
                getAdapter(SearchResultFragment.this).notifyDataSetChanged();
                getRecyclerView(SearchResultFragment.this).loadMoreComplete();
            }

            @Override
            public void onError() {
                // Every step checks for null first, so an error reported before or after the views
                // exist still clears both loading states.
                if(getAdapter(SearchResultFragment.this)!=null) {
                    getAdapter(SearchResultFragment.this).notifyDataSetChanged();
                }
                if(getRecyclerView(SearchResultFragment.this)!=null) {
                    getRecyclerView(SearchResultFragment.this).refreshComplete();
                    // Both are called because the failed request might have been a reload or a
                    // page load.
                    getRecyclerView(SearchResultFragment.this).loadMoreComplete();
                }
                if (getSearchActivity(SearchResultFragment.this) != null) {
                    getSearchActivity(SearchResultFragment.this).showContent(true);
                    getSearchActivity(SearchResultFragment.this).showLoading(false);
                }
            }
        });

        adapter = new BaseRecyclerAdapter<ListeningItem>(getActivity(), R.layout.item, items) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Type 1 is the footer slot chosen in getItemViewType, and its holder's
                // constructor records the loadtext view.
                if(viewType == 1){
                    View view = View.inflate(getActivity(), R.layout.wrecyclerview_footer, null);
                    return new FooterHolder(getActivity(), view);
                }
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public int getItemViewType(int position) {
                // 最后一个item设置为footerView
                if (position + 1 == getItems(SearchResultFragment.this).size() + 1) {
                    return 1;
                }
                return super.getItemViewType(position);
            }

            @Override
            public int getItemCount() {
                // 正常的item个数 ＋ footerView
                return getItems(SearchResultFragment.this).size() + 1;
            }
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                // The footer position has no item, so it is left unbound.
                if(position < getItems(SearchResultFragment.this).size()) {
                    holder.setText(R.id.itemtitle, getItems(SearchResultFragment.this).get(position).getThreefenlei());
                    holder.setText(R.id.itemmiaosu, getItems(SearchResultFragment.this).get(position).getMiaoshu());
                    holder.setText(R.id.itemrenshu, getItems(SearchResultFragment.this).get(position).getRenshu());
                    holder.setText(R.id.itemriqi, getItems(SearchResultFragment.this).get(position).getShijian());
                    NetworkImageView networkImageView = (NetworkImageView) holder.itemView.findViewById(R.id.itemImageNetworkGrid);
                    networkImageView.setImageUrl(getItems(SearchResultFragment.this).get(position).getTupian(), getImageLoader(SearchResultFragment.this));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row is read again by its captured position at tap time, and its
                            // getTupian and getThreefenlei values are sent as "tupian" and "data".
                            Intent intent = new Intent(getActivity(), KLLthreelistActivity.class);
                            intent.putExtra("tupian", getItems(SearchResultFragment.this).get(position).getTupian() );
                            intent.putExtra("data", getItems(SearchResultFragment.this).get(position).getThreefenlei());
                            startActivity(intent);

                        }
                    });
                }
            }
        };
        recyclerView.setAdapter(adapter);

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);

    }
    /**
     * Hands the footer's loadtext view to the fragment when the adapter inflates the footer.
     */
    public class FooterHolder extends  BaseViewHolder{
        public FooterHolder(Context kcontext, View itemView) {
            super(kcontext, itemView);
            setLoadingText(SearchResultFragment.this, (TextView) itemView.findViewById(R.id.loadtext));
        }
    }
    @Override
    public void startRefresh(){
        // recyclerView is assigned in setupViews, which must run before this.
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // 延迟500毫秒执行
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The content view stays hidden until onSuccess or onError calls
                // showContent(true).
                getSearchActivity(SearchResultFragment.this).showContent(false);
                refreshFromLoader(SearchResultFragment.this);
            }
        }, 500);
    }
    @Override
    public void onLoadMore() {
        // keywords must have at least one element; the offset is the row count, so 20 loaded
        // results request "20".
        pageLoader.refreshList("", "",searchActivity.keywords[0] , "4", Integer.toString(items.size()));
    }
    public final void reloadData() {
        // Starts over from offset "0" with the same keyword.
        pageLoader.fetchList("", "", searchActivity.keywords[0],"4", "0");
    }
    /**
     * These static accessors let the anonymous callback and adapter reach the fragment's fields;
     * setLoadingText also returns the view it stored.
     */
    public static TextView setLoadingText(SearchResultFragment fragment, TextView textView) {
        fragment.loadingText = textView;
        return textView;
    }
    public static List<ListeningItem> getItems(SearchResultFragment fragment) {
        return fragment.items;
    }
    public static BaseRecyclerAdapter<ListeningItem> getAdapter(SearchResultFragment fragment) {
        return fragment.adapter;
    }
    public static XRecyclerView getRecyclerView(SearchResultFragment fragment) {
        return fragment.recyclerView;
    }
    public static KLLSearchActivity getSearchActivity(SearchResultFragment fragment) {
        return fragment.searchActivity;
    }
    public static TextView getLoadingText(SearchResultFragment fragment) {
        return fragment.loadingText;
    }
    public static ImageLoader getImageLoader(SearchResultFragment fragment) {
        return fragment.imageLoader;
    }

    /**
     * Called from the delayed runnable in onRefresh.
     */
    public static void refreshFromLoader(SearchResultFragment fragment) {
        fragment.reloadData();
    }
}
