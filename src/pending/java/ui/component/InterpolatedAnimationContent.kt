/*
 * Composable that passes its modifier, offset, progress, stiffness and interpolator unchanged, in
 * the same order, to BubbleSwitcher and adds no behavior of its own.
 */
package ui.component

import android.view.animation.Interpolator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun InterpolatedAnimationContent(
    modifier: Modifier,
    offset: Float,
    rawProgress: Long,
    stiffness: Long,
    damping: Interpolator,
) {
    BubbleSwitcher(
        modifier,
        offset,
        rawProgress,
        stiffness,
        damping,
    )
}
