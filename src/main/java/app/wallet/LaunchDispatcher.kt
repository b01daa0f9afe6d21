/*
 * A no-argument function object that starts a new coroutine in scope each time it is invoked. Mode
 * 0 runs collectFlow, and every other mode runs queryDticketOffers, both with the same callback
 * and view model.
 */
package app.wallet

import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchDispatcher(
    private val scope: CoroutineScope,
    private val callback: Any.() -> Unit,
    private val viewModel: WalletViewModel,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() = launch()

    private fun launch() {
        when (mode) {
            0 -> scope.launch { collectFlow(callback, viewModel) }
            else -> scope.launch { queryDticketOffers(callback, viewModel) }
        }
    }
}
