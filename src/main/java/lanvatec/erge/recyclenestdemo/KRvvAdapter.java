/*
 * Binds each ListeningItem to a listiteminfo row showing its getThreefenlei text and its getTupian
 * image through Volley; a tap starts KLLthreelistActivity with those two values as the "data" and
 * "tupian" extras. The list is held by reference, so changes to it show only after the caller
 * notifies the adapter.
 */
package lanvatec.erge.recyclenestdemo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ListeningItem;

import lanvatec.erge.KLLApplicationController;
import lanvatec.erge.KLLthreelistActivity;
import lanvatec.erge.R;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

/**
 * The nested list of one category row: one programme per row. A tap opens its episode list.
 */
public class KRvvAdapter extends RecyclerView.Adapter<KRvvAdapter.ViewHolder> {

    /**
     * Used to start activities; a non-Activity context would need FLAG_ACTIVITY_NEW_TASK.
     */
    public Context context;
    public List<ListeningItem> items;
    /**
     * The outer row (category) this list belongs to.
     */
    public int position;

    public KRvvAdapter(Context context, List<ListeningItem> items, int position) {
        this.context = context;
        this.items = items;
        this.position = position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listiteminfo, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ListeningItem item = items.get(position);
        holder.title.setText(item.getThreefenlei());
        holder.picture.setImageUrl(item.getTupian(), KLLApplicationController.getController().getImageLoader());
        // Set anew on every bind, so a recycled holder opens the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, KLLthreelistActivity.class);
                // KLLthreelistActivity reads these keys back as its category and picture.
                intent.putExtra("data", item.getThreefenlei());
                intent.putExtra("tupian", item.getTupian());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read live from the shared list.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public NetworkImageView picture;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.itemNameList);
            picture = (NetworkImageView) itemView.findViewById(R.id.itemImageNetworkList);
        }
    }
}
