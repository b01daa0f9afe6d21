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

/**
 * Minute ticks for screens that show times relative to now: each emission is the number of
 * whole minutes of the clock that passed since the previous one (at least 1, more after the
 * device slept). With [alignToMinute] the ticks fall on the clock's minute starts; otherwise
 * one minute after another from the start of collection.
 */
fun minuteTicks(alignToMinute: Boolean): Flow<Long> = flow {
    var lastMinute = System.currentTimeMillis() / MINUTE_MILLIS
    while (true) {
        val now = System.currentTimeMillis()
        delay(if (alignToMinute) MINUTE_MILLIS - now % MINUTE_MILLIS else MINUTE_MILLIS)
        val minute = System.currentTimeMillis() / MINUTE_MILLIS
        emit((minute - lastMinute).coerceAtLeast(1L))
        lastMinute = minute
    }
}

private const val MINUTE_MILLIS = 60_000L
