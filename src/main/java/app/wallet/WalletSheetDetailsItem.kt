/*
 * Fills a lazy item with a full-width SyncButton, passing it the given UiState and onAction.
 */
package app.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.state.UiState

@Composable
public fun LazyItemScope.WalletSheetDetailsItem(summary: UiState, onAction: () -> Unit) {
  SyncButton(modifier = Modifier.fillMaxWidth(), summary, onAction)
}
