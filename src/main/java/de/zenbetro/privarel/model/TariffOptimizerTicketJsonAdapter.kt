/*
 * Converts TariffOptimizerTicket to and from JSON objects with Moshi. The constructor looks up one
 * delegate adapter per value type. fromJson reads names in any order through the options table and
 * hands each value to its delegate. It records in a bitmask which optional keys were seen, then
 * builds the object either through the primary constructor or through Kotlin's defaults
 * constructor, which it finds by reflection and caches. toJson writes all ten properties in a
 * fixed order. The first three properties must be present and non-null; the other seven may be
 * null or absent.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.transit.PassengerGroup
import app.transit.TariffZoneType
import com.squareup.moshi.Types
class TariffOptimizerTicketJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TariffOptimizerTicket>() {
    /**
     * selectName returns the position in this table, and the when branches in fromJson match on
     * it. For each optional name the position also equals its constructor parameter index and its
     * bit in the mask, so reordering these names means updating the branches, the mask constants
     * and the constructor signature together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "tariffRegions",
            "regionType",
            "personType",
            "tariffKindId",
            "tariffKindLabel",
            "tariffLevelId",
            "tariffLevelLabel",
            "count",
            "extraFare",
            "centPrice",
        )

    /**
     * Requested as java.util.List of String, the erased JVM type of the List<String> property. A
     * JSON null still comes back as null and is rejected in fromJson.
     */
    private val tariffRegionsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "tariffRegions",
        )

    private val regionTypeAdapter: JsonAdapter<TariffZoneType> =
        moshi.adapter(
            TariffZoneType::class.java,
            emptySet(),
            "regionType",
        )

    private val personTypeAdapter: JsonAdapter<PassengerGroup> =
        moshi.adapter(
            PassengerGroup::class.java,
            emptySet(),
            "personType",
        )

    /**
     * One instance serves all four Int? properties: tariffKindId, tariffLevelId, count and
     * centPrice. Asking for the boxed Integer type gives an adapter that passes JSON null through
     * as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "tariffKindId",
        )

    /**
     * Shared by tariffKindLabel and tariffLevelLabel.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "tariffKindLabel",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "extraFare",
        )

    @Volatile
    private var constructorRef: Constructor<TariffOptimizerTicket>? = null

    /**
     * Leaves the reader just past the object's closing brace. A required field given as JSON null
     * fails at once with unexpectedNull, while a required field that never appears fails after the
     * loop with missingProperty.
     */
    override fun fromJson(reader: JsonReader): TariffOptimizerTicket {
        reader.beginObject()

        var tariffRegions: List<String>? = null
        var regionType: TariffZoneType? = null
        var personType: PassengerGroup? = null
        var tariffKindId: Int? = null
        var tariffKindLabel: String? = null
        var tariffLevelId: Int? = null
        var tariffLevelLabel: String? = null
        var count: Int? = null
        var extraFare: Boolean? = null
        var centPrice: Int? = null
        // A cleared bit marks an optional parameter that was present in the JSON.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its whole value, including any
                    // nested object or array, so extra JSON fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    tariffRegions = tariffRegionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tariffRegions",
                            "tariffRegions",
                            reader,
                        )
                }

                1 -> {
                    regionType = regionTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("regionType", "regionType", reader)
                }

                2 -> {
                    personType = personTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personType", "personType", reader)
                }

                3 -> {
                    tariffKindId = nullableIntAdapter.fromJson(reader)
                    // Clears bit 3 (0x8), the bit for constructor parameter 3. This happens even
                    // when the value is JSON null, so an explicit null replaces the default while
                    // an absent key keeps it. A repeated key overwrites the earlier value and
                    // leaves the bit cleared.
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    tariffKindLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    tariffLevelId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    tariffLevelLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    extraFare = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    centPrice = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()

        // Bits 3 through 9 add up to 8+16+32+64+128+256+512 = 1016, so -1 - 1016 = -1017 means
        // every optional key was present and the plain constructor can take all values. Example:
        // if only count is missing, bit 7 stays set and the mask is -1017 + 128 = -889, which
        // takes the reflective path.
        return if (mask == -1017) {
            TariffOptimizerTicket(
                tariffRegions = tariffRegions
                    ?: throw Util.missingProperty("tariffRegions", "tariffRegions", reader),
                regionType = regionType
                    ?: throw Util.missingProperty("regionType", "regionType", reader),
                personType = personType
                    ?: throw Util.missingProperty("personType", "personType", reader),
                tariffKindId = tariffKindId,
                tariffKindLabel = tariffKindLabel,
                tariffLevelId = tariffLevelId,
                tariffLevelLabel = tariffLevelLabel,
                count = count,
                extraFare = extraFare,
                centPrice = centPrice,
            )
        } else {
            // Kotlin's defaults constructor takes all ten parameters, then the mask as a primitive
            // int, then a DefaultConstructorMarker. For each set bit it ignores the value passed
            // and uses the declared default.
            val constructor =
                constructorRef
                    ?: TariffOptimizerTicket::class.java
                        .getDeclaredConstructor(
                            MutableList::class.java,
                            TariffZoneType::class.java,
                            PassengerGroup::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            Int::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                        .also { constructorRef = it }

            // Absent optionals are passed as null placeholders, and the trailing null fills the
            // marker parameter. The required fields are still checked here because the mask covers
            // only the optional ones.
            constructor.newInstance(
                tariffRegions ?: throw Util.missingProperty("tariffRegions", "tariffRegions", reader),
                regionType ?: throw Util.missingProperty("regionType", "regionType", reader),
                personType ?: throw Util.missingProperty("personType", "personType", reader),
                tariffKindId,
                tariffKindLabel,
                tariffLevelId,
                tariffLevelLabel,
                count,
                extraFare,
                centPrice,
                mask,
                null,
            )
        }
    }

    /**
     * Writes properties in declaration order, whatever order they were read in. A null optional is
     * still handed to its adapter; whether the name/null pair shows up in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: TariffOptimizerTicket?,
    ) {
        // Checked before beginObject, so a null value fails without writing a partial object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("tariffRegions")
        tariffRegionsAdapter.toJson(writer, value_.tariffRegions)

        writer.name("regionType")
        regionTypeAdapter.toJson(writer, value_.regionType)

        writer.name("personType")
        personTypeAdapter.toJson(writer, value_.personType)

        writer.name("tariffKindId")
        nullableIntAdapter.toJson(writer, value_.tariffKindId)

        writer.name("tariffKindLabel")
        nullableStringAdapter.toJson(writer, value_.tariffKindLabel)

        writer.name("tariffLevelId")
        nullableIntAdapter.toJson(writer, value_.tariffLevelId)

        writer.name("tariffLevelLabel")
        nullableStringAdapter.toJson(writer, value_.tariffLevelLabel)

        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)

        writer.name("extraFare")
        nullableBooleanAdapter.toJson(writer, value_.extraFare)

        writer.name("centPrice")
        nullableIntAdapter.toJson(writer, value_.centPrice)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 43 is the exact length: 21 characters of "GeneratedJsonAdapter(", plus 21 of
        // "TariffOptimizerTicket", plus the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("TariffOptimizerTicket")
            append(')')
        }
    }
}
