package app.disturbance2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.parcel.Line
import app.ticket.purchase.PurchasedTicket
import ui.component.lineItem
import ui.component.purchasedTicketItem

/**
 * sourceType selects both the expected item type and the layout: 0 casts items to Line, any other
 * value to PurchasedTicket.
 */
class LineItemRenderer(
    val items: List<Any>,
    val sourceType: Int,
    val callback: (Line) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A mismatched sourceType and item list fails at the cast when that row is composed.
        when (sourceType) {
            0 -> {
                val line = items[index] as Line

                lineItem(with(scope) { Modifier.fillParentMaxWidth() }, line, callback)
            }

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
}
