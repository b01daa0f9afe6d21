/*
 * Converts SublineListEntry to and from a JSON object with the keys sublineNumber, vehicleType and
 * stationSequence, using one child adapter per property taken from the Moshi instance passed in.
 * Reading collects each known key into a local, skips unknown keys and then builds the entry;
 * sublineNumber and vehicleType must be present and non-null, while stationSequence is optional. A
 * bit mask records whether stationSequence was seen, and that picks either the primary constructor
 * or a reflected defaults constructor cached in a field shared by all calls. Writing always emits
 * the three keys in the same order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.BusLineType
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
class SublineListEntryJsonAdapter(moshi: Moshi) : JsonAdapter<SublineListEntry>() {

    /**
     * The position of each name is what selectName returns in fromJson, so the when branches 0, 1
     * and 2 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sublineNumber",
        "vehicleType",
        "stationSequence",
    )

    private val sublineNumberAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sublineNumber")

    private val vehicleTypeAdapter: JsonAdapter<BusLineType> =
        moshi.adapter(BusLineType::class.java, emptySet(), "vehicleType")

    private val stationSequenceAdapter: JsonAdapter<List<StationLight>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StationLight::class.java,
            ),
            emptySet(),
            "stationSequence",
        )

    /**
     * The reflective lookup of the defaults constructor runs once and its result is stored here;
     * volatile makes the stored value visible to other threads, and two threads racing only repeat
     * the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<*>? = null

    override fun fromJson(reader: JsonReader): SublineListEntry {
        var sublineNumber: String? = null
        var vehicleType: BusLineType? = null
        var stationSequence: List<StationLight>? = null
        // All bits start set; bit 2 (value 4) is cleared once stationSequence is read, and a bit
        // still set tells the defaults constructor to use that parameter's default.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key both its name and its whole value are consumed, so the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws at once, whereas an absent key is caught only after
                    // the loop by missingProperty; a repeated key keeps its last value.
                    sublineNumber = sublineNumberAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "sublineNumber",
                            "sublineNumber",
                            reader,
                        )
                }

                1 -> {
                    vehicleType = vehicleTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "vehicleType",
                            "vehicleType",
                            reader,
                        )
                }

                2 -> {
                    // A JSON null is accepted and still clears the bit, so an explicit null is
                    // kept rather than replaced by the default.
                    stationSequence = stationSequenceAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }

        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used directly.
        if (mask == 0xFFFFFFFB.toInt()) {
            // Example: with stationSequence present, mask is -1 with bit 2 cleared, which is
            // 0xFFFFFFFB, so this branch is taken.
            return SublineListEntry(
                (sublineNumber
                    ?: throw Util.missingProperty(
                        "sublineNumber",
                        "sublineNumber",
                        reader,
                    )),
                (vehicleType ?: throw Util.missingProperty(
                    "vehicleType",
                    "vehicleType",
                    reader,
                )),
                (stationSequence),
            )
        } else {
            var localConstructor: Constructor<*>? = cachedConstructor

            if (localConstructor == null) {
                // Matches the synthetic Kotlin constructor that takes the three properties, an int
                // mask and a DefaultConstructorMarker; its parameter order must follow
                // SublineListEntry's primary constructor.
                SublineListEntry::class.java.getDeclaredConstructor(
                    String::class.java,
                    BusLineType::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { localConstructor = it; cachedConstructor = it }
            }

            // Here mask is still -1, so bit 2 makes the constructor substitute the default
            // stationSequence; the trailing null fills the marker slot.
            return (localConstructor!!.newInstance(
                sublineNumber
                    ?: throw Util.missingProperty(
                        "sublineNumber",
                        "sublineNumber",
                        reader,
                    ),
                vehicleType ?: throw Util.missingProperty(
                    "vehicleType",
                    "vehicleType",
                    reader,
                ),
                stationSequence,
                mask,
                null,
            )) as SublineListEntry
        }
    }

    override fun toJson(writer: JsonWriter, value: SublineListEntry?) {
        // A null entry is rejected here, so callers that must write null wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sublineNumber")
        sublineNumberAdapter.toJson(writer, value.sublineNumber)
        writer.name("vehicleType")
        vehicleTypeAdapter.toJson(writer, value.vehicleType)
        writer.name("stationSequence")
        stationSequenceAdapter.toJson(writer, value.stationSequence)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 is exactly the length of the label appended next.
        val sb: StringBuilder = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(SublineListEntry)")
        return sb.toString()
    }

}
