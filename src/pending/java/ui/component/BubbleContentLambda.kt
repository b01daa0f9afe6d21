package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable wrapper that forwards its fixed modifier and colours to Skeleton.drawSkeleton on
 * every invocation.
 */
internal class BubbleContentLambda(
    private val modifier: Modifier,
    private val textColor: Long,
    private val backgroundColor: Long,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Skeleton.drawSkeleton(modifier = modifier, textColor = textColor, backgroundColor = backgroundColor)
    }
}
