/*
 * Singleton callback that takes a Dp and ignores it, doing nothing.
 */
package ui.component

import androidx.compose.ui.unit.Dp

internal object UnboxDpAction : (Dp) -> Unit {
    override fun invoke(p1: Dp) {
    }
}
