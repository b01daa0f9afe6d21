/*
 * Wraps one ClusterDirection call in a composable object: the constructor captures the modifier,
 * direction content, three text styles, color and enabled flag, and invoke forwards each
 * unchanged. The color travels as a Long, exactly as ClusterDirection receives it.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.model.departure.DepartureClusterDirection

internal class DelegatingComposable2(
    private val modifier: Modifier,
    private val content: DepartureClusterDirection,
    private val primaryStyle: TextStyle,
    private val secondaryStyle: TextStyle,
    private val tertiaryStyle: TextStyle,
    private val textColor: Long,
    private val enabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ClusterDirection(
            modifier = modifier,
            content = content,
            primaryStyle = primaryStyle,
            secondaryStyle = secondaryStyle,
            tertiaryStyle = tertiaryStyle,
            textColor = textColor,
            enabled = enabled,
        )
    }
}
