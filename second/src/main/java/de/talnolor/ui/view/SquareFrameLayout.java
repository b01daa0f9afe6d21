package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import de.talnolor.common.R;

/**
 * A <code>SquareFrameLayout</code> sets its height to the height or width of this View, you can choose, and its width will be set to the same
 * value.<br/>
 * You can set a <b>calculationBase</b>, which determines which size is used to calculate the width and height. Per default, the width is used.<br/>
 */
public class SquareFrameLayout extends FrameLayout {

    private static final int WIDTH = 1;
    private static final int HEIGHT = 2;

    /** base for the calculation of the width and height, value can be "WIDTH" or "HEIGHT"*/
    public int calculationBase;
    public int maxSize;

    public SquareFrameLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SquareFrameLayout, 0, 0);
        try {
            // The default of 1 is WIDTH, so the width is the base unless the attribute says
            // otherwise.
            calculationBase = ta.getInteger(R.styleable.SquareFrameLayout_calculationBase, 1);
            maxSize = ta.getDimensionPixelSize(R.styleable.SquareFrameLayout_maxSize, 0);
        } finally {
            ta.recycle();
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A first measure pass gives the natural size that the square is derived from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMeasure = getMeasuredWidth();
        int heightMeasure = getMeasuredHeight();
        switch (calculationBase) {
            case WIDTH:
                heightMeasure = widthMeasure;
                break;
            case HEIGHT:
                widthMeasure = heightMeasure;
                break;
            default:
                // Any value other than WIDTH or HEIGHT fails during layout, including a value
                // passed to setCalculationBase.
                throw new IllegalArgumentException("calculationBase had unknown value! " + calculationBase);
        }
        // A maxSize of 0 or less means no cap. widthMeasure is later used for both sides, so the
        // cap applies to both.
        if (maxSize > 0) {
            widthMeasure = Math.min(widthMeasure, maxSize);
        }

        int sizeSpec = MeasureSpec.makeMeasureSpec(widthMeasure, MeasureSpec.EXACTLY);
        // Re-measuring with the same EXACTLY spec on both axes gives the children a square.
        super.onMeasure(sizeSpec, sizeSpec);
    }

    public void setCalculationBase(int calculationBase) {
        // requestLayout is called only when the value actually changes.
        if (this.calculationBase != calculationBase) {
            this.calculationBase = calculationBase;
            requestLayout();
        }
    }

    public void setMaxSize(int size) {
        if (this.maxSize != size) {
            this.maxSize = size;
            requestLayout();
        }
    }

}
