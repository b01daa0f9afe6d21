/*
 * Hosts a map fragment that draws location and journey markers, lines, circles and tile layers,
 * and moves its camera, for callers that go through the MapComponent interface. Each add method
 * works whether or not the map object exists yet: items go into a delayed map keyed like its added
 * counterpart, and setUpMap draws and moves them all once MapReadyListener delivers the map.
 * Camera moves go through moveCamera, which keeps at most one CameraMoveTask posted on the main
 * looper and parks the event in pendingCameraEvent while the view has no size, replaying it on the
 * next layout. Runnables given to runWhenMapIsLoaded wait in mapLoadedRunnables until setUpMap's
 * initial camera step completes. Lifecycle callbacks save the camera into a Bundle on pause,
 * restore it on resume, and on destroy move drawn items back into the delayed maps.
 */
package de.talnolor.googlemap.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import core.shared.app.permission.LocationPermissionChecker;
import core.shared.data.Journey;
import core.shared.data.task.CancellableRunnable;
import core.shared.ext.util.CommonUtils;
import core.shared.googlemap.camera.CameraEvent;
import core.shared.googlemap.camera.CameraUpdateCallback;
import core.shared.googlemap.camera.CenterCameraEvent;
import core.shared.googlemap.camera.ZoomCameraEvent;
import core.shared.googlemap.overlay.CircleObjectWrapper;
import core.shared.googlemap.overlay.GoogleMapCircle;
import core.shared.googlemap.overlay.GoogleMapLine;
import core.shared.googlemap.overlay.GroupedLocationMarkerWrapper;
import core.shared.googlemap.overlay.JourneyMarkerWrapper;
import core.shared.googlemap.overlay.LineObjectWrapper;
import core.shared.googlemap.overlay.LocationMarkerWrapper;
import core.shared.googlemap.overlay.MapObjectWrapper;
import core.shared.googlemap.overlay.MarkerWrapper;
import core.shared.googlemap.task.AnimateCameraCallback;
import core.shared.googlemap.task.CameraUpdateDispatcher;
import core.shared.googlemap.task.ChainedRunnable;
import core.shared.googlemap.task.ClearTileCacheTask;
import core.shared.googlemap.task.MarkerWindowAdapter;
import core.shared.googlemap.task.MoveCameraCallback;
import core.shared.googlemap.task.RemoveTileOverlayTask;
import core.shared.location.LocationService;
import core.shared.location.lookup.ReverseLookupService;
import core.shared.map.JourneyMarkerParams;
import core.shared.map.LocationParams;
import core.shared.map.MapCircle;
import core.shared.map.MapLayer;
import core.shared.map.MapLine;
import core.shared.map.MapMode;
import core.shared.map.MapShape;
import core.shared.map.MarkerType;
import core.shared.map.callback.MapCallback;
import core.shared.map.data.ConnectionMapData;
import core.shared.map.data.JourneyMapData;
import core.shared.map.data.MapConfiguration;
import core.shared.map.data.MapData;
import core.shared.map.event.MapClickEvent;
import core.shared.map.handle.LineHandle;
import core.shared.map.handle.MarkerHandle;
import core.shared.map.handle.ShapeHandle;
import core.shared.map.view.BearingUpdateMode;
import core.shared.map.view.ZoomPositionBuilder;
import core.shared.map.view.MapComponent;
import core.shared.map.view.ZIndexTranslator;
import app.core.util.AppFlags;
import core.shared.utils.GlobalLock;
import app.core.util.TariffPriceUtils;
import core.shared.utils.concurrent.RunAllTask;

import de.talnolor.app.MainConfig;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.GeoRect;
import de.talnolor.data.Location;
import de.talnolor.googlemap.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;

import v.c.a.e.i.j.g0;
import v.c.a.e.i.j.n;
import v.c.a.e.i.j.q;
import v.c.a.e.i.j.u_2;
import v.c.a.e.i.p;
import v.c.a.e.i.t_2;

/**
 * MapComponent implemented as a fragment. Most state is kept in pairs of maps: a delayed map for
 * items created while no map object exists and an added map for items already drawn. The find
 * methods scan only the added maps.
 */
public class GoogleMapComponent extends v.c.a.e.i.g_2 implements MapComponent {
    public static final int defaultMapType = 0;
    /**
     * Camera event still to be applied. It is set when there is no map, when the fragment is not
     * added, when the view has no size, or when a newer move cancels a running task. A
     * CameraMoveTask clears it once it finds a sized view.
     */
    public CameraEvent pendingCameraEvent;
    public ReverseLookupService reverseLookupService;
    public LocationService locationService;
    public MapCallback callback;
    private MapConfiguration configuration;
    private MapMode mapMode = MapMode.NORMAL;
    private int statusCode;
    private boolean isTiltGestureEnabled = true;
    private boolean isRotationGestureEnabled = true;
    private boolean isMyLocationEnabled = true;
    private boolean isInfoWindowEnabled = true;
    private boolean bringToFront;
    private int paddingRight;
    private int paddingLeft;
    private int paddingBottom;
    private int paddingTop;
    /**
     * Camera state saved by onPause, using the keys written by getCameraParameters. onResume and
     * setUpMap restore from it, and setPadding writes new padding values into it.
     */
    private Bundle cameraPosition;
    private GeoRect maxBoundingBox;
    private GeoRect initialBoundingBox;
    private boolean mapLoaded;
    private CameraMoveTask currentMoveTask;
    private v.c.a.e.i.b map;
    /**
     * Location markers keyed by buildLocationID. addMarker puts a wrapper here only when the map
     * exists; otherwise the wrapper goes into delayedMarkerMapLocations until setUpMap moves it.
     */
    public Map<String, LocationMarkerWrapper> addedMarkerMapLocations = new HashMap<>();
    private Map<String, LocationMarkerWrapper> delayedMarkerMapLocations = new HashMap<>();
    /**
     * Journey markers keyed by buildJourneyID, with the same drawn and pending split as the
     * location markers.
     */
    private Map<String, JourneyMarkerWrapper> addedMarkerMapJourneys = new HashMap<>();
    private Map<String, JourneyMarkerWrapper> delayedMarkerMapJourneys = new HashMap<>();
    /**
     * Lines and circles keyed by the MapShape value itself, so a second addShape with an equal
     * shape returns the existing handle.
     */
    private Map<MapShape, MapObjectWrapper> addedMapObjects = new HashMap<>();
    private Map<MapShape, MapObjectWrapper> delayedMapObjects = new HashMap<>();
    /**
     * For each MapData, the copied location list that was passed to addMarker, so removeMapData
     * releases exactly those markers. An entry is stored even when the list is empty, which makes
     * hasMapData true for such data.
     */
    private Map<MapData, List<LocationParams>> addedMapDataLocations = new HashMap<>();
    /**
     * Filled only when the MapData had at least one line, so getNumMapLines counts data sets that
     * have lines, not the lines themselves.
     */
    private Map<MapData, List<MapShape>> addedMapDataLines = new HashMap<>();
    /**
     * Tile overlay options waiting for the map, and, below, the overlay objects returned once they
     * are added. removeLayer and updateLayer work on the second map.
     */
    private Map<MapLayer, v.c.a.e.i.j.r> delayedTileOverlayMap = new HashMap<>();
    private Map<MapLayer, q> addedTileOverlayMap = new HashMap<>();
    /**
     * Layers collected by clear. When clear keeps them, onResume adds each back through addLayer
     * and then empties the list.
     */
    private List<MapLayer> cachedLayer = new LinkedList<>();
    /**
     * removeShapeFromMap removes a shape's z-index from this translator's usedZIndices set when
     * the shape goes away.
     */
    private final ZIndexTranslator zIndexTranslator = new ZIndexTranslator(1000);
    /**
     * Every CameraMoveTask is posted here, so it runs on the main thread whichever thread called
     * moveCamera.
     */
    private final Handler zoomHandler = new Handler(Looper.getMainLooper());
    private GoogleMapMyLocationMarkerRotationHelper myLocationHelper = new GoogleMapMyLocationMarkerRotationHelper();
    /**
     * Guarded by its own monitor in runWhenMapIsLoaded and runMapLoadedActions, so a runnable is
     * either queued or run directly, not lost in between.
     */
    private final List<Runnable> mapLoadedRunnables = new ArrayList<>();
    /**
     * Created in setUpMap. It is null before that, and updateLayer then does nothing.
     */
    private TileCacheListener mapLoadedClearCacheListener;
    private LayoutChangeListener layoutListener = new LayoutChangeListener();
    public LocationPermissionChecker locationPermissionChecker;
    public Context context;

    /**
     * The status code is read once here; getStatusCode later returns this stored value without
     * asking again.
     */
    public GoogleMapComponent(Context context, MapConfiguration configuration) {
        this.context = context;
        this.configuration = configuration;
        this.locationPermissionChecker = new LocationPermissionChecker(context);
        this.locationService = CommonUtils.getLocationService(context);
        Object obj = v.c.a.e.d.d.c;
        this.statusCode = v.c.a.e.d.d.d.c(context, v.c.a.e.d.e.a_4);
        this.reverseLookupService = new ReverseLookupService(context);
        v.c.a.e.i.d.a(this.context);
        // waits until the shared lock is free
        synchronized (GlobalLock.getLock()) {
        }
    }

    /**
     * Builds the circle wrapper and either draws it at once or parks it in delayedMapObjects for
     * setUpMap. Both branches return null, so addShape yields null for circles while the wrapper
     * stays reachable through the shape maps.
     */
    private ShapeHandle addCircle(MapCircle pathDataCircle) {
        CircleObjectWrapper circleWrapper = new CircleObjectWrapper(new GoogleMapCircle(this, pathDataCircle));
        v.c.a.e.i.b googleMap = this.map;
        if (googleMap == null) {
            this.delayedMapObjects.put(pathDataCircle, circleWrapper);
        } else {
            circleWrapper.addToMap(this.context, googleMap);
            this.addedMapObjects.put(pathDataCircle, circleWrapper);
        }
        return null;
    }

    private LineHandle addLine(@NonNull MapLine line) {
        // The line's zOrder is turned into a float z-index by the shared translator, which keeps
        // track of the values in use.
        float zIndex = this.zIndexTranslator.translate(line.zOrder);
        // The background polyline gets a z-index just under the foreground's. For example, 5.0
        // becomes about 4.999, so the wider background stays beneath the foreground stroke.
        float zIndexFront = zIndex - 0.0010000001f;
        float foregroundWidth = line.width;
        // The negated comparison also catches NaN. A width of 0, a negative width or NaN falls
        // back to the route-width dimension.
        if (!(foregroundWidth > 0.0f)) {
            foregroundWidth = this.context.getResources().getDimension(R.dimen.haf_map_route_width);
        }
        float backgroundWidth = this.context.getResources().getDimension(R.dimen.haf_map_route_background_width);
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        // Without a map, only a GoogleMapLine is built. Width, z-index and visibility are stored
        // on it and pushed to a polyline only if one exists. pendingAdd is set, and the line is
        // parked until setUpMap calls addToMap on its wrapper.
        if (googleMap == null) {
            GoogleMapLine pendingLine = new GoogleMapLine(line, null, null, this);
            pendingLine.width = foregroundWidth;
            v.c.a.e.i.j.m foregroundPolyline = pendingLine.foregroundPolyline;
            if (foregroundPolyline != null) {
                try {
                    foregroundPolyline.a.g(foregroundWidth);
                } catch (RemoteException e) {
                    // A RemoteException from the polyline call is rethrown unchecked as
                    // v.c.a.e.i.j.o. Every such call in this class follows the same pattern, so
                    // callers see a runtime exception rather than a checked one.
                    throw new v.c.a.e.i.j.o(e);
                }
            }

            pendingLine.backgroundWidth = backgroundWidth;
            v.c.a.e.i.j.m backgroundPolyline = pendingLine.backgroundPolyline;
            if (backgroundPolyline != null) {
                try {
                    backgroundPolyline.a.g(backgroundWidth);
                } catch (RemoteException e) {
                    throw new v.c.a.e.i.j.o(e);
                }
            }

            pendingLine.zIndex = zIndex;
            foregroundPolyline = pendingLine.foregroundPolyline;
            if (foregroundPolyline != null) {
                try {
                    foregroundPolyline.a.c(zIndex);
                } catch (RemoteException e) {
                    throw new v.c.a.e.i.j.o(e);
                }
            }

            pendingLine.backgroundZIndex = zIndexFront;
            backgroundPolyline = pendingLine.backgroundPolyline;
            if (backgroundPolyline != null) {
                try {
                    backgroundPolyline.a.c(zIndexFront);
                } catch (RemoteException e) {
                    throw new v.c.a.e.i.j.o(e);
                }
            }

            pendingLine.visible = true;
            foregroundPolyline = pendingLine.foregroundPolyline;
            if (foregroundPolyline != null) {
                try {
                    foregroundPolyline.a.setVisible(true);
                } catch (RemoteException e) {
                    throw new v.c.a.e.i.j.o(e);
                }
            }

            backgroundPolyline = pendingLine.backgroundPolyline;
            if (backgroundPolyline != null) {
                try {
                    backgroundPolyline.a.setVisible(true);
                } catch (RemoteException e) {
                    throw new v.c.a.e.i.j.o(e);
                }
            }

            pendingLine.pendingAdd = true;
            pendingLine.setLineStyle(line.lineStyle);
            this.delayedMapObjects.put(line, new LineObjectWrapper(pendingLine));
            return pendingLine;
        } else {
            // With a map, two option objects are filled: one with the foreground width, color,
            // z-index and dash pattern, and one with the background width, color and lower z-index
            // but no pattern. Both polylines are created at once.
            n primaryLineOptions = new n();
            primaryLineOptions.b = foregroundWidth;
            primaryLineOptions.e = true;
            primaryLineOptions.c = line.foregroundColor;
            primaryLineOptions.d = zIndex;
            primaryLineOptions.k = GoogleMapLine.toPattern(line.lineStyle);
            n secondaryLineOptions = new n();
            secondaryLineOptions.b = backgroundWidth;
            secondaryLineOptions.e = true;
            secondaryLineOptions.c = line.backgroundColor;
            secondaryLineOptions.d = zIndexFront;
            v.c.a.e.i.j.m primaryLine = googleMap.b(primaryLineOptions);
            v.c.a.e.i.j.m secondaryLine = googleMap.b(secondaryLineOptions);
            GoogleMapLine pathLine = new GoogleMapLine(line, primaryLine, secondaryLine, this);
            pathLine.setLineStyle(line.lineStyle);
            // Points are stored on the line first and then pushed to both polylines through
            // getLatLngPoints, which converts them.
            pathLine.points = line.path.points;
            v.c.a.e.i.j.m foregroundPolyline = pathLine.foregroundPolyline;
            if (foregroundPolyline != null) {
                List<LatLng> points = pathLine.getLatLngPoints();

                try {
                    foregroundPolyline.a.q1(points);
                } catch (RemoteException e) {
                    throw new v.c.a.e.i.j.o(e);
                }
            }

            v.c.a.e.i.j.m backgroundPolyline = pathLine.backgroundPolyline;
            if (backgroundPolyline != null) {
                List<LatLng> points = pathLine.getLatLngPoints();

                try {
                    backgroundPolyline.a.q1(points);
                } catch (RemoteException e) {
                    throw new v.c.a.e.i.j.o(e);
                }
            }

            // Registered under the MapLine key, so a later addShape for the same line returns this
            // handle instead of drawing again.
            this.addedMapObjects.put(line, new LineObjectWrapper(pathLine));
            return pathLine;
        }
    }

    /**
     * Appends an extra parameter set to a grouped marker and creates the list on first use. The
     * icon is rebuilt only while refCount is positive. A null param does nothing. If the wrapper
     * is not a GroupedLocationMarkerWrapper, the cast throws and the empty catch swallows the
     * exception.
     */
    private void addMoreLocationParams(LocationParams param, LocationMarkerWrapper markerWrapper) {
        if (param != null) {
            try {
                GroupedLocationMarkerWrapper groupWrapper = (GroupedLocationMarkerWrapper) markerWrapper;
                Context context = this.context;
                // Locks on the wrapper, so creating the list, appending to it and refreshing the
                // icon happen as one step for any other code that locks the same wrapper.
                synchronized (groupWrapper) {
                    if (groupWrapper.additionalParams == null) {
                        groupWrapper.additionalParams = new LinkedList<>();
                    }

                    groupWrapper.additionalParams.add(param);
                    if (groupWrapper.refCount > 0) {
                        groupWrapper.updateIcon(context);
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * If the camera center lies outside maxBoundingBox, an animated zoom to the corners of
     * initialBoundingBox, or of maxBoundingBox when no initial box is set, brings it back. The max
     * box is then handed to the map as a LatLngBounds built from its min and max corners, or null
     * when no box is set.
     */
    private void adjustBounds() {
        if (!CommonUtils.isInside(this.getCenter(), this.maxBoundingBox)) {
            GeoRect rect = this.initialBoundingBox;
            if (rect == null) {
                rect = this.maxBoundingBox;
            }

            ZoomPositionBuilder cp = new ZoomPositionBuilder();
            cp.points = rect.getCornerPoints();
            cp.setAnimated(true);
            this.zoom(cp);
        }

        LatLngBounds latLngBounds = this.maxBoundingBox != null ? new LatLngBounds(new LatLng((double) this.maxBoundingBox.getMinLatitude(), (double) this.maxBoundingBox.getMinLongitude()), new LatLng((double) this.maxBoundingBox.getMaxLatitude(), (double) this.maxBoundingBox.getMaxLongitude())) : null;
        v.c.a.e.i.b googleMap = this.map;
        // Throws NullPointerException when there is no map. setMaxBoundingBox runs this method
        // only through runWhenMapIsLoaded.
        Objects.requireNonNull(googleMap);

        try {
            googleMap.a.N(latLngBounds);
        } catch (RemoteException e) {
            throw new v.c.a.e.i.j.o(e);
        }
    }

    /**
     * The key is createKey(), or the name when that is null, followed by the canonical class name,
     * so equal keys on different Location subclasses stay apart. For example, key "A1" on class
     * x.y.Stop gives "A1x.y.Stop". If both the key and the name are null, StringBuilder appends
     * the text "null".
     */
    public final String buildLocationID(Location loc) {
        String id = loc.createKey();
        if (id == null) {
            id = loc.getName();
        }

        return new StringBuilder().append(id).append(loc.getClass().getCanonicalName()).toString();
    }

    /**
     * The name's length is put in front so the split stays unambiguous. Name "ab" with identifier
     * "c" gives "2:abc", while name "abc" with an empty identifier gives "3:abc". A null name
     * becomes the text "null", giving a prefix of "4:null".
     */
    private String buildJourneyID(Journey journey) {
        String name = String.valueOf(journey.getName());
        return name.length() + ":" + name + journey.getIdentifier().getValue();
    }

    /**
     * Linear scan of the drawn journey markers. Wrappers without a marker are skipped, and a
     * marker match whose params are null keeps the scan going. Null is returned when nothing
     * matches, so pending markers are never found.
     */
    public final Journey findJourneyToMarker(@NonNull v.c.a.e.i.j.j marker) {
        Collection<JourneyMarkerWrapper> values = this.addedMarkerMapJourneys.values();
        Iterator iterator = values.iterator();

        while (true) {
            JourneyMarkerWrapper jm;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                jm = (JourneyMarkerWrapper) iterator.next();
            } while (jm.getMarker() == null);

            if (jm.getMarker().equals(marker) && jm.getJourneyParams() != null) {
                return jm.getJourneyParams().journey;
            }
        }
    }

    /**
     * Same scan as findJourneyToMarker over location markers, except that a matching wrapper's
     * params are returned even when they are null.
     */
    public final LocationParams findLocationParamsToMarker(@NonNull v.c.a.e.i.j.j marker) {
        Collection<LocationMarkerWrapper> values = this.addedMarkerMapLocations.values();
        Iterator iterator = values.iterator();

        while (true) {
            LocationMarkerWrapper lm;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                lm = (LocationMarkerWrapper) iterator.next();
            } while (lm.getMarker() == null);

            if (lm.getMarker().equals(marker)) {
                return lm.getLocationParams();
            }
        }
    }

    /**
     * Like findLocationParamsToMarker, but a match whose params are null is skipped, and the
     * Location inside the params is returned.
     */
    public final Location findLocationToMarker(@NonNull v.c.a.e.i.j.j marker) {
        Collection<LocationMarkerWrapper> values = this.addedMarkerMapLocations.values();
        Iterator iterator = values.iterator();

        while (true) {
            LocationMarkerWrapper lm;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                lm = (LocationMarkerWrapper) iterator.next();
            } while (lm.getMarker() == null);

            if (lm.getMarker().equals(marker) && lm.getLocationParams() != null) {
                return lm.getLocationParams().location;
            }
        }
    }

    /**
     * Depth-first search for the first SurfaceView below root. The loop condition stops as soon as
     * a nested call has found one. A null root gives null.
     */
    private SurfaceView findSurfaceView(ViewGroup root) {
        if (root == null) {
            return null;
        } else {
            SurfaceView surfaceView = null;

            for (int i = 0; i < root.getChildCount() && surfaceView == null; ++i) {
                View view = root.getChildAt(i);
                if (view instanceof ViewGroup) {
                    surfaceView = this.findSurfaceView((ViewGroup) view);
                } else if (view instanceof SurfaceView) {
                    surfaceView = (SurfaceView) view;
                }
            }

            return surfaceView;
        }
    }

    /**
     * Returns two corner points of the visible region, taken from fields b and then a of its
     * bounds, or null when there is no map. getCameraParameters stores the points in this order
     * and setCameraParameters reads them back in the same order.
     */
    private GeoPoint[] getBounds() {
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        if (googleMap == null) {
            return null;
        } else {
            v.c.a.e.i.f projection = googleMap.e();
            u_2 visibleRegion = null;

            try {
                visibleRegion = projection.a.V0();
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            LatLngBounds latLngBounds = visibleRegion.e;
            GeoPoint gp1 = new GeoPoint(latLngBounds.b.a, latLngBounds.b.b);
            GeoPoint gp2 = new GeoPoint(latLngBounds.a.a, latLngBounds.a.b);
            return new GeoPoint[]{gp1, gp2};
        }
    }

    /**
     * True when the location's ID matches a non-TRAFFIC location in any JourneyMapData or
     * ConnectionMapData added through addMapData. All other MapData kinds are skipped by the inner
     * do-while.
     */
    public final boolean isLocationInJourneyOrConnection(@NonNull Location loc) {
        String compareID = this.buildLocationID(loc);
        Set<Entry<MapData, List<LocationParams>>> mapDataLocations = this.addedMapDataLocations.entrySet();
        Iterator entryIterator = mapDataLocations.iterator();

        while (true) {
            Entry mapDataLocation;
            while (true) {
                do {
                    if (!entryIterator.hasNext()) {
                        return false;
                    }

                    mapDataLocation = (Entry) entryIterator.next();
                } while (!(mapDataLocation.getKey() instanceof JourneyMapData) && !(mapDataLocation.getKey() instanceof ConnectionMapData));

                Iterator paramIterator = ((List) mapDataLocation.getValue()).iterator();

                while (paramIterator.hasNext()) {
                    LocationParams locationParams = (LocationParams) paramIterator.next();
                    String otherID = this.buildLocationID(locationParams.location);
                    if (compareID.equals(otherID) && locationParams.markerType != MarkerType.TRAFFIC) {
                        // With this flag on, a match ends the scan of the current list and the
                        // search moves on to the next entry rather than returning true.
                        if (MainConfig.instance.getBoolean("USE_MAP_FLYOUT_IN_DETAIL_MAP", false)) {
                            break;
                        }

                        return true;
                    }
                }
            }
        }
    }

    /**
     * False until the fragment view exists and has been laid out with positive width and height.
     * Computing a camera update needs these dimensions.
     */
    private boolean mapHasSize() {
        return this.getView() != null && this.getView().getWidth() > 0 && this.getView().getHeight() > 0;
    }

    private void moveCamera(@NonNull CameraEvent cmc) {
        moveCamera(cmc, null);
    }

    /**
     * Passing -1 asks notifyZoomLevelChange to take the zoom from the current camera.
     */
    public final void notifyCameraChange() {
        this.notifyZoomLevelChange(-1.0F);
    }

    private void notifyZoomLevelChange(float zoom) {
        if (this.map != null && this.callback != null) {
            CameraPosition camera = this.map.d();
            // Camera targets with both components within 5 of zero are not reported. For example,
            // a target of (0.0, 0.0) is dropped, while (52.5, 13.4) is passed on. A negative zoom
            // argument is replaced by the camera's own zoom.
            if (Math.abs(camera.a.a) >= 5.0D || Math.abs(camera.a.b) >= 5.0D) {
                if (zoom < 0.0F) {
                    zoom = camera.b;
                }

                GeoPoint cameraPoint = new GeoPoint(camera.a.a, camera.a.b);
                ZoomPositionBuilder cp = new ZoomPositionBuilder();
                cp.zoom = zoom;
                cp.setBearing(camera.d);
                cp.setTilt(camera.c);
                // The visible corners are sent along with the center, so listeners get the
                // viewport as well as the position.
                cp.points = this.getBounds();
                CenterCameraEvent cmc = new CenterCameraEvent(cameraPoint, cp);
                this.callback.onCameraChange(cmc);
            }
        }
    }

    /**
     * Counterpart of addMoreLocationParams. A null param does nothing, and any exception,
     * including a failed cast, is swallowed.
     */
    private void removeMoreLocationParams(LocationParams param, LocationMarkerWrapper markerWrapper) {
        if (param != null) {
            try {
                ((GroupedLocationMarkerWrapper) markerWrapper).removeLocationParams(this.context, param);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Removes the shape's z-index from the translator's used set before removing the shape. A
     * shape missing from removeFrom is ignored, so calling this for both shape maps is harmless.
     */
    private void removeShapeFromMap(@NonNull MapShape shape, Map<MapShape, MapObjectWrapper> removeFrom) {
        MapObjectWrapper map = removeFrom.get(shape);
        if (map != null) {
            float zIndex = map.getShape().getZIndex();
            this.zIndexTranslator.usedZIndices.remove(zIndex);
            map.remove();
            removeFrom.remove(shape);
        }

    }

    /**
     * setGoogleMap and getGoogleMap synchronize on this instance, so a map set from
     * MapReadyListener is visible to later callers. Several methods read the map field directly
     * instead.
     */
    private synchronized void setGoogleMap(v.c.a.e.i.b googleMap) {
        this.map = googleMap;
    }

    /**
     * Configures the newly delivered map, then draws everything queued before it existed; it
     * returns at once when there is no map. The steps run in order: UI settings, map mode, the
     * my-location layer, the location helper, style, listeners, pending markers, shapes and tile
     * layers, the camera, and finally padding.
     */
    @SuppressLint({"MissingPermission"})
    private void setUpMap() {
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        if (googleMap != null) {
            v.c.a.e.i.h_2 uiSettings = googleMap.f();
            Objects.requireNonNull(uiSettings);

            try {
                uiSettings.a.p1(false);
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            try {
                uiSettings.a.I(false);
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            try {
                uiSettings.a.F(false);
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            try {
                uiSettings.a.G1(false);
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            uiSettings.a(this.isRotationGestureEnabled);
            uiSettings.b(this.isTiltGestureEnabled);

            try {
                uiSettings.a.K(false);
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            // These override the values just applied from isTiltGestureEnabled and
            // isRotationGestureEnabled, so the configuration decides the state during setup.
            // setTiltEnabled and setRotationEnabled can change it afterwards.
            uiSettings.b(this.configuration.isTiltEnabled());
            uiSettings.a(this.configuration.isRotationEnabled());
            // Applies a mode chosen with setMapMode before the map existed.
            this.setMapMode(this.mapMode);
            // The my-location layer is switched on only with location permission. onResume repeats
            // this check so the layer follows permission changes.
            if (this.locationPermissionChecker.hasPermission()) {
                googleMap.i(this.isMyLocationEnabled);
            }

            // Binds the rotation helper to this map and context, starts tracking only if no
            // tracker exists yet, and ties the helper to the fragment lifecycle.
            // setAlternateMyLocationIcon repeats the same wiring for a replacement helper.
            GoogleMapMyLocationMarkerRotationHelper rot = this.myLocationHelper;
            Context ctx = this.context;
            rot.googleMap = googleMap;
            rot.context = ctx;
            if (rot.rotationTracker == null) {
                rot.startTracking();
            }

            rot.start();
            this.getLifecycle().addObserver(rot);
            Context context = this.context;
            int resourceId = R.raw.google_maps_style;
            Parcelable.Creator<v.c.a.e.i.j.i> creator = v.c.a.e.i.j.i.CREATOR;
            InputStream inputStream = context.getResources().openRawResource(resourceId);

            v.c.a.e.i.j.i styleOptions;
            try {
                // Reads the raw style resource fully in 1024-byte chunks; read returns -1 at the
                // end of the stream.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];

                try {
                    while (true) {
                        int chunk = inputStream.read(buffer, 0, 1024);
                        if (chunk == -1) {
                            break;
                        }

                        outputStream.write(buffer, 0, chunk);
                    }
                } catch (Throwable t) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }

                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }

                    throw t;
                }

                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }

                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }

                byte[] bytes = outputStream.toByteArray();
                // The bytes are decoded as UTF-8. An IOException from reading becomes a
                // Resources.NotFoundException whose message names the resource id.
                String style = new String(bytes, "UTF-8");
                styleOptions = new v.c.a.e.i.j.i(style);
            } catch (IOException ex) {
                String message = String.valueOf(ex);
                StringBuilder builder = new StringBuilder(message.length() + 37);
                builder.append("Failed to read resource ");
                builder.append(resourceId);
                builder.append(": ");
                builder.append(message);
                String s = builder.toString();
                throw new Resources.NotFoundException(s);
            }

            try {
                googleMap.a.F0(styleOptions);
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            googleMap.j(new MarkerWindowAdapter(this, googleMap));
            // One MapClickListener instance and, further on, one MarkerClickListener instance are
            // each registered for two different callbacks.
            GoogleMapComponent.MapClickListener mapClickListener = new GoogleMapComponent.MapClickListener();

            try {
                googleMap.a.L(new t_2(mapClickListener));
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            try {
                googleMap.a.h1(new v.c.a.e.i.u_2(mapClickListener));
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            GoogleMapComponent.MarkerClickListener markerClickListener = new GoogleMapComponent.MarkerClickListener();

            try {
                googleMap.a.Z0(new v.c.a.e.i.m(markerClickListener));
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            try {
                googleMap.a.W0(new v.c.a.e.i.o(markerClickListener));
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            GoogleMapComponent.CameraIdleListener cameraClickListener = new GoogleMapComponent.CameraIdleListener();

            try {
                googleMap.a.B1(new v.c.a.e.i.n(cameraClickListener));
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            // Kept in a field because updateLayer reads its ready flag and its queue of pending
            // overlays.
            this.mapLoadedClearCacheListener = new GoogleMapComponent.TileCacheListener();

            try {
                googleMap.a.d0(new p(this.mapLoadedClearCacheListener));
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            // Each delayed collection is drawn and copied into its added counterpart while it is
            // iterated. The keys are removed afterwards in a second loop, because removing during
            // the iteration would throw ConcurrentModificationException.
            LinkedList locationKeys = new LinkedList();

            Entry key;
            for (Iterator entryIterator = this.delayedMarkerMapLocations.entrySet().iterator(); entryIterator.hasNext(); locationKeys.add(key.getKey())) {
                key = (Entry) entryIterator.next();
                ((LocationMarkerWrapper) key.getValue()).addToMap(googleMap);
                this.addedMarkerMapLocations.put((String) key.getKey(), (LocationMarkerWrapper) key.getValue());
            }

            Iterator keyIterator = locationKeys.iterator();

            while (keyIterator.hasNext()) {
                String locationKey = (String) keyIterator.next();
                this.delayedMarkerMapLocations.remove(locationKey);
            }

            LinkedList journeyKeys = new LinkedList();
            keyIterator = this.delayedMarkerMapJourneys.entrySet().iterator();

            while (keyIterator.hasNext()) {
                Entry journeyEntry = (Entry) keyIterator.next();
                ((JourneyMarkerWrapper) journeyEntry.getValue()).addToMap(googleMap);
                this.addedMarkerMapJourneys.put((String) journeyEntry.getKey(), (JourneyMarkerWrapper) journeyEntry.getValue());
                journeyKeys.add(journeyEntry.getKey());
            }

            keyIterator = journeyKeys.iterator();

            while (keyIterator.hasNext()) {
                String journeyKey = (String) keyIterator.next();
                this.delayedMarkerMapJourneys.remove(journeyKey);
            }

            LinkedList keyslocation = new LinkedList();
            keyIterator = this.delayedMapObjects.entrySet().iterator();

            while (keyIterator.hasNext()) {
                Entry objectEntry = (Entry) keyIterator.next();
                ((MapObjectWrapper) objectEntry.getValue()).addToMap(this.context, googleMap);
                this.addedMapObjects.put((MapShape) objectEntry.getKey(), (MapObjectWrapper) objectEntry.getValue());
                keyslocation.add(objectEntry.getKey());
            }

            keyIterator = keyslocation.iterator();

            while (keyIterator.hasNext()) {
                MapShape shape = (MapShape) keyIterator.next();
                this.delayedMapObjects.remove(shape);
            }

            LinkedList layerKeys = new LinkedList();
            keyIterator = this.delayedTileOverlayMap.entrySet().iterator();

            while (keyIterator.hasNext()) {
                Entry layerEntry = (Entry) keyIterator.next();
                // Overlays are created from the stored options, and the returned objects are what
                // removeLayer and updateLayer later act on.
                this.addedTileOverlayMap.put((MapLayer) layerEntry.getKey(), googleMap.c((v.c.a.e.i.j.r) layerEntry.getValue()));
                layerKeys.add(layerEntry.getKey());
            }

            keyIterator = layerKeys.iterator();

            while (keyIterator.hasNext()) {
                MapLayer layer = (MapLayer) keyIterator.next();
                this.delayedTileOverlayMap.remove(layer);
            }

            // runMapLoadedActions runs only after the initial camera step. A saved position is
            // used when no event is pending, a pending event takes priority over it, and with
            // neither the actions run at once.
            Runnable mapLoadedTasks = this::runMapLoadedActions;
            if (this.cameraPosition != null && this.pendingCameraEvent == null) {
                this.setCameraParameters(this.cameraPosition, mapLoadedTasks);
            } else if (this.pendingCameraEvent != null) {
                this.moveCamera(this.pendingCameraEvent, mapLoadedTasks);
            } else {
                mapLoadedTasks.run();
            }

            try {
                // Padding set before the map existed is applied here, last.
                googleMap.a.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }
        }

    }

    /**
     * Registers the layout listener for the next global layout and for detach, so a pending camera
     * event is replayed once the view has been laid out.
     */
    private void zoomIfVisible() {
        if (this.getView() != null) {
            this.getView().getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
            this.getView().addOnAttachStateChangeListener(this.layoutListener);
        }

    }

    /**
     * A positive argument is used as is. Zero or a negative value reads a level back from the map
     * and applies that instead.
     */
    public void applyMaxZoom(float maxZoomLevel) {
        v.c.a.e.i.b googleMap = this.map;
        float max;
        if (maxZoomLevel > 0.0F) {
            max = maxZoomLevel;
        } else {
            Objects.requireNonNull(googleMap);
            try {
                max = googleMap.a.P0();
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }
        }
        Objects.requireNonNull(googleMap);
        try {
            googleMap.a.n1(max);
        } catch (RemoteException e) {
            throw new v.c.a.e.i.j.o(e);
        }
        // The listener is notified with the applied level when the current zoom is above it. For
        // example, at zoom 18 with a maximum of 16, the callback reports 16.
        if (this.map.d().b > max) {
            this.notifyZoomLevelChange(max);
        }

    }

    /**
     * Works like applyMaxZoom for the minimum: a positive argument is applied, otherwise a level
     * read back from the map is applied.
     */
    public void applyMinZoom(float minZoomLevel) {
        v.c.a.e.i.b googleMap = this.map;
        float min;
        if (minZoomLevel > 0.0F) {
            min = minZoomLevel;
        } else {
            Objects.requireNonNull(googleMap);
            try {
                min = googleMap.a.u();
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }
        }
        Objects.requireNonNull(googleMap);
        try {
            googleMap.a.w1(min);
        } catch (RemoteException e) {
            throw new v.c.a.e.i.j.o(e);
        }
        if (this.map.d().b < minZoomLevel) {
            this.notifyZoomLevelChange(minZoomLevel);
        }

    }

    /**
     * Marks the map as loaded and posts all queued runnables to the main thread in a single
     * RunAllTask. runWhenMapIsLoaded locks the same list, so a runnable added after this point is
     * posted directly instead of being queued.
     */
    public void runMapLoadedActions() {
        this.mapLoaded = true;
        synchronized (this.mapLoadedRunnables) {
            AppFlags.runOnMainThread(new RunAllTask(this.mapLoadedRunnables));
        }
    }

    /**
     * Builds tile overlay options with the layer's tile size and z-index, then on the main thread
     * either adds the overlay or queues the options for setUpMap. A layer already present in the
     * matching map is not added twice, but setEnabled(true) is called every time.
     */
    @Override
    public void addLayer(@NonNull MapLayer pathLayer) {
        v.c.a.e.i.j.t_2 tileProvider = new v.c.a.e.i.j.t_2(pathLayer.getTileWidth(), pathLayer.getTileHeight()) {
        };
        v.c.a.e.i.j.r tileOverlayOptions = new v.c.a.e.i.j.r();
        tileOverlayOptions.b = tileProvider;
        tileOverlayOptions.a = new g0(tileProvider);
        tileOverlayOptions.d = pathLayer.getZIndex();
        AppFlags.runOnMainThread(() -> {
            v.c.a.e.i.b googleMap = this.getGoogleMap();
            if (googleMap != null) {
                if (!this.addedTileOverlayMap.containsKey(pathLayer)) {
                    this.addedTileOverlayMap.put(pathLayer, googleMap.c(tileOverlayOptions));
                }
            } else if (!this.delayedTileOverlayMap.containsKey(pathLayer)) {
                this.delayedTileOverlayMap.put(pathLayer, tileOverlayOptions);
            }

            pathLayer.setEnabled(true);
        });
    }

    /**
     * Adds a marker for each location, flagged as held by map data so that a plain
     * removeMarker(Location) leaves a drawn marker in place, then adds each line through addShape.
     * Both lists are copied, so later changes to mapData do not alter what removeMapData releases.
     */
    @Override
    public void addMapData(@NonNull MapData mapData) {
        List list = new LinkedList<>(mapData.getLocations());
        Iterator locationIterator = list.iterator();

        while (locationIterator.hasNext()) {
            LocationParams location = (LocationParams) locationIterator.next();
            this.addMarker(location).setHeldByMapData(true);
        }

        this.addedMapDataLocations.put(mapData, list);
        LinkedList objList = new LinkedList(mapData.lines);
        Iterator shapeIterator = objList.iterator();

        while (shapeIterator.hasNext()) {
            MapShape shape = (MapShape) shapeIterator.next();
            this.addShape(shape);
        }

        if (objList.size() > 0) {
            this.addedMapDataLines.put(mapData, objList);
        }

    }

    /**
     * Returns the existing wrapper for a known key, whether drawn or pending. Otherwise it builds
     * a flat wrapper anchored at its centre. For both icons, a bitmap in the params takes
     * precedence over a resource id; the line icon is scaled to the product-icon dimension, while
     * the journey icon is used as given.
     */
    @Override
    public MarkerHandle addMarker(@NonNull JourneyMarkerParams mic) {
        Journey journey = mic.journey;
        // Journey markers are keyed by the name's length, the name and the identifier value. Two
        // journeys with the same name and identifier share one marker, and the existing wrapper is returned.
        String key = buildJourneyID(journey);
        if (this.addedMarkerMapJourneys.containsKey(key)) {
            return this.addedMarkerMapJourneys.get(key);
        } else if (this.delayedMarkerMapJourneys.containsKey(key)) {
            return this.delayedMarkerMapJourneys.get(key);
        } else {
            int size = this.context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_livemap_product_icon_size);
            Bitmap lineIcon = null;
            if (mic.lineIcon != null) {
                lineIcon = TariffPriceUtils.scaleBitmap(mic.lineIcon, size);
            } else if (mic.lineIconResId != 0) {
                lineIcon = TariffPriceUtils.loadScaledBitmap(this.context, mic.lineIconResId, size);
            }

            Bitmap journeyIcon = null;
            if (mic.journeyIcon != null) {
                journeyIcon = mic.journeyIcon;
            } else if (mic.journeyIconResId != 0) {
                journeyIcon = TariffPriceUtils.toBitmap(this.context.getResources().getDrawable(mic.journeyIconResId));
            }

            JourneyMarkerWrapper wrapper = new JourneyMarkerWrapper(mic, lineIcon, journeyIcon, this);
            wrapper.setAnchor(0.5F, 0.5F);
            wrapper.setFlat(true);
            v.c.a.e.i.b googleMap = this.getGoogleMap();
            if (googleMap == null) {
                this.delayedMarkerMapJourneys.put(key, wrapper);
            } else {
                wrapper.addToMap(googleMap);
                this.addedMarkerMapJourneys.put(key, wrapper);
            }

            return wrapper;
        }
    }

    /**
     * Returns the existing shape for a known MapShape, checking drawn shapes before pending ones.
     * New MapLine and MapCircle values go to addLine and addCircle; any other type yields null and
     * is not stored.
     */
    public ShapeHandle addShape(@NonNull MapShape mapobject) {
        MapObjectWrapper existingMapObject = this.addedMapObjects.get(mapobject);
        if (existingMapObject != null) {
            return existingMapObject.getShape();
        } else {
            existingMapObject = this.delayedMapObjects.get(mapobject);
            if (existingMapObject != null) {
                return existingMapObject.getShape();
            } else if (mapobject instanceof MapLine) {
                return this.addLine((MapLine) mapobject);
            } else {
                return mapobject instanceof MapCircle ? this.addCircle((MapCircle) mapobject) : null;
            }
        }
    }

    /**
     * Only onCreateView reads this flag, so it has an effect only when set before the view is
     * created.
     */
    public void bringToFront() {
        this.bringToFront = true;
    }

    /**
     * A full clear: markers, shapes and layers are removed from the map and dropped from the
     * pending maps as well.
     */
    public void clear() {
        this.clear(false);
    }

    /**
     * Screen coordinates are truncated to whole pixels before projection. The result is null when
     * there is no map or the projection returns null.
     */
    @Override
    public GeoPoint fromPixels(float x, float y) {
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        if (googleMap == null) {
            return null;
        } else {
            v.c.a.e.i.f projection = googleMap.e();
            Point point = new Point((int) x, (int) y);
            LatLng latLng = null;

            try {
                latLng = projection.a.x0(new v.c.a.e.e.d(point));
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            return latLng != null ? new GeoPoint(latLng.a, latLng.b) : null;
        }
    }

    /**
     * Walks the current location lists of every MapData added through addMapData, not the copies
     * stored at add time, and skips LABELED markers. Markers added directly through addMarker are
     * not included.
     */
    @Override
    @NonNull
    public List<Location> getAddedLocations() {
        ArrayList list = new ArrayList();
        Iterator dataIterator = this.addedMapDataLocations.keySet().iterator();

        while (dataIterator.hasNext()) {
            MapData rmd = (MapData) dataIterator.next();
            Iterator paramIterator = rmd.getLocations().iterator();

            while (paramIterator.hasNext()) {
                LocationParams rmo = (LocationParams) paramIterator.next();
                if (rmo.markerType != MarkerType.LABELED) {
                    list.add(rmo.location);
                }
            }
        }

        return list;
    }

    /**
     * Returns 0 when there is no map; getTilt and getZoomLevel below follow the same rule.
     */
    public float getBearing() {
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        return googleMap == null ? 0.0F : googleMap.d().d;
    }

    /**
     * Snapshots the camera into a Bundle under the campos.* and padding.* keys that
     * setCameraParameters reads. Without a map the bundle is empty, which onPause treats as
     * nothing to save.
     */
    public Bundle getCameraParameters(boolean viewportOnly) {
        Bundle bundle = new Bundle();
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        if (googleMap == null) {
            return bundle;
        } else {
            CameraPosition camera = googleMap.d();
            bundle.putDouble("campos.latitude", camera.a.a);
            bundle.putDouble("campos.longitude", camera.a.b);
            bundle.putFloat("campos.zoom", camera.b);
            bundle.putFloat("campos.bearing", camera.d);
            bundle.putFloat("campos.tilt", camera.c);
            bundle.putInt("campos.type", this.mapMode.typeId);
            GeoPoint[] gps = this.getBounds();
            if (gps != null && gps.length >= 2) {
                // Bounds are stored as four E6 integers: the first point's latitude and longitude,
                // then the second point's.
                int[] boundsArray = new int[]{gps[0].getLatitudeE6(), gps[0].getLongitudeE6(), gps[1].getLatitudeE6(), gps[1].getLongitudeE6()};
                bundle.putIntArray("campos.bounds", boundsArray);
            }

            bundle.putInt("padding.left", this.paddingLeft);
            bundle.putInt("padding.top", this.paddingTop);
            bundle.putInt("padding.right", this.paddingRight);
            bundle.putInt("padding.bottom", this.paddingBottom);
            return bundle;
        }
    }

    @Override
    @Nullable
    public GeoPoint getCenter() {
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        if (googleMap != null) {
            CameraPosition campos = googleMap.d();
            return new GeoPoint(campos.a.a, campos.a.b);
        } else {
            return null;
        }
    }

    public synchronized v.c.a.e.i.b getGoogleMap() {
        return this.map;
    }

    @Nullable
    public GeoRect getInitialBoundingBox() {
        return this.initialBoundingBox;
    }

    public MapMode getMapMode() {
        return this.mapMode;
    }

    @Override
    @Nullable
    public GeoRect getMaxBoundingBox() {
        return this.maxBoundingBox;
    }

    public int getNumMapLines() {
        return this.addedMapDataLines.size();
    }

    public int getPaddingBottom() {
        return this.paddingBottom;
    }

    public int getPaddingLeft() {
        return this.paddingLeft;
    }

    public int getPaddingRight() {
        return this.paddingRight;
    }

    public int getPaddingTop() {
        return this.paddingTop;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * A fixed list of three modes, returned as a new list on each call.
     */
    public List<MapMode> getSupportedMapModes() {
        ArrayList types = new ArrayList();
        types.add(MapMode.NORMAL);
        types.add(MapMode.SATELLITE);
        types.add(MapMode.EMPTY);
        return types;
    }

    public float getTilt() {
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        return googleMap == null ? 0.0F : googleMap.d().c;
    }

    @Override
    public float getZoomLevel() {
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        return googleMap == null ? 0.0F : googleMap.d().b;
    }

    @Override
    public boolean hasMapData(@NonNull MapData mapData) {
        return this.addedMapDataLines.containsKey(mapData) || this.addedMapDataLocations.containsKey(mapData);
    }

    public boolean isInfoWindowEnabled() {
        return this.isInfoWindowEnabled;
    }

    @Override
    public boolean isMapLoaded() {
        return this.mapLoaded;
    }

    @Override
    public boolean isRotationEnabled() {
        return this.isRotationGestureEnabled;
    }

    @Override
    public boolean isTiltEnabled() {
        return this.isTiltGestureEnabled;
    }

    /**
     * Requests the map asynchronously. MapReadyListener receives it, stores it and runs setUpMap.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getMapAsync(new MapReadyListener());
    }

    /**
     * When bringToFront was set, the first SurfaceView in the new view hierarchy is given
     * media-overlay z-order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        View createView = super.onCreateView(inflater, container, args);
        if (createView instanceof ViewGroup && this.bringToFront) {
            SurfaceView surfaceView = this.findSurfaceView((ViewGroup) createView);
            if (surfaceView != null) {
                surfaceView.setZOrderMediaOverlay(true);
            }
        }

        return createView;
    }

    /**
     * clear(true) moves drawn items back into the pending maps and keeps them there, so setUpMap
     * would draw them again on a new map. After that, queued runnables are dropped, the loaded
     * flag is reset and the map reference is released.
     */
    @Override
    public void onDestroy() {
        this.clear(true);
        super.onDestroy();
        this.mapLoadedRunnables.clear();
        this.mapLoaded = false;
        this.setGoogleMap(null);
    }

    /**
     * After the superclass has torn down the view, the view is detached from its parent if it
     * still has one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View view = this.getView();
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

    }

    /**
     * Saves the camera only when the view has a size, so an unlaid view does not overwrite a
     * position saved earlier.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.mapHasSize()) {
            Bundle camParam = this.getCameraParameters(false);
            if (camParam != null && !camParam.isEmpty()) {
                this.cameraPosition = camParam;
            }
        }

    }

    /**
     * Adds back the layers that clear kept in cachedLayer, restores the saved camera without a
     * completion callback, and resyncs the my-location layer with the current permission and
     * setting.
     */
    @Override
    @SuppressLint({"MissingPermission"})
    public void onResume() {
        super.onResume();
        if (this.cachedLayer.size() > 0) {
            Iterator layerIterator = this.cachedLayer.iterator();

            while (layerIterator.hasNext()) {
                MapLayer pathLayer = (MapLayer) layerIterator.next();
                this.addLayer(pathLayer);
            }

            this.cachedLayer.clear();
        }

        if (this.cameraPosition != null) {
            this.setCameraParameters(this.cameraPosition, null);
        }

        if (this.map != null) {
            this.map.i(this.locationPermissionChecker.hasPermission() && this.isMyLocationEnabled);
        }

    }

    /**
     * Drops queued options for the layer, and for a drawn overlay posts its removal to the main
     * thread. The layer is marked disabled even when neither map knew it.
     */
    @Override
    public void removeLayer(@NonNull MapLayer pathlayer) {
        if (this.delayedTileOverlayMap.containsKey(pathlayer)) {
            this.delayedTileOverlayMap.remove(pathlayer);
        }

        if (this.addedTileOverlayMap.containsKey(pathlayer)) {
            q toverlay = this.addedTileOverlayMap.get(pathlayer);
            if (toverlay != null) {
                AppFlags.runOnMainThread(new RemoveTileOverlayTask(toverlay));
            }

            this.addedTileOverlayMap.remove(pathlayer);
        }

        pathlayer.setEnabled(false);
    }

    /**
     * Releases each stored location with ignoreCount true, which clears the map-data hold so the
     * marker can go once its count allows. Every stored line is then removed through removeShape.
     * An unknown MapData does nothing.
     */
    @Override
    public void removeMapData(@NonNull MapData mapData) {
        List locations = this.addedMapDataLocations.get(mapData);
        List lines;
        if (locations != null) {
            Iterator locationIterator = locations.iterator();

            while (locationIterator.hasNext()) {
                LocationParams loc = (LocationParams) locationIterator.next();
                this.removeMarker(loc.location, true, loc);
            }

            this.addedMapDataLocations.remove(mapData);
        }

        lines = this.addedMapDataLines.get(mapData);
        if (lines != null) {
            Iterator lineIterator = lines.iterator();

            while (lineIterator.hasNext()) {
                MapShape line = (MapShape) lineIterator.next();
                this.removeShape(line);
            }

            this.addedMapDataLines.remove(mapData);
        }

    }

    @Override
    public void removeMarker(@NonNull Location location) {
        this.removeMarker(location, false, null);
    }

    /**
     * Checks both shape maps, so a shape is removed whether or not it has been drawn yet.
     */
    public void removeShape(@NonNull MapShape shape) {
        this.removeShapeFromMap(shape, this.delayedMapObjects);
        this.removeShapeFromMap(shape, this.addedMapObjects);
    }

    /**
     * Keeps the current center and zoom but animates bearing and tilt back to zero. Nothing
     * happens without a map.
     */
    @Override
    public void resetViewport() {
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        if (googleMap != null) {
            CameraPosition campos = googleMap.d();
            ZoomPositionBuilder closestCameraPosition = new ZoomPositionBuilder();
            closestCameraPosition.points = new GeoPoint[]{new GeoPoint(campos.a.a, campos.a.b)};
            closestCameraPosition.zoom = campos.b;
            closestCameraPosition.setBearing(0.0F);
            closestCameraPosition.setTilt(0.0F);
            closestCameraPosition.setAnimated(true);
            this.moveCamera(new ZoomCameraEvent(closestCameraPosition));
        }
    }

    /**
     * Once the map has loaded, the runnable is posted to the main thread; before that it waits in
     * the list for runMapLoadedActions.
     */
    @Override
    public void runWhenMapIsLoaded(Runnable runnable) {
        synchronized (this.mapLoadedRunnables) {
            if (this.mapLoaded) {
                AppFlags.runOnMainThread(runnable);
            } else {
                this.mapLoadedRunnables.add(runnable);
            }

        }
    }

    /**
     * Detaches the current helper, then installs a custom-icon helper when a bitmap is given or a
     * plain rotation helper when it is null. The new helper receives the current map field, which
     * is still null before the map is ready.
     */
    @Override
    public void setAlternateMyLocationIcon(@Nullable Bitmap alternateMyLocationIcon, @ColorInt int tintColor) {
        this.myLocationHelper.detach(this);

        GoogleMapMyLocationMarkerRotationHelper helper;
        if (alternateMyLocationIcon != null) {
            helper = new GoogleMapCustomLocationMarkerHelper(alternateMyLocationIcon, tintColor);
        } else {
            helper = new GoogleMapMyLocationMarkerRotationHelper();
        }

        this.myLocationHelper = helper;
        GoogleMapMyLocationMarkerRotationHelper rot = this.myLocationHelper;
        Context ctx = this.context;
        rot.googleMap = this.map;
        rot.context = ctx;
        if (rot.rotationTracker == null) {
            rot.startTracking();
        }

        rot.start();
        this.getLifecycle().addObserver(rot);
    }

    @Override
    public void setBearingUpdateMode(BearingUpdateMode am) {
        this.myLocationHelper.onModeChanged(am);
    }

    /**
     * Rebuilds a non-animated camera event from a bundle. Missing camera keys are filled from the
     * current camera, missing padding keys become 0, and the padding is applied at once. Returns
     * false only when there is no map.
     */
    public boolean setCameraParameters(@NonNull Bundle bundle, @Nullable Runnable onCameraMoveFinished) {
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        if (googleMap == null) {
            return false;
        } else {
            CameraPosition campos = googleMap.d();
            double latitude = bundle.getDouble("campos.latitude", campos.a.a);
            double longitude = bundle.getDouble("campos.longitude", campos.a.b);
            float zoom = bundle.getFloat("campos.zoom", campos.b);
            float bearing = bundle.getFloat("campos.bearing", campos.d);
            float tilt = bundle.getFloat("campos.tilt", campos.c);
            int[] bounds = bundle.getIntArray("campos.bounds");
            GeoPoint[] gps = null;
            // Bounds are used only when at least four integers are stored; otherwise the event
            // carries no points.
            if (bounds != null && bounds.length >= 4) {
                gps = new GeoPoint[]{new GeoPoint(bounds[0], bounds[1]), new GeoPoint(bounds[2], bounds[3])};
            }

            int left = bundle.getInt("padding.left", 0);
            int top = bundle.getInt("padding.top", 0);
            int right = bundle.getInt("padding.right", 0);
            int bottom = bundle.getInt("padding.bottom", 0);
            // setPadding also rewrites the padding keys of cameraPosition, which is this same
            // bundle when the call comes from onResume or setUpMap.
            this.setPadding(left, top, right, bottom);
            GeoPoint centerPoint = new GeoPoint(latitude, longitude);
            ZoomPositionBuilder cp = new ZoomPositionBuilder();
            cp.zoom = zoom;
            cp.setBearing(bearing);
            cp.setTilt(tilt);
            cp.points = gps;
            cp.setAnimated(false);
            CenterCameraEvent cmc = new CenterCameraEvent(centerPoint, cp);
            View view = this.getView();
            // Off the main thread, or before the view has a size, the event goes through
            // moveCamera and its task queue. On the main thread with a sized view, the update is
            // computed now and applied directly, without touching currentMoveTask.
            if (Looper.myLooper() != Looper.getMainLooper() || !this.mapHasSize() || view == null) {
                this.moveCamera(cmc, onCameraMoveFinished);
                return true;
            } else {
                cmc.computeCameraUpdate(this.context, this.maxBoundingBox, view.getWidth(), view.getHeight(), new CameraUpdateCallback() {
                    @Override
                    public void onCameraUpdate(@Nullable v.c.a.e.i.a newCameraPosition) {
                        // A null update skips the move, but onCameraMoveFinished still runs, so
                        // loaded-map actions are not held back.
                        if (newCameraPosition != null) {
                            v.c.a.e.i.b targetMap = googleMap;
                            Objects.requireNonNull(targetMap);

                            try {
                                targetMap.a.t0(newCameraPosition.a);
                            } catch (RemoteException e) {
                                throw new v.c.a.e.i.j.o(e);
                            }
                        }

                        if (onCameraMoveFinished != null) {
                            onCameraMoveFinished.run();
                        }

                    }
                });
                return true;
            }
        }
    }

    @Override
    public void setIndoorEnabled(boolean enabled) {
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        if (googleMap != null) {
            try {
                googleMap.a.setIndoorEnabled(enabled);
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }
        }
    }

    @Override
    public void setInfoWindowEnabled(boolean infoWindowEnabled) {
        this.isInfoWindowEnabled = infoWindowEnabled;
    }

    @Override
    public void setInitialBoundingBox(@Nullable GeoRect mib) {
        this.initialBoundingBox = mib;
    }

    @Override
    public void setMapCallback(MapCallback mapCallback) {
        this.callback = mapCallback;
    }

    /**
     * The mode is stored before the map check so setUpMap can apply it later. Each ordinal selects
     * the value passed to h, and every ordinal other than 1 and 2 takes the last branch.
     */
    @Override
    public void setMapMode(MapMode mapMode) {
        this.mapMode = mapMode;
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        if (googleMap != null) {
            int ordinal = this.mapMode.ordinal();
            if (ordinal == 1) {
                googleMap.h(4);
            } else if (ordinal == 2) {
                googleMap.h(0);
            } else {
                googleMap.h(1);
            }
        }

    }

    /**
     * The box is stored at once but enforced only after the map has loaded, through adjustBounds.
     */
    @Override
    public void setMaxBoundingBox(@Nullable GeoRect maxBoundingBox) {
        this.maxBoundingBox = maxBoundingBox;
        this.runWhenMapIsLoaded(() -> {
            this.adjustBounds();
        });
    }

    /**
     * Deferred until the map has loaded, because applyMaxZoom and applyMinZoom need the map
     * object.
     */
    @Override
    public void setMaxZoomLevel(float maxZoomLevel) {
        this.runWhenMapIsLoaded(() -> {
            this.applyMaxZoom(maxZoomLevel);
        });
    }

    @Override
    public void setMinZoomLevel(float minZoomLevel) {
        this.runWhenMapIsLoaded(() -> {
            this.applyMinZoom(minZoomLevel);
        });
    }

    /**
     * Read only when the my-location layer is set up in setUpMap or onResume; changing the value
     * does not update a live map.
     */
    @Override
    public void setMyLocationEnabled(boolean enable) {
        this.isMyLocationEnabled = enable;
    }

    /**
     * Stores the padding, mirrors it into the saved camera bundle so a later restore keeps it,
     * applies it to a live map and then notifies the callback, in that order.
     */
    @Override
    public void setPadding(int leftpadding, int toppadding, int rightpadding, int bottompadding) {
        this.paddingLeft = leftpadding;
        this.paddingTop = toppadding;
        this.paddingRight = rightpadding;
        this.paddingBottom = bottompadding;
        if (this.cameraPosition != null) {
            this.cameraPosition.putInt("padding.left", leftpadding);
            this.cameraPosition.putInt("padding.top", this.paddingTop);
            this.cameraPosition.putInt("padding.right", this.paddingRight);
            this.cameraPosition.putInt("padding.bottom", this.paddingBottom);
        }

        v.c.a.e.i.b map = this.getGoogleMap();
        if (map != null) {
            try {
                map.a.setPadding(leftpadding, toppadding, rightpadding, bottompadding);
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }
        }

        if (this.callback != null) {
            this.callback.onPaddingChange();
        }

    }

    /**
     * The flag is stored even without a map, but setUpMap afterwards applies the configuration's
     * rotation value rather than this field; setTiltEnabled behaves the same way.
     */
    public void setRotationEnabled(boolean rotationEnabled) {
        this.isRotationGestureEnabled = rotationEnabled;
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        if (googleMap != null) {
            googleMap.f().a(this.isRotationGestureEnabled);
        }

    }

    public void setTiltEnabled(boolean tiltEnabled) {
        this.isTiltGestureEnabled = tiltEnabled;
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        if (googleMap != null) {
            googleMap.f().b(this.isTiltGestureEnabled);
        }

    }

    /**
     * Projects the point to screen coordinates. A non-null point argument is filled and returned
     * in place of the new Point. Returns null when the map or geoPoint is null.
     */
    @Override
    @Nullable
    public Point toPixels(GeoPoint geoPoint, Point point) {
        v.c.a.e.i.b googleMap = this.getGoogleMap();
        if (googleMap != null && geoPoint != null) {
            v.c.a.e.i.f projection = googleMap.e();
            LatLng latLng = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
            Point tmp = null;

            try {
                tmp = (Point) v.c.a.e.e.d.C1(projection.a.r0(latLng));
            } catch (RemoteException e) {
                throw new v.c.a.e.i.j.o(e);
            }

            if (point != null) {
                point.set(tmp.x, tmp.y);
                return point;
            } else {
                return tmp;
            }
        } else {
            return null;
        }
    }

    /**
     * Clears the tile cache of a drawn overlay: at once on the main thread when the listener is
     * ready, otherwise by queueing a weak reference so the queue does not keep the overlay alive.
     * Does nothing for undrawn layers or before setUpMap has created the listener.
     */
    @Override
    public void updateLayer(@NonNull MapLayer pathlayer) {
        q tileOverlay = this.addedTileOverlayMap.get(pathlayer);
        if (tileOverlay != null) {
            TileCacheListener mapLoadedClearCacheListenerLocal = this.mapLoadedClearCacheListener;
            if (mapLoadedClearCacheListenerLocal != null) {
                synchronized (mapLoadedClearCacheListenerLocal) {
                    if (mapLoadedClearCacheListenerLocal.ready) {
                        AppFlags.runOnMainThread(new ClearTileCacheTask(tileOverlay));
                    } else {
                        mapLoadedClearCacheListenerLocal.pendingTileOverlays.add(new WeakReference(tileOverlay));
                    }
                }
            }

        }
    }

    /**
     * Runs through moveCamera with no completion callback, so any earlier pending move is
     * cancelled in favour of this one.
     */
    @Override
    public void zoom(ZoomPositionBuilder cp) {
        ZoomCameraEvent cmc = new ZoomCameraEvent(cp);
        this.moveCamera(cmc);
    }

    /**
     * Removes every marker, shape and tile layer from the map. Pending items are removed from the
     * map first, then drawn items are moved into the pending maps. With retainDelayed false they
     * are removed from there too, by iterating over copies so that the removal does not disturb
     * the iteration. Layers are gathered into cachedLayer and removed, and the list is kept only
     * when retainDelayed is true, for onResume.
     */
    private void clear(boolean retainDelayed) {
        Iterator iterator = this.delayedMarkerMapLocations.values().iterator();

        while (iterator.hasNext()) {
            MarkerWrapper wrapper = (MarkerWrapper) iterator.next();
            wrapper.removeFromMap();
        }

        Iterator entryIterator = this.addedMarkerMapLocations.entrySet().iterator();

        Entry lentry;
        while (entryIterator.hasNext()) {
            lentry = (Entry) entryIterator.next();
            ((LocationMarkerWrapper) lentry.getValue()).removeFromMap();
            this.delayedMarkerMapLocations.put((String) lentry.getKey(), (LocationMarkerWrapper) lentry.getValue());
        }

        this.addedMarkerMapLocations.clear();
        HashMap copyholder;
        Entry centry;
        if (!retainDelayed) {
            copyholder = new HashMap(this.delayedMarkerMapLocations);
            iterator = copyholder.entrySet().iterator();

            while (iterator.hasNext()) {
                centry = (Entry) iterator.next();
                // The added map is already empty at this point, so only the pending branch of
                // removeMarker applies, and that branch drops the entry whatever its count.
                this.removeMarker(((LocationMarkerWrapper) centry.getValue()).getLocationParams().location);
            }

            copyholder.clear();
        }

        iterator = this.delayedMarkerMapJourneys.values().iterator();

        while (iterator.hasNext()) {
            MarkerWrapper wrapper = (MarkerWrapper) iterator.next();
            wrapper.removeFromMap();
        }

        entryIterator = this.addedMarkerMapJourneys.entrySet().iterator();

        Entry jentry;
        while (entryIterator.hasNext()) {
            jentry = (Entry) entryIterator.next();
            ((JourneyMarkerWrapper) jentry.getValue()).removeFromMap();
            this.delayedMarkerMapJourneys.put((String) jentry.getKey(), (JourneyMarkerWrapper) jentry.getValue());
        }

        this.addedMarkerMapJourneys.clear();
        if (!retainDelayed) {
            copyholder = new HashMap(this.delayedMarkerMapJourneys);
            iterator = copyholder.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry lentry1 = (Entry) iterator.next();
                this.removeMarker(((JourneyMarkerWrapper) lentry1.getValue()).params.journey);
            }

            copyholder.clear();
        }

        iterator = this.delayedMapObjects.values().iterator();

        while (iterator.hasNext()) {
            MapObjectWrapper wrapper = (MapObjectWrapper) iterator.next();
            wrapper.removeFromMap();
        }

        entryIterator = this.addedMapObjects.entrySet().iterator();

        while (entryIterator.hasNext()) {
            jentry = (Entry) entryIterator.next();
            ((MapObjectWrapper) jentry.getValue()).removeFromMap();
            this.delayedMapObjects.put((MapShape) jentry.getKey(), (MapObjectWrapper) jentry.getValue());
        }

        this.addedMapObjects.clear();
        if (!retainDelayed) {
            copyholder = new HashMap(this.delayedMapObjects);
            iterator = copyholder.entrySet().iterator();

            while (iterator.hasNext()) {
                centry = (Entry) iterator.next();
                this.removeShape((MapShape) centry.getKey());
            }

            copyholder.clear();
        }

        this.cachedLayer.clear();
        Iterator layerIterator = this.delayedTileOverlayMap.keySet().iterator();

        while (layerIterator.hasNext()) {
            MapLayer pathlayer = (MapLayer) layerIterator.next();
            this.cachedLayer.add(pathlayer);
        }

        layerIterator = this.addedTileOverlayMap.keySet().iterator();

        while (layerIterator.hasNext()) {
            MapLayer pathlayer = (MapLayer) layerIterator.next();
            this.cachedLayer.add(pathlayer);
        }

        layerIterator = this.cachedLayer.iterator();

        while (layerIterator.hasNext()) {
            MapLayer layer = (MapLayer) layerIterator.next();
            this.removeLayer(layer);
        }

        if (!retainDelayed) {
            this.cachedLayer.clear();
        }

    }

    /**
     * At most one CameraMoveTask is live. A running task is cancelled, its event becomes the
     * pending one, and its finish callback is chained with the new one so it still runs. With no
     * map, the new event replaces the pending one; otherwise a new task is posted to the main
     * looper.
     */
    private void moveCamera(@NonNull CameraEvent event, @Nullable Runnable believedMapCallback) {
        if (this.currentMoveTask != null) {
            this.currentMoveTask.cancelled = true;
            this.pendingCameraEvent = this.currentMoveTask.event;
            Runnable callback = this.currentMoveTask.onFinished;
            if (callback != null) {
                believedMapCallback = new ChainedRunnable(callback, believedMapCallback);
            }

            this.currentMoveTask = null;
        }

        v.c.a.e.i.b googleMap = this.getGoogleMap();
        if (googleMap == null) {
            this.pendingCameraEvent = event;
        } else {
            this.currentMoveTask = new CameraMoveTask(googleMap, event, believedMapCallback);
            this.zoomHandler.post(this.currentMoveTask);
        }

    }

    /**
     * Decrements the shared marker's count in whichever map holds the key; each extra addMarker
     * for the same key adds one. A pending entry is removed whatever its count. A drawn entry is
     * removed only when it is not sticky, not held by map data and its count is at most 0. When
     * ignoreCount is true, the map-data hold is cleared before the check.
     */
    private void removeMarker(@NonNull Location loc, boolean ignoreCount, LocationParams locationParams) {
        String key = this.buildLocationID(loc);
        LocationMarkerWrapper lentry;
        if (this.delayedMarkerMapLocations.containsKey(key)) {
            lentry = this.delayedMarkerMapLocations.get(key);
            if (ignoreCount) {
                lentry.heldByMapData = false;
            }
            --lentry.refCount;
            this.removeMoreLocationParams(locationParams, lentry);
            v.c.a.e.i.j.j myMarker = lentry.marker;
            if (myMarker != null) {
                myMarker.a();
            }

            this.delayedMarkerMapLocations.remove(key);
        }

        if (this.addedMarkerMapLocations.containsKey(key)) {
            lentry = this.addedMarkerMapLocations.get(key);
            if (ignoreCount) {
                lentry.heldByMapData = false;
            }
            --lentry.refCount;
            this.removeMoreLocationParams(locationParams, lentry);
            if (!lentry.sticky && !lentry.heldByMapData && lentry.refCount <= 0) {
                v.c.a.e.i.j.j myMarker = lentry.marker;
                if (myMarker != null) {
                    myMarker.a();
                }

                this.addedMarkerMapLocations.remove(key);
            }
        }

    }

    /**
     * No reference counting here: in both maps the journey's marker and label marker are removed
     * and the wrapper's updates are stopped.
     */
    @Override
    public void removeMarker(@NonNull Journey journey) {
        String key = buildJourneyID(journey);
        JourneyMarkerWrapper lentry;
        v.c.a.e.i.j.j myMarker;
        if (this.delayedMarkerMapJourneys.containsKey(key)) {
            lentry = this.delayedMarkerMapJourneys.get(key);
            if (lentry != null) {
                lentry.stopUpdates();
                myMarker = lentry.marker;
                if (myMarker != null) {
                    myMarker.a();
                }

                myMarker = lentry.labelMarker;
                if (myMarker != null) {
                    myMarker.a();
                }
            }

            this.delayedMarkerMapJourneys.remove(key);
        }

        if (this.addedMarkerMapJourneys.containsKey(key)) {
            lentry = this.addedMarkerMapJourneys.get(key);
            if (lentry != null) {
                lentry.stopUpdates();
                myMarker = lentry.marker;
                if (myMarker != null) {
                    myMarker.a();
                }

                myMarker = lentry.labelMarker;
                if (myMarker != null) {
                    myMarker.a();
                }
            }

            this.addedMarkerMapJourneys.remove(key);
        }

    }

    /**
     * Markers are shared per buildLocationID key. A repeat call raises refCount and merges the new
     * params into the grouped wrapper. A new wrapper takes the bitmap icon before the resource id,
     * is anchored by its marker type, and is not flat.
     */
    @Override
    public MarkerHandle addMarker(@NonNull LocationParams location) {
        String key = this.buildLocationID(location.location);
        LocationMarkerWrapper wrapper;
        if (this.addedMarkerMapLocations.containsKey(key)) {
            wrapper = this.addedMarkerMapLocations.get(key);
            ++wrapper.refCount;
            this.addMoreLocationParams(location, wrapper);
            return wrapper;
        } else if (this.delayedMarkerMapLocations.containsKey(key)) {
            wrapper = this.delayedMarkerMapLocations.get(key);
            ++wrapper.refCount;
            this.addMoreLocationParams(location, wrapper);
            return wrapper;
        } else {
            LocationMarkerWrapper locationWrapper = new GroupedLocationMarkerWrapper(location, null, this);
            if (location.icon != null) {
                locationWrapper.setIcon(location.icon);
            } else if (location.iconResId != 0) {
                locationWrapper.setIconResource(location.iconResId);
            }

            locationWrapper.setAnchor(location.markerType.getAnchorX(this.context), location.markerType.getAnchorY(this.context));
            locationWrapper.setFlat(false);
            v.c.a.e.i.b googleMap = this.getGoogleMap();
            if (googleMap == null) {
                this.delayedMarkerMapLocations.put(key, locationWrapper);
            } else {
                locationWrapper.addToMap(googleMap);
                this.addedMarkerMapLocations.put(key, locationWrapper);
            }

            return locationWrapper;
        }
    }

    /**
     * Static entry point that lets other code report a camera change for a given component.
     */
    public static void dispatchCameraChange(GoogleMapComponent component) {
        component.notifyCameraChange();
    }

    @Override
    public Fragment getMapFragment() {
        return this;
    }

    /**
     * State that updateLayer reads under this listener's own monitor. The ready flag decides
     * between clearing a cache at once and queueing a weak reference in pendingTileOverlays.
     */
    public static class TileCacheListener implements v.c.a.e.i.b.e {
        public List<WeakReference<q>> pendingTileOverlays = new LinkedList<>();
        public boolean ready;

        public TileCacheListener() {
        }

    }

    public class CameraIdleListener implements v.c.a.e.i.b.h_2 {

        public CameraIdleListener() {
        }
    }

    public class MarkerClickListener implements v.c.a.e.i.b.g_2, v.c.a.e.i.b.c {

        public MarkerClickListener() {
        }
    }

    public class MapClickListener implements v.c.a.e.i.b.d, v.c.a.e.i.b.f {

        public MapClickListener() {
        }

        /**
         * Forwards a click position as a GeoPoint, with false as the second MapClickEvent
         * argument. Without a callback, the click is ignored.
         */
        public void a(LatLng pos) {
            if (GoogleMapComponent.this.callback != null) {
                GoogleMapComponent.this.callback.onMapClick(new MapClickEvent(new GeoPoint(pos.a, pos.b), false));
            }

        }
    }

    public class MapReadyListener implements v.c.a.e.i.e {

        public MapReadyListener() {
        }

        /**
         * The map must be stored before setUpMap, which reads it through getGoogleMap. onMapReady
         * fires only after setup has drawn the pending items.
         */
        @Override
        public void a(v.c.a.e.i.b googleMap) {
            GoogleMapComponent.this.setGoogleMap(googleMap);
            GoogleMapComponent.this.setUpMap();
            if (GoogleMapComponent.this.callback != null) {
                GoogleMapComponent.this.callback.onMapReady();
            }

        }
    }

    /**
     * One posted camera move. moveCamera sets cancelled when a newer event arrives, and reads
     * event and onFinished back to hand them over.
     */
    public class CameraMoveTask extends CancellableRunnable {
        @NonNull
        public final CameraEvent event;
        @Nullable
        public final Runnable onFinished;
        @NonNull
        public final v.c.a.e.i.b googleMap;

        public CameraMoveTask(@NonNull v.c.a.e.i.b googleMap, @NonNull CameraEvent event, @Nullable Runnable believedMapCallback) {
            this.event = event;
            this.onFinished = believedMapCallback;
            this.googleMap = googleMap;
        }

        @Override
        @UiThread
        public void run() {
            // A cancelled task does nothing, because its event and callback were already handed
            // over to the next move.
            if (!this.cancelled) {
                // When the fragment is not added, the event is kept as pending, and setUpMap or a
                // later layout can replay it.
                if (!GoogleMapComponent.this.isAdded()) {
                    GoogleMapComponent.this.pendingCameraEvent = this.event;
                } else {
                    View view = GoogleMapComponent.this.getView();
                    // With a sized view, the pending event is cleared and the update is computed
                    // from the view size and maxBoundingBox, then animated or applied directly
                    // according to the event. Without a size, the event is parked and a layout
                    // listener waits for the view.
                    if (GoogleMapComponent.this.mapHasSize() && view != null) {
                        GoogleMapComponent.this.pendingCameraEvent = null;
                        CameraUpdateCallback callback = this.event.isAnimated() ? new AnimateCameraCallback(this) : new MoveCameraCallback(this);
                        this.event.computeCameraUpdate(GoogleMapComponent.this.context, GoogleMapComponent.this.maxBoundingBox, view.getWidth(), view.getHeight(), new CameraUpdateDispatcher(this, callback));
                    } else {
                        GoogleMapComponent.this.pendingCameraEvent = this.event;
                        GoogleMapComponent.this.zoomIfVisible();
                    }
                }
            }
        }
    }

    public class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {

        public LayoutChangeListener() {
        }

        /**
         * Unregisters itself first, so it fires once per registration. It replays the pending
         * event only if the view now has a size and is visible.
         */
        @Override
        public void onGlobalLayout() {
            View view = GoogleMapComponent.this.getView();
            if (view != null) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (GoogleMapComponent.this.mapHasSize() && view.getVisibility() == View.VISIBLE && GoogleMapComponent.this.pendingCameraEvent != null) {
                    GoogleMapComponent.this.moveCamera(GoogleMapComponent.this.pendingCameraEvent);
                }

            }
        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        /**
         * On detach, both registrations are removed so the listener does not stay attached to a
         * view that has left its window.
         */
        @Override
        public void onViewDetachedFromWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
