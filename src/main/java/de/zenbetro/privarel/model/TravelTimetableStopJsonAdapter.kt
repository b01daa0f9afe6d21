/*
 * Reads and writes a TravelTimetableStop JSON object through Moshi. The required name and id must
 * appear and be non-null. The optional attributes and wheelchairAccessible are tracked in a bit
 * mask as they are read. When both optional keys appear, the constructor is called directly.
 * Otherwise the defaults constructor, looked up once by reflection and cached in constructorRef,
 * fills in whatever is missing.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class TravelTimetableStopJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TravelTimetableStop>() {
    /**
     * Index order here must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "attributes", "wheelchairAccessible")

    /**
     * Serves both name and id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val attributesAdapter: JsonAdapter<List<Footnote>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Footnote::class.java),
        emptySet(),
        "attributes"
    )

    /**
     * Boxed Boolean, so a JSON null can be read and passed on, matching the nullable property and
     * the boxed type in the constructor lookup.
     */
    private val wheelchairAccessibleAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "wheelchairAccessible"
    )

    @Volatile
    private var constructorRef: Constructor<TravelTimetableStop>? = null

    override fun fromJson(reader: JsonReader): TravelTimetableStop {
        reader.beginObject()
        var name: String? = null
        var id: String? = null
        var attributes: List<Footnote>? = null
        var wheelchairAccessible: Boolean? = null
        // Each optional property that was read clears its bit; set bits tell the constructor to use defaults.
        var mask = 0xFFFFFFFF.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    // Clears bit 2, the position of attributes in the constructor.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    // A key present with null clears bit 3 and yields null, while an absent key
                    // leaves the bit set so the property takes its default of false.
                    wheelchairAccessible = wheelchairAccessibleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF3 is the full mask with bits 2 and 3 cleared. Example: JSON with name, id and
        // attributes only gives 0xFFFFFFF7, so the reflective branch runs and wheelchairAccessible
        // becomes false.
        return if (mask == 0xFFFFFFF3.toInt()) {
            TravelTimetableStop(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                attributes = attributes,
                wheelchairAccessible = wheelchairAccessible,
            )
        } else {
            // Looks up the four property types plus the Int mask and DEFAULT_CONSTRUCTOR_MARKER; a
            // change to the data class's parameters must be mirrored here.
            val localConstructor = constructorRef ?: TravelTimetableStop::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                attributes,
                wheelchairAccessible,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws instead of being written; all four names are written, including optional
     * ones holding null.
     */
    override fun toJson(writer: JsonWriter, value_: TravelTimetableStop?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("wheelchairAccessible")
        wheelchairAccessibleAdapter.toJson(writer, value_.wheelchairAccessible)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 equals 21 characters of prefix, 19 of type name and 1 closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("TravelTimetableStop")
            append(')')
        }
    }
}
