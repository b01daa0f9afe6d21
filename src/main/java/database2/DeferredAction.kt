/*
 * Runs one of many small deferred bodies, chosen by kind at construction, each casting receiver
 * and captured to the types that kind expects. invoke is the single entry point. Kinds 6, 8, 14,
 * 17, 0 and 1 compute and return a value. Kinds 2, 3, 13, 18 and 28 go through runBoolean and
 * return its Boolean. Every other kind goes through runAction and returns Unit. A kind paired with
 * values of the wrong type fails at the cast with a ClassCastException, so whoever creates an
 * instance must keep kind, receiver and captured consistent.
 */
package database2

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.content.Intent
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.core.content.edit
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import de.zenbetro.info.AppActivity
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.announcements.screen.overview.tab.all.AnnouncementsOverviewAllViewModel
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabViewModel
import de.zenbetro.info.feature.onboarding.screen.page.tracking.OnboardingTrackingPageViewModel
import de.zenbetro.info.notification.NotificationPermissionViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

import app.ui.event.ToggleSelected

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import lineSequence.LineSequenceStationKey

import location.ConsumerCallbackRelay
import location.FusedLocationSource

import app.notification2.NotificationChannelsSetup

import app.onboarding.isPermissionGranted

import permissions.LocationPermissionKt

import app.route.detail.RouteTreeNode
import app.route.detail.RouteTreeNodeItem.Companion.currentPageIndex

import app.route.result.ResultState as DefaultRouteResultState
import app.route.result.RouteResultState

import app.settings.SettingsRepository as ReminderSettings

import station.detail.collectAnnouncementLines


import app.ticket.purchase.PendingStatus
import app.ticket.purchase.PurchasedTicket
import app.ticket.purchase.Ticket

import kotlinx.collections.immutable.ImmutableList as AnnouncementList

import app.hvv.common.AppUtils
import app.hvv.common.openNotificationSettings

import java.time.LocalDate

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambda whose body is chosen by [kind]; [receiver] and [captured] are the two values it closes over.
 * Kinds 4, 19, 24 and 27 of the merged class are left out: nothing creates them, and the screen
 * model, query plan and option types they worked on (and MotionProgressState's running flag) exist
 * nowhere in the tree.
 */
@Suppress("UNCHECKED_CAST")
class DeferredAction(val kind: Int, val receiver: Any?, val captured: Any?) : Lambda<Any?>(0),
    () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Finds the first visible station item and returns its offset minus (index − 1) item
        // heights. For example, offset 30, index 3 and height 40 give 30 − 80 = −50. When no
        // station item is visible, the result is 0.
        6 -> (receiver as LazyListState).layoutInfo.visibleItemsInfo
            .firstOrNull { it.key is LineSequenceStationKey }
            ?.let { it.offset - (it.index - 1) * (captured as State<Int>).value }
            ?: 0
        // Returns width divided by maximum height, clamped to 0..1, or 0 while the width is NaN;
        // for example, 50 dp over 200 dp gives 0.25.
        8 -> (captured as MutableState<Dp>).value.let { width ->
            if (width.value.isNaN()) 0f else (width / (receiver as BoxWithConstraintsScope).maxHeight).coerceIn(0f, 1f)
        }
        // Picks the section element for the current page; getOrNull yields null when the page
        // index lies outside the list instead of throwing.
        14 -> (receiver as RouteTreeNode).sectionElements.getOrNull(currentPageIndex(captured as State<Int>))
        17 -> {
            val scheduleInfos = ((receiver as RouteResultState) as DefaultRouteResultState).scheduleInfos as List<ScheduleInfo>
            val selected = captured as State<Schedule?>
            // Returns every schedule except the selected one, in the order of scheduleInfos; the
            // comparison uses equals, so all schedules equal to the selection are dropped.
            scheduleInfos
                .filter { it.schedule != selected.value }
                .map { it.schedule }
        }
        // The SQLDelight driver's own steps (the driver is the library's AndroidSqliteDriver): the
        // open helper's writable database, else the captured database; a statement compiled on it.
        0 -> (receiver as SupportSQLiteOpenHelper?)?.writableDatabase ?: captured as SupportSQLiteDatabase
        1 -> (
            (receiver as SupportSQLiteDatabase).compileStatement(captured as String)
        )
        2, 3, 13, 18, 28 -> runBoolean()
        else -> runAction()
    }

    fun runBoolean(): Boolean = when (kind) {
        // Returns whatever the activity reports for the current intent value, which may be null.
        2 -> (receiver as AppActivity).handleDeepLinkIntent((captured as State<Intent?>).value)
        // True while either of the two lists is scrolling.
        3 -> (receiver as LazyListState).isScrollInProgress || (captured as LazyListState).isScrollInProgress
        // Launches the permission request only while the permission is missing.
        13 -> if ((captured as State<Boolean>).isPermissionGranted()) {
            false
        } else {
            LocationPermissionKt.launchLocationPermissions(receiver as ManagedActivityResultLauncher<Array<String>, *>)
            true
        }
        18 -> {
            // Fills announcement lines through the callback and always reports true.
            collectAnnouncementLines(receiver as (MutableList<AnnouncementInfo>, MutableList<*>) -> Unit, captured as AnnouncementList<AnnouncementInfo>)
            true
        }
        // Passes the negated flag to the callback.
        else -> {
            (receiver as (Boolean) -> Unit).invoke(!(captured as Boolean))
            true
        }
    }

    /**
     * Kinds with no branch of their own, unknown ones included, reach the last branch and must
     * carry a PurchasedTicket receiver.
     */
    fun runAction() {
        when (kind) {
            // Hides the keyboard only when a controller exists, then refreshes the overview either
            // way.
            5 -> {
                (receiver as SoftwareKeyboardController?)?.hide()
                (captured as AnnouncementsOverviewAllViewModel).update()
            }
            // Loads stations only while the permission state is true; otherwise nothing happens.
            7 -> if ((receiver as NotificationPermissionViewModel).permissionState.value) {
                (captured as LantaTroViewModel).loadStations()
            }
            9 -> {
                val settings = (receiver as BookmarkedConnectionsReminderTabViewModel).settings as ReminderSettings
                // Stores the inverse of the current flag and tracks the previous value: a stored
                // false writes true and sends ToggleSelected(false). The count is set to -1 inside
                // the same edit block.
                val dontAskAnymore =
                    !settings.preferences.getBoolean("dont_ask_to_set_reminder_for_bookmarked_connection", false)
                settings.preferences.edit {
                    settings.setNoReminderCount(-1)
                    putBoolean("dont_ask_to_set_reminder_for_bookmarked_connection", dontAskAnymore)
                }
                (captured as AnalyticsViewModel).analytics.trackEvent(ToggleSelected(!dontAskAnymore))
            }
            10 -> (receiver as Context).openNotificationSettings(captured as String)
            11 -> {
                val clicked = captured as MutableState<Boolean>
                // Limits the feedback to one time: once the flag is true, further calls do nothing
                // until something resets it.
                if (!clicked.value) {
                    clicked.value = true
                    // REJECT is only defined from API 30 (R), so older devices fall back to
                    // LONG_PRESS.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        (receiver as View).performHapticFeedback(HapticFeedbackConstants.REJECT)
                    } else {
                        (receiver as View).performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    }
                }
            }
            // Reading value initializes the lazy tracking value on first use.
            12 -> (receiver as (String?) -> Unit).invoke(
                (captured as OnboardingTrackingPageViewModel).trackingLazy.value,
            )
            // hide is a suspending call, so it runs in a new coroutine; the returned Job is not
            // kept.
            15 -> (receiver as CoroutineScope).launch(
                block = { (captured as ModalBottomSheetState).hide() },
            )
            16 -> (receiver as (Place?) -> Unit).invoke((captured as State<Place?>).value)
            20 -> {
                val checker = receiver as NotificationChannelsSetup
                // Mirrors the current permission into isConnected, creates channels only when it
                // is granted, and calls the captured callback in both cases.
                val granted = AppUtils.hasNotificationPermission(checker.context)
                checker.isConnected.value = granted
                if (granted) {
                    checker.notificationChannels.createNotificationChannels()
                }
                (captured as () -> Any?).invoke()
            }
            // Kinds 21 and 22 undo a registration, removing the observer from the resolver and the
            // callback relay from the location client.
            21 -> (receiver as ContentResolver).unregisterContentObserver(
                captured as ContentObserver,
            )
            22 -> (receiver as FusedLocationSource).locationClient.removeLocationUpdates(captured as ConsumerCallbackRelay)
            // Kinds 23, 25 and 26 forward the captured value, null included, to the receiver
            // callback.
            23 -> (receiver as (Ticket?) -> Unit).invoke(captured as Ticket?)
            25 -> (receiver as (AnnouncementList<*>?) -> Unit).invoke(captured as AnnouncementList<*>?)
            26 -> (receiver as (LocalDate?) -> Unit).invoke(captured as LocalDate?)
            // Forwards the ticket unless its status is still pending.
            else -> {
                val ticket = receiver as PurchasedTicket
                if (ticket.status !is PendingStatus) {
                    (captured as (PurchasedTicket) -> Unit).invoke(ticket)
                }
            }
        }
    }
}
