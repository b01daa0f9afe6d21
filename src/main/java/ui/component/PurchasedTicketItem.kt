package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ticket.purchase.PurchasedTicket

/** A purchased ticket as a list card (its name, validity and price); a tap hands it to [onClick]. */
@Composable
fun purchasedTicketItem(
    modifier: Modifier = Modifier,
    ticket: PurchasedTicket,
    onClick: (PurchasedTicket) -> Unit = {},
) {
    ThemedCard(modifier) {
        PurchasedTicketContent(ticket, onClick)
    }
}
