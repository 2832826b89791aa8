/*
 * Binds a list of string-keyed maps to list rows, each inflated from a layout with a network image
 * and a name. getView reuses a recycled view when one is given, otherwise inflates one, then reads
 * "images" as the image URL and "fenlei" as the name from the map at that position. Images load
 * through the application-wide ImageLoader obtained in the constructor.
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

public class ListImageAdapter extends BaseAdapter {
	private Context context;// 运行上下文
	private ArrayList<HashMap> items;// 条目数据集合
	private ImageLoader imageLoader;// 漂亮的图片加载并且能缓存的类

	/*
	 * 类实例化
	 */
	public ListImageAdapter(Context c, ArrayList<HashMap> items,int objectsid) {
		int[] colors = new int[] { R.drawable.cycle_bule,
				R.drawable.cycle_purple, R.drawable.cycle_orange,
				R.drawable.cycle_red, R.drawable.cycle_green};
		this.context = c;
		this.items = items;
		// The field is null during construction, so the shared loader is always fetched here.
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
	public Object getItem(int arg0) {
		return this.items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final NetworkImageView thumbNail;
		final TextView title;

		// Recycled rows keep old content until the image URL and name are set below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listiteminfo, null);
		}
		// 获取到每一个组件的实例
		thumbNail = (NetworkImageView) convertView
				.findViewById(R.id.itemImageNetworkList);
		title = (TextView) convertView.findViewById(R.id.itemNameList);

		// 在item容器上做详细的设置
		final Map map = this.items.get(position);
		thumbNail.setImageUrl((String) map.get("images"), imageLoader);
		// A non-CharSequence value under "fenlei" throws ClassCastException.
		title.setText((CharSequence) map.get("fenlei"));
		return convertView;
	}

}
