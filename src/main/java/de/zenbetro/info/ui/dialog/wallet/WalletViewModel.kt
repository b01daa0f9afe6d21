package de.zenbetro.info.ui.dialog.wallet

import android.app.Activity
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clock.TimestampSource
import app.settings.SettingsStore
import app.subscription.data.ShopStore
import app.tracking.TicketRepositoryBase
import app.ui.state.LoadingState
import app.ui.state.UiState
import app.settings.SettingsRepository
import app.wallet.collectWalletFlow
import app.wallet.queryDticketOffers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.database.Cursor
import android.net.Uri
import app.helpers.queryCursorFlow
import app.purchase.PurchaseSuccess
import app.subscription.data.SubscriptionIdQueryContinuation
import app.subscription.data.TicketShopStore
import app.ticket.purchase.PurchasedTicket
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The wallet sheet's view model: the shop's tickets and dashboard (ticketManager), the D-ticket
 * offers (ticketShopStore) and the sheet's state, which follows the shop screen's state.
 */
@HiltViewModel
class WalletViewModel @Inject constructor(
    val timestamp: TimestampSource,
    val ticketShopStore: ShopStore,
    val ticketManager: TicketRepositoryBase,
    val settings: SettingsStore,
) : ViewModel() {

    /** Loading while the shop screen is dismissed, idle after a cancel, else content. */
    val uiState = MutableStateFlow<UiState>(LoadingState.INSTANCE)

    init {
        viewModelScope.launch { collectWalletFlow(this@WalletViewModel) }
    }

    /** The purchased tickets of the shop's last sync; none while it syncs or after its error. */
    val TicketRepositoryBase.ticketsFlow: Flow<List<PurchasedTicket>>
        get() = state.map { (it as? PurchaseSuccess)?.purchasedTickets.orEmpty().filterIsInstance<PurchasedTicket>() }

    /** The D-ticket subscription ids the D-ticket app's provider holds, again on each change. */
    @Suppress("UNCHECKED_CAST")
    fun walletFlow(): Flow<List<String>> {
        val context = (ticketShopStore as TicketShopStore).context
        val authority = context.getString(R.string.repositories_switch_contentprovider_dticket_authority)
        return context.contentResolver.queryCursorFlow(
            Uri.parse("content://$authority/subscription"),
            transform = SubscriptionIdQueryContinuation(null) as suspend (Cursor) -> List<String>,
        ).map { it.orEmpty() }
    }

    /** The sheet was dismissed: it shows loading again, as after the shop screen's dismissal. */
    fun dismiss() {
        uiState.value = LoadingState.INSTANCE
    }

    /** The D-ticket app's first offer (its content provider), null where it has none or can't be asked. */
    fun payAsYouGoFlow(): Flow<Any?> = flow {
        var offer: Any? = null
        runCatching { queryDticketOffers({ offer = this }, this@WalletViewModel) }
        emit(offer)
    }

    /** The bottom bar's home button opens the shop's dashboard on [activity]. */
    fun openHome(activity: Activity?) {
        if (activity != null) ticketManager.showDashboard(activity)
    }

    /**
     * The tickets button's highlight has settled at [coordinates]: the D-ticket ad is shown once,
     * so its setting is turned off, as its dismissal does.
     */
    fun onMenuItemClick(activity: Activity?, coordinates: LayoutCoordinates) {
        (settings as SettingsRepository).preferences.edit()
            .putBoolean(SettingsRepository.KEY_SHOW_DEUTSCHLAND_TICKET_AD, false).apply()
    }
}
