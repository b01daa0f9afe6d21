/*
 * Passes each screen state from the ticket manager to a WalletEventHandler. Because it uses
 * collectLatest, a handler call still running is cancelled when a newer state arrives.
 */
package app.wallet

import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import app.purchase.PurchaseAction
import app.tracking.TicketManager
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectWalletFlow(viewModel: WalletViewModel) {
    (viewModel.ticketManager as TicketManager).screenStateFlow.collectLatest(WalletEventHandler(viewModel, null) as suspend (PurchaseAction) -> Unit)
}
