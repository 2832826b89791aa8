/*
 * Fills the activity's eight view fields by looking up each id in a source view, and clears them
 * again on unbind. The constructor sets every field in one pass, and unbind sets each one back to
 * null.
 */
package lanvatec.erge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import lanvatec.erge.lwidget.KFakeBoldTextView;
import lanvatec.erge.lwidget.KFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class KLLFirstImplementionsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  public KLLFirstImplementionsActivity target;

  @UiThread
  public KLLFirstImplementionsActivity_ViewBinding(KLLFirstImplementionsActivity target,
      View source) {
    this.target = target;

    // These ids must match the activity's @BindView annotations; ButterKnife's
    // findRequiredViewAsType throws, naming the field, when a view is missing or of the wrong
    // type.
    target.firstContent = Utils.findRequiredViewAsType(source, R.id.first_content, "field 'firstContent'", LinearLayout.class);
    target.searchHeaderImage = Utils.findRequiredViewAsType(source, R.id.search_header_image, "field 'searchHeaderImage'", ImageView.class);
    target.searchHeaderTv = Utils.findRequiredViewAsType(source, R.id.search_header_tv, "field 'searchHeaderTv'", EditText.class);
    target.headerBackImage = Utils.findRequiredViewAsType(source, R.id.header_back_image, "field 'headerBackImage'", ImageView.class);
    target.headerCancelTv = Utils.findRequiredViewAsType(source, R.id.header_cancel_tv, "field 'headerCancelTv'", KFakeBoldTextView.class);
    target.searchDeleteHistory = Utils.findRequiredViewAsType(source, R.id.search_delete_history, "field 'searchDeleteHistory'", ImageView.class);
    target.mSearchListLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mSearchListLayout'", LinearLayout.class);
    target.mSearchHistoryFl = Utils.findRequiredViewAsType(source, R.id.search_history_fl, "field 'mSearchHistoryFl'", KFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KLLFirstImplementionsActivity target = this.target;
    // Unbinding works only once; a second call throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstContent = null;
    target.searchHeaderImage = null;
    target.searchHeaderTv = null;
    target.headerBackImage = null;
    target.headerCancelTv = null;
    target.searchDeleteHistory = null;
    target.mSearchListLayout = null;
    target.mSearchHistoryFl = null;
  }
}
