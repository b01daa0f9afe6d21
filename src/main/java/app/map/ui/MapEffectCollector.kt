/*
 * Feeds each effect from the view model's effects flow to a MapUiEventHandler built from the event
 * callback, both launchers, the scope, snackbar host and context.
 */
package app.map.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.SnackbarHostState
import app.aida.detail.MapUiEventHandler
import de.zenbetro.info.ui.map.MapViewModel
import kotlinx.coroutines.CoroutineScope

class MapEffectCollector(private val viewModel: MapViewModel, private val onEvent: Function1<Any, Unit>, private val locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>, private val settingsLauncher: ManagedActivityResultLauncher<Any, ActivityResult>, private val scope: CoroutineScope, private val snackbarHostState: SnackbarHostState, private val context: Context) {
    /**
     * Suspends until the calling coroutine is cancelled, so code after this call in the same
     * coroutine never runs.
     */
    suspend fun run() {
        // Collecting the effect flow never completes normally.
        viewModel.effects.collect(MapUiEventHandler(onEvent, locationPermissionLauncher, scope, settingsLauncher, snackbarHostState, context))
    }
}
