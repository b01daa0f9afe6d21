/*
 * Shows a Mapbox map with a floating button, split into a stateful entry point and a stateless
 * layout. Map gets MapViewModel and LocationPermissionViewModel from Hilt, registers launchers for
 * the location permission, the location service and the app settings screen, and hands them once
 * to the view model's event handling inside a LaunchedEffect. It collects the permission and
 * compass flows as lifecycle-aware state and passes them, with its own arguments, down to
 * MapLayout. MapLayout takes everything as parameters, so it can be used without view models.
 */
package app.map.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.SnackbarResult
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.helpers.intentOpenSettingsAppDetails
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import com.mapbox.geojson.Point
import de.zenbetro.info.repositories.repository.location.Coordinate
import de.zenbetro.info.repositories.repository.location.LocationPermissionViewModel
import de.zenbetro.info.ui.map.MapViewModel
import kotlinx.coroutines.launch
import app.route.compose.LocalSnackbarHostState

/**
 * Stateful map entry point: wires the permission flow to the view models and forwards every map
 * callback unchanged to MapLayout.
 */
@Composable
fun Map(
    modifier: Modifier = Modifier,
    list: List<Any> = emptyList(),
    mapState: MapState = DefaultMapState,
    paddingValues: PaddingValues = PaddingValues(40.dp),
    extraPadding: PaddingValues? = null,
    buttonPadding: PaddingValues = PaddingValues(16.dp),
    isVisible: Boolean = true,
    showButton: Boolean = true,
    onMapLoaded: () -> Unit = {},
    onAction: (MapState) -> Unit = {},
    onCameraIdle: () -> Unit = {},
    onMarkerClick: (Any) -> Unit = {},
    onMapClick: (Any) -> Unit = {},
    onMapLongClick: (Any) -> Unit = {},
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Read from the composition local, so a snackbar host must be provided higher up for the
    // denial message to show.
    val snackbarHostState = LocalSnackbarHostState.current

    val mapViewModel: MapViewModel = hiltViewModel()
    val locationPermissionViewModel: LocationPermissionViewModel = hiltViewModel()

    // Collection stops while the lifecycle is below STARTED, so a permission change made in system
    // settings shows up when the screen returns.
    val hasLocationPermission by mapViewModel.permissionRepository.permissionFlow.collectAsStateWithLifecycle()

    // Only launched from the denial snackbar below, to open the app's own settings page.
    val onboardingSettings = locationPermissionViewModel.registerForLocationPermissionSettings()

    // When the location service request returns, the view model is told so it can react to the
    // result.
    val onboardingRequest =
        locationPermissionViewModel.registerForLocationPermissionService {
            mapViewModel.onLocationServiceResult()
        }

    // On denial a snackbar with an OK action is shown; only when the user taps that action is the
    // app details settings screen opened, and dismissing the snackbar does nothing further.
    val onboarding =
        locationPermissionViewModel.registerForLocationPermission(
            onLocationAccessGranted = {
                mapViewModel.onLocationPermissionGranted()
            },
            onLocationAccessDenied = {
                coroutineScope.launch {
                    val result = snackbarHostState.showSnackbar(
                        message = context.getString(R.string.common_permission_denied_description),
                        actionLabel = context.getString(android.R.string.ok),
                    )
                    if (result == SnackbarResult.ActionPerformed) {
                        onboardingSettings.launch(intentOpenSettingsAppDetails(context))
                    }
                }
            },
        )

    // Compass visibility comes from view model state rather than from the caller.
    val showCompass by mapViewModel.state.showCompass.collectAsStateWithLifecycle()
    val list by remember(list) {
        derivedStateOf {
            list
        }
    }

    // Keyed on Unit, so the handlers start once per entry into composition and keep the launchers
    // and onAction captured on that first run; a later onAction value passed to Map does not reach
    // this call.
    LaunchedEffect(Unit) {
        mapViewModel.handleEvents(
            onAction,
            onboarding,
            onboardingRequest,
            coroutineScope,
            snackbarHostState,
            context,
        )
    }

    // The list button always calls openLists on the view model; every other callback goes straight
    // through from the caller.
    MapLayout(
        modifier = modifier,
        hasLocationPermission = hasLocationPermission,
        list = list,
        mapState = mapState,
        paddingValues = paddingValues,
        extraPadding = extraPadding,
        showCompass = showCompass,
        isVisible = isVisible,
        showButton = showButton,
        buttonPadding = buttonPadding,
        onButtonClick = {
            mapViewModel.openLists()
        },
        onMapLoaded = onMapLoaded,
        onAction = onAction,
        onCameraIdle = onCameraIdle,
        onMarkerClick = onMarkerClick,
        onMapClick = onMapClick,
        onMapLongClick = onMapLongClick,
    )
}

/**
 * Stateless layout: draws the map under an optional button and holds no state of its own.
 */
@Composable
fun MapLayout(
    modifier: Modifier = Modifier,
    hasLocationPermission: Boolean,
    list: List<Any> = emptyList(),
    mapState: MapState = DefaultMapState,
    paddingValues: PaddingValues = PaddingValues(40.dp),
    extraPadding: PaddingValues? = null,
    showCompass: Boolean = false,
    isVisible: Boolean = true,
    showButton: Boolean = true,
    contentColor: Color = contentColorFor(HvvTheme.colors.buttonColors.contentColor(true).value),
    backgroundColor: Color = HvvTheme.colors.fabBackground,
    buttonPadding: PaddingValues = PaddingValues(16.dp),
    onButtonClick: () -> Unit = {},
    onMapLoaded: () -> Unit = {},
    onAction: (MapState) -> Unit = {},
    onCameraIdle: () -> Unit = {},
    onMarkerClick: (Any) -> Unit = {},
    onMapClick: (Any) -> Unit = {},
    onMapLongClick: (Any) -> Unit = {},
) {
    // The map is drawn first and the button afterwards, so the button sits on top of the map.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        // Each entry in list must be a Coordinate or a Point; a Coordinate becomes
        // Point.fromLngLat(lng, lat), with longitude first, and any other type makes the cast
        // throw a ClassCastException.
        MapboxMap(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(color = HvvTheme.colors.background),
            isDarkTheme = HvvTheme.isInDarkMode,
            // The location puck is shown only with the location permission.
            isHighContrast = hasLocationPermission,
            // Places come as points or as the app's coordinates.
            layers = list.map { if (it is Coordinate) Point.fromLngLat(it.lng, it.lat) else it as Point },
            mapState = mapState,
            contentPadding = paddingValues,
            attributionPadding = extraPadding,
            showCompass = showCompass,
            onRetry = onMapLoaded,
            onTrackingChange = onAction,
            onMapLoadFailed = onCameraIdle,
            // The route, footpath and marker plugins once the style has loaded.
            onCameraMove = onMarkerClick,
            onLayerClick = onMapClick,
            onMapEvent = onMapLongClick,
        )

        // The button shows only when showButton and isVisible are both true, so either flag alone
        // can hide it, with a fade in both directions.
        AnimatedVisibility(
            visible = showButton && isVisible,
            modifier = Modifier.align(Alignment.BottomEnd),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The current mapState is passed as the selection, and backgroundColor and
            // contentColor become the active and inactive colours.
            FloatingActionButtonContent(
                selection = mapState,
                activeColor = backgroundColor,
                inactiveColor = contentColor,
                padding = buttonPadding,
                onClick = onButtonClick,
            )
        }
    }
}
