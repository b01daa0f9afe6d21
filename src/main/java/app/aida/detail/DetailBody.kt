package app.aida.detail

import aida.TicketError
import aida.TicketSuccess
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.GeneralError
import ui.fullscreen.FullscreenError
import ui.fullscreen.FullscreenLoading

/**
 * The detail screen's body: the ticket once it has loaded, a general error whose action retries
 * the sync of the failed ticket by its id, and the loading indicator while nothing has come yet.
 */
@Composable
fun DetailBody(
    state: AidaSubscriptionDetailState,
    onRetry: (String) -> Unit,
    contentPadding: PaddingValues
) {
    val loaded = state as? AidaSubscriptionDetailLoadedState
    when (val ticket = loaded?.ticket) {
        // The gyroscope picture is the bitmap moved with the device, the coloured HTML the page
        // behind it; the indicator takes the ticket's bullet colour.
        is TicketSuccess -> Content(
            title = ticket.headerBulletColor,
            imageBytes = loaded.html,
            bitmapBytes = loaded.gyroscope,
            validFrom = loaded.validFrom,
            contentPadding = contentPadding
        )
        is TicketError -> FullscreenError(
            modifier = Modifier.padding(contentPadding),
            error = GeneralError,
            onError = { onRetry(ticket.ticketId) }
        )
        else -> FullscreenLoading(modifier = Modifier.padding(contentPadding))
    }
}
