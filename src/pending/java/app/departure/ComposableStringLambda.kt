/*
 * Composable that renders one text element chosen by kind: 0 a Subline, 1 a Direction, and any
 * other value a TabText. Each receives the same modifier, text and enabled flag.
 */
package app.departure

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.component.Direction
import ui.component.TabText

internal class ComposableStringLambda(
    val kind: Int,
    val modifier: Modifier,
    val text: String,
    val enabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> Subline(modifier, text, enabled)
            1 -> Direction(modifier, text, enabled)
            else -> TabText(modifier, text, enabled)
        }
    }
}
