/*
 * Passes every argument unchanged to InputIcon, giving a fixed-signature composable for an input
 * icon whose background and foreground are Long values.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import input.InputIconSize

@Composable
internal fun ComposableCallLambda(
    modifier: Modifier,
    background: Long,
    foreground: Long,
    size: InputIconSize,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit
) {
    InputIcon(
        modifier = modifier,
        background = background,
        foreground = foreground,
        size = size,
        enabled = enabled,
        selected = selected,
        onClick = onClick,
    )
}
