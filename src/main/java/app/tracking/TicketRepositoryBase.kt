package app.tracking

import android.app.Activity
import app.clock.TimestampSource
import app.purchase.PurchaseState
import app.ticket.purchase.TicketCategory
import app.ticket.purchase.TicketPurchaseInfo
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The ticket shop as the app sees it (TicketManager): its tickets, login and shop events. */
interface TicketRepositoryBase {
    /** The app's clock; a shop link without a validity date starts today. */
    val clock: TimestampSource

    /** The product a shop link opened, until its purchase ends or is interrupted. */
    var productToPurchase: Int?

    /** The purchased tickets: idle while syncing, then the list or the sync's error. */
    val state: StateFlow<PurchaseState>

    /** The shop's page views (page keys such as "ticketConfiguration"). */
    val retryFlow: SharedFlow<String>

    /** The products of each sale. */
    val downloadFlow: SharedFlow<List<TicketPurchaseInfo>>

    /** Whether a shop customer is logged in (TicketCategory.discountable). */
    val loggedInFlow: StateFlow<TicketCategory>

    /** Registers the app's listeners and tracker with the ticket shop; once, at the app's start. */
    fun setupTickeos()

    /** Opens the shop's dashboard (the drawer's and a shop link's entry) on [activity]. */
    fun showDashboard(activity: Activity)

    /** Loads the tickets again (the wallet's retry), cancelling a load that still runs. */
    fun restartTicketLoad()
}
