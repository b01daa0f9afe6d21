/*
 * Callback taking a ReleaseNotesTooltip that ignores it and does nothing.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip

internal object ReleaseNotesTooltipNoOp : Function1<ReleaseNotesTooltip, Unit> {
    override fun invoke(it: ReleaseNotesTooltip) {
    }
}
