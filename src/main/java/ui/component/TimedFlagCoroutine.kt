/*
 * Sets the state to true, suspends for milliSeconds, then sets it back to false.
 */
package ui.component

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun TimedFlagCoroutine(milliSeconds: Long, value: MutableState<Boolean>) {
    value.value = true
    delay(milliSeconds)
    value.value = false
}
