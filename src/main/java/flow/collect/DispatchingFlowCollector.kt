/*
 * Routes each incoming value by the integer kind: some kinds combine values through a suspend
 * function, cap a list or map query rows and pass the result to a downstream collector, while
 * others write to a view model, a Compose state or a snackbar host. The fields target and state
 * mean something different for each kind and are read through unchecked casts. The caller must
 * pair each kind with the matching target, state and value shapes, or emit throws
 * ClassCastException.
 */
package flow.collect

import android.content.Context
import androidx.compose.runtime.MutableState
import app.announcements.AnnouncementResult
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou.AnnouncementsOverviewRelevantForYouViewModel
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.repositories.repository.location.Coordinate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import java.time.DayOfWeek
import java.time.OffsetDateTime
import app.alarm2.DatabaseLantaTroSubscription
import app.alarm2.SubscriptionRepository
import strings.resourceString as getString
import kotlin.jvm.internal.Ref
import app.database3.LineStoreDatabase as DatabaseImpl
import app.feature.support.DateTimes.Companion.toLine
import app.linecolor.ConfigProviders
import app.lantatro.LantaTroSubscription
import app.ticket.purchase.TicketCategory as LoginEvent
import app.ticket.purchase.FullFareTicket as LoginStatusChanged
import drawer.HostStates

class DispatchingFlowCollector(
    val kind: Int,
    val target: Any?,
    val state: Any?,
) : FlowCollector<Any?> {

    /**
     * Any kind not matched in emit falls into the else branch. Here kind 10 takes the
     * SharingCommand collector as target and the started flag as state.
     */
    constructor(started: Ref.BooleanRef, collector: FlowCollector<SharingCommand>) : this(10, collector, started)

    /** Kind 3: hands each loaded (announcements, no-lines flag, load result) triple to [viewModel] as of [now]. */
    constructor(viewModel: AnnouncementsOverviewRelevantForYouViewModel, now: OffsetDateTime) : this(3, viewModel, now)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                // Kind 1: target is the downstream collector and state is a two-argument suspend
                // function. Its result, not the pair itself, is emitted.
                val (a, b) = value as Pair<Any?, Any?>
                (target as FlowCollector<Any?>).emit((state as suspend (Any?, Any?) -> Any?).invoke(a, b))
            }
            2 -> {
                // Kind 2 flattens both pairs into four arguments in the order left.first,
                // left.second, right.first, right.second.
                val (left, right) = value as Pair<Pair<Any?, Any?>, Pair<Any?, Any?>>
                (target as FlowCollector<Any?>).emit(
                    (state as suspend (Any?, Any?, Any?, Any?) -> Any?)
                        .invoke(left.first, left.second, right.first, right.second),
                )
            }
            3 -> {
                val (announcements, flag, result) = value as Triple<List<AnnouncementInfo>, Boolean, AnnouncementResult>
                val model = target as AnnouncementsOverviewRelevantForYouViewModel
                // The refreshing flag is cleared before the new data is applied, on every load
                // result.
                model.isRefreshing.value = false
                model.updateState(announcements, flag, result, state as OffsetDateTime)
            }
            4 -> {
                // Kind 4 forwards at most the configured maxSearchItems entries. For example, with
                // a limit of 15, a 20-item list is cut to its first 15 and a 3-item list passes
                // unchanged.
                val collectedItems = value as List<Any?>
                (target as FlowCollector<Any?>).emit(
                    collectedItems.take(
                        ((state as DashboardViewModel).config as ConfigProviders).smexConfig
                            .getSmexInt(15, "maxSearchItems"),
                    ),
                )
            }
            5 -> {
                // Kind 5: target is a fixed base list, so each coordinate replaces the state with
                // base plus that one coordinate. For example, with base [A], emitting B and then C
                // leaves [A, C], not [A, B, C].
                val coordinate = value as Coordinate
                (state as MutableState<List<Coordinate>>).value = (target as List<Coordinate>) + coordinate
            }
            8 -> {
                val coreSubscriptions =
                    (value as com.squareup.sqldelight.Query<LantaTroSubscription>).executeAsList()
                val databaseSubscriptions = with(state as SubscriptionRepository) {
                    coreSubscriptions.map { subscription ->
                        with(subscription) {
                            DatabaseLantaTroSubscription(
                                subscriptionId,
                                (database as DatabaseImpl).lineQueries.selectById(lineId).executeAsOne().toLine(lineColors),
                                ArrayList(database.alarmStations.selectBySubscriptionId(subscriptionId).executeAsList()),
                                ArrayList(database.timeFrames.selectBySubscriptionId(subscriptionId).executeAsList()),
                                // A subscription without weekdays cancels the whole emission.
                                (weekdays ?: return) as List<DayOfWeek>,
                                active > 0L,
                                deactivationSource,
                                deactivationReason,
                            )
                        }
                    }
                }
                (target as FlowCollector<Any?>).emit(databaseSubscriptions)
            }
            9 -> {
                val loginEvent = value as LoginEvent
                // Only LoginStatusChanged events produce a message: discountable true selects the
                // login text, false selects the logout text.
                val message = when (loginEvent) {
                    is LoginStatusChanged -> if (loginEvent.discountable) R.string.tickeos_message_successful_login else R.string.tickeos_message_successful_logout
                    else -> null
                }
                // The state read from the shop at start (not a login or logout) yields null, so no
                // snackbar is shown.
                if (message != null) {
                    (target as HostStates).snackbarHostState.showSnackbar(getString(message, state as Context))
                }
            }
            else -> {
                val index = value as Int
                // Only the first positive index acts. The flag is set before START is emitted, so
                // later indices, and any index of zero or below, emit nothing.
                if (index > 0 && !(state as Ref.BooleanRef).element) {
                    state.element = true
                    (target as FlowCollector<SharingCommand>).emit(SharingCommand.START)
                }
            }
        }
    }
}
