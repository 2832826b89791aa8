/*
 * An ImageView clipped to a circle on each draw, with one lazily made animator on its rotation
 * property; startRotate and stopRotate may be called repeatedly in any order, and setRotateImage
 * loads the bitmap through Volley.
 */
package lanvatec.erge.lcircle;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import lanvatec.erge.KLLApplicationController;

import com.android.volley.toolbox.ImageLoader;

/**
 * A round image view that turns while playing: startRotate() turns it once every 10 s,
 * stopRotate() holds it where it is.
 */
public class KLLrotatecircleimageview extends ImageView {

    public ObjectAnimator rotateAnimator;
    public Path clipPath = new Path();

    public KLLrotatecircleimageview(Context context) {
        super(context);
    }

    public KLLrotatecircleimageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KLLrotatecircleimageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startRotate() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            rotateAnimator.setDuration(10000);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            // Repeats forever at a steady 36 degrees per second until it is paused.
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.start();
        } else if (rotateAnimator.isPaused()) {
            rotateAnimator.resume();
        } else if (!rotateAnimator.isStarted()) {
            rotateAnimator.start();
        }
    }

    public void stopRotate() {
        if (rotateAnimator != null) {
            rotateAnimator.pause();
        }
    }

    /**
     * Loads the picture at url through the controller's ImageLoader. An empty url keeps the
     * current picture.
     */
    public void setRotateImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Zero resource ids mean no placeholder and no error image, so the old picture stays until
        // the bitmap arrives, and for good on failure.
        KLLApplicationController.getController().getImageLoader()
                .get(url, ImageLoader.getImageListener(this, 0, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Reset on each draw so circles do not pile up and the clip follows size changes.
        clipPath.reset();
        // For a 200×100 view this is centre (100, 50) with radius 50.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
