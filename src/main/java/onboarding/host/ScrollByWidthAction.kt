/*
 * Suspending helper that animates the pager forward by one full box width, converted to pixels,
 * over an 800 ms tween.
 */
package onboarding.host

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Density

public suspend fun ScrollByWidthAction(
    pagerState: PagerState,
    density: Density,
    boxScope: BoxWithConstraintsScope,
) {
    pagerState.animateScrollBy(
        with(density) { boxScope.maxWidth.toPx() },
        tween(800)
    )
}
