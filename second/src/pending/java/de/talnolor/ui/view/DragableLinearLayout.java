/*
 * A vertically draggable panel that moves by its own translationY when a gesture starts on one of
 * its move handles, then animates to the nearest anchor given to setAnchorPoints.
 * onInterceptTouchEvent and onTouchEvent both go through handleTouch. DOWN checks the handles and
 * records the start position. MOVE starts a drag after more than 100 px of travel and then follows
 * the finger within the anchor range. UP and CANCEL call endDrag. An optional stickied view moves
 * by the same delta. When the snap animations end, SnapAnimationListener updates the indicator
 * icon and, if a snap listener is set, shows or removes the map fragment and applies the anchor.
 */
package de.talnolor.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.tracking.Webbug;

import app.core.ui.screen.map.MapScreenFragment;
import app.core.ui.screen.map.MapScreenSetup;
import app.core.ui.screen.map.MapSnapListener;
import app.core.ui.view.ExpandIndicatorClickListener;

import java.util.Collections;
import java.util.List;

public class DragableLinearLayout extends LinearLayout {

    /**
     * Pairs a view with its translationY at drag start, so it can be moved by the same delta as
     * the panel.
     */
    public static class StickiedView {

        public final View view;

        public float offsetY;

        public StickiedView(View v) {
            this.view = v;
        }
    }

    /**
     * One instance is shared by the panel's animation and the stickied view's animation.
     * pendingCount makes the snap handling run once, after the last of them ends.
     */
    public class SnapAnimationListener extends AnimatorListenerAdapter {

        public final int anchorIndex;
        public final float anchorY;

        public int pendingCount;

        public SnapAnimationListener(int pendingCount, int anchorIndex, float anchorY) {
            this.pendingCount = pendingCount;
            this.anchorIndex = anchorIndex;
            this.anchorY = anchorY;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // With pendingCount 2, the first end drops it to 1 and returns; the second drops it to
            // 0 and continues.
            if (--pendingCount > 0) {
                return;
            }

            updateExpandIndicator();
            if (onSnapListener != null) {
                // the registered listener is the map screen's snap listener, handled here directly
                int index = anchorIndex;
                float snapY = anchorY;
                // The registered listener must be a MapSnapListener; any other implementation
                // throws ClassCastException here.
                MapSnapListener listener = (MapSnapListener) onSnapListener;
                MapScreenSetup setup = listener.setup;
                View offsetView = listener.offsetView;
                ViewGroup container = listener.container;
                boolean updateTrigger = listener.updateTrigger;
                String[] triggers = listener.triggers;
                if (setup.fragment.isAdded()) {
                    // Anchor index 1 removes the map fragment and marks the map hidden. Any other
                    // index puts the fragment into container_map and shows it.
                    // commitAllowingStateLoss avoids an exception if the state has already been
                    // saved.
                    if (index == 1) {
                        setup.fragment.mapVisible = false;
                        setup.fragment.getChildFragmentManager().beginTransaction().disallowAddToBackStack().remove(setup.fragment.mapHolder.mapFragment).commitAllowingStateLoss();
                        setup.fragment.mapHolder.mapFragment.setMapVisible(Boolean.FALSE);
                    } else {
                        setup.fragment.mapVisible = true;
                        setup.fragment.getChildFragmentManager().beginTransaction().disallowAddToBackStack().replace(de.talnolor.common.R.id.container_map, setup.fragment.mapHolder.mapFragment).commitAllowingStateLoss();
                        setup.fragment.mapHolder.mapFragment.setMapVisible(Boolean.TRUE);
                    }
                    // While the map fragment is locked, the anchor is neither stored nor applied.
                    if (!setup.fragment.mapHolder.mapFragment.isLocked()) {
                        MapScreenFragment fragment = setup.fragment;
                        fragment.anchorY = snapY;
                        fragment.preferences.put("last_anchor", String.valueOf(index));
                        if (offsetView != null) {
                            offsetView.setTranslationY(0.0f);
                        }
                        setup.fragment.applyAnchor(snapY, container);
                        if (updateTrigger) {
                            // triggers is indexed by anchor index, so it needs an entry for every
                            // anchor that can be snapped to.
                            setup.fragment.triggerState.trigger = MainConfig.instance.getTriggerFromString(triggers[index]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Has no methods; the snap handling itself is in SnapAnimationListener.
     */
    public interface OnSnapListener {
    }

    /**
     * The raw screen Y and the panel translation at the start point, reset once a drag actually
     * begins.
     */
    public float downRawY;
    public float downTranslationY;

    /**
     * Set when a touch starts outside the handles or a drag ends. MOVE events are then ignored
     * until a DOWN lands on a handle.
     */
    public boolean ignoreTouches;
    public boolean dragging;

    public StickiedView stickiedView;

    public List<View> moveHandles = Collections.emptyList();
    public List<Float> anchorPoints = Collections.emptyList();

    /**
     * Limits applied to the drag; setAnchorPoints replaces them with the smallest and largest
     * anchor.
     */
    public float minAnchor = Float.MIN_VALUE;
    public float maxAnchor = Float.MAX_VALUE;

    public OnSnapListener onSnapListener;

    public VelocityTracker velocityTracker;

    public ImageView expandIndicator;

    public DragableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The tracker gets screen coordinates, so the panel's own movement does not distort the
     * velocity. The local coordinates are restored afterwards for the rest of event dispatch.
     */
    public final void addRawMovement(MotionEvent event) {
        if (velocityTracker == null) {
            return;
        }

        float x = event.getX();
        float y = event.getY();
        event.setLocation(event.getRawX(), event.getRawY());
        velocityTracker.addMovement(event);
        event.setLocation(x, y);
    }

    public void endDrag(boolean doAnimation) {
        if (dragging) {
            float velocity = 0;
            if (velocityTracker != null) {
                // The unit of 1000 gives velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                velocity = velocityTracker.getYVelocity();

                velocityTracker.recycle();
                velocityTracker = null;
            }

            if (doAnimation) {
                if (!anchorPoints.isEmpty()) {
                    float translationY = getTranslationY();
                    // Above 1000 px/s the release counts as a fling. A negative velocity means
                    // upward, toward smaller translationY.
                    boolean flingMode = Math.abs(velocity) > 1000;
                    boolean towardsTop = velocity < 0;
                    int bestAnchor = -1;
                    for (int i = 0; i < anchorPoints.size(); i++) {
                        float anchor = anchorPoints.get(i);
                        // In fling mode, anchors on the far side of the fling direction are
                        // skipped, and an anchor equal to the current translation stays eligible.
                        // At 500 with anchors 0, 600 and 900: no fling picks 600, an upward fling
                        // picks 0, and a downward fling picks 600.
                        boolean outsideOfRange = flingMode && anchor != translationY
                                && (!towardsTop || !(anchor < translationY))
                                && (towardsTop || !(anchor > translationY));
                        if (outsideOfRange) {
                            continue;
                        }
                        // On a tie the earlier index is kept.
                        if (bestAnchor == -1 || Math.abs(anchor - translationY) < Math.abs(anchorPoints.get(bestAnchor) - translationY)) {
                            bestAnchor = i;
                        }
                    }
                    animateToAnchor(bestAnchor);
                    // Records the chosen anchor index as the event's level parameter.
                    Webbug.trackEvent("tripplanner-mapbased-movehandle-changed", new Webbug.Param("level", String.valueOf(bestAnchor)));
                } else {
                    // With no anchors, the panel and the stickied view return to their positions
                    // at drag start.
                    setTranslationY(downTranslationY);
                    if (stickiedView != null) {
                        stickiedView.view.setTranslationY(stickiedView.offsetY + 0);
                    }
                }
            }
        }
        // Runs even if no drag happened, so the rest of the gesture is ignored until a new DOWN on
        // a handle.
        dragging = false;
        ignoreTouches = true;
    }

    public final boolean handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                boolean isHandleTouched = false;
                int[] location = new int[2];
                // Hit test in screen coordinates with strict comparisons, so a touch exactly on a
                // handle's edge does not count.
                for (View handle : moveHandles) {
                    handle.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    if (x + handle.getWidth() > ev.getRawX() && y + handle.getHeight() > ev.getRawY()
                            && x < ev.getRawX() && y < ev.getRawY()) {
                        isHandleTouched = true;
                        break;
                    }
                }
                if (!isHandleTouched) {
                    ignoreTouches = true;
                    return false;
                }
                ignoreTouches = false;

                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.clear();
                addRawMovement(ev);

                downRawY = ev.getRawY();
                downTranslationY = getTranslationY();
                if (stickiedView != null) {
                    stickiedView.offsetY = stickiedView.view.getTranslationY();
                }
                // Returns false so the children still receive the DOWN; the panel only intercepts
                // once a drag starts.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (ignoreTouches) {
                    return false;
                }

                addRawMovement(ev);
                if (dragging) {
                    float rawDelta = ev.getRawY() - downRawY;
                    // The position is clamped to the anchor range. Starting at 200 with a delta of
                    // -300 and minAnchor 0 gives 0.
                    float valueY = Math.max(Math.min(downTranslationY + rawDelta, maxAnchor), minAnchor);
                    setTranslationY(valueY);
                    if (stickiedView != null) {
                        stickiedView.view.setTranslationY(stickiedView.offsetY + (valueY - downTranslationY));
                    }
                    return true;
                } else {
                    // 100 px of slop. When it is crossed, the start point is reset to the current
                    // position so the panel does not jump by the slop distance.
                    if (Math.abs(ev.getRawY() - downRawY) > 100.0f) {
                        downRawY = ev.getRawY();
                        downTranslationY = getTranslationY();
                        if (stickiedView != null) {
                            stickiedView.offsetY = stickiedView.view.getTranslationY();
                        }
                        dragging = true;
                        // Returning true from interception takes the gesture away from the
                        // children and sends later events to onTouchEvent.
                        return true;
                    }
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                addRawMovement(ev);
                endDrag(true);
                return false;
        }

        return false;
    }

    public void animateToAnchor(int anchorIndex) {
        float anchor = anchorPoints.get(anchorIndex);
        // With a stickied view the count is 2, so the listener waits for both animations to end.
        int animations = 1;
        if (stickiedView != null) {
            animations++;
        }
        SnapAnimationListener listener = new SnapAnimationListener(animations, anchorIndex, anchor);
        animate().setDuration(300).setInterpolator(new LinearOutSlowInInterpolator()).translationY(anchor).setListener(listener).start();
        if (stickiedView != null) {
            // The stickied view's target is its current offset plus the distance the panel still
            // has to travel, so both move by the same amount.
            stickiedView.view.animate().setDuration(300).setInterpolator(new LinearOutSlowInInterpolator())
                    .translationY(anchor - getTranslationY() + stickiedView.view.getTranslationY()).setListener(listener).start();
        }
    }

    public void updateExpandIndicator() {
        int iconRes;
        // An exact comparison that only matches when the panel rests on the smallest or largest
        // anchor: the smallest shows the expand icon, the largest the collapse icon, and anything
        // else the move icon.
        if (getTranslationY() == minAnchor) {
            iconRes = R.drawable.haf_ic_map_expand;
        } else if (getTranslationY() == maxAnchor) {
            iconRes = R.drawable.haf_ic_map_collapse;
        } else {
            iconRes = R.drawable.haf_ic_map_move;
        }

        if (expandIndicator != null) {
            expandIndicator.setImageResource(iconRes);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so the panel consumes the rest of any gesture that reaches it.
        handleTouch(event);
        return true;
    }

    /**
     * The list is kept as given; its minimum and maximum become the drag limits. An empty list
     * restores the default limits.
     */
    public void setAnchorPoints(@NonNull List<Float> anchorPoints) {
        this.anchorPoints = anchorPoints;
        if (!anchorPoints.isEmpty()) {
            minAnchor = maxAnchor = anchorPoints.get(0);
            for (Float point : anchorPoints) {
                if (point < minAnchor) {
                    minAnchor = point;
                }
                if (point > maxAnchor) {
                    maxAnchor = point;
                }
            }
        } else {
            minAnchor = Float.MIN_VALUE;
            maxAnchor = Float.MAX_VALUE;
        }
    }

    public void setExpandIndicator(ImageView expandIndicator) {
        this.expandIndicator = expandIndicator;
        // The indicator must not be null. Any click listener already set on it is replaced.
        this.expandIndicator.setOnClickListener(new ExpandIndicatorClickListener(this));
    }

    public void setMoveHandles(List<View> moveHandles) {
        this.moveHandles = moveHandles;
    }

    public void setOnSnapListener(OnSnapListener listener) {
        this.onSnapListener = listener;
    }

    public void setStickiedView(@NonNull View stickiedView) {
        // The stickied view's offset is only captured when a touch starts on a handle.
        this.stickiedView = new StickiedView(stickiedView);
    }
}
