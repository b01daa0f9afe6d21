/*
 * A ViewPager that sizes itself to the page view given to setCurrentView instead of taking the
 * parent's full size. setCurrentView requests a new layout only when the view actually changes,
 * and that layout pass runs onMeasure again. With no current view, it measures like a plain
 * ViewPager.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicHeightViewPager extends ViewPager {

    public View currentView;

    public DynamicHeightViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (currentView != null) {
            int horizontalPadding = getPaddingStart() + getPaddingEnd();
            int verticalPadding = getPaddingBottom() + getPaddingTop();
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // The page is measured with the parent's modes and the parent's sizes minus padding,
            // clamped at zero. If the height is UNSPECIFIED, the pager becomes exactly the page
            // height plus padding: a 300 px page with 16 px of padding gives exactly 316 px.
            currentView.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding, 0), widthMode),
                    MeasureSpec.makeMeasureSpec(Math.max(MeasureSpec.getSize(heightMeasureSpec) - verticalPadding, 0), heightMode)
            );
            // The pager's own size is the page's size plus padding, capped at the size the parent
            // offered when the parent sets a bound.
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(Math.min(currentView.getMeasuredWidth() + horizontalPadding, MeasureSpec.getSize(widthMeasureSpec)), widthMode),
                    heightMode == MeasureSpec.UNSPECIFIED
                            ? MeasureSpec.makeMeasureSpec(currentView.getMeasuredHeight() + verticalPadding, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(Math.min(currentView.getMeasuredHeight() + verticalPadding, MeasureSpec.getSize(heightMeasureSpec)), heightMode)
            );
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void setCurrentView(View it) {
        // areEqual is a null-safe equals, so passing the same view again does not trigger a
        // relayout.
        if (!Intrinsics.areEqual(this.currentView, it)) {
            this.currentView = it;
            requestLayout();
        }
    }
}
