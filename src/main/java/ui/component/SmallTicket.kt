package ui.component

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.compose.util.spToDp
import app.route.compose.HvvTheme
import app.ticket.purchase.Ticket

/**
 * A ticket to buy as a card of the theme's small-ticket shape, 154 by 146 in sp so that it grows
 * with the font scale; its content is [SmallTicketContent] (SmallTicketKt.java is its compiled form).
 */
@Composable
fun SmallTicket(
    modifier: Modifier = Modifier,
    ticket: Ticket,
    backgroundColor: Color,
    contentColor: Color,
    action: () -> Unit = {},
) {
    ThemedCard.Card(
        modifier = modifier.width(spToDp(154.sp)).height(spToDp(146.sp)),
        shape = HvvTheme.shapes.smallTicket,
    ) {
        SmallTicketContent(action, backgroundColor, ticket, contentColor)
    }
}
