package app.route.detail

import androidx.activity.result.ActivityResult
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel

/** Dispatches the view-model callback selected by [kind]. */
private class RouteDetailCallbacks(
    private val model: RouteDetailViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        // The kind fixed at construction decides both the handler and the type e is cast to; a
        // mismatched argument throws ClassCastException.
        when (kind) {
            0 -> {
                val element = e as SectionElement
                if (element.isLoading) {
                    model.launchCatching { skeletonContent(element) }
                } else {
                    model.launchCatching { handleMiscPreview(element) }
                }
                // Runs after either branch has been launched, not after it finishes.
                model.startRealtimeUpdates(false, null)
            }

            1 -> {
                e as ActivityResult
                // The result is only type-checked; any result restarts updates with true and 0L.
                model.startRealtimeUpdates(true, 0L)
            }

            2 -> {
                e as Throwable
                // The throwable is discarded and only ErrorEvent is posted.
                model.uiState.post(ErrorEvent)
            }

            3 -> {
                val error = e as Throwable
                model.launchCatchingOnDefault { reportLoadError(error) }
            }

            else -> {
                val error = e as Throwable
                model.launchCatchingOnDefault { emitErrorCoroutine(error) }
            }
        }
    }
}
