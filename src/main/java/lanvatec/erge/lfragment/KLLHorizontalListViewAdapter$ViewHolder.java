/*
 * Holds the relative layout and text view of one horizontal list item, which Butter Knife fills
 * in.
 */
package lanvatec.erge.lfragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import lanvatec.erge.R;

import butterknife.BindView;

public class KLLHorizontalListViewAdapter$ViewHolder {

  @BindView(R.id.mRelativeLayout)
  public RelativeLayout rl;
  @BindView(R.id.text_list_item)
  public TextView tv;

}
