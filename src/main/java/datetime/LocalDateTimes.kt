package datetime

import java.time.LocalDateTime

/** True when this lies strictly between [start] and [end]; the bounds themselves are outside. */
fun LocalDateTime.isInRange(start: LocalDateTime, end: LocalDateTime): Boolean = isAfter(start) && isBefore(end)

/** True when this and [other] fall on the same calendar day, whatever their times. */
infix fun LocalDateTime.isSameDay(other: LocalDateTime): Boolean = toLocalDate() == other.toLocalDate()
