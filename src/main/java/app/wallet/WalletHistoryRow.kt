/*
 * Adds one lazy-list item per wallet subscription, each drawn as an AidaSubscriptionCard that
 * receives the given time.
 */
package app.wallet

import aida.AidaSubscription as WalletEntry
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.modifier.clickable
import java.time.OffsetDateTime
import ui.component.AidaSubscriptionCard

public fun LazyListScope.WalletHistoryRow(
    entries: ImmutableList<WalletEntry>,
    walletEntryFormatter: OffsetDateTime,
    onClick: () -> Unit,
    onEntryClick: (WalletEntry) -> Unit
) {
  // Items are keyed by externalSubscriptionId, so ids must be unique within entries, because
  // LazyList rejects duplicate keys. The contentType lets cards of the same type reuse
  // compositions. An empty list adds no items.
  items(
      items       = entries,
      key         = { it.externalSubscriptionId },
      contentType = { it.type }
  ) { entry ->
    // The card opens the subscription; its validity action runs onClick.
    AidaSubscriptionCard(
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp).clickable("Wallet.subscription") { onEntryClick(entry) },
        entry,
        walletEntryFormatter,
        enabled = true,
        onAction = onClick,
    )
  }
}
