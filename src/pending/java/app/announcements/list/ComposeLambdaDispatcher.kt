/*
 * Holds one captured value and, when called with two arguments, routes to a composable or callback
 * chosen by caseIndex. The two-argument invoke handles case 8 itself. For every other case it
 * treats its arguments as a Composer and an Int and delegates to the second overload. That
 * overload ignores its changedFlags parameter, derives flags from the captured changed value
 * instead, and passes them with the composer to the selected composable.
 */
package app.announcements.list

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import announcements.overview.CategoryHeadline
import app.alarm.timeselection.trackTimeSelectionScreen
import androidx.compose.ui.Modifier
import app.compose2.FullscreenLoadingHost
import app.compose2.LoadingHostState
import app.places.FavoriteType
import app.map.dialog.ModalDialogHost
import app.map.dialog.ModalDialogNavigator
import app.notification.BookmarkedConnectionsReminderTab
import app.screen.lambdas.SelectionDialogState
import app.ticket.purchase.TicketStatus
import app.ui.component.PlaceName
import app.ui.component.TicketIcon
import app.ui.event.ObjectParcelable
import app.ui.snackbar.AppSnackbarHost
import app.util.TrackSetSpecialFavoritesScreen
import app.penalty.SelectionDialog
import app.penalty.SetPlaceDetailContent
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import favorites.setplace.PlaceListState
import kotlin.jvm.internal.Lambda
import notifications.disturbance.AlarmErrorState
import notifications.disturbance.ShowErrorMessage
import station.detail.DeparturesState as AddressSearchState
import tracking.TrackAnnouncementsOverviewScreen
import tracking.TrackStationDetailScreen
import webview.trackWebViewScreen
import announcements.overview.relevantforyou.AnnouncementsState as RelevantAnnouncementsState

// Case 8 forwards (announcements, line) to a three-argument callback; every other case
// re-invokes a composable with the captured argument.
class ComposeLambdaDispatcher(private val content:
                              Any?, private val changed: Int, private val caseIndex: Int): Lambda<Unit>(2), Function2<Any?, Any?,
        Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            8 -> {
                // p1 must be a List and p2 a Service. changed is forwarded as is, without passing
                // through updateChangedFlags.
                val announcements = p1 as List<*>
                val line = p2 as Service
                (content as Function3<List<*>, Service, Int, Unit>).invoke(announcements, line, changed)
                return
            }
        }
        // p2 must be a Number here; for example, Int 3 becomes 3.
        invoke(p1 as Composer, (p2 as Number).toInt())
    }

    fun invoke(composer: Composer, changedFlags: Int) {
        // Sets the lowest bit before updating; for example, changed 6 becomes 7 first.
        val flags = updateChangedFlags(changed or 1)
        when (caseIndex) {
            // Each case casts content to the type its composable expects, so a mismatched
            // caseIndex and content pair throws ClassCastException.
            0 -> return TrackAnnouncementList(content as AnnouncementsState, composer, flags)
            1 -> return CategoryHeadline(content as String, composer, flags)
            2 -> return TrackAnnouncementsOverviewScreen(content as RelevantAnnouncementsState, composer, flags)
            3 -> return trackTimeSelectionScreen(content as LantaTroViewModel, composer, flags)
            4 -> return SetPlaceDetailContent(content as PlaceListState, composer, flags)
            5 -> return TrackSetSpecialFavoritesScreen(content as FavoriteType, composer, flags)
            6 -> return BookmarkedConnectionsReminderTab(content as
                    Function1<String, Unit>, composer, flags)
            7 -> return ShowErrorMessage(content as AlarmErrorState, composer, flags)
            9 -> return TrackStationDetailScreen(content as AddressSearchState, composer, flags)
            10 -> return trackWebViewScreen(content as ObjectParcelable, composer, flags)
            11 -> return PlaceName(content as Place, composer, flags)
            12 -> return TicketIcon(content as TicketStatus, composer, flags)
            13 -> return ModalDialogHost(content as ModalDialogNavigator, composer, flags)
            // Passes the plain Modifier companion as the modifier argument.
            14 -> return FullscreenLoadingHost(Modifier, content as LoadingHostState, composer, flags)
            15 -> return SelectionDialog(content as SelectionDialogState, composer, flags)
        }
        // Any index not listed above lands here, including 8 when this overload is called
        // directly, so content must then be a SnackbarHostState.
        return AppSnackbarHost(content as SnackbarHostState, composer, flags)
    }
}
