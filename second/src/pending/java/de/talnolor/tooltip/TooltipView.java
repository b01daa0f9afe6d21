package de.talnolor.tooltip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.Nullable;

import de.talnolor.android.R;

import shared.app.tooltip.HighlightDimmer;
import shared.app.tooltip.TooltipDimmer;
import shared.app.tooltip.TooltipPointer;
import shared.app.tooltip.TrianglePointer;
import shared.app.tooltip.WindowResidualEventsListener;

/**
 * A view displayed as a tooltip pointing at a part of the UI.
 */
public class TooltipView extends ViewGroup {

    // ---------------------------------------------------------------------------------------------
    // >>> Constants <<<
    // ---------------------------------------------------------------------------------------------

    /**
     * Tooltip is aligned automatically
     */
    public static final int ALIGN_AUTO = 0;

    /**
     * Tooltip is displayed above directly the element it refers to
     */
    public static final int ALIGN_ABOVE = 1;

    /**
     * Tooltip is displayed below the UI element it refers to
     */
    public static final int ALIGN_BELOW = 2;

    /**
     * Tooltip does not block UI events
     */
    public static final int BLOCK_UI_NONE = 0;

    /**
     * Block UI events except the ones touching the marked element
     */
    public static final int BLOCK_UI_EXCEPT_TARGET_RECT = 1;

    /**
     * Block all UI events
     */
    public static final int BLOCK_UI_ALL = 2;

    // ---------------------------------------------------------------------------------------------
    // >>> Sub-classes <<<
    // ---------------------------------------------------------------------------------------------

    /**
     * Handles events outside of the tooltip's view
     */
    public interface OnResidualEventsListener {
    }

    // ---------------------------------------------------------------------------------------------
    // >>> Members <<<
    // ---------------------------------------------------------------------------------------------

    /**
     * Indicates how the tooltip will be aligned
     */
    public int alignment;

    /**
     * Alignment of the child view
     */
    public int horizontalGravity;

    /**
     * Bounds of the UI element that the tooltip refers to
     */
    public Rect target;

    /**
     * Used to draw a pointer near { @link TooltipView#target}
     */
    public TooltipPointer pointer;

    /**
     * Draws over the UI element to highlight it more easily
     */
    public TooltipDimmer dimmer;

    /**
     * Vertical offset of the child from its layout bounds, applied to the pointer
     */
    public int verticalOffset;

    /**
     * Recorded in onApplyWindowInsets; onLayout reads it without a null check outside edit mode,
     * so insets must have been applied before the first layout.
     */
    public WindowInsets windowInsets;

    /**
     * Consumers cast this to WindowResidualEventsListener, so other implementations fail with a
     * ClassCastException.
     */
    public OnResidualEventsListener onResidualEventsListener;

    /**
     * Tooltip key, can be used as a tag
     */
    public String tooltipKey;

    /**
     * Indicated how UI events are blocked
     */
    public int blockUiMode = BLOCK_UI_NONE;

    // ---------------------------------------------------------------------------------------------
    // >>> Constructors <<<
    // ---------------------------------------------------------------------------------------------

    /**
     * Constructs a default tooltip
     */
    public TooltipView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TooltipView, 0, 0);
        // Attributes are read by index: 0 is alignment, 1 is block mode, 2 is horizontal gravity,
        // so the index order must match the styleable.
        setAlignment(attributes.getInt(0, ALIGN_AUTO));
        setHorizontalGravity(attributes.getInt(2, 0));
        setBlockUiMode(attributes.getInt(1, BLOCK_UI_NONE));
        attributes.recycle();
    }

    // ---------------------------------------------------------------------------------------------
    // >>> Getters and setters <<<
    // ---------------------------------------------------------------------------------------------

    /**
     * Sets the rectangle bounds of the UI element referred to by the tooltip
     */
    public void setTarget(Rect target) {
        this.target = target;
    }

    /**
     * Sets the pointer to the tooltip's element
     */
    public void setPointer(@Nullable TooltipPointer pointer) {
        this.pointer = pointer;
    }

    /**
     * Set a {@link TooltipDimmer} to draw over the view with a rounded hole around the target
     */
    public void setDimmer(@Nullable TooltipDimmer dimmer) {
        this.dimmer = dimmer;
    }

    /**
     * Sets the alignment of the current tooltip
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Sets the alignment of the inner child with regard to the current tooltip.
     */
    public void setHorizontalGravity(int horizontalGravity) {
        this.horizontalGravity = horizontalGravity;
    }

    /**
     * Used to report the events that have not been processed by the tooltip's receivers
     *
     * @param listener the listener where the event will be dispatched, or null to remove the listener
     */
    public void setOnResidualEventsListener(@Nullable OnResidualEventsListener listener) {
        this.onResidualEventsListener = listener;
    }

    /**
     * Sets whether the tooltip should block UI events, and under which conditions.
     *
     * @param blockUiMode {@link #BLOCK_UI_NONE} (tooltip covers whole screen but does not block events - this is the default state after construction),
     *                    {@link #BLOCK_UI_EXCEPT_TARGET_RECT} (tooltip blocks events except those intersecting with {@link #target} which are forwarded to the underlying UI),
     *                    or {@link #BLOCK_UI_ALL} (tooltip blocks events across the whole screen)
     */
    public void setBlockUiMode(int blockUiMode) {
        this.blockUiMode = blockUiMode;
    }

    /**
     * Sets the tooltip key
     */
    public void setTooltipKey(@Nullable String tooltipKey) {
        this.tooltipKey = tooltipKey;
    }

    // ---------------------------------------------------------------------------------------------
    // >>> Overrides <<<
    // ---------------------------------------------------------------------------------------------

    /**
     * Draws a translucent background if needed
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        if (target != null && dimmer != null) {
            // The dimmer is cast to HighlightDimmer, so any other TooltipDimmer fails here. The
            // screen is filled with the dim color and the rounded hole is drawn with the dimmer
            // paint.
            HighlightDimmer highlight = (HighlightDimmer) dimmer;
            canvas.drawColor(highlight.color);
            RectF hole = new RectF(target);
            float padding = highlight.padding;
            // Grows the hole by the padding on every side; for example, a padding of 8 turns a
            // 100x40 target into 116x56.
            hole.set(hole.left - padding, hole.top - padding, hole.right + padding, hole.bottom + padding);
            float cornerRadius = highlight.cornerRadius;
            canvas.drawRoundRect(hole, cornerRadius, cornerRadius, highlight.paint);
        }

        // The child is drawn after the dimmer so it stays above it, and the pointer is drawn last
        // so it overlaps the child.
        super.dispatchDraw(canvas);
        if (target != null && pointer != null) {
            // Offset system bars if visible
            Rect newTarget = new Rect(target);
            // The pointer moves with the child's vertical margin and padding offset that onLayout
            // computed, so it touches the child rather than the raw target.
            newTarget.offset(0, verticalOffset);
            TrianglePointer triangle = (TrianglePointer) pointer;
            Path path = new Path();
            float centerX = (newTarget.right + newTarget.left) / 2.0F;
            // Every alignment except ALIGN_ABOVE, including ALIGN_AUTO before the first layout,
            // draws the pointer below the target.
            if (alignment != ALIGN_ABOVE) {
                // pointer below the target, tip pointing up
                path.moveTo(centerX - triangle.width / 2.0F, newTarget.bottom + triangle.height);
                path.lineTo(centerX, newTarget.bottom);
                path.lineTo(triangle.width / 2.0F + centerX, newTarget.bottom + triangle.height);
            } else {
                // pointer above the target, tip pointing down
                path.moveTo(centerX - triangle.width / 2.0F, newTarget.top - triangle.height);
                path.lineTo(centerX, newTarget.top);
                path.lineTo(triangle.width / 2.0F + centerX, newTarget.top - triangle.height);
            }
            path.close();
            canvas.drawPath(path, triangle.paint);
        }
    }

    /**
     * Lays out the inner view
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0)
            // nothing to do
            return;
        final View child = getChildAt(0);
        if (child.getVisibility() == GONE)
            return;

        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();

        int top = t;
        int bottom = b;

        // bounds available for the child
        if (!isInEditMode()) {
            if (target != null) {
                // The pointer height is kept free between the target and the child so the triangle
                // has room.
                int dy = pointer == null ? 0 : (int) ((TrianglePointer) pointer).height;
                // automatically determine the position of the tooltip
                if (alignment == ALIGN_AUTO) {
                    // The tooltip goes below if it fits below the target, or if there is no more
                    // room above than below; otherwise it goes above. Once chosen, the alignment
                    // is no longer ALIGN_AUTO, so later layouts keep it.
                    final int innerHeight = child.getMeasuredHeight() + windowInsets.getStableInsetTop() + getPaddingTop() + params.topMargin;
                    // For example, b = 1000 and target.bottom = 700 give 300 px available below.
                    int available = b - target.bottom;
                    if (innerHeight < available || target.top - top <= available)
                        setAlignment(ALIGN_BELOW);
                    else
                        setAlignment(ALIGN_ABOVE);
                }

                if (alignment == ALIGN_ABOVE) {
                    // Above the target, the space runs from below the status bar inset to the
                    // pointer's base above the target.
                    top += windowInsets.getStableInsetTop();
                    bottom = target.top - dy;
                } else {
                    top = target.bottom + dy;
                    bottom -= windowInsets.getStableInsetBottom();
                }
            } else {
                top += windowInsets.getStableInsetTop();
                bottom -= windowInsets.getStableInsetBottom();
            }
        }

        final int width = child.getMeasuredWidth();
        final int height = child.getMeasuredHeight();
        int childTop;
        // alignments 4 and ALIGN_BELOW place the child at the top of the available bounds
        if (alignment == 4 || alignment == ALIGN_BELOW) {
            // The child sits at the top of its space, and verticalOffset is positive and shifts
            // the pointer down.
            int heightTop = getPaddingTop() + params.topMargin;
            childTop = top + heightTop;
            verticalOffset = heightTop;
        } else {
            // The child sits at the bottom of its space, and verticalOffset is negative and shifts
            // the pointer up.
            int heightBottom = -(params.bottomMargin + getPaddingBottom());
            verticalOffset = heightBottom;
            childTop = bottom + heightBottom - height;
        }
        int childBottom = childTop + height;

        // 0 = automatic, 1 = center, 2 = left, 3 = right
        int xGravity = horizontalGravity == 0 ? computeAlignment(l, r) : horizontalGravity;
        final int maxLeft = l + getPaddingLeft() + params.leftMargin;
        final int maxRight = r - getPaddingRight() - params.rightMargin;
        switch (xGravity) {
        case 1:
        default:
            int centerX;
            if (target != null)
                centerX = (target.left + target.right - width) / 2;
            else
                centerX = (r + l - width) / 2;
            child.layout(Math.max(maxLeft, centerX), Math.max(top, childTop), Math.min(maxRight, centerX + width), Math.min(bottom, childBottom));
            break;
        case 2:
            child.layout(Math.max(l, maxLeft), Math.max(top, childTop), Math.min(r, width + maxLeft), Math.min(bottom, childBottom));
            break;
        case 3:
            child.layout(Math.max(l, maxRight - width), Math.max(top, childTop), Math.min(r, maxRight), Math.min(bottom, childBottom));
            break;
        }
    }

    /**
     * Automatically chooses the tooltip's alignment based on the given layout borders
     *
     * @param l position of the left border to consider
     * @param r position of the right border to consider
     * @return the alignment to use (1 = center, 2 = left, 3 = right)
     */
    public final int computeAlignment(int l, int r) {
        int alignment = 1;
        if (target != null) {
            int dl = r - l;
            int center = (target.left + target.right) / 2;
            if (center > l) {
                // The thirds are measured from zero, not from l, and only targets whose center
                // lies between l and r are considered. For example, with l = 0 and r = 900, a
                // center of 250 gives left, 500 gives center and 700 gives right.
                if (center < dl / 3)
                    alignment = 2;
                else if (center < dl / 3 * 2)
                    alignment = 1;
                else if (center < r)
                    alignment = 3;
            }
        }
        return alignment;
    }

    /**
     * Measures the inner view
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = getPaddingLeft() + getPaddingRight();
        int minHeight = getPaddingTop() + getPaddingBottom();

        if (target != null && pointer != null)
            minHeight += ((TrianglePointer) pointer).height;

        // measure all children
        int childState = 0;
        int childCount = getChildCount();
        if (childCount != 0) {
            final View child = getChildAt(0);
            if (child.getVisibility() != GONE) {
                // measure child without taking its dimensions into account
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                // The child's size and margins are added to a total that already holds the
                // padding.
                minWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                minHeight += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                childState = combineMeasuredStates(childState, child.getMeasuredState());
            }
        }

        // respect the suggested minimum size
        minWidth = Math.max(minWidth, getSuggestedMinimumWidth());
        minHeight = Math.max(minHeight, getSuggestedMinimumHeight());

        setMeasuredDimension(resolveSizeAndState(minWidth, widthMeasureSpec, childState),
                resolveSizeAndState(minHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // onLayout and onMeasure cast the child's parameters to MarginLayoutParams, so only those
        // are accepted.
        return p instanceof ViewGroup.MarginLayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Adds a new child to the tooltip, will throw an exception if the tooltip already has a child
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Layout and measurement only handle child 0, so a second child is refused.
        if (getChildCount() > 0)
            throw new IllegalStateException(getClass().getSimpleName() + " Can only have one child");
        super.addView(child, index, params);
    }

    /**
     * Forwards events not consumed by the tooltip to the window of the residual events listener
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (super.onTouchEvent((event)))
            return true;

        // Returning false here still counts as blocking, because nothing is forwarded to the
        // window.
        if (blockUiMode == BLOCK_UI_ALL)
            // the tooltip blocks the whole UI
            return false;

        if (blockUiMode == BLOCK_UI_EXCEPT_TARGET_RECT && target != null) {
            if (onResidualEventsListener == null)
                return false;

            // only forward events that touch the marked element
            if (target.contains((int) event.getRawX(), (int) event.getRawY())) {
                // other actions are consumed
                if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_UP) {
                    // Only down and up events reach the underlying window; move and other actions
                    // are swallowed.
                    return true;
                }
                return ((WindowResidualEventsListener) onResidualEventsListener).window.superDispatchTouchEvent(event);
            } else {
                // outside of the target, cancel the gesture
                event.setAction(MotionEvent.ACTION_CANCEL);
                return ((WindowResidualEventsListener) onResidualEventsListener).window.superDispatchTouchEvent(event);
            }
        }

        if (getChildCount() > 0) {
            View child = getChildAt(0);
            Rect dispatchRect = new Rect();
            child.getGlobalVisibleRect(dispatchRect);
            if (dispatchRect.contains((int) event.getX(), (int) event.getY())) { }
        }

        // In BLOCK_UI_NONE, and in except-target mode without a target, unconsumed events go to
        // the listener's window.
        return onResidualEventsListener != null && ((WindowResidualEventsListener) onResidualEventsListener).window.superDispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With a listener set, all key events go to the listener window's decor view and never to
        // this view's children.
        return onResidualEventsListener != null ? ((WindowResidualEventsListener) onResidualEventsListener).window.getDecorView().dispatchKeyEvent(event) : super.dispatchKeyEvent(event);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Kept for onLayout, which subtracts the stable top and bottom insets so the tooltip stays
        // clear of the system bars.
        windowInsets = insets;
        return super.onApplyWindowInsets(insets);
    }
}
