/*
 * Wraps the ticket overview content as a callable that takes scaffold inner padding. It holds
 * every other argument the content needs. On invoke it passes them unchanged and in order to
 * TicketOverviewContent, with the inner padding applied as the content's modifier.
 */
package app.ticket.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import aida.AidaSubscription
import app.ticket.purchase.PurchasedTicket
import app.ticket.purchase.Ticket
import ticketoverview.ClickBase as AidaSubscriptionDetailState
import java.time.OffsetDateTime

class TicketOverviewScaffoldContent(
    private val owner: AidaSubscriptionDetailState,
    private val tickets: List<AidaSubscription>,
    private val listState: LazyListState,
    private val departure: OffsetDateTime,
    private val onFirst: (PurchasedTicket) -> Unit,
    private val onSecond: (AidaSubscription) -> Unit,
    private val onThird: (Ticket) -> Unit
) {

    /**
     * Marked composable, so this can only be called during composition.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        TicketOverviewContent(
            Modifier.padding(innerPadding),
            owner,
            tickets,
            listState,
            departure,
            onFirst,
            onSecond,
            onThird
        )
    }
}
