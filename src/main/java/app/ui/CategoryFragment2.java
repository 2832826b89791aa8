/*
 * Shows a fixed grid of eight categories and opens KLLFlHuaActivity for the one tapped.
 * onCreateView turns the parallel icon, title and subtitle arrays into one map per cell, hands
 * that list to CategoryGridAdapter and registers the click listener. Grid order equals array
 * order, so a tap's position indexes titles directly.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import lanvatec.erge.KLLApplicationController;
import lanvatec.erge.KLLFlHuaActivity;
import lanvatec.erge.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryFragment2 extends Fragment {
    public GridView gridView;
    public CategoryGridAdapter adapter;

    /**
     * icons, titles and subtitles are read at the same index, and the loop bound is icons.length,
     * so the other two arrays must be at least as long as this one.
     */
    public int[] icons = {R.drawable.xiaoshuo, R.drawable.baijiajiangtan, R.drawable.junshi, R.drawable.lishi,
            R.drawable.pingshu, R.drawable.qinggan, R.drawable.wenxue, R.drawable.xiangsheng
    };

    public String[] titles = {"题材小说", "百家讲坛", "军事讲堂", "聊聊历史", "风云评书",
            "情感分析","文学欣赏","相声小品"};

    public String[] subtitles = {"动物绘本", "植物绘本", "交通绘本", "生活绘本", "自然绘本", "蔬菜绘本", "自然绘本", "蔬菜绘本"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.qimeng_tab_fragment, container, false);
        ArrayList<HashMap> items = new ArrayList();

        KLLApplicationController.getController().getActivityList();
        KLLApplicationController.getController().getMode();
        for (int k = 0; k < this.icons.length; k++) {
            // The keys images and titles must match the names CategoryGridAdapter reads back when
            // binding a cell.
            HashMap map = new HashMap();
            map.put("images", Integer.valueOf(this.icons[k]));
            map.put("titles", this.titles[k]);
            map.put("tins", this.subtitles[k]);
            items.add(map);
        }

        this.gridView = ((GridView) rootView.findViewById(R.id.galv_grroup));

        this.adapter = new CategoryGridAdapter(getActivity(), items);

        this.gridView.setAdapter(this.adapter);

        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CategoryFragment2.this.getActivity(), KLLFlHuaActivity.class);
                // The target activity gets both the raw position and the title at that position;
                // for example, position 1 sends the second title.
                intent.putExtra("position", position);
                intent.putExtra("fenleitext", CategoryFragment2.this.titles[position]);
                CategoryFragment2.this.startActivity(intent);
            }
        });
        return rootView;
    }
}
