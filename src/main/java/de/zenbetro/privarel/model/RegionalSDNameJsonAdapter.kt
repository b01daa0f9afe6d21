/*
 * Converts RegionalSDName to and from JSON objects with Moshi, passing each value to a nested
 * adapter that is fetched from the Moshi instance at construction. Reading collects the thirteen
 * keys into locals and clears one bit of a mask for each key seen. When every key was present, the
 * primary constructor is called. Otherwise the Kotlin default-argument constructor is looked up by
 * reflection, cached, and given the mask, so omitted properties take their declared defaults.
 * Writing emits all thirteen names in one fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.transit.RegionalSDNameType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class RegionalSDNameJsonAdapter(moshi: Moshi) : JsonAdapter<RegionalSDName>() {
    /**
     * The order of these keys fixes the index that selectName returns, so entry n must match
     * branch n in fromJson and mask bit 1 shl n; reordering one without the others assigns values
     * to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "city", "combinedName", "id", "globalId", "type", "coordinate", "layer",
        "tariffDetails", "serviceTypes", "hasStationInformation", "distance", "time",
    )

    /**
     * One String adapter serves name, city, combinedName, id and globalId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val typeAdapter: JsonAdapter<RegionalSDNameType?> = moshi.adapter(RegionalSDNameType::class.java, emptySet(), "type")

    private val coordinateAdapter: JsonAdapter<Coordinate?> = moshi.adapter(Coordinate::class.java, emptySet(), "coordinate")

    /**
     * This adapter is shared by layer, distance and time; the boxed Integer class is requested so
     * that a JSON null can be read as a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "layer")

    private val tariffDetailsAdapter: JsonAdapter<TariffDetails?> = moshi.adapter(TariffDetails::class.java, emptySet(), "tariffDetails")

    /**
     * The key serviceTypes is requested as the parameterized type List<String>, so each element is
     * read as a String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "serviceTypes",
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasStationInformation")

    @Volatile
    private var constructorRef: Constructor<RegionalSDName>? = null

    override fun fromJson(reader: JsonReader): RegionalSDName {
        var name: String? = null
        var city: String? = null
        var combinedName: String? = null
        var id: String? = null
        var globalId: String? = null
        var type: RegionalSDNameType? = null
        var coordinate: Coordinate? = null
        var layer: Int? = null
        var tariffDetails: TariffDetails? = null
        var serviceTypes: List<String>? = null
        var hasStationInformation: Boolean? = null
        var distance: Int? = null
        var time: Int? = null

        // The mask starts with all bits set, and each key read clears its bit; a bit still set
        // later tells the default constructor to use the declared default. Example: JSON holding
        // only name and type gives -1 and ~1 = -2, then -2 and ~32 = -34.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key; such a key
            // is skipped together with its value, so unknown keys are ignored.
            when (reader.selectName(options)) {
                0 -> { name = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { city = stringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { combinedName = stringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { id = stringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { globalId = stringAdapter.fromJson(reader); mask = mask and 16.inv() }
                // A JSON null still clears the bit, so an explicit "type": null yields a null type
                // rather than RegionalSDNameType.UNKNOWN.
                5 -> { type = typeAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { coordinate = coordinateAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { layer = nullableIntAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { tariffDetails = tariffDetailsAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { serviceTypes = listOfStringAdapter.fromJson(reader); mask = mask and 512.inv() }
                10 -> { hasStationInformation = booleanAdapter.fromJson(reader); mask = mask and 1024.inv() }
                11 -> { distance = nullableIntAdapter.fromJson(reader); mask = mask and 2048.inv() }
                12 -> { time = nullableIntAdapter.fromJson(reader); mask = mask and 4096.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // All thirteen properties were read, so no defaults are needed.
        return if (mask == -8192) {
            // -8192 is -1 with bits 0 to 12 cleared, which happens only after each of the thirteen
            // keys has been seen at least once.
            RegionalSDName(
                name, city, combinedName, id, globalId, type, coordinate,
                layer, tariffDetails, serviceTypes, hasStationInformation, distance, time,
            )
        } else {
            // The lookup lists the thirteen property types in declaration order, followed by an
            // int mask and the DefaultConstructorMarker, and it runs only while constructorRef is
            // still null.
            val local = constructorRef
                ?: RegionalSDName::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, RegionalSDNameType::class.java, Coordinate::class.java,
                    Int::class.javaObjectType, TariffDetails::class.java, List::class.java,
                    Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The array has fifteen slots in the constructor's parameter order: thirteen property
            // values, the mask at index 13, and a null marker at index 14.
            val args = arrayOfNulls<Any>(15)
            val masked = mask
            args[0] = name
            args[1] = city
            args[2] = combinedName
            args[3] = id
            args[4] = globalId
            args[5] = type
            args[6] = coordinate
            args[7] = layer
            args[8] = tariffDetails
            args[9] = serviceTypes
            args[10] = hasStationInformation
            args[11] = distance
            args[12] = time
            args[13] = masked
            args[14] = null
            local.newInstance(*args) as RegionalSDName
        }
    }

    /**
     * Each name is written even when its value is null; how a null appears in the output is left
     * to the nested adapters and the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value_: RegionalSDName?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("city"); stringAdapter.toJson(writer, value_.city)
        writer.name("combinedName"); stringAdapter.toJson(writer, value_.combinedName)
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("globalId"); stringAdapter.toJson(writer, value_.globalId)
        writer.name("type"); typeAdapter.toJson(writer, value_.type)
        writer.name("coordinate"); coordinateAdapter.toJson(writer, value_.coordinate)
        writer.name("layer"); nullableIntAdapter.toJson(writer, value_.layer)
        writer.name("tariffDetails"); tariffDetailsAdapter.toJson(writer, value_.tariffDetails)
        writer.name("serviceTypes"); listOfStringAdapter.toJson(writer, value_.serviceTypes)
        writer.name("hasStationInformation"); booleanAdapter.toJson(writer, value_.hasStationInformation)
        writer.name("distance"); nullableIntAdapter.toJson(writer, value_.distance)
        writer.name("time"); nullableIntAdapter.toJson(writer, value_.time)
        writer.endObject()
    }

    /**
     * The capacity of 36 equals the length of the fixed label.
     */
    override fun toString(): String {
        return buildString(36) { append("GeneratedJsonAdapter(RegionalSDName)") }
    }
}
