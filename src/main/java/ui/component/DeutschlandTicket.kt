package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.route.compose.AppTheme

/** The wallet's Deutschlandticket on its card, in the theme's ticket background; a tap calls [onClick]. */
@Composable
fun deutschlandTicket(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    ThemedCard.Card(modifier, backgroundColor = AppTheme.colors.ticketBackground, shape = AppTheme.shapes.card) {
        DeutschlandTicketCard(onClick)()
    }
}
