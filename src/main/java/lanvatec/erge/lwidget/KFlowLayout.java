/*
 * Arranges children left to right and wraps them onto new lines when the next one would pass the
 * row width. onMeasure runs the wrap over measured sizes to find the total height. onLayout
 * repeats the same wrap test against the width it is given, places each child and records how many
 * children sit on each line. Both passes skip GONE children and add margins only for children with
 * MarginLayoutParams. They must keep the same wrap rule, or placed lines will not fit the measured
 * height.
 */
package lanvatec.erge.lwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import lanvatec.erge.R;

import java.util.ArrayList;
import java.util.List;

public class KFlowLayout extends ViewGroup {
    public int lineSpacing = 0;//行距间隔
    /**
     * Number of children on each line, in order, rebuilt by every onLayout. It always ends with
     * one entry for the last line, which is 0 when no child is visible.
     */
    public List<Integer> lineCounts;

    public KFlowLayout(Context kcontext) {
        this(kcontext, null);
    }

    public KFlowLayout(Context kcontext, int lineSpacing, int usefulWidth) {
        this(kcontext, null);
        // This runs after the chained constructor has read the attribute, so the argument replaces
        // the attribute value.
        this.lineSpacing = lineSpacing;
    }

    public KFlowLayout(Context kcontext, AttributeSet attrs) {
        this(kcontext, attrs, 0);
    }

    public KFlowLayout(Context kcontext, AttributeSet attrs, int defStyleAttr) {
        super(kcontext, attrs, defStyleAttr);
        lineCounts = new ArrayList<>();

        // The FlowLayout lineSpacing attribute is the line spacing in pixels, with a default of 0.
        TypedArray mTypedArray = kcontext.obtainStyledAttributes(attrs,
                R.styleable.FlowLayout);
        lineSpacing = mTypedArray.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
        mTypedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalWidth = 0;//记录流式布局的总宽度
        int totalHeight = 0;//记录流式布局的总高度
        int lineWidth = 0;//记录每一行的宽度
        int lineHeight = 0;//记录每一行的高度
        int mPaddingLeft = getPaddingLeft();
        int mPaddingRight = getPaddingRight();
        int mPaddingTop = getPaddingTop();
        int mPaddingBottom = getPaddingBottom();
        int tempWidth = 0;
        int tempHeight = 0;

        // The spec size is used as the row width in every width mode.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The line width starts with the horizontal padding, so the wrap test below compares
        // against the full width, padding included.
        lineWidth = lineWidth + mPaddingLeft + mPaddingRight;
        totalHeight = totalHeight + mPaddingTop;

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }

            ViewGroup.LayoutParams childParams = childView.getLayoutParams();
            if (childParams instanceof MarginLayoutParams) {
                // Passing totalHeight as the height already used takes the top padding and all
                // finished lines out of the height this child may claim.
                measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, totalHeight);
                MarginLayoutParams layoutParams = (MarginLayoutParams) childParams;
                tempWidth = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                tempHeight = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            } else {
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                tempWidth = childView.getMeasuredWidth();
                tempHeight = childView.getMeasuredHeight();
            }

            // An overflowing child starts a new line, unless the line is still empty. A child wider
            // than the whole row takes a line of its own and overflows it.
            if (lineWidth + tempWidth > widthSize && lineWidth > mPaddingLeft + mPaddingRight) {
                totalHeight = totalHeight + lineHeight + lineSpacing;
                lineHeight = 0;
                lineWidth = mPaddingLeft + mPaddingRight;
            }

            lineWidth = lineWidth + tempWidth;
            // A line is as tall as its tallest child, margins included.
            lineHeight = lineHeight > tempHeight ? lineHeight : tempHeight;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            totalHeight = totalHeight + lineHeight + mPaddingBottom;
        } else {
            totalHeight = heightSize;
        }
        // The reported width is always the full spec size, not the width of the widest line.
        totalWidth = widthSize;
        setMeasuredDimension(totalWidth, totalHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int mPaddingLeft = getPaddingLeft();
        int mPaddingRight = getPaddingRight();
        int mPaddingTop = getPaddingTop();

        int currLineWidth = 0;
        int lineHeight = 0;
        int tempHeight = 0;
        int tempWidth = 0;
        int currLeft = mPaddingLeft;
        int currTop = mPaddingTop;
        int childLeft = 0;
        int childTop = 0;
        int currRight = 0;
        int currBottom = 0;
        // The wrap test here uses the width given to the layout, which matches onMeasure when that
        // width equals the measured spec size.
        int specedWidth = r - l;//布局的宽度
        currLineWidth = currLineWidth + mPaddingLeft + mPaddingRight;

        // The list is cleared and rebuilt on each layout pass, so it only reflects the latest
        // pass.
        lineCounts.clear();
        int lineNum = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) continue;

            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();
            ViewGroup.LayoutParams childParams = view.getLayoutParams();

            if (childParams instanceof MarginLayoutParams) {
                MarginLayoutParams param = (MarginLayoutParams) childParams;
                tempWidth = childWidth + param.leftMargin + param.rightMargin;
                tempHeight = childHeight + param.topMargin + param.bottomMargin;
                childLeft = currLeft + param.leftMargin;
                childTop = currTop + param.topMargin;
                currRight = childLeft + childWidth;
                currBottom = childTop + childHeight;
            } else {
                tempWidth = childWidth;
                tempHeight = childHeight;
                childLeft = currLeft;
                childTop = currTop;
                currRight = currLeft + childWidth;
                currBottom = currTop + childHeight;
            }


            // This is the same wrap rule as onMeasure: a child that is first on its line is never
            // moved, even when it overflows.
            if (currLineWidth + tempWidth > specedWidth && currLineWidth > mPaddingLeft + mPaddingRight) {
                //换行了 重置TOP 和BOTTOM
                lineCounts.add(lineNum);
                lineNum = 0;
                currTop = currTop + lineHeight + lineSpacing;
                currLineWidth = mPaddingLeft + mPaddingRight;
                currLeft = mPaddingLeft;
                lineHeight = 0;

                // Positions computed above used the old line, so they are worked out again from
                // the reset left edge and the new top.
                if (childParams instanceof MarginLayoutParams) {
                    MarginLayoutParams param = (MarginLayoutParams) childParams;
                    childLeft = currLeft + param.leftMargin;
                    childTop = currTop + param.topMargin;
                    currRight = childLeft + childWidth;
                    currBottom = childTop + childHeight;
                } else {
                    childLeft = currLeft;
                    childTop = currTop;
                    currRight = currLeft + childWidth;
                    currBottom = currTop + childHeight;
                }

            }

            // The child gets its measured size, placed inside its margins.
            view.layout(childLeft, childTop, currRight, currBottom);
            lineNum++;

            currLineWidth = currLineWidth + tempWidth;
            // Both the running width and the next left edge advance by the child's width plus its
            // horizontal margins.
            currLeft = currLeft + tempWidth;
            lineHeight = lineHeight > tempHeight ? lineHeight : tempHeight;
        }
        // The last line never meets a wrap, so its count is added after the loop.
        lineCounts.add(lineNum);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        // The source's width and height are kept and the margins start at zero. ViewGroup's
        // default checkLayoutParams accepts any non-null params, so children can still keep plain
        // LayoutParams, which is why both passes handle that case.
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads layout_margin attributes from XML, so inflated children always come with margins.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
