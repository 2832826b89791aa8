/*
 * A ViewPager whose adapter makes one NetworkImageView per item: init asks the listener for the
 * list once and builds the adapter over it, and every page click calls the listener back with that
 * page's position.
 */
package lanvatec.erge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.data.DpUtils;
import app.model.ListeningItem;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

/**
 * The home slider: one page per item, showing its picture. A tap on a page reports its position.
 */
public class KLLSlideViewPger extends ViewPager {

    public interface OnSlideListener {
        void onItemSelected(int position);

        List<ListeningItem> getItems();
    }

    public OnSlideListener listener;

    public KLLSlideViewPger(Context context) {
        super(context);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the pages from the listener's items. The listener must be set first.
     */
    public void init() {
        // Replaces any layout params set earlier: full width, and 160 dp converted to pixels for
        // height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DpUtils.dpToPx(getContext(), 160)));
        // Read once, so setting another listener later changes where clicks go but not which items
        // show.
        final List<ListeningItem> items = listener.getItems();
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                NetworkImageView imageView = new NetworkImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // This background colour shows until the picture arrives, since the image loads
                // asynchronously.
                imageView.setBackgroundColor(0xFFB3D9F2);
                imageView.setImageUrl(items.get(position).getTupian(),
                        KLLApplicationController.getController().getImageLoader());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the adapter index captured when the page was built, such as
                        // 2 for the third item, while listener is read at the moment of the click.
                        listener.onItemSelected(position);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that leave the offscreen range are removed, and are rebuilt with a new
                // image request if shown again.
                container.removeView((View) object);
            }
        });
    }
}
