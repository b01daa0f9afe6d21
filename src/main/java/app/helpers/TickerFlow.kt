package app.helpers

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Ticks for polling screens: one tick after [initialDelayMillis], then one every [periodMillis]
 * for as long as it is collected (a period of Long.MAX_VALUE gives the first tick only).
 */
fun tickerFlow(periodMillis: Long, initialDelayMillis: Long = 0L): Flow<Unit> = flow {
    delay(initialDelayMillis)
    while (true) {
        emit(Unit)
        delay(periodMillis)
    }
}
