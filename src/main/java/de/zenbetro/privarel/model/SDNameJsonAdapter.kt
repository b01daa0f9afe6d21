/*
 * Converts SDName objects to and from JSON objects with Moshi, passing each field's value to a
 * Moshi adapter that is created once in the constructor. Reading walks the object's keys and
 * matches them against a fixed list of names. It stores each value it finds and clears that
 * field's bit in an int mask. When the bits of all eleven fields are cleared, the primary
 * constructor is called directly. Otherwise a cached reflective constructor receives the mask so
 * that absent fields take their Kotlin defaults. Writing emits the same eleven keys in the order
 * of that list.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import app.transit.PlaceType
import com.squareup.moshi.Types
class SDNameJsonAdapter(moshi: Moshi):JsonAdapter<SDName>() {

    /**
     * The position of each name here is the number that selectName returns, so this order must
     * match both the when branches in fromJson and the bit each branch clears (index i clears bit
     * 1 shl i).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "name",
            "city",
            "combinedName",
            "id",
            "globalId",
            "type",
            "coordinate",
            "layer",
            "tariffDetails",
            "serviceTypes",
            "hasStationInformation"
    )
    /**
     * One String adapter is shared by all five string fields: name, city, combinedName, id and
     * globalId.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val typeAdapter: JsonAdapter<PlaceType?> = moshi.adapter(PlaceType::class.java, emptySet(), "type")
    private val coordinateAdapter: JsonAdapter<Coordinate?> = moshi.adapter(Coordinate::class.java, emptySet(), "coordinate")
    /**
     * The boxed Integer class is used so the adapter can carry a null; the primitive int could
     * not.
     */
    private val layerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "layer")
    private val tariffDetailsAdapter: JsonAdapter<TariffDetails?> = moshi.adapter(TariffDetails::class.java, emptySet(), "tariffDetails")
    /**
     * Types.newParameterizedType builds the List<String> type, because a plain class literal
     * cannot express the element type.
     */
    private val serviceTypesAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "serviceTypes")
    private val hasStationInformationAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasStationInformation")
    /**
     * This caches the reflective constructor across calls and threads; if two threads race, both
     * simply look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SDName>? = null

    override fun fromJson(reader: JsonReader): SDName {
        // Bit i of m stays set while the field at options index i has not been seen; starting from
        // -1 means every bit begins set.
        var m: Int
        var name: String? = null
        m = -1
        var city: String? = null
        var combinedName: String? = null
        var id: String? = null
        var globalId: String? = null
        var type: PlaceType? = null
        var coordinate: Coordinate? = null
        var layer: Int? = null
        var tariffDetails: TariffDetails? = null
        var serviceTypes: List<String>? = null
        var hasStationInformation: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value skipped, so extra JSON
                    // properties are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    // Clearing the bit marks the field as present even when its JSON value is
                    // null, so an explicit null is passed instead of the default. For
                    // {"name":"A","id":"B"}, only bits 0x1 and 0x8 are cleared, leaving m as
                    // 0xfffffff6.
                    m = m and 0x1.inv()
                }
                1 -> {
                    city = nameAdapter.fromJson(reader)
                    m = m and 0x2.inv()
                }
                2 -> {
                    combinedName = nameAdapter.fromJson(reader)
                    m = m and 0x4.inv()
                }
                3 -> {
                    id = nameAdapter.fromJson(reader)
                    m = m and 0x8.inv()
                }
                4 -> {
                    globalId = nameAdapter.fromJson(reader)
                    m = m and 0x10.inv()
                }
                5 -> {
                    type = typeAdapter.fromJson(reader)
                    m = m and 0x20.inv()
                }
                6 -> {
                    coordinate = coordinateAdapter.fromJson(reader)
                    m = m and 0x40.inv()
                }
                7 -> {
                    layer = layerAdapter.fromJson(reader)
                    m = m and 0x80.inv()
                }
                8 -> {
                    tariffDetails = tariffDetailsAdapter.fromJson(reader)
                    m = m and 0x100.inv()
                }
                9 -> {
                    serviceTypes = serviceTypesAdapter.fromJson(reader)
                    m = m and 0x200.inv()
                }
                10 -> {
                    hasStationInformation = hasStationInformationAdapter.fromJson(reader)
                    m = m and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // All eleven fields present: call the primary constructor directly
        return if (m == 0xfffff800.toInt()) {
            SDName(
                    name,
                    city,
                    combinedName,
                    id,
                    globalId,
                    type,
                    coordinate,
                    layer,
                    tariffDetails,
                    serviceTypes,
                    hasStationInformation
            )
        } else {
            // This looks up the Kotlin-generated constructor that takes every parameter plus an
            // int mask and a marker; a set bit in the mask makes it use the declared default for
            // that parameter. The result is stored in constructorRef so the lookup is not repeated
            // once it is cached.
            val constructor = this.constructorRef ?: SDName::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PlaceType::class.java,
                    Coordinate::class.java,
                    Int::class.javaObjectType,
                    TariffDetails::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot, and m serves as the mask
            // that selects which parameters fall back to their defaults.
            constructor.newInstance(
                    name,
                    city,
                    combinedName,
                    id,
                    globalId,
                    type,
                    coordinate,
                    layer,
                    tariffDetails,
                    serviceTypes,
                    hasStationInformation,
                    m,
                    null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SDName?
    ) {
        // Only non-null values are accepted here; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written and each value goes through its adapter, so a null field reaches
        // the writer as a null value; whether that pair appears in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("city")
        nameAdapter.toJson(writer, value_.city)
        writer.name("combinedName")
        nameAdapter.toJson(writer, value_.combinedName)
        writer.name("id")
        nameAdapter.toJson(writer, value_.id)
        writer.name("globalId")
        nameAdapter.toJson(writer, value_.globalId)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("coordinate")
        coordinateAdapter.toJson(writer, value_.coordinate)
        writer.name("layer")
        layerAdapter.toJson(writer, value_.layer)
        writer.name("tariffDetails")
        tariffDetailsAdapter.toJson(writer, value_.tariffDetails)
        writer.name("serviceTypes")
        serviceTypesAdapter.toJson(writer, value_.serviceTypes)
        writer.name("hasStationInformation")
        hasStationInformationAdapter.toJson(writer, value_.hasStationInformation)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 28 is exactly the length of "GeneratedJsonAdapter(SDName)".
        return buildString(28) {
            append("GeneratedJsonAdapter(")
            append("SDName")
            append(")")
        }
    }

}
