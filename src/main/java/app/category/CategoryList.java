/*
 * Holds a fixed array of sixteen category names and hands them out as a new mutable list on each
 * call, so callers can change their copy without touching the array.
 */
package app.category;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CategoryList {

	public String[] categories = new String[]{"", "", "",
			"", "", "",
			"", "", "",
			"", "", "",
			"", "", "",
			""};

	public CategoryList(Context context) {
	}

	public List<String> getCategories() {
		List<String> list = new ArrayList<>();
		for (String c : categories) list.add(c);
		return list;
	}
}
