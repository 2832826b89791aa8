/*
 * Binds a list of maps to grid cells, each showing a drawable resource and a title. getView reuses
 * a recycled cell view when one is passed and otherwise inflates the item layout, then fills it
 * from the map at the same position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import lanvatec.erge.KLLApplicationController;
import lanvatec.erge.R;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CategoryGridAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<HashMap> items;
    public ImageLoader imageLoader;

    public CategoryGridAdapter(Context context, ArrayList<HashMap> items) {
        this.context = context;
        // The caller's list is kept by reference, not copied.
        this.items = items;
        if (this.imageLoader == null)
            this.imageLoader = KLLApplicationController.getController().getImageLoader();
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Ids are plain positions, so they are not stable if the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            convertView = LayoutInflater.from(this.context).inflate(R.layout.qimengriditeminfo, null);
        }
        TextView titleView = (TextView) convertView.findViewById(R.id.mitemNameGrid);

        ImageView imageView = (ImageView) convertView.findViewById(R.id.mgridview);
        Map item = items.get(position);
        // images must hold an Integer resource id and titles a CharSequence; any other type makes
        // these casts throw ClassCastException, and a missing images value makes the unboxing
        // throw NullPointerException.
        imageView.setBackgroundResource((Integer) item.get("images"));
        titleView.setText((CharSequence) item.get("titles"));
        return convertView;
    }
}
