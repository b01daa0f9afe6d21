/*
 * Collects the route view model's dateTimeContainerFlow with a DateTimeSheetCollector wired to the
 * header drag state, the saved anchor and the date-time state. The route view model supplies the
 * flow, while the separate date-time view model is the one handed to the collector.
 */
package app.route.result

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import de.zenbetro.info.feature.route.screen.result.datetime.RouteResultDateTimeViewModel
import ui.component.HeaderState
import java.time.LocalDateTime

class DateTimeSheetCollectorCoroutine(
    private val viewModel: RouteResultViewModel,
    private val scrollState: AnchoredDraggableState<HeaderState>,
    private val dateTimeViewModel: RouteResultDateTimeViewModel,
    private val sheetValueState: MutableState<HeaderState>,
    private val dateTimeState: State<LocalDateTime>
) {
    suspend fun collect() {
        // Suspends while the flow is collected. Each call builds a fresh collector, so each
        // collection skips its own first emission.
        viewModel.dateTimeContainerFlow.collect(
            DateTimeSheetCollector(
                scrollState = scrollState,
                viewModel = dateTimeViewModel,
                sheetValueState = sheetValueState,
                dateTimeState = dateTimeState
            )
        )
    }
}
