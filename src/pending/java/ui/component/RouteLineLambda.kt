/*
 * Wraps a SmallTicket call and its captured arguments as a (Composer, Int) function, so the
 * composition can run that call again by itself.
 */
package ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.ticket.purchase.Ticket

class RouteLineLambda(
    private val modifier: Modifier,
    private val item: Ticket,
    private val color: Long,
    private val color2: Long,
    private val onClick: () -> Unit,
    private val flags: Int,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // The incoming Int is ignored; flags or 1 sets the lowest changed bit, which asks
        // SmallTicket to recompose instead of skipping.
        SmallTicket(
            modifier, item, color, color2, onClick,
            composer, updateChangedFlags(flags or 1), changedFlags
        )
    }
}
