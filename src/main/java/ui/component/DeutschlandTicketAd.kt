package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.route.compose.AppTheme

/**
 * The Deutschlandticket ad on its card, in the theme's ticket background and the D-ticket shape;
 * only the content's button calls [action].
 */
@Composable
fun DeutschlandTicketAd(modifier: Modifier = Modifier, action: () -> Unit = {}) {
    ThemedCard.Card(modifier, backgroundColor = AppTheme.colors.ticketBackground, shape = AppTheme.shapes.deutschlandTicket) {
        DeutschlandTicketAdContent(action)
    }
}
