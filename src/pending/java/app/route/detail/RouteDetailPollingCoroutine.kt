package app.route.detail

import app.aida.detail.ErrorHandlingSuspendLambda
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import kotlinx.coroutines.channels.ticker
import kotlin.time.Duration.Companion.seconds

/**
 * Polls the view model's detail flow, paired with a one-second ticker.
 */
internal class RouteDetailPollingCoroutine(private val viewModel: RouteDetailViewModel) {
    suspend fun run() {
        // Combines the detail flow with a one-second ticker and hands each result to the collector.
        eb.r_2.q(
            eb.r_2.K(
                viewModel.detailFlow,
                eb.r_2.x(ticker(1.seconds.inWholeMilliseconds)),
                ErrorHandlingSuspendLambda(1, null),
            ),
            RouteDetailTickCollector(viewModel, null),
        )
    }
}
