/*
 * Converts PersonInfo objects to and from JSON objects with Moshi; both properties are optional
 * and default to null in the class. fromJson records in a bit mask which names appeared. When both
 * appeared, it calls the primary constructor. Otherwise it calls the Kotlin defaults constructor,
 * passing the mask so that absent properties take their defaults; that constructor is found by
 * reflection once and cached in a volatile field. toJson writes both properties in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import app.transit.PassengerGroup
import java.lang.reflect.Constructor

internal class PersonInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("personType", "personCount")
    private val personTypeAdapter: JsonAdapter<PassengerGroup?> = moshi.adapter<PassengerGroup?>(PassengerGroup::class.java, emptySet(), "personType")
    private val personCountAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "personCount")

    @Volatile
    private var constructorRef: Constructor<PersonInfo>? = null

    override fun toString(): String {
        // Capacity is 20 + 10 + 2 = 32, the length of GeneratedJsonAdapter(PersonInfo).
        val capacity = "GeneratedJsonAdapter".length + "PersonInfo".length + 2
        val builderAction: StringBuilder.() -> Unit = { append("GeneratedJsonAdapter").append("(").append("PersonInfo").append(')') }
        return buildString(capacity, builderAction)
    }

    override fun fromJson(reader: JsonReader): PersonInfo {
        reader.beginObject()
        // Bit 0x1 is cleared when personType appears and bit 0x2 when personCount appears. This
        // happens even for JSON null values, which are then passed through as null instead of the
        // default.
        var mask0 = -1
        var personType: PassengerGroup? = null
        var personCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    personType = personTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    personCount = personCountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0x1 and 0x2 cleared. With only personCount present, mask0 is -3 and
        // the defaults constructor runs; with neither present, mask0 stays -1.
        return if (mask0 == -4) {
            PersonInfo(
                personType = personType,
                personCount = personCount,
            )
        } else {
            // Concurrent first calls may each do this lookup, which only repeats the same
            // reflection before caching the result.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PersonInfo> = constructorRef ?: PersonInfo::class.java.getDeclaredConstructor(PassengerGroup::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The last argument fills the constructor's marker parameter and is passed as null.
            localConstructor.newInstance(personType, personCount, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PersonInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personType")
        personTypeAdapter.toJson(writer, value.personType)
        writer.name("personCount")
        personCountAdapter.toJson(writer, value.personCount)
        writer.endObject()
    }
}
