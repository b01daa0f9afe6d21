/*
 * Shared ReleaseNotesTooltip callback with an empty body, returning Unit.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip

object NoopReleaseNotesTooltipB : (ReleaseNotesTooltip) -> Unit {
    override fun invoke(p1: ReleaseNotesTooltip) = Unit
}
