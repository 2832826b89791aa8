/*
 * Draws the view's text in a fake bold by covering the whole text with a span that fills and
 * strokes each glyph, with a stroke width taken from an XML level. onTextChanged records each
 * outside change and marks it pending. The next onDraw turns off ellipsizing and calls
 * refreshBoldText, which rebuilds the text with the span through setText. The updating flag keeps
 * the view's own setText from being recorded as a new outside change.
 */
package lanvatec.erge.lwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import lanvatec.erge.R;

public class KFakeBoldTextView extends AppCompatTextView {
    /**
     * Set by onTextChanged and cleared by refreshBoldText, so each outside text change is restyled
     * only once, at the next draw.
     */
    public boolean pendingRefresh;
    /**
     * True only while refreshBoldText writes restyled text that differs from getText();
     * onTextChanged ignores changes while it is set.
     */
    public boolean updating;
    /**
     * The last text set from outside; refreshBoldText styles this value, not whatever getText()
     * returns at draw time.
     */
    public CharSequence text;
    public float strokeWidth = 1f;

    public KFakeBoldTextView(Context kcontext) {
        this(kcontext, null);
    }

    public KFakeBoldTextView(Context kcontext, AttributeSet attrs) {
        this(kcontext, attrs, 0);
    }

    public KFakeBoldTextView(Context kcontext, AttributeSet attrs, int defStyleAttr) {
        super(kcontext, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = kcontext.obtainStyledAttributes(attrs, R.styleable.KFakeBoldTextView);
            // fakeBoldLevel picks the stroke width: 2 gives 1.3, 3 gives 1.5, and any other
            // value keeps 1.
            int fakeBoldLevel = a.getInteger(R.styleable.KFakeBoldTextView_fakeBoldLevel, 1);
            if (fakeBoldLevel == 2) {
                strokeWidth = 1.3f;
            } else if (fakeBoldLevel == 3) {
                strokeWidth = 1.5f;
            }
            a.recycle();
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!this.updating) {
            this.text = text;
            this.pendingRefresh = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Restyling waits for the first draw after a change, so several setText calls before a
        // frame cost one restyle.
        if (this.pendingRefresh) {
            super.setEllipsize(null);
            refreshBoldText();
        }
        super.onDraw(canvas);
    }

    public final void refreshBoldText() {
        if (!TextUtils.isEmpty(this.text)) {
            CharSequence charSequence = this.text;
            // In this branch the updating flag stays off, so the setText call re-enters
            // onTextChanged and sets pendingRefresh again. The reset below clears it, so the next
            // draw does not restyle a second time.
            if (charSequence.equals(getText())) {
                setTextStyle(charSequence);
            } else {
                this.updating = true;
                try {
                    setTextStyle(charSequence);
                } finally {
                    this.updating = false;
                }
            }
            // Empty or null text leaves pendingRefresh set, so every draw checks again until
            // non-empty text arrives.
            this.pendingRefresh = false;
        }
    }

    private void setTextStyle(CharSequence charSequence) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // The span runs from 0 to the current text length, so the whole text is covered; for "abc"
        // that is 0..3.
        spannableStringBuilder.setSpan(new BoldTextSpan(), 0, getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableStringBuilder);
    }

    // Fakes bold text by filling and stroking the glyphs.
    public class BoldTextSpan extends CharacterStyle {

        @Override
        public void updateDrawState(TextPaint tp) {
            // The outline is stroked on top of the fill, so level 3 thickens every glyph edge with
            // a 1.5-pixel stroke.
            tp.setStyle(Paint.Style.FILL_AND_STROKE);
            tp.setStrokeWidth(strokeWidth);
        }
    }
}
