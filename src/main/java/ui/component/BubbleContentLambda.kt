package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Composable wrapper that forwards its fixed modifier and colours to Skeleton on
 * every invocation.
 */
internal class BubbleContentLambda(
    private val modifier: Modifier,
    private val textColor: Long,
    private val backgroundColor: Long,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Skeleton(modifier, Color(textColor.toULong()), Color(backgroundColor.toULong()))
    }
}
