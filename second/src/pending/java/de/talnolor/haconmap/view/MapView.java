/*
 * An Android ViewGroup that draws a tiled map and turns touch, scroll and animation events into
 * changes of scroll offset, zoom level and rotation. The constructor builds the collaborators: a
 * projection, a Scroller-backed view state, a tile provider with its base tile overlay, an overlay
 * manager and gesture detectors. Touch events pass through classification, optional rotation
 * handling, the touch handler and the gesture detectors, then end in scrollTo, setZoom or a change
 * to viewState.rotation. Every scroll is clamped in scrollTo and schedules a camera-change check
 * in updateCenter. onDraw stores the inverse canvas matrix that transformEvent later applies to
 * incoming touches.
 */
package de.talnolor.haconmap.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import de.talnolor.app.MainConfig;
import de.talnolor.data.GeoPoint;

import app.base.maps.MapAnimationCallback;
import app.base.tilemap.engine.overlay.Overlay;
import app.base.tilemap.engine.overlay.OverlayManager;
import app.base.tilemap.engine.overlay.TileOverlay;
import app.base.tilemap.engine.provider.TileProvider;
import app.base.tilemap.engine.provider.TileProviderImpl;
import app.base.tilemap.engine.provider.animation.ZoomAnimation;
import app.base.tilemap.engine.provider.layer.TileLayer;
import app.base.tilemap.engine.provider.source.TileSource;
import app.base.tilemap.engine.provider.source.TileSourceConfig;
import app.base.tilemap.engine.view.MapFlingController;
import app.base.tilemap.engine.view.MapGestureListener;
import app.base.tilemap.engine.view.MapProjection;
import app.base.tilemap.engine.view.MapProjectionImpl;
import app.base.tilemap.engine.view.MapTouchHandler;
import app.base.tilemap.engine.view.MapViewState;
import app.base.tilemap.engine.view.OnCameraChangeListener;
import app.base.tilemap.engine.view.OnInfoWindowClickListener;
import app.base.tilemap.engine.view.OnMapClickListener;
import app.base.tilemap.engine.view.OnMapLongClickListener;
import app.base.tilemap.engine.view.OnMarkerClickListener;
import app.base.tilemap.engine.view.RotationGestureListener;
import app.base.tilemap.engine.view.ScaleGestureListener;
import app.base.tilemap.engine.view.TouchStateTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import v.a.a.a.a;

public class MapView extends ViewGroup {

    public int backgroundColor = Color.WHITE;
    /**
     * Current integer zoom level; setZoom clamps it and scrollTo uses it to size the scroll
     * bounds.
     */
    public int zoom = 0;
    /**
     * Last clamped scroll position passed to super.scrollTo; scrollTo compares new targets against
     * it to force a redraw when nothing moved.
     */
    public int currentScrollX = 0;
    public int currentScrollY = 0;
    /**
     * Target zoom while a zoom animation runs; getZoom(true) returns it and onAnimationEnd applies
     * it through setZoom.
     */
    public final AtomicInteger pendingZoom = new AtomicInteger();
    public final AtomicBoolean animating = new AtomicBoolean(false);
    /**
     * Set by scheduleCenterUpdate and cleared by updateCenter once the camera state has been
     * checked.
     */
    public boolean centerUpdatePending;
    public boolean multiTouch = false;
    /**
     * Net count of ACTION_POINTER_DOWN minus ACTION_POINTER_UP since the last ACTION_DOWN, kept by
     * handlePointers.
     */
    public int pointerDownCount = 0;
    /**
     * True from ACTION_DOWN until the last finger lifts or the gesture is cancelled; updateCenter
     * waits while it is set.
     */
    public boolean touching;
    public boolean rotationEnabled = false;
    public boolean redrawPending;
    public MapViewState viewState;
    public MapFlingController flingController;
    public OverlayManager overlayManager;
    public MapTouchHandler touchHandler;
    public MapProjection projection;
    public Scroller scroller;
    public TileProvider tileProvider;
    public TileOverlay tileOverlay;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleGestureDetector;
    public OnMarkerClickListener markerClickListener;
    public OnInfoWindowClickListener infoWindowClickListener;
    public OnMapClickListener mapClickListener;
    public OnMapLongClickListener mapLongClickListener;
    public OnCameraChangeListener cameraChangeListener;
    /**
     * Camera state last sent to cameraChangeListener, used to suppress repeated notifications with
     * identical values.
     */
    public de.talnolor.data.GeoPoint lastCenter;
    public int lastZoom;
    public float lastRotation;
    public RotationGestureListener rotationGestureListener;
    public a rotateDetector;
    public TouchStateTracker touchStateTracker;
    /**
     * Latched classification of the current two-finger gesture: it takes the first defined state
     * from touchStateTracker and keeps it until the gesture ends.
     */
    public TouchStateTracker.State gestureState = TouchStateTracker.State.STATE_UNDEF;
    public ScaleAnimation zoomInAnimation;
    public ScaleAnimation zoomOutAnimation;
    public MapAnimationCallback mapAnimationCallback;

    public MapView(Context context) {
        super(context);
        // The projection and scroller are built first because viewState and the fling controller
        // take the scroller, and getCenterPoint and scrollTo cast the projection to
        // MapProjectionImpl.
        projection = new MapProjectionImpl(this);
        scroller = new Scroller(context);
        viewState = new MapViewState(this, scroller);
        flingController = new MapFlingController(this, viewState);
        tileProvider = new TileProviderImpl(
                context,
                new TileSourceConfig(context, 0, 18),
                this
        );
        // Three tile source types are enabled on the default provider.
        tileProvider.enable(TileProvider.SourceType.FILESYSTEM);
        tileProvider.enable(TileProvider.SourceType.ZIPFILE);
        tileProvider.enable(TileProvider.SourceType.DOWNLOAD);
        tileOverlay = new TileOverlay(tileProvider, viewState);
        overlayManager = new OverlayManager(tileOverlay);
        gestureDetector = new GestureDetector(context,
                new MapGestureListener(this, viewState));
        scaleGestureDetector = new ScaleGestureDetector(context,
                new ScaleGestureListener(this, viewState));

        rotationGestureListener = new RotationGestureListener(this, viewState);
        rotateDetector = new a(context, rotationGestureListener);

        touchHandler = new MapTouchHandler(this);
        touchStateTracker = new TouchStateTracker();
        // Zoom animations scale from 1 to 2 (in) or 1 to 0.5 (out) around the view's centre; the
        // duration is in milliseconds, 500 when the setting is absent.
        zoomInAnimation = new ZoomAnimation(1.f, 2.f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        zoomOutAnimation = new ZoomAnimation(1.f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        zoomInAnimation.setDuration(MainConfig.instance.settings.getInt("TILES_ANIMATION_DURATION", 500));
        zoomOutAnimation.setDuration(MainConfig.instance.settings.getInt("TILES_ANIMATION_DURATION", 500));

        // ViewGroup skips onDraw by default; this flag is needed for the map to be painted.
        setWillNotDraw(false);
    }

    /**
     * Notifies the camera listener only when a check is pending, no finger is down and the
     * scroller is idle, so a fling or drag reports once at rest. Center, zoom and rotation are
     * compared with the last reported values and sent only when one differs. The pending flag is
     * cleared even without a listener or when the center is null.
     */
    public final void updateCenter() {
        if (centerUpdatePending && !touching && scroller.isFinished()) {
            de.talnolor.data.GeoPoint center = getCenterPoint();
            if (cameraChangeListener != null && center != null) {
                int zoom = getZoom(false);
                float rotation = viewState.rotation;
                if (lastCenter == null || !lastCenter.equals(center) || lastZoom != zoom || lastRotation != rotation) {
                    cameraChangeListener.onCameraChange(center.getLatitudeE6(), center.getLongitudeE6(), zoom, rotation);
                }
                lastCenter = center;
                lastZoom = zoom;
                lastRotation = rotation;
            }
            centerUpdatePending = false;
        }
    }

    @Nullable
    public de.talnolor.data.GeoPoint getCenterPoint() {
        return ((MapProjectionImpl) projection).screenToGeo((float) getWidth() / 2, (float) getHeight() / 2,
                getZoom(false));
    }

    /**
     * Starts from the base tile overlay's maximum; only when that overlay is hidden does it lower
     * the value to the smallest maximum of the TileOverlays in the manager, so zoom stays within
     * what every such layer can supply.
     */
    public int getMaxZoom() {
        int zoom = tileOverlay.getMaxZoomLevel();
        if (!tileOverlay.visible) {
            Iterator<Overlay> overlayIt = overlayManager.iterator();
            while (overlayIt.hasNext()) {
                Overlay overlay = overlayIt.next();
                if (overlay instanceof TileOverlay) {
                    TileOverlay tileOverlay = (TileOverlay) overlay;
                    if (tileOverlay.getMaxZoomLevel() < zoom) {
                        zoom = tileOverlay.getMaxZoomLevel();
                    }
                }
            }
        }
        return zoom;
    }

    @Override
    public void computeScroll() {
        // Each frame of a fling or animated scroll goes through the overridden scrollTo, so
        // Scroller positions are clamped like manual scrolls.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
        }
    }

    /**
     * Mirror of getMaxZoom: with the base overlay hidden, the result rises to the largest minimum
     * among the TileOverlays in the manager.
     */
    public int getMinZoom() {
        int zoom = tileOverlay.getMinZoomLevel();
        if (!tileOverlay.visible) {
            Iterator<Overlay> overlayIt = overlayManager.iterator();
            while (overlayIt.hasNext()) {
                Overlay overlay = overlayIt.next();
                if (overlay instanceof TileOverlay) {
                    TileOverlay tileOverlay = (TileOverlay) overlay;
                    if (tileOverlay.getMinZoomLevel() > zoom) {
                        zoom = tileOverlay.getMinZoomLevel();
                    }
                }
            }
        }
        return zoom;
    }

    /**
     * Returns the view-sized rectangle centred on the scroll position, reusing the given Rect when
     * one is passed. Example: a 1080x1920 view at scroll (100, 50) gives (-440, -910, 640, 1010).
     */
    public Rect getVisibleRect(Rect rect) {
        if (rect == null) {
            rect = new Rect();
        }
        rect.set(getScrollX() - getWidth() / 2, getScrollY() - getHeight()
                / 2, getScrollX() + getWidth() / 2, getScrollY()
                + getHeight() / 2);
        return rect;
    }

    public int getCurrentZoom() {
        return getZoom(true);
    }

    public int getZoom(boolean withPending) {
        // The pending target is returned only when asked for and an animation is actually running;
        // otherwise the committed zoom.
        if (!withPending || !animating.get()) {
            return zoom;
        }
        return pendingZoom.get();
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without parameters fill the whole view.
        return new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }

    /**
     * Tracks how many pointers are down and whether the touch is multi-finger. The switch reads
     * the event's action on each loop pass, so a POINTER_DOWN event carrying two pointers adds 2
     * to the count. It returns true only for the ACTION_UP that ends a multi-touch outside a zoom
     * animation, and that result is ORed into onTouchEvent's return value.
     */
    public final boolean handlePointers(MotionEvent event) {
        int pointerCount = event.getPointerCount();

        for (int i = 0; i < pointerCount; i++) {
            int action = event.getActionMasked();

            switch (action) {
                case MotionEvent.ACTION_UP:
                    if (!animating.get() && multiTouch) {
                        multiTouch = false;
                        pointerDownCount = 0;
                        return true;
                    }
                    multiTouch = false;
                    pointerDownCount = 0;
                    break;
                case MotionEvent.ACTION_DOWN:
                    pointerDownCount = 0;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    pointerDownCount--;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    pointerDownCount++;
                    // multiTouch becomes true once the count exceeds 1, for example after the
                    // second pointer's ACTION_POINTER_DOWN.
                    multiTouch = pointerDownCount > 1;
                    break;
            }
        }

        return false;
    }

    @UiThread
    public void scheduleCenterUpdate() {
        // Setting the flag before calling updateCenter means a check blocked by touching or a
        // running scroller is retried later, from onTouchEvent or the next scrollTo.
        centerUpdatePending = true;
        updateCenter();
    }

    /**
     * Always returns a new copy, which the caller must recycle, as onTouchEvent does. When the map
     * is rotated, the copy is mapped through viewState.matrix, the inverse canvas matrix stored by
     * onDraw, so coordinates match what is drawn.
     */
    public final MotionEvent transformEvent(MotionEvent event) {
        if (viewState.rotation == 0) {
            return MotionEvent.obtain(event);
        }
        MotionEvent transformed = MotionEvent.obtain(event);
        transformed.transform(viewState.matrix);
        return transformed;
    }

    public int setZoom(int zoom) {
        // Clamps the request to [getMinZoom(), getMaxZoom()] and keeps the same geographic point
        // at the view centre. Zooming in looks up the centre at the old zoom (newZoom - dZoom) and
        // scrolls to that point's position at the new zoom. Zooming out halves the scroll per
        // level with an arithmetic shift: scroll 400 going from zoom 12 to 10 becomes 400 >> 2 =
        // 100.
        int newZoom = Math.max(getMinZoom(), Math.min(this.getMaxZoom(), zoom));
        int dZoom = newZoom - this.zoom;
        // The field must change before scrollTo, because scrollTo computes its bounds from the map
        // size at this.zoom.
        this.zoom = newZoom;
        if (dZoom > 0) {
            de.talnolor.data.GeoPoint center = ((MapProjectionImpl) projection).screenToGeo((getWidth() / 2), (getHeight() / 2), newZoom - dZoom);
            if (center == null) {
                // Falls back to the point (0, 0) when the centre cannot be projected.
                center = new de.talnolor.data.GeoPoint(0, 0);
            }
            Point p = ((MapProjectionImpl) projection).geoToScreen(center, null, newZoom);
            scrollTo(p.x, p.y);
        } else if (dZoom < 0) {
            scrollTo(getScrollX() >> (-dZoom), getScrollY() >> (-dZoom));
        }

        return this.zoom;
    }

    @Override
    public void onAnimationEnd() {
        // Animating is cleared and the animation scale and offset are reset before setZoom, so the
        // committed zoom is drawn without the leftover animation transform.
        animating.set(false);
        viewState.scale = 1.f;
        viewState.offsetX = 0.f;
        viewState.offsetY = 0.f;
        clearAnimation();
        setZoom(pendingZoom.get());
        super.onAnimationEnd();
    }

    @Override
    public void onAnimationStart() {
        animating.set(true);
        super.onAnimationStart();
    }

    @Override
    public void onAttachedToWindow() {
        // The base tile overlay is attached before the other overlays in the manager.
        OverlayManager manager = overlayManager;
        TileOverlay baseOverlay = manager.tileOverlay;
        if (baseOverlay != null) {
            baseOverlay.attach(this);
        }
        for (Overlay overlay : manager.getOverlays()) {
            overlay.attach(this);
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Overlays are detached from this view before the parent detach, and garbage collection is
        // requested on a separate thread.
        overlayManager.detach(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.gc();
            }
        }).start();

        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The background fills the whole canvas before any overlay, covering areas without tiles.
        canvas.drawColor(backgroundColor);

        // Drawing is skipped before the view has a size.
        if (getWidth() > 0 && getHeight() > 0) {
            OverlayManager manager = overlayManager;
            int saveCount = canvas.save();
            // Tile layers are drawn with the origin at the view centre, matching the centred
            // scroll coordinates used by getVisibleRect and scrollTo.
            canvas.translate(getWidth() / 2, getHeight() / 2);
            TileOverlay baseOverlay = manager.tileOverlay;
            if (baseOverlay != null && baseOverlay.visible) {
                baseOverlay.draw(canvas, this, false);
            }
            // The manager's list is copied before sorting, so its own order is left unchanged.
            ArrayList<Overlay> overlays = new ArrayList<>(manager.overlays);
            Collections.sort(overlays, manager.overlayComparator);
            // tile overlays are drawn in the rotated map space
            for (Overlay overlay : overlays) {
                if (overlay.visible && overlay instanceof TileOverlay) {
                    overlay.draw(canvas, this, false);
                }
            }
            // viewState draws between the tile pass and the other overlays, so only the tile
            // layers above are drawn before it.
            viewState.draw(canvas);
            canvas.translate(-getWidth() / 2, -getHeight() / 2);
            canvas.translate(getScrollX(), getScrollY());
            // Stores the inverse of the current canvas matrix for transformEvent, so touch
            // handling uses the transform from the latest draw.
            canvas.getMatrix().invert(viewState.matrix);

            for (Overlay overlay : overlays) {
                if (overlay.visible && !(overlay instanceof TileOverlay)) {
                    overlay.draw(canvas, this, false);
                }
            }
            // Foreground content is drawn in a second pass after every overlay's main pass, so it
            // sits above all overlays.
            for (Overlay overlay : overlays) {
                if (overlay.visible && !(overlay instanceof TileOverlay)) {
                    overlay.drawForeground(canvas, this, false);
                }
            }
            canvas.restoreToCount(saveCount);
        }
        canvas.restore();
        // Cleared after a full draw so callers can tell a redraw has happened.
        redrawPending = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        Iterator<Overlay> overlayIt = overlayManager.getOverlays().iterator();

        while (overlayIt.hasNext()) {
            Overlay overlay = overlayIt.next();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Iterator<Overlay> overlayIt = overlayManager.getOverlays().iterator();

        while (overlayIt.hasNext()) {
            Overlay overlay = overlayIt.next();
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes from the measure specs whatever their mode, so the map fills the space
        // it is offered.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void onScrollChanged(
            int l, int t,
            int oldl, int oldt
    ) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Any scroll change marks the view state for recomputation on the next draw.
        viewState.dirty = true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Only ACTION_DOWN sets touching; it is cleared at the end of the method on the final
        // ACTION_UP or on ACTION_CANCEL.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
        }
        TouchStateTracker tracker = touchStateTracker;
        // classify a two-finger gesture as rotation or zoom once enough samples are recorded
        if (event.getPointerCount() == 2) {
            tracker.addPointer(event, 0);
            tracker.addPointer(event, 1);
            List<MotionEvent.PointerCoords> first = tracker.pointerHistory.get(TouchStateTracker.FIRST_POINTER);
            List<MotionEvent.PointerCoords> second = tracker.pointerHistory.get(TouchStateTracker.SECOND_POINTER);
            // A decision is made only after at least 14 samples for both fingers. It is rotation
            // when the angle between the fingers changes by more than 4 while their distance ratio
            // stays within [0.75, 1.25], otherwise zoom. Example: distance 300 to 280 gives ratio
            // 1.07, so a 10-unit angle change means rotation; 300 to 200 gives ratio 1.5, which
            // means zoom.
            if (first != null && first.size() >= 14 && second != null && second.size() >= 14) {
                int last = Math.min(second.size(), first.size()) - 1;
                double startAngle = tracker.getAngle(first.get(0), second.get(0));
                double endAngle = tracker.getAngle(first.get(last), second.get(last));
                double startDistance = tracker.getDistance(first.get(0), second.get(0));
                double endDistance = tracker.getDistance(first.get(last), second.get(last));
                double distanceRatio = Math.abs(startDistance) / Math.abs(endDistance);
                if (Math.abs(startAngle - endAngle) > 4.0 && !(distanceRatio < 0.75) && !(distanceRatio > 1.25)) {
                    tracker.state = TouchStateTracker.State.STATE_ROTATE;
                } else {
                    tracker.state = TouchStateTracker.State.STATE_ZOOM;
                }
            }
        }
        TouchStateTracker.State trackedState = touchStateTracker.state;
        // Only the first defined classification is kept, so the gesture cannot switch between
        // rotation and zoom until it ends.
        if (!trackedState.equals(TouchStateTracker.State.STATE_UNDEF) && gestureState.equals(TouchStateTracker.State.STATE_UNDEF)) {
            gestureState = trackedState;
        }

        if (rotationEnabled) {
            // The listener's rotating flag follows the latched state, so rotation is applied only
            // to gestures classified as rotation.
            rotationGestureListener.rotating = gestureState.equals(TouchStateTracker.State.STATE_ROTATE);

            a detector = rotateDetector;
            final int action = event.getAction();
            // While b is false, a move or second-finger event may set b, and gestureStarted is set
            // at the same moment.
            if (!detector.b) {
                // no rotation in progress yet
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_MOVE:
                        if (detector.m && !(detector.m = detector.a(event))) {
                            ((RotationGestureListener) detector.l).gestureStarted = true;
                            detector.b = true;
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        detector.c();
                        detector.c = MotionEvent.obtain(event);
                        detector.b(event);
                        // The result of a(event) is stored in m; when it is false, b is set and
                        // the listener is marked as started.
                        if (!(detector.m = detector.a(event))) {
                            ((RotationGestureListener) detector.l).gestureStarted = true;
                            detector.b = true;
                        }
                        break;
                    }
                }
            } else {
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_MOVE: {
                        detector.b(event);
                        // Rotation is processed only while e / f stays above 0.67.
                        if (detector.e / detector.f > 0.67F) {
                            RotationGestureListener listener = (RotationGestureListener) detector.l;
                            if (listener.rotating) {
                                // The first move after the start only clears gestureStarted and
                                // applies no rotation.
                                if (listener.gestureStarted) {
                                    listener.gestureStarted = false;
                                } else {
                                    MapViewState vs = listener.viewState;
                                    // The change is the difference of two atan2 angles, converted
                                    // from radians to degrees, and subtracted from the map
                                    // rotation. Example: angles of 0.50 and 0.45 rad give a delta
                                    // of about 2.9 degrees.
                                    float deltaRotation =
                                            (float) ((Math.atan2(detector.i,
                                                    detector.h) - Math.atan2(
                                                    detector.k,
                                                    detector.j)) * 180 / Math.PI
                                            );
                                    vs.rotation -= deltaRotation;
                                    vs.dirty = true;
                                    listener.mapView.postInvalidate();
                                }
                            }

                            // The stored event copy is recycled and replaced by a copy of the
                            // current event, so the next move is measured from this one.
                            detector.c.recycle();
                            detector.c = MotionEvent.obtain(event);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                        // When the gesture ends with m false, a camera check and a redraw are
                        // scheduled so the listener gets the final rotation.
                        if (!detector.m) {
                            RotationGestureListener listener = (RotationGestureListener) detector.l;
                            listener.mapView.scheduleCenterUpdate();
                            listener.mapView.postInvalidate();
                        }
                        detector.c();
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        detector.b(event);

                        if (!detector.m) {
                            RotationGestureListener listener = (RotationGestureListener) detector.l;
                            listener.mapView.scheduleCenterUpdate();
                            listener.mapView.postInvalidate();
                        }
                        detector.c();
                        break;
                }
            }
        }
        try {
            // The touch handler gets a rotation-corrected copy, which is recycled straight after
            // use.
            MotionEvent handlerEvent = transformEvent(event);
            touchHandler.onTouch(
                    handlerEvent,
                    mapLongClickListener
            );
            handlerEvent.recycle();

            // The scale detector sees only multi-pointer events, and the tap and scroll detector
            // runs only when no scale is in progress; during a scale the event counts as handled
            // and multiTouch is reset.
            if (event.getPointerCount() != 1) {
                scaleGestureDetector.onTouchEvent(event);
            }

            boolean rc;
            if (!scaleGestureDetector.isInProgress()) {
                rc = gestureDetector.onTouchEvent(event);
            } else {
                rc = true;
                multiTouch = false;
            }

            // The base ViewGroup handling also gets a transformed copy, recycled after the call.
            MotionEvent superEvent = transformEvent(event);
            rc |= super.onTouchEvent(superEvent);
            superEvent.recycle();

            rc |= handlePointers(event);
            // Because && binds tighter than ||, the reset runs on an ACTION_UP with one pointer or
            // on any ACTION_CANCEL; it clears touching, reports the camera and resets the
            // classification for the next gesture.
            if (event.getAction() == MotionEvent.ACTION_UP && event
                    .getPointerCount() == 1 || event.getAction() == MotionEvent.ACTION_CANCEL) {
                touching = false;
                updateCenter();
                touchStateTracker.pointerHistory.clear();
                touchStateTracker.state = TouchStateTracker.State.STATE_UNDEF;
                gestureState = TouchStateTracker.State.STATE_UNDEF;
            }
            return rc;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        Iterator<Overlay> overlayIt = overlayManager.getOverlays().iterator();

        while (overlayIt.hasNext()) {
            Overlay overlay = overlayIt.next();
        }
        // Trackball movement scrolls 25 pixels per unit, so a delta of 0.4 scrolls 10 pixels,
        // clamped by scrollTo.
        scrollBy(
                (int) (event.getX() * 25),
                (int) (event.getY() * 25)
        );

        return super.onTrackballEvent(event);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps the offset to plus or minus half the difference between view size and map size at
        // the current zoom. Example: width 1080 and map size 2048 give maxX = 484.
        int maxX = Math.abs(getWidth() - ((MapProjectionImpl) projection).getMapSize(zoom)) / 2;
        int maxY = Math.abs(getHeight() - ((MapProjectionImpl) projection).getMapSize(zoom)) / 2;

        x = x < -maxX ? -maxX : x;
        y = y < -maxY ? -maxY : y;
        x = x > maxX ? maxX : x;
        y = y > maxY ? maxY : y;

        // A registered animation callback fires once, on the first scrollTo after the scroller has
        // finished, and is then cleared.
        if (this.mapAnimationCallback != null && scroller.isFinished()) {
            mapAnimationCallback.onAnimationFinished();
            this.mapAnimationCallback = null;
        }

        // super.scrollTo does not redraw when the position is unchanged, so a redraw is requested
        // here.
        if (x == currentScrollX && y == currentScrollY) {
            invalidate();
        }
        currentScrollX = x;
        currentScrollY = y;
        super.scrollTo(x, y);
        // Every scroll, including each fling frame, asks for a camera check; updateCenter defers
        // it until the scroller is idle and no finger is down.
        scheduleCenterUpdate();
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    public void setMapAnimationCallback(MapAnimationCallback mapAnimationCallback) {
        this.mapAnimationCallback = mapAnimationCallback;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        this.mapLongClickListener = listener;
    }

    /**
     * @param listener the listener to use for clicks on the marker icons. The default is null.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /**
     * Set the tile provider.
     *
     * @param tileProvider the provider the base tiles are loaded from
     */
    public void setTileProvider(@NonNull TileProvider tileProvider) {
        // A new base TileOverlay is created for the provider, sharing this view's state, and
        // replaces the manager's base overlay.
        this.tileProvider = tileProvider;
        this.tileOverlay = new TileOverlay(tileProvider, viewState);
        this.overlayManager.tileOverlay = this.tileOverlay;
    }

    public void setTileSource(TileSource tileSource) {
        // Overlays are detached first. The source is then set on every layer and the cache layer
        // and linked to the provider in both directions; the provider is notified before the
        // projection is rebuilt.
        overlayManager.detach(this);
        TileProviderImpl provider = (TileProviderImpl) tileProvider;
        for (TileLayer layer : provider.layers) {
            layer.setTileSource(tileSource);
        }
        provider.cacheLayer.setTileSource(tileSource);
        provider.tileSource = tileSource;
        tileSource.tileProvider = provider;
        provider.onTileStateChanged();
        projection = new MapProjectionImpl(this);

        OverlayManager overlayManager = this.overlayManager;
        // Every TileOverlay held in the manager's overlay list is removed and destroyed, leaving
        // the manager's separate base overlay.
        for (Overlay overlay : overlayManager.getOverlays()) {
            if (overlay instanceof TileOverlay) {
                overlayManager.overlays.remove(overlay);
                overlay.destroy();
            }
        }
    }

}
