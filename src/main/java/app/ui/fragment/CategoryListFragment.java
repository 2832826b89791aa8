/*
 * Shows a paged, pull-to-refresh list of ListeningItem rows for one category tab, where a tap on a
 * row opens KLLthreelistActivity with that row's title and picture. setupViews must run first,
 * because it builds the list view, a ListeningLoader whose callback fills items, and an adapter
 * that adds one footer row after the data. A pull or startRefresh leads to onRefresh, which waits
 * 500 ms and then calls reloadData to request offset "0". Scrolling to the end calls onLoadMore,
 * which uses the current row count as the offset. The footer's text view is captured when its
 * holder is created, and it later shows the completion text when a page comes back short or empty.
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
import lanvatec.erge.KLLPaihFlActivity;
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
 * Lists entries for the title of this fragment's own page in the host, with pull-to-refresh and
 * paging. The host must be a KLLPaihFlActivity, because paging casts baseActivity to it.
 */
public class CategoryListFragment extends BaseListFragment implements XRecyclerView.LoadingListener {

    /**
     * Backs the adapter directly, and the loader callback clears and appends to this same list, so
     * adapter positions are indexes into it.
     */
    public List<ListeningItem> items = new ArrayList<>();
    public XRecyclerView recyclerView;
    public BaseRecyclerAdapter<ListeningItem> adapter;
    public ListeningLoader pageLoader;
    public ImageLoader imageLoader;
    /**
     * Created with the fragment, so postDelayed runs its work on the looper of the thread that
     * constructed the fragment.
     */
    public Handler handler = new Handler();
    /**
     * Stays null until the adapter creates the footer holder, which is why every write to it is
     * guarded.
     */
    public TextView loadingText=null;

    @Override
    public int getLayoutId() {
        return  R.layout.fragment_page;
    }

    @Override
    public void setupViews() {

        recyclerView = (XRecyclerView) rootView.findViewById(R.id.recyclerview);
        // Passed to GridSpacingItemDecoration with a first argument of 0; this list ends up with
        // three stacked decorations.
        int spacing = 30;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(0,
                spacing));

        DividerItemDecoration2 itemDecoration = new DividerItemDecoration2( );
        recyclerView.addItemDecoration(itemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // An existing loader is kept, so calling setupViews again does not replace it.
        if (null == imageLoader) {
            imageLoader = KLLApplicationController.getController().getImageLoader();
        }
        pageLoader = new ListeningLoader(getActivity());
        pageLoader.setCallback(new ListeningLoader.ListListener() {
            @Override
            public void onSuccess(List<ListeningItem> items) {
                // The first page replaces the rows in items.
                getItems(CategoryListFragment.this).clear();
                getItems(CategoryListFragment.this).addAll(items);
                getAdapter(CategoryListFragment.this).notifyDataSetChanged();
                getRecyclerView(CategoryListFragment.this).refreshComplete();
                baseActivity.showContent(true);
                baseActivity.showLoading(false);
                // A first page of fewer than 10 rows marks the end at once: 7 rows set the footer
                // text, while 10 rows leave it for later pages.
                if (items.size() < 10)
                {
                    if(getLoadingText(CategoryListFragment.this)!=null) {
                        getLoadingText(CategoryListFragment.this).setText("加载完成");
                    }
                }
            }

            @Override
            public void onLoadMore(List<ListeningItem> items) {
                // Appends after the existing rows; only an empty page sets the completion text
                // here.
                getItems(CategoryListFragment.this).addAll(items);
                if(items.size() == 0)
                    if(getLoadingText(CategoryListFragment.this)!=null) {
                        getLoadingText(CategoryListFragment.this).setText("加载完成");
                    }

                getAdapter(CategoryListFragment.this).notifyDataSetChanged();
                getRecyclerView(CategoryListFragment.this).loadMoreComplete();
            }

            @Override
            public void onError() {
                // Each step is null-checked, so an error that arrives without an adapter, list or
                // host still ends both loading states without throwing.
                if(getAdapter(CategoryListFragment.this)!=null) {
                    getAdapter(CategoryListFragment.this).notifyDataSetChanged();
                }
                if(getRecyclerView(CategoryListFragment.this)!=null) {
                    // Both completions are called because the failed request may have been either
                    // a reload or a page load.
                    getRecyclerView(CategoryListFragment.this).refreshComplete();
                    getRecyclerView(CategoryListFragment.this).loadMoreComplete();
                }
                if (baseActivity != null) {
                    baseActivity.showContent(true);
                    baseActivity.showLoading(false);
                }
            }
        });

        recyclerView.addItemDecoration(new DividerItemDecoration(
                getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new BaseRecyclerAdapter<ListeningItem>(getActivity(), R.layout.item, items) {

            // Position items.size() is the extra slot added by getItemCount: with 12 rows,
            // positions 0 to 11 are data and position 12 is type 1, the footer.
            @Override
            public int getItemViewType(int position) {
                // 最后一个item设置为footerView
                if (position == getItems(CategoryListFragment.this).size()) {
                    return 1;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if(viewType == 1){
                    View view = View.inflate(getActivity(), R.layout.wrecyclerview_footer, null);
                    // Building this holder also stores its loadtext view in loadingText.
                    return new FooterHolder(getActivity(), view);
                }
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public int getItemCount() {
                // One more than the data count, to make room for the footer row.
                return getItems(CategoryListFragment.this).size() + 1;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                // Skips the footer slot, which has no ListeningItem to bind.
                if(position < getItems(CategoryListFragment.this).size()) {
                    holder.setText(R.id.itemtitle, getItems(CategoryListFragment.this).get(position).getThreefenlei());
                    holder.setText(R.id.itemmiaosu, getItems(CategoryListFragment.this).get(position).getMiaoshu());
                    holder.setText(R.id.itemrenshu, getItems(CategoryListFragment.this).get(position).getRenshu());
                    holder.setText(R.id.itemriqi, getItems(CategoryListFragment.this).get(position).getShijian());
                    NetworkImageView networkImageView = (NetworkImageView) holder.itemView.findViewById(R.id.itemImageNetworkGrid);

                    networkImageView.setImageUrl(getItems(CategoryListFragment.this).get(position).getTupian(), getImageLoader(CategoryListFragment.this));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), KLLthreelistActivity.class);
                            // The row is looked up again by its captured position at tap time, so
                            // the intent carries whatever row sits at that index then.
                            intent.putExtra("data", getItems(CategoryListFragment.this).get(position).getThreefenlei() );
                            intent.putExtra("tupian", getItems(CategoryListFragment.this).get(position).getTupian());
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
     * Only hands the footer's loadtext view to the fragment; it binds no data itself.
     */
    public class FooterHolder extends  BaseViewHolder{
        public FooterHolder(Context kcontext, View itemView) {
            super(kcontext, itemView);
            setLoadingText(CategoryListFragment.this, (TextView) itemView.findViewById(R.id.loadtext));
        }
    }
    @Override
    public void startRefresh(){

        // Requires setupViews to have run, because recyclerView is assigned there.
        recyclerView.refresh();
    }
    @Override
    public void onRefresh() {
        // 延迟500毫秒执行
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hides the content before the reload; onSuccess or onError shows it again.
                baseActivity.showContent(false);
                refreshFromLoader(CategoryListFragment.this);
            }
        }, 500);
    }
    /**
     * The next page starts at the current item count, so 20 loaded entries request offset "20".
     * The title comes from the host's titles array at this fragment's own page index.
     */
    @Override
    public void onLoadMore() {
        // The fragment must be in the host's fragments list, because indexOf returns -1 otherwise
        // and the tabNames lookup throws.
        pageLoader.refreshList("", ((KLLPaihFlActivity) baseActivity).tabNames[((KLLPaihFlActivity) baseActivity).fragments.indexOf(this)], "","2", Integer.toString(items.size()) );
    }
    public final void reloadData() {
        // Uses the same title lookup as onLoadMore but always offset "0", so a reload starts over
        // at the first row.
        pageLoader.fetchList("", ((KLLPaihFlActivity) baseActivity).tabNames[((KLLPaihFlActivity) baseActivity).fragments.indexOf(this)],  "","2", "0");
    }
    /**
     * These static accessors give the anonymous loader callback and adapter a path to the
     * fragment's fields; setLoadingText also returns the view it stored.
     */
    public static TextView setLoadingText(CategoryListFragment fragment, TextView textView) {
        fragment.loadingText = textView;
        return textView;
    }
    public static List<ListeningItem> getItems(CategoryListFragment fragment) {
        return fragment.items;
    }
    public static BaseRecyclerAdapter<ListeningItem> getAdapter(CategoryListFragment fragment) {
        return fragment.adapter;
    }
    public static XRecyclerView getRecyclerView(CategoryListFragment fragment) {
        return fragment.recyclerView;
    }
    public static TextView getLoadingText(CategoryListFragment fragment) {
        return fragment.loadingText;
    }
    public static ImageLoader getImageLoader(CategoryListFragment fragment) {
        return fragment.imageLoader;
    }

    /**
     * Reached from the delayed runnable in onRefresh.
     */
    public static void refreshFromLoader(CategoryListFragment fragment) {
        fragment.reloadData();
    }
}
