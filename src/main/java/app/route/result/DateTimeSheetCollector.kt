/*
 * Moves an anchored header in response to sheet-visibility values. On SHOWN it saves the header's
 * current anchor in the shared sheetValueState and collapses the header. On HIDDEN it animates
 * back to that saved anchor and then calls EmitArrivalTime with the current date-time. The first
 * emission is dropped by a counter, and a HIDDEN that arrives before any SHOWN goes back to
 * whatever anchor sheetValueState held at the start.
 */
package app.route.result

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.route.state.EmitArrivalTime
import app.route.state.SheetVisibility
import de.zenbetro.info.feature.route.screen.result.datetime.RouteResultDateTimeViewModel
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDateTime
import ui.component.HeaderState

class DateTimeSheetCollector(
    private val scrollState: AnchoredDraggableState<HeaderState>,
    private val viewModel: RouteResultDateTimeViewModel,
    private val sheetValueState: MutableState<HeaderState>,
    private val dateTimeState: State<LocalDateTime>
) : FlowCollector<SheetVisibility> {
    /**
     * Counts emissions. After Int.MAX_VALUE calls it wraps to a negative value, and the next emit
     * throws.
     */
    private var index = 0

    override suspend fun emit(value: SheetVisibility) {
        val currentIndex = index++
        if (currentIndex < 0) throw ArithmeticException("Index overflow has happened")
        // The first emission is skipped.
        if (currentIndex == 0) return
        when (value) {
            SheetVisibility.SHOWN -> {
                // This is read before animating because animateTo changes currentValue. For
                // example, HEADER_EXPANDED is saved here and restored on HIDDEN.
                val previous = scrollState.currentValue
                scrollState.animateTo(HeaderState.HEADER_COLLAPSED)
                sheetValueState.value = previous
            }

            SheetVisibility.HIDDEN -> {
                scrollState.animateTo(sheetValueState.value)
                // This runs only after the header animation completes, using the date-time value
                // read at that moment.
                EmitArrivalTime(viewModel, dateTimeState.value)
            }

            else -> Unit
        }
    }
}
