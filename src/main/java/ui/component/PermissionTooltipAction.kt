/*
 * Bundles a tooltip with a callback as a no-argument action; invoking it passes the stored tooltip
 * to the callback.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip

class PermissionTooltipAction(
    private val callback: (PermissionTooltip) -> Unit,
    private val tooltip: PermissionTooltip,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Every kind runs the same callback
        when (kind) {
            0 -> callback.invoke(tooltip)
            else -> callback.invoke(tooltip)
        }
    }
}
