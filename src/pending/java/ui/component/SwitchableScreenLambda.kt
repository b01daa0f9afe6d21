/*
 * Holds the arguments for a line composable so that it can be called again later with a Composer;
 * variant 0 selects LantaTroLineActivated, 1 selects LantaTroLineToActivate, and any other value
 * selects LineItem.
 */
package ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import parcel.Line

/** Recomposes one of the line composables, chosen by [variant]. */
internal class SwitchableScreenLambda(
    private val modifier: Modifier,
    private val state: Line,
    private val onAction: (Line) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = when (variant) {
        // The stored changedFlags have bit 0 set before they pass through updateChangedFlags, and
        // invoke's own changed argument is not read.
        0    -> LantaTroLineActivated(modifier, state, onAction, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
        1    -> LantaTroLineToActivate(modifier, state, onAction)
        else -> LineItem(modifier, state, onAction, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
