/*
 * Binds KMainActivity's RecyclerView by looking up center_reclycleview in the source view; a
 * missing view or a view of the wrong type fails at bind time. unbind clears the field and this
 * binding's target.
 */
package lanvatec.erge.recyclenestdemo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import lanvatec.erge.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class KMainActivity_ViewBinding implements Unbinder {
  public KMainActivity target;

  @UiThread
  public KMainActivity_ViewBinding(KMainActivity target, View source) {
    this.target = target;

    target.c_RecyclerView = Utils.findRequiredViewAsType(source, R.id.center_reclycleview, "field 'c_RecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KMainActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.c_RecyclerView = null;
  }
}
