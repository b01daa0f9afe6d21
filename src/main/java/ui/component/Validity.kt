package ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.color.primaryShade
import app.compose.util.DateTimeFormatting
import app.ticket.purchase.PurchasedTicket
import theme.appColors
import theme.appTypography
import java.time.format.FormatStyle
import java.util.Locale

/**
 * A purchased ticket's validity: its begin as date and time, and its end after a dash for tickets
 * valid longer than a day (the ticket shop's sync leaves the end out of shorter ones).
 */
@Composable
fun Validity(modifier: Modifier = Modifier, ticket: PurchasedTicket) {
    val context = LocalContext.current
    val text = listOfNotNull(ticket.validityBegin, ticket.validityEnd).joinToString(" – ") {
        DateTimeFormatting.formatLocalizedDateTime(it, context, FormatStyle.MEDIUM, FormatStyle.SHORT, false, true, false, Locale.getDefault())
    }
    Text(text = text, modifier = modifier, color = primaryShade(appColors().text), style = appTypography().caption)
}
