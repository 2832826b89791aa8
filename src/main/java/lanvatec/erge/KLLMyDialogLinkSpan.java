/*
 * A clickable span for dialog text: it is drawn as plain blue text, and a tap builds an explicit
 * intent for XieyiActivity from the dialog's context and starts it.
 */
package lanvatec.erge;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import app.core.CustomDialog;

/**
 * Link span with no URL. onClick is overridden to open XieyiActivity instead.
 */
public class KLLMyDialogLinkSpan extends URLSpan {
  /**
   * Must be set before the link is clicked, because onClick takes its context from it.
   */
  public CustomDialog dialog;

  protected KLLMyDialogLinkSpan() {
      // The cast selects the String constructor, so the span holds a null URL and is never a link
      // target.
      super((String) null);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
      // Base link styling is applied first; colour and underline then override it.
      super.updateDrawState(ds);
      // Blue, not underlined, in place of the default link style.
      ds.setColor(Color.BLUE);//设置文字颜色
      ds.setUnderlineText(false);
  }

  @Override
  public void onClick(View widget) {
      Intent intent = new Intent(CustomDialog.contextOf(dialog), XieyiActivity.class);
      intent.setAction(Intent.ACTION_MAIN);
      intent.addCategory(Intent.CATEGORY_HOME);
      CustomDialog.contextOf(dialog).startActivity(intent);
  }
}
