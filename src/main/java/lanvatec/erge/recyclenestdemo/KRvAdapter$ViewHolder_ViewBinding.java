/*
 * Binds the outer row holder's title, more link and inner RecyclerView from the row view; any
 * missing view or wrong type fails at bind time. unbind clears all three fields and the target, so
 * a later use of the holder's views sees null.
 */
package lanvatec.erge.recyclenestdemo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import lanvatec.erge.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class KRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  public KRvAdapter.ViewHolder target;

  @UiThread
  public KRvAdapter$ViewHolder_ViewBinding(KRvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // CategoryDataListener reaches this same view again through findViewById(R.id.more_title) to
    // attach its click handler.
    target.mmore_title = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'mmore_title'", TextView.class);
    target.rvItemItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItemItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KRvAdapter.ViewHolder target = this.target;
    // Like the activity binding, this unbinds only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mmore_title = null;
    target.rvItemItem = null;
  }
}
