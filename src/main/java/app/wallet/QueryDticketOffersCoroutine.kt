package app.wallet

import android.database.Cursor
import android.net.Uri
import app.helpers.queryCursorFlow
import app.subscription.data.OfferIdQueryContinuation
import app.subscription.data.TicketShopStore
import app.flow.transform.PlaceFlow
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

/**
 * Delivers only the first offer to callback. With the empty fallback, firstOrNull yields
 * null and callback never runs.
 */
internal suspend fun queryDticketOffers(callback: Any.() -> Unit, viewModel: WalletViewModel) {
    val store = viewModel.ticketShopStore as TicketShopStore
    // The authority comes from resources, so the URI follows the configured provider.
    val authority = store.context.getString(R.string.repositories_switch_contentprovider_dticket_authority)
    val uri = Uri.parse("content://$authority/offer")
    // Only failures while building the flow are caught here. Errors raised during firstOrNull are not.
    val offers = try {
        val resolver = store.context.contentResolver
        @Suppress("UNCHECKED_CAST")
        val rawFlow = resolver.queryCursorFlow(
            uri,
            null,
            null,
            null,
            OfferIdQueryContinuation(null) as suspend (Cursor) -> List<String>,
        )
        PlaceFlow(rawFlow, 22)
    } catch (e: Throwable) {
        // The failure is logged at debug level and replaced by null.
        store.logcat(LogPriority.DEBUG) { e.asLog() }
        null
    }
    // Falls back to an empty flow when the content provider query could not be set up; without
    // an offer the callback does not run.
    (offers ?: emptyFlow()).firstOrNull()?.callback()
}
