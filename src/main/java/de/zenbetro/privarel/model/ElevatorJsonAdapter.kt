/*
 * Converts between JSON objects and Elevator through Moshi in the same way as the Departure
 * adapter. Keys are read in any order into locals, and a bit mask records which of the ten keys
 * appeared. The primary constructor is used only when all of them did; otherwise the cached
 * synthetic default-arguments constructor fills in defaults. Unlike Departure, no key is required,
 * so no missing-property error can arise. toJson writes all ten keys back.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.transit.DeviceStatus
import app.transit.InfoAccessMode
import com.squareup.moshi.Types
class ElevatorJsonAdapter(moshi: Moshi) : JsonAdapter<Elevator>() {
    /**
     * The index of each name equals the when branch in fromJson and the mask bit that branch
     * clears.
     */
    private val options = JsonReader.Options.of(
        "lines",
        "label",
        "cabinWidth",
        "cabinLength",
        "doorWidth",
        "description",
        "elevatorType",
        "buttonType",
        "state",
        "cause"
    )

    /**
     * Parameterized as List<String>, so each element is read as a string.
     */
    private val linesAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "lines"
    )
    /**
     * Serves label, description, elevatorType and cause.
     */
    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "label"
    )
    /**
     * Serves cabinWidth, cabinLength and doorWidth; the boxed class lets null pass through.
     */
    private val integerAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "cabinWidth"
    )
    /**
     * Conversion of the app.transit types is left to whatever adapter the given Moshi instance
     * resolves for them.
     */
    private val buttonTypeAdapter = moshi.adapter<InfoAccessMode?>(
        InfoAccessMode::class.java,
        emptySet(),
        "buttonType"
    )
    private val stateAdapter = moshi.adapter<DeviceStatus?>(
        DeviceStatus::class.java,
        emptySet(),
        "state"
    )

    // Provides thread-safe lazy initialization for the constructor
    @Volatile
    private var constructorRef: Constructor<Elevator>? = null

    /**
     * An explicit JSON null for any key is stored as null with its bit cleared, while a missing
     * key leaves the bit set and takes the default, which for every Elevator field is also null.
     */
    override fun fromJson(reader: JsonReader): Elevator? {
        reader.beginObject()

        // Each of bits 0 to 9 maps to the constructor parameter at that position, and a set bit
        // asks the synthetic constructor for that parameter's default.
        var mask = -1 // Initialize mask to all bits set (0xFFFFFFFF)

        var linesVal: List<String>? = null
        var labelVal: String? = null
        var cabinWidthVal: Int? = null
        var cabinLengthVal: Int? = null
        var doorWidthVal: Int? = null
        var descriptionVal: String? = null
        var elevatorTypeVal: String? = null
        var buttonTypeVal: InfoAccessMode? = null
        var stateVal: DeviceStatus? = null
        var causeVal: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    linesVal = linesAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    labelVal = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    cabinWidthVal = integerAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    cabinLengthVal = integerAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    doorWidthVal = integerAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    descriptionVal = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    elevatorTypeVal = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    buttonTypeVal = buttonTypeAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }

                8 -> {
                    stateVal = stateAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }

                9 -> {
                    causeVal = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }

                -1 -> {
                    // The unmatched name is still pending after selectName, so both it and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Fast-path: All properties were available
        if (mask == 0xFFFFFC00.toInt()) {
            // Clearing bits 0 to 9 (0x3FF) from -1 gives 0xFFFFFC00, the only value that routes
            // here.
            return Elevator(
                lines = linesVal,
                label = labelVal,
                cabinWidth = cabinWidthVal,
                cabinLength = cabinLengthVal,
                doorWidth = doorWidthVal,
                description = descriptionVal,
                elevatorType = elevatorTypeVal,
                buttonType = buttonTypeVal,
                state = stateVal,
                cause = causeVal
            )
        }

        // Fallback: Use reflection if some properties were missing
        val localConstructor = constructorRef ?: run {
            // The signature is the ten properties followed by the int mask and marker that Kotlin
            // adds for default arguments. For example, JSON without state and cause leaves mask
            // 0xFFFFFF00, so bits 8 and 9 make those two null.
            val newConstructor = Elevator::class.java.getDeclaredConstructor(
                List::class.java, // lines
                String::class.java, // label
                Int::class.javaObjectType, // cabinWidth
                Int::class.javaObjectType, // cabinLength
                Int::class.javaObjectType, // doorWidth
                String::class.java, // description
                String::class.java, // elevatorType
                InfoAccessMode::class.java, // buttonType
                DeviceStatus::class.java, // state
                String::class.java, // cause
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // Caching avoids repeating the reflective lookup; a concurrent first call may look it
            // up twice, which yields an equivalent constructor.
            constructorRef = newConstructor
            newConstructor
        }

        // An empty object keeps mask at -1, so every property comes from its default.
        return localConstructor.newInstance(
            linesVal, // lines
            labelVal, // label
            cabinWidthVal, // cabinWidth
            cabinLengthVal, // cabinLength
            doorWidthVal, // doorWidth
            descriptionVal, // description
            elevatorTypeVal, // elevatorType
            buttonTypeVal, // buttonType
            stateVal, // state
            causeVal, // cause
            mask, // mask
            null // constructorMarker
        )
    }

    /**
     * Emits the keys in the same order as options, using the same child adapters as fromJson.
     */
    override fun toJson(writer: JsonWriter, value: Elevator?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("lines")
        linesAdapter.toJson(writer, value.lines)

        writer.name("label")
        stringAdapter.toJson(writer, value.label)

        writer.name("cabinWidth")
        integerAdapter.toJson(writer, value.cabinWidth)

        writer.name("cabinLength")
        integerAdapter.toJson(writer, value.cabinLength)

        writer.name("doorWidth")
        integerAdapter.toJson(writer, value.doorWidth)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("elevatorType")
        stringAdapter.toJson(writer, value.elevatorType)

        writer.name("buttonType")
        buttonTypeAdapter.toJson(writer, value.buttonType)

        writer.name("state")
        stateAdapter.toJson(writer, value.state)

        writer.name("cause")
        stringAdapter.toJson(writer, value.cause)

        writer.endObject()
    }

    /**
     * 30 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(Elevator)")
    }
}
