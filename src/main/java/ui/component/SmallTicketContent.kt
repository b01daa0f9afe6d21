/*
 * Draws a compact, clickable ticket card. A fixed-height colored header shows the ticket's kind
 * and level labels. Below it comes the price to pay, and when a reduced price differs from the
 * full price, the full price is struck through underneath. Heights and paddings are written in sp
 * and passed through spToDp.
 */
package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import app.modifier.clickable as tagClickable
import app.ticket.purchase.Ticket
import app.route.compose.HvvTheme as MaterialTheme2
import app.compose.util.spToDp
import app.color.primaryShade
import androidx.compose.ui.unit.sp

@Composable
fun SmallTicketContent(
    onClick: () -> Unit,
    backgroundColor: Color,
    ticket: Ticket,
    contentColor: Color
) {
    // The whole card is one click target tagged SmallTicket.card, and its children are centered
    // horizontally.
    Column(
        modifier = Modifier.tagClickable(
            tag = "SmallTicket.card",
            onClick = onClick
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header band with a fixed height and full width, with content centered both ways. The
        // background comes before the padding, so the color also fills the padded edges.
        Column(
            modifier = Modifier
                .height(spToDp(70.sp))
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(horizontal = spToDp(8.sp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val ticketInfo = ticket.ticketInfo
            // Both labels wrap to at most two lines and are truncated with an ellipsis beyond
            // that.
            Text(
                ticketInfo.kindLabel,
                modifier = Modifier
                    .padding(top = spToDp(2.sp)),
                color = primaryShade(contentColor),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme2.typographies.subtitle1
            )
            Text(
                ticketInfo.levelLabel,
                modifier = Modifier
                    .padding(top = spToDp(4.sp), bottom = spToDp(2.sp)),
                color = primaryShade(contentColor),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme2.typographies.body2
            )
        }
        val fullPrice = ticket.ticketInfo.fullPrice
        val reducedPrice = ticket.ticketInfo.reducedPrice
        // A reduced price takes precedence when it is present. For example, if reducedPrice is
        // null, appliedPrice is fullPrice and the struck-through line below is skipped.
        val appliedPrice = reducedPrice ?: fullPrice
        // If format() yields null, an empty string is shown instead.
        Text(
            text = appliedPrice.format() ?: "",
            modifier = Modifier
                .padding(top = spToDp(10.sp))
                .padding(horizontal = spToDp(16.sp)),
            color = MaterialTheme2.colors.onSurface,
            maxLines = 1,
            style = MaterialTheme2.typographies.price
        )
        // This is structural equality, so a reduced price equal to the full price also shows no
        // struck-through line.
        if (appliedPrice != fullPrice) {
            // The full price appears struck through beneath the applied price, with bottom padding
            // ending the card.
            Text(
                text = fullPrice.format() ?: "",
                modifier = Modifier
                    .padding(top = spToDp(2.sp), bottom = spToDp(8.sp))
                    .padding(horizontal = spToDp(16.sp)),
                color = MaterialTheme2.colors.onSurface,
                textDecoration = TextDecoration.LineThrough,
                maxLines = 1,
                style = MaterialTheme2.typographies.body2
            )
        }
    }
}
