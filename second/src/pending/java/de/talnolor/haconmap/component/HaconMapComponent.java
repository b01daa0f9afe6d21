/*
 * Hosts a MapView inside a Fragment and keeps track of the markers, shapes and tile layers that
 * callers hand to the MapComponent interface. Anything requested before the view exists waits in
 * the "delayed" maps. onCreateView builds the view and registers MapReadyListener. On the first
 * global layout that listener calls setUpMap, which moves every delayed item onto the view's
 * overlays, applies any pending camera state and then runs the queued runWhenMapIsLoaded tasks.
 * Camera changes all pass through moveCamera: it keeps the update in cameraEvent while the map is
 * not initialized, and otherwise posts applyCameraEvent to the view. The lifecycle callbacks save
 * the camera Bundle, restore it and re-add cached layers.
 */
package de.talnolor.haconmap.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import de.talnolor.app.MainConfig;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.GeoRect;
import de.talnolor.data.Location;
import de.talnolor.haconmap.R;
import de.talnolor.haconmap.view.MapView;

import app.common.util.LaunchUtils;
import app.common.util.SyncLocks;
import app.core.util.TariffPriceUtils;
import app.common.util.threading.RunnableBatch;
import app.common.map.JourneyMarkerParams;
import app.common.map.LocationMarkerParams;
import app.common.map.MapCircle;
import app.common.map.MapLine;
import app.common.map.MapMode;
import app.common.map.MapObject;
import app.common.map.MarkerStyle;
import app.common.map.TileLayer;
import app.common.map.LineStyle;
import app.common.map.handle.MarkerHandle;
import app.common.map.handle.ShapeHandle;
import app.common.map.component.BearingUpdateMode;
import app.common.map.component.ZoomPositionBuilder;
import app.common.map.component.MapComponent;
import app.common.map.component.ZIndexTranslator;
import app.common.map.data.ConnectionData;
import app.common.map.data.JourneyData;
import app.common.map.data.MapConfiguration;
import app.common.map.data.MapData;
import app.common.map.callback.MapCallback;
import app.core.tariff.format.TariffTextFormatter;
import app.common.location.LocationResult;
import app.common.location.request.LocationCallback;
import app.common.location.request.LocationRequest;
import app.common.data.Journey;
import app.common.data.task.LocationTask;
import app.common.haconmap.engine.overlay.MapMarker;
import app.common.haconmap.engine.overlay.MyLocationOverlay;
import app.common.haconmap.engine.overlay.MyLocationOverlayImpl;
import app.common.haconmap.engine.overlay.Overlay;
import app.common.haconmap.engine.overlay.PolylineOverlay;
import app.common.haconmap.engine.overlay.TileOverlay;
import app.common.haconmap.engine.tiles.TileProvider;
import app.common.haconmap.engine.tiles.TileProviderImpl;
import app.common.haconmap.engine.tiles.source.TileDataSource;
import app.common.haconmap.engine.view.MapProjection;
import app.common.haconmap.engine.view.MapProjectionImpl;
import app.common.haconmap.engine.view.MapViewState;
import app.common.haconmap.engine.view.OnCameraChangeListener;
import app.common.haconmap.engine.view.OnInfoWindowClickListener;
import app.common.haconmap.engine.view.OnMapClickListener;
import app.common.haconmap.engine.view.OnMapLongClickListener;
import app.common.haconmap.engine.view.OnMarkerClickListener;
import app.common.haconmap.camera.CameraUpdate;
import app.common.haconmap.camera.FittedCameraUpdate;
import app.common.haconmap.objects.CircleObject;
import app.common.haconmap.objects.JourneyMarkerEntry;
import app.common.haconmap.objects.LineBuilder;
import app.common.haconmap.objects.LocationMarkerEntry;
import app.common.haconmap.objects.MapCircleEntry;
import app.common.haconmap.objects.MapLineEntry;
import app.common.haconmap.objects.MapObjectEntry;
import app.common.haconmap.objects.MarkerEntry;
import app.common.haconmap.objects.Releasable;
import app.common.haconmap.tasks.TileOverlayRemover;

import java.lang.ref.WeakReference;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HaconMapComponent extends Fragment implements MapComponent {

    /**
     * Value that getStatusCode returns in every case; no other status is produced here.
     */
    public static final int STATUS_OK = 0;

    @NonNull
    private final MapConfiguration configuration;

    @NonNull
    private final ZIndexTranslator zIndexTranslator;

    @NonNull
    private final Context context;

    /**
     * Only stored and read back through isInfoWindowEnabled(); no code in this class checks it
     * before forwarding info window clicks.
     */
    private boolean isInfoWindowEnabled = true;

    private boolean isTiltGestureEnabled = false;

    private boolean isRotationGestureEnabled = false;

    /**
     * Read by onStart, onStop and setUpMap to decide whether the location overlay is enabled;
     * changing it does not by itself toggle an overlay that already exists.
     */
    private boolean isMyLocationEnabled = true;

    /**
     * Remembered even while there is no view, so that setUpMap can apply it again once the view is
     * ready.
     */
    @NonNull
    private MapMode mapMode = MapMode.NORMAL;

    /**
     * Read at event time by the inner listener classes, so replacing it takes effect for the next
     * click or camera event.
     */
    @Nullable
    public MapCallback callback;

    /**
     * Camera Bundle saved in onPause. onResume and setUpMap restore it, but only when no newer
     * cameraEvent is pending.
     */
    private Bundle cameraPosition;

    /**
     * Latest camera update that could not be applied yet. A newer one overwrites it,
     * applyCameraEvent clears it after applying it, and getCameraParameters reports its target
     * instead of the view's.
     */
    private CameraUpdate cameraEvent;

    /**
     * Location markers already on the view, keyed by buildLocationID, so the same location added
     * twice shares one entry and its reference count.
     */
    @NonNull
    private final Map<String, MarkerEntry> addedMarkerMapLocations = new HashMap<>();

    /**
     * Location markers created before a view existed, or moved back here by clear; setUpMap
     * transfers them to addedMarkerMapLocations.
     */
    @NonNull
    private final Map<String, MarkerEntry> delayedMarkerMapLocations = new HashMap<>();

    /**
     * Journey markers on the view, keyed by buildJourneyID.
     */
    @NonNull
    private final Map<String, MarkerEntry> addedMarkerMapJourneys = new HashMap<>();

    @NonNull
    private final Map<String, MarkerEntry> delayedMarkerMapJourneys = new HashMap<>();

    /**
     * Shapes are keyed by the MapObject itself, so MapObject's equals and hashCode decide which
     * shapes count as duplicates.
     */
    @NonNull
    private final Map<MapObject, MapObjectEntry> addedMapObjects = new HashMap<>();

    @NonNull
    private final Map<MapObject, MapObjectEntry> delayedMapObjects = new HashMap<>();

    /**
     * For each MapData, a private copy of its location params as they were when addMapData ran;
     * removeMapData walks this copy to drop exactly the references that were added.
     */
    @NonNull
    private final Map<MapData, List<LocationMarkerParams>> addedMapDataLocations = new HashMap<>();

    /**
     * Holds only MapData that had at least one shape when added.
     */
    @NonNull
    private final Map<MapData, List<MapObject>> addedMapDataLines = new HashMap<>();

    /**
     * Every add first checks contains, so a layer appears in this list at most once.
     */
    @NonNull
    private final List<TileLayer> delayedTileOverlayMap = new LinkedList<>();

    @NonNull
    private final Map<TileLayer, TileOverlay> addedTileOverlayMap = new HashMap<>();

    /**
     * Layers that clear(true) took off the map; onResume adds them back and then empties this
     * list.
     */
    @NonNull
    private final List<TileLayer> cachedLayer = new LinkedList<>();

    @Nullable
    private GeoRect maxBoundingBox;

    @Nullable
    private GeoRect initialBoundingBox;

    /**
     * Created lazily in setUpMap with the fragment's own context, so it stays null until the first
     * layout.
     */
    @Nullable
    private MyLocationOverlay myLocationOverlay;

    /**
     * Null before onCreateView and after onDestroy; most methods treat null as "not ready" and
     * fall back to the delayed collections.
     */
    public MapView mapView;

    // Cache previous padding configuration
    private int paddingLeft;

    private int paddingTop;

    private int paddingRight;

    private int paddingBottom;

    /**
     * The view's state object; its rotation holds the negated camera bearing, and setting changed
     * marks it for redraw.
     */
    private MapViewState mapHelper;

    /**
     * Set by notifyMapLoaded and cleared in onDestroy; runWhenMapIsLoaded reads it under the
     * mapLoadedRunnables lock.
     */
    private boolean mapLoaded;

    /**
     * Volatile because moveCamera may read it off the main thread; it is true only between
     * setUpMap and onDestroy.
     */
    private volatile boolean isMapInitialized;

    /**
     * Tasks queued before the map loaded; it also serves as the lock for the mapLoaded check.
     */
    @NonNull
    private final List<Runnable> mapLoadedRunnables = new ArrayList<>();

    /**
     * Pending my-location request; zoom cancels it before it starts a new request and whenever it
     * zooms elsewhere.
     */
    @Nullable
    private LocationTask lastLocationTask;

    /**
     * Kept so onDestroyView can unregister it and setMapCallback can update its callback before
     * the first layout.
     */
    @Nullable
    private MapReadyListener mapReadyCallback;

    /**
     * The context passed here, not the one the fragment is attached to, is used for resources,
     * tile providers and marker entries; only the location overlay uses requireContext().
     */
    public HaconMapComponent(@NonNull Context context, @NonNull MapConfiguration configuration) {
        this.zIndexTranslator = new ZIndexTranslator(1000.0F);
        this.context = context;
        this.configuration = configuration;
        // wait until the shared lock is free
        synchronized (SyncLocks.getLock()) {
        }


    }

    /**
     * Returns 0 while there is no view rather than failing.
     */
    @Override
    public float getZoomLevel() {
        if (mapView != null) {
            return mapView.getZoomLevel();
        } else {
            return 0;
        }
    }

    /**
     * Moves the map only when its current center lies outside maxBoundingBox. It then fits, with
     * animation, the corners of the initial box if one is set, and otherwise the corners of the
     * max box.
     */
    private void adjustBounds() {
        if (mapView != null && !TariffTextFormatter.isInside(mapView.getMapCenter(), maxBoundingBox)) {
            GeoRect rect = initialBoundingBox != null ? initialBoundingBox : maxBoundingBox;
            ZoomPositionBuilder position = new ZoomPositionBuilder();
            position.points = rect.getCorners();
            position.setAnimated(true);
            zoom(position);
        }
    }

    /**
     * Null until onCreateView has created the view.
     */
    @Override
    @Nullable
    public GeoPoint getCenter() {
        GeoPoint ret = null;
        if (mapView != null) {
            ret = mapView.getMapCenter();
        }
        return ret;
    }

    @Nullable
    public GeoRect getInitialBoundingBox() {
        return initialBoundingBox;
    }

    public MapMode getMapMode() {
        return mapMode;
    }

    @Override
    @Nullable
    public GeoRect getMaxBoundingBox() {
        return maxBoundingBox;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    /**
     * Sets rotation to 0 right away and flags the state as changed, so the map redraws north-up
     * even before the camera update runs. It then recenters at the current center and zoom with
     * bearing and tilt 0. mapView must already exist, because it is dereferenced without a check.
     */
    @Override
    public void resetViewport() {
        mapHelper.rotation = 0;
        mapHelper.changed = true;
        GeoPoint point = mapView.getMapCenter();
        ZoomPositionBuilder zoomBuilder = new ZoomPositionBuilder();
        zoomBuilder.zoom = (float) mapView.getZoomLevel();
        zoomBuilder.setBearing(0);
        zoomBuilder.setTilt(0);
        zoomBuilder.setAnimated(true);

        zoomBuilder.points = this.getBounds();
        moveCamera(new CameraUpdate(point, zoomBuilder));
    }

    /**
     * The values are cached before the view check, so getCameraParameters reports them and
     * setCameraParameters can pass them on even with no view. With a view, they are applied as
     * margins, which requires the view's layout params to be FrameLayout.LayoutParams.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        if (mapView == null) {
            return;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mapView.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        mapView.setLayoutParams(params);
        if (callback != null) {
            // The callback hears about the change only when it was actually applied to a view.
            callback.onPaddingChanged();
        }
    }

    /**
     * Also hands the callback to the ready listener, so onMapReady goes to the newest callback
     * even when it is set after onCreateView but before the first layout.
     */
    @Override
    public void setMapCallback(MapCallback callback) {
        this.callback = callback;
        if (mapReadyCallback != null) {
            mapReadyCallback.callback = callback;
        }
    }

    @Override
    public void setInitialBoundingBox(@Nullable GeoRect initialBoundingBox) {
        this.initialBoundingBox = initialBoundingBox;
    }

    @Override
    public void setMaxBoundingBox(@Nullable GeoRect maxBoundingBox) {
        this.maxBoundingBox = maxBoundingBox;
        // Deferred until the map has loaded, because adjustBounds needs a laid-out view to read
        // the current center.
        runWhenMapIsLoaded(this::adjustBounds);
    }

    public void setTiltEnabled(boolean enabled) {
        isTiltGestureEnabled = false;
    }

    @Override
    public void setInfoWindowEnabled(boolean state) {
        isInfoWindowEnabled = state;
    }

    @Override
    public void setMyLocationEnabled(boolean state) {
        isMyLocationEnabled = state;
    }

    /**
     * Chooses by the mode's ordinal. Ordinal 0 removes the orientation listener and resets the
     * bearing. Ordinal 1 adds the listener. Any other ordinal does nothing. Both actions happen
     * only while the overlay is active. requireNonNull throws if this runs before setUpMap has
     * created the overlay.
     */
    @Override
    public void setBearingUpdateMode(BearingUpdateMode mode) {
        MyLocationOverlay myLocationOverlay = this.myLocationOverlay;
        Objects.requireNonNull(myLocationOverlay);
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1 && myLocationOverlay.active) {
                myLocationOverlay.orientationProvider.addListener(myLocationOverlay.orientationListener, null, -1L);
            }
        } else if (myLocationOverlay.active) {
            myLocationOverlay.orientationProvider.removeListener(myLocationOverlay.orientationListener);
            myLocationOverlay.resetBearing();
        }
    }

    @Override
    public void setAlternateMyLocationIcon(@Nullable Bitmap bitmap, @ColorInt int intebsityProId) {
        // unused
    }

    @Override
    public void setIndoorEnabled(boolean enabled) {
        // not implemented
    }

    /**
     * Stored for isRotationEnabled and, when a view exists, forwarded to it at once; setUpMap
     * applies the configured value again later.
     */
    public void setRotationEnabled(boolean enabled) {
        isRotationGestureEnabled = enabled;
        if (mapView != null) {
            mapView.setRotationEnabled(enabled);
        }
    }

    public boolean isInfoWindowEnabled() {
        return isInfoWindowEnabled;
    }

    @Override
    public boolean isMapLoaded() {
        return mapLoaded;
    }

    @Override
    public boolean isTiltEnabled() {
        return isTiltGestureEnabled;
    }

    @Override
    public boolean isRotationEnabled() {
        return isRotationGestureEnabled;
    }

    /**
     * The zoom range is the overlap of the view's range and the layer's range: a view allowing
     * 3..18 with a layer allowing 5..20 gives 5..18. Sources are added in this order: filesystem,
     * zip, then download; online-only layers get only download. Needs mapView and mapHelper, so
     * callers invoke it only once a view exists.
     */
    @NonNull
    private TileOverlay createTilesOverlay(@NonNull TileLayer tileLayer) {
        TileDataSource dataSource = new TileDataSource(context, tileLayer, Math.max(mapView.getMinZoomLevel(), tileLayer.getMinZoom()), Math.min(mapView.getMaxZoomLevel(), tileLayer.getMaxZoom()));

        TileProviderImpl provider = new TileProviderImpl(context, dataSource, mapView);

        if (!tileLayer.isOnlineOnly()) {
            provider.addSource(TileProvider.Source.FILESYSTEM);
            provider.addSource(TileProvider.Source.ZIPFILE);
        }
        provider.addSource(TileProvider.Source.DOWNLOAD);

        TileOverlay overlay = new TileOverlay(provider, mapHelper);
        overlay.reload(null);

        return overlay;
    }

    /**
     * Affects only layers that already have an overlay; a delayed layer needs no refresh because
     * setUpMap builds a new overlay for it.
     */
    @Override
    public void updateLayer(@NonNull TileLayer tileLayer) {
        if (addedTileOverlayMap.containsKey(tileLayer)) {
            TileOverlay overlay = addedTileOverlayMap.get(tileLayer);
            if (overlay != null) {
                overlay.clearCache();
                overlay.reload(null);
            }
            invalidate();
        }
    }

    @Override
    public void addLayer(@NonNull TileLayer tileLayer) {
        // Without a view the layer is queued once. With a view it gets an overlay only if it has
        // none yet, so repeated calls do not stack overlays.
        if (mapView == null && !delayedTileOverlayMap.contains(tileLayer)) {
            delayedTileOverlayMap.add(tileLayer);
        } else if (mapView != null && !addedTileOverlayMap.containsKey(tileLayer)) {

            TileOverlay overlay = createTilesOverlay(tileLayer);

            mapView.overlays.add(overlay);
            addedTileOverlayMap.put(tileLayer, overlay);
            tileLayer.setEnabled(true);
            invalidate();
        }
    }

    /**
     * Drops the layer from both the pending list and the active map, disables it and redraws.
     */
    @Override
    public void removeLayer(@NonNull TileLayer tileLayer) {
        delayedTileOverlayMap.remove(tileLayer);
        if (addedTileOverlayMap.containsKey(tileLayer)) {

            TileOverlay overlay = addedTileOverlayMap.get(tileLayer);

            if (mapView != null) {
                mapView.overlays.remove(overlay);
            }

            addedTileOverlayMap.remove(tileLayer);
            tileLayer.setEnabled(false);
            invalidate();

            // Releasing the overlay runs on a separate thread, after it has been detached from the
            // view and the bookkeeping, so the caller does not wait for it.
            new Thread(new TileOverlayRemover(overlay)).start();

        }
    }


    /**
     * Requires a created view whose projection is a MapProjectionImpl; the cast throws otherwise.
     */
    @Override
    @Nullable
    public Point toPixels(GeoPoint geoPoint, Point reusePoint) {
        final MapProjection projection = mapView.projection;
        MapProjectionImpl mapProjection = (MapProjectionImpl) projection;
        Point p = mapProjection.toPixels(geoPoint, reusePoint);
        return p;
    }

    /**
     * Converts at the projection's current zoom level.
     */
    @Override
    public GeoPoint fromPixels(float x, float y) {
        MapProjectionImpl mapProjection = (MapProjectionImpl) mapView.projection;
        return mapProjection.fromPixels(x, y, mapProjection.getZoomLevel());
    }

    /**
     * Converts all four screen corners and takes the minimum and maximum latitude and longitude of
     * them, so a rotated map still gives a box that covers the whole screen. For example, corner
     * latitudes 50.1, 50.3, 50.2 and 50.0 give south 50.0 and north 50.3. The result is
     * [southwest, northeast]. It is null without a view or if the projection throws.
     */
    @Nullable
    public final GeoPoint[] getBounds() {
        final MapProjection projection;

        if (mapView == null) {
            return null;
        }

        try {
            projection = mapView.projection;
        } catch (Exception e) {
            return null;
        }

        MapProjectionImpl mapProjection = (MapProjectionImpl) projection;
        GeoPoint results[] = new GeoPoint[2];

        try {
            GeoPoint leftTop = mapProjection.fromScreen(0, 0);
            GeoPoint rightTop = mapProjection.fromScreen(
                    mapView.getWidth(),
                    0);
            GeoPoint rightBottom = mapProjection.fromScreen(
                    mapView.getWidth(),
                    mapView.getHeight());
            GeoPoint leftBottom = mapProjection.fromScreen(
                    0,
                    mapView.getHeight());

            double southLat = Math.min(
                    Math.min(Math.min(leftTop.getLatitude(), rightTop.getLatitude()),
                            rightBottom.getLatitude()),
                    leftBottom.getLatitude());
            double northLat = Math.max(
                    Math.max(Math.max(leftTop.getLatitude(), rightTop.getLatitude()),
                            rightBottom.getLatitude()),
                    leftBottom.getLatitude());
            double westLon = Math.min(
                    Math.min(Math.min(leftTop.getLongitude(), rightTop.getLongitude()),
                            rightBottom.getLongitude()),
                    leftBottom.getLongitude());
            double eastLon = Math.max(
                    Math.max(Math.max(leftTop.getLongitude(), rightTop.getLongitude()),
                            rightBottom.getLongitude()),
                    leftBottom.getLongitude());

            results[0] = new GeoPoint(
                    southLat, westLon
            );

            results[1] = new GeoPoint(
                    northLat, eastLon
            );
        } catch (Exception e) {
            return null;
        }
        return results;
    }

    /**
     * Linear scan comparing each marker to the overlay with equals; returns null when nothing
     * matches or the match has no journey params.
     */
    public final Journey findJourneyToOverlay(@NonNull Overlay overlay) {
        for (MarkerEntry markerEntry : addedMarkerMapJourneys.values()) {
            MapMarker marker = markerEntry.marker;
            if (marker != null && marker.equals(overlay) && markerEntry.getJourneyParams() != null) {
                return markerEntry.getJourneyParams().journey;
            }
        }
        return null;
    }

    /**
     * Same scan over location markers; returns the params of the entry, not the extra params
     * merged into it.
     */
    public final LocationMarkerParams findLocationParamsToOverlay(@NonNull Overlay overlay) {
        for (MarkerEntry markerEntry : addedMarkerMapLocations.values()) {
            MapMarker marker = markerEntry.marker;
            if (marker != null && marker.equals(overlay)) {
                return markerEntry.getLocationParams();
            }
        }
        return null;
    }

    public final Location findLocationToOverlay(@NonNull Overlay overlay) {
        for (MarkerEntry markerEntry : addedMarkerMapLocations.values()) {
            MapMarker marker = markerEntry.marker;
            if (marker != null && marker.equals(overlay) && markerEntry.getLocationParams() != null) {
                return markerEntry.getLocationParams().location;
            }
        }
        return null;
    }

    /**
     * Only MapData that is JourneyData or ConnectionData counts, and a match is by the same ID as
     * buildLocationID produces. A param with TRAFFIC style never matches. When the
     * USE_MAP_FLYOUT_IN_DETAIL_MAP flag is true the method always returns false.
     */
    public final boolean isLocationInJourneyOrConnection(@NonNull Location location) {
        String id = buildLocationID(location);
        for (Map.Entry<MapData, List<LocationMarkerParams>> entry : addedMapDataLocations.entrySet()) {
            if (!(entry.getKey() instanceof JourneyData) && !(entry.getKey() instanceof ConnectionData)) {
                continue;
            }
            for (LocationMarkerParams params : entry.getValue()) {
                if (id.equals(buildLocationID(params.location)) && params.style != MarkerStyle.TRAFFIC
                        && !MainConfig.instance.getBoolean("USE_MAP_FLYOUT_IN_DETAIL_MAP", false)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads each MapData's current getLocations() rather than the copy stored at add time, and
     * skips LABELED params. A location shared by several MapData appears once for each of them.
     */
    @Override
    @NonNull
    public List<Location> getAddedLocations() {
        List<Location> result = new ArrayList<>();
        for (MapData mapData : addedMapDataLocations.keySet()) {
            List<LocationMarkerParams> paramsList = mapData.getLocations();
            for (LocationMarkerParams param : paramsList) {
                if (param.style == MarkerStyle.LABELED) {
                    continue;
                }
                result.add(param.location);
            }
        }
        return result;
    }

    @Override
    public boolean hasMapData(@NonNull MapData mapData) {
        return addedMapDataLines.containsKey(mapData) || addedMapDataLocations.containsKey(mapData);
    }

    /**
     * Counts MapData entries that carry shapes, not the individual shapes.
     */
    public int getNumMapLines() {
        return addedMapDataLines.size();
    }

    /**
     * Each param either creates a marker or adds one more reference to an existing one, and every
     * marker is forced on top. The copies made here keep later changes to mapData from changing
     * what removeMapData undoes.
     */
    @Override
    public void addMapData(@NonNull MapData mapData) {
        List<LocationMarkerParams> list = new LinkedList<>(mapData.getLocations());
        for (LocationMarkerParams params : list) {
            MarkerHandle markerHandle = addMarker(params);
            markerHandle.setAlwaysOnTop(true);
        }

        addedMapDataLocations.put(mapData, list);

        List<MapObject> mapObjectList = new LinkedList<>(mapData.shapes);
        for (MapObject mapObject : mapObjectList) {
            addShape(mapObject);
        }

        // MapData without shapes is not recorded here, so hasMapData relies on
        // addedMapDataLocations for it.
        if (mapObjectList.size() > 0) {
            addedMapDataLines.put(mapData, mapObjectList);
        }
    }

    /**
     * Only NORMAL and EMPTY, the two modes setMapMode distinguishes by turning the base layer on
     * or off.
     */
    @NonNull
    public List<MapMode> getSupportedMapModes() {
        ArrayList<MapMode> list = new ArrayList<>();
        list.add(MapMode.NORMAL);
        list.add(MapMode.EMPTY);
        return list;
    }

    @Override
    public Fragment getMapFragment() {
        return this;
    }

    /**
     * Handles three cases. A my-location request cancels any earlier request and fetches a fresh
     * location, finishing in zoomToFetchedLocation. A single point centers on it with the given
     * options. Several points are fitted into a box. Null or empty points move nothing.
     */
    @Override
    public void zoom(ZoomPositionBuilder options) {
        if (options.isZoomToMyLocation()) {
            if (lastLocationTask != null) {
                lastLocationTask.cancel();
            }

            LocationCallback callback = ((result) -> zoomToFetchedLocation(options, result));
            LocationRequest request = TariffTextFormatter.getLocationService(context).requestLocation(callback);
            request.run();
            lastLocationTask = request;

        } else {
            GeoPoint[] points = options.points;
            if (points != null && points.length == 1) {
                GeoPoint center = points[0];
                moveCamera(new CameraUpdate(center, options));
            } else if (points != null && points.length > 1) {
                // Works in integer E6 degrees; points that are null are skipped.
                int minLat = Integer.MAX_VALUE;
                int maxLat = Integer.MIN_VALUE;
                int minLon = Integer.MAX_VALUE;
                int maxLon = Integer.MIN_VALUE;
                for (GeoPoint p : points) {
                    if (p == null) {
                        continue;
                    }

                    minLat = Math.min(minLat, p.getLatitudeE6());
                    minLon = Math.min(minLon, p.getLongitudeE6());
                    maxLat = Math.max(maxLat, p.getLatitudeE6());
                    maxLon = Math.max(maxLon, p.getLongitudeE6());
                }

                // Example: latitudes E6 50000000 and 50200000 give a latDifference of 200000 and a
                // center of 50100000.
                int latDifference = maxLat - minLat;
                int lonDifference = maxLon - minLon;
                int center_lat = (minLat + maxLat) / 2;
                int center_lon = (minLon + maxLon) / 2;

                int padding = options.padding != null ? options.padding : context.getResources().getDimensionPixelOffset(R.dimen.haf_map_padding);
                GeoPoint center = new GeoPoint(center_lat, center_lon);
                ZoomPositionBuilder zoomBuilder = new ZoomPositionBuilder();
                // The incoming bearing is negated here, and zoomBuilder.zoom keeps the caller's
                // zoom; FittedCameraUpdate is told whether the caller gave an explicit zoom.
                zoomBuilder.setBearing(options.bearing != null ? -options.bearing : 0);
                zoomBuilder.setTilt(0);
                zoomBuilder.setAnimated(options.isAnimated());
                zoomBuilder.points = this.getBounds();
                zoomBuilder.padding = padding;
                zoomBuilder.zoom = options.zoom;
                zoomBuilder.animationOptions = options.animationOptions;
                moveCamera(new FittedCameraUpdate(center, zoomBuilder, latDifference, lonDifference, padding, options.zoom != null));
            }
        }
        // Any zoom to explicit points cancels a pending location fetch, so a late result cannot
        // move the camera away afterwards.
        if (!options.isZoomToMyLocation() && lastLocationTask != null) {
            lastLocationTask.cancel();
        }
    }

    /**
     * A location that is already known, whether shown or delayed, only gets its reference count
     * raised and the new params merged in; no second marker is created.
     */
    @Override
    public MarkerHandle addMarker(@NonNull LocationMarkerParams params) {
        String id = buildLocationID(params.location);

        if (addedMarkerMapLocations.containsKey(id)) {
            MarkerEntry markerEntry = addedMarkerMapLocations.get(id);
            markerEntry.refCount++;

            addMoreLocationParams(params, markerEntry);

            return markerEntry;
        }

        if (delayedMarkerMapLocations.containsKey(id)) {
            MarkerEntry markerEntry = delayedMarkerMapLocations.get(id);
            markerEntry.refCount++;

            addMoreLocationParams(params, markerEntry);

            return markerEntry;
        }

        // create Bitmap
        Bitmap bitmap = null;
        if (params.icon != null) {
            bitmap = params.icon;
        } else if (params.iconResId != 0) {

            Drawable originalDrawable = ContextCompat.getDrawable(context, (int) params.iconResId);
            bitmap = TariffPriceUtils.toBitmap(originalDrawable);
        }

        // return marker
        MarkerEntry markerEntry = new LocationMarkerEntry(context, params, bitmap, this);
        // The anchor comes from the marker style, so different styles can point at the location
        // from different spots on the icon.
        markerEntry.setAnchor(params.style.getAnchorX(context), params.style.getAnchorY(context));

        if (mapView == null) {
            delayedMarkerMapLocations.put(id, markerEntry);
        } else {
            markerEntry.addToMap(context, mapView);
            addedMarkerMapLocations.put(id, markerEntry);
            invalidate();
        }
        return markerEntry;
    }

    /**
     * Falls back to the name when createKey gives null, then appends the canonical class name, so
     * equal keys from different Location subclasses stay separate entries.
     */
    private String buildLocationID(Location location) {
        String key = location.createKey();
        if (key == null) {
            key = location.getName();
        }
        return key + location.getClass().getCanonicalName();
    }

    /**
     * For a name "S1" and handle ID 7 the result is "2:S17". A null name becomes "null" through
     * String.valueOf, giving "4:null" followed by the ID.
     */
    private String buildJourneyID(Journey journey) {
        String name = String.valueOf(journey.getName());
        return name.length() + ":" + name + journey.getHandle().getId();
    }

    /**
     * Runs under the entry's monitor, creating extraParams on first use. The icon is refreshed
     * only while refCount is positive. Any exception, including the cast failing for a
     * non-location entry, is swallowed, so the caller always gets the entry back.
     */
    private void addMoreLocationParams(LocationMarkerParams params, MarkerEntry markerEntry) {
        if (params != null) {
            try {
                LocationMarkerEntry locationMarkerEntry = (LocationMarkerEntry) markerEntry;
                Context context = this.context;
                synchronized (locationMarkerEntry) {
                    if (locationMarkerEntry.extraParams == null) {
                        locationMarkerEntry.extraParams = new LinkedList<>();
                    }
                    locationMarkerEntry.extraParams.add(params);
                    if (locationMarkerEntry.refCount > 0) {
                        locationMarkerEntry.updateIcon(context);
                    }
                }

            } catch (Exception ex) {

            }
        }
    }

    /**
     * Delegates to the entry, which drops the params and updates itself; exceptions are swallowed
     * just as when params are added.
     */
    private void removeMoreLocationParams(LocationMarkerParams params, MarkerEntry markerEntry) {
        if (params != null) {
            try {
                ((LocationMarkerEntry) markerEntry).removeParams(context, params);
            } catch (Exception ex) {

            }

        }
    }


    /**
     * Journey markers are not reference-counted. A second call with the same ID returns the
     * existing entry and ignores the new params and icons.
     */
    @Override
    public MarkerHandle addMarker(@NonNull JourneyMarkerParams markerParams) {
        Journey journey = markerParams.journey;
        // The ID is the length of the journey name, the name and then its handle ID, so
        // different pairs cannot produce the same string.
        String id = buildJourneyID(journey);

        if (addedMarkerMapJourneys.containsKey(id)) {
            return addedMarkerMapJourneys.get(id);
        }

        if (delayedMarkerMapJourneys.containsKey(id)) {
            return delayedMarkerMapJourneys.get(id);
        }

        // creates Bitmap
        Bitmap journeybitmap = null;
        Bitmap iconbitmap = null;

        // The product icon is scaled to this dimension, whether it came as a bitmap or a resource;
        // the marker icon keeps its own size.
        int size = context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_livemap_product_icon_size);

        if (markerParams.productIcon != null) {
            iconbitmap = TariffPriceUtils.scale(markerParams.productIcon, size);
        } else if (markerParams.productIconResId != 0) {
            iconbitmap = TariffPriceUtils.loadScaled(context, (int) markerParams.productIconResId, size);
        }

        if (markerParams.markerIcon != null) {
            journeybitmap = markerParams.markerIcon;
        } else if (markerParams.markerIconResId != 0) {
            Drawable originalDrawable = ContextCompat.getDrawable(context, (int) markerParams.markerIconResId);
            journeybitmap = TariffPriceUtils.toBitmap(originalDrawable);

        }
        // return marker
        MarkerEntry markerEntry = new JourneyMarkerEntry(context, markerParams, iconbitmap, journeybitmap, this);
        // Centered on the position, unlike location markers, whose anchor depends on their style.
        markerEntry.setAnchor(0.5f, 0.5f);

        if (mapView == null) {
            delayedMarkerMapJourneys.put(id, markerEntry);
        } else {
            markerEntry.addToMap(context, mapView);
            addedMarkerMapJourneys.put(id, markerEntry);
            invalidate();
        }
        return markerEntry;
    }

    /**
     * Removes the entry from both maps and detaches its overlay; only removing a shown marker
     * triggers a redraw.
     */
    @Override
    public void removeMarker(@NonNull Journey journey) {
        String id = buildJourneyID(journey);
        if (delayedMarkerMapJourneys.containsKey(id)) {
            if (delayedMarkerMapJourneys.get(id).marker != null) {
                mapView.overlays.remove(delayedMarkerMapJourneys.get(id).marker);
            }
            delayedMarkerMapJourneys.remove(id);
        }

        if (addedMarkerMapJourneys.containsKey(id)) {
            if (addedMarkerMapJourneys.get(id).marker != null) {
                mapView.overlays.remove(addedMarkerMapJourneys.get(id).marker);
            }
            addedMarkerMapJourneys.remove(id);
            invalidate();

        }
    }

    /**
     * Adding the same MapObject again returns the existing shape handle. Only MapLine and
     * MapCircle are supported; any other type returns null and is not tracked.
     */
    public ShapeHandle addShape(@NonNull MapObject mapObject) {

        MapObjectEntry existingShapeEntry = addedMapObjects.get(mapObject);
        if (existingShapeEntry != null) {
            return existingShapeEntry.getShape();
        }
        MapObjectEntry delayedShapeEntry = delayedMapObjects.get(mapObject);
        if (delayedShapeEntry != null) {
            return delayedShapeEntry.getShape();
        }
        MapObjectEntry mapObjectEntry = null;

        if (mapObject instanceof MapLine) {
            mapObjectEntry = makeMapLine((MapLine) mapObject);
        }
        if (mapObject instanceof MapCircle) {
            mapObjectEntry = makeMapCircle((MapCircle) mapObject);
        }

        if (mapObjectEntry != null) {
            if (mapView == null) {
                delayedMapObjects.put(mapObject, mapObjectEntry);
            } else {
                mapObjectEntry.addToMap(context, mapView);
                addedMapObjects.put(mapObject, mapObjectEntry);
                invalidate();
            }

            return mapObjectEntry.getShape();
        }
        return null;
    }

    /**
     * Each property is set on the builder and, when the builder already owns an overlay, on that
     * overlay too. Width changes call refresh, and the z index is mapped through zIndexTranslator
     * so shapes share one z-order scale.
     */
    @NonNull
    private MapObjectEntry makeMapLine(@NonNull MapLine mapLine) {
        float zIndex = zIndexTranslator.translate(mapLine.zIndex);
        float thickness = context.getResources().getDimension(R.dimen.haf_map_route_width);
        float backgroundThickness = context.getResources().getDimension(R.dimen.haf_map_route_background_width);

        LineBuilder lineBuilder = new LineBuilder(mapLine, this);
        lineBuilder.width = thickness;
        PolylineOverlay overlay = lineBuilder.overlay;
        if (overlay != null) {
            overlay.width = thickness;
            overlay.refresh();
        }
        lineBuilder.backgroundWidth = backgroundThickness;
        overlay = lineBuilder.overlay;
        if (overlay != null) {
            overlay.backgroundWidth = backgroundThickness;
            overlay.refresh();
        }
        lineBuilder.zIndex = zIndex;
        overlay = lineBuilder.overlay;
        if (overlay != null) {
            overlay.zIndex = zIndex;
            overlay.visible = true;
        }
        lineBuilder.visible = true;
        LineStyle style = lineBuilder.style = mapLine.style;
        if (overlay != null) {
            overlay.setStyle(style);
        }

        return new MapLineEntry(lineBuilder);
    }

    @NonNull
    private MapObjectEntry makeMapCircle(@NonNull MapCircle mapCircle) {
        return new MapCircleEntry(new CircleObject(this, mapCircle));
    }

    /**
     * Posts at most one invalidation while one is pending, and only while the view is attached to
     * a window; otherwise the call does nothing.
     */
    public void invalidate() {
        if (mapView != null && mapView.isAttachedToWindow()) {
            // skip if an invalidation is already pending
            if (!mapView.invalidatePending) {
                mapView.invalidatePending = true;
                mapView.postInvalidate();
            }
        }
    }

    /**
     * Used for both the delayed and the added shape maps. It detaches the overlay when there is a
     * view, gives the shape's z index back to the translator so it can be reused, and reports
     * whether the shape was present.
     */
    private boolean removeShapeFromDelayedMap(MapObject shape, Map<MapObject, MapObjectEntry> map) {
        MapObjectEntry mapObjectEntry = map.get(shape);
        if (mapObjectEntry != null) {
            if (mapObjectEntry.getOverlay() != null && mapView != null) {
                mapView.overlays.remove(mapObjectEntry.getOverlay());
            }
            zIndexTranslator.usedZIndices.remove(mapObjectEntry.getShape().getZIndex());
            map.remove(shape);
            return true;
        }
        return false;
    }

    /**
     * Every stored param gives up one reference with the keep flag cleared, so markers that only
     * this MapData held are removed. Shapes are removed one by one, and both records are then
     * dropped.
     */
    @Override
    public void removeMapData(@NonNull MapData mapData) {
        List<LocationMarkerParams> list = addedMapDataLocations.get(mapData);
        if (list != null) {
            for (LocationMarkerParams locationParams : list) {
                removeMarker(locationParams.location, true, locationParams);
            }
            addedMapDataLocations.remove(mapData);
        }

        List<MapObject> shapeList = addedMapDataLines.get(mapData);
        if (shapeList != null) {
            for (MapObject shape : shapeList) {
                removeShape(shape);
            }
            addedMapDataLines.remove(mapData);
        }
    }

    /**
     * Drops one reference but leaves the keep flag as it is, so a kept marker stays visible.
     */
    @Override
    public void removeMarker(@NonNull Location location) {
        removeMarker(location, false, null);
    }

    /**
     * A delayed entry is discarded right away, whatever its count. A shown entry leaves the map
     * only when it is not pinned, not kept and its count has reached zero or below; otherwise only
     * its extra params shrink. Each call cancels one increment made by addMarker for an existing
     * entry.
     */
    private void removeMarker(@NonNull Location location, boolean removeMarkerImmediately, LocationMarkerParams params) {
        String id = buildLocationID(location);

        if (delayedMarkerMapLocations.containsKey(id)) {
            MarkerEntry markerEntry = delayedMarkerMapLocations.get(id);
            if (removeMarkerImmediately) {
                markerEntry.keep = false;
            }

            markerEntry.refCount--;

            if (markerEntry.marker != null) {
                mapView.overlays.markers.remove(markerEntry.marker);
            }

            removeMoreLocationParams(params, markerEntry);

            delayedMarkerMapLocations.remove(id);
        }

        if (addedMarkerMapLocations.containsKey(id)) {
            MarkerEntry markerEntry = addedMarkerMapLocations.get(id);
            if (removeMarkerImmediately) {
                markerEntry.keep = false;
            }

            markerEntry.refCount--;

            removeMoreLocationParams(params, markerEntry);

            if (!markerEntry.pinned && !markerEntry.keep && markerEntry.refCount <= 0) {
                if (addedMarkerMapLocations.get(id).marker != null) {
                    mapView.overlays.remove(addedMarkerMapLocations.get(id).marker);
                }
                addedMarkerMapLocations.remove(id);
            }
            invalidate();
        }
    }

    /**
     * Checks both maps, so it works before and after setUpMap; only removing a shown shape
     * triggers a redraw.
     */
    public void removeShape(@NonNull MapObject shape) {
        removeShapeFromDelayedMap(shape, delayedMapObjects);
        if (removeShapeFromDelayedMap(shape, addedMapObjects)) {
            invalidate();
        }
    }

    /**
     * Removes all markers, shapes and layers for good, unlike clear(true) in onDestroy, which
     * keeps them for restoring.
     */
    public void clear() {
        clear(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The same MapView instance is kept across view recreation, so overlays survive. Listeners
        // and the ready listener are registered only when the view is first built.
        if (mapView == null) {
            mapView = new MapView(context);
            mapReadyCallback = new MapReadyListener(mapView, callback, this);
            mapView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(mapReadyCallback);
            mapHelper = mapView.state;

            mapView.setOnCameraChangeListener(new CameraChangeListener());
            MapClickListener mapClickListener = new MapClickListener();
            mapView.setOnMapClickListener(mapClickListener);
            mapView.setOnMapLongClickListener(mapClickListener);
            MarkerListener markerListener = new MarkerListener();
            mapView.setOnMarkerClickListener(markerListener);
            mapView.setOnInfoWindowClickListener(markerListener);
        }

        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the ready listener in case the first layout never happened. Detaching the view
        // from its parent lets onCreateView return the same instance into a new container.
        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(mapReadyCallback);
        if (mapView.getParent() != null) {
            ((ViewGroup) mapView.getParent()).removeView(mapView);
        }
    }

    /**
     * Layers that clear(true) removed are added again. The saved camera is restored only when no
     * newer move is pending.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (cachedLayer.size() > 0) {
            for (TileLayer cachedLayer : this.cachedLayer) {
                addLayer(cachedLayer);
            }
            this.cachedLayer.clear();
        }

        if (cameraPosition != null && cameraEvent == null) {
            setCameraParameters(cameraPosition, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Enabling follows the started state, but only when my-location is wanted.
        if (myLocationOverlay != null && isMyLocationEnabled) {
            myLocationOverlay.enable();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (myLocationOverlay != null && isMyLocationEnabled) {
            myLocationOverlay.disable();
        }
    }

    /**
     * An empty Bundle, which getCameraParameters returns when there is no view or no center,
     * leaves the previously saved position in place.
     */
    @Override
    public void onPause() {
        super.onPause();
        Bundle params = getCameraParameters(false);
        if (params != null && !params.isEmpty()) {
            cameraPosition = params;
        }
    }

    /**
     * clear(true) moves all markers and shapes into the delayed maps and keeps the layers in
     * cachedLayer, so they are not discarded. The camera listener is detached before the view
     * reference is dropped.
     */
    @Override
    public void onDestroy() {
        clear(true);
        mapLoaded = false;

        if (mapView != null) {
            mapView.setOnCameraChangeListener(null);
        }

        super.onDestroy();
        mapView = null;
        isMapInitialized = false;
    }

    /**
     * The my-location flag is cleared first, so the nested zoom call uses points instead of
     * requesting a location again. A point inside maxBoundingBox is centered; a point outside fits
     * the whole max box with bearing 0. A null result zooms with the options' own points.
     */
    public void zoomToFetchedLocation(ZoomPositionBuilder options, @Nullable LocationResult result) {
        options.setZoomToMyLocation(false);
        if (result != null) {
            if (TariffTextFormatter.isInside(result.getPoint(), maxBoundingBox)) {
                options.points = new GeoPoint[]{result.getPoint()};
                zoom(options);
            } else {

                int minLat = maxBoundingBox.getMinLatitudeE6();
                int minLon = maxBoundingBox.getMinLongitudeE6();
                int maxLat = maxBoundingBox.getMaxLatitudeE6();
                int maxLon = maxBoundingBox.getMaxLongitudeE6();

                // Same E6 fitting as in zoom, but over the max box's edges and with no explicit
                // zoom.
                int latDifference = maxLat - minLat;
                int lonDifference = maxLon - minLon;
                int center_lat = (minLat + maxLat) / 2;
                int center_lon = (minLon + maxLon) / 2;

                int padding = options.padding != null ? options.padding : context.getResources().getDimensionPixelOffset(R.dimen.haf_map_padding);
                GeoPoint center = new GeoPoint(center_lat, center_lon);

                ZoomPositionBuilder zoomBuilder = new ZoomPositionBuilder();
                zoomBuilder.setBearing(0);
                zoomBuilder.setTilt(0);
                zoomBuilder.setAnimated(options.isAnimated());
                zoomBuilder.points = this.getBounds();
                zoomBuilder.padding = padding;
                zoomBuilder.animationOptions = options.animationOptions;
                moveCamera(
                        new FittedCameraUpdate(center, zoomBuilder, latDifference,
                                lonDifference, padding, false));
            }
        } else {
            zoom(options);
        }
    }

    /**
     * Every shown item is detached, released and moved into the matching delayed map. With
     * resetLists false, each delayed item is then removed for good. With true, they stay delayed
     * and layers stay in cachedLayer, ready for setUpMap and onResume to restore.
     */
    private void clear(boolean resetLists) {
        if (myLocationOverlay != null) {
            myLocationOverlay.disable();
            if (mapView != null) {
                mapView.overlays.remove(myLocationOverlay);
            }
        }

        for (Releasable releasable : delayedMarkerMapLocations.values()) {
            releasable.release();
        }

        for (Map.Entry<String, MarkerEntry> entry : addedMarkerMapLocations.entrySet()) {
            if (mapView != null) {
                mapView.overlays.remove(entry.getValue().marker);
            }
            entry.getValue().release();
            delayedMarkerMapLocations.put(entry.getKey(), entry.getValue());
        }
        addedMarkerMapLocations.clear();
        if (!resetLists) {
            // Iterates a copy because removeMarker removes from delayedMarkerMapLocations while
            // the loop runs.
            Map<String, MarkerEntry> deepCopy = new HashMap<>(delayedMarkerMapLocations);
            for (Map.Entry<String, MarkerEntry> entry : deepCopy.entrySet()) {
                removeMarker(entry.getValue().getLocationParams().location);
            }
            deepCopy.clear();
        }

        for (Releasable releasable : delayedMarkerMapJourneys.values()) {
            releasable.release();
        }

        for (Map.Entry<String, MarkerEntry> entry : addedMarkerMapJourneys.entrySet()) {
            if (mapView != null) {
                mapView.overlays.remove(entry.getValue().marker);
            }
            entry.getValue().release();
            delayedMarkerMapJourneys.put(entry.getKey(), entry.getValue());
        }
        addedMarkerMapJourneys.clear();
        if (!resetLists) {
            // Copy for the same reason: removing a journey marker deletes it from the delayed map
            // being walked.
            Map<String, MarkerEntry> deepCopy = new HashMap<>(delayedMarkerMapJourneys);
            for (Map.Entry<String, MarkerEntry> entry : deepCopy.entrySet()) {
                removeMarker(entry.getValue().getJourneyParams().journey);
            }
            deepCopy.clear();
        }

        for (MapObjectEntry o : delayedMapObjects.values()) {
            o.release();
        }

        for (Map.Entry<MapObject, MapObjectEntry> entry : addedMapObjects.entrySet()) {

            if (mapView != null) {
                mapView.overlays.remove(entry.getValue().getOverlay());
            }

            entry.getValue().release();
            delayedMapObjects.put(entry.getKey(), entry.getValue());
        }
        addedMapObjects.clear();
        if (!resetLists) {
            // Copy again, because removeShape deletes from delayedMapObjects.
            Map<MapObject, MapObjectEntry> deepCopy = new HashMap<>(delayedMapObjects);
            for (Map.Entry<MapObject, MapObjectEntry> entry : deepCopy.entrySet()) {
                removeShape(entry.getKey());
            }
            deepCopy.clear();
        }

        // Gathers pending and active layers before removing them, because removeLayer changes both
        // collections.
        cachedLayer.clear();
        cachedLayer.addAll(delayedTileOverlayMap);
        cachedLayer.addAll(addedTileOverlayMap.keySet());
        for (TileLayer tileLayer : cachedLayer) {
            removeLayer(tileLayer);
        }
        if (!resetLists) {
            cachedLayer.clear();
        }

    }


    private void moveCamera(@NonNull CameraUpdate options) {
        moveCamera(options, null);
    }

    /**
     * Until the map is initialized only the newest update is kept; earlier ones are overwritten.
     * Afterwards the update is posted to the view's queue, so it runs on the UI thread after the
     * current work.
     */
    private void moveCamera(@NonNull CameraUpdate options, @Nullable Runnable callback) {
        if (mapView == null || !isMapInitialized) {
            this.cameraEvent = options;
        } else {
            mapView.post(() -> applyCameraEvent(options, callback));
        }
    }

    /**
     * When the fragment is not added, the update is kept as pending. Zoom is applied only when
     * non-negative and is truncated, so 12.7 becomes 12. The bearing is stored negated as
     * rotation. The callback runs right after the move starts, not when an animation ends.
     */
    public void applyCameraEvent(CameraUpdate options, Runnable callback) {
        if (isAdded()) {
            options.prepare(mapView);
            if (mapView != null) {
                if (options.getZoom() >= 0) {
                    mapView.controller.view.setZoomLevel((int) options.getZoom());
                }
                mapHelper.rotation = -options.getBearing();
                mapHelper.changed = true;
                if (options.animated) {
                    mapView.controller.animateTo(options.center, options.options.animationOptions);
                } else {
                    mapView.controller.setCenter(options.center);
                }
                if (callback != null) {
                    callback.run();
                }
                cameraEvent = null;
            }
        } else {
            cameraEvent = options;
        }
    }

    /**
     * Center and zoom come from a pending cameraEvent when there is one, so a move not yet applied
     * survives onPause. Bearing is rotation negated back, tilt is always 0, and the keys match
     * those read by setCameraParameters.
     */
    public Bundle getCameraParameters(boolean currentVisibleBounds) {
        Bundle params = new Bundle();
        if (mapView == null) {
            return params;
        }
        GeoPoint point = mapView.getMapCenter();
        if (point != null && mapHelper != null && mapMode != null) {
            params.putDouble("campos.latitude", cameraEvent != null ? cameraEvent.center.getLatitude() : point.getLatitude());
            params.putDouble("campos.longitude", cameraEvent != null ? cameraEvent.center.getLongitude() : point.getLongitude());
            params.putFloat("campos.zoom", cameraEvent != null ? cameraEvent.getZoom() : mapView.getZoomLevel());
            params.putFloat("campos.bearing", -mapHelper.rotation);
            params.putFloat("campos.tilt", 0);
            params.putInt("campos.type", mapMode.id);

            params.putInt("padding.left", paddingLeft);
            params.putInt("padding.top", paddingTop);
            params.putInt("padding.right", paddingRight);
            params.putInt("padding.bottom", paddingBottom);
        }

        return params;
    }

    /**
     * Any missing key falls back to the current view state, and padding falls back to 0. Padding
     * is applied before the move is requested. An unknown map type id throws after the move has
     * already been queued. Returns false when params or the view is null.
     */
    public boolean setCameraParameters(Bundle params, Runnable callback) {

        if (params != null && mapView != null) {
            GeoPoint initialPoint = mapView.getMapCenter();

            double lat = params.getDouble(
                    "campos.latitude", initialPoint != null ? initialPoint.getLatitude() : 0);

            double lng = params.getDouble(
                    "campos.longitude", initialPoint != null ? initialPoint.getLongitude() : 0);

            float zoom = params.getFloat("campos.zoom", (float) mapView.getZoomLevel());
            float bearing = params.getFloat("campos.bearing", -mapHelper.rotation);
            int mapType = params.getInt("campos.type", mapMode.id);

            int paddingLeft = params.getInt("padding.left", 0);
            int paddingTop = params.getInt("padding.top", 0);
            int paddingRight = params.getInt("padding.right", 0);
            int paddingBottom = params.getInt("padding.bottom", 0);

            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            GeoPoint center = new GeoPoint(lat, lng);
            ZoomPositionBuilder position = new ZoomPositionBuilder();
            position.zoom = zoom;
            position.setBearing(bearing);
            position.setTilt(0);
            position.setAnimated(false);
            position.points = this.getBounds();
            CameraUpdate cameraUpdate = new CameraUpdate(center, position);

            moveCamera(cameraUpdate, callback);
            MapMode mapMode = MapMode.byId.get(mapType);
            if (mapMode == null) {
                throw new IllegalArgumentException("" + mapType);
            }
            setMapMode(mapMode);
            return true;
        }
        return false;
    }


    /**
     * EMPTY turns the base layer off and every other mode turns it on. The mode is stored even
     * without a view, so setUpMap can apply it later.
     */
    @Override
    public void setMapMode(MapMode mapMode) {
        if (mapView != null) {
            mapView.overlays.baseLayer.enabled = mapMode != MapMode.EMPTY;
            mapView.postInvalidate();
        }

        this.mapMode = mapMode;
    }

    /**
     * Acts once, after loading: it only zooms the view out when it currently sits above the limit,
     * for example 17 down to 15, and it sets no lasting limit. Values of 0 or below are ignored,
     * and the level is truncated to an int.
     */
    @Override
    public void setMaxZoomLevel(float maxZoomLevel) {
        runWhenMapIsLoaded((() -> {
            if (mapView != null && maxZoomLevel > 0 && maxZoomLevel < mapView.getZoomLevel()) {
                mapView.setZoomLevel((int) maxZoomLevel);
            }
        }));
    }

    /**
     * Raises the view to the minimum only when it is currently lower; a limit of 4.5 with the view
     * at 3 sets level 4 because of the int truncation.
     */
    @Override
    public void setMinZoomLevel(float minZoomLevel) {
        runWhenMapIsLoaded((() -> {
            if (mapView != null && minZoomLevel > mapView.getZoomLevel()) {
                mapView.setZoomLevel((int) minZoomLevel);
            }
        }));
    }

    public void bringToFront() {
        //unused
    }

    /**
     * Sets the flag before taking the lock, then hands the queued tasks to the main thread as one
     * batch; runWhenMapIsLoaded runs later tasks directly.
     */
    public void notifyMapLoaded() {
        mapLoaded = true;
        synchronized (mapLoadedRunnables) {
            LaunchUtils.runOnMainThread(new RunnableBatch(mapLoadedRunnables));
        }
    }

    public int getStatusCode() {
        return STATUS_OK;
    }

    /**
     * Before loading, the task is queued for notifyMapLoaded; after loading, it is posted to the
     * main thread right away.
     */
    @Override
    public void runWhenMapIsLoaded(Runnable runnable) {
        synchronized (mapLoadedRunnables) {
            if (mapLoaded) {
                LaunchUtils.runOnMainThread(runnable);
            } else {
                mapLoadedRunnables.add(runnable);
            }
        }
    }

    /**
     * isMapInitialized is set first, so camera moves made during setup are posted instead of
     * stored. Delayed markers, journeys, shapes and layers are moved to the view, and their keys
     * are collected and removed after each loop to avoid changing a map while walking it. Camera
     * state is applied next, then the map mode and the configured gestures.
     */
    private void setUpMap() {
        if (mapView == null) {
            return;
        }

        isMapInitialized = true;

        if (myLocationOverlay == null) {
            myLocationOverlay = new MyLocationOverlayImpl(requireContext(), mapView);
        }

        if (isMyLocationEnabled) {
            myLocationOverlay.enable();
        } else {
            myLocationOverlay.disable();
        }
        mapView.overlays.add(myLocationOverlay);

        List<String> addedKeys = new LinkedList<>();
        for (Map.Entry<String, MarkerEntry> entry : delayedMarkerMapLocations.entrySet()) {
            entry.getValue().addToMap(context, mapView);
            addedMarkerMapLocations.put(entry.getKey(), entry.getValue());
            addedKeys.add(entry.getKey());
        }
        for (String key : addedKeys) {
            delayedMarkerMapLocations.remove(key);
        }

        List<String> addedKeysDetail = new LinkedList<>();
        for (Map.Entry<String, MarkerEntry> entry : delayedMarkerMapJourneys.entrySet()) {
            entry.getValue().addToMap(context, mapView);
            addedMarkerMapJourneys.put(entry.getKey(), entry.getValue());
            addedKeysDetail.add(entry.getKey());
        }
        for (String key : addedKeysDetail) {
            delayedMarkerMapJourneys.remove(key);
        }

        List<MapObject> shapesToAdd = new LinkedList<>();
        for (Map.Entry<MapObject, MapObjectEntry> entry : delayedMapObjects.entrySet()) {
            entry.getValue().addToMap(context, mapView);
            addedMapObjects.put(entry.getKey(), entry.getValue());
            shapesToAdd.add((entry.getKey()));
        }

        for (MapObject mapObject : shapesToAdd) {
            delayedMapObjects.remove(mapObject);
        }

        List<TileLayer> layerToAdd = new LinkedList<>();
        for (TileLayer tileLayer : delayedTileOverlayMap) {

            if (!addedTileOverlayMap.containsKey(tileLayer)) {
                TileOverlay overlay = createTilesOverlay(tileLayer);
                mapView.overlays.add(overlay);
                addedTileOverlayMap.put(tileLayer, overlay);
                tileLayer.setEnabled(true);
            }
            layerToAdd.add(tileLayer);
        }

        for (TileLayer tileLayer : layerToAdd) {
            delayedTileOverlayMap.remove(tileLayer);
        }

        // notifyMapLoaded is passed as the camera callback, so queued runnables wait until the
        // restored camera has been applied.
        Runnable cameraRunnable = this::notifyMapLoaded;
        if (cameraPosition != null && cameraEvent == null) {
            setCameraParameters(cameraPosition, cameraRunnable);
        } else if (cameraEvent != null) {
            moveCamera(cameraEvent, cameraRunnable);
        } else {
            notifyMapLoaded();
        }

        this.setMapMode(mapMode);

        setTiltEnabled(configuration.isTiltEnabled());
        setRotationEnabled(configuration.isRotationEnabled());
    }

    /**
     * Holds the fragment only weakly, so the view's tree observer does not keep a destroyed
     * fragment alive.
     */
    public static class MapReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @NonNull
        public final MapView mapView;

        @Nullable
        public MapCallback callback;

        @NonNull
        public final WeakReference<HaconMapComponent> componentRef;

        public MapReadyListener(@NonNull MapView mapView, @Nullable MapCallback callback, @NonNull HaconMapComponent mapComponent) {
            this.mapView = mapView;
            this.callback = callback;
            this.componentRef = new WeakReference<>(mapComponent);

        }

        @Override
        public void onGlobalLayout() {
            // Unregisters itself on the first layout, so setUpMap runs once for each registration.
            mapView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);

            HaconMapComponent mapComponent = this.componentRef.get();
            if (mapComponent != null) {
                // A fragment that is no longer added skips setup, and onMapReady is not called for
                // it.
                if (mapComponent.isAdded()) {
                    mapComponent.setUpMap();
                    if (callback != null) {
                        callback.onMapReady();
                    }
                }
            }
        }
    }

    /**
     * Reports a click as unhandled when no callback is set.
     */
    public class MapClickListener implements OnMapClickListener, OnMapLongClickListener {
        @Override
        public boolean onMapClick(@NonNull GeoPoint point) {
            return callback != null && callback.onMapClick(point);
        }

        @Override
        public boolean onMapLongClick(@NonNull GeoPoint point) {
            return callback != null && callback.onMapLongClick(point);
        }
    }

    /**
     * Forwards camera events as they arrive and does nothing without a callback.
     */
    public class CameraChangeListener implements OnCameraChangeListener {

        @Override
        public void onCameraMove(@NonNull GeoPoint center, float zoom) {
            if (callback != null) {
                callback.onCameraMove(center, zoom);
            }
        }

        @Override
        public void onCameraChange(@NonNull GeoPoint center, float zoom) {
            if (callback != null) {
                callback.onCameraChange(center, zoom);
            }
        }
    }

    /**
     * Marker clicks also pass this fragment, so the callback can tell which map component raised
     * them.
     */
    public class MarkerListener implements OnMarkerClickListener, OnInfoWindowClickListener {

        @Override
        public boolean onMarkerClick(@Nullable Overlay marker, @NonNull LocalDate dateTime) {
            return callback != null && callback.onMarkerClick(marker, dateTime, getMapFragment());
        }

        @Override
        public void onInfoWindowClick(@Nullable Overlay overlay, @NonNull LocalDate dataTime) {
            if (callback != null) {
                callback.onInfoWindowClick(overlay, dataTime);
            }
        }
    }
}
