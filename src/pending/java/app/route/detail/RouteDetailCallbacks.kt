/*
 * Handles one untyped view-model event by kind: an activity result starts realtime updates, and a
 * Throwable goes to coroutines launched in the view model's scope.
 */
package app.route.detail

import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel

/** Dispatches the view-model callback selected by [kind]. */
internal class RouteDetailCallbacks(
    private val model: RouteDetailViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        when (kind) {
            1 -> {
                // The cast only checks the type; the result's contents have no effect on the call
                // below.
                e as ActivityResult
                model.startRealtimeUpdates(true, 0L)
            }

            2 -> {
                // The failure is posted as the screen's error state.
                model.viewModelScope.launch(block = EmitErrorCoroutine(model, e as Throwable))
            }

            3 -> {
                val error = e as Throwable
                // Kind 3 collects through ErrorCollector on Dispatchers.Default, while kind 2
                // launches on the scope's own dispatcher.
                model.viewModelScope.launch(Dispatchers.Default) { ErrorCollector(model, error).collect() }
            }

            else -> {
                val error = e as Throwable
                model.viewModelScope.launch(Dispatchers.Default, block = EmitErrorCoroutine(model, error))
            }
        }
    }
}
