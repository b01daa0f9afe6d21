/*
 * Keeps the arguments of one TicketCount call so the runtime can run that call again with them.
 */
package ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition callback that calls TicketCount again with the captured arguments.
class ComposableForwarder(val modifier: Modifier, val color1: Long, val color2: Long, val color3: Long, val count: Int, val changedFlags: Int, val defaults: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Each run uses the composer passed in. The captured flags get their lowest bit set and go
        // through updateChangedFlags.
        TicketCount(modifier, color1, color2, color3, count, composer, updateChangedFlags(changedFlags or 1), defaults)
    }
}
