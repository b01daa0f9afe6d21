package app.ticket.ui

import app.ticket.purchase.PurchasedTicket
import app.ticket.purchase.Ticket
import de.zenbetro.info.ticket.TicketOverviewViewModel
import kotlinx.coroutines.CoroutineScope
import ticketoverview.ClickBase

/** The ticket overview while its tickets are filtered. */
data object TicketsLoading : ClickBase

/** The ticket overview's three ticket groups, and the shop's purchased tickets (TicketOverviewViewModel.overviewState). */
data class TicketsLoaded(
    val adultTickets: List<Ticket>,
    val childTickets: List<Ticket>,
    val groupTickets: List<Ticket>,
    val purchasedTickets: List<PurchasedTicket> = emptyList(),
) : ClickBase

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
