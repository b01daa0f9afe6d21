/*
 * Converts a TravelTimetableTrip JSON object with Moshi. The required tripParts list is read
 * through a parameterized List adapter. A single mask bit tracks whether frequency appeared. That
 * bit decides between the direct constructor and the cached reflective defaults constructor.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class TravelTimetableTripJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TravelTimetableTrip>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tripParts", "frequency")

    private val tripPartsAdapter: JsonAdapter<List<TravelTimetableTripPart>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TravelTimetableTripPart::class.java),
        emptySet(),
        "tripParts"
    )

    /**
     * Boxed Integer, matching the nullable property and the Int::class.javaObjectType in the
     * constructor lookup.
     */
    private val frequencyAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "frequency"
    )

    @Volatile
    private var constructorRef: Constructor<TravelTimetableTrip>? = null

    override fun fromJson(reader: JsonReader): TravelTimetableTrip {
        reader.beginObject()
        var tripParts: List<TravelTimetableTripPart>? = null
        var frequency: Int? = null
        // Each optional property that was read clears its bit; set bits tell the constructor to use defaults.
        var mask = 0xFFFFFFFF.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> tripParts = tripPartsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tripParts", "tripParts", reader)
                1 -> {
                    frequency = frequencyAdapter.fromJson(reader)
                    // Bit 1 stands for frequency, the second constructor parameter.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()

        // Only bit 1 matters, so 0xFFFFFFFD means frequency was present, even as null. JSON
        // without frequency keeps 0xFFFFFFFF and goes through reflection, where frequency takes
        // its default of null.
        return if (mask == 0xFFFFFFFD.toInt()) {
            TravelTimetableTrip(
                tripParts = tripParts ?: throw Util.missingProperty("tripParts", "tripParts", reader),
                frequency = frequency,
            )
        } else {
            val localConstructor = constructorRef ?: TravelTimetableTrip::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // A missing tripParts throws missingProperty here as well; mask and the null marker
            // fill the two trailing parameters.
            localConstructor.newInstance(
                tripParts ?: throw Util.missingProperty("tripParts", "tripParts", reader),
                frequency,
                mask,
                null
            )
        }
    }

    /**
     * Writes both names, frequency included even when null; a null trip throws.
     */
    override fun toJson(writer: JsonWriter, value_: TravelTimetableTrip?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tripParts")
        tripPartsAdapter.toJson(writer, value_.tripParts)
        writer.name("frequency")
        frequencyAdapter.toJson(writer, value_.frequency)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 equals 21 characters of prefix, 19 of type name and 1 closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("TravelTimetableTrip")
            append(')')
        }
    }
}
