/*
 * These are extension functions on ScreenActions that branch on its kind and cast its five slots
 * first to fifth to the types each kind uses. performUnused runs side effects such as saving,
 * tracking, launching coroutines or writing to Compose state, and does nothing for kinds it does
 * not list. invokeUnused builds a value instead: an AnchoredDraggableState for kind 9, and Unit
 * for every other kind. A slot's type is only right for the kind that filled it.
 */
package app.aida.detail

// Kinds of the ScreenActions bag that nothing creates, kept out of it so that its created kinds
// build (0 the AIDA subscription's detach selection, 6 to 8 the drawer's imprint, login and
// plans entries, 12 the help route's feedback mail): 1 the favourite name's save, 2 the line
// detail's load, 3 the reminder tab's notification channel check, 4 the live tracking's active
// section, 5 the route detail's reload, 9 an anchored draggable state, 10 a screen result's
// receipt and 11 a pull-to-refresh.

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import common.appVersionName
import common.formatString
import strings.resourceString as getString
import common.isBetween
import app.ui.state.LoadingState
import app.ui.state.UiState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.rendavia.mticket.TickeosLibrary
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel
import de.zenbetro.info.feature.favorites.screen.setname.SetFavoriteNameViewModel
import de.zenbetro.info.feature.linedetail.LineDetailViewModel
import de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabViewModel
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.navigation.argument.AidaSubscriptionDetailArgument
import de.zenbetro.info.navigation.argument.ExternalMailArgument
import de.zenbetro.info.navigation.argument.LineDetailArgument
import de.zenbetro.info.navigation.argument.RouteDetailArgument
import de.zenbetro.info.navigation.argument.SetFavoriteNameArgument
import de.zenbetro.info.navigation.argument.WebArgument
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import app.actions.ActionClickListener
import helpers.ellipsize as formatProductName
import app.ui.event.ImprintClick
import app.ui.event.ImprintScreen
import events.NotificationPermissionChangedEvent
import app.ui.event.StationClose
import events.RouteReloadEvent
import events.SetFavoriteNameSavedEvent
import app.ui.event.ReloadAction
import app.ui.event.LoginNavigate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import linedetail.loadLineDetail
import livetracking.LiveTracking
import drawer.HostStates as MenuState
import refresh.performRefresh
import results.ResultKey
import results.ResultListener
import results.receiveScreenResult
import routedetail.RouteReloadState
import app.navigation.openExternalUrl
import app.navigation.navigateToWeb
import app.navigation.sendExternalMail
import app.screen.lambdas.SelectionDialogState
import app.screen.lambdas.IndexedSelection
import app.screen.lambdas.NoSelection
import app.disturbance.LantaTroRepositoryImpl
import app.linecolor.ConfigProviders
import locale.currentLocale
import app.hvv.common.isNotificationChannelEnabled
import app.tracking.TicketManager as TicketSession
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.util.Locale

/**
 * Kinds 0, 6 to 9 and 12 fall through this when statement untouched.
 */
@Suppress("UNCHECKED_CAST")
internal fun ScreenActions.performUnused() {
    when (kind) {
        1 -> {
            // The keyboard is hidden even when nothing is saved; a blank or whitespace-only name
            // skips both the analytics event and the save.
            val keyboardController = first as SoftwareKeyboardController?
            keyboardController?.hide()
            val name = fifth as MutableState<TextFieldValue>
            if (name.value.text.isNotBlank()) {
                (second as AnalyticsViewModel).analytics.trackEvent(SetFavoriteNameSavedEvent)
                val locality = (fourth as SetFavoriteNameArgument).locality
                (third as SetFavoriteNameViewModel).setFavoriteName(locality, name.value.text)
            }
        }
        // Passes all five slots unchanged to the shared line detail loader.
        2 -> loadLineDetail(
            first as LineDetailViewModel,
            second as Service,
            third as LineDetailArgument,
            fourth as Place,
            fifth as LocalDateTime,
        )
        // The event fires only when the channel state changed since the stored value. For example,
        // stored true and channel now off sends the event with false. The stored value is then
        // updated and the reminder is restarted every time.
        3 -> {
            val enabled = (first as Context).isNotificationChannelEnabled(second as String)
            val state = fifth as MutableState<Boolean>
            if (state.value != enabled) {
                (third as AnalyticsViewModel).analytics.trackEvent(NotificationPermissionChangedEvent(enabled))
            }
            state.value = enabled
            (fourth as BookmarkedConnectionsReminderTabViewModel).restartReminder()
        }
        // Nothing is changed once a section is active (index other than -1) or while tracking is
        // off. A time match is tried first, and the selected section serves as the fallback.
        4 -> {
            val activeSection = fifth as MutableIntState
            val tracking = first as LiveTracking
            if (activeSection.intValue == -1 && tracking.isActive()) {
                val now = second as LocalDateTime?
                if (now != null) {
                    val sections = third as List<Section>
                    // This picks the first section whose departure-to-arrival span holds now. For
                    // example, with sections 10:00–10:20 and 10:25–10:40, now 10:30 gives 1, and
                    // 11:00 also gives 1 because it is after the last arrival.
                    activeSection.intValue = sections.indexOfFirst { section ->
                        val isLastSection = sections.indexOf(section) == sections.lastIndex
                        val departure = section.start.departure
                        val arrival = section.end.arrival
                        if (departure != null && arrival != null) {
                            // Once the journey is over, the last section stays the active one.
                            val afterArrival = isLastSection && now.isAfter(arrival)
                            isBetween(now, departure, arrival) || afterArrival
                        } else {
                            // A section without a departure or an arrival time never matches.
                            false
                        }
                    }
                }
            }
            // Reached when now is null or no span matched. The selected section's index is found
            // by id and stays -1 when the id is absent.
            if (activeSection.intValue == -1 && tracking.isActive()) {
                val selectedSection = fourth as Section?
                if (selectedSection != null) {
                    activeSection.intValue = (third as List<Section>).indexOfFirst { selectedSection.id == it.id }
                }
            }
        }
        // A manual reload is tracked with false and an automatic one with true; idle sends
        // nothing. The refresh itself runs in every case, using the argument's via, direction and
        // options.
        5 -> {
            when ((fifth as State<RouteReloadState>).value) {
                RouteReloadState.Manual -> (first as AnalyticsViewModel).analytics.trackEvent(RouteReloadEvent(false))
                RouteReloadState.Automatic -> (first as AnalyticsViewModel).analytics.trackEvent(RouteReloadEvent(true))
                RouteReloadState.Idle -> Unit
            }
            val argument = fourth as RouteDetailArgument
            (second as RouteDetailViewModel).refresh(
                third as ScheduleInfo,
                argument.searchVia,
                argument.searchDateTimeIsDeparture,
                argument.routeOptions,
            )
        }
        10 -> {
            (second as CoroutineScope).launch {
                receiveScreenResult(
                    first as ResultListener,
                    third as ResultKey,
                    fourth as NavBackStackEntry,
                    fifth as MutableState<Any?>,
                )
            }
        }
        // Starts a refresh only when the UI is not loading and neither flag is set, so repeated
        // pulls do not overlap; performRefresh is given both flags.
        11 -> if ((first as UiState) !is LoadingState) {
            val loading = third as MutableState<Boolean>
            if (!loading.value) {
                val refreshing = fourth as MutableState<Boolean>
                if (!refreshing.value) {
                    (second as CoroutineScope).launch {
                        performRefresh(fifth as () -> Unit, refreshing, loading)
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNCHECKED_CAST")
internal fun ScreenActions.invokeUnused(): Any? = when (kind) {
    // The slots map onto the initial value, positional threshold, velocity threshold, snap
    // animation and value-change check, and an exponential decay is used for flings.
    9 -> AnchoredDraggableState<Any?>(
        first,
        second as (Float) -> Float,
        third as () -> Float,
        fourth as AnimationSpec<Float>,
        exponentialDecay(),
        fifth as (Any?) -> Boolean,
    )
    else -> Unit
}
