/*
 * Suspends the calling coroutine for one second, then returns.
 */
package alarm.loading

class DelayedAction {

    suspend operator fun invoke() {
        kotlinx.coroutines.delay(1000)
    }
}
