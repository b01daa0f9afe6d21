package datetime

import java.time.LocalDateTime

/** True when this lies strictly between [start] and [end]; the bounds themselves are outside. */
fun LocalDateTime.isInRange(start: LocalDateTime, end: LocalDateTime): Boolean = isAfter(start) && isBefore(end)
