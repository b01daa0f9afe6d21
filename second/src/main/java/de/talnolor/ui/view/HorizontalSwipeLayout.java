/*
 * Lays out a sliding foreground child over one or two background columns and lets the user drag it
 * sideways with a ViewDragHelper to reveal them. onFinishInflate gives the children their roles,
 * onLayout pins the columns to the start or end edge, and updateRects then records the rest, open
 * and closed positions of the sliding child. The drag callback clamps movement to those positions
 * and picks the active direction. On release it chooses a target by fling speed or by distance,
 * and settleToRest, settleOpen or settleClosed animates the child there, driven frame by frame
 * from computeScroll. A listener is told through a posted runnable when the child reaches a
 * revealed position.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import de.talnolor.android.R;

import app.core.util.AppFlags;
import app.core.ui.view.SwipeCallbackRunnable;
import app.core.ui.view.SwipeEnabledRunnable;

import java.util.concurrent.atomic.AtomicBoolean;

public class HorizontalSwipeLayout extends ViewGroup {
    /**
     * The modes are bit flags: CLOSE is 0b01 and OPEN is 0b10, so BOTH (0b11) passes either bit
     * test, as in settleOpen, settleClosed, onFinishInflate and onLayout.
     */
    private static final int SWIPE_MODE_CLOSE = 1;
    private static final int SWIPE_MODE_OPEN = 2;
    private static final int SWIPE_MODE_BOTH = 3;

    /**
     * Direction of the drag in progress, set in clampViewPositionHorizontal; it is always CLOSE or
     * OPEN while dragging, even when swipeMode is BOTH, and onViewReleased and
     * onViewPositionChanged read it.
     */
    public int currentMode = SWIPE_MODE_CLOSE;

    public ViewDragHelper dragHelper;
    public int swipeMode;
    public View startView;
    public View endView;
    public View swipeView;
    /**
     * Target positions of swipeView, filled by updateRects after each layout; rest is where it was
     * laid out, open is shifted right by the start column's width and closed is shifted left by
     * the end column's width.
     */
    public Rect restRect = new Rect();
    public Rect openRect = new Rect();
    public Rect closedRect = new Rect();
    public Rect startHitRect = new Rect();
    public Rect endHitRect = new Rect();
    public boolean swipeEnabled = true;
    public int minSwipeDistance = AppFlags.dpToPx(getContext(), 8.0F);
    public OnSwipeListener swipeListener = null;
    /**
     * Set when a swipe callback has been posted, so that repeated position changes during one drag
     * post only one runnable while it stays set.
     */
    public AtomicBoolean callbackPending = new AtomicBoolean(false);
    /**
     * Threshold compared against the release velocity converted to dp per second in
     * onViewReleased.
     */
    public int flingVelocity;

    public ViewDragHelper.Callback dragCallback;

    public HorizontalSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeMode = SWIPE_MODE_CLOSE;
        flingVelocity = 600;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalSwipeLayout, 0, 0);
            // Styleable index 2 holds the swipe mode, 1 the fling velocity and 0 the minimum swipe
            // distance; all three fall back to the defaults set above.
            swipeMode = array.getInt(2, SWIPE_MODE_CLOSE);
            flingVelocity = array.getInt(1, 600);
            minSwipeDistance = array.getDimensionPixelSize(0, AppFlags.dpToPx(context, 8.0F));

            array.recycle();
        }
        // In right-to-left layouts the two single directions swap, so CLOSE becomes OPEN and the
        // reverse; BOTH is left as it is.
        if (AppFlags.isRtl(context)) {
            if (swipeMode == SWIPE_MODE_CLOSE) {
                swipeMode = SWIPE_MODE_OPEN;
            } else if (swipeMode == SWIPE_MODE_OPEN) {
                swipeMode = SWIPE_MODE_CLOSE;
            }
        }

        dragCallback = new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the sliding child can be captured, and only while swiping is enabled; the
                // background columns never move.
                return swipeEnabled && child == swipeView;
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    // Stops a scrolling parent from taking over the gesture once the horizontal
                    // drag has started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // With a single child there is nothing to reveal, so returning left - dx keeps the
                // view where it already is.
                if (getChildCount() == 1) {
                    return left - dx;
                }
                int resLeft;
                // In BOTH mode the side of rest decides the direction: right of rest is OPEN and
                // left of it is CLOSE; exactly at rest, the sign of dx decides, so a rightward
                // step (dx > 0) starts an OPEN drag.
                if (swipeMode == SWIPE_MODE_BOTH) {
                    if (left > restRect.left) {
                        currentMode = SWIPE_MODE_OPEN;
                    } else if (left < restRect.left) {
                        currentMode = SWIPE_MODE_CLOSE;
                    } else {
                        if (dx > 0) {
                            currentMode = SWIPE_MODE_OPEN;
                        } else {
                            currentMode = SWIPE_MODE_CLOSE;
                        }
                    }
                } else {
                    currentMode = swipeMode;
                }
                if (currentMode == SWIPE_MODE_CLOSE) {
                    // For CLOSE the child may move left by the end column's width and no further
                    // right than its rest edge; with a width of 400, no padding, a 400-wide swipe
                    // view and a 100-wide end column, left is clamped to the range -100 to 0.
                    int endWidth = swipeView.getWidth() + endView.getWidth();
                    int rightBound = getWidth() - swipeView.getWidth() - getPaddingRight();
                    resLeft = Math.min(Math.max(left, getWidth() - endWidth - getPaddingRight()), rightBound);

                    // Only the column on the side being revealed is made visible, so the other one
                    // cannot show through during the drag.
                    if (startView != null) {
                        startView.setVisibility(GONE);
                    }
                    if (endView != null) {
                        endView.setVisibility(VISIBLE);
                    }
                } else if (currentMode == SWIPE_MODE_OPEN) {
                    // For OPEN the child may move from the left padding rightward by the start
                    // column's width.
                    int leftBound = startView.getWidth() + getPaddingLeft();
                    resLeft = Math.min(Math.max(left, getPaddingLeft()), leftBound);

                    if (startView != null) {
                        startView.setVisibility(VISIBLE);
                    }
                    if (endView != null) {
                        endView.setVisibility(GONE);
                    }
                } else {
                    resLeft = left;
                }
                return resLeft;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets ViewDragHelper treat swipeView as horizontally draggable
                // even when it has clickable children; other children report zero and are never
                // dragged.
                return child == swipeView ? 1000 : 0;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (changedView == swipeView && swipeListener != null) {
                    if (currentMode == SWIPE_MODE_OPEN) {
                        // The listener is notified once the child reaches or passes the fully open
                        // or fully closed position; notifySwipe keeps repeated calls from posting
                        // more than one callback.
                        if (left >= openRect.left) {
                            notifySwipe(HorizontalSwipeLayout.this);
                        }
                    } else {
                        if (left <= closedRect.left) {
                            notifySwipe(HorizontalSwipeLayout.this);
                        }
                    }
                }
                ViewCompat.postInvalidateOnAnimation(HorizontalSwipeLayout.this);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Converts the velocity from pixels to dp per second: at densityDpi 480 the
                // divisor is 3, so xvel -2400 gives -800, which is beyond -600 and, outside OPEN
                // mode, settles closed.
                float swipeVelo = (xvel / (getContext().getResources().getDisplayMetrics().densityDpi / 160.0f));
                int swipeDistance;
                if (currentMode == SWIPE_MODE_CLOSE) {
                    // The distance is the full width of the column being revealed, taken from the
                    // stored rects rather than from how far the finger moved.
                    swipeDistance = Math.abs(restRect.left - closedRect.left);
                } else {
                    swipeDistance = Math.abs(restRect.left - openRect.left);
                }
                // A fast fling decides the target only when the column is wider than
                // minSwipeDistance; otherwise, or when the fling is slower than flingVelocity, the
                // position check below decides.
                if (swipeDistance > minSwipeDistance) {
                    if (currentMode != SWIPE_MODE_OPEN && swipeVelo < -flingVelocity) {
                        settleClosed();
                        return;
                    } else if (currentMode != SWIPE_MODE_OPEN && swipeVelo > flingVelocity) {
                        settleToRest();
                        return;
                    } else if (currentMode == SWIPE_MODE_OPEN && swipeVelo > flingVelocity) {
                        settleOpen();
                        return;
                    } else if (currentMode == SWIPE_MODE_OPEN && swipeVelo < -flingVelocity) {
                        settleToRest();
                        return;
                    }
                }

                // Past half the column's width the child completes the reveal; with a 200 px end
                // column, releasing 120 px from rest exceeds 100 and settles closed, while 80 px
                // returns to rest.
                boolean swipeThresholdExceeded = Math.abs(releasedChild.getLeft() - restRect.left) > swipeDistance / 2;

                if (!swipeThresholdExceeded) {
                    settleToRest();
                } else if (currentMode == SWIPE_MODE_OPEN) {
                    settleOpen();
                }else {
                    settleClosed();
                }
            }
        };
        // Sensitivity 1.0 keeps ViewDragHelper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback);
    }

    /**
     * Hide start and end columns and reset the  swipeView to its rest position
     */
    public void settleToRest(){
        // Only starts the animation; computeScroll keeps it running until ViewDragHelper reports
        // that settling is finished.
        dragHelper.smoothSlideViewTo(swipeView, restRect.left, restRect.top);
        ViewCompat.postInvalidateOnAnimation(HorizontalSwipeLayout.this);
        if (endView != null) {
            endView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        if (startView != null){
            startView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /**
     * Must run after the children are laid out, since it reads their current bounds; onLayout
     * calls it last for that reason.
     */
    public final void updateRects() {
        restRect.left = swipeView.getLeft();
        restRect.right = swipeView.getRight();
        restRect.bottom = closedRect.bottom = openRect.bottom = swipeView.getBottom();
        restRect.top = closedRect.top = openRect.top = swipeView.getTop();

        // With swiping disabled openRect collapses onto the rest position, while closedRect keeps
        // its last values.
        if (swipeEnabled) {
            if (startView != null) {
                openRect.left = restRect.left + startView.getWidth();
                openRect.right = restRect.right + startView.getWidth();
                startView.getHitRect(startHitRect);
            }
            if (endView != null) {
                closedRect.left = restRect.left - endView.getWidth();
                closedRect.right = restRect.right - endView.getWidth();
                endView.getHitRect(endHitRect);
            }
        } else {
            openRect.left = restRect.left;
            openRect.right = restRect.right;
        }
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle animation and schedules another frame until it has
        // finished.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(HorizontalSwipeLayout.this);
        }
    }

    public void settleOpen() {
        // Returns without moving when the OPEN bit is not part of swipeMode, so a release can
        // leave the child where it is.
        if ((swipeMode & SWIPE_MODE_OPEN) == 0) {
            return; // open mode is not enabled
        }
        dragHelper.smoothSlideViewTo(swipeView, openRect.left, openRect.top);
        ViewCompat.postInvalidateOnAnimation(HorizontalSwipeLayout.this);
        if (endView != null) {
            endView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        if (startView != null){
            // The revealed start column becomes reachable for accessibility while the end column
            // stays hidden; settleClosed does the opposite.
            startView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public void settleClosed() {
        // Returns without moving when the CLOSE bit is not part of swipeMode.
        if ((swipeMode & SWIPE_MODE_CLOSE) == 0) {
            return; // close mode is not enabled
        }
        dragHelper.smoothSlideViewTo(swipeView, closedRect.left, closedRect.top);
        ViewCompat.postInvalidateOnAnimation(HorizontalSwipeLayout.this);
        if (endView != null) {
            endView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        if (startView != null) {
            startView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Child roles depend on the count: one child is only the sliding view; with two, child 0
        // is the end column in CLOSE mode or the start column in OPEN mode; with three, the order
        // is start, end, sliding.
        if (getChildCount() < 3 && swipeMode == SWIPE_MODE_BOTH) {
            throw new RuntimeException("3 views must be given when both swipe types are set");
        }
        if (getChildCount() == 1) {
            swipeView = getChildAt(0);
        } else if (getChildCount() == 2) {
            if ((swipeMode & SWIPE_MODE_CLOSE) != 0) {
                endView = getChildAt(0);
            }
            if ((swipeMode & SWIPE_MODE_OPEN) != 0) {
                startView = getChildAt(0);
            }
            swipeView = getChildAt(1);
        } else if (getChildCount() == 3) {
            startView = getChildAt(0);
            endView = getChildAt(1);
            swipeView = getChildAt(2);
        }

        // Both columns start hidden from accessibility, since the sliding view covers them at
        // rest.
        if (endView != null) {
            endView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        if (startView != null) {
            startView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int count = getChildCount();
        // the 0b10 bit is cleared once the first child has been placed at the start
        int startFlag = -1;
        // Children are placed in XML order, so later children are drawn above earlier ones and the
        // sliding child, laid out last, covers the columns.
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            int contentLeft = getPaddingLeft();
            int contentRight = Math.max(right - left - getPaddingRight(), 0);
            int contentTop = getPaddingTop();
            int contentBottom = Math.max(bottom - getPaddingBottom() - top, 0);

            LayoutParams lp = child.getLayoutParams();
            int measuredChildWidth = child.getMeasuredWidth();
            int measuredChildHeight = child.getMeasuredHeight();
            // MATCH_PARENT children take the full content area rather than their measured size.
            if(lp.width==LayoutParams.MATCH_PARENT){
                measuredChildWidth = contentRight-contentLeft;
            }
            if(lp.height==LayoutParams.MATCH_PARENT){
                measuredChildHeight = contentBottom-contentTop;
            }
            int left2;
            int top2;
            int right2;
            int bottom2;
            // The first child goes to the start edge when swipeMode has the OPEN bit or when there
            // are three children; every other child is aligned to the end edge.
            if ((swipeMode & SWIPE_MODE_OPEN & startFlag) != 0 || (count == 3 && (startFlag & 0b10) != 0)) {
                left2 = getPaddingLeft();
                top2 = getPaddingTop();
                right2 = Math.min(getPaddingLeft() + measuredChildWidth, contentRight); // content width
                bottom2 = Math.min(getPaddingTop() + measuredChildHeight, contentBottom); // content height
                startFlag ^= 0b10;
            } else {
                left2 = Math.max(right - getPaddingRight() - measuredChildWidth - left, contentLeft);
                top2 = getPaddingTop();
                right2 =  Math.min(right - getPaddingRight() - left, contentRight); // content width
                bottom2 = Math.min(bottom - getPaddingBottom() - top, contentBottom); // content height
            }
            child.layout(left2, top2, right2, bottom2);
        }
        updateRects();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int maxWidth = 0;
        int maxHeight = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxWidth = Math.max(child.getMeasuredWidth(), maxWidth);
                maxHeight = Math.max(child.getMeasuredHeight(), maxHeight);
            }
        }
        // Account for padding too
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();

        // EXACTLY uses the given size, and so does AT_MOST when the content is at least that
        // large; otherwise the largest child plus padding is used, so with AT_MOST 300 and a 200
        // px child plus 16 px padding the width is 216.
        int w = widthMode == MeasureSpec.EXACTLY || (widthMode == MeasureSpec.AT_MOST && maxWidth >= widthSize) ? widthSize : maxWidth;
        int h = heightMode == MeasureSpec.EXACTLY || (heightMode == MeasureSpec.AT_MOST && maxHeight >= heightSize) ? heightSize : maxHeight;

        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        // While a drag is active the view's own touch handling gets a cancelled copy of the event,
        // which ends any press or click it had started; the copy is recycled right after.
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            MotionEvent cancelEvent = MotionEvent.obtain(event);
            cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
        } else {
            super.onTouchEvent(event);
        }
        // ACTION_DOWN goes through shouldInterceptTouchEvent, which records the initial touch for
        // the helper; later events drive the drag through processTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragHelper.shouldInterceptTouchEvent(event);
        } else {
            dragHelper.processTouchEvent(event);
        }
        // Consuming every event keeps the rest of the gesture coming to this view while swiping is
        // enabled.
        return true;
    }

    public void setOnSwipeListener(@Nullable OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public static void notifySwipe(HorizontalSwipeLayout view) {
        // compareAndSet lets only the first caller post; until callbackPending is cleared again,
        // further calls post nothing.
        if (view.swipeListener != null && view.callbackPending.compareAndSet(false, true)) {
            view.post(new SwipeCallbackRunnable(view));
        }
    }

    /**
     * Enable/Disable swipe of top view to reveal the start or end view.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        // The flag takes effect for new captures at once through tryCaptureView; the rest of the
        // work is posted to run on the UI thread.
        this.swipeEnabled = swipeEnabled;
        post(new SwipeEnabledRunnable(this));
    }

    public interface OnSwipeListener {
        void onSwiped(View v);
    }
}
