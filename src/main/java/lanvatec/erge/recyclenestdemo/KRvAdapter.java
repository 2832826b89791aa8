/*
 * Outer adapter that shows one row per category. Every bind starts a new loader for the row's
 * category and lets a CategoryDataListener fill the holder when the result arrives. Holders keep
 * their own item list and inner adapter across rebinds, so a reused holder refreshes its inner
 * list rather than rebuilding it. The shared context serves inflation, loaders, inner adapters and
 * the click handler that starts the activity.
 */
package lanvatec.erge.recyclenestdemo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ListeningLoader;
import app.model.ListeningItem;

import lanvatec.erge.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class KRvAdapter extends RecyclerView.Adapter<KRvAdapter.ViewHolder> {

    public Context context;

    public List<ListeningItem> items;

    /**
     * The constructor always replaces this one-entry default.
     */
    public String[] categories= {""};

    public static Context getContext(KRvAdapter adapter) {
        return adapter.context;
    }

    public KRvAdapter(Context context, List<ListeningItem> items,String[] fenleishuju){
        this.context=context;
        this.items=items;
        this.categories=fenleishuju;
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches return 100, so every row has the same view type and a holder from any row
        // can be reused for any other.
        if(position==1){
            return 100;
        }else{
            return 100;
        }

    }

    @Override
    @NonNull
    public KRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView=LayoutInflater.from(parent.getContext()).inflate(R.layout.mitem_detaillist,parent,false);
        return new KRvAdapter.ViewHolder(itemView);
    }


    /**
     * Each bind starts a new fetch for that row's category. The holder is filled only when the
     * callback fires, with the position captured here, if it is still bound to that position.
     */
    @Override
    public void onBindViewHolder(@NonNull KRvAdapter.ViewHolder holder, final int position) {

        // A new loader is made on every bind, so scrolling back to a row fetches it again.
        ListeningLoader kmtingshudata = new ListeningLoader(context);
        kmtingshudata.setCallback(new CategoryDataListener(this, holder, position));
        kmtingshudata.fetchList("", categories[position], "", "2", "0");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.rv_item)
        public RecyclerView rvItemItem;
        @BindView(R.id.more_title)
        public TextView mmore_title;

        /**
         * The holder owns this list for its whole life, and CategoryDataListener refills it on
         * each successful fetch.
         */
        public List<ListeningItem> items = new ArrayList<>();
        /**
         * Null until the holder's first successful fetch; CategoryDataListener uses that null to
         * tell first setup from reuse.
         */
        public KRvvAdapter innerAdapter;

        public static KRvvAdapter setInnerAdapter(ViewHolder holder, KRvvAdapter innerAdapter) {
            holder.innerAdapter = innerAdapter;
            return innerAdapter;
        }

        public static List getItems(ViewHolder holder) {
            return holder.items;
        }

        public static KRvvAdapter getInnerAdapter(ViewHolder holder) {
            return holder.innerAdapter;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class before any bind uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null item list gives 0 rows; otherwise every category gets a row whatever the list's
        // size, so nine categories give nine rows.
        return null == items ? 0 : this.categories.length;
    }
}
