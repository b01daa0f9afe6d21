/*
 * Converts DLRequest objects to and from JSON with Moshi. fromJson reads the object's names in any
 * order and matches each one by its index in options. It hands each value to a per-type adapter
 * fetched from the Moshi instance when this adapter is built, and records in a bit mask which
 * optional properties appeared. The mask then decides between calling the primary constructor
 * directly and calling a default-filling constructor by reflection, whose lookup is cached in
 * constructorRef. toJson writes all fourteen properties in a fixed order through the same
 * adapters.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.StationFilterMode
import app.transit.DLRequestServiceType
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

/**
 * JSON adapter for [DLRequest].
 */
class DLRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DLRequest>() {
    /**
     * The index of each name is the value selectName returns, the mask bit that fromJson clears
     * and the constructor parameter position that bit stands for. Reordering or inserting names
     * must therefore be matched in the when branches and in both constructor calls.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "time",
        "language",
        "version",
        "filterType",
        "station",
        "stations",
        "maxList",
        "maxTimeOffset",
        "allStationsInChangingNode",
        "useRealtime",
        "returnFilters",
        "filter",
        "serviceTypes",
        "departure",
    )

    /**
     * Each adapter is resolved once, when this adapter is built, and reused for every read and
     * write.
     */
    private val timeAdapter: JsonAdapter<GTITime> =
        moshi.adapter(GTITime::class.java, emptySet(), "time")

    private val languageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "language")

    /**
     * This Int? adapter also reads and writes maxList and maxTimeOffset, since those share its
     * type.
     */
    private val versionAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    private val filterTypeAdapter: JsonAdapter<StationFilterMode?> =
        moshi.adapter(StationFilterMode::class.java, emptySet(), "filterType")

    private val stationAdapter: JsonAdapter<SDName?> =
        moshi.adapter(SDName::class.java, emptySet(), "station")

    private val stationsAdapter: JsonAdapter<List<SDName>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SDName::class.java), emptySet(), "stations")

    /**
     * Serves all four Boolean? properties: allStationsInChangingNode, useRealtime, returnFilters
     * and departure.
     */
    private val allStationsInChangingNodeAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allStationsInChangingNode")

    private val filterAdapter: JsonAdapter<List<DLFilterEntry>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DLFilterEntry::class.java), emptySet(), "filter")

    private val serviceTypesAdapter: JsonAdapter<List<DLRequestServiceType>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DLRequestServiceType::class.java), emptySet(), "serviceTypes")

    /**
     * Volatile, so a constructor stored by one thread is visible to the others. Two threads that
     * both find it null may each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DLRequest>? = null

    override fun fromJson(reader: JsonReader): DLRequest? {
        reader.beginObject()
        var time: GTITime? = null
        var language: String? = null
        var version: Int? = null
        var filterType: StationFilterMode? = null
        var station: SDName? = null
        var stations: List<SDName>? = null
        var maxList: Int? = null
        var maxTimeOffset: Int? = null
        var allStationsInChangingNode: Boolean? = null
        var useRealtime: Boolean? = null
        var returnFilters: Boolean? = null
        var filter: List<DLFilterEntry>? = null
        var serviceTypes: List<DLRequestServiceType>? = null
        var departure: Boolean? = null
        // All bits start set, and reading optional property n clears bit n. Bit 0, for time, is
        // never cleared because time has no default.
        var mask = -1
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their value. A repeated name
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for time fails here with unexpectedNull. A time that is
                // absent fails only after the whole object is read, with missingProperty.
                0 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                1 -> {
                    // An explicit null still clears the bit, so {"language": null} yields a null
                    // language, not the default "de".
                    language = languageAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    version = versionAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    filterType = filterTypeAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    station = stationAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    stations = stationsAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    maxList = versionAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    maxTimeOffset = versionAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    allStationsInChangingNode = allStationsInChangingNodeAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    useRealtime = allStationsInChangingNodeAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    returnFilters = allStationsInChangingNodeAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    filter = filterAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    serviceTypes = serviceTypesAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    departure = allStationsInChangingNodeAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }
            }
        }
        // The required time is checked only after this point, once the closing brace has been
        // consumed.
        reader.endObject()
        // All optional properties present: primary constructor; otherwise the synthetic one applies defaults.
        return if (mask == -16383) {
            // -16383 is -1 with bits 1 through 13 cleared (-1 - 16382). It means every optional
            // property was present, possibly as null, so no default is needed.
            DLRequest(
                time = time ?: throw Util.missingProperty("time", "time", reader),
                language = language,
                version = version,
                filterType = filterType,
                station = station,
                stations = stations,
                maxList = maxList,
                maxTimeOffset = maxTimeOffset,
                allStationsInChangingNode = allStationsInChangingNode,
                useRealtime = useRealtime,
                returnFilters = returnFilters,
                filter = filter,
                serviceTypes = serviceTypes,
                departure = departure,
            )
        } else {
            // Otherwise, the constructor taking the fourteen values plus an int mask and a marker
            // is found by reflection and cached. Boxed Int and Boolean classes match the nullable
            // parameters.
            val constructor = constructorRef
                ?: DLRequest::class.java.getDeclaredConstructor(
                    GTITime::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    StationFilterMode::class.java,
                    SDName::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorRef = it }
            // Set mask bits tell this constructor which parameters to replace with their declared
            // defaults. For example, a body with only time leaves bits 1 to 13 set, giving
            // language "de", version 1, filterType NO_FILTER, maxTimeOffset 120 and departure
            // true. The trailing null fills the marker slot.
            constructor.newInstance(
                time ?: throw Util.missingProperty("time", "time", reader),
                language,
                version,
                filterType,
                station,
                stations,
                maxList,
                maxTimeOffset,
                allStationsInChangingNode,
                useRealtime,
                returnFilters,
                filter,
                serviceTypes,
                departure,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws instead of producing JSON null; the message points callers to nullSafe()
     * for that.
     */
    override fun toJson(writer: JsonWriter, value: DLRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, null or not, in options order. Whether null values appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.name("language")
        languageAdapter.toJson(writer, value.language)
        writer.name("version")
        versionAdapter.toJson(writer, value.version)
        writer.name("filterType")
        filterTypeAdapter.toJson(writer, value.filterType)
        writer.name("station")
        stationAdapter.toJson(writer, value.station)
        writer.name("stations")
        stationsAdapter.toJson(writer, value.stations)
        writer.name("maxList")
        versionAdapter.toJson(writer, value.maxList)
        writer.name("maxTimeOffset")
        versionAdapter.toJson(writer, value.maxTimeOffset)
        writer.name("allStationsInChangingNode")
        allStationsInChangingNodeAdapter.toJson(writer, value.allStationsInChangingNode)
        writer.name("useRealtime")
        allStationsInChangingNodeAdapter.toJson(writer, value.useRealtime)
        writer.name("returnFilters")
        allStationsInChangingNodeAdapter.toJson(writer, value.returnFilters)
        writer.name("filter")
        filterAdapter.toJson(writer, value.filter)
        writer.name("serviceTypes")
        serviceTypesAdapter.toJson(writer, value.serviceTypes)
        writer.name("departure")
        allStationsInChangingNodeAdapter.toJson(writer, value.departure)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length of "GeneratedJsonAdapter(DLRequest)": 21 + 9 + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DLRequest").append(')')
    }
}
