/*
 * A private, stateless singleton that takes a ReleaseNotesTooltip, ignores it and returns Unit,
 * reachable only within this file.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip

private object ReleaseNotesTooltipLambdaA : (ReleaseNotesTooltip) -> Unit {
    override fun invoke(it: ReleaseNotesTooltip) = Unit
}
