/*
 * Wraps one tooltip and a selection callback into a no-argument action, so a click handler can
 * report which FavoriteTooltip was picked without taking arguments itself.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import kotlin.jvm.internal.Lambda

public class TooltipCallback : Lambda<Unit>, Function0<Unit> {
    /**
     * Only invoke reads mode, and no value of it changes the outcome.
     */
    public val mode: Int

    public val onSelect: Function1<FavoriteTooltip, Unit>

    public val tooltip: FavoriteTooltip

    public constructor(onSelect: Function1<FavoriteTooltip, Unit>, tooltip: FavoriteTooltip, mode: Int) : super(0) {
        this.mode = mode
        this.onSelect = onSelect
        this.tooltip = tooltip
    }

    override fun invoke() {
        // Every mode forwards the tooltip to the same callback.
        when (mode) {
            0 -> onSelect.invoke(tooltip)
            else -> onSelect.invoke(tooltip)
        }
    }
}
