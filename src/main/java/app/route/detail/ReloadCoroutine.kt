/*
 * Refreshes realtime data for the route detail view model and publishes loading, idle or error
 * states to its mutableLoadingState. The shared loadingFlag is cleared once the fetch finishes or
 * fails. On failure, the flag's value at that moment is copied into LoadErrorState before the
 * reset. On cancellation the flag keeps its value, because the rethrow leaves before the final
 * reset.
 */
package app.route.detail

import app.errors.toAppError
import errors.OfflineError
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

internal class ReloadCoroutine(
    private val viewModel: RouteDetailViewModel,
    private val loadingFlag: Ref.BooleanRef,
) {
    suspend fun run() {
        val idle = RetryState.instance
        this@ReloadCoroutine.viewModel.mutableLoadingState.value = LoadingState.instance

        // Cancellation resets the state and is rethrown; any other failure becomes a LoadErrorState.
        try {
            viewModel.fetchRealtimeUpdate()
            this@ReloadCoroutine.viewModel.mutableLoadingState.value = idle
        } catch (e: CancellationException) {
            this@ReloadCoroutine.viewModel.mutableLoadingState.value = idle
            throw e
        } catch (e: Throwable) {
            // toAppError maps the exception through the connectivity manager, and only an
            // OfflineError marks the error state as offline.
            val offline: Boolean =
                this@ReloadCoroutine.viewModel.connectivityManager.toAppError(e) is OfflineError
            this@ReloadCoroutine.viewModel.mutableLoadingState.value = LoadErrorState(
                loadingFlag.element,
                offline
            )

            loadingFlag.element = false
            return
        }
        loadingFlag.element = false
    }
}
