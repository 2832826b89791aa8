/*
 * Butter Knife binding that fills the ViewHolder's two view fields from a source view and clears
 * them again. The constructor looks up each view by id and type and fails if one is missing or of
 * the wrong type, and unbind sets both fields back to null.
 */
package lanvatec.erge.lfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import lanvatec.erge.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class KLLHorizontalListViewAdapter$ViewHolder_ViewBinding implements Unbinder {

  public KLLHorizontalListViewAdapter$ViewHolder holder;

  @UiThread
  public KLLHorizontalListViewAdapter$ViewHolder_ViewBinding(
      KLLHorizontalListViewAdapter$ViewHolder target, View source) {
    this.holder = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.text_list_item, "field 'tv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KLLHorizontalListViewAdapter$ViewHolder target = this.holder;
    // A second call finds holder already null and throws, so a binding can be cleared only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    target.tv = null;
    target.rl = null;
  }
}
