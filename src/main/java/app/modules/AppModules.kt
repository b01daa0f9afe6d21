/*
 * Builds dependency-injection definitions and request-path builders from one class: each
 * AppModules instance holds an index, and invoke dispatches on it to a resolver, so one Function2
 * type serves for many lambdas. Resolvers taking a Scope and ParametersHolder return new objects,
 * fixed values or databases assembled from column adapters, while those taking two URLBuilders
 * append fixed path segments to the first builder. The companion keeps one shared instance per
 * index, and ModuleRegistry supplies the failure thrown for indices 4 to 16.
 */
package app.modules

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.alarm2.SubscriptionRepository
import announcement.fetch.AnnouncementRepository
import announcement.fetch.AnnouncementRepositoryImpl
import app.data.database.AppDatabase
import app.database3.CoordinateAdapter
import app.database3.LineStoreDatabase
import de.zenbetro.info.common.line.TransportationTypeConverter
import app.database4.TicketRepository
import app.lines.LineRepository
import app.subscription.SubscriptionManager
import app.token.TokenServices
import adapters.ValueAdapter
import coroutine.bridge.DispatcherSource
import coroutine.bridge.ScopeSource
import app.aida.crypto.DefaultSettingsSource
import app.config.DatabaseConfig as StateTable
import app.session.SessionFactory as DefaultSet
import ticketEntity.EntityHolder
import ticketEntity.EntityPair
import ticketEntity.SelectStatusByTicketId
import aida.SubscriptionState
import aida.SubscriptionType
import aida.SyncStatus as TicketDataStatus
import com.squareup.sqldelight.EnumColumnAdapter
import com.squareup.sqldelight.db.SqlDriver
import java.util.UUID

/**
 * Definitions selected by [index]:
 *   - 0..2, 17..25 -> create a value, instance or row
 *   - 4..16        -> fail until the library is initialised
 *   - 26..         -> append a backend path to the URL
 */
class AppModules(val index: Int) : Function2<Any?,Any?, Any?> {
    fun resolveString(scope: Scope, parameters: ParametersHolder): String {
        return "transit-app"
    }
    /**
     * Returns a new random UUID string on each call, so every resolution through this definition
     * gives a different id.
     */
    fun resolveString2(scope: Scope, parameters: ParametersHolder): String {
        return UUID.randomUUID().toString()
    }
    internal fun resolveSubscriptionRepository(scope: Scope, parameters: ParametersHolder): SubscriptionRepository {
        return SubscriptionRepository()
    }
    fun resolveTicketRepository(scope: Scope, parameters: ParametersHolder): TicketRepository {
        return TicketRepository()
    }
    /**
     * Hands out the existing DefaultSettingsSource.INSTANCE rather than constructing one, so every
     * call yields the same object.
     */
    fun initialize2(scope: Scope, parameters: ParametersHolder): DefaultSettingsSource {
        return DefaultSettingsSource.INSTANCE
    }
    fun resolveTokenServices(scope: Scope, parameters: ParametersHolder): TokenServices {
        return TokenServices()
    }
    fun rmmAPIClient(scope: Scope, parameters: ParametersHolder): AnnouncementRepository {
        // Each scope.get() infers its type from the matching AnnouncementRepositoryImpl
        // constructor parameter and resolves it from the scope, so if any of the eight types has
        // no definition, Koin throws here instead of building the repository.
        return AnnouncementRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
    /**
     * Only url is written to. appendPathSegments adds after the existing path, so a base path of
     * api becomes api/g3server/v1/realtime/update; the three builders below work the same way.
     */
    fun resolveString4(url: URLBuilder, parameters: URLBuilder) {
        url.appendPathSegments("g3server", "v1", "realtime", "update")
    }
    fun resolveString5(url: URLBuilder, parameters: URLBuilder) {
        url.appendPathSegments("lines", "v1", "vehicleType")
    }
    fun resolveString6(url: URLBuilder, parameters: URLBuilder) {
        url.appendPathSegments("gti", "public", "init")
    }
    fun resolveString7(url: URLBuilder, parameters: URLBuilder) {
        url.appendPathSegments("gti", "public", "listStations")
    }
    fun resolveAppDatabase(scope: Scope, parameters: ParametersHolder): AppDatabase {
        // The driver comes from the library's own Koin context, not from the given scope
        val driver = AppContainer.koinApplication.koin.get<SqlDriver>(ConfigKey.TICKET_STORE.named())
        // The adapters are passed by position, so their order must match the StateTable
        // constructor's parameters. EnumColumnAdapter stores enum constants by name, so renaming a
        // SubscriptionState or SubscriptionType constant makes reading older rows throw.
        val stateTable = StateTable(
            ValueAdapter(),
            EnumColumnAdapter<SubscriptionState>(),
            EnumColumnAdapter<SubscriptionType>(),
            ValueAdapter(),
            ValueAdapter(),
        )
        val entityPair = EntityPair(ValueAdapter(), ValueAdapter(), 0)
        // Sync statuses are likewise stored by constant name, so the same renaming rule applies to
        // TicketDataStatus.
        val entityHolder = EntityHolder(EnumColumnAdapter<TicketDataStatus>(), 0)
        val defaultSet = DefaultSet(ValueAdapter(), ValueAdapter(), ValueAdapter(), ValueAdapter())
        return AppDatabase(driver, stateTable, entityPair, entityHolder, defaultSet)
    }
    fun resolveLineStoreDatabase(scope: Scope, parameters: ParametersHolder): LineStoreDatabase {
        val driver = AppContainer.koinApplication.koin.get<SqlDriver>(ConfigKey.LINE_STORE.named())
        // The line table's transport types are stored as their ids.
        val eventSink = EntityHolder(TransportationTypeConverter(), 0)
        val modifier = EntityHolder(DispatcherSource, 1)
        val decodeTle = EntityPair(ScopeSource, ScopeSource, 1)
        val getDispatcher = EntityHolder(CoordinateAdapter, 2)
        // The holders are declared in a different order from the one passed here; only this
        // argument order has to match the LineStoreDatabase constructor, so reorder the arguments,
        // not the declarations above.
        return LineStoreDatabase(driver, modifier, decodeTle, eventSink, getDispatcher)
    }
    fun resolveSubscriptionManager(scope: Scope, parameters: ParametersHolder): SubscriptionManager {
        return SubscriptionManager()
    }
    fun resolveLineRepository(scope: Scope, parameters: ParametersHolder): LineRepository {
        return LineRepository()
    }
    /**
     * Each branch casts p1 and p2 to the types its resolver expects, so passing the wrong kind of
     * argument for this index throws ClassCastException instead of returning a value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Indices 26 to 28 have their own branches; every index without a branch, 29 included,
        // reaches resolveString7 and has both arguments treated as URLBuilders.
        return when (index) {
            0 -> resolveString(p1 as Scope, p2 as ParametersHolder)
            1 -> resolveString2(p1 as Scope, p2 as ParametersHolder)
            2 -> initialize2(p1 as Scope, p2 as ParametersHolder)
            // checkInitialised always throws IllegalStateException, so these indices never produce
            // a value.
            4,5,6,7,8,9,10,11,12,13,14,15,16 -> ModuleRegistry.checkInitialised()
            17 -> resolveAppDatabase(p1 as Scope, p2 as ParametersHolder)
            18 -> resolveTicketRepository(p1 as Scope, p2 as ParametersHolder)
            19 -> resolveSubscriptionManager(p1 as Scope, p2 as ParametersHolder)
            20 -> resolveTokenServices(p1 as Scope, p2 as ParametersHolder)
            // Unlike the other branches, this one takes its two arguments directly as a ticket id
            // String and a sync status and builds a SelectStatusByTicketId from them.
            21 -> SelectStatusByTicketId(p1 as String, p2 as TicketDataStatus)
            22 -> resolveLineStoreDatabase(p1 as Scope, p2 as ParametersHolder)
            23 -> resolveLineRepository(p1 as Scope, p2 as ParametersHolder)
            24 -> resolveSubscriptionRepository(p1 as Scope, p2 as ParametersHolder)
            25 -> rmmAPIClient(p1 as Scope, p2 as ParametersHolder)
            26 -> resolveString4(p1 as URLBuilder, p2 as URLBuilder)
            27 -> resolveString5(p1 as URLBuilder, p2 as URLBuilder)
            28 -> resolveString6(p1 as URLBuilder, p2 as URLBuilder)
            else -> resolveString7(p1 as URLBuilder, p2 as URLBuilder)
        }
    }

    /**
     * Holds one shared instance per index so callers can reference these rather than allocating;
     * each instance carries no state besides its index.
     */
    companion object {
        val definition0 = AppModules(0)
        val definition1 = AppModules(1)
        val definition2 = AppModules(2)
        val definition4 = AppModules(4)
        val definition5 = AppModules(5)
        val definition6 = AppModules(6)
        val definition7 = AppModules(7)
        val definition8 = AppModules(8)
        val definition9 = AppModules(9)
        val definition10 = AppModules(10)
        val definition11 = AppModules(11)
        val definition12 = AppModules(12)
        val definition13 = AppModules(13)
        val definition14 = AppModules(14)
        val definition15 = AppModules(15)
        val definition16 = AppModules(16)
        val definition17 = AppModules(17)
        val definition18 = AppModules(18)
        val definition19 = AppModules(19)
        val definition20 = AppModules(20)
        val definition21 = AppModules(21)
        val definition22 = AppModules(22)
        val definition23 = AppModules(23)
        val definition24 = AppModules(24)
        val definition25 = AppModules(25)
        val definition26 = AppModules(26)
        val definition27 = AppModules(27)
        val definition28 = AppModules(28)
        val definition29 = AppModules(29)
    }
}
