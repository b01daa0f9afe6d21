/*
 * Renders a purchased ticket as a clickable card. A title row holds the ticket name and a status
 * icon, followed by optional type and start-station lines and then validity details. Each optional
 * line is left out when its value is null. Clicking the column hands this same ticket back through
 * onClick.
 */
package ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.modifier.clickable as taggedClickable
import app.color.primaryShade as resolveColor
import theme.appColors
import theme.appTypography
import app.ticket.purchase.PurchasedTicket
import ui.component.TicketStatusIconLambda as TicketIcon

@Composable
fun PurchasedTicketContent(ticket: PurchasedTicket, onClick: (PurchasedTicket) -> Unit){
    // The height is pinned to the column's minimum intrinsic height. The click lambda captures the
    // ticket, so callers receive the card's own ticket.
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .taggedClickable("PurchasedTicket.card", onClick = { onClick(ticket) })
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row {
            // Weight gives the name the row's leftover width beside the icon, and the inner end
            // padding keeps a gap before it.
            Text(
                text = ticket.name,
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .weight(1f)
                    .padding(end = 16.dp),
                color = resolveColor(appColors().text),
                style = appTypography().title
            )
            TicketIcon(ticket.status)
        }
        // Any extra column height goes to this spacer, which pushes the lower lines toward the
        // bottom.
        Spacer(Modifier
            .width(0.dp)
            .weight(1f))
        // A null type skips the line entirely and leaves no empty gap.
        ticket.type?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = resolveColor(appColors().text),
                style = appTypography().subtitle
            )
        }
        // The station fills the format argument of the localized from-station string.
        ticket.startStation?.let {
            Text(
                text = stringResource(R.string.ticket_overview_from_station, it),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = resolveColor(appColors().text),
                style = appTypography().caption
            )
        }
        Validity(Modifier.padding(top = 8.dp, bottom = 16.dp), ticket)
    }

}
