package app.navigation

import android.content.Context
import app.tracking.TicketManager
import app.ticket.purchase.PurchasedTicket
import de.zenbetro.info.AppViewModel

// Sets the startup flag, runs onBeforeShow and then shows the ticket.
internal suspend fun ShowTicketCoroutine(
    appViewModel: AppViewModel,
    onBeforeShow: suspend () -> Unit,
    context: Context,
    purchasedTicket: PurchasedTicket,
) {
    // The flag is set before onBeforeShow runs, so it is already true while that block executes.
    appViewModel.startupFlag = true
    onBeforeShow()
    (appViewModel.ticketing as TicketManager).showTicket(context, purchasedTicket)
}
