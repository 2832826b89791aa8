/*
 * Binds a list of string-keyed maps to grid cells, each inflated from a layout holding a network
 * image and a caption. getView reuses the recycled view when one is passed in, otherwise inflates
 * one, then reads "images" as the image URL and "fenlei" as the caption from the map at that
 * position. Images are fetched and cached through the application-wide ImageLoader taken in the
 * constructor.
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

public class GridImageAdapter extends BaseAdapter {
	private Context context;// 运行上下文
	private ArrayList<HashMap> items;// 条目数据集合
	private ImageLoader imageLoader;// 漂亮的图片加载并且能缓存的类
	/*
	 * 类实例化
	 */
	public GridImageAdapter(Context c, ArrayList<HashMap> items) {
		this.context = c;
		this.items = items;
		// The field is still null when the constructor runs, so this branch always takes the
		// shared loader.
		if (imageLoader == null) {
			imageLoader = KLLApplicationController.getController()
					.getImageLoader();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they change when rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final NetworkImageView thumbNail;
		final TextView title;

		// A recycled view still shows its previous row, and the two setters below overwrite both
		// parts.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.tujfirstriditeminfo, null);
		}
		// 获取到每一个组件的实例
		thumbNail = (NetworkImageView) convertView
				.findViewById(R.id.itemImageNetworkGrid);
		title = (TextView) convertView.findViewById(R.id.mtext);

		// 在item容器上做详细的设置
		final Map map = this.items.get(position);
		// A value under "images" that is not a String throws ClassCastException here.
		thumbNail.setImageUrl((String) map.get("images"), imageLoader);
		title.setText((CharSequence) map.get("fenlei"));
		return convertView;
	}

}
