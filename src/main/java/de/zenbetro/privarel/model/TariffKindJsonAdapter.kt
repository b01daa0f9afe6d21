/*
 * Converts TariffKind to and from JSON with Moshi. Reading clears a mask bit for each optional
 * property it sees and rejects a label that is null or absent. It builds the result with the plain
 * constructor only when all four optional names appeared. Otherwise it calls Kotlin's
 * default-filling synthetic constructor, which is found by reflection and cached. Writing emits
 * all five names in declaration order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.TicketType
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class TariffKindJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TariffKind>() {
    /**
     * Each name's position here is the index selectName returns, and the when branches below
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "label", "id", "requiresPersonType", "ticketType", "levelCombinations")

    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")

    /**
     * The boxed Integer type matches the nullable id property.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "id")

    private val requiresPersonTypeAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "requiresPersonType")

    private val ticketTypeAdapter: JsonAdapter<TicketType?> = moshi.adapter(TicketType::class.java,
            emptySet(), "ticketType")

    private val levelCombinationsAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
            "levelCombinations")

    @Volatile
    private var constructor: Constructor<TariffKind>? = null

    override fun fromJson(reader: JsonReader): TariffKind {
        reader.beginObject()
        var label: String? = null
        var id: Int? = null
        var requiresPersonType: Boolean? = null
        var ticketType: TicketType? = null
        var levelCombinations: List<Int>? = null
        // Bit 0 belongs to label and stays set, since label has no default; bits 1 to 4 track id,
        // requiresPersonType, ticketType and levelCombinations.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options table are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = labelAdapter.fromJson(reader)
                    // A JSON null label fails here; a missing label is only caught after
                    // endObject.
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                1 -> {
                    id = idAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    requiresPersonType = requiresPersonTypeAdapter.fromJson(reader)
                    // Example: "requiresPersonType": null clears bit 2 and gives null, while
                    // leaving the name out keeps bit 2 set so the default false applies.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    ticketType = ticketTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    levelCombinations = levelCombinationsAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is -1 with bits 1 to 4 cleared, meaning every optional name is present.
        // Example: a JSON object with only label and id gives -1 and not 2 = -3, so the defaults
        // fill in the rest.
        if (mask0 == 0xffffffe1.toInt()) {
            // Throws if label never appeared; otherwise it lets label pass as non-null.
            label ?: throw Util.missingProperty("label", "label", reader)

            return TariffKind(
                    label,
                    id,
                    requiresPersonType,
                    ticketType,
                    levelCombinations)
        } else {
            val localConstructor = constructor
            val constructor: Constructor<TariffKind> = if (localConstructor == null) {
                // The parameter types mirror the five properties, followed by the int mask and the
                // marker class of the synthetic constructor.
                val newConstructor = TariffKind::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaObjectType, Boolean::class.javaObjectType,
                        TicketType::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructor = newConstructor
                newConstructor
            } else {
                localConstructor
            }
            // Call the synthetic constructor with defaults, passing the mask and a null marker last
            return constructor.newInstance(label ?: throw (Util.missingProperty("label", "label", reader)), id, requiresPersonType, ticketType, levelCombinations, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TariffKind?) {
        // Null input throws; use nullSafe() to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every property is passed to its adapter even when null.
        writer.name("label")
        labelAdapter.toJson(writer, value_.label)

        writer.name("id")
        idAdapter.toJson(writer, value_.id)

        writer.name("requiresPersonType")
        requiresPersonTypeAdapter.toJson(writer, value_.requiresPersonType)

        writer.name("ticketType")
        ticketTypeAdapter.toJson(writer, value_.ticketType)

        writer.name("levelCombinations")
        levelCombinationsAdapter.toJson(writer, value_.levelCombinations)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${TariffKind::class.java.simpleName})"
}
