/*
 * Gathers small standalone helpers in one object: Ktor helpers for headers, URL copying and HTTP
 * log text; kotlinx.serialization helpers for discriminator lookup, polymorphic decoding,
 * serializer lookup by KType and JsonElement casts; Compose screen trackers, a saveable drawer
 * state and a gesture modifier; sample data builders; and mapping of a Location to an
 * AnnouncementLocation. Most members keep no state and can be called in any order. The links
 * between them are direct calls: decodePolymorphic uses discriminatorName and asJsonPrimitive,
 * both cast helpers fail through elementTypeError, buildCopy relies on copyFrom, and
 * appendResponseHeader writes through appendHeaders, which writes through appendHeaderLine.
 */
package app.feature.support

import android.content.Context
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.hilt.navigation.compose.hiltViewModel
import app.transit.LocationType
import app.places.Contact
import kotlinx.coroutines.internal.Symbol
import app.penalty.TimeConversions
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.privarel.model.Location
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.announcement.Announcement
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocation
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import e1.ComposableHelpers
import app.helpers.ServiceFactory
import app.hvv.common.LocaleProvider
import app.hvv.common.PlaceFactory
import app.clock.StepDefaults as ModelMappers
import app.di3.ConfigHolder as ColorConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HeaderValue
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMessage
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.charset
import io.ktor.http.parseHeaderValue
import io.ktor.util.appendAll
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writer
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.text.DecimalFormat
import java.time.LocalDateTime
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.datetime.Instant as Timestamp
import kotlinx.datetime.toJavaInstant
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlin.reflect.KType
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import app.gestures.LazyListOwner
import app.parcel.AknRail
import app.parcel.Bicycle
import app.parcel.Bus
import app.parcel.BusBase
import app.parcel.Cable
import app.parcel.DemandTaxi
import app.parcel.ExpressBus
import app.parcel.Ferry
import app.parcel.LineImpl
import app.parcel.NightBus
import app.parcel.RailBase
import app.parcel.RegionalExpress
import app.parcel.SBahn
import app.parcel.TrainBase
import app.parcel.Transfer
import app.parcel.TransportType
import app.parcel.UBahn
import app.parcel.Unknown
import app.parcel.Walk
import app.linecolor.AppConfig
import app.linecolor.ConfigProviders
import app.lantatro.Line as LineData
import app.compose.util.DateTimeFormatting
import announcement.AnnouncementLocationType
import announcement.CarrierLocationType
import announcement.LineLocationType
import announcement.NetworkLocationType
import drawer.DrawerInBackState
import app.model.departure.DepartureCluster
import app.model.departure.DepartureClusterDirection
import kotlin.jvm.internal.Intrinsics

/**
 * Members of the DateTimes bag that nothing calls, kept out of it so that its used members (the
 * transport type names and icons, the line mapping) build: copies of library helpers (Ktor's
 * logging and header helpers, kotlinx.serialization's polymorphic decoding, coroutine markers),
 * screen trackers and preview samples.
 */
object DateTimesUnused {
        @JvmField
        val EMPTY_BYTE_ARRAY = ByteArray(0)

        // Marker symbols compared by identity.
        @JvmField
        val STATE_REG = Symbol("STATE_REG")
        @JvmField
        val STATE_COMPLETED = Symbol("STATE_COMPLETED")
        @JvmField
        val STATE_CANCELLED = Symbol("STATE_CANCELLED")
        @JvmField
        val NO_RESULT = Symbol("NO_RESULT")
        @JvmField
        val PARAM_CLAUSE_0 = Symbol("PARAM_CLAUSE_0")

        @Composable @Suppress("ComposableNaming")
        @JvmStatic
        fun trackHelpAndFeedbackScreen() {
            val viewModel = hiltViewModel<AnalyticsViewModel>()

            // Keyed on Unit, the event is sent once each time this composable enters the
            // composition; recompositions don't send it again.
            LaunchedEffect(Unit) {
                viewModel.trackScreenServer("help_and_feedback")
            }
        }

        @Composable @Suppress("ComposableNaming")
        @JvmStatic
        fun trackStationSearchScreen() {
            val viewModel = hiltViewModel<AnalyticsViewModel>()

            // Same once-per-entry rule as the help and feedback tracker, with the station search
            // screen name.
            LaunchedEffect(Unit) {
                viewModel.trackScreenServer("station_search")
            }
        }

        @JvmStatic
        fun buildCopy(builder: URLBuilder): Url {
            // Building from a fresh builder that copyFrom has filled means the Url is built from
            // the copy rather than from the given builder.
            val copy = URLBuilder()
            copy.copyFrom(builder)
            return copy.build()
        }

        @JvmStatic
        fun HttpMessage.cacheControlDirectives(): List<HeaderValue> {
            // An absent Cache-Control header gives an empty list; a present one is split by
            // parseHeaderValue into one HeaderValue per comma-separated directive, so "no-cache,
            // max-age=60" gives two.
            return headers[HttpHeaders.CacheControl]?.let { parseHeaderValue(it) } ?: emptyList()
        }

        @JvmStatic
        fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
            // A null handler returns null without creating a proxy. Otherwise the proxy implements
            // only type and is defined in DateTimes' class loader; Proxy requires type to be an
            // interface, and type.cast returns the proxy typed as T.
            if (handler == null) {
                return null
            }
            return type.cast(Proxy.newProxyInstance(DateTimes::class.java.classLoader, arrayOf<Class<*>>(type), handler))
        }

        @OptIn(ExperimentalSerializationApi::class)
        @JvmStatic
        fun SerialDescriptor.discriminatorName(json: Json): String {
            // The first JsonClassDiscriminator on the descriptor wins; without one, the Json
            // instance's configured classDiscriminator is used, so one class can override the
            // global key.
            for (annotation in annotations) {
                if (annotation is JsonClassDiscriminator) {
                    return annotation.discriminator
                }
            }
            return json.configuration.classDiscriminator
        }

        @JvmStatic
        fun HttpResponse.contentLengthOrNull(): Long? {
            // Only a missing Content-Length gives null; a value that isn't a whole number makes
            // toLong throw NumberFormatException.
            return headers[HttpHeaders.ContentLength]?.toLong()
        }

        @JvmStatic
        fun HttpMessage.messageContentType(): ContentType? {
            return headers[HttpHeaders.ContentType]?.let { ContentType.parse(it) }
        }

        @JvmStatic
        fun HttpMessageBuilder.builderContentType(): ContentType? {
            return headers[HttpHeaders.ContentType]?.let { ContentType.parse(it) }
        }

        @JvmStatic
        fun HttpRequestBuilder.setContentType(type: ContentType) {
            // Assigning replaces any Content-Type already set rather than adding a second value;
            // the ContentType's toString, parameters included, becomes the header text.
            headers[HttpHeaders.ContentType] = type.toString()
        }

        // Reads the class discriminator from the JSON object and decodes with the matching subclass serializer.
        @OptIn(InternalSerializationApi::class)
        @JvmStatic
        fun <T> JsonDecoder.decodePolymorphic(deserializer: DeserializationStrategy<T>): T {
            // Serializers that aren't polymorphic, and Json configured for array polymorphism
            // (where the type is not a key inside an object), skip the discriminator lookup and
            // decode directly.
            if (deserializer !is AbstractPolymorphicSerializer<*> || json.configuration.useArrayPolymorphism) {
                return deserializer.deserialize(this)
            }
            val discriminator = deserializer.descriptor.discriminatorName(json)
            // The whole value is read into a JsonElement first, so the discriminator key can be
            // looked up before a concrete serializer is picked.
            val element = decodeJsonElement()
            val descriptor = deserializer.descriptor
            if (element !is JsonObject) {
                throw sj.l_2.d(
                    -1,
                    "Expected ${JsonObject::class} as the serialized body of ${descriptor.serialName}, but had ${element::class}"
                )
            }
            // A missing key gives a null type, which still goes on to the lookup; a key whose
            // value is an object or array makes asJsonPrimitive throw. For {"type":"bus"} with key
            // "type", type is "bus".
            val type = element[discriminator]?.asJsonPrimitive()?.content
            // When no subclass serializer matches, the message names either the missing
            // discriminator or the unknown value, followed by the element's text.
            @Suppress("UNCHECKED_CAST")
            val actualSerializer = deserializer.findPolymorphicSerializerOrNull(this, type) as DeserializationStrategy<T>?
                ?: throw sj.l_2.e(
                    "Polymorphic serializer was not found for " +
                        if (type == null) "missing class discriminator ('null')" else "class discriminator '$type'",
                    element.toString(),
                    -1
                )
            // Decoding continues over the element already read, using the chosen serializer; if
            // that serializer is not itself an AbstractPolymorphicSerializer, the nested
            // decodePolymorphic call returns at its first check.
            return sj.q_2(json, element, discriminator, actualSerializer.descriptor).decodePolymorphic(actualSerializer)
        }

        @JvmStatic
        fun Modifier.onGestureHandling(state: LazyListOwner): Modifier {
            // Because pointerInput is keyed on Unit, the gesture block starts once and keeps the
            // state it was first given; passing a different state on a later recomposition does
            // not restart it.
            return then(Modifier.pointerInput(Unit) {
                state.handleGestures(this)
            })
        }

        @JvmStatic
        fun JsonElement.elementTypeError(element: String): Nothing {
            // The Nothing return type lets the cast helpers call this on the right of ?: and still
            // yield a non-null type.
            throw IllegalArgumentException("Element ${this::class} is not a $element")
        }

        @JvmStatic
        fun sampleUser(): Contact {
            val place = PlaceFactory.createPlace()
            return Contact("Max Mustermann", "Lange Beispielstraße 137a", null, null, place)
        }

        @JvmStatic
        fun sampleDepartureCluster(
            service: Service = ServiceFactory.createService(),
            number: Int? = 1,
            place: Place = PlaceFactory.createPlace(),
            directions: List<DepartureClusterDirection> =
                listOf(DepartureClusterDirection(ComposableHelpers.sampleDirection(), null)),
            announcements: List<Announcement> = listOf(ComposableHelpers.sampleAnnouncement()),
        ): DepartureCluster {
            // Every argument has a factory or sample default, so a preview passes only what it
            // varies. For example, sampleDepartureCluster(number = null) keeps the default service
            // and place, one direction and one announcement.
            return DepartureCluster(service, number, place, directions, announcements)
        }

        /**
         * Converts to a java.time Instant and moves it into the default zone through
         * TimeConversions before DateTimeFormatting formats it; only the date style, the weekday
         * flag and the locale can vary, and the other arguments are fixed.
         */
        @JvmStatic
        fun Timestamp.formatDateTime(
            context: Context,
            dateStyle: FormatStyle? = null,
            addWeekday: Boolean = false,
            locale: Locale = LocaleProvider.currentLocale(),
        ): String = DateTimeFormatting.formatLocalizedDateTime(
            TimeConversions.atDefaultZone(toJavaInstant()),
            context,
            dateStyle,
            null,
            false,
            addWeekday,
            false,
            locale,
        )

        @JvmStatic
        fun JsonPrimitive.toBooleanOrNull(): Boolean? = when {
            // The match ignores case, so "TRUE" and "False" parse, while "1" or "yes" give null.
            // The check reads content, so a JSON string "true" also counts.
            content.equals("true", ignoreCase = true) -> true
            content.equals("false", ignoreCase = true) -> false
            else -> null
        }

        /**
         * Anything other than a JsonObject, JsonNull included, throws IllegalArgumentException
         * through elementTypeError.
         */
        @JvmStatic
        fun JsonElement.asJsonObject(): JsonObject = this as? JsonObject ?: elementTypeError("JsonObject")

        /**
         * JsonNull is a JsonPrimitive, so it passes this cast; arrays and objects throw.
         */
        @JvmStatic
        fun JsonElement.asJsonPrimitive(): JsonPrimitive = this as? JsonPrimitive ?: elementTypeError("JsonPrimitive")

        @JvmStatic
        fun isMarker(value: v.e_2?): Boolean = value == v.e_2.c

        @JvmStatic
        fun Appendable.appendHeaderLine(key: String, value: String) {
            appendLine("-> $key: $value")
        }

        @JvmStatic
        fun Appendable.appendHeaders(headers: Set<Map.Entry<String, List<String>>>) {
            headers.toList().sortedBy { it.key }.forEach { entry ->
                appendHeaderLine(entry.key, entry.value.joinToString("; "))
            }
        }

        @JvmStatic
        suspend fun appendBodyLog(log: StringBuilder, contentType: ContentType?, content: ByteReadChannel) {
            log.appendLine("BODY Content-Type: $contentType")
            log.appendLine("BODY START")
            // The charset comes from the Content-Type's charset parameter and falls back to UTF-8
            // when there is no content type or no charset.
            val charset = contentType?.charset() ?: Charsets.UTF_8
            val text = try {
                // readRemaining drains the channel, so the body can't be read from it again; any
                // failure while reading or decoding is caught and logged as the omitted-body
                // placeholder.
                content.readRemaining().readText(charset = charset)
            } catch (cause: Throwable) {
                null
            }
            log.append(text ?: "[response body omitted]").append("\nBODY END")
        }

        @JvmStatic
        fun appendResponseHeader(log: StringBuilder, response: HttpResponse, level: LogLevel) {
            // Each section is written only when its flag is set on the given level.
            if (level.info) {
                log.appendLine("RESPONSE: ${response.status}")
                log.appendLine("METHOD: ${response.call.request.method}")
                log.appendLine("FROM: ${response.call.request.url}")
            }
            if (level.headers) {
                log.appendLine("COMMON HEADERS")
                log.appendHeaders(response.headers.entries())
            }
        }

        @OptIn(DelicateCoroutinesApi::class)
        @JvmStatic
        fun ByteReadChannel.observeProgress(
            context: CoroutineContext,
            contentLength: Long?,
            listener: suspend (Long, Long?) -> Unit
        ): ByteReadChannel {
            // A writer coroutine in GlobalScope, run under the given context, copies every byte
            // from the receiver into the returned channel, and autoFlush makes each write visible
            // to the reader at once. The listener runs once, after the copy ends, with the total
            // copied and the given length, which may be null.
            return GlobalScope.writer(context, autoFlush = true) {
                val bytesCopied = this@observeProgress.copyTo(channel)
                listener(bytesCopied, contentLength)
            }.channel
        }

        @Composable
        @JvmStatic
        fun rememberDrawerInBackState(initialValue: DrawerValue): DrawerInBackState {
            val confirmStateChange: (DrawerValue) -> Boolean = { true }
            val density = LocalDensity.current
            // Only the current DrawerValue is saved; on restore, the state is rebuilt with the
            // current density and a confirm callback that accepts every change.
            return rememberSaveable(
                saver = Saver<DrawerInBackState, DrawerValue>(
                    save = { it.currentValue },
                    restore = { DrawerInBackState(it, density, confirmStateChange) }
                )
            ) {
                DrawerInBackState(initialValue, density, confirmStateChange)
            }
        }

        // Looks up a serializer for the type, first in the caches, then from the type arguments.
        @JvmStatic
        fun serializerForType(module: tj.a_2, type: KType, fallbackOnCacheFailure: Boolean): KSerializer<Any?>? {
            val rootClass = c1.a_2.w(type)
            val isNullable = type.isMarkedNullable
            // Each type argument must carry a type; a star projection such as List<*> makes
            // requireNotNull throw, with a message that names the whole type.
            val typeArguments = type.arguments.map {
                requireNotNull(it.type) { "Star projections in type arguments are not allowed, but had $type" }
            }
            // The cache lookup is split by nullability and by whether there are type arguments, so
            // a cached hit already matches the nullability and is returned as is.
            val cachedSerializer: KSerializer<Any?>? = if (typeArguments.isEmpty()) {
                if (!isNullable) mj.j_2.a.a(rootClass) else mj.j_2.b.a(rootClass)
            } else {
                val result = if (!isNullable) {
                    mj.j_2.c.a(rootClass, typeArguments)
                } else {
                    mj.j_2.d.a(rootClass, typeArguments)
                }
                // With fallbackOnCacheFailure, a failed lookup counts as a miss and the module
                // path below is tried; without it, getOrElse returns null from the whole function.
                if (fallbackOnCacheFailure) result.getOrNull() else result.getOrElse { return null }
            }
            if (cachedSerializer != null) {
                return cachedSerializer
            }
            val serializer: KSerializer<Any?>? = if (typeArguments.isEmpty()) {
                tj.a_2.a(module, rootClass)
            } else {
                // If any type argument has no serializer, the whole lookup gives null.
                val serializers = Intrinsics.P(module, typeArguments, fallbackOnCacheFailure) ?: return null
                Intrinsics.E(rootClass, typeArguments, serializers) ?: run {
                    androidx.compose.runtime.changelist.a_2.B(module.a[rootClass])
                    null
                }
            }
            // For nullable types, only serializers built here, not cached ones, are passed through
            // c1.a_2.q.
            return serializer?.let { if (isNullable) c1.a_2.q(it) else it }
        }

        @JvmStatic
        fun URLBuilder.copyFrom(url: URLBuilder) {
            protocol = url.protocol
            host = url.host
            port = url.port
            encodedPathSegments = url.encodedPathSegments
            encodedUser = url.encodedUser
            encodedPassword = url.encodedPassword
            // The parameters go into a new ParametersBuilder, so parameters added to either
            // builder afterwards don't show in the other.
            encodedParameters = ParametersBuilder().apply { appendAll(url.encodedParameters) }
            encodedFragment = url.encodedFragment
            trailingQuery = url.trailingQuery
        }

        @JvmStatic
        fun Location.toAnnouncementLocation(context: Context, config: AppConfig): AnnouncementLocation? {
            return try {
                // Any failure in here, from a null location type to an error while mapping the
                // line or the places, is logged at DEBUG and becomes a null result instead of
                // propagating.
                val locationType: AnnouncementLocationType? = when (type) {
                    LocationType.SINGLE_LINE -> LineLocationType
                    LocationType.ALL_LINES_OF_CARRIER -> CarrierLocationType
                    LocationType.COMPLETE_NET -> NetworkLocationType
                    null -> null
                }
                requireNotNull(locationType)
                // Line, begin and end are each optional and stay null when absent, and a missing
                // bothDirections becomes false.
                val service = line?.let { with(ModelMappers) { it.toService(config) } }
                val beginPlace = begin?.let {
                    with(ModelMappers) { it.toPlace(context) }
                }
                val endPlace = end?.let {
                    with(ModelMappers) { it.toPlace(context) }
                }
                AnnouncementLocation(0L, 0L, locationType, service, beginPlace, endPlace, bothDirections ?: false)
            } catch (e: Throwable) {
                logcat(LogPriority.DEBUG) { e.asLog() }
                null
            }
        }
}
