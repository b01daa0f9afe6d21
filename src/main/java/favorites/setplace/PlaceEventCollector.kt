/*
 * Turns flow values into user feedback: snackbars on the SnackbarHostState, and share or calendar
 * activities started from the Context. Each instance serves one kind, and emit branches on the
 * subtype of the cast value; subtypes without a branch are dropped. showSnackbar suspends until
 * the snackbar is gone, so emit does too, and the next value waits.
 */
package favorites.setplace

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.compose.material.SnackbarHostState
import app.route.detail.CalendarAction
import app.route.detail.OpenMapAction
import app.route.detail.ReminderAction
import app.route.detail.RouteAction
import app.route.detail.ShareAction
import app.route.result.ClearSelection
import app.route.result.RouteGeneralError
import app.route.result.RouteResultAction
import app.ticket.availability.ChangeState
import app.ticket.availability.NoNetworkState
import app.ticket.availability.UnknownErrorState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.flow.FlowCollector
import strings.resourceString as resolveString

// kind selects which event flow this collector handles
class PlaceEventCollector(
    private val snackbarHost: SnackbarHostState,
    private val context: Context,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Shows the current-location error only for UnknownErrorState and NoNetworkState; any other
     * ChangeState passes silently. Kind 0 and unlisted kinds reach this from emit.
     */
    suspend fun handleResult(state: ChangeState) {
        when (kind) {
            // Kind 0 reads the text with context.getString; every other kind uses resolveString
            // with the same resource id.
            0 -> if (state is UnknownErrorState || state is NoNetworkState) {
                snackbarHost.showSnackbar(context.getString(R.string.common_current_location_error))
            }
            else -> if (state is UnknownErrorState || state is NoNetworkState) {
                snackbarHost.showSnackbar(
                    resolveString(R.string.common_current_location_error, context),
                )
            }
        }
    }

    /**
     * kind fixes the expected element type: 0 and unlisted values cast to ChangeState, 1 to
     * RouteAction, 2 to RouteResultAction. A mismatched value throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleResult(value as ChangeState)
            // Reminder and map actions show an error snackbar, share and calendar actions start an
            // activity, and any other RouteAction does nothing.
            1 -> when (val it = value as RouteAction) {
                is ReminderAction -> snackbarHost.showSnackbar(resolveString(R.string.error_route_share, context))
                is OpenMapAction -> snackbarHost.showSnackbar(
                    resolveString(R.string.error_route_calendar, context)
                )
                is ShareAction -> with(Intent()) {
                    // A plain-text send intent carries the action's title and description, wrapped
                    // in a system chooser so the user picks the target app.
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_SUBJECT, it.title)
                    putExtra(Intent.EXTRA_TEXT, it.description)
                    type = "text/plain"

                    context.startActivity(Intent.createChooser(this, resolveString(R.string.route_detail_share, context)))
                }
                is CalendarAction -> context.startActivity(with(
                    Intent(
                        Intent.ACTION_INSERT
                    )
                ) {
                    // Prefills a new calendar event: start and end become epoch milliseconds, the
                    // destination's display name fills the location, and the slot is marked busy.
                    setData(CalendarContract.Events.CONTENT_URI)
                    putExtra(
                        CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                        it.startDateTime.toInstant().toEpochMilli()
                    )

                    putExtra(
                        CalendarContract.EXTRA_EVENT_END_TIME,
                        it.destDateTime.toInstant().toEpochMilli()
                    )

                    putExtra(CalendarContract.Events.TITLE, it.title)
                    putExtra(CalendarContract.Events.DESCRIPTION, it.description)
                    putExtra(CalendarContract.Events.EVENT_LOCATION, it.destination.displayName)
                    putExtra(
                        CalendarContract.Events.AVAILABILITY,
                        CalendarContract.Events.AVAILABILITY_BUSY
                    )
                })
                else -> {
                }
            }
            // A general error and the ClearSelection instance, matched by equality, each show
            // their own snackbar; other results are ignored.
            2 -> {
                val action = value as RouteResultAction
                if (action is RouteGeneralError) {
                    snackbarHost.showSnackbar(
                        resolveString(R.string.error_route_general, context)
                    )
                } else if (action == ClearSelection.instance) {
                    snackbarHost.showSnackbar(resolveString(R.string.error_route_no_additional, context))
                }
            }
            else -> handleResult(value as ChangeState)
        }
    }
}
