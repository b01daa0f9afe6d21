/*
 * Runs the stored action once its delay has passed, when invoked inside a coroutine scope.
 */
package app.scheduling.delay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedAction(val delayMillis: Long, val action: () -> Unit) {

    suspend operator fun CoroutineScope.invoke() {
        // If the calling coroutine is cancelled during this wait, the action never runs.
        delay(delayMillis)
        action()
    }
}
