/*
 * Many unrelated small lambdas in one function class, each picked by an integer kind. The lambdas
 * cover semantics setters for the station search screen, Line filters and mappers,
 * station-sequence helpers, a cursor flag reader, Koin module definitions and JSON and Ktor client
 * settings. Each companion instance fixes one kind. The generic invoke casts its argument to the
 * type that kind expects, then either forwards to a typed helper or does the work inline. An
 * argument of any other type throws ClassCastException.
 */
package station.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.traversalIndex
import app.alarm2.SubscriptionRepository
import announcement.fetch.AnnouncementRepository
import app.data.database.AppDatabase
import app.database3.LineStoreDatabase
import app.database4.TicketRepository
import app.di3.ConfigHolder
import app.lines.LineRepository
import app.modules.AppModules
import app.modules.ConfigKey
import app.modules.ModuleRegistry
import app.parcel.Line
import app.parcel.NamedTransportType
import app.parcel.TrainBase
import app.settings6.ConfigPair as DatabaseSetup
import app.settings6.DatabaseDefinition
import com.squareup.sqldelight.db.SqlCursor as DatabaseCursor
import app.singleton.PrivarelStation
import app.singleton.PrivarelStationSequence
import app.subscription.SubscriptionManager
import app.token.TokenServices
import app.crypto.CertificateRepository
import app.crypto.SignatureVerifier
import app.mosaic.AidaRepository
import app.preferences.SubscriptionPreferences
import com.squareup.sqldelight.db.SqlDriver
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.SIMPLE
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import java.time.DayOfWeek
import kmm.Environment
import kotlinx.coroutines.CoroutineScope
import co.touchlab.kermit.Logger as LogSettings
import app.alarm.LantaTroRepository as RemoteService
import service.ServiceHolder

/**
 * kind is fixed at construction and picks the branch in every method, so a kind is only valid with
 * the argument type its branch casts to.
 */
internal class LambdaDispatcher(
    private val kind: Int,
) : (Any?) -> Any? {
    companion object {
        val firstTraversal = LambdaDispatcher(0)
        val secondTraversal = LambdaDispatcher(1)
        val thirdTraversal = LambdaDispatcher(2)
        /**
         * Kind 3 casts its argument to Line and returns it unchanged.
         */
        val identityFilter = LambdaDispatcher(3)
        /**
         * Kind 4 returns null whatever it is given.
         */
        val nullProvider = LambdaDispatcher(4)
        val traversalGroup = LambdaDispatcher(5)
        val oneTraversal = LambdaDispatcher(6)
        val zeroTraversal = LambdaDispatcher(7)
        val testTagSemantics = LambdaDispatcher(8)
        /**
         * Kind 9 ignores its argument and returns Unit.
         */
        val throwableIgnore = LambdaDispatcher(9)
        val koinModuleUsers = LambdaDispatcher(10)
        val koinAppSetup = LambdaDispatcher(11)
        val jsonConfig = LambdaDispatcher(12)
        val koinModuleNetwork = LambdaDispatcher(13)
        val listFlattener = LambdaDispatcher(14)
        val mapStationNames = LambdaDispatcher(15)
        val sizeAtLeastTwo = LambdaDispatcher(16)
        val digitCheck = LambdaDispatcher(17)
        val nameLength = LambdaDispatcher(18)
        val nameTokens = LambdaDispatcher(19)
        val flixbusExclusion = LambdaDispatcher(20)
        val stationFilter = LambdaDispatcher(21)
        val defaultNameFilter = LambdaDispatcher(22)
        val dayOfWeekName = LambdaDispatcher(23)
        val cursorFlagCheck = LambdaDispatcher(24)
        val cursorFlagCheckTwo = LambdaDispatcher(25)
        val koinModuleStorage = LambdaDispatcher(26)
        /**
         * Kind 27 returns Unit without touching its configuration argument.
         */
        val nullInstall = LambdaDispatcher(27)
        val timeoutInstall = LambdaDispatcher(28)
        /**
         * Kind 29 has no explicit branch in invoke; it reaches the else branch, which sets up Ktor
         * logging.
         */
        val defaultInstall = LambdaDispatcher(29)
    }

    /**
     * Reads column 0 as a Long and gives true only for exactly 1; a null column throws through !!.
     * Both branches give the same result, so kinds 24 and 25 agree.
     */
    fun cursorFlagSet(cursor: DatabaseCursor): Boolean =
        when (kind) {
            24 -> cursor.getLong(0)!! == 1L
            else -> cursor.getLong(0)!! == 1L
        }

    /**
     * Nullable because the digit check has no first character on an empty name. Examples: "S3"
     * gives false for kind 17 and "" gives null. "FlixBus 12" is lowercased to "flixbus 12", so
     * kind 20 gives false. Kind 22 falls to else and gives true for any non-TrainBase transport
     * type.
     */
    fun matchesFilter(it: Line): Boolean? =
        when (kind) {
            17 -> it.name.firstOrNull()?.let { first -> Character.isDigit(first) }
            20 -> !it.name.lowercase().startsWith("flixbus")
            21 -> it.transportationType is NamedTransportType
            else -> it.transportationType !is TrainBase
        }

    /**
     * Kind 10 registers configuration singletons, kind 13 the ticket and crypto store, and every
     * other kind (26 among them) the line store. Each single is created by Koin on first lookup,
     * with it as the definition's parameters.
     */
    fun defineModule(module: Module) {
        when (kind) {
            10 ->
                with(module) {
                    single { AppModules.definition8(this, it) as ConfigHolder }
                    single { AppModules.definition9(this, it) as RemoteService }
                    single { AppModules.definition10(this, it) as Environment }
                    // Qualifiers keep the many String singletons apart; Koin keys a definition by
                    // type and qualifier, so unqualified Strings would clash.
                    single(qualifier = ConfigKey.PRIVAREL_USER.named()) {
                        AppModules.definition11(this, it) as String
                    }
                    single(qualifier = ConfigKey.PRIVAREL_PASSWORD.named()) {
                        AppModules.definition12(this, it) as String
                    }
                    single { AppModules.definition13(this, it) as LogSettings }
                    single(qualifier = ConfigKey.LOGGING.named()) {
                        AppModules.definition14(this, it) as Boolean
                    }
                    single { AppModules.definition15(this, it) as CoroutineScope }
                    single(qualifier = ConfigKey.MOSAIC_ID.named()) {
                        AppModules.definition16(this, it) as String
                    }
                    single(qualifier = ConfigKey.MOSAIC_SECRET.named()) {
                        AppModules.definition4(this, it) as String
                    }
                    single(qualifier = ConfigKey.DISTURBANCE_ALARM_APP_ID.named()) {
                        AppModules.definition5(this, it) as String
                    }
                    single(
                        qualifier = ConfigKey.DISTURBANCE_ALARM_SUBSCRIBER_REFERENCE.named(),
                    ) {
                        AppModules.definition6(this, it) as String
                    }
                    single(qualifier = ConfigKey.USER_AGENT.named()) {
                        AppModules.definition7(this, it) as String
                    }
                }
            13 ->
                with(module) {
                    // Both definitions share one setup instance
                    val databaseSetup = DatabaseSetup(0)
                    // The verifier takes the setup's first slot; index 1 builds the ticket store's
                    // driver from the shared setup.
                    single { SignatureVerifier(CertificateRepository()) }
                    // DatabaseDefinition is called like a definition lambda with the Koin scope
                    // and parameters, and its result is cast to SqlDriver.
                    single(qualifier = ConfigKey.TICKET_STORE.named()) { DatabaseDefinition(1, databaseSetup)(this, it) as SqlDriver }
                    // Koin singles are lazy by default, so these may depend on each other whatever
                    // their declaration order.
                    single { AppModules.definition17(this, it) as AppDatabase }
                    single { AppModules.definition18(this, it) as TicketRepository }
                    single { AppModules.definition19(this, it) as SubscriptionManager }
                    single { AppModules.definition20(this, it) as TokenServices }
                    // SubscriptionManager's and TicketRepository's other dependencies.
                    single { CertificateRepository() }
                    single { SubscriptionPreferences() }
                    single { AidaRepository() }
                }
            else ->
                with(module) {
                    // Both definitions share one setup instance
                    val databaseSetup = DatabaseSetup(1)
                    // Type 1 keeps its holder first and its database second (ConfigPair.select).
                    single(qualifier = ConfigKey.LINE_STORE.named()) { databaseSetup.first.value as ServiceHolder }
                    // Shares the LINE_STORE qualifier with the ServiceHolder above without
                    // clashing, because the type, SqlDriver, differs.
                    single(qualifier = ConfigKey.LINE_STORE.named()) { DatabaseDefinition(1, databaseSetup)(this, it) as SqlDriver }
                    single { AppModules.definition22(this, it) as LineStoreDatabase }
                    single { AppModules.definition23(this, it) as LineRepository }
                    single { AppModules.definition24(this, it) as SubscriptionRepository }
                    single { AppModules.definition25(this, it) as AnnouncementRepository }
                    // The journey planner's start-up load (PrivarelInitializer) takes the station store
                    // over LineStoreDatabase and the shared settings source (AppModules 2) from here.
                    single { app.flow.LineSearchService() }
                    // The explicit type argument registers the DefaultSettingsSource under the
                    // SettingsSource type, so lookups by that interface find it.
                    single<app.aida.crypto.SettingsSource> { AppModules.definition2(this, it) as app.aida.crypto.DefaultSettingsSource }
                    // The disturbance-alarm repository's dispatchers, as the app's Hilt side has them.
                    single<app.dispatchers.DispatcherProvider> { app.dispatchers.DefaultDispatcherProvider }
                }
        }
    }

    /**
     * Lower traversalIndex is visited first by accessibility services. Kinds 0 and 7 set 0, 1 and
     * 6 set 1, and 2 sets 2. Kind 5 marks a traversal group, and kind 8, through the else branch,
     * sets the test tag.
     */
    fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> receiver.traversalIndex = 0f
            1 -> receiver.traversalIndex = 1f
            2 -> receiver.traversalIndex = 2f
            5 -> receiver.isTraversalGroup = true
            6 -> receiver.traversalIndex = 1f
            7 -> receiver.traversalIndex = 0f
            else -> receiver.testTag = "StationSearchScreen.stations"
        }
    }

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // The typed overload returns nothing, so Unit is returned to fit the (Any?) -> Any?
            // signature.
            0, 1, 2, 5, 6, 7, 8 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                Unit
            }
            3 -> p1 as Line
            4 -> null
            9 -> Unit
            10 -> {
                defineModule(p1 as Module)
                Unit
            }
            11 -> {
                val application = p1 as KoinApplication
                // Installs the modules held in ModuleRegistry.app into the Koin application being
                // started.
                application.modules(ModuleRegistry.app)
                Unit
            }
            12 -> {
                val builder = p1 as JsonBuilder
                // explicitNulls off leaves null properties out when encoding and reads absent
                // nullable fields as null. ignoreUnknownKeys skips fields the model lacks, and
                // isLenient accepts unquoted strings. coerceInputValues turns nulls for non-null
                // properties, and unknown enum values, into property defaults.
                builder.explicitNulls = false
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                builder.allowStructuredMapKeys = false
                builder.coerceInputValues = true
                Unit
            }
            13 -> {
                defineModule(p1 as Module)
                Unit
            }
            14 -> {
                val sequence = p1 as PrivarelStationSequence
                // Only direction 6 gets a new sequence holding a copy of the stations list; any
                // other direction returns the same instance.
                if (sequence.direction == 6) {
                    PrivarelStationSequence(
                        sequence.direction, sequence.stations.toList(),
                    )
                } else {
                    sequence
                }
            }
            15 -> {
                val sequence = p1 as PrivarelStationSequence
                // Keys come out in the same order as the stations.
                sequence.stations.map(PrivarelStation::key)
            }
            16 -> {
                val sequence = p1 as PrivarelStationSequence
                // A sequence with 0 or 1 stations gives false; 2 or more gives true.
                sequence.stations.size >= 2
            }
            17 -> matchesFilter(p1 as Line)
            18 -> (p1 as Line).name.length
            // Concatenates every digit and parses it: "S21" gives 21 and "S1X2" gives 12. A name
            // with no digits, such as "ICE", gives null, and so do digit runs too long for Int.
            19 -> (p1 as Line).name.parseName()
            20 -> matchesFilter(p1 as Line)
            21 -> matchesFilter(p1 as Line)
            22 -> matchesFilter(p1 as Line)
            23 -> {
                val day = p1 as DayOfWeek
                // Returns the enum constant name, such as "MONDAY" for DayOfWeek.MONDAY.
                day.name
            }
            24 -> cursorFlagSet(p1 as DatabaseCursor)
            25 -> cursorFlagSet(p1 as DatabaseCursor)
            26 -> {
                defineModule(p1 as Module)
                Unit
            }
            27 -> Unit
            28 -> {
                val timeout = p1 as HttpTimeoutConfig
                with(timeout) {
                    // 20000 ms is 20 seconds. It caps the whole request, and separately the idle
                    // time between socket reads and writes.
                    requestTimeoutMillis = 20000L
                    socketTimeoutMillis = 20000L
                }
                Unit
            }
            else -> {
                // Every kind without its own branch, 29 among them, ends here and must be given a
                // LoggingConfig. Logger.SIMPLE prints to standard output, and INFO logs the
                // request and response lines without headers or bodies.
                val logging = p1 as LoggingConfig
                logging.logger = Logger.SIMPLE
                logging.level = LogLevel.INFO
                Unit
            }
        }
}

/**
 * The number in a line name, so that "S3" sorts before "S21"; null when the name has no digits.
 * GUESS from the kind's name (nameTokens): nothing reads kind 19.
 */
private fun String.parseName(): Int? = filter(Char::isDigit).toIntOrNull()
