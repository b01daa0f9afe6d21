/*
 * Captures a fixed set of arguments in a composable lambda object, so the SubscriptionIndicator
 * call can be passed anywhere a `@Composable () -> Unit` is expected. Each invocation forwards the
 * stored values unchanged and in constructor order.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ui.component.SubscriptionIndicator

internal class ComposableCallWrapper(
    private val modifier: Modifier,
    private val colorA: Color,
    private val sizeA: Dp,
    private val colorB: Color,
    private val sizeB: Dp,
    private val styleIndex: Int,
    private val radius: Dp
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SubscriptionIndicator(
            modifier,
            colorA,
            sizeA,
            colorB,
            sizeB,
            styleIndex,
            radius
        )
    }
}
