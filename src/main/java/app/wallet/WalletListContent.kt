package app.wallet

import aida.AidaSubscription
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ticket.purchase.PurchasedTicket
import app.ui.state.UiState
import java.time.OffsetDateTime
import kotlinx.collections.immutable.ImmutableList
import ui.component.ExpandableSheetState
import ui.component.PurchasedTicketContent

/**
 * The wallet sheet's list: the drag handle and the reload row, the AIDA subscriptions, the
 * D-ticket (or, while the wallet holds nothing, the D-ticket ad with its hide link), then the other
 * purchased tickets under their header.
 */
fun WalletListContent(
    hasDeutschlandTicket: Boolean,
    purchasedTickets: ImmutableList<PurchasedTicket>,
    showDeutschlandTicketAd: Boolean,
    sheetState: ExpandableSheetState,
    onDeutschlandTicketHideAdClick: () -> Unit,
    syncState: UiState,
    onWalletReload: () -> Unit,
    onDeutschlandTicketClick: () -> Unit,
    onDeutschlandTicketAdClick: () -> Unit,
    subscriptions: ImmutableList<AidaSubscription>,
    now: OffsetDateTime,
    onInfoClick: () -> Unit,
    onSubscriptionClick: (AidaSubscription) -> Unit,
    onPurchasedTicketClick: (PurchasedTicket) -> Unit,
): LazyListScope.() -> Unit = {
    item { WalletSheetFadeItem(sheetState) }
    item { WalletSheetDetailsItem(syncState, onWalletReload) }
    WalletHistoryRow(subscriptions, now, onInfoClick, onSubscriptionClick)
    if (hasDeutschlandTicket || showDeutschlandTicketAd) {
        item { WalletSheetActionItem(hasDeutschlandTicket, onDeutschlandTicketClick, onDeutschlandTicketAdClick) }
    }
    if (showDeutschlandTicketAd) {
        item { DeutschlandTicketHideAd(onAdHideClicked = onDeutschlandTicketHideAdClick) }
    }
    if (purchasedTickets.isNotEmpty()) {
        item { OtherTicketsHeaderItem() }
        items(purchasedTickets) { ticket -> PurchasedTicketContent(ticket, onPurchasedTicketClick) }
    }
}
