package app.clock

import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** The clock's current time in Berlin, in the form Kotlin callers use. */
fun TimestampSource.toZonedDateTime(): ZonedDateTime = TimestampSource.toZonedDateTime(this)

/**
 * Reads the network time once on the io dispatcher, so later readings of the clock are corrected
 * by it. Throws while the system has no network time.
 */
@Suppress("UNCHECKED_CAST")
suspend fun TimestampSource.loadTime() {
    val clock = this as ZonedClock
    withContext(clock.dispatcherProvider.io, FetchTimestampCoroutine(clock, null) as suspend CoroutineScope.() -> Any?)
}
