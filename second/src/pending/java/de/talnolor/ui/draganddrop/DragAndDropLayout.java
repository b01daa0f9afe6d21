/*
 * A FrameLayout that lets the user drag from one tagged child view to another while drawing a
 * line, an arrowed line or a dashed curve from the start point to the finger. Touch events are
 * routed into beginDrag, which records the dragged view and start point, then updateDrag, which
 * moves the end point and handles hover targets, icons and the avatar once the finger passes a
 * threshold. endDrag or cancelDrag then notify DragDropTarget views, report Location pairs to the
 * listener and clear the shared fields through resetState. dispatchDraw draws from those fields,
 * and findViewAt is the screen-coordinate hit test all steps share.
 */
package de.talnolor.ui.draganddrop;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.tracking.Webbug;

import app.core.util.BaseViewUtils;
import app.core.util.AppFlags;
import lib.core.ui.dragdrop.DragDropTarget;
import lib.core.ui.dragdrop.DragDropEventListener;

import java.util.HashMap;

public class DragAndDropLayout extends FrameLayout {
    /**
     * Angle in degrees between each arrow-head edge and the line, converted to radians in the
     * constructor; the default 15 gives a head that opens by 30 degrees.
     */
    private static final float DEFAULT_ANGLE = 15f;

    /**
     * Compared on each axis separately in updateDrag: a drag only counts once X or Y has moved
     * more than this from the down point.
     */
    private static final int MIN_MOVEMENT_TO_DRAG = 8; // in dp

    /**
     * Field initializers run after the FrameLayout constructor returns, so getContext() is already
     * available here. Short dashes are the resting effect for styles 2 and 3; the long ones are
     * set only while the curve itself is drawn.
     */
    public DashPathEffect mShortDashEffect = new DashPathEffect(new float[]{AppFlags.dpToPx(getContext(), 3), AppFlags.dpToPx(getContext(), 3)}, 0);
    public DashPathEffect mLongDashEffect = new DashPathEffect(new float[]{AppFlags.dpToPx(getContext(), 5), AppFlags.dpToPx(getContext(), 5)}, 0);

    public int mCircleRadius;
    public int mDashStrokeWidth;
    public int mCurveStrokeWidth;
    public int mSolidStrokeWidth;
    public float mCurvature;
    public double mAngle; // in radian
    public int mLineStrokeWidth;
    public int mStartCircleSize;
    public int mArrowSize;
    public int mAvatarFaceResId;

    /**
     * Layout-local coordinates of the line; when start and end are all zero, dispatchDraw treats
     * it as no drag in progress.
     */
    public float mStartX, mStartY;
    public float mDownX, mDownY;
    public float mEndX, mEndY;
    /**
     * mDragging becomes true only after onDragStart was sent to a DragDropTarget source; mMoved
     * becomes true once the threshold is passed, whatever the source type.
     */
    public boolean mDragging = false;
    public boolean mMoved = false;
    /**
     * Screen coordinates of the last move past the threshold; endDrag uses them for its drop hit
     * test instead of the up event's position.
     */
    public float mRawTouchX, mRawTouchY;

    public float mAvatarDefaultX = 0;
    public float mAvatarDefaultY = 0;

    public Paint mPaint;
    public View mStartIconView;
    public View mTargetIconView;
    @Nullable
    public Animator mStartIconAnimator;
    @Nullable
    public Animator mTargetIconAnimator;
    public View mAvatarView;
    /**
     * 1 draws a straight line with an arrow head, 2 a dashed curve with a start circle, 3 a dashed
     * curve with an avatar instead of icons, and any other value a solid line.
     */
    public int style;

    public int mColor;
    public boolean mDragEnabled;
    public boolean mSnapToView;
    public boolean mAvatarEnabled;

    public View mDraggedView;
    public Object mDragData;
    public View mHoverView;
    public View mPreviousHoverView;
    public View mDropTargetView;
    public Object mDropData;
    public DragDropEventListener<Location> mDragListener;

    /**
     * Reads the styled attributes, builds the paint, adds the hidden start and target icons and,
     * for style 3, the avatar.
     */
    public DragAndDropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new HashMap<>();

        TypedArray a = null;
        // Without attributes every field keeps its Java default, so style is 0, mColor is 0 and
        // dragging stays disabled.
        if (attrs != null && context != null) {
            a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DragAndDropLayout, 0, 0);
            if (a != null) {
                style = a.getInteger(12, 0);
                mSnapToView = a.getBoolean(13, false);
                // Degrees to radians: the default 15 becomes about 0.2618.
                mAngle = (a.getFloat(0, DEFAULT_ANGLE) * Math.PI / 180d);
                mDashStrokeWidth = a.getDimensionPixelSize(6, AppFlags.dpToPx(getContext(), 1));
                mCurveStrokeWidth = a.getDimensionPixelSize(8, AppFlags.dpToPx(getContext(), 3));
                mCircleRadius = a.getDimensionPixelSize(5, AppFlags.dpToPx(getContext(), 20));
                mCurvature = a.getFloat(7, 0.2f);
                mDragEnabled = a.getBoolean(9, false);
                mColor = a.getColor(10, Color.RED);
                mSolidStrokeWidth = a.getDimensionPixelSize(11, AppFlags.dpToPx(getContext(), 3));
                mLineStrokeWidth = a.getDimensionPixelSize(3, AppFlags.dpToPx(getContext(), 3));
                mStartCircleSize = a.getDimensionPixelSize(2, AppFlags.dpToPx(getContext(), 5));
                mArrowSize = a.getDimensionPixelSize(1, AppFlags.dpToPx(getContext(), 5));
                mAvatarFaceResId = a.getResourceId(4, R.drawable.haf_avatar_one);
                a.recycle();
            }
        }

        // Must follow the attribute reads, since it copies style, color and stroke widths into the
        // paint.
        updatePaint();

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Inflated without attaching, then added explicitly so the layout params come from this
        // FrameLayout.
        mStartIconView = inflater.inflate(R.layout.haf_view_drag_and_drop_start_icon, this, false);
        mTargetIconView = inflater.inflate(R.layout.haf_view_drag_and_drop_target_icon, this, false);
        // The icons are hidden until a drag fades them in (animateStartIcon, animateTargetIcon).
        mStartIconView.setVisibility(GONE);
        mTargetIconView.setVisibility(GONE);
        // Added as the first children, so later content covers them until animateStartIcon or
        // animateTargetIcon brings them to the front.
        addView(mStartIconView);
        addView(mTargetIconView);

        // style 3 shows an avatar at the end of the curve
        if (style == 3) {
            // Inflates and adds the avatar. The face is only set when attributes were read,
            // because mAvatarFaceResId is otherwise still 0.
            showAvatar(true);
            ImageView avatarFace = mAvatarView.findViewById(de.talnolor.common.R.id.drag_and_drop_avatar_face);
            if (a != null && avatarFace != null) {
                setAvatarFace(mAvatarFaceResId);
            }
        }
    }

    /**
     * DOWN passes through (beginDrag returns false) so children still see it; once updateDrag
     * returns true the gesture is intercepted and the rest arrives in onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!mDragEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return beginDrag(motionEvent);
            case MotionEvent.ACTION_UP:
                return endDrag();
            case MotionEvent.ACTION_MOVE:
                return updateDrag(motionEvent);
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                return super.onInterceptTouchEvent(motionEvent);
        }

        return super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * Same routing as onInterceptTouchEvent for events that reach this layout directly; a disabled
     * layout consumes nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!mDragEnabled) {
            return false;
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return beginDrag(motionEvent);
            case MotionEvent.ACTION_UP:
                return endDrag();
            case MotionEvent.ACTION_MOVE:
                return updateDrag(motionEvent);
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
        }

        return false;
    }

    /**
     * Records the tagged view under the finger and its tag as the drag data, and sets start, down
     * and end points. A view without tag data aborts the drag. Always returns false so the down
     * still reaches children.
     */
    public final boolean beginDrag(MotionEvent motionEvent) {
        mDraggedView = findViewAt(this, (int) motionEvent.getRawX(), (int) motionEvent.getRawY(), de.talnolor.common.R.id.tag_drag_and_drop);
        if (mDraggedView != null) {
            mDragData = mDraggedView.getTag(de.talnolor.common.R.id.tag_drag_and_drop);
            if (mDragData == null) {
                mDraggedView = null;
                return false;
            }

            // Snapping starts the line at the center of the snap view, converted to layout
            // coordinates: a view at screen (100,300) sized 80x40 in a layout at (0,200) gives
            // start (140,120).
            if (mSnapToView || mDraggedView.getTag(de.talnolor.common.R.id.tag_drag_and_drop_snap_to_view) != null) {
                int[] otherLocation = new int[2];
                getLocationOnScreen(otherLocation);

                View snapToView = BaseViewUtils.getSnapView(mDraggedView);
                if (snapToView == null) {
                    snapToView = mDraggedView;
                }

                int[] location = new int[2];
                snapToView.getLocationOnScreen(location);

                mStartX = location[0] - otherLocation[0] + (snapToView.getWidth() / 2);
                mStartY = location[1] - otherLocation[1] + (snapToView.getHeight() / 2);
            } else {
                // Without snapping the line starts exactly where the finger went down.
                mStartX = motionEvent.getX();
                mStartY = motionEvent.getY();
            }

            // Kept apart from the start point because a snapped start may differ from the finger,
            // and the threshold is measured from the finger.
            mDownX = motionEvent.getX();
            mDownY = motionEvent.getY();

            // End equals start, so nothing visible is drawn until the first move.
            mEndX = mStartX;
            mEndY = mStartY;
        } else {
            mDraggedView = null;
            mDragData = null;
        }
        return false;
    }

    /**
     * Returns true only when the move passes the threshold, which makes onInterceptTouchEvent take
     * over the gesture.
     */
    public final boolean updateDrag(MotionEvent motionEvent) {
        if (mDraggedView == null) {
            return false;
        }

        // Hover tracking runs only after an earlier move passed the threshold, so the first
        // qualifying move sets mMoved and the next one starts hover checks.
        if (mMoved) {
            mPreviousHoverView = mHoverView;
            mHoverView = findViewAt(this, (int) motionEvent.getRawX(), (int) motionEvent.getRawY(), de.talnolor.common.R.id.tag_drag_and_drop);
            // onDragExit goes to the previously hovered target when the hover changed, but never
            // to the dragged view itself.
            if (mHoverView != mPreviousHoverView && mPreviousHoverView instanceof DragDropTarget && mPreviousHoverView != mDraggedView) {
                ((DragDropTarget) mPreviousHoverView).onDragExit();
                if (style != 3) {
                    animateTargetIcon(false);
                }
            }

            if (mPreviousHoverView != mHoverView && (mHoverView instanceof DragDropTarget) && mHoverView != mDraggedView) {
                ((DragDropTarget) mHoverView).onDragEnter();

                if (style != 3) {
                    int[] otherLocation = new int[2];
                    getLocationOnScreen(otherLocation);

                    int[] targetLocation = new int[2];
                    mHoverView.getLocationOnScreen(targetLocation);

                    float offset = getResources().getDimension(de.talnolor.style.R.dimen.haf_small);

                    // Puts the target icon in the hovered view's top-right corner: the view's
                    // right edge in layout coordinates, minus the icon width, minus the small
                    // inset.
                    mTargetIconView.setX(targetLocation[0] - otherLocation[0] + mHoverView.getWidth() - mTargetIconView.getWidth() - offset);
                    mTargetIconView.setY(targetLocation[1] - otherLocation[1] + offset);

                    animateTargetIcon(true);
                }
            }
        }

        // Either axis alone can pass the threshold; the distance is not Euclidean.
        if (Math.abs(motionEvent.getX() - mDownX) > AppFlags.dpToPx(getContext(), MIN_MOVEMENT_TO_DRAG) ||
                Math.abs(motionEvent.getY() - mDownY) > AppFlags.dpToPx(getContext(), MIN_MOVEMENT_TO_DRAG)) {
            // The mDragging guard makes onDragStart fire once per drag. A source that is not a
            // DragDropTarget never sets mDragging, so endDrag will not ask it for onDrop.
            if (!mDragging && mDraggedView instanceof DragDropTarget) {
                ((DragDropTarget) mDraggedView).onDragStart();
                if (style != 3) {
                    int[] otherLocation = new int[2];
                    getLocationOnScreen(otherLocation);

                    int[] startLocation = new int[2];
                    mDraggedView.getLocationOnScreen(startLocation);

                    float offset = getResources().getDimension(de.talnolor.style.R.dimen.haf_small);

                    // Start icon sits in the dragged view's top-left corner, inset by the same
                    // small dimension.
                    mStartIconView.setX(startLocation[0] - otherLocation[0] + offset);
                    mStartIconView.setY(startLocation[1] - otherLocation[1] + offset);

                    animateStartIcon(true);
                }

                mDragging = true;
            }

            // raw coordinates are used to find the drop target on release
            mRawTouchX = motionEvent.getRawX();
            mRawTouchY = motionEvent.getRawY();

            // Local coordinates from getX/getY are the line end drawn by dispatchDraw.
            mEndX = motionEvent.getX();
            mEndY = motionEvent.getY();

            mMoved = true;

            if (mAvatarEnabled) {
                int[] otherLocation = new int[2];
                this.getLocationOnScreen(otherLocation);

                int[] location = new int[2];
                mAvatarView.getLocationOnScreen(location);

                // The avatar's bottom center is placed on the finger: half its width left of it
                // and its full height above it.
                mAvatarView.setX(mEndX - mAvatarView.getWidth() / 2f);
                mAvatarView.setY(mEndY - mAvatarView.getHeight());

                // make sure avatar is always drawn on top
                mAvatarView.bringToFront();

                requestLayout();
                invalidate();
            }

            // Redraws the line for the new end point on every qualifying move.
            invalidate();

            return true;
        }

        return false;
    }

    /**
     * Sends onDrop to the source, picks the view under the last recorded position as target, and
     * calls the listener only if both sides accept and both tags are Locations. Always returns
     * false.
     */
    public final boolean endDrag() {
        // No drag was started, so only the flags are cleared; the coordinates stay as they were.
        if (mDraggedView == null || mDragData == null) {
            mDragging = false;
            mMoved = false;

            return false;
        }

        boolean dragSuccessful = false;
        // The source's onDrop decides whether the drop may go ahead; without mDragging
        // dragSuccessful stays false.
        if (mDraggedView instanceof DragDropTarget && mDragging) {
            dragSuccessful = ((DragDropTarget) mDraggedView).onDrop();
            if (style != 3) {
                animateStartIcon(false);
            }
        }

        // If the finger never passed the threshold the raw position is still 0,0 from resetState
        // or the field defaults, so the hit test normally finds nothing.
        mDropTargetView = findViewAt(this, (int) mRawTouchX, (int) mRawTouchY, de.talnolor.common.R.id.tag_drag_and_drop);
        // don't drop on itself
        if (mDropTargetView == null || mDraggedView == mDropTargetView) {
            if (mAvatarEnabled) {
                resetAvatarPosition();
            }
        } else {
            // The target is asked for onDrop only when the source accepted; otherwise it gets
            // onDropRejected and canDrop stays false.
            boolean canDrop = false;
            if (mDropTargetView instanceof DragDropTarget) {
                if (dragSuccessful) {
                    canDrop = ((DragDropTarget) mDropTargetView).onDrop();
                } else {
                    ((DragDropTarget) mDropTargetView).onDropRejected();
                }

                if (style != 3) {
                    animateTargetIcon(false);
                }
            }

            // findViewAt returned this view only because this tag was non-null at hit-test time.
            mDropData = mDropTargetView.getTag(de.talnolor.common.R.id.tag_drag_and_drop);

            if (dragSuccessful && canDrop && (mDropData != null)) {
                if (mDragListener != null && (mDragData instanceof Location) && (mDropData instanceof Location)) {
                    // The tracking event is sent before the listener runs.
                    Webbug.trackEvent("tripplanner-dragdrop-gesture-completed");
                    mDragListener.onDragAndDrop((Location) mDragData, (Location) mDropData);
                }
            }
        }
        // Zeroing the coordinates makes dispatchDraw skip drawing on the invalidate below.
        resetState();

        // resetState leaves mDragging alone, so it is cleared here.
        mDragging = false;
        mMoved = false;

        invalidate();

        return false;
    }

    /**
     * Sends onDragExit to every involved DragDropTarget, returns the avatar to its default
     * position, hides the icons and clears the drag state without a drop.
     */
    public final void cancelDrag() {
        if (mDraggedView != null && (mDraggedView instanceof DragDropTarget)) {
            ((DragDropTarget) mDraggedView).onDragExit();
        }

        if (mDropTargetView != null && (mDropTargetView instanceof DragDropTarget)) {
            ((DragDropTarget) mDropTargetView).onDragExit();
        }

        if (mHoverView != null && (mHoverView instanceof DragDropTarget)) {
            ((DragDropTarget) mHoverView).onDragExit();
        }

        if (mAvatarEnabled) {
            resetAvatarPosition();
        }

        if (style != 3) {
            animateStartIcon(false);
            animateTargetIcon(false);
        }

        mDragging = false;

        resetState();

        invalidate();
    }

    /**
     * Children are drawn first, so the line or curve lies on top of them; style 2 and 3 redraw the
     * avatar afterwards to keep it above the curve.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // All-zero coordinates mean no drag; a drag from (0,0) that ends exactly at (0,0) is
        // skipped the same way.
        if (mStartX == 0 && mStartY == 0 && mEndX == 0 && mEndY == 0 || !mDragEnabled) {
            return;
        }

        // Nothing is drawn before the threshold is passed, even though the start point is already
        // set.
        if (mMoved) {
            float startX = mStartX;
            float startY = mStartY;
            float endX = mEndX;
            float endY = mEndY;

            switch (style) {
                // dashed curve, style 3 without start circle
                case 3:
                case 2:
                    // Vector from start to end; it sets both the chord length and the direction of
                    // the curve.
                    double distanceX = endX - startX;
                    double distanceY = endY - startY;

                    if (style != 3) {
                        // Drawn with the resting short-dash settings from updatePaint, which the
                        // curve code restores below.
                        canvas.drawCircle(startX, startY, mCircleRadius, mPaint);
                    }

                    // Stroke width and path effect are changed here and restored once the curve
                    // is drawn.
                    mPaint.setStrokeWidth(mCurveStrokeWidth);
                    mPaint.setPathEffect(mLongDashEffect);

                    // calculate point exactly between A and B
                    double pointX = endX - distanceX / 2;
                    double pointY = endY - distanceY / 2;

                    // calculate point perpendicular between A and B
                    double perpendicularDistance = mCurvature * Math.sqrt(distanceX * distanceX + distanceY * distanceY);
                    double angle = Math.atan2(distanceY, distanceX);

                    float pointPX;
                    float pointPY;

                    // For start (0,0) and end (100,0) with curvature 0.2 the control point is
                    // (50,-20); for end (-100,0) the angle is pi, and the flipped signs again give
                    // (-50,-20), so horizontal drags bulge upward either way.
                    if (distanceX > 0) {
                        /*
                         * draw right curve
                         * x*
                         *   *Y
                         */
                        pointPX = (float) (pointX + Math.sin(angle) * perpendicularDistance);
                        pointPY = (float) (pointY - Math.cos(angle) * perpendicularDistance);
                    } else {
                        /*
                         * draw left curve
                         *  Y*
                         *x *
                         */
                        pointPX = (float) (pointX - Math.sin(angle) * perpendicularDistance);
                        pointPY = (float) (pointY + Math.cos(angle) * perpendicularDistance);
                    }

                    Path path = new Path();
                    path.moveTo(startX, startY);
                    // Quadratic Bezier through the control point; the curve's own midpoint lies
                    // halfway between the chord midpoint and the control point.
                    path.quadTo(pointPX, pointPY, endX, endY);

                    path.setLastPoint(endX, endY);

                    canvas.drawPath(path, mPaint);
                    // Restores the short-dash settings for the start circle of the next frame.
                    mPaint.setStrokeWidth(mDashStrokeWidth);
                    mPaint.setPathEffect(mShortDashEffect);

                    // Translating to the avatar's X/Y draws it on top of the curve, in addition to
                    // the normal child pass in super.dispatchDraw.
                    if (mAvatarView != null && mAvatarView.getVisibility() == VISIBLE) {
                        canvas.save();

                        canvas.translate(mAvatarView.getX(), mAvatarView.getY());
                        mAvatarView.draw(canvas);

                        canvas.restore();
                    }
                    break;

                // straight line with arrow head
                case 1:
                    // Filled start dot; the integer division means a 5px size gives radius 2.
                    mPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(mStartX, mStartY, mStartCircleSize / 2, mPaint);

                    // These stroke settings stay on the paint after the line, so the arrow path
                    // below is drawn as an outline.
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(mLineStrokeWidth);
                    canvas.drawLine(startX, startY, endX, endY, mPaint);

                    // calculate angle between both points in radian.
                    // formula for angle between two points a and b is:
                    // angle = atan2(b.y - a.y, b.x - a.x)
                    double radian = Math.atan2(endY - startY, endX - startX) + Math.PI;
                    // Edge length chosen so the two wings are mArrowSize apart: their separation
                    // is 2 * hight * sin(mAngle). Size 10px at 15 degrees gives about 19.3px.
                    double hight = Math.abs(mArrowSize / (2.0 * Math.sin(mAngle)));

                    double pointAx = endX + hight * Math.cos(radian + mAngle);
                    double pointAy = endY + hight * Math.sin(radian + mAngle);

                    double pointBx = endX + hight * Math.cos(radian - mAngle);
                    double pointBy = endY + hight * Math.sin(radian - mAngle);

                    Path arrowPath = new Path();
                    // Closed triangle from the tip through both wing points.
                    arrowPath.setFillType(Path.FillType.EVEN_ODD);
                    arrowPath.moveTo(endX, endY);
                    arrowPath.lineTo((float) pointAx, (float) pointAy);
                    arrowPath.lineTo((float) pointBx, (float) pointBy);
                    arrowPath.lineTo(endX, endY);
                    arrowPath.close();

                    canvas.drawPath(arrowPath, mPaint);
                    break;

                default:
                    // Solid line using the stroke width set by updatePaint's default case.
                    canvas.drawLine(mStartX, mStartY, mEndX, mEndY, mPaint);
                    break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && (findViewAt(this, (int) motionEvent.getRawX(), (int) motionEvent.getRawY(), de.talnolor.common.R.id.tag_drag_and_drop) != null)) {
            super.dispatchTouchEvent(motionEvent);
            return true;
        }

        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Returns the first ViewGroup or View at the given coordinates the user has clicked on.
     * This method can be used if there are overlapping Views.
     *
     * @return The view that has been clicked on
     */
    public final View findViewAt(ViewGroup group, int x, int y, @IdRes int requiredTagId) {
        View targetView;

        for (int i = 0; i < group.getChildCount(); i++) {
            targetView = group.getChildAt(i);

            // Ignore views which are gone
            if (targetView.getVisibility() == GONE) {
                continue;
            }

            int[] location = new int[2];
            targetView.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + targetView.getWidth();
            int bottom = top + targetView.getHeight();

            // Rect.contains includes the left and top edges but excludes the right and bottom
            // ones.
            boolean hitView = new Rect(left, top, right, bottom).contains(x, y);

            if (hitView && !(requiredTagId != 0 && targetView.getTag(requiredTagId) == null)) {
                hitView = true;
            } else {
                hitView = false;
            }

            // Groups that were not hit are also searched, which still finds a child whose screen
            // rectangle sits outside its parent's bounds.
            if (targetView instanceof ViewGroup && !hitView) {
                targetView = findViewAt((ViewGroup) targetView, x, y, requiredTagId);

                if (targetView != null) {
                    return targetView;
                }
            } else if (hitView) {
                return targetView;
            }
        }

        // Nothing tagged under the point, or an empty group.
        return null;
    }

    /**
     * A repeated show does nothing. The first show inflates and adds the avatar, and later shows
     * make it visible again. Hiding only changes visibility and keeps the view.
     */
    public final void showAvatar(boolean show) {
        if (show) {
            if (!mAvatarEnabled) {
                // Inflation and adding happen only on the first enable. Later enables only make
                // the existing view visible again.
                mAvatarEnabled = show;

                if (mAvatarView == null) {
                    mAvatarView = LayoutInflater.from(getContext()).inflate(R.layout.haf_view_drag_and_drop_avatar, this, false);

                    int avatarIndex = indexOfChild(mAvatarView);
                    if (avatarIndex == -1) {
                        this.addView(mAvatarView);
                    }

                    mAvatarView.setVisibility(VISIBLE);

                    // make sure avatar is always drawn on top
                    mAvatarView.bringToFront();

                    requestLayout();
                    invalidate();
                } else {
                    mAvatarView.setVisibility(VISIBLE);
                }
            }
        } else {
            // With mAvatarEnabled false, updateDrag, endDrag and cancelDrag stop moving the
            // avatar.
            mAvatarEnabled = false;
            if (mAvatarView != null) {
                mAvatarView.setVisibility(GONE);
            }
        }
    }

    /**
     * Any running animator is cancelled first so a fade-in and fade-out never run at once; the new
     * one is kept so the next call can cancel it.
     */
    public final void animateStartIcon(boolean animate) {
        if (mStartIconAnimator != null) {
            mStartIconAnimator.cancel();
            mStartIconAnimator = null;
        }
        if (animate) {
            // drawn on top of the content added after it, as the avatar is
            mStartIconView.bringToFront();
        }
        mStartIconAnimator = BaseViewUtils.animateVisibility(mStartIconView, animate);
    }

    /**
     * Same as animateStartIcon, applied to the target icon.
     */
    public final void animateTargetIcon(boolean animate) {
        if (mTargetIconAnimator != null) {
            mTargetIconAnimator.cancel();
            mTargetIconAnimator = null;
        }
        if (animate) {
            mTargetIconView.bringToFront();
        }
        mTargetIconAnimator = BaseViewUtils.animateVisibility(mTargetIconView, animate);
    }

    /**
     * Reuses one Paint and applies the current color and the resting settings for the style;
     * dispatchDraw changes some of them while drawing.
     */
    public final void updatePaint() {
        if (mPaint == null) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        mPaint.setColor(mColor);

        switch (style) {
            // Style 1 leaves paint style and stroke width as they are; dispatchDraw's case 1 sets
            // them itself.
            case 1:
                mPaint.setPathEffect(null);
                mPaint.setStrokeCap(Paint.Cap.ROUND);
                break;

            case 2:
            case 3:
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mDashStrokeWidth);
                mPaint.setPathEffect(mShortDashEffect);
                mPaint.setStrokeCap(Paint.Cap.ROUND);
                break;

            default:
                mPaint.setPathEffect(null);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mSolidStrokeWidth);
                mPaint.setStrokeCap(Paint.Cap.ROUND);
                break;
        }
    }

    /**
     * Uses mAvatarView without a null check; callers only call it while mAvatarEnabled is true,
     * which showAvatar sets only together with inflating the avatar.
     */
    public void resetAvatarPosition() {
        mAvatarView.setX(mAvatarDefaultX);
        mAvatarView.setY(mAvatarDefaultY);

        // make sure avatar is always drawn on top
        mAvatarView.bringToFront();

        requestLayout();
        invalidate();
    }

    /**
     * Clears coordinates, views and data of the current drag but not mDragging, which the callers
     * clear themselves.
     */
    public final void resetState() {
        mRawTouchX = mRawTouchY = 0;
        mStartX = mStartY = 0;
        mDownX = mDownY = 0;
        mEndX = mEndY = 0;

        mDraggedView = null;
        mDragData = null;

        mDropTargetView = null;
        mDropData = null;

        mHoverView = null;
        mPreviousHoverView = null;

        mMoved = false;
    }

    /**
     * Only stores the color; the paint takes it on the next updatePaint, for example through
     * setStyle.
     */
    public void setColor(@ColorInt int color) {
        mColor = color;
    }

    /**
     * Style 3 switches the avatar on and any other style hides it, after the paint is
     * reconfigured.
     */
    public void setStyle(int style) {
        this.style = style;
        updatePaint();

        if (style == 3) {
            showAvatar(true);
        } else {
            showAvatar(false);
        }
    }

    /**
     * Set custom position for avatar face.
     *
     * @param defaultX default x coordinate
     * @param defaultY default y coordinate
     */
    public void setAvatarDefaultPosition(float defaultX, float defaultY) {
        mAvatarDefaultX = defaultX;
        mAvatarDefaultY = defaultY;
    }

    /**
     * Set custom face for avatar.
     *
     * @param avatarFaceResId R int for custom face
     */
    public void setAvatarFace(@DrawableRes int avatarFaceResId) {
        if (mAvatarView != null) {
            ImageView avatarFaceView = mAvatarView.findViewById(de.talnolor.common.R.id.drag_and_drop_avatar_face);
            avatarFaceView.setImageResource(avatarFaceResId);
        }
    }

    /**
     * Set custom face for avatar.
     *
     * @param avatarFace Custom drawable for face
     */
    public void setAvatarFace(@NonNull Drawable avatarFace) {
        if (mAvatarView != null) {
            ImageView avatarFaceView = mAvatarView.findViewById(de.talnolor.common.R.id.drag_and_drop_avatar_face);
            avatarFaceView.setImageDrawable(avatarFace);
        }
    }

    /**
     * Called from endDrag with the dragged view's and drop target's Location tags when both sides
     * accept the drop.
     */
    public void setDragAndDropEventListener(DragDropEventListener<Location> listener) {
        mDragListener = listener;
    }
}
