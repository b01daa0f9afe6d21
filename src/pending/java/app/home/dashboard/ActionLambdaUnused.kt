/*
 * Runs one ActionLambda kind by number, casting the three arguments and the scope slot to whatever
 * that kind expects, so the meaning of each slot changes with the kind. Several kinds launch a
 * coroutine in the given scope and hand their arguments to an effect or animator object that does
 * the work. The others read Compose state, report analytics events or call the passed lambdas
 * directly. A value of the wrong class fails at its cast, while a wrong generic parameter fails
 * only when the value is used, and a kind not listed does nothing.
 */
package app.home.dashboard

// Kinds of the ActionLambda bag that nothing creates (0-3, 5-10, 12), kept out of it so that the
// created ones (the sheet anchors, the info dialog's acknowledgement, the high-contrast snackbar,
// the intent start) build: the header expansion, the notification channel toggle, the route's
// reminder, the navigation clear, the section callback, the notification permission (6, 7), the
// reminder dialog, the time range check, the wallet and the app navigation effects.

import app.ui.MultiLambda
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import callbacks.PermissionCallback
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.navigation.argument.InfoDialogArgument
import de.zenbetro.info.notification.NotificationPermissionViewModel
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import app.startup.DispatchLambda
import app.ui.event.RemindSelect
import app.ui.event.ToggleSelected
import app.hvv.common.isNotificationChannelEnabled
import helpers.isStartBeforeEnd
import kotlinx.coroutines.CoroutineScope
import main.AppNavigationEffect
import app.navigation.HighContrastSnackbarAction
import app.navigation.NavActions
import permissions.PermissionRequester
import app.route.detail.BookmarkState
import app.route.detail.RouteDetailCallbacks
import app.route.detail.ScheduleInfoCoroutine
import app.route.detail.ScheduleItem
import ui.component.ExpandableSheetState
import ui.component.HeaderState
import ui.component.SheetValue
import app.ui2.ClearNavigationEffect
import app.util.withBlock
import wallet.WalletEffect
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.launch

/**
 * The suppression covers the casts to function types and generic states, whose type parameters are
 * erased and cannot be checked at run time.
 */
@Suppress("UNCHECKED_CAST")
internal fun ActionLambda.invokeUncreatedKind(kind: Int, arg1: Any?, arg2: Any?, arg3: Any?, scope: Any?) {
    // The scope parameter is a coroutine scope only for some kinds; the others pass a Context, a
    // view model, a start time or a result callback in it.
    when (kind) {
            // Launching means the call returns before the header animation finishes.
            0 -> (scope as CoroutineScope).launch {
                HeaderExpandAnimator(arg1 as () -> Unit, arg2 as ExpandableSheetState, arg3 as AnchoredDraggableState<HeaderState>).animate()
            }
            // Kind 1 matches a switch to the system setting of the channel named by arg1. The
            // event is tracked only when the shown value differs from the real one, so re-reading
            // an unchanged setting sends nothing. For example, a state of false with the channel
            // enabled tracks ToggleSelected(true) and sets the state to true.
            1 -> {
                val enabled = (scope as Context).isNotificationChannelEnabled(arg1 as String)
                val state = arg3 as MutableState<Boolean>
                if (state.value != enabled) {
                    (arg2 as AnalyticsViewModel).analytics.trackEvent(ToggleSelected(enabled))
                }
                state.value = enabled
            }
            // Kind 2 reports the reminder choice from the bookmark state: ADDED tracks
            // RemindSelect(false) and ADDING tracks RemindSelect(true). It then loads the schedule
            // info in the route view model's own scope rather than the passed one, so the work is
            // cancelled with that view model.
            2 -> {
                val value = (arg3 as State<ScheduleItem>).value
                if (value == BookmarkState.ADDED) {
                    (scope as AnalyticsViewModel).analytics.trackEvent(RemindSelect(false))
                } else if (value == BookmarkState.ADDING) {
                    (scope as AnalyticsViewModel).analytics.trackEvent(RemindSelect(true))
                } else if (value == BookmarkState.FAILED) {
                }
                val viewModel = arg1 as RouteDetailViewModel
                val scheduleInfo = arg2 as ScheduleInfo
                // The coroutine context from withBlock around RouteDetailCallbacks kind 3 is
                // attached to this launch.
                viewModel.viewModelScope.launch(viewModel.withBlock(RouteDetailCallbacks(viewModel, 3))) {
                    ScheduleInfoCoroutine(viewModel, scheduleInfo).execute()
                }
            }
            3 -> (scope as CoroutineScope).launch {
                ClearNavigationEffect(arg1 as AppViewModel, arg2 as Context, arg3 as NavHostController).execute()
            }
            // Kind 5 calls the arg2 callback only when both the start (scope) and the end (arg1)
            // are non-null, and its last argument is always false.
            5 -> {
                val start = scope as LocalDateTime?
                if (start != null) {
                    val end = arg1 as LocalDateTime?
                    if (end != null) {
                        (arg2 as (Section, LocalDateTime, LocalDateTime, Boolean) -> Unit).invoke(arg3 as Section, start, end, false)
                    }
                }
            }
            // Kind 6 runs both callbacks at once, arg1 first, when permission is already granted.
            // Otherwise the launcher in arg3 asks for permission, and the same two callbacks go
            // into a PermissionCallback of kind 0.
            6 -> if ((scope as NotificationPermissionViewModel).permissionState.value) {
                (arg1 as () -> Unit).invoke()
                (arg2 as () -> Unit).invoke()
            } else {
                PermissionRequester.request(arg3 as ManagedActivityResultLauncher<*, *>, PermissionCallback(arg1 as () -> Unit, arg2 as () -> Unit, 0))
            }
            // Kind 7 runs arg1 if permission is granted or arg2 if not, and then always runs arg3.
            7 -> {
                ((if ((scope as NotificationPermissionViewModel).permissionState.value) arg1 else arg2) as () -> Unit).invoke()
                (arg3 as () -> Unit).invoke()
            }
            // Kind 8 passes true only when the box is checked and the view model says to suppress
            // the prompt, so a checked box that is not suppressible gives false. A checked box
            // also calls arg2 with false, after onResult.
            8 -> {
                val viewModel = arg1 as BookmarkedConnectionReminderDialogViewModel
                val onResult = scope as (Boolean) -> Unit
                val checkedState = arg3 as State<Boolean>
                onResult((checkedState.value && viewModel.shouldSuppressReminderPrompt()))
                if (checkedState.value) {
                    (arg2 as (Boolean) -> Unit).invoke(false)
                }
            }
            9 -> {
                val startTime = arg1 as MutableState<LocalTime>
                val endTime = arg2 as MutableState<LocalTime>
                val rangeValid = arg3 as MutableState<Boolean>
                // Equal times count as valid and only a later start is invalid; for example, 18:00
                // to 09:00 sets the state to false.
                rangeValid.value = if (startTime.value.compareTo(endTime.value) > 0) false else true
                // Only for an invalid range is the scope callback called, with isStartBeforeEnd
                // given the two times swapped.
                if (!rangeValid.value) {
                    (scope as (Boolean) -> Unit)((isStartBeforeEnd(endTime.value, startTime.value)))
                }
            }
            10 -> {
                val walletViewModel = arg1 as WalletViewModel
                // The ticket reload is requested synchronously, before the wallet effect is
                // launched.
                walletViewModel.ticketManager.restartTicketLoad()
                (scope as CoroutineScope).launch {
                    WalletEffect(walletViewModel, arg2 as Context, arg3 as SnackbarHostState).execute()
                }
            }
            // Kind 12 runs the app navigation effect in the given scope, passing the callback from
            // arg2.
            12 -> (scope as CoroutineScope).launch {
                AppNavigationEffect(arg1 as AppViewModel, arg2 as (Boolean) -> Unit, arg3 as Context).execute()
            }
    }
}
