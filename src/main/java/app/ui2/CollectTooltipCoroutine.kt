/*
 * Collects the ticket manager's sync flow and passes each emission to a
 * SearchResultFilterCollector built from the callback, nav controller, tooltip view model and the
 * value 4.
 */
package app.ui2

import androidx.navigation.NavHostController
import de.zenbetro.info.TooltipViewModel
import routesearch.SearchResultFilterCollector
import app.tracking.TicketManager
import app.tracking.TicketRepositoryBase
import kotlinx.coroutines.CoroutineScope

class CollectTooltipCoroutine(
    private val source: TicketRepositoryBase,
    private val onDone: Function0<Unit>,
    private val navController: NavHostController,
    private val tooltipViewModel: TooltipViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        
        // The cast throws ClassCastException unless the repository is actually a TicketManager.
        val manager = source as TicketManager

        manager.syncFlow.collect(SearchResultFilterCollector(onDone, navController, tooltipViewModel, 4))
    }
}
