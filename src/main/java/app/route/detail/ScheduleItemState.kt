package app.route.detail

import app.bookmark.alarm.RouteState
import app.bookmark.alarm.ScheduleState
import app.bookmark.alarm.StateBase

/**
 * The reminder state that the route detail's schedule item shows: the stored-reminder family
 * that RouteDetailViewModel.scheduleState holds.
 */
typealias ScheduleItemState = StateBase

/** The reminder states under the names the schedule item and its tooltip check compare with. */
object ToggleState {
    /** A reminder is stored and on. */
    @JvmField
    val ENABLED: StateBase = ScheduleState.instance

    /** A reminder is stored and off: the tooltip may suggest turning it on. */
    @JvmField
    val DISABLED: StateBase = RouteState.defaultInstance

    /** No reminder is stored for the connection: the reminder actions stay hidden. */
    @JvmField
    val UNKNOWN: StateBase = RouteState.alternateInstance
}
