/*
 * On click, opens KLLFlHuaActivity from the adapter's context and passes the captured row's
 * position and its category title as the extras "position" and "fenleitext".
 */
package lanvatec.erge.recyclenestdemo;

import android.content.Intent;
import android.view.View;

import lanvatec.erge.KLLFlHuaActivity;

public class ItemClickListener implements View.OnClickListener {

    public final CategoryDataListener listener;

    public ItemClickListener(CategoryDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(KRvAdapter.getContext(listener.adapter), KLLFlHuaActivity.class);
        intent.putExtra("position",listener.position);
        intent.putExtra("fenleitext",listener.adapter.categories[listener.position]);
        KRvAdapter.getContext(listener.adapter).startActivity(intent);
    }
}
