package app.screen.lambdas

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.coroutines.resume
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** What the selection dialog ended with: an [IndexedSelection], or [NoSelection] when dismissed. */
abstract class SelectionState

/**
 * The app's selection dialog host state (one per activity, beside the snackbar host state): a
 * screen shows a list of options and suspends until the user picks one or dismisses the dialog;
 * the dialog host draws [currentOptions]. One dialog shows at a time, further requests wait.
 */
@Stable
class SelectionDialogState {
    private val mutex = Mutex()

    var currentOptions: OptionsState? by mutableStateOf(null)
        private set

    /** Shows [options] ([disabledOptions] among them can't be picked) until one is picked or the dialog closes. */
    suspend fun showSelection(
        options: ImmutableList<String>,
        disabledOptions: ImmutableList<String> = persistentListOf(),
    ): SelectionState = mutex.withLock {
        try {
            suspendCancellableCoroutine { continuation ->
                currentOptions = OptionsState(options, disabledOptions, continuation)
            }
        } finally {
            currentOptions = null
        }
    }

    /** Closes the dialog on screen, if any, without a choice. */
    fun dismiss() {
        currentOptions?.let { resume(it, NoSelection.INSTANCE) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun resume(shown: OptionsState, result: SelectionState) {
        val continuation = shown.context as kotlinx.coroutines.CancellableContinuation<SelectionState>
        if (continuation.isActive) continuation.resume(result)
    }
}
