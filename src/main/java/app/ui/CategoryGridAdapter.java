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

/**
 * Grid adapter over maps keyed "images" (drawable resource id as Integer) and "titles" (text).
 */
public class CategoryGridAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<HashMap> items;
    public ImageLoader imageLoader;

    public CategoryGridAdapter(Context paramContext, ArrayList<HashMap> paramArrayList) {
        this.context = paramContext;
        this.items = paramArrayList;
        if (this.imageLoader == null)
            this.imageLoader = KLLApplicationController.getController().getImageLoader();
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int paramInt) {
        return this.items.get(paramInt);
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        if (paramView == null) {

            // convertView is reused when given. Inflating with a null parent means the root layout
            // params from the XML are not applied.
            paramView = LayoutInflater.from(this.context).inflate(R.layout.qimengriditeminfo, null);
        }
        TextView localTextView = (TextView) paramView.findViewById(R.id.mitemNameGrid);

        ImageView localiamgeview = (ImageView) paramView.findViewById(R.id.mgridview);
        Map localMap = items.get(paramInt);
        // A missing "images" key unboxes null and throws NullPointerException. A non-Integer value
        // throws ClassCastException.
        localiamgeview.setBackgroundResource((Integer) localMap.get("images"));
        localTextView.setText((CharSequence) localMap.get("titles"));
        return paramView;
    }
}
