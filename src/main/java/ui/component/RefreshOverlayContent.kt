package ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The overlay's body: the label of [value] beside the reload icon, changing with an animation.
 * A click (not while [loading] or a refresh runs) calls [onRefresh] and keeps the icon turning for
 * [delayMillis], so a fast reload still shows that it happened.
 */
@Composable
fun RefreshOverlayContent(
    value: LabelProvider,
    onRefresh: () -> Unit,
    coroutineScope: CoroutineScope,
    isRefreshing: MutableState<Boolean>,
    delayMillis: Long,
    loading: Boolean,
) {
    val spinner = remember(isRefreshing, loading) { RefreshSpinnerContent(isRefreshing, loading) }
    AnimatedContent(
        targetState = value,
        modifier = Modifier
            .clickable(enabled = !loading && !isRefreshing.value) {
                coroutineScope.launch {
                    isRefreshing.value = true
                    onRefresh()
                    delay(delayMillis)
                    isRefreshing.value = false
                }
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        label = "RefreshOverlay",
    ) { spinner.invoke(this, it) }
}
