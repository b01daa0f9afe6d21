/*
 * Bundles unrelated callbacks behind one (Any?) -> Any? function: the variant fixed at
 * construction picks a branch in invoke, which casts the untyped input to the type that branch
 * expects. Depending on the branch, it configures a Ktor client plugin, declares Koin singletons,
 * converts LocalTime values, reads a name from an entity, or tests a Departure. The companion
 * object builds one shared instance per used variant, and these instances are passed around as
 * plain function values, as variants 12, 13 and 15 do with other instances. An input of the wrong
 * type throws ClassCastException at the cast, and a variant with no branch of its own falls
 * through to the departure filter.
 */
package api.endpoint

import de.zenbetro.privarel.model.Departure
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocation
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.config.ApiKey
import app.config.SingletonLambda
import org.koin.core.definition.Definition
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.converters.DataConversion
import io.ktor.util.converters.DelegatingConversionService
import kotlinx.datetime.LocalTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import app.alarm.LantaTroRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.privarel.remote.InitRequestFetcher
import app.privarel.remote.StationListFetcher
import station.detail.LambdaDispatcher
import app.realtime.RealtimeUpdateRepository
import app.aida.detail.ErrorHandlingSuspendLambda as ResponseExceptionHandler
import io.ktor.client.request.HttpRequest
import app.line.LineFetcher

/**
 * Shared configuration blocks and small mapping functions; [variant] selects which one an instance runs.
 */
class ClientConfigBlocks(val variant: Int) : (Any?) -> Any? {

    /**
     * Variant 27 keeps a departure unless its line type's shortInfo contains "fernbus" in any
     * case, so "FernBus" gives false and null gives true. Variant 28, and any other variant
     * reaching else, returns true only when the lowercased line name starts with "flixbus", as
     * "FlixBus N5" does.
     */
    fun filterDeparture(departure: Departure): Boolean {
        return when (variant) {
            27 -> {
                val shortInfo = departure.line.type.shortInfo
                shortInfo == null || !shortInfo.contains("fernbus", ignoreCase = true)
            }

            else -> departure.line.name.lowercase().startsWith("flixbus")
        }
    }

    /**
     * Through invoke only variants 0, 5 and 17 call this; any variant other than 0 and 5 gets
     * handler kind 4 from the else branch.
     */
    fun addResponseExceptionHandler(config: HttpCallValidatorConfig) {
        when (variant) {
            // Variants 0 (cloud) and 5 (GTI) register a handler that rethrows the error as it is;
            // 17 (mosaic) gets 4, which rethrows it mapped to the mosaic ApiException.
            0 -> config.handleResponseExceptionWithRequest(ResponseExceptionHandler(2, null) as suspend (Throwable, HttpRequest) -> Unit)
            5 -> config.handleResponseExceptionWithRequest(ResponseExceptionHandler(3, null) as suspend (Throwable, HttpRequest) -> Unit)
            else -> config.handleResponseExceptionWithRequest(ResponseExceptionHandler(4, null) as suspend (Throwable, HttpRequest) -> Unit)
        }
    }

    /**
     * Variants 3 and 9 both run this, so changing either value changes the timeouts of both
     * instances at once; 20_000 ms is 20 seconds for the whole request and for socket inactivity.
     */
    fun configureTimeouts(config: HttpTimeoutConfig) {
        config.requestTimeoutMillis = 20_000
        config.socketTimeoutMillis = 20_000
    }

    /**
     * Shared by variants 4 and 16, so both instances log through Ktor's default logger at INFO
     * level.
     */
    fun configureLogging(config: LoggingConfig) {
        config.logger = Logger.DEFAULT
        config.level = LogLevel.INFO
    }

    /**
     * Variants 1, 6 and 14 all land here; since variant 14 is the second builder in variant 15, it
     * adds nothing on top of the first builder's settings.
     */
    fun configureJson(builder: JsonBuilder) {
        // These blocks keep every Json setting at its default.
    }

    /**
     * Definitions are registered in the order written, and Koin resolves them lazily as
     * singletons, so one built instance per type and qualifier is reused.
     */
    fun declareModule(module: Module) {
        when (variant) {
            7 -> {
                // Both clients share the HttpClient type, so only the named qualifier tells them
                // apart at injection. Each definition is the SingletonLambda that builds the instance.
                module.single<HttpClient>(named(ApiKey.CLOUD), definition = SingletonLambda(0) as Definition<HttpClient>)
                module.single<HttpClient>(named(ApiKey.GTI), definition = SingletonLambda(1) as Definition<HttpClient>)
                module.single<InitRequestFetcher>(definition = SingletonLambda(2) as Definition<InitRequestFetcher>)
                module.single<LineFetcher>(definition = SingletonLambda(3) as Definition<LineFetcher>)
                module.single<StationListFetcher>(definition = SingletonLambda(4) as Definition<StationListFetcher>)
                module.single<RealtimeUpdateRepository>(definition = SingletonLambda(5) as Definition<RealtimeUpdateRepository>)
            }

            else -> {
                // Through invoke only variant 18 reaches this branch.
                module.single<HttpClient>(named(ApiKey.MOSAIC), definition = SingletonLambda(11) as Definition<HttpClient>)
                module.single<LantaTroRepository>(definition = SingletonLambda(13) as Definition<LantaTroRepository>)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (variant) {
            0 -> addResponseExceptionHandler(input as HttpCallValidatorConfig)
            1 -> configureJson(input as JsonBuilder)
            // Empty HttpClientConfig block.
            2 -> Unit
            3 -> configureTimeouts(input as HttpTimeoutConfig)
            4 -> configureLogging(input as LoggingConfig)
            5 -> addResponseExceptionHandler(input as HttpCallValidatorConfig)
            6 -> configureJson(input as JsonBuilder)
            7 -> declareModule(input as Module)
            // Empty HttpClientConfig block.
            8 -> Unit
            9 -> configureTimeouts(input as HttpTimeoutConfig)
            // Decodes a parameter list by taking its first entry, so ["07:05", "x"] gives 07:05
            // and any further entries are ignored; an empty list throws IllegalArgumentException,
            // and text LocalTime.parse rejects throws from the parse.
            10 -> {
                val values = input as List<String>
                val reason: String = values.firstOrNull()
                    ?: throw IllegalArgumentException("Cannot decode $values")
                LocalTime.parse(reason)
            }

            // Encodes as zero-padded "HH:mm" in a one-entry list, so 7:05:30 becomes ["07:05"];
            // seconds are dropped, so a round trip through variant 10 returns 07:05.
            11 -> {
                val value = input as LocalTime
                listOf(
                    buildString {
                        val hour = value.hour
                        val minute = value.minute
                        append(if (hour < 10) "0$hour" else hour.toString())
                        append(':')
                        append(if (minute < 10) "0$minute" else minute.toString())
                    }
                )
            }

            // Pairs variant 10 as decoder with variant 11 as encoder, so LocalTime values leave as
            // "HH:mm" strings and come back through LocalTime.parse.
            12 -> {
                val builder = input as DelegatingConversionService.Configuration<LocalTime>
                builder.decode(listDecoder as (List<String>) -> LocalTime)
                builder.encode(localTimeEncoder as (LocalTime) -> List<String>)
            }

            // Installs variant 12 as the LocalTime converter block of the DataConversion plugin.
            13 -> {
                val builder = input as DataConversion.Configuration
                builder.convert<LocalTime>(
                    dataConversion as DelegatingConversionService.Configuration<LocalTime>.() -> Unit
                )
            }

            14 -> configureJson(input as JsonBuilder)
            // Builds the Json in two layers: it starts from Json.Default, applies
            // LambdaDispatcher.jsonConfig, then applies variant 14 on top, because each Json(from,
            // builder) starts from the settings of the one passed in.
            15 -> {
                val config = input as ContentNegotiationConfig
                config.json(
                    Json(
                        Json(Json.Default, LambdaDispatcher.jsonConfig as JsonBuilder.() -> Unit),
                        jsonConfigSecond as JsonBuilder.() -> Unit
                    )
                )
            }

            16 -> configureLogging(input as LoggingConfig)
            17 -> addResponseExceptionHandler(input as HttpCallValidatorConfig)
            18 -> declareModule(input as Module)
            // Returns the announcement location's line unchanged, for callers that need a mapping
            // function.
            20 -> {
                val location = input as AnnouncementLocation
                location.line
            }

            // Maps a Service to its name.
            21 -> {
                val service = input as Service
                service.name
            }

            // Maps a Place to its name.
            24 -> {
                val place = input as Place
                place.name
            }

            // Strips leading and trailing whitespace, so " S1 " becomes "S1".
            26 -> {
                val line = input as String
                line.trim().toString()
            }

            else -> filterDeparture(input as Departure)
        }
    }

    companion object {
        @JvmField
        val responseValidator: ClientConfigBlocks = ClientConfigBlocks(0)

        @JvmField
        val jsonConfig: ClientConfigBlocks = ClientConfigBlocks(1)

        @JvmField
        val nullCheck: ClientConfigBlocks = ClientConfigBlocks(2)

        @JvmField
        val timeoutConfig: ClientConfigBlocks = ClientConfigBlocks(3)

        @JvmField
        val clientEngine: ClientConfigBlocks = ClientConfigBlocks(4)

        @JvmField
        val responseValidatorAlt: ClientConfigBlocks = ClientConfigBlocks(5)

        @JvmField
        val jsonConfigAlt: ClientConfigBlocks = ClientConfigBlocks(6)

        @JvmField
        val cloudModule: ClientConfigBlocks = ClientConfigBlocks(7)

        @JvmField
        val nullCheckAlt: ClientConfigBlocks = ClientConfigBlocks(8)

        @JvmField
        val timeoutConfigAlt: ClientConfigBlocks = ClientConfigBlocks(9)

        @JvmField
        val listDecoder: ClientConfigBlocks = ClientConfigBlocks(10)

        @JvmField
        val localTimeEncoder: ClientConfigBlocks = ClientConfigBlocks(11)

        @JvmField
        val dataConversion: ClientConfigBlocks = ClientConfigBlocks(12)

        @JvmField
        val dataConversionInstall: ClientConfigBlocks = ClientConfigBlocks(13)

        @JvmField
        val jsonConfigSecond: ClientConfigBlocks = ClientConfigBlocks(14)

        @JvmField
        val contentNegotiation: ClientConfigBlocks = ClientConfigBlocks(15)

        @JvmField
        val engineConfig: ClientConfigBlocks = ClientConfigBlocks(16)

        @JvmField
        val responseValidatorThird: ClientConfigBlocks = ClientConfigBlocks(17)

        @JvmField
        val gtiModule: ClientConfigBlocks = ClientConfigBlocks(18)

        @JvmField
        val locationGetter: ClientConfigBlocks = ClientConfigBlocks(20)

        @JvmField
        val serviceGetter: ClientConfigBlocks = ClientConfigBlocks(21)

        @JvmField
        val placeNameGetter: ClientConfigBlocks = ClientConfigBlocks(24)

        @JvmField
        val lineTrimmer: ClientConfigBlocks = ClientConfigBlocks(26)

        @JvmField
        val fernbusDepartureFilter: ClientConfigBlocks = ClientConfigBlocks(27)

        @JvmField
        val flixbusDepartureFilter: ClientConfigBlocks = ClientConfigBlocks(28)
    }
}
