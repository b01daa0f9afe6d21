/*
 * Dispatches a one-argument call on caseId, casting capture and extra to whatever that case needs,
 * and sends most cases to a private helper chosen by argument type: throwable handlers that launch
 * error coroutines in a view model's scope, boolean handlers for switches, links, options and
 * loading more routes, SQL row mappers, and the transaction and statement-binding bodies of the
 * ticket store. The upsert cases create further instances of this class as statement binders (28),
 * and loading more routes creates one as its error handler (16), so these ids depend on each
 * other. Ids with no branch of their own, such as 0 or 12, reach the last branch and are treated
 * as ticket-data row mappers.
 */
package app.startup

import aida.ActionItemContent
import aida.SubscriptionErrorBlock
import alarms.DisturbanceAlarm
import alarmtab.AlarmTabErrorBlock
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.lerp
import androidx.lifecycle.viewModelScope
import app.cash.sqldelight.TransactionWithoutReturn
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import areas.AlarmArea
import binding.EntityBinder
import callbacks.ErrorCallbacks
import database.AppDatabaseImpl
import database.CachedEntityQueries
import database.SubscriptionBinder
import database.SubscriptionNotifier
import database.TicketDataEntityQueries
import database.TicketDataNotifier
import database.TokenNotifier
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel
import de.zenbetro.info.feature.announcements.screen.overview.tab.all.AnnouncementsOverviewAllViewModel
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import dialogs.DialogClickListener
import lantatro.UpdateAreaBlock
import entities.CachedEntity
import ticketEntity.SubscriptionEntity
import ticketEntity.TicketDataEntity
import ticketEntity.TokenEntity
import errorhandling.defaultExceptionHandler
import errorhandling.exceptionHandler
import errors.ConnectionError
import ui.component.FilterState
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lines.LineInfo
import options.OptionItem
import repository.LocalStorage
import app.route.detail.RouteDetailActionEmitter
import app.route.result.ErrorEmitCoroutine
import app.route.result.LoadingAdditional
import app.route.result.ResultState
import app.route.result.ScheduleLoadingContinuation
import routing.RouteRequest
import sections.ListItemContents
import smex.SmexLocation
import tracking.AreaStatusAction
import app.ui.event.ExpandAction
import app.ui.event.OpenSettingsAction
import tracking.SwitchOffAction
import tracking.SwitchOnAction

/**
 * The kinds of the SwitchLambda bag that nothing creates (2-7, 9-11, 13-17, 21-29), kept apart so
 * that the bag holds only the kinds the program builds (0, 1, 8, 12, 18-20): the AIDA detail's
 * error (2), the announcements' line query (3), an offset (4), a switch's tracking (5), the alarm
 * area's update (6), the removal of a saved stop (7), a link opened (9), the alarm tab's error
 * (10), the pager's page transform (11), the route detail's filter error (13), a connection's
 * announcements (14), loading more routes and its error (15, 16), an option picked (17), the AIDA
 * detail's list items (21), a line's toggle (22), the ticket store's upserts (23-25), its
 * statement binders (26, 28) and row mappers (27, 29). The code stands as the first commit's bag
 * held it; nothing creates this class.
 */
class SwitchLambdaUnused(
    private val caseId: Int,
    private val capture: Any?,
    private val extra: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Case 27 reads five columns into a cached entity, decoding the data and extras text columns
     * through the database's adapters; every other id reads a two-column ticket-data row. Each
     * column read ends in !!, so a NULL column throws NullPointerException before the mapper runs.
     */
    private fun mapCursor(cursor: SqlCursor): Any? = when (caseId) {
        27 -> {
            val mapper = capture as (Any?, Any?, Any?, Any?, Any?) -> Any?
            val androidCursor = cursor as i4.a_2
            val id = androidCursor.c(0)!!
            val key = androidCursor.getString(1)!!
            val label = androidCursor.getString(2)!!
            val queries = extra as CachedEntityQueries
            val dataAdapter = queries.database.cachedEntityAdapter.dataAdapter
            val rawData = androidCursor.getString(3)!!
            val data = dataAdapter.decode(rawData)
            val extrasAdapter = queries.database.cachedEntityAdapter.extrasAdapter
            val rawExtras = androidCursor.getString(4)!!
            // Values go to the mapper in column order 0 to 4, so its parameters must follow the
            // SELECT's column order.
            mapper(id, key, label, data, extrasAdapter.decode(rawExtras))
        }
        else -> {
            val mapper = capture as (Any?, Any?) -> Any?
            val androidCursor = cursor as i4.a_2
            val ticketDataId = androidCursor.getString(0)!!
            val statusAdapter = (extra as TicketDataEntityQueries).database.ticketDataEntityAdapter.ticketDataStatusAdapter
            val rawStatus = androidCursor.getString(1)!!
            // The status column is stored as text and turned back into its typed value by the
            // status adapter before mapping.
            mapper(ticketDataId, statusAdapter.decode(rawStatus))
        }
    }

    /**
     * Runs inside an SQL transaction: case 23 upserts a ticket-data row, 24 a token row, and any
     * other id a subscription, each followed by notifyQueries so listeners of the changed queries
     * are told.
     */
    private fun runTransaction(transaction: TransactionWithoutReturn) {
        when (caseId) {
            23 -> {
                val queries = ((capture as LocalStorage).database as AppDatabaseImpl).ticketDataEntityQueries
                val entity = extra as TicketDataEntity
                // The binder is another instance of this class with id 28, which binds the
                // entity's seven fields in placeholder order.
                val binder = SwitchLambdaUnused(28, entity, queries)
                (queries.driver as i4.l_2).j(
                    1180516653,
                    "INSERT OR REPLACE INTO TicketDataEntity (\n    ticketDataId,\n    ticketDataGyroscope,\n    ticketDataHeaderBackgroundColor,\n    ticketDataHeaderBulletColor,\n    ticketDataHtmlContent,\n    ticketDataHtmlChecksum,\n    ticketDataStatus\n) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    binder
                )
                // The identifier here is the same one the INSERT ran under.
                queries.notifyQueries(1180516653, TicketDataNotifier(queries, 1))
            }
            24 -> {
                val queries = ((capture as LocalStorage).database as AppDatabaseImpl).tokenEntityQueries
                val entity = extra as TokenEntity
                // Token rows are bound by EntityBinder instead of this class.
                val binder = EntityBinder(entity, 25)
                (queries.driver as i4.l_2).j(
                    604391894,
                    "INSERT OR REPLACE INTO TokenEntity (\n    tokenExternalSubscriptionId,\n    tokenRetrievalToken,\n    tokenSubscriptionProductName,\n    tokenSubscriptionProductAreaName\n) VALUES (?, ?, ?, ?)",
                    binder
                )
                queries.notifyQueries(604391894, TokenNotifier(queries, 1))
            }
            else -> {
                val queries = ((capture as LocalStorage).database as AppDatabaseImpl).subscriptionEntityQueries
                val entity = extra as SubscriptionEntity
                // The fields are read once into locals so the UPDATE and the INSERT bind the same
                // values.
                val externalSubscriptionId = entity.externalSubscriptionId
                val deliveryUntil = entity.deliveryUntil
                val firstName = entity.firstName
                val lastName = entity.lastName
                val organization = entity.organization
                val productAreaName = entity.productAreaName
                val productName = entity.productName
                val status = entity.status
                val type = entity.type
                val validFrom = entity.validFrom
                val validTo = entity.validTo
                // UPDATE followed by INSERT OR IGNORE acts as an upsert that keeps an existing
                // row: the UPDATE rewrites the row matched by external id, and the insert adds one
                // only when it breaks no constraint. The two binders differ only in their last
                // argument, 0 here and 1 for the insert.
                val updateBinder = SubscriptionBinder(
                    externalSubscriptionId, queries, deliveryUntil, firstName, lastName, organization,
                    productAreaName, productName, status, type, validFrom, validTo, 0
                )
                val driver = queries.driver as i4.l_2
                driver.j(
                    1150651355,
                    "UPDATE SubscriptionEntity\n    SET subscriptionExternalSubscriptionId = ?,\n        subscriptionDeliveryUntil = ?,\n        subscriptionFirstName = ?,\n        subscriptionLastName = ?,\n        subscriptionOrganization = ?,\n        subscriptionProductAreaName = ?,\n        subscriptionProductName = ?,\n        subscriptionStatus = ?,\n        subscriptionType = ?,\n        subscriptionValidFrom = ?,\n        subscriptionValidTo = ?\n    WHERE subscriptionExternalSubscriptionId = ?",
                    updateBinder
                )
                driver.j(
                    1150651356,
                    "INSERT OR IGNORE INTO SubscriptionEntity (\n        subscriptionExternalSubscriptionId,\n        subscriptionDeliveryUntil,\n        subscriptionFirstName,\n        subscriptionLastName,\n        subscriptionOrganization,\n        subscriptionProductAreaName,\n        subscriptionProductName,\n        subscriptionStatus,\n        subscriptionType,\n        subscriptionValidFrom,\n        subscriptionValidTo\n    ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    SubscriptionBinder(
                        externalSubscriptionId, queries, deliveryUntil, firstName, lastName, organization,
                        productAreaName, productName, status, type, validFrom, validTo, 1
                    )
                )
                // A single notification follows both writes, under an identifier distinct from
                // either statement's.
                queries.notifyQueries(-244612438, SubscriptionNotifier(queries, 1))
            }
        }
    }

    /**
     * Placeholders are 1-based: case 26 binds the cached entity's key, label and encoded data and
     * extras to 1 to 4, and other ids bind the seven ticket-data fields, encoding the status
     * through the adapter.
     */
    private fun bindStatement(statement: SqlPreparedStatement) {
        when (caseId) {
            26 -> {
                val entity = capture as CachedEntity
                statement.bindString(1, entity.key)
                statement.bindString(2, entity.label)
                val queries = extra as CachedEntityQueries
                statement.bindString(3, queries.database.cachedEntityAdapter.dataAdapter.encode(entity.data))
                statement.bindString(4, queries.database.cachedEntityAdapter.extrasAdapter.encode(entity.extras))
            }
            else -> {
                val entity = capture as TicketDataEntity
                statement.bindString(1, entity.ticketDataId)
                statement.bindString(2, entity.ticketDataGyroscope)
                statement.bindString(3, entity.ticketDataHeaderBackgroundColor)
                statement.bindString(4, entity.ticketDataHeaderBulletColor)
                statement.bindString(5, entity.ticketDataHtmlContent)
                statement.bindString(6, entity.ticketDataHtmlChecksum)
                statement.bindString(
                    7,
                    (extra as TicketDataEntityQueries).database.ticketDataEntityAdapter.ticketDataStatusAdapter
                        .encode(entity.ticketDataStatus)
                )
            }
        }
    }

    /**
     * Each case launches a coroutine in the view model's scope to handle the error, and only 13's
     * block does not receive the throwable.
     */
    private fun invoke(throwable: Throwable) {
        when (caseId) {
            2 -> {
                val viewModel = capture as AidaSubscriptionDetailViewModel
                viewModel.viewModelScope.launch(
                    block = SubscriptionErrorBlock(viewModel, throwable, extra as String, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            10 -> {
                val viewModel = capture as LantaTroTabViewModel
                // Whether the mapped error is a ConnectionError is decided before launching and
                // handed to the block as a flag.
                val isConnectionError =
                    kotlin.jvm.internal.p_2.n0(viewModel.errorMapper, throwable) is ConnectionError
                viewModel.viewModelScope.launch(
                    block = AlarmTabErrorBlock(viewModel, throwable, isConnectionError, extra as DisturbanceAlarm, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            13 -> {
                val viewModel = capture as RouteDetailViewModel
                // Case 13 is the only throwable case that passes its own exception handler to
                // launch.
                viewModel.viewModelScope.launch(
                    defaultExceptionHandler(viewModel),
                    block = RouteDetailActionEmitter(viewModel, extra as FilterState, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                // Reached for 8 and 16; 16 is the handler built when loading more routes, carrying
                // the request being loaded.
                val viewModel = capture as RouteResultViewModel
                viewModel.viewModelScope.launch(
                    block = ErrorEmitCoroutine(viewModel, throwable, extra as RouteRequest, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    /**
     * Handles boolean cases; 9 and 17 ignore the flag, and any id without a branch here, such as
     * 22, forwards the flag with the line stored in extra.
     */
    private fun invoke(flag: Boolean) {
        when (caseId) {
            // The callback runs before tracking, so a callback that throws means no tracking event
            // is sent.
            5 -> {
                (capture as () -> Unit).invoke()
                if (flag) {
                    val viewModel = extra as AnalyticsViewModel
                    viewModel.tracker.track(SwitchOnAction)
                } else {
                    val viewModel = extra as AnalyticsViewModel
                    viewModel.tracker.track(SwitchOffAction)
                }
            }
            9 -> ek.l_2.q(capture as Context, extra as String)
            15 -> {
                // The flag picks the tracked action, true for OpenSettingsAction and false for
                // ExpandAction, and is also passed to the loading state and the load.
                if (flag) {
                    val analytics = capture as AnalyticsViewModel
                    analytics.tracker.track(OpenSettingsAction)
                } else {
                    val analytics = capture as AnalyticsViewModel
                    analytics.tracker.track(ExpandAction)
                }
                val viewModel = extra as RouteResultViewModel
                val state = viewModel.state
                val result = state.value as? ResultState
                // Loading more starts only from a ResultState with a remembered last request; in
                // any other state the call only tracks.
                if (result != null) {
                    val request = viewModel.lastRequest
                    if (request != null) {
                        // LoadingAdditional gets the flag and its negation, e.g. true gives true
                        // then false, so exactly one of its last two flags is set.
                        state.i(LoadingAdditional(result.routes, result.query, flag, !flag))
                        // Both the refresh and the previous load are cancelled before loadJob is
                        // replaced by the new launch.
                        viewModel.refreshJob?.cancel(null)
                        viewModel.loadJob?.cancel(null)
                        // Errors of the reload are handled by case 16
                        viewModel.loadJob = viewModel.viewModelScope.launch(
                            exceptionHandler(viewModel, SwitchLambdaUnused(16, viewModel, request)),
                            block = ScheduleLoadingContinuation(viewModel, request, flag, result, null)
                                as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
            }
            17 -> (capture as (OptionItem) -> Unit).invoke(extra as OptionItem)
            else -> (capture as (LineInfo, Boolean) -> Unit).invoke(extra as LineInfo, flag)
        }
    }

    /**
     * Most cases return Unit; 4 returns an IntOffset, 14 whatever its callback returns, and the
     * row-mapping cases the mapped row.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        2 -> invoke(p1 as Throwable)
        3 -> {
            val value = p1 as TextFieldValue
            (extra as MutableState<TextFieldValue>).value = value
            val viewModel = capture as AnnouncementsOverviewAllViewModel
            // The field state keeps the whole value, selection included, while only its text goes
            // to lineQuery.
            viewModel.lineQuery.i(value.text)
            Unit
        }
        4 -> {
            val topOffset = (capture as State<Number>).value.toInt()
            // Both states are read on each call, so the offset follows them; e.g. top 40 and extra
            // 12 give IntOffset(0, 52).
            IntOffset(0, (extra as State<Number>).value.toInt() + topOffset)
        }
        5 -> invoke(p1 as Boolean)
        6 -> {
            val area = p1 as AlarmArea
            val viewModel = capture as LantaTroViewModel
            // The area update runs with ErrorCallbacks.areaUpdateError as its handler, and
            // tracking is sent right after launching, without waiting for the update to finish.
            viewModel.viewModelScope.launch(
                exceptionHandler(viewModel, ErrorCallbacks.areaUpdateError),
                block = UpdateAreaBlock(viewModel, area, null) as suspend CoroutineScope.() -> Unit
            )
            (extra as AnalyticsViewModel).tracker.track(AreaStatusAction)
            Unit
        }
        7 -> {
            val location = p1 as SmexLocation
            // Removal happens only through the delete button's listener; the cancel button has no
            // listener and just closes the dialog.
            AlertDialog.Builder(capture as Context)
                .setTitle(R.string.home_smex_remove_title)
                .setMessage(R.string.home_smex_remove_description)
                .setPositiveButton(
                    R.string.common_delete,
                    DialogClickListener(3, extra as DashboardViewModel, location)
                )
                .setNegativeButton(R.string.common_cancel, null)
                .show()
            Unit
        }
        8 -> invoke(p1 as Throwable)
        9 -> invoke(p1 as Boolean)
        10 -> invoke(p1 as Throwable)
        11 -> {
            val scope = p1 as GraphicsLayerScope
            val pageOffset = com.google.crypto.tink.internal.w_2.O(capture as PagerState)
            val pageOffsetAbsolute = abs(pageOffset)
            // width is the negated page width in pixels, so a positive offset slides the page
            // toward negative x.
            val width = -with(scope) { (extra as BoxWithConstraintsScope).maxWidth.toPx() }
            // translationX runs from sign(offset) times width at a distance of 1 or more to 0 at
            // 0; e.g. offset 0.5 on a 400 px page gives lerp(-400, 0, 0.5) = -200.
            scope.translationX = lerp(sign(pageOffset) * width, 0f, 1f - pageOffsetAbsolute.coerceIn(0f, 1f))
            // Alpha fades four times as fast: offset 0.1 gives 0.6, and any offset of 0.25 or more
            // gives 0.
            scope.alpha = lerp(0f, 1f, max(0f, 1f - pageOffsetAbsolute.coerceIn(0f, 1f) * 4))
            Unit
        }
        13 -> invoke(p1 as Throwable)
        14 -> {
            val sections = (capture as ScheduleInfo).route.sections
            // An announcement shared by several sections is kept once, the first occurrence by id
            // winning.
            val announcements = sections
                .map { it.announcements }
                .flatten()
                .distinctBy { it.id }

            // Details come only from sections with announcements, in section order, so this list
            // can be shorter than the sections.
            val sectionDetails = sections
                .filter { it.announcements.isNotEmpty() }
                .map { it.details }

            (extra as (List<AnnouncementInfo>, List<Any?>) -> Unit)
                .invoke(announcements, sectionDetails)
        }
        15 -> invoke(p1 as Boolean)
        16 -> invoke(p1 as Throwable)
        17 -> invoke(p1 as Boolean)
        21 -> {
            val scope = p1 as LazyListScope
            // Items are added in display order; the two action items wrap the callbacks from
            // capture and extra in composable lambda instances with fixed keys.
            scope.item(content = ListItemContents.intro)
            scope.item(content = ListItemContents.details)
            scope.item(
                content = composableLambdaInstance(-1126871712, true, ActionItemContent(capture as () -> Unit, 2))
                    as @Composable LazyItemScope.() -> Unit
            )
            scope.item(content = ListItemContents.separator)
            scope.item(
                content = composableLambdaInstance(-1915679390, true, ActionItemContent(extra as () -> Unit, 3))
                    as @Composable LazyItemScope.() -> Unit
            )
            scope.item(content = ListItemContents.footer)
            Unit
        }
        22 -> invoke(p1 as Boolean)
        23 -> runTransaction(p1 as TransactionWithoutReturn)
        24 -> runTransaction(p1 as TransactionWithoutReturn)
        25 -> runTransaction(p1 as TransactionWithoutReturn)
        // 26 and 28 are the binders the upsert cases build, and 27 and the final branch are the
        // row mappers.
        26 -> bindStatement(p1 as SqlPreparedStatement)
        27 -> mapCursor(p1 as SqlCursor)
        28 -> bindStatement(p1 as SqlPreparedStatement)
        else -> mapCursor(p1 as SqlCursor)
    }
}
