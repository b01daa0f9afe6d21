package app.compose2

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A state object that can be hoisted to control and observe the host state. It allows you to
 * show a loading indicator from suspending code.
 */
@Stable
class LoadingHostState {
    private val dismiss = Mutex()

    private val state = mutableStateOf<ScopeHolder?>(null)

    /**
     * Only to be used by [FullscreenLoadingHost]
     */
    internal fun getState() = state

    /**
     * Shows the loading indicator and suspends until it is dismissed.
     */
    suspend fun show() {
        // The mutex queues concurrent show() calls, so only one holder is ever shown and each
        // waits its turn.
        dismiss.withLock {
            try {
                suspendCancellableCoroutine<Unit> {
                    state.value = ScopeHolder(it)
                }
            } finally {
                // Runs on resume and on cancellation alike, so the host never keeps a finished
                // holder.
                state.value = null
            }
        }
    }

    /**
     * Dismisses the loading indicator if one is shown.
     */
    fun hide() {
        state.value?.let {
            // Skips a continuation already resumed or cancelled.
            if (it.scope.isActive) {
                it.resume()
            }
        }
    }
}
