/*
 * Clears the shared completion flow, waits the configured delay, then sets it to Unavailable; a
 * delay of zero or less leaves the flow untouched.
 */
package location

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class DelayedCompletionLambda(
    private val requestDelay: Long,
    private val completion: MutableStateFlow<LocationState?>,
) {
    suspend operator fun invoke(placeState: LocationState) {
        if (requestDelay > 0L) {
            completion.value = null
            delay(requestDelay)
            completion.value = Unavailable.INSTANCE
        }
    }
}
