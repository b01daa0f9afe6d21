/*
 * Shows an ErrorMessage for the given state across the whole available area. The message is placed
 * by `alignment` inside the padding. An optional background can be set. Actions from the message
 * go to `onError`, which ignores them by default.
 */
package ui.fullscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.error.ErrorState
import ui.component.ErrorMessage

@Composable
public fun FullscreenError(
    modifier: Modifier = Modifier,
    error: ErrorState,
    background: Color? = null,
    padding: Dp = 24.dp,
    alignment: Alignment = Alignment.Center,
    onError: (ErrorState) -> Unit = NoopErrorHandler,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .let { current ->
                if (background != null) {
                    current.background(background)
                } else {
                    // With no background, the modifier chain passes through unchanged.
                    current
                }
            }
            .padding(padding),
        contentAlignment = alignment,
    ) {
        ErrorMessage(
            error = error,
            onAction = onError,
        )
    }
}
