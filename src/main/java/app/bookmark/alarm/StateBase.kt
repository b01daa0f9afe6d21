package app.bookmark.alarm

/**
 * A connection's reminder as the route detail shows it, read from the stored reminders:
 * [ScheduleState.instance] (reminder on), [RouteState.defaultInstance] (reminder off) or
 * [RouteState.alternateInstance] (no reminder stored).
 */
abstract class StateBase
