/*
 * Shows an elevated surface in the overlay background color and hands the label, refresh callback,
 * delay and enabled flag to RefreshOverlayContent, together with a coroutine scope and a
 * refreshing flag that this function creates and keeps across recompositions.
 */
package ui.component

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

@Composable
fun RefreshOverlay(
    modifier: Modifier = Modifier,
    value: LabelProvider,
    enabled: Boolean,
    delayMillis: Long = 1000,
    elevation: Dp = 8.dp,
    onRefresh: () -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts as false and is remembered, so the refreshing state survives recomposition.
    val isRefreshing = remember { mutableStateOf(false) }
    Surface(
        modifier = modifier,
        color = HvvTheme.colors.overlayBackground,
        elevation = elevation,
    ) {
        RefreshOverlayContent(
            value,
            onRefresh,
            coroutineScope,
            isRefreshing,
            delayMillis,
            enabled
        )
    }
}
