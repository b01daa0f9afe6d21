package de.zenbetro.info.ui.map

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.aida.detail.MapUiEventHandler
import app.map.ui.DisableFollow
import app.map.ui.FollowMode
import app.map.ui.LocationIntentResult
import app.map.ui.MapState
import app.map.ui.MapUiEvent
import app.map.ui.RequestLocationPermission
import app.settings.SettingsStore
import app.ticket.availability.AvailableState
import app.ticket.availability.ServiceDisabledState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import location.LocationPermissions
import location.LocationRepository

/**
 * The map's location button (written from its callers, MapScreen, ModelActionRunner,
 * MapEffectCollector and CallbackWrapper): following the user needs the location permission and
 * the location service, so a press asks for whichever is missing (as [effects], which the screen
 * turns into the permission request, the system dialog or a snackbar) and, with a location, the
 * camera follows it.
 */
class MapViewModel(
    private val settings: SettingsStore,
    private val locationRepository: LocationRepository,
    val permissionRepository: LocationPermissions,
) : ViewModel() {

    /** What the map shows beside the camera: the compass only makes sense with the user's location. */
    class State(val showCompass: StateFlow<Boolean>)

    val state = State(permissionRepository.permissionFlow)

    private val effectChannel = Channel<MapUiEvent>(Channel.BUFFERED)
    private val followRequests = Channel<Unit>(Channel.CONFLATED)

    val effects: Flow<MapUiEvent> = effectChannel.receiveAsFlow()

    private var locateJob: Job? = null

    /** The location button. */
    fun openLists() = onAction()

    fun onAction() {
        if (!permissionRepository.hasLocationPermission()) {
            effectChannel.trySend(RequestLocationPermission)
            return
        }
        reload()
    }

    /** The user granted the permission after the button asked for it. */
    fun onLocationPermissionGranted() = reload()

    /** The system dialog that turns the location service on has closed, whatever the answer. */
    fun onLocationServiceResult() = reload()

    /**
     * Checks the permission again (the screens collect [LocationPermissions.permissionFlow]) and
     * looks for the location: found, the camera follows it; the service off, the screen offers to
     * turn it on; none, the camera stops following and the screen says so.
     */
    fun reload() {
        val granted = permissionRepository.hasLocationPermission()
        permissionRepository.permissionFlow.value = granted
        if (!granted) return
        locateJob?.cancel()
        locateJob = viewModelScope.launch {
            when (val result = locationRepository.resolveLocation(LOCATION_WAIT_MILLIS)) {
                is AvailableState -> followRequests.send(Unit)
                is ServiceDisabledState -> effectChannel.send(LocationIntentResult(result.resolution))
                else -> {
                    effectChannel.send(DisableFollow)
                    effectChannel.send(LocationIntentResult(null))
                }
            }
        }
    }

    /**
     * Runs for as long as the screen shows the map: [onAction] gets the camera mode (follow when a
     * location was found, free when it was lost), the launchers and the snackbar the rest.
     */
    suspend fun handleEvents(
        onAction: (MapState) -> Unit,
        permissionLauncher: ManagedActivityResultLauncher<*, *>,
        serviceLauncher: ManagedActivityResultLauncher<*, *>,
        scope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        context: Context,
    ) {
        scope.launch {
            for (request in followRequests) onAction(FollowMode.INSTANCE)
        }
        effects.collect(MapUiEventHandler(onAction, permissionLauncher, scope, serviceLauncher, snackbarHostState, context))
    }

    private companion object {
        /** How long the button waits for a location before it says there is none. */
        const val LOCATION_WAIT_MILLIS = 10_000L
    }
}
