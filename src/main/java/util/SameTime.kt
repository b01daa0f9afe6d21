package util

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * Whether [time] and [other] fall in the same minute: a search time picked for "now" (whole
 * minutes, or taken from another clock a few seconds apart) counts as now.
 */
fun isSameTime(time: LocalDateTime, other: LocalDateTime): Boolean =
    time.truncatedTo(ChronoUnit.MINUTES) == other.truncatedTo(ChronoUnit.MINUTES)
