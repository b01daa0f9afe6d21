package app.wallet

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.modifiers.screenModifier
import app.ui.state.UiState
import ui.component.ExpandableSheetState
import app.ticket.purchase.PurchasedTicket
import kotlinx.collections.immutable.ImmutableList as AnnouncementList
import java.time.OffsetDateTime

/**
 * Forwards every argument unchanged to Wallet, adding only the screen modifier; argument order
 * must match Wallet's parameters.
 */
@Composable
fun WalletContent(
    ticketData: UiState,
    ticketConfig: ExpandableSheetState,
    listState: LazyListState,
    primaryTint: AnnouncementList<AnnouncementSubscription>,
    secondaryTint: AnnouncementList<PurchaseMapping>,
    showBanner: Boolean,
    currentTime: OffsetDateTime,
    onTicketSelected: (PurchasedTicket) -> Unit,
    onTicketDetail: (PurchasedTicket) -> Unit,
    onBuyClick: () -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    onScrollEnd: () -> Unit
) {
    // Positional arguments, so reordering Wallet's parameters silently swaps same-typed callbacks
    // here.
    Wallet(
        Modifier.screenModifier(),
        ticketData,
        ticketConfig,
        listState,
        primaryTint,
        secondaryTint,
        showBanner,
        currentTime,
        onTicketSelected,
        onTicketDetail,
        onBuyClick,
        onRefresh,
        onRetry,
        onDismiss,
        onScrollEnd
    )
}
