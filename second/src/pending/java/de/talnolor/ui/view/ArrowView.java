package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import de.talnolor.common.R;
import de.talnolor.data.GeoPoint;

import base.app.location.PositionManager;
import base.app.ui.view.ArrowViewListener;
import app.core.util.TariffPriceUtils;

/**
 * ArrowView is a {@link View}, that automatically points to a {@link GeoPoint}
 * regarding the current physical orientation ist holded on this phone.
 */
public class ArrowView extends View {

    /**
     * Assigned in a static block but never read here.
     */
    public static final int initialState;

    static {
        initialState = 0;
    }

    public GeoPoint referencePoint;

    public float orientation = 0;

    public Drawable sourceDrawable;
    public Drawable displayDrawable;

    /**
     * Indicates the "drawable"-resource for this arrow.
     * should be perceptually symmetric in all axis.
     */
    @DrawableRes
    public int iconRes;
    /**
     * Intrinsic height is also used as width in onMeasure and onSizeChanged, so the icon is
     * treated as square.
     */
    public final int iconHeight;

    /**
     * Volatile because setActive and the lifecycle callbacks may observe it from different
     * threads.
     */
    public volatile boolean active = false;

    public Rect bounds = new Rect();

    public Paint paint = new Paint();

    @Nullable
    public PositionManager.Listener radarRequest;

    public boolean attached;

    /**
     * Coalesces orientation updates so at most one invalidate is posted before the next onDraw
     * clears it.
     */
    public volatile boolean redrawPending;

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Default resource
        iconRes = de.talnolor.android.R.drawable.haf_arrow_radar;

        // Get styled attributes
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ArrowView, 0, 0);
        try {
            iconRes = ta.getResourceId(0, iconRes);
        } finally {
            ta.recycle();
        }

        sourceDrawable = ContextCompat.getDrawable(getContext(), iconRes);
        iconHeight = sourceDrawable.getIntrinsicHeight();

        paint.setFilterBitmap(true);
    }

    /**
     * Activates the "best" service enabling this arrow to point to a given destination point.
     *
     * @param active whenever the service should be active.
     */
    public void setActive(boolean active) {
        this.active = active;

        // Activation of tracking
        if (active)
            startTracking();
            // Deactivate tracking
        else
            stopTracking();

        // Neu zeichnen
        postInvalidate();
    }

    /**
     * Determine the dimensions of this view
     *
     * @param min         The minimum width or height for this view
     * @param measureSpec A measureSpec packed into an int
     * @return The view's width or height. May be Math.min(min, size)
     * depending on measureSpec's mode and size
     */
    public final int measureDimension(int min, int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        int result;

        switch (mode) {
            case View.MeasureSpec.EXACTLY:
                result = size;
                break;
            case View.MeasureSpec.AT_MOST:
                result = Math.min(min, size);
                break;
            default:
                result = min;
        }

        return result;
    }

    /**
     * Start tracking (subscribing to position manager) on the best service
     * to determine a direction.
     */
    public final void startTracking() {
        // Each guard makes startTracking a no-op unless the view is real, attached, active, not
        // yet registered and has a target, so the many lifecycle callers may call it repeatedly.
        if (this.isInEditMode())
            return;

        if (!ViewCompat.isAttachedToWindow(this)) {
            return;
        }

        if (!this.active)
            return;

        // Already attached
        if (this.attached)
            return;

        if (referencePoint == null) {
            return;
        }

        radarRequest = new ArrowViewListener(ArrowView.this);

        // A false result means no listener was registered; the arrow then hides itself.
        this.attached = PositionManager.getInstance(getContext()).addListener(radarRequest, referencePoint, -1L);

        if (!this.attached) {
            // no position sensors available
            setVisibility(GONE);
        }
    }

    /**
     * Stop tracking (unregister from positionManager)
     */
    public final void stopTracking() {
        // Only unregisters after a successful registration, so calling it twice is harmless.
        if (!this.attached)
            return;

        PositionManager.getInstance(getContext()).removeListener(this.radarRequest);
        this.radarRequest = null;
        this.attached = false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        this.startTracking();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        this.stopTracking();
    }

    @Override
    public void onDraw(Canvas canvas) {
        redrawPending = false;

        super.onDraw(canvas);

        // Don't dispatch when inactive, just wait for the next activation
        if (!this.isInEditMode() && !this.active)
            return;

        // Apply orientation to canvas
        canvas.rotate(orientation, bounds.centerX(), bounds.centerY());

        // Draw icon
        if (displayDrawable != null) {
            displayDrawable.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dw = getPaddingLeft() + getPaddingRight();
        int dh = getPaddingTop() + getPaddingBottom();

        int iconW = 0;
        int iconH = 0;

        if (sourceDrawable != null) {
            // Use minimum size 1
            iconW = (iconHeight) > 0 ? iconHeight : 1;
            iconH = (iconHeight) > 0 ? iconHeight : 1;
        }

        dw += iconW;
        dh += iconH;

        setMeasuredDimension(measureDimension(dw, widthMeasureSpec), measureDimension(dh, heightMeasureSpec));
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);

        switch (screenState) {
            case SCREEN_STATE_ON:
                this.startTracking();
                break;

            case SCREEN_STATE_OFF:
                this.stopTracking();
                break;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldwidth, int oldheight) {
        int leftPad = getPaddingLeft();
        int rightPad = getPaddingRight();
        int topPad = getPaddingTop();
        int bottomPad = getPaddingBottom();

        int width = w - leftPad - rightPad;
        int height = h - topPad - bottomPad;

        super.onSizeChanged(w, h, oldwidth, oldheight);

        // Determine corner length for drawing
        int iconW = Math.min(width, iconHeight);
        int iconH = Math.min(height, iconHeight);

        // Position into the center
        int cX = w / 2;
        int cY = h / 2;

        bounds.set(cX - (iconW / 2), cY - (iconH / 2),
                cX + (iconW / 2), cY + (iconH / 2));
        // Shifts the centred bounds by half the padding difference. Example: left 10, right 0
        // moves the icon 5 px right.
        bounds.offset((getPaddingLeft() - getPaddingRight()) / 2, (getPaddingTop() - getPaddingBottom()) / 2);

        sourceDrawable.setBounds(bounds);

        // optimize vector drawables to bitmap
        if (sourceDrawable instanceof VectorDrawable) {
            // Vector drawables are rasterised once per size change so each rotation redraw paints
            // a bitmap.
            displayDrawable = new BitmapDrawable(getResources(), TariffPriceUtils.toBitmap(sourceDrawable));
        } else {
            displayDrawable = sourceDrawable;
        }

        displayDrawable.setBounds(bounds);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        switch (visibility) {
            case VISIBLE:
                this.startTracking();
                break;

            case INVISIBLE:
            case GONE:
                this.stopTracking();
                break;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        switch (visibility) {
            case VISIBLE:
                this.startTracking();
                break;

            case INVISIBLE:
            case GONE:
                this.stopTracking();
                break;
        }
    }

    /**
     * Sets the alpha level on which the icon is drawn.
     *
     * @param alpha the new alpha (0-255)
     */
    public void setAlpha(int alpha) {
        // Both drawables are touched; displayDrawable is null until the first onSizeChanged.
        sourceDrawable.setAlpha(alpha);
        if (displayDrawable != null) {
            displayDrawable.setAlpha(alpha);
        }
    }

    /**
     * Sets the current orientation the device is hold in, and applies
     * this changes to rotation.
     *
     * @param deg the new orientation in degree decimals, clockwise orientation with north pole as 0
     */
    public void setOrientation(float deg) {
        // Keeps the angle within (-360, 360) since Java's % keeps the sign of the dividend.
        this.orientation = deg % 360;
        if (!redrawPending) {
            redrawPending = true;
            postInvalidate();// updates may come from another thread
        }
    }

    /**
     * sets new geopoint to point at
     *
     * @param newReferencePoint the point to point at
     */
    public void setReferencePoint(GeoPoint newReferencePoint) {
        this.referencePoint = newReferencePoint;
        // Stop before start so the listener is re-registered with the new point; with a null point
        // tracking simply stops.
        stopTracking();
        startTracking();
    }

}
