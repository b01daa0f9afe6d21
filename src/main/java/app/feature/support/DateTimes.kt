/*
 * Provides an abstract kotlinx.serialization decoder that can read only integral primitives, plus
 * companion helpers that map transport types to resource ids and build a LineImpl from line data.
 * A deserializer given this decoder calls beginStructure, which returns the same instance, and
 * then the element methods, which forward to the plain decode methods and end in the subclass's
 * byte, short, int or long readers. Every other primitive throws a SerializationException. The
 * decoder has no fields of its own, so any read position belongs to the subclass. The companion
 * functions do not touch decoder state.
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
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.privarel.model.Location
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocation
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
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
import announcement.LineLocationType
import announcement.NetworkLocationType
import app.model.departure.DepartureCluster
import app.model.departure.DepartureClusterDirection
import kotlin.jvm.internal.Intrinsics

/**
 * Subclasses must supply the four integral readers and also decodeElementIndex and
 * serializersModule, because this class is abstract and implements neither.
 */
abstract class DateTimes : Decoder, CompositeDecoder {
    abstract override fun decodeByte(): Byte
    abstract override fun decodeShort(): Short
    abstract override fun decodeInt(): Int
    abstract override fun decodeLong(): Long
    /**
     * Boolean, floating-point, char, string and enum reads all end in throwUntyped, so
     * deserializing a class with such a property fails as soon as that property is read.
     */
    override fun decodeBoolean(): Boolean = throwUntyped()
    override fun decodeFloat(): Float = throwUntyped()
    override fun decodeDouble(): Double = throwUntyped()
    override fun decodeChar(): Char = throwUntyped()
    override fun decodeString(): String = throwUntyped()
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = throwUntyped()

    /**
     * Returning this lets an inline class that wraps an integral type read directly from this
     * decoder.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this
    /**
     * Nothing is reported as null by default, and decodeNull returns null without consuming any
     * input.
     */
    override fun decodeNotNullMark(): Boolean = true
    override fun decodeNull(): Nothing? = null

    /**
     * The element methods ignore descriptor and index, so values are read strictly in call order
     * and the decoder cannot tell which field it is filling.
     */
    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()
    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()
    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()
    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()
    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()
    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()
    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()
    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()
    /**
     * The element descriptor is looked up here, but decodeInline ignores it and returns this.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // With the inherited decodeNotNullMark returning true, this condition is false and the
        // value is decoded. Null is returned only when a subclass reports false for a non-nullable
        // deserializer.
        return if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
            decodeNull()
        } else {
            decodeSerializableValue(deserializer)
        }
    }

    /**
     * previousValue is ignored, so a decoded value always replaces any earlier one.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    /**
     * Passing this means nested deserializers recurse into the same instance and share its read
     * position.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        return deserializer.deserialize(this)
    }

    /**
     * No begin or end markers are read, so nested classes and collections are decoded as one flat
     * stream.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this
    override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * Empty, and no method in this class calls it.
     */
    fun finishDecoding() {
    }

    /**
     * The method is open so a subclass can raise a different error. The message names the runtime
     * class.
     */
    open fun throwUntyped(): Nothing {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    companion object {
        /**
         * A when takes the first branch that matches, so a type that also matches a later branch
         * gets the earlier resource. NightBus and DemandTaxi are therefore tested before BusBase.
         * Unlike name(), this uses the a11y entries for DemandTaxi and RegionalExpress. Callers
         * must check for -1 before resolving the id.
         */
        @JvmStatic
        fun TransportType.stringRes(): Int = when (this) {
            is NightBus -> R.string.common_service_type_nightbus2
            is DemandTaxi -> R.string.a11y_ast
            is BusBase -> R.string.common_service_type_bus
            is UBahn -> R.string.common_service_type_ubahn
            is SBahn -> R.string.common_service_type_sbahn
            is RegionalExpress -> R.string.a11y_re
            is RailBase -> R.string.common_service_type_regionalbahn
            is AknRail -> R.string.common_service_type_akn
            is TrainBase -> R.string.common_service_type_long_distance_train
            is Ferry -> R.string.common_service_type_ferry
            // Bicycle, Cable, Transfer, Walk and Unknown have none.
            else -> -1
        }

        /**
         * Uses the same -1 sentinel. NightBus and RegionalExpress have no branch of their own
         * here, so they get an icon only if they match BusBase or RailBase.
         */
        @JvmStatic
        fun TransportType.iconRes(): Int = when (this) {
            is DemandTaxi -> R.drawable.ic_transportation_ast
            is BusBase -> R.drawable.ic_transportation_bus
            is UBahn -> R.drawable.ic_transportation_ubahn
            is SBahn -> R.drawable.ic_transportation_sbahn
            is RailBase -> R.drawable.ic_transportation_regio
            is AknRail -> R.drawable.ic_transportation_akn
            is TrainBase -> R.drawable.ic_train
            is Ferry -> R.drawable.ic_transportation_ship
            // Bicycle, Cable, Transfer, Walk and Unknown have none.
            else -> -1
        }

        /**
         * Buses are matched as ExpressBus, Bus or NightBus rather than by BusBase, so a BusBase
         * subtype outside these three falls through to -1 unless a later branch matches it.
         */
        @JvmStatic
        fun TransportType.name(): Int = when (this) {
            is ExpressBus -> R.string.common_service_type_xpressbus
            is Bus -> R.string.common_service_type_bus
            is NightBus -> R.string.common_service_type_nightbus2
            is DemandTaxi -> R.string.common_service_type_ast
            is UBahn -> R.string.common_service_type_ubahn
            is SBahn -> R.string.common_service_type_sbahn
            is RailBase -> R.string.common_service_type_regionalbahn
            is AknRail -> R.string.common_service_type_akn
            is TrainBase -> R.string.common_service_type_long_distance_train
            is Ferry -> R.string.common_service_type_ferry
            // Bicycle, Cable, Transfer, Walk and Unknown have none.
            else -> -1
        }

        /**
         * Builds a LineImpl from the line's id, key and name, its transport type and a color
         * looked up from the configuration.
         */
        @JvmStatic
        fun LineData.toLine(colorConfig: ColorConfig): LineImpl {
            // A missing transportation type becomes Unknown, so the color lookup and LineImpl
            // always receive a non-null type.
            val lineType = transportationType ?: Unknown
            // This is an unchecked cast: if the holder's config is not a ConfigProviders, a
            // ClassCastException is thrown before any line is built.
            val color = (colorConfig.config as ConfigProviders).contextConfig.colorFor(lineName, lineType, false)
            return LineImpl(lineId, lineKey, lineName, lineType, color)
        }
    }
}
