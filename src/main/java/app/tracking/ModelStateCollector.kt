/*
 * Collects the ticket manager's tickets flow with a TicketingFlowHandler for the view model. The
 * cast throws unless ticketing is a TicketManager.
 */
package app.tracking

import app.startup.TicketingFlowHandler
import de.zenbetro.info.ticketing.TicketingViewModel

internal class ModelStateCollector(private val model: TicketingViewModel) {
    suspend operator fun invoke() {
        (model.ticketing as TicketManager).ticketsFlow.collect(
            TicketingFlowHandler(
                model,
                13,
            ),
        )
    }
}
