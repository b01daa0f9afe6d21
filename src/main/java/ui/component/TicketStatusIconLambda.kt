/*
 * Turns a ticket status into an indicator. Any PendingStatus shows a progress spinner, two
 * specific purchase statuses show a 32 dp drawable, and every other status renders nothing. In
 * high contrast mode each drawable switches to its a11y variant. The images have a null content
 * description, so accessibility services treat them as decorative.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.progress.ProgressIndicator
import app.route.compose.HvvTheme
import app.ticket.purchase.PendingStatus
import app.ticket.purchase.PurchaseStatus
import app.ticket.purchase.TicketStatus
import de.eos.uptrade.android.fahrinfo.hamburg.R

object TicketStatusIconLambda : @Composable (TicketStatus) -> Unit {
    @Composable
    override fun invoke(status: TicketStatus) {
        // The PendingStatus type check comes first, so a value of that type shows the spinner
        // before any equality test against the PurchaseStatus constants runs.
        when (status) {
            is PendingStatus -> ProgressIndicator(modifier = Modifier.padding(top = 16.dp), width = 40.dp)
            // 12 dp of vertical padding around the 32 dp image makes the slot 56 dp tall.
            PurchaseStatus.valid -> Image(
                painter = painterResource(
                    when (HvvTheme.isHighContrastMode) {
                        false -> R.drawable.ic_ticket_state_error
                        true -> R.drawable.ic_ticket_state_error_a11y
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                        .padding(vertical = 12.dp)
                        .size(32.dp)
            )
            PurchaseStatus.unknown -> Image(
                painter = painterResource(
                    when (HvvTheme.isHighContrastMode) {
                        false -> R.drawable.ic_ticket_state_success
                        true -> R.drawable.ic_ticket_state_success_a11y
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                        .padding(vertical = 12.dp)
                        .size(32.dp)
            )
            // These statuses and the else branch emit nothing, so they take up no space in the
            // parent layout.
            PurchaseStatus.expired, PurchaseStatus.cancelled -> Unit
            else -> Unit
        }
    }
}
