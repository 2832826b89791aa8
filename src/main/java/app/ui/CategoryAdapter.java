/*
 * Binds a list of string-keyed maps to grid cells, one cell per map. Each cell is inflated from
 * flgriditeminfo, or recycled, and shows only the map's "fenlei" value in its mtext label. Other
 * keys, such as "images", are carried in the maps but not shown.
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

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryAdapter extends BaseAdapter {
	public Context context;
	public ArrayList<HashMap> data;
	public ImageLoader imageLoader;

	/**
	 * The list is stored by reference, so the caller must not change it without notifying the
	 * adapter. The image loader is taken from the application controller when the adapter is
	 * built.
	 */
	public CategoryAdapter(Context context, ArrayList<HashMap> data) {
		this.context = context;
		this.data = data;
		if(imageLoader==null){
			imageLoader= KLLApplicationController.getController().getImageLoader();
		}

	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are simply positions, so they are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A view passed in for reuse keeps its old text until setText below overwrites it, so
		// every row must set the label.
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.flgriditeminfo, null);
		}

		TextView mtext=( TextView ) view.findViewById(R.id.mtext);
		HashMap item = data.get(position);
		// The cast requires the "fenlei" value to be a CharSequence; any other type throws
		// ClassCastException.
		mtext.setText((CharSequence)item.get("fenlei"));
		return view;
	}

}
