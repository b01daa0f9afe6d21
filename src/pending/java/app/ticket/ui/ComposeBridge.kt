/*
 * Packs the arguments for one of three composables into a single object that can be invoked later.
 * Each public constructor fills only the fields its composable needs, leaves the rest null and
 * stores a kind number. Invoke then switches on that kind and calls PurchasableTickets,
 * IndividualPathInfo or ToolbarAction.
 */
package app.ticket.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.ticket.purchase.Ticket
import ui.component.IndividualPathInfo
import ui.component.ToolbarAction
import routes.PathSegment
import java.time.Duration

class ComposeBridge private constructor(
        private val kind: Int,
        private val modifier: Modifier?,
        private val text: String?,
        private val items: List<Ticket>?,
        private val listState: LazyListState?,
        private val painter: Painter?,
        private val pathSegment: PathSegment?,
        private val count: Int?,
        private val color: Long,
        private val tint: Long,
        private val duration: Duration?,
        private val onClick: (() -> Unit)?,
        private val onTicketClick: ((Ticket) -> Unit)?
) {

    constructor(
        modifier: Modifier,
        painter: Painter,
        text: String,
        color: Long,
        tint: Long,
        onClick: () -> Unit
    ) : this(2, modifier, text, null, null, painter, null, null, color, tint, null, onClick, null)

    constructor(
        modifier: Modifier,
        pathSegment: PathSegment,
        count: Int?,
        duration: Duration?,
        color: Long,
        tint: Long
    ) : this(1, modifier, null, null, null, null, pathSegment, count, color, tint, duration, null, null)

    constructor(
        items: List<Ticket>,
        text: String,
        color: Long,
        tint: Long,
        listState: LazyListState,
        onTicketClick: (Ticket) -> Unit
    ) : this(0, null, text, items, listState, null, null, null, color, tint, null, null, onTicketClick)

    // Renders the composable selected by the constructor that was used
    @Composable
    operator fun invoke() {
        // Kind 0 comes from the ticket-list constructor, 1 from the path-segment one and 2 from
        // the toolbar one. The non-null assertions hold because each constructor sets every field
        // its branch reads. Count and duration may still be null for kind 1 and are passed on as
        // they are.
        when (kind) {
            0 -> PurchasableTickets(items!!, text!!, color, tint, listState!!, onTicketClick!!)
            1 -> IndividualPathInfo(modifier!!, pathSegment!!, count, duration, color, tint)
            else -> ToolbarAction(modifier!!, painter!!, text!!, color, tint, onClick!!)
        }
    }
}
