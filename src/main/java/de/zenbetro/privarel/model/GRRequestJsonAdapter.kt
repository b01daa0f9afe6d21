/*
 * Reads and writes GRRequest as a JSON object through Moshi, handing each property to a child
 * adapter that is resolved once when the adapter is built. fromJson matches each key against
 * options, stores the value in a local and clears that property's bit in an Int mask, so after the
 * object closes the mask shows which defaulted properties never appeared. If every one appeared,
 * it calls GRRequest's constructor directly. Otherwise it reflectively calls the Kotlin synthetic
 * defaults constructor, cached in constructorRef, so missing properties get their declared
 * defaults. toJson writes all 28 keys in one fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transit.GRRequestCoordinateType
import app.transit.DataSource
import app.transit.TariffFilterMode
import app.transit.TransportKind
import app.transit.GRRequestToDestBy
import java.lang.reflect.Constructor

/**
 * The Moshi instance is only used by the property initializers below to look up child adapters; it
 * is not stored as a property.
 */
class GRRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GRRequest>() {
    /**
     * A name's position in this list is the index selectName returns in fromJson and also the mask
     * bit cleared for that property, and both follow GRRequest's constructor parameter order, so
     * inserting or reordering a key shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "start",
        "dest",
        "time",
        "language",
        "version",
        "filterType",
        "via",
        "timeIsDeparture",
        "withPaths",
        "numberOfSchedules",
        "penalties",
        "tariffDetails",
        "continousSearch",
        "contSearchByServiceId",
        "coordinateType",
        "schedulesBefore",
        "schedulesAfter",
        "tariffInfoSelector",
        "returnReduced",
        "returnPartialTickets",
        "realtime",
        "intermediateStops",
        "useStationPosition",
        "forcedStart",
        "forcedDest",
        "toStartBy",
        "toDestBy",
        "returnContSearchData",
    )

    /**
     * Serves both start and dest; via, forcedStart and forcedDest use sdNameAdapter instead, a
     * second lookup for the same SDName type with no qualifier annotations.
     */
    private val startAdapter: JsonAdapter<SDName> = moshi.adapter(
        SDName::class.java,
        emptySet(),
        "start",
    )

    private val timeAdapter: JsonAdapter<GTITime> = moshi.adapter(
        GTITime::class.java,
        emptySet(),
        "time",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "language",
    )

    /**
     * Looked up for the boxed java.lang.Integer, matching the nullable Int? properties; this one
     * instance serves version, numberOfSchedules, schedulesBefore and schedulesAfter.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "version",
    )

    private val filterTypeAdapter: JsonAdapter<TariffFilterMode> = moshi.adapter(
        TariffFilterMode::class.java,
        emptySet(),
        "filterType",
    )

    private val sdNameAdapter: JsonAdapter<SDName> = moshi.adapter(
        SDName::class.java,
        emptySet(),
        "via",
    )

    /**
     * Boxed Boolean adapter shared by every Boolean? property of the request, from timeIsDeparture
     * through returnContSearchData.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "timeIsDeparture",
    )

    /**
     * Built for the parameterized type List<Penalty> so Moshi supplies a collection adapter that
     * decodes each element as Penalty rather than as an untyped value.
     */
    private val penaltiesAdapter: JsonAdapter<List<Penalty>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Penalty::class.java,
        ),
        emptySet(),
        "penalties",
    )

    private val contSearchByServiceIdAdapter: JsonAdapter<ContSearchByServiceId> = moshi.adapter(
        ContSearchByServiceId::class.java,
        emptySet(),
        "contSearchByServiceId",
    )

    private val coordinateTypeAdapter: JsonAdapter<GRRequestCoordinateType> = moshi.adapter(
        GRRequestCoordinateType::class.java,
        emptySet(),
        "coordinateType",
    )

    private val tariffInfoSelectorAdapter: JsonAdapter<List<TariffInfoSelector>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TariffInfoSelector::class.java,
        ),
        emptySet(),
        "tariffInfoSelector",
    )

    private val realtimeAdapter: JsonAdapter<DataSource> = moshi.adapter(
        DataSource::class.java,
        emptySet(),
        "realtime",
    )

    private val toStartByAdapter: JsonAdapter<TransportKind> = moshi.adapter(
        TransportKind::class.java,
        emptySet(),
        "toStartBy",
    )

    private val toDestByAdapter: JsonAdapter<GRRequestToDestBy> = moshi.adapter(
        GRRequestToDestBy::class.java,
        emptySet(),
        "toDestBy",
    )

    @Volatile
    private var constructorRef: Constructor<GRRequest>? = null

    /**
     * Expects the reader at a JSON object, since beginObject throws on any other token, including
     * null; this body never returns null even though the signature allows it.
     */
    override fun fromJson(reader: JsonReader): GRRequest? {
        var start: SDName? = null
        var dest: SDName? = null
        var time: GTITime? = null
        var language: String? = null
        var version: Int? = null
        var filterType: TariffFilterMode? = null
        var via: SDName? = null
        var timeIsDeparture: Boolean? = null
        var withPaths: Boolean? = null
        var numberOfSchedules: Int? = null
        var penalties: List<Penalty>? = null
        var tariffDetails: Boolean? = null
        var continousSearch: Boolean? = null
        var contSearchByServiceId: ContSearchByServiceId? = null
        var coordinateType: GRRequestCoordinateType? = null
        var schedulesBefore: Int? = null
        var schedulesAfter: Int? = null
        var tariffInfoSelector: List<TariffInfoSelector>? = null
        var returnReduced: Boolean? = null
        var returnPartialTickets: Boolean? = null
        var realtime: DataSource? = null
        var intermediateStops: Boolean? = null
        var useStationPosition: Boolean? = null
        var forcedStart: SDName? = null
        var forcedDest: SDName? = null
        var toStartBy: TransportKind? = null
        var toDestBy: GRRequestToDestBy? = null
        var returnContSearchData: Boolean? = null
        // Starts with all 32 bits set, and a set bit tells the synthetic constructor to use that
        // parameter's default. Only bits 3 to 27 (language through returnContSearchData) are ever
        // cleared, so bits 0 to 2 for the required properties and the unused bits 28 to 31 stay
        // set.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // The returned index equals the key's position in options, and -1 means no name
            // matched. A repeated key is read again and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // A required property: an explicit JSON null fails here with unexpectedNull,
                    // while a missing key is only caught after endObject with missingProperty.
                    start = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "start",
                        "start",
                        reader,
                    )
                }
                1 -> {
                    dest = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dest",
                        "dest",
                        reader,
                    )
                }
                2 -> {
                    time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "time",
                        "time",
                        reader,
                    )
                }
                3 -> {
                    language = stringAdapter.fromJson(reader)
                    // Clears bit 3 (0xFFFFFFF7 is every bit but 0x8) even when the value is JSON
                    // null, so an explicit null reaches the constructor as null and the declared
                    // default is not applied.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    version = integerAdapter.fromJson(reader)
                    // Each following branch clears the bit equal to its index: version clears bit
                    // 4 (0x10), numberOfSchedules clears bit 9 (0x200), and returnContSearchData
                    // finally clears bit 27 (0x08000000).
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    filterType = filterTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    via = sdNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    timeIsDeparture = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    withPaths = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    numberOfSchedules = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    penalties = penaltiesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    tariffDetails = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    continousSearch = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    contSearchByServiceId = contSearchByServiceIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    coordinateType = coordinateTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    schedulesBefore = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    schedulesAfter = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    tariffInfoSelector = tariffInfoSelectorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    returnReduced = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    returnPartialTickets = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    realtime = realtimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    intermediateStops = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    useStationPosition = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    forcedStart = sdNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }
                24 -> {
                    forcedDest = sdNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
                25 -> {
                    toStartBy = toStartByAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    toDestBy = toDestByAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
                27 -> {
                    returnContSearchData = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped, name and value together, so extra fields in the
                    // JSON are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject()
        // 0xF0000007 is the mask with bits 3 to 27 all cleared, meaning every defaulted property
        // appeared and no default is needed. For example, JSON holding only start, dest, time and
        // language leaves 0xFFFFFFF7, so the reflective branch runs and version through
        // returnContSearchData get their declared defaults. In both branches an absent start, dest
        // or time is reported only now, checked in that order.
        if (mask0 == 0xF0000007.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val finalStart = start ?: throw Util.missingProperty("start", "start", reader)
            val finalDest = dest ?: throw Util.missingProperty("dest", "dest", reader)
            val finalTime = time ?: throw Util.missingProperty("time", "time", reader)
            return GRRequest(
                finalStart,
                finalDest,
                finalTime,
                language,
                version,
                filterType,
                via,
                timeIsDeparture,
                withPaths,
                numberOfSchedules,
                penalties,
                tariffDetails,
                continousSearch,
                contSearchByServiceId,
                coordinateType,
                schedulesBefore,
                schedulesAfter,
                tariffInfoSelector,
                returnReduced,
                returnPartialTickets,
                realtime,
                intermediateStops,
                useStationPosition,
                forcedStart,
                forcedDest,
                toStartBy,
                toDestBy,
                returnContSearchData,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: GRRequest::class.java.getDeclaredConstructor(
                SDName::class.java,
                SDName::class.java,
                GTITime::class.java,
                String::class.java,
                Int::class.javaObjectType,
                TariffFilterMode::class.java,
                SDName::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                ContSearchByServiceId::class.java,
                GRRequestCoordinateType::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                DataSource::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                SDName::class.java,
                SDName::class.java,
                TransportKind::class.java,
                GRRequestToDestBy::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The lookup above names the 28 property types in constructor order, with generic
            // lists erased to List::class.java, followed by one Int mask and
            // DefaultConstructorMarker; that is the shape Kotlin gives the synthetic constructor,
            // with one mask Int per 32 parameters. mask0 fills the Int slot and null fills the
            // marker slot.
            return localConstructor.newInstance(
                start ?: throw Util.missingProperty("start", "start", reader),
                dest ?: throw Util.missingProperty("dest", "dest", reader),
                time ?: throw Util.missingProperty("time", "time", reader),
                language,
                version,
                filterType,
                via,
                timeIsDeparture,
                withPaths,
                numberOfSchedules,
                penalties,
                tariffDetails,
                continousSearch,
                contSearchByServiceId,
                coordinateType,
                schedulesBefore,
                schedulesAfter,
                tariffInfoSelector,
                returnReduced,
                returnPartialTickets,
                realtime,
                intermediateStops,
                useStationPosition,
                forcedStart,
                forcedDest,
                toStartBy,
                toDestBy,
                returnContSearchData,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes only a non-null GRRequest; a null value throws, so callers that need null support
     * must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GRRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 28 keys are emitted in the same order as options, each through the same child
        // adapter that fromJson uses for that property.
        writer.beginObject()
        writer.name("start")
        startAdapter.toJson(writer, value_.start)
        writer.name("dest")
        startAdapter.toJson(writer, value_.dest)
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("version")
        integerAdapter.toJson(writer, value_.version)
        writer.name("filterType")
        filterTypeAdapter.toJson(writer, value_.filterType)
        writer.name("via")
        sdNameAdapter.toJson(writer, value_.via)
        writer.name("timeIsDeparture")
        booleanAdapter.toJson(writer, value_.timeIsDeparture)
        writer.name("withPaths")
        booleanAdapter.toJson(writer, value_.withPaths)
        writer.name("numberOfSchedules")
        integerAdapter.toJson(writer, value_.numberOfSchedules)
        writer.name("penalties")
        penaltiesAdapter.toJson(writer, value_.penalties)
        writer.name("tariffDetails")
        booleanAdapter.toJson(writer, value_.tariffDetails)
        writer.name("continousSearch")
        booleanAdapter.toJson(writer, value_.continousSearch)
        writer.name("contSearchByServiceId")
        contSearchByServiceIdAdapter.toJson(writer, value_.contSearchByServiceId)
        writer.name("coordinateType")
        coordinateTypeAdapter.toJson(writer, value_.coordinateType)
        writer.name("schedulesBefore")
        integerAdapter.toJson(writer, value_.schedulesBefore)
        writer.name("schedulesAfter")
        integerAdapter.toJson(writer, value_.schedulesAfter)
        writer.name("tariffInfoSelector")
        tariffInfoSelectorAdapter.toJson(writer, value_.tariffInfoSelector)
        writer.name("returnReduced")
        booleanAdapter.toJson(writer, value_.returnReduced)
        writer.name("returnPartialTickets")
        booleanAdapter.toJson(writer, value_.returnPartialTickets)
        writer.name("realtime")
        realtimeAdapter.toJson(writer, value_.realtime)
        writer.name("intermediateStops")
        booleanAdapter.toJson(writer, value_.intermediateStops)
        writer.name("useStationPosition")
        booleanAdapter.toJson(writer, value_.useStationPosition)
        writer.name("forcedStart")
        sdNameAdapter.toJson(writer, value_.forcedStart)
        writer.name("forcedDest")
        sdNameAdapter.toJson(writer, value_.forcedDest)
        writer.name("toStartBy")
        toStartByAdapter.toJson(writer, value_.toStartBy)
        writer.name("toDestBy")
        toDestByAdapter.toJson(writer, value_.toDestBy)
        writer.name("returnContSearchData")
        booleanAdapter.toJson(writer, value_.returnContSearchData)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length of the literal: 21 characters for "GeneratedJsonAdapter(", 9
     * for "GRRequest" and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(capacity = 31) {
            append("GeneratedJsonAdapter(GRRequest)")
        }
    }
}
