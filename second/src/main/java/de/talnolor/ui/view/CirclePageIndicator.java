/*
 * Draws a horizontally centred row of circles, one per page of the pager's adapter, with the
 * current page's circle filled and the others outlined. setViewPager wires up two listeners: the
 * page listener moves currentPage and redraws, and the data observer re-measures and redraws when
 * the adapter's content changes. With one page or fewer, the measured height is zero and onDraw
 * draws nothing.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.util.AppFlags;

/**
 * A row of dots under a pager, one a page, the current one filled; nothing with one page or less.
 */
public class CirclePageIndicator extends View {

    public final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sets both the height (four radii plus vertical padding) and the distance between circle
     * centres (three radii).
     */
    public final float radius;
    @Nullable
    public ViewPager viewPager;
    @Nullable
    public PagerAdapter adapter;
    /**
     * If this index is outside 0..count-1, every circle is drawn outlined.
     */
    public int currentPage;

    public final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }
    };

    public final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // requestLayout is needed because the page count decides between zero height and a
            // visible row, for example when the count grows from 1 to 2.
            requestLayout();
            invalidate();
        }
    };

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = AppFlags.dpToPx(context, 4);
        int color = androidx.core.content.ContextCompat.getColor(context, de.talnolor.android.R.color.haf_primary);
        fill.setColor(color);
        // Both paints share one colour, so the filled dot and the outlined dots match.
        stroke.setColor(color);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(AppFlags.dpToPx(context, 1));
    }

    /** Follows this pager and its adapter (null: none). */
    public void setViewPager(@Nullable ViewPager pager) {
        // The old pager and adapter are detached first, so their later changes no longer move this
        // view.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        viewPager = pager;
        // The adapter is read only here, so an adapter set on the pager later is not followed
        // until setViewPager is called again.
        adapter = pager != null ? pager.getAdapter() : null;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            // The listener only reports later selections, so the current page is copied once here.
            currentPage = pager.getCurrentItem();
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        requestLayout();
        invalidate();
    }

    public int getPageCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a radius of 10 px and no padding, the height is 40 px; resolveSize lets a smaller
        // exact or at-most spec win.
        int height = getPageCount() > 1 ? (int) (4 * radius) + getPaddingTop() + getPaddingBottom() : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count <= 1) {
            return;
        }
        float gap = 3 * radius;
        // Centres the span of the centres, ignoring horizontal padding: with width 200, radius 4
        // (gap 12) and 3 pages, x = (200 - 24) / 2 = 88, so the circles sit at 88, 100 and 112.
        float x = (getWidth() - (count - 1) * gap) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * gap, y, radius, i == currentPage ? fill : stroke);
        }
    }
}
