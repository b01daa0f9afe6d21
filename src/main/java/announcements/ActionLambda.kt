/*
 * Bundles several one-argument callbacks in one class, where the variant fixed at construction
 * decides how the four untyped slots are cast when invoke runs. Variant 0 handles a tab pick: it
 * logs an analytics event, hides the keyboard and launches an animated pager scroll through
 * ScrollToPageAction. Variant 2 consumes pointer changes while the pager sits partly past its
 * page. Variant 9 fills pane semantics. Callers must fill the slots in the order their variant
 * casts them, or invoke throws ClassCastException.
 */
package announcements


import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.paneTitle

import ui.component.DispatchLambda
import app.ui.event.ListEvent
import app.ui.event.SearchEmpty
import drawer.DrawerState

import de.zenbetro.info.analytics.AnalyticsViewModel


import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Several one-argument actions share this class; variant selects which one runs. The kinds that
// nothing here creates (the time-frame statement binders, the map, snackbar, focus, text, home
// button, ticket and station-change actions) are gone; 0, 2 and 9 stay.
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalComposeUiApi::class)
class ActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val variant: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Reorders its arguments into the slots variant 2 reads: change, then action, state and
     * pagerState.
     */
    constructor(pagerState: PagerState, change: PointerInputChange, action: () -> Unit, state: State<Boolean>) :
        this(change, action, state, pagerState, 2)

    fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.paneTitle = first as String
        if ((second as State<Boolean>).value) {
            // The dismiss action is only registered while the state is true, and it returns
            // whatever DispatchLambda variant 6 yields for the scope and drawer state.
            receiver.dismiss(action = { DispatchLambda(6, third as CoroutineScope, fourth as DrawerState)() as Boolean })
        }
    }

    /** Returns Unit for the handled variants and null for unknown ones. */
    override fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                // Page 2 or higher throws NotImplementedError here, before the keyboard is hidden
                // or any scroll starts.
                val page = (argument as Number).toInt()
                when (page) {
                    0 -> (first as AnalyticsViewModel).analytics.trackEvent(ListEvent.INSTANCE)
                    1 -> (first as AnalyticsViewModel).analytics.trackEvent(SearchEmpty.INSTANCE)
                    else -> throw NotImplementedError("Tracking for tab index $page not yet implemented")
                }
                // A null controller is allowed and just skips hiding.
                val softwareKeyboardController = second as SoftwareKeyboardController?
                softwareKeyboardController?.hide()
                val pagerState = fourth as PagerState
                (third as CoroutineScope).launch { ScrollToPageAction(pagerState, page).invoke() }
            }
            2 -> {
                val change = argument as PointerInputChange
                // With the state false, an offset of 0.3 consumes both changes and runs the
                // action, while 0.0 or any negative offset leaves them untouched.
                if (!(third as State<Boolean>).value && (fourth as PagerState).currentPageOffsetFraction > 0.0f) {
                    change.consume()
                    (first as PointerInputChange).consume()
                    (second as () -> Unit).invoke()
                }
            }
            // Routes to the typed overload, so an argument that is not a SemanticsPropertyReceiver
            // fails the cast.
            9 -> invoke(argument as SemanticsPropertyReceiver)
            else -> return null
        }
        return Unit
    }
}
