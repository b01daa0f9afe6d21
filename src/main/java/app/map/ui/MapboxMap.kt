/*
 * Hosts a Mapbox MapView inside Compose and keeps its camera in line with points, padding and
 * tracking state. rememberMapWithLifecycle registers the access token, creates one MapView per
 * composition and forwards lifecycle events to it. MapboxMap then shares the view's MapboxMap, a
 * target point and a listener holder through remembered MutableState objects. Two
 * DisposableEffects, one for view setup and one for camera tracking, read these holders.
 * AndroidView applies compass and attribution settings, and a LaunchedEffect reacts to padding or
 * point changes. fitCamera and toEdgeInsets turn dp padding into pixel insets and choose a camera
 * from the number of points.
 */
package app.map.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ResourceOptionsManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import app.route.compose.HvvTheme
import de.zenbetro.info.common.secret.Secrets
import app.route.map.MapMoveEvent
import app.route.map.MapCameraEvent
import app.route.map.DestinationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean,
    mapView: MapView = rememberMapWithLifecycle(),
    layers: List<Point> = emptyList(),
    mapState: MapState = NoOpMapState,
    contentPadding: PaddingValues = PaddingValues(40.dp),
    attributionPadding: PaddingValues? = null,
    showAttribution: Boolean = false,
    isHighContrast: Boolean = true,
    showCompass: Boolean = true,
    accentColor: Color = HvvTheme.colors.mapAccent,
    onRetry: () -> Unit = DefaultOnRetry,
    onTrackingChange: (MapState) -> Unit = DefaultOnTrackingChange,
    onMapLoadFailed: () -> Unit = DefaultOnMapLoadFailed,
    onCameraMove: (MapMoveEvent) -> Unit = DefaultOnCameraMove,
    onLayerClick: (MapCameraEvent) -> Unit = DefaultOnLayerClick,
    onMapEvent: (DestinationInfo) -> Unit = {}
) {
    val darkMode = HvvTheme.isInDarkMode
    val ctx = LocalContext.current
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()

    // Holds the view's MapboxMap so both effects work on one shared reference. It is recreated
    // only when a different MapView is passed.
    val mapboxMap = remember(mapView) { mutableStateOf(mapView.mapboxMap) }
    // Starts false and is reset whenever the view or showCompass changes; the update block sets it
    // to true once the settings are applied.
    val ready = remember(mapView, showCompass) { mutableStateOf(false) }
    // Starts as null and is handed to the camera effect as its target point. It is kept for as
    // long as the same MapView is used.
    val cameraEffectState = remember(mapView) { mutableStateOf<Point?>(null) }
    // Kept across recompositions for the same MapView and handed to the setup effect as
    // moveListenerState.
    val mapViewEffectState = remember(mapView) { mutableStateOf<Any?>(null) }

    // Keyed only on mapView, so the setup does not rerun when layers, padding or callbacks change.
    // Effect objects built on later recompositions are ignored until the view changes.
    DisposableEffect(
        mapView,
        MapViewDisposableEffect(
            mapView = mapView,
            layers = layers,
            padding = contentPadding,
            density = density,
            isDarkMode = darkMode,
            context = ctx,
            telemetryEnabled = showAttribution,
            mapboxMapState = mapboxMap,
            onStyleLoaded = onCameraMove,
            onCameraMove = onLayerClick,
            onMapLoadFailed = onMapEvent,
            onMoveStarted = onMapLoadFailed,
            onMoveChanged = onTrackingChange,
            moveListenerState = mapViewEffectState
        )
    )

    // Disposes and rebuilds the tracking setup whenever the view, map state, theme flag or content
    // padding changes. A change of isHighContrast alone does not restart it.
    DisposableEffect(
        mapView,
        mapState,
        isDarkTheme,
        contentPadding,
        effect = LocationCameraEffect(
            padding = contentPadding,
            targetPoint = cameraEffectState,
            mapboxMapState = mapboxMap,
            density = density,
            mapView = mapView,
            trackingMode = mapState,
            followPuck = isHighContrast,
            followBearing = isDarkTheme
        )
    )

    // The update block runs after the view is created and again on recompositions, launching a new
    // coroutine in the composition scope each time.
    AndroidView(
        factory = MapViewFactory(
            mapView = mapView,
            context = ctx,
            isDarkTheme = isDarkTheme,
            isHighContrast = isHighContrast,
            accentColor = accentColor,
            onMapClick = onRetry
        ),
        modifier = modifier,
        update = { view ->
            coroutineScope.launch {
                // A null attributionPadding leaves the attribution margins untouched. Otherwise
                // only left and bottom come from the padding, and right and top are forced to 0.
                val attPadding = attributionPadding?.toEdgeInsets(density)
                view.compass.updateSettings {
                    enabled = showCompass
                }
                if (attPadding != null) {
                    view.attribution.updateSettings {
                        marginLeft = attPadding.left
                        marginRight = 0F
                        marginTop = 0F
                        marginBottom = attPadding.bottom
                    }
                }
                ready.value = true
            }
        }
    )

    // Cancels the running block and starts again whenever contentPadding or layers change. The
    // cast requires MapLaunchedEffect's result to be a suspend CoroutineScope function, or it
    // throws ClassCastException.
    LaunchedEffect(
        contentPadding,
        layers,
        block = MapLaunchedEffect(
            layers,
            mapState,
            onTrackingChange,
            contentPadding,
            density,
            mapboxMap, null
        ) as suspend CoroutineScope.() -> Unit
    )
}

@Composable
fun rememberMapWithLifecycle(): MapView {
    val context = LocalContext.current
    val mapView = remember {
        // The access token has to be registered before the map view is created
        ResourceOptionsManager.getDefault(
            context,
            Secrets.getMapboxAccessToken(Secrets.getKey())
        )
        // Setting textureView to true renders the map into a TextureView instead of a SurfaceView.
        MapView(context, MapInitOptions(context, textureView = true))
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so a new owner gets its own observer and the old one is removed.
    // Only start, stop and destroy reach the view; pause and resume are ignored.
    DisposableEffect(lifecycle, mapView) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                else -> Unit
            }
        }
        // A lifecycle that has already started replays the earlier events to a new observer, so
        // the view still receives onStart.
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    // The map view is remembered with this composition, so it is destroyed when the composition
    // leaves, unless the lifecycle has already destroyed it.
    DisposableEffect(mapView) {
        onDispose {
            // Checking the state prevents a second onDestroy after the ON_DESTROY handler has
            // already run.
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) mapView.onDestroy()
        }
    }
    return mapView
}

/**
 * Returns the map held at call time; a later replacement in the state is not reflected in an
 * already returned value.
 */
fun MutableState<MapboxMap>.unwrapMapboxMap(): MapboxMap = value

/**
 * The camera depends on the number of points. With none it uses a fixed centre at zoom 16, with
 * one it centres on that point at zoom 16. With two or more, cameraForCoordinates fits all of them
 * inside the padding.
 */
fun fitCamera(mapboxMap: MapboxMap, layers: List<Point>, padding: PaddingValues, density: Density) =
    when {
        // Without points the camera falls back to a fixed default centre
        layers.isEmpty() -> {
            mapboxMap.setCamera(
                CameraOptions.Builder()
                    .center(Point.fromLngLat(9.993682, 53.551086))
                    .zoom(16.0)
                    .padding(padding.toEdgeInsets(density))
                    .build()
            )
        }

        // cameraForCoordinates is used only from two points on, so a single point gets a fixed
        // zoom.
        layers.size == 1 -> mapboxMap.setCamera(
            CameraOptions.Builder()
                .center(layers.first())
                .zoom(16.0)
                .padding(padding.toEdgeInsets(density))
                .build()
        )

        else -> mapboxMap.setCamera(
            mapboxMap.cameraForCoordinates(
                layers,
                padding.toEdgeInsets(density)
            )
        )
    }

/**
 * The constructor takes top, left, bottom and right, in pixels. Left and right are resolved for
 * left-to-right layout, so start and end padding do not swap under RTL. For example, 40 dp at
 * density 2.0 gives 80 px on every side.
 */
fun PaddingValues.toEdgeInsets(density: Density): EdgeInsets {
    return with(density) {
        EdgeInsets(
            calculateTopPadding().toPx(),
            calculateLeftPadding(LayoutDirection.Ltr).toPx(),
            calculateBottomPadding().toPx(),
            calculateRightPadding(LayoutDirection.Ltr).toPx()
        )
    }
}
