package de.zenbetro.info.ui.dialog.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clock.TimestampSource
import app.settings.SettingsStore
import app.subscription.data.ShopStore
import app.tracking.TicketRepositoryBase
import app.ui.state.LoadingState
import app.ui.state.UiState
import app.wallet.collectWalletFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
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
}
