/*
 * A FrameLayout over a map input area. It draws a center marker on top of its children and passes
 * touch events to its own MapInputController while expanding is enabled. The layout listens to the
 * controller: a slide starting from state 1 marks it as dragging and unhides the marker, and any
 * state change clears dragging. dispatchDraw picks the moving or idle marker from these flags and
 * centers it with the configured pixel offsets. Setters that affect the marker call invalidate so
 * the change is drawn.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.talnolor.android.R;
import de.talnolor.map.viewmodel.MapViewModel;

import shared.core.ui.MapInputController;

public class RequestScreenMapInputLayout extends FrameLayout implements MapInputController.OnSlideListener, MapInputController.OnStateChangeListener {

    /**
     * Created per layout in the constructor, with this layout registered as both slide and
     * state-change listener.
     */
    public MapInputController mapInputController;

    public int markerOffsetVertical;
    public int markerOffsetHorizontal;
    public boolean dragging = false;
    public boolean centerMarkerHidden = true;
    public boolean centerMarkerDisabled = false;
    public boolean expandingEnabled = false;

    public Drawable movingMarker;
    public Drawable idleMarker;

    public RequestScreenMapInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mapInputController = new MapInputController(getContext());
        mapInputController.slideListeners.add(this);
        mapInputController.stateChangeListeners.add(this);
        // The selected drawable serves as the idle marker and the normal drawable as the moving
        // one.
        idleMarker = ContextCompat.getDrawable(getContext(), R.drawable.haf_map_center_selector_selected);
        movingMarker = ContextCompat.getDrawable(getContext(), R.drawable.haf_map_center_selector_normal);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The marker is drawn after the children, so it sits on top. It is drawn only while
        // expanding is enabled and the marker is neither hidden nor disabled.
        if(expandingEnabled && !centerMarkerHidden && !centerMarkerDisabled) {

            // The moving marker is shown when the controller state is 1 or a slide is in progress;
            // dragging is reset on the next state change.
            Drawable drawable = mapInputController.state == 1 || dragging ? movingMarker : idleMarker;
            // Half sizes center the drawable on the canvas midpoint, and the offsets then shift
            // it. Example: a 40×60 drawable on a 1080×1920 canvas with vertical offset −30 gets
            // bounds 520,900 to 560,960.
            int intrinsicWidth = drawable.getIntrinsicWidth() / 2;
            int intrinsicHeight = drawable.getIntrinsicHeight() / 2;

            int middleX = canvas.getWidth() / 2;
            int middleY = canvas.getHeight() / 2;

            drawable.setBounds(middleX - intrinsicWidth + markerOffsetHorizontal,
                    middleY - intrinsicHeight + markerOffsetVertical,
                    middleX + intrinsicWidth + markerOffsetHorizontal,
                    middleY + intrinsicHeight + markerOffsetVertical);
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While expanding, the controller sees every event first. Returning false still lets the
        // children receive the events.
        if(expandingEnabled) {
            // process this event directly
            mapInputController.onTouch(this, ev);
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public void setDisableCenterMarker(boolean setDisableCenterMarker) {
        this.centerMarkerDisabled = setDisableCenterMarker;
        invalidate();
    }

    public void setExpandingEnabled(boolean expandingEnabled) {
        if(this.expandingEnabled != expandingEnabled) {
            this.expandingEnabled = expandingEnabled;
            invalidate();
        }
    }

    public void setHideCenterMarker(boolean hide) {
        centerMarkerHidden = hide;
        invalidate();
    }

    public void setHvvClearMarkerOnCollapse(boolean clearMarkerOnCollapse) {
        mapInputController.clearMarkerOnCollapse = clearMarkerOnCollapse;
    }

    public void setMarkerOffsetVertical(int markerOffsetVertical) {
        // An unchanged offset returns early and skips the redraw.
        if(this.markerOffsetVertical == markerOffsetVertical) {
            return;
        }
        this.markerOffsetVertical = markerOffsetVertical;
        invalidate();
    }

    public void setMarkerOffsetHorizontal(int markerOffsetHorizontal) {
        if(this.markerOffsetHorizontal == markerOffsetHorizontal) {
            return;
        }
        this.markerOffsetHorizontal = markerOffsetHorizontal;
        invalidate();
    }

    @Override
    public void onSlide(int fromState, float slideOffset, float deltaSliderY) {
        // Only slides that start from state 1 set dragging and show the marker.
        // setHideCenterMarker already invalidates.
        if(fromState == 1) {
            dragging = true;
            setHideCenterMarker(false);
            invalidate();
        }
    }

    @Override
    public void onStateChanged(int newState) {
        // Any state change ends dragging, so the next draw uses the idle marker unless the
        // controller state is 1.
        dragging = false;
        invalidate();
    }

    //region ViewModel
    public void setMapViewModel(@Nullable MapViewModel viewModel) {
        // Forwarded to the controller unchanged, and null is accepted.
        mapInputController.mapViewModel = viewModel;
    }
    //endregion
}
