/*
 * Does nothing once available is set. Otherwise an error forces loading on, then after 750 ms
 * loading is cleared, an error forces visible, and available is set.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun DelayedVisibilityEffect(
    error: Boolean,
    available: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    visible: MutableState<Boolean>,
) {
    if (available.value) {
        return
    }
    loading.value = loading.value || error
    delay(750)
    loading.value = false
    visible.value = visible.value || error
    available.value = true
}
