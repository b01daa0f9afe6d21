package app.common.util

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

/**
 * For every received tick, emits the current epoch minute minus [offsetMinutes] downstream.
 */
class MinuteOffsetEmitter(
    val downstream: FlowCollector<Long>,
    val offsetMinutes: Long
) : FlowCollector<Unit> {

    /**
     * The tick value is ignored, so the wall clock is read anew on every emit; e.g. an offset of 5
     * yields the minute five minutes ago.
     */
    override suspend fun emit(value: Unit) {
        val minute = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) - offsetMinutes
        downstream.emit(minute)
    }
}
