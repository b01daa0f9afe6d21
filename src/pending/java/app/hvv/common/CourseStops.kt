package app.hvv.common

import android.content.Context
import app.clock.StepDefaults.toPlace
import de.zenbetro.privarel.model.CourseElement
import departure.CourseElement2
import java.time.OffsetDateTime
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

/**
 * Returns null and logs at debug level on any failure, including a station that cannot be turned
 * into a place.
 */
fun CourseElement.toCourseStop(
    context: Context,
    isArrival: Boolean,
    previousArr: OffsetDateTime?,
    cancelled: Boolean
): CourseElement2? = try {
    val time = if (isArrival) arrTime else depTime
    val delay = if (isArrival) arrDelay else depDelay
    // Delay is in seconds; for example 13:00 with a delay of 90 gives 13:01:30. Without a delay
    // the scheduled time is used and the stop is not marked realtime.
    val time2 = delay?.let { time.plusSeconds(it.toLong()) }
        ?: time
    // This is the scheduled time without delay, while the delayed time goes into
    // plannedArrivalTime below.
    val plannedArrivalTime = (if (isArrival) arrTime else depTime).toLocalDateTime()
    val previousArrTime = previousArr?.toLocalDateTime()

    val name = requireNotNull(
        (if (isArrival) toStation else fromStation).toPlace(context),
    )
    // A live platform wins over the planned one for the chosen side.
    val value = if (isArrival) toRealtimePlatform ?: toPlatform else fromRealtimePlatform ?: fromPlatform
    val plannedPlatform = value
    val isRealtime = delay != null
    val isFirstDeparture = fromCancelled == true
    val isLastArrival = toCancelled == true
    // Positional, in the Java constructor's order: realtime, planned and previous arrival time,
    // station, platform, realtime flag, from/to cancelled and cancelled.
    val courseElement3 = CourseElement2(
        time2.toLocalDateTime(),
        plannedArrivalTime,
        previousArrTime,
        name,
        plannedPlatform,
        isRealtime,
        isFirstDeparture,
        isLastArrival,
        cancelled,
    )

    courseElement3
} catch (e: Throwable) {
    logcat(LogPriority.DEBUG) { e.asLog() }
    null
}
