/*
 * Renders one ticket section of a lazy list, choosing its title string and colors by [kind] and
 * passing [tickets] and [onItemClick] unchanged to PurchasableTickets. Kind 0 uses the adult title
 * and colors, kind 1 the children's, and any other value the group's.
 */
package app.ticket.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.route.compose.LocalColors
import app.theme.ColorUtils
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun LazyItemScope.TicketItemContent(
    kind: Int,
    tickets: List<PublicTransportTicket>,
    onItemClick: (String) -> Unit,
) {
    when (kind) {
        0 -> {
            val adultTickets = tickets
            val adultsTitle = stringResource(R.string.ticket_overview_adults)
            val adultsColors = LocalColors.current
            PurchasableTickets(
                adultTickets,
                adultsTitle,
                adultsColors.adultTicketColor,
                adultsColors.adultTicketSecondaryColor,
                onItemClick = onItemClick,
            )
        }
        // Children share ticketSecondaryColor with groups, while adults have their own secondary
        // color.
        1 -> {
            val childTickets = tickets
            val childrenTitle = stringResource(R.string.ticket_overview_children)
            val childrenColors = LocalColors.current
            // Only the children's primary color goes through ColorUtils.adjusted; the other
            // branches pass theme colors as they are.
            val childAccent = ColorUtils.adjusted(childrenColors.childTicketColor)
            PurchasableTickets(
                childTickets,
                childrenTitle,
                childAccent,
                childrenColors.ticketSecondaryColor,
                onItemClick = onItemClick,
            )
        }
        else -> {
            // Every kind other than 0 and 1, including negative values, falls through to the group
            // section.
            val groupTickets = tickets
            val groupsTitle = stringResource(R.string.ticket_overview_groups)
            val groupsColors = LocalColors.current
            PurchasableTickets(
                groupTickets,
                groupsTitle,
                groupsColors.groupTicketColor,
                groupsColors.ticketSecondaryColor,
                onItemClick = onItemClick,
            )
        }
    }
}
