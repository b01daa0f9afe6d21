package app.ticket.ui

import app.ticket.purchase.Ticket
import de.zenbetro.info.ticket.TicketOverviewViewModel
import kotlinx.coroutines.CoroutineScope

/** What the ticket list of a route shows: loading, then the three ticket groups. */
sealed interface TicketsUiState

data object TicketsLoading : TicketsUiState

data class TicketsLoaded(
    val adultTickets: List<Ticket>,
    val childTickets: List<Ticket>,
    val groupTickets: List<Ticket>
) : TicketsUiState

/**
 * Hands the filtered ticket groups to the overview; runs on the shop's dispatcher
 * (TicketFilterCoroutine).
 */
class TicketListUpdate(
    private val viewModel: TicketOverviewViewModel,
    private val adultTickets: List<Ticket>,
    private val childTickets: List<Ticket>,
    private val groupTickets: List<Ticket>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = TicketsLoaded(adultTickets, childTickets, groupTickets)
    }
}
