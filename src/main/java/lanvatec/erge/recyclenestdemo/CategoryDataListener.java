/*
 * When a fetch succeeds, refills the holder's own item list in place. On the holder's first
 * success it builds the inner list: inner adapter, two item decorations and a vertical
 * LinearLayoutManager. Later successes point the existing inner adapter at the new position and
 * refresh it. Each success then sets the row title from the adapter's categories and attaches a
 * click handler to the more link.
 */
package lanvatec.erge.recyclenestdemo;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.DividerItemDecoration2;
import app.data.GridSpacingItemDecoration;
import app.data.ListeningLoader;
import app.model.ListeningItem;

import lanvatec.erge.R;

import java.util.List;

/**
 * Receives one row's fetch result and fills that row's holder, using the position captured when
 * the fetch started, while the holder still shows that position.
 */
public class CategoryDataListener implements ListeningLoader.ListListener {
    public final KRvAdapter adapter;
    public final KRvAdapter.ViewHolder holder;
    /**
     * Index into adapter.categories, also handed to the inner adapter and the click handler.
     */
    public final int position;

    public CategoryDataListener(KRvAdapter adapter, KRvAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onSuccess(List<ListeningItem> list) {
        // A holder rebound to another row since the fetch started is left to that row's own fetch.
        if (holder.getAdapterPosition() != position) {
            return;
        }
        // The list object is kept and refilled, not replaced; it is the same object handed to the
        // inner adapter when it was created.
        KRvAdapter.ViewHolder.getItems(holder).clear();
        KRvAdapter.ViewHolder.getItems(holder).addAll(list);
        // Decorations are added only here, because a reused holder that added them again would
        // stack them.
        if (KRvAdapter.ViewHolder.getInnerAdapter(holder) == null) {
            KRvAdapter.ViewHolder.setInnerAdapter(holder, new KRvvAdapter(KRvAdapter.getContext(adapter), KRvAdapter.ViewHolder.getItems(holder),position));
            holder.rvItemItem.addItemDecoration(new GridSpacingItemDecoration(0, 30));
            holder.rvItemItem.addItemDecoration(new DividerItemDecoration2());

            holder.rvItemItem.setLayoutManager(new LinearLayoutManager(KRvAdapter.getContext(adapter)));
            holder.rvItemItem.setAdapter(KRvAdapter.ViewHolder.getInnerAdapter(holder));
        } else {
            KRvAdapter.ViewHolder.getInnerAdapter(holder).setPosition(position);
            KRvAdapter.ViewHolder.getInnerAdapter(holder).notifyDataSetChanged();
        }
        holder.tv_title.setText(adapter.categories[position]);
        holder.mmore_title.setText("更多");
        // A new handler replaces the previous one on each success, so the click always opens this
        // position.
        holder.itemView.findViewById(R.id.more_title).setOnClickListener(new ItemClickListener(this));
    }
    @Override
    public void onLoadMore(List<ListeningItem> list) {

    }

    /**
     * Failures and load-more results leave the holder showing whatever it had before.
     */
    @Override
    public void onError() {

    }
}
