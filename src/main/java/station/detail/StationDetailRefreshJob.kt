/*
 * Keeps the station detail screen refreshing by turning a ticker channel into a flow and
 * collecting it.
 */
package station.detail

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Runs [StationDetailRefreshAction] on every tick of a one-second ticker,
 * starting from the view model's current time.
 */
class StationDetailRefreshJob(
    val viewModel: StationDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = this.viewModel
        val now = viewModel.clock.toLocalDateTime()
        // One second becomes 1000 milliseconds, the unit ticker takes.
        val ticks = ticker(1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds).consumeAsFlow()
        val refresh = StationDetailRefreshAction(viewModel, now)
        // collectLatest cancels a refresh still running when the next tick arrives, so refreshes
        // don't pile up.
        ticks.collectLatest(refresh)
    }
}
