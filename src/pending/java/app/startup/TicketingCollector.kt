package app.startup

import app.tracking.TicketManager
import de.zenbetro.info.AppActivity

/**
 * Suspends indefinitely, forwarding each ticketing error type to the activity.
 */
suspend fun collectTicketing(activity: AppActivity) {
    (activity.ticketing as TicketManager).errorFlow.collect { errorType ->
        activity.handleTicketError(errorType)
    }
}
