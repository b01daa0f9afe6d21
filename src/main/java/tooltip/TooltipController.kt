package tooltip

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** How a shown tooltip ended: its focus location was clicked, or it was dismissed. */
enum class TooltipResult { FocusLocationClicked, Dismissed }

/**
 * The tooltip on screen: [tooltip] pointing at [offset] (window coordinates). The host resumes
 * [dismissResult] once, which hands the result to the caller of [TooltipController.showAt].
 */
class TooltipState(
    val tooltip: TooltipConfig,
    val offset: State<Offset>,
    val dismissResult: CancellableContinuation<TooltipResult>,
)

typealias TooltipData = TooltipState

/**
 * The app's tooltip host state (one per activity, beside the snackbar host state): screens ask it
 * to show a tooltip at a position and suspend until the user clicks the focus location or
 * dismisses the tooltip; the tooltip host draws [currentTooltip]. One tooltip shows at a time,
 * further requests wait their turn.
 */
@Stable
class TooltipController {
    private val mutex = Mutex()

    var currentTooltip: TooltipState? by mutableStateOf(null)
        private set

    suspend fun showAt(tooltip: TooltipConfig, position: Offset): TooltipResult = mutex.withLock {
        try {
            suspendCancellableCoroutine { continuation ->
                currentTooltip = TooltipState(tooltip, mutableStateOf(position), continuation)
            }
        } finally {
            currentTooltip = null
        }
    }

    /** Dismisses the tooltip on screen, if any. */
    fun dismiss() {
        currentTooltip?.let(::resumeDismissed)
    }

    /** Dismisses the tooltip on screen if it is of [type], e.g. every [StationId] tooltip. */
    fun dismiss(type: KClass<out TooltipConfig>) {
        currentTooltip?.takeIf { type.isInstance(it.tooltip) }?.let(::resumeDismissed)
    }

    private fun resumeDismissed(state: TooltipState) {
        if (state.dismissResult.isActive) state.dismissResult.resume(TooltipResult.Dismissed)
    }
}

typealias TooltipHostState = TooltipController
