/*
 * Packs several screen callbacks into one function object, with caseIndex choosing the behaviour
 * and first and second holding captured values that each case casts to its own types. The
 * two-argument invoke runs case 0 or 4 directly, forwards cases 1, 2 and 8 to typed overloads, and
 * for any other index returns whether both arguments equal the captured pair. The composable
 * invoke renders a toolbar, a debounced navigate-up button or a path info row. Pairing an index
 * with captured values of other types fails with a ClassCastException when invoked.
 */
package app.favorites.ui2

import app.navigation.navigateToEmptyRoute

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel
import app.parcel.SpecialTransportRoot
import app.parcel.TransportType
import app.parcel.Walk
import de.zenbetro.info.navigation.ArgumentViewModel
import de.zenbetro.info.navigation.argument.DialogBookmarkedConnectionReminderArgument
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

import android.os.SystemClock
import androidx.compose.runtime.mutableLongStateOf
import app.modifier.CLICK_DEBOUNCE_MILLIS
import app.ui.event.AnnouncementDismiss
import app.ui.event.ResultTransportClick
import app.routing.Footpath
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import app.alarm3.LaunchType

import java.time.Duration

import ui.component.IndividualPathInfo
import ui.component.NavigateUpIcon
import ui.component.Toolbar

/**
 * Needed because the branches cast the untyped captures to generic function and list types.
 */
@Suppress("UNCHECKED_CAST")
class ScreenActionLambda(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                (first as (SnapshotStateList<*>) -> Unit).invoke(second as SnapshotStateList<*>)
                return Unit
            }
            1 -> {
                // The casts select the typed overload at compile time, so this is not a recursive
                // call.
                invoke(firstArg as TransportType, secondArg as Boolean)
                return Unit
            }
            2 -> {
                invoke(firstArg as List<*>, secondArg as List<*>)
                return Unit
            }
            4 -> {
                // Appends the subscription ticket path to the request URL.
                (firstArg as URLBuilder).appendPathSegments("ticketing", "subscriptions", first as String, "tickets", second as String)
                return Unit
            }
            8 -> {
                invoke(firstArg as ScheduleInfo, secondArg as LaunchType)
                return Unit
            }
            else -> return firstArg == first && secondArg == second
        }
    }

    // Toggles the transport type filter and tracks the change.
    fun invoke(
        transportationType: TransportType,
        isSelected: Boolean,
    ) {
        val state: DepartureViewModel = first as DepartureViewModel
        val filters = state.mutableUiState
        // Edits a copy and assigns the whole list back instead of mutating the held value.
        val currentFilters = filters.value.toMutableList()
        // Adds only when selected and absent; every other case removes, which is a no-op if the
        // type is missing, e.g. deselecting A turns [A, B] into [B].
        if (isSelected && !currentFilters.contains(transportationType)) {
            currentFilters.add(transportationType)
        } else {
            currentFilters.remove(transportationType)
        }
        filters.value = currentFilters
        (second as AnalyticsViewModel).analytics.trackEvent(
            ResultTransportClick(transportationType, isSelected)
        )
    }

    /**
     * Handles case 2: tracks the dismissal, then passes both lists to the captured callback with
     * false.
     */
    fun invoke(
        announcements: List<*>,
        lines: List<*>,
    ) {
        (first as AnalyticsViewModel).analytics.trackEvent(AnnouncementDismiss.INSTANCE)
        (second as (List<*>, List<*>, Boolean) -> Unit).invoke(announcements, lines, false)
    }

    /**
     * Handles case 8: launches the reminder-dialog argument job under a fixed key before
     * navigating with the captured controller.
     */
    fun invoke(
        scheduleInfo: ScheduleInfo,
        launchType: LaunchType,
    ) {
        (first as ArgumentViewModel).launchArgumentJob(
            "DIALOG_BOOKMARKED_CONNECTION_REMINDER_ARGUMENT_KEY",
            DialogBookmarkedConnectionReminderArgument(launchType, scheduleInfo),
            DialogBookmarkedConnectionReminderArgument::class,
        )
        (second as NavHostController).navigateToEmptyRoute()
    }

    /**
     * Handles indices 3, 5 and 6; any other index takes the else branch, which expects two Section
     * captures.
     */
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            3 -> Toolbar(
                title = first as String,
                elevation = 8.dp,
                iconRes = second as () -> Unit,
            )
            5 -> {
                val onClick = first as () -> Unit
                // Keyed on onClick, so the button keeps the same click handler across
                // recompositions until onClick changes; a tap within the debounce time of the last
                // handled one is dropped.
                val lastClick = remember { mutableLongStateOf(-CLICK_DEBOUNCE_MILLIS) }
                val click = remember(onClick) {
                    {
                        // Uptime does not jump with wall-clock changes, and the initial value of
                        // minus the debounce time lets the first tap through, since now plus that
                        // time is at least the limit.
                        val now = SystemClock.uptimeMillis()
                        if (now - lastClick.longValue >= CLICK_DEBOUNCE_MILLIS) {
                            lastClick.longValue = now
                            onClick()
                        }
                    }
                }
                IconButton(onClick = click) {
                    NavigateUpIcon(second as Color)()
                }
            }
            6 -> IndividualPathInfo(
                type = Walk,
                footpathMeters = (first as Footpath).lengthInMeter,
                duration = second as Duration,
            )
            else -> {
                // The type comes from the first section's line, and distance and duration come
                // from the second; the cast fails unless that type is a SpecialTransportRoot.
                val type = (first as Section).line.transportationType as SpecialTransportRoot
                val section = second as Section
                // The distance is only shown when the section's footpath is not interpolated.
                val distance = section.lengthInMeter.takeUnless { section.isFootpathInterpolated }
                // For example, a departure at 10:00 and an arrival at 10:12 give twelve minutes.
                val duration = Duration.between(section.start.getDepartureDateTime(), section.dest.getArrivalDateTime())
                IndividualPathInfo(
                    type = type,
                    footpathMeters = distance,
                    duration = duration,
                )
            }
        }
    }
}
