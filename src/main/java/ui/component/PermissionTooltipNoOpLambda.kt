/*
 * Singleton permission-tooltip callback that accepts a tooltip and returns Unit without reading
 * it.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip

/**
 * Ignores the given [PermissionTooltip].
 */
object PermissionTooltipNoOpLambda : (PermissionTooltip) -> kotlin.Unit {
    override operator fun invoke(p1: PermissionTooltip): kotlin.Unit {
        return Unit
    }
}
