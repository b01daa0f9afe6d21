package app.disturbance2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ticket.purchase.PurchasedTicket
import ui.component.purchasedTicketItem

/**
 * The purchased-ticket kinds of [LineItemRenderer] (1 and 2), which nothing creates: the rows of a
 * purchased ticket list, kind 2 with padding. The code stands as the renderer held it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LineItemRenderer.PurchasedTicketRow(scope: LazyItemScope, index: Int) {
    when (sourceType) {
        1 -> {
            val ticket = items[index] as PurchasedTicket

            purchasedTicketItem(
                with(scope) { Modifier.fillParentMaxWidth() },
                ticket,
                callback as (PurchasedTicket) -> Unit
            )
        }

        else -> {
            val ticket = items[index] as PurchasedTicket

            purchasedTicketItem(
                with(scope) { Modifier.fillParentMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp) },
                ticket,
                callback as (PurchasedTicket) -> Unit
            )
        }
    }
}
