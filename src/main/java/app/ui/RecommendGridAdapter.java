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

/**
 * Grid adapter over maps keyed "images" (image URL string), "fenlei" and "miaoshu" (texts).
 */
public class RecommendGridAdapter extends BaseAdapter {
    public ImageLoader imageLoader;
    public Context context;
    public ArrayList<HashMap> items;

    public RecommendGridAdapter(Context paramContext, ArrayList<HashMap> paramArrayList) {
        this.context = paramContext;
        this.items = paramArrayList;
        // Images load through the controller's shared Volley ImageLoader.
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
        if (paramView == null)
            paramView = LayoutInflater.from(this.context).inflate(R.layout.tuijiangriditeminfo, null);
        NetworkImageView localNetworkImageView = (NetworkImageView) paramView.findViewById(R.id.itemImageNetworkGrid);
        TextView mtext = (TextView) paramView.findViewById(R.id.mtext);
        TextView mmiaosu = (TextView) paramView.findViewById(R.id.mmiaosu);
        Map localMap = this.items.get(paramInt);
        // A non-String "images" value throws ClassCastException.
        String str = (String) localMap.get("images");
        // The URL is set on every bind because a reused convertView still holds an earlier row's
        // image.
        localNetworkImageView.setImageUrl(str, this.imageLoader);
        mtext.setText((CharSequence) localMap.get("fenlei"));
        mmiaosu.setText((CharSequence) localMap.get("miaoshu"));
        return paramView;
    }
}
