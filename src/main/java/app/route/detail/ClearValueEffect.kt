/*
 * Suspends for 100 ms, then sets the shared state to null; cancelling during the delay leaves the
 * value untouched.
 */
package app.route.detail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ClearValueEffect(
    private val state: MutableState<Any?>,
) {
    suspend fun clear() {
        delay(100L)
        state.value = null
    }
}
