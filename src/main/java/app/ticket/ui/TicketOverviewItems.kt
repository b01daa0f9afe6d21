package app.ticket.ui

import aida.AidaSubscription
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.error.GeneralError
import app.modifier.clickable
import app.route.compose.HvvTheme
import app.ticket.ErrorState
import app.ticket.purchase.PurchasedTicket
import app.ticket.purchase.Ticket
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ticketoverview.ClickBase
import ui.component.AidaSubscriptionCard
import ui.component.ErrorMessage
import ui.component.PurchasedTicketContent
import ui.component.ThemedCard
import ui.fullscreen.FullscreenLoading
import java.time.OffsetDateTime

/**
 * The ticket overview's rows: the headline; while the route's tickets load, the loading indicator;
 * once loaded, the valid tickets (AIDA subscriptions and purchased tickets) under their title and
 * the route's tickets to buy in their adult, children and group rows (each left out when empty);
 * a failed load shows the general error.
 */
fun LazyListScope.ticketOverview(
    state: ClickBase,
    list: List<AidaSubscription>,
    currentSystemTime: OffsetDateTime,
    onTicketDetailsClick: (PurchasedTicket) -> Unit,
    onClick: (AidaSubscription) -> Unit,
    onTicketFareClick: (Ticket) -> Unit,
) {
    item { Headline() }
    when (state) {
        is TicketsLoaded -> {
            val validTickets = list.isNotEmpty() || state.purchasedTickets.isNotEmpty()
            if (validTickets) {
                item(content = TicketTitleLambda)
                item { PurchasedTickets(state.purchasedTickets, list, currentSystemTime, onTicketDetailsClick, onClick) }
            }
            // the first row under the headline stands on the header's bubble
            val onHeader = if (validTickets) -1 else listOf(state.adultTickets, state.childTickets, state.groupTickets).indexOfFirst { it.isNotEmpty() }
            purchasableRow(state.adultTickets, onTicketFareClick, R.string.ticket_overview_adults, onHeader == 0) {
                HvvTheme.colors.headerBackground to HvvTheme.colors.onHeaderBackground
            }
            purchasableRow(state.childTickets, onTicketFareClick, R.string.ticket_overview_children, onHeader == 1) {
                HvvTheme.colors.primary to HvvTheme.colors.onPrimary
            }
            purchasableRow(state.groupTickets, onTicketFareClick, R.string.ticket_overview_groups, onHeader == 2) {
                HvvTheme.colors.accent to HvvTheme.colors.onPrimary
            }
        }
        is ErrorState -> item { ErrorMessage(Modifier.padding(24.dp), GeneralError) }
        else -> item { FullscreenLoading() }
    }
}

/**
 * One titled row of tickets to buy, in the card and label colours that [colors] gives, its title in
 * the header's text colour [onHeader] (on the header's bubble), else in the screen's; none when
 * [tickets] is empty.
 */
private fun LazyListScope.purchasableRow(
    tickets: List<Ticket>,
    onTicketClick: (Ticket) -> Unit,
    title: Int,
    onHeader: Boolean,
    colors: @Composable () -> Pair<Color, Color>,
) {
    if (tickets.isEmpty()) return
    item {
        val (background, content) = colors()
        val titleColor = if (onHeader) HvvTheme.colors.onHeaderBackground else HvvTheme.colors.onBackground
        PurchasableTickets(tickets, stringResource(title), background, content, onTicketClick = onTicketClick, titleColor = titleColor)
    }
}

/**
 * The valid tickets' row: each AIDA subscription as its card (a click opens its detail), then each
 * purchased ticket as a card that opens it.
 */
fun LazyListScope.purchasedTicketItems(
    subscriptions: List<AidaSubscription>,
    tickets: List<PurchasedTicket>,
    currentSystemTime: OffsetDateTime,
    onSubscriptionClick: (AidaSubscription) -> Unit,
    onTicketClick: (PurchasedTicket) -> Unit,
) {
    items(subscriptions) { subscription ->
        AidaSubscriptionCard(
            Modifier.fillParentMaxWidth().clickable("TicketOverview.subscription") {
                onSubscriptionClick(subscription)
            },
            subscription,
            currentSystemTime,
        )
    }
    items(tickets) { ticket ->
        ThemedCard.Card(Modifier.fillParentMaxWidth()) {
            PurchasedTicketContent(ticket, onTicketClick)
        }
    }
}
