/*
 * Zero-argument action that passes the release-notes tooltip it was built with to the given
 * callback.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip

class ReleaseNotesTooltipAction(
    private val callback: (ReleaseNotesTooltip) -> Unit,
    private val tooltip: ReleaseNotesTooltip,
    private val mode: Int
): () -> Unit {

    override fun invoke() {
        callback(tooltip)
    }
}
