package app.penalty

import app.time.TimeZones
import java.time.LocalDateTime
import java.time.ZonedDateTime

/**
 * A journey planner time (local to the network) in the network's zone, Europe/Berlin, so that it
 * can be sent as an instant: 10:00 in winter is 09:00 UTC.
 */
fun LocalDateTime.toZonedTime(): ZonedDateTime = atZone(TimeZones.berlin)
