/*
 * Renders one of two cards inside a lazy item. The deutschlandTicket card wired to primaryAction
 * is shown when showPrimary is true, and DeutschlandTicketAd wired to secondaryAction otherwise.
 */
package app.wallet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.DeutschlandTicketAd
import ui.component.deutschlandTicket

@Composable
public fun LazyItemScope.WalletSheetActionItem(
    showPrimary: Boolean,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit
) {
  // Both branches use identical padding, so switching cards keeps the item's spacing.
  if (showPrimary)
      deutschlandTicket(
          Modifier.padding(horizontal = 16.dp,
                  vertical = 8.dp),
              primaryAction
      )
  else
      DeutschlandTicketAd(
          Modifier.padding(horizontal = 16.dp,
                  vertical = 8.dp),
              secondaryAction
      )
}
