package app.wallet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import kotlinx.collections.immutable.ImmutableList
import java.time.OffsetDateTime

public fun LazyListScope.WalletHistoryRow(
    entries: ImmutableList<WalletEntry>,
    walletEntryFormatter: OffsetDateTime,
    onClick: () -> Unit,
    onEntryClick: (WalletEntry) -> Unit
) {
  // A stable id key keeps item state across reordering. Entries with duplicate ids would break the
  // lazy list, and contentType lets rows of the same type reuse layouts.
  items(
      items       = entries,
      key         = { it.id },
      contentType = { it.type }
  ) { entry ->
    WalletHistoryItem(entry, walletEntryFormatter, onClick, onEntryClick)
  }
}
