/*
 * Adapts captured values to single-argument callbacks for a SQL data layer, HTTP request headers
 * and Compose UI, and an integer kind fixed at construction picks the body. The overriding invoke
 * is the entry point. It sends each kind either to a typed helper (row mapping, statement binding,
 * transactional writes, header setup, effect setup, time toggle) or to an inline branch. Database
 * kinds reach their column adapters through the database object held in first or second. Row
 * mappers hand their decoded columns to the function in first, such as an EntityFactory. Both
 * captured values are read again on every call, so nothing is cached between calls.
 */
package app.data.database

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.TransactionWithoutReturn
import android.content.Context
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.webkit.WebView
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.alarm2.DatabaseLantaTroSubscription
import app.alarm2.SubscriptionRepository
import app.api.ApiCredentials
import app.compose.util.DateTimeFormatting
import app.database3.LineStoreDatabase
import app.database3.LantaTroTimeFrameQueries
import app.database3.LineQueries
import app.database3.SubscriptionListenersSupplier
import app.database3.LineListenersSupplier
import app.database3.StationListenersSupplier
import app.database3.StationQueries
import app.database3.SubscriptionQueries
import app.lantatro.Line as DisturbanceLine
import app.lantatro.ListStationsItem as DisturbanceStationsItem
import ticketEntity.TicketMetadataEntity as TicketEntity
import app.lifecycle.DisposableEffectHandler
import app.lines.LineRepository
import io.ktor.http.HeadersBuilder
import kotlinx.datetime.Instant as TicketMetadata
import app.model.departure.DepartureCluster
import app.argument.DestinationNavigationKt
import app.argument.FavoriteOverviewRoute
import app.navigation.SwitchFunction
import app.parcel.GeoCoordinate
import app.parcel.Line
import app.parcel.ListStationsItem
import dashboard.DashboardTooltipState
import app.route.map.RouteMapPlugin
import app.sensor.orientation.OrientationSensorListener
import app.sensor.orientation.OrientationSensorState
import ui.component.HeaderState
import app.flow.LineSearchService as StationRepository
import app.ticket.purchase.PurchasedTicket
import app.tracking.TicketManager
import de.zenbetro.info.navigation.argument.QualeVexArgument
import de.zenbetro.info.navigation.argument.GeneralAnnouncementsDialogArgument
import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink
import de.zenbetro.info.ticket.TicketOverviewViewModel
import de.zenbetro.info.ui.dialog.announcement.GeneralAnnouncementsDialogViewModel
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.FormatStyle
import kotlin.jvm.internal.Lambda

/**
 * A one-argument function whose body is chosen by [kind]; [first] and [second] are its captured values.
 * Kinds 12, 13, 20 and 22 of the merged class are left out: nothing creates them, and the switch
 * states, the tagged click modifier and the weekday content type they used exist nowhere in the tree.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reads one row by column index and passes the decoded values to the mapper in first, in
     * column order, while second supplies the adapters. Kinds 1, 4, 5 and 7 come here, and 7 takes
     * the else branch. A required column that holds SQL NULL throws at its !! before the mapper
     * runs.
     */
    fun mapRow(cursor: SqlCursor): Any? {
        when (kind) {
            // Kind 1, ticket metadata: the columns are id, createdAt, external subscription id,
            // updatedAt, validFrom and validTo. EntityFactory kind 0 takes them in this order and
            // reorders them for the entity constructor.
            1 -> {
                val mapper = first as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val id = cursor.getString(0)!!
                val dao = second as TicketMetadataDao
                val createdAtAdapter = dao.database.ticketMetadataAdapter.createdAtAdapter
                val createdAt = createdAtAdapter.decode(cursor.getString(1)!!)
                val externalSubscriptionId = cursor.getString(2)!!
                val updatedAtValue = cursor.getString(3)
                val database = dao.database
                // updatedAt is the only nullable column here; when it is NULL the mapper gets null
                // and its adapter is never touched.
                val updatedAt = if (updatedAtValue != null) {
                    database.ticketMetadataAdapter.updatedAtAdapter.decode(updatedAtValue) as TicketMetadata
                } else {
                    null
                }
                val validFromAdapter = database.ticketMetadataAdapter.validFromAdapter
                val validFrom = validFromAdapter.decode(cursor.getString(4)!!)
                val validToAdapter = database.ticketMetadataAdapter.validToAdapter
                return mapper.invoke(
                    id,
                    createdAt,
                    externalSubscriptionId,
                    updatedAt,
                    validFrom,
                    validToAdapter.decode(cursor.getString(5)!!),
                )
            }
            // Kind 4, subscription: restrictions are decoded from their stored string only when
            // present, and the last two columns stay raw nullable strings. EntityFactory kind 1
            // takes this order and moves created to the front of its constructor call.
            4 -> {
                val mapper = first as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val id = cursor.getString(0)!!
                val lineId = cursor.getString(1)!!
                val restrictionsValue = cursor.getString(2)
                val restrictions = if (restrictionsValue != null) {
                    (second as SubscriptionQueries).database.lantaTroSubscriptionAdapter.entity
                        .decode(restrictionsValue) as List<*>
                } else {
                    null
                }
                val created = cursor.getLong(3)!!
                return mapper.invoke(id, lineId, restrictions, created, cursor.getString(4), cursor.getString(5))
            }
            // Kind 5, time frame: there are three columns, and start and end are decoded by two
            // separate adapters, so the mapper in first must take exactly three arguments.
            5 -> {
                val mapper = first as Function3<Any?, Any?, Any?, Any?>
                val id = cursor.getString(0)!!
                val queries = second as LantaTroTimeFrameQueries
                val startAdapter = queries.database.timeFrameAdapter.firstEntity
                val start = startAdapter.decode(cursor.getString(1)!!)
                val endAdapter = queries.database.timeFrameAdapter.secondEntity
                return mapper.invoke(id, start, endAdapter.decode(cursor.getString(2)!!))
            }
            else -> {
                // Kind 7, station list item: id is the only required string and the long at index
                // 4 is required. The coordinate string is decoded into a GeoCoordinate only when
                // present, so second is cast only in that case. EntityFactory kind 2 builds the
                // item from these six values in the same order.
                val mapper = first as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val id = cursor.getString(0)!!
                val stationId = cursor.getString(1)
                val name = cursor.getString(2)
                val type = cursor.getString(3)
                val selected = cursor.getLong(4)!!
                val coordinatesValue = cursor.getString(5)
                return mapper.invoke(
                    id,
                    stationId,
                    name,
                    type,
                    selected,
                    if (coordinatesValue != null) {
                        (second as StationQueries).database.listStationsItemAdapter.entity
                            .decode(coordinatesValue) as GeoCoordinate
                    } else {
                        null
                    },
                )
            }
        }
    }

    /**
     * Receives the transaction it runs in, so the statements of one call commit or roll back
     * together. Kinds 2, 3 and 9 come here, and 9 takes the else branch.
     */
    fun replaceInTransaction(transaction: TransactionWithoutReturn) {
        when (kind) {
            2 -> {
                val repository = first as SubscriptionRepository
                val queries = (repository.database as LineStoreDatabase).subscriptions
                // Kind 2 clears every subscription before inserting the given list, so the table
                // ends up holding exactly that list; an empty list leaves it empty.
                // Notifies listeners of the subscription queries under the same identifier used
                // for the delete.
                queries.deleteAll()
                for (subscription in second as List<DatabaseLantaTroSubscription>) {
                    repository.saveSubscription(subscription)
                }
            }
            // Kind 3 copies each parcel Line into a stored row field by field and inserts it. No
            // delete runs first, unlike kind 2.
            3 -> {
                val lines = first as List<Line>
                val repository = second as LineRepository
                for (line in lines) {
                    val queries = (repository.database as LineStoreDatabase).lineQueries
                    val row = DisturbanceLine(line.lineId, line.lineKey, line.name, line.transportationType)
                    queries.insert(row)
                }
            }
            else -> {
                val items = first as List<ListStationsItem>
                val repository = second as StationRepository
                for (item in items) {
                    val queries = (repository.database as LineStoreDatabase).stationQueries
                    // Kind 9: the Boolean exists flag becomes 1 or 0 because the stored row keeps
                    // it as a long.
                    val row = DisturbanceStationsItem(
                        item.stationId,
                        item.name,
                        item.city,
                        item.combinedName,
                        if (item.exists) 1L else 0L,
                        item.coordinate,
                    )
                    queries.insert(row)
                }
            }
        }
    }

    /**
     * Fills the 1-based parameters of a prepared statement from the row in first, and second gives
     * the adapters. Kinds 0, 6 and 8 come here, with 8 taking the else branch. The parameter order
     * must match the placeholders of the statement it is used with.
     */
    fun bindStatement(statement: SqlPreparedStatement) {
        when (kind) {
            // Kind 0 binds id, external id, createdAt, updatedAt, validFrom and validTo. This
            // differs from the column order mapRow kind 1 reads, so each follows its own
            // statement. It matches StatementBinder's parameters 1 to 6.
            0 -> {
                val entity = first as TicketEntity
                statement.bindString(1, entity.ticketMetadataId)
                statement.bindString(2, entity.ticketMetadataExternalSubscriptionId)
                val dao = second as TicketMetadataDao
                statement.bindString(3, dao.database.ticketMetadataAdapter.createdAtAdapter.encode(entity.ticketMetadataCreatedAt) as String)
                val database = dao.database
                // A null updatedAt binds SQL NULL at parameter 4; the other three timestamps are
                // required and always go through their adapters.
                val updatedAt = entity.ticketMetadataUpdatedAt
                statement.bindString(
                    4,
                    if (updatedAt != null) database.ticketMetadataAdapter.updatedAtAdapter.encode(updatedAt) as String else null,
                )
                statement.bindString(5, database.ticketMetadataAdapter.validFromAdapter.encode(entity.ticketMetadataValidFrom) as String)
                statement.bindString(6, database.ticketMetadataAdapter.validToAdapter.encode(entity.ticketMetadataValidTo) as String)
            }
            // Kind 6: the transport type is encoded by the line adapter to a Number and bound as a
            // long, or bound as NULL when it is absent.
            6 -> {
                val row = first as DisturbanceLine
                statement.bindString(1, row.lineId)
                statement.bindString(2, row.lineKey)
                statement.bindString(3, row.lineName)
                val transportType = row.transportationType
                statement.bindLong(
                    4,
                    if (transportType != null) {
                        ((second as LineQueries).database.lineAdapter.entity.encode(transportType) as Number).toLong()
                    } else {
                        null
                    },
                )
            }
            else -> {
                // Kind 8: itemExists is already a long, so it is bound directly. The coordinate is
                // bound as its encoded string, or as NULL when there is none.
                val row = first as DisturbanceStationsItem
                statement.bindString(1, row.id)
                statement.bindString(2, row.name)
                statement.bindString(3, row.city)
                statement.bindString(4, row.combinedName)
                statement.bindLong(5, row.itemExists)
                val coordinates = row.coordinate
                statement.bindString(
                    6,
                    if (coordinates != null) {
                        (second as StationQueries).database.listStationsItemAdapter.entity
                            .encode(coordinates) as String
                    } else {
                        null
                    },
                )
            }
        }
    }

    /**
     * Kind 10 sends the X-Privarel header set; every other kind sends the privarel-auth set, which
     * also names HmacSHA1 as the signature type. first holds the signature that is already
     * computed.
     */
    fun setHeaders(headers: HeadersBuilder) {
        // append adds a value instead of replacing one, so calling this twice on the same builder
        // sends each header twice.
        when (kind) {
            10 -> {
                headers.append("X-Privarel-Signature", first as String)
                headers.append("X-Privarel-User", (second as ApiCredentials).user)
                headers.append("X-Platform", "android")
            }
            else -> {
                headers.append("privarel-auth-signature", first as String)
                headers.append("privarel-auth-user", (second as ApiCredentials).user)
                headers.append("privarel-auth-type", "HmacSHA1")
                headers.append("X-Platform", "android")
            }
        }
    }

    /**
     * Does the setup work of a Compose DisposableEffect for kinds 25 to 27. It returns a
     * DisposableEffectHandler built from a number and two objects, and Compose disposes that
     * result when the effect leaves composition or its keys change.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            // Kind 25 does no setup of its own; it only hands the WebView and the state to the
            // result.
            25 -> {
                val view = first as WebView
                val state = second as State<*>
                return DisposableEffectHandler(1, view, state)
            }
            26 -> {
                // getSystemService can return null, which is why each registration below is
                // guarded. The handler still receives the manager even when it is null.
                val sensorManager = ContextCompat.getSystemService(first as Context, SensorManager::class.java)
                // One listener instance is registered for all three sensors, so it gets events
                // from each. It is also the single object handed to the result.
                val listener = OrientationSensorListener(second as OrientationSensorState)
                if (sensorManager != null) {
                    // If the device lacks a sensor, getDefaultSensor returns null and
                    // registerListener returns false for that sensor without affecting the other
                    // two registrations.
                    sensorManager.registerListener(
                        listener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_GAME,
                    )
                }
                if (sensorManager != null) {
                    sensorManager.registerListener(
                        listener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                        SensorManager.SENSOR_DELAY_GAME,
                    )
                }
                if (sensorManager != null) {
                    sensorManager.registerListener(
                        listener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                        SensorManager.SENSOR_DELAY_GAME,
                    )
                }
                return DisposableEffectHandler(2, sensorManager, listener)
            }
            else -> {
                // Kind 27 does no setup either; the announcements view model and its argument go
                // straight into the result.
                val model = first as GeneralAnnouncementsDialogViewModel
                val argument = second as GeneralAnnouncementsDialogArgument
                return DisposableEffectHandler(3, model, argument)
            }
        }
    }

    /** Kind 24: the AM/PM switch of a time picker. */
    fun invoke(checked: Boolean) {
        val callback = first as Function1<LocalTime, Unit>
        // LocalTime wraps at midnight, and 12 is half of 24, so moving by -12 or by +12 hours
        // lands on the same time. 09:15 becomes 21:15 either way, and 03:00 becomes 15:00.
        val time = (second as LocalTime).plusHours(if (checked) -12L else 12L)
        callback.invoke(time)
    }

    /**
     * Entry point for every kind. Database, header, effect and time kinds go to the typed helpers
     * above, and those with no result return Unit. The remaining kinds are handled inline. Any
     * kind not listed falls to the navigation branch at the end. An argument of the wrong type
     * throws ClassCastException at its cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { bindStatement(p1 as SqlPreparedStatement); return Unit }
            1 -> return mapRow(p1 as SqlCursor)
            2 -> { replaceInTransaction(p1 as TransactionWithoutReturn); return Unit }
            3 -> { replaceInTransaction(p1 as TransactionWithoutReturn); return Unit }
            4 -> return mapRow(p1 as SqlCursor)
            5 -> return mapRow(p1 as SqlCursor)
            6 -> { bindStatement(p1 as SqlPreparedStatement); return Unit }
            7 -> return mapRow(p1 as SqlCursor)
            8 -> { bindStatement(p1 as SqlPreparedStatement); return Unit }
            9 -> { replaceInTransaction(p1 as TransactionWithoutReturn); return Unit }
            10 -> { setHeaders(p1 as HeadersBuilder); return Unit }
            11 -> { setHeaders(p1 as HeadersBuilder); return Unit }
            // Kind 14 reads the repository from the view model on every call. It requires that
            // repository to be a TicketManager, or the cast throws.
            14 -> {
                val ticket = p1 as PurchasedTicket
                val repository = (first as TicketOverviewViewModel).ticketRepository
                val context = second as Context
                (repository as TicketManager).showTicket(context, ticket)
                return Unit
            }
            15 -> {
                val newValue = p1 as TextFieldValue
                // The callback runs only when the text changed. For example, moving the caret in
                // "ab" from position 1 to 2 leaves the text equal, so that change is dropped and
                // the callback never sees it.
                if (newValue.text != (first as TextFieldValue).text) {
                    (second as Function1<TextFieldValue, Unit>).invoke(newValue)
                }
                return Unit
            }
            16 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // The description is the date formatted in FULL style by the shared formatter with
                // the given Context. The remaining arguments are passed as they stand.
                semantics.contentDescription = DateTimeFormatting.formatLocalizedDateTimeWithDefaults(
                    first as LocalDate,
                    second as Context,
                    FormatStyle.FULL,
                    null,
                    false,
                    false,
                    false,
                    124,
                )
                return Unit
            }
            17 -> {
                val state = p1 as DraggableAnchorsConfig<HeaderState>
                with(state) {
                    // Each anchor uses the float value its state holds when the anchors are built.
                    // A later change to either state applies only when this lambda runs again.
                    HeaderState.HEADER_COLLAPSED at (first as MutableFloatState).floatValue
                    HeaderState.HEADER_EXPANDED at (second as MutableFloatState).floatValue
                }
                return Unit
            }
            // Kinds 18 and 19 ignore p1 and pass the value captured at creation to the callback in
            // first.
            18 -> {
                (first as Function1<DepartureCluster, Unit>).invoke(second as DepartureCluster)
                return Unit
            }
            19 -> {
                (first as Function1<DashboardTooltipState, Unit>).invoke(second as DashboardTooltipState)
                return Unit
            }
            21 -> {
                val id = (p1 as Number).toInt()
                // p1 is an index into the captured array, so 2 picks the third element. A value
                // outside 0 until size throws ArrayIndexOutOfBoundsException. The picked element
                // goes to the function in first, and its result is returned.
                return (first as Function1<Any?, Any?>).invoke((second as Array<*>)[id])
            }
            23 -> {
                val change = p1 as PointerInputChange
                val positionYDelta = change.positionChange().y
                // The action is read from the state on each pointer change, so the latest function
                // is always used. It receives the element the ObjectRef holds right now and the
                // vertical movement since the previous event, which is negative when the pointer
                // moves up.
                val action = (first as State<*>).value as Function2<Any?, Float, Unit>
                action.invoke((second as kotlin.jvm.internal.Ref.ObjectRef<*>).element, positionYDelta)
                return Unit
            }
            24 -> { invoke(p1 as Boolean); return Unit }
            25 -> return invoke(p1 as DisposableEffectScope)
            26 -> return invoke(p1 as DisposableEffectScope)
            27 -> return invoke(p1 as DisposableEffectScope)
            // Kind 28 registers the bitmap on the plugin's style under the name held in second.
            28 -> {
                val res = p1 as Bitmap
                // Throws if the style has not been loaded yet.
                val style = (first as RouteMapPlugin).style
                style.addImage(second as String, res)
                return Unit
            }
            else -> {
                // Navigation branch: p1 is the new subscription id. A null product name becomes an
                // empty string in the route argument.
                val subscriptionId = p1 as String
                val nav = first as NavHostController
                val productName = (second as AddAidaSubscriptionDeeplink).productName
                // Pops back to the aida preview (SwitchFunction kind 0) on the way to the added screen.
                val options = navOptions { SwitchFunction.case0(this) }
                val argument = QualeVexArgument(subscriptionId, productName ?: "")
                DestinationNavigationKt.navigate(nav, FavoriteOverviewRoute(argument), options, 10)
                return Unit
            }
        }
    }
}
