// Stand-in for the lib.recycler.adapter.base adapter library, which no registry serves: an
// adapter over a list that inflates one row layout per item into a BaseViewHolder.
package lib.recycler.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.recycler.adapter.base.holder.BaseViewHolder;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected final Context context;
    protected final int layoutId;
    protected final List<T> items;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(context, view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
