package events

import app.ui.event.AlarmEvent

/**
 * What the user does with a disturbance alarm in the notification centre's alarm tab, as the
 * tab's actions (notifications.disturbance.LantaTroAction) report it.
 */

/** An alarm is opened to edit its stations. */
object ShowSubscriptionEvent : AlarmEvent

/** A deleted alarm is restored (the undo of a delete); [active] is whether it is on. */
data class TracksEvent(val active: Boolean) : AlarmEvent

/** An alarm is deleted. */
object ResetEvent : AlarmEvent
