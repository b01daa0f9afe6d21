/*
 * Waits for the wallet flow's first value, then runs callback on it.
 */
package app.wallet

import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import kotlinx.coroutines.flow.first

internal suspend fun collectFlow(callback: Any.() -> Unit, viewModel: WalletViewModel) {
    viewModel.walletFlow().first().callback()
}
