/*
 * Suspends until NonLoadingFilter accepts a UI state. If that state is IdleState, it shows the
 * reload error text in a snackbar.
 */
package app.wallet

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.ui.state.IdleState
import app.ui.state.UiState
import strings.resourceString
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import kotlinx.coroutines.flow.first

internal suspend fun showReloadError(
    viewModel: WalletViewModel,
    context: Context,
    snackbarHostState: SnackbarHostState,
) {
    @Suppress("UNCHECKED_CAST")
    val action = NonLoadingFilter(null) as suspend (UiState) -> Boolean
    val uiState = viewModel.uiState.first(action)
    // Any other accepted state ends the function without a message.
    if (uiState is IdleState) {
        // showSnackbar suspends until the snackbar is dismissed, so this call returns only after
        // that.
        snackbarHostState.showSnackbar(
            resourceString(R.string.aida_wallet_reload_error, context),
        )
    }
}
