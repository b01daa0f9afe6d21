package app.wallet

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.modifiers.screenModifier
import app.ui.state.UiState
import ui.component.ExpandableSheetState
import app.ticket.purchase.PurchasedTicket
import aida.AidaSubscription
import kotlinx.collections.immutable.ImmutableList
import java.time.OffsetDateTime

/**
 * Forwards every argument unchanged to the wallet's SheetContent, adding only the screen modifier; argument order
 * must match SheetContent's parameters.
 */
@Composable
fun WalletContent(
    ticketData: UiState,
    ticketConfig: ExpandableSheetState,
    listState: LazyListState,
    primaryTint: ImmutableList<AidaSubscription>,
    secondaryTint: ImmutableList<PurchasedTicket>,
    showBanner: Boolean,
    currentTime: OffsetDateTime,
    onTicketSelected: (AidaSubscription) -> Unit,
    onTicketDetail: (PurchasedTicket) -> Unit,
    onBuyClick: () -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    onScrollEnd: () -> Unit
) {
    // Positional arguments, so reordering SheetContent's parameters silently swaps same-typed callbacks
    // here.
    SheetContent(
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
