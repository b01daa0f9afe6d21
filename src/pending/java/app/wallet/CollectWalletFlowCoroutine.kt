package app.wallet

import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import app.tracking.TicketManager
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels the running handler whenever a newer screen state arrives.
 */
private suspend fun collectWalletFlow(viewModel: WalletViewModel) {
    (viewModel.ticketManager as TicketManager).screenStateFlow.collectLatest(DashboardTooltipState(viewModel, null))
}
