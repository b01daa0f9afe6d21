/*
 * Adds three dispatchers on DispatchLambda that pick their work by its kind and cast both the
 * argument and the lambda's state to the types that kind needs. invokeUnused(Any?) handles each
 * kind directly: it toggles or writes state, formats a value, resumes a continuation, builds a UI
 * value, binds SQL parameters or maps a cursor row. Error kinds cast the argument to Throwable and
 * hand it to the Throwable overload, which writes an error or load state onto the view model or
 * manager held in state. Query kinds hand the statement to bindQuery, which reads the values to
 * bind from state. The functions keep no state of their own between calls.
 */
package app.wrap

// Kinds of the DispatchLambda bag that nothing creates, kept out of it so that its created kinds,
// the AIDA screens' error handlers 5 (the subscription detail's detach) and 6 (the preview's
// save), build: 0 the dashboard placeholders' IO error flag, 1 the app's load failure, 2 an
// announcement's validity at a time, 3 a bundle entry's log text, 4 a continuation's resume, 7 to
// 10 the announcements' and alarms' load errors, 11 a weekday toggle, 12 the favourite name's
// error, 13 the line detail's error, 14 the onboarding's tracking consent, 15 a fading edge, 16 an
// animated offset (17, an app event's handler, is built in the bag), 18 the subscription sync's error, 19 to 28 query
// bindings, 26 a content error and above 28 a five-column row mapper.

import alarm.loading.IdleState
import alarm.loading.LoadingState
import android.os.Bundle
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import announcements.overview.OfflineState
import announcements.overview.ServerErrorState as ServiceUnavailableState
import announcements.overview.ErrorState as OverviewErrorState
import bravitor.AidaSubscriptionState.ConflictError
import bravitor.AidaSubscriptionState.SubscriptionError as InvalidSubscriptionError
import bravitor.AidaSubscriptionState.NoConnectionError
import bravitor.AidaSubscriptionState.UnknownError as UnexpectedError
import app.token.SubscriptionAlreadyExistsException as ConflictException
import app.token.TokenAlreadyActivatedException as ForbiddenException
import app.token.TokenNotFoundException as NotFoundException
import app.token.TokenExpiredException as UnauthorizedException
import app.cash.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlPreparedStatement
import app.content.ContentError
import app.content.ContentViewModel
import app.util.exceptionHandler
import app.database.LookupQuery
import app.database.ParameterQuery
import util.rootCause
import app.favorites.FavoriteNameError
import linedetail.GeneralError
import app.main.AppLoadFailed
import app.network.NoConnectionException
import app.network.ServiceUnavailableException
import app.prefs.putBooleanPref
import app.settings.SettingsRepository
import app.subscription.SubscriptionManager
import app.subscription.ErrorState as SubscriptionErrorState
import ticketEntity.TokenEntity
import app.ui.fadingEdge
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel
import de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionViewModel
import de.zenbetro.info.feature.announcements.screen.overview.tab.all.AnnouncementsOverviewAllViewModel
import de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou.AnnouncementsOverviewRelevantForYouViewModel
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import de.zenbetro.info.feature.lantatro.screen.onboarding.LantaTroLineOnboardingViewModel
import de.zenbetro.info.feature.favorites.screen.setname.SetFavoriteNameViewModel
import de.zenbetro.info.feature.linedetail.LineDetailViewModel
import de.zenbetro.info.feature.onboarding.screen.host.OnboardingHostViewModel
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.time.DayOfWeek
import java.time.OffsetDateTime
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.errors.toAppError
import app.auth.signing.isOnline
import kotlinx.coroutines.launch

/**
 * Binds the values a query kind needs onto statement, taking them from state; placeholder indices
 * start at 1. Kind 28, and any other kind without its own branch, takes the ParameterQuery path,
 * so its state must be a ParameterQuery whose argument is a String.
 */
internal fun DispatchLambda.bindQuery(statement: SqlPreparedStatement) {
    when (kind) {
        19, 20, 23, 24, 27 -> statement.bindString(1, (state as ParameterQuery).argument as String)
        // Kinds 21 and 22 carry a LookupQuery and bind its key rather than an argument.
        21, 22 -> statement.bindString(1, (state as LookupQuery).key)
        // Kind 25 binds four TokenEntity fields to placeholders 1 to 4 in this order; swapping two
        // of these lines swaps the values the statement receives.
        25 -> {
            val token = state as TokenEntity
            statement.bindString(1, token.tokenExternalSubscriptionId)
            statement.bindString(2, token.tokenRetrievalToken)
            statement.bindString(3, token.tokenSubscriptionProductName)
            statement.bindString(4, token.tokenSubscriptionProductAreaName)
        }
        else -> statement.bindString(1, (state as ParameterQuery).argument as String)
    }
}

/**
 * The kinds that nothing creates. p1 and state are cast according to kind, so a value of the
 * wrong type throws ClassCastException.
 */
internal fun DispatchLambda.invokeUnused(p1: Any?): Any? =
    when (kind) {
        // Kind 0 only checks that p1 is an IOException and does not read it, so any such error
        // marks the placeholders as having errors.
        0 -> {
            (p1 as IOException)
            (state as DashboardPlaceholders).hasErrors = true
            Unit
        }
        // Casting p1 to Throwable makes this call resolve to the Throwable overload, so it does
        // not recurse into this function.
        1 -> {
            invokeUnused(p1 as Throwable)
            Unit
        }
        // Kind 2 returns a Boolean: whether the announcement's validity covers the OffsetDateTime
        // held in state.
        2 -> (p1 as AnnouncementInfo).validity.isValidAt((state as OffsetDateTime))
        // Kind 3 formats one Bundle entry, e.g. key "from" holding 3 gives "param - from: 3".
        3 -> {
            val key = p1 as String
            "param - $key: ${(state as Bundle).get(key)}"
        }
        // Kind 4 resumes the held continuation with p1 as a successful result.
        4 -> {
            (state as Continuation<Any?>).resumeWith(Result.success(p1))
            Unit
        }
        // Kinds 5 and 6 have no branch in the Throwable overload and end in its ContentViewModel
        // fallback, while 7 to 10 each have their own branch there.
        5, 6, 7, 8, 9, 10 -> {
            invokeUnused(p1 as Throwable)
            Unit
        }
        // Kind 11 toggles one weekday in the held set: from {MONDAY, FRIDAY}, MONDAY gives
        // {FRIDAY} and FRIDAY then gives {}. The set is changed in place, so it must be mutable.
        11 -> {
            val day = p1 as DayOfWeek
            val ref = state as Ref.ObjectRef<MutableSet<DayOfWeek>>
            val days = ref.element
            if (days.contains(day)) days.remove(day) else days.add(day)
            ref.element = days
            Unit
        }
        12, 13 -> {
            invokeUnused(p1 as Throwable)
            Unit
        }
        // Kind 14 writes the consent to both tracking keys with the same value, so the two flags
        // move together.
        14 -> {
            val isChecked = p1 as Boolean
            val appPreferences = (state as OnboardingHostViewModel).appPreferences as SettingsRepository
            appPreferences.preferences.putBooleanPref(key = "key_tracking_allowed", value = isChecked)
            appPreferences.preferences.putBooleanPref(key = "key_map_tracking_allowed", value = isChecked)
            Unit
        }
        // Kind 15 returns the modifier with a 60dp fading edge driven by the ScrollState held in
        // state.
        15 -> (p1 as Modifier).fadingEdge((state as ScrollState), (60).dp)
        // Kind 16 shifts content down by up to 10dp as the animation value falls: value 0.5 at
        // density 2 gives 10dp × 0.5 = 5dp = 10px, so IntOffset(0, 10), and value 1 gives no
        // offset.
        16 -> IntOffset(0, (p1 as Density).roundToPx((10).dp * (1f - ((state as Animatable<*, *>).value as Number).toFloat())))
        18 -> {
            invokeUnused(p1 as Throwable)
            Unit
        }
        // Query kinds pass the statement on to bindQuery, which reads the values to bind from
        // state.
        19 -> bindQuery((p1 as SqlPreparedStatement))
        20 -> bindQuery((p1 as SqlPreparedStatement))
        21 -> bindQuery((p1 as SqlPreparedStatement))
        22 -> bindQuery((p1 as SqlPreparedStatement))
        23 -> bindQuery((p1 as SqlPreparedStatement))
        24 -> bindQuery((p1 as SqlPreparedStatement))
        25 -> bindQuery((p1 as SqlPreparedStatement))
        // Kind 26 has no branch in the Throwable overload and ends in its ContentError fallback.
        26 -> {
            invokeUnused(p1 as Throwable)
            Unit
        }
        27 -> bindQuery((p1 as SqlPreparedStatement))
        28 -> bindQuery((p1 as SqlPreparedStatement))
        else -> {
            // Every kind without a branch here, including 17 and anything above 28, maps one
            // cursor row: column 0 as a Long and columns 1 to 4 as Strings. A null column makes
            // its !! throw NullPointerException, and the mapper's result is returned.
            val cursor = p1 as SqlCursor
            val mapper = state as (Long, String, String, String, String) -> Any?
            mapper(
                cursor.getLong(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2)!!,
                cursor.getString(3)!!,
                cursor.getString(4)!!,
            )
        }
    }

/**
 * The Throwable overload's kinds that nothing creates. Kinds without a branch, including 26, set a
 * ContentError on a ContentViewModel.
 */
internal fun DispatchLambda.invokeUnused(e: Throwable) {
    // Writes e, or a state derived from it, into the object held in state. The kind decides that
    // object's type, and a mismatch throws ClassCastException.
    when (kind) {
        1 -> (state as AppViewModel).loadState.value = AppLoadFailed
        7 -> {
            val viewModel = state as AnnouncementsOverviewAllViewModel

            // The root cause picks the state, but the generic error keeps the original e: an
            // IOException wrapping a NoConnectionException gives OfflineState.
            val cause = e.rootCause()
            viewModel.uiState.value = when (cause) {
                is NoConnectionException -> OfflineState
                is ServiceUnavailableException -> ServiceUnavailableState
                else -> OverviewErrorState(e)
            }
            // lastUpdated is cleared along with the failed load.
            viewModel.lastUpdated.value = null
        }
        8 -> {
            val viewModel = state as AnnouncementsOverviewRelevantForYouViewModel

            // setErrorState runs in a coroutine on the view model's scope with its exception
            // handler, so the error state appears after this call returns, and never once that
            // scope is cancelled.
            viewModel.viewModelScope.launch(viewModel.exceptionHandler()) {
                viewModel.setErrorState(e)
            }
        }
        9 -> {
            val viewModel = state as LantaTroViewModel

            // LoadingState only when toAppError yields a NoConnectionException. Every other error
            // gives IdleState.
            val viewState = if (viewModel.connectivityManager.toAppError(e) is NoConnectionException) LoadingState else IdleState
            viewModel.loadState.value = viewState
        }
        10 -> {
            val viewModel = state as LantaTroLineOnboardingViewModel
            // Unlike kind 8, this launch passes no exception handler, so a failure inside
            // showError is left to the scope's own context.
            viewModel.viewModelScope.launch {
                viewModel.showError(e)
            }
        }
        12 -> (state as SetFavoriteNameViewModel).errorState.value = FavoriteNameError(e)
        13 -> {
            val viewModel = state as LineDetailViewModel

            // Kind 13 ignores e: it sets a GeneralError built from null and clears the line detail
            // as well.
            viewModel.errorState.value = GeneralError(null)
            viewModel.lineDetail.value = null
        }
        18 -> {
            val manager = state as SubscriptionManager

            // The manager's error state wraps e unchanged.
            manager.errorState.value = SubscriptionErrorState(e)
        }
        else -> (state as ContentViewModel).errorState.value = ContentError(e)
    }
}
