/*
 * Binds a list of maps to grid cells holding a network image, a category label and a description.
 * getView reuses a recycled cell when one is passed, otherwise inflates the item layout, then
 * fills it from the map at that position. Images load by URL through the ImageLoader taken from
 * KLLApplicationController.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import lanvatec.erge.KLLApplicationController;
import lanvatec.erge.R;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecommendGridAdapter extends BaseAdapter {
    public ImageLoader imageLoader;
    public Context context;
    public ArrayList<HashMap> items;

    public RecommendGridAdapter(Context context, ArrayList<HashMap> items) {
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
        if (convertView == null)
            convertView = LayoutInflater.from(this.context).inflate(R.layout.tuijiangriditeminfo, null);
        NetworkImageView imageView = (NetworkImageView) convertView.findViewById(R.id.itemImageNetworkGrid);
        TextView mtext = (TextView) convertView.findViewById(R.id.mtext);
        TextView mmiaosu = (TextView) convertView.findViewById(R.id.mmiaosu);
        Map item = this.items.get(position);
        // images must be a String URL, and fenlei and miaoshu must be CharSequences; any other
        // type makes these casts throw ClassCastException. Setting the URL on every bind lets a
        // recycled cell switch to the image for its new position.
        String str = (String) item.get("images");
        imageView.setImageUrl(str, this.imageLoader);
        mtext.setText((CharSequence) item.get("fenlei"));
        mmiaosu.setText((CharSequence) item.get("miaoshu"));
        return convertView;
    }
}
