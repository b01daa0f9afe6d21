/*
 * Converts TariffInfo to and from JSON with Moshi, handing each property to a per-type adapter
 * built once in the constructor. Reading matches names against a fixed options table and clears a
 * mask bit for each optional property it sees. It then builds the result with the plain
 * constructor when all five optional names appeared. Otherwise it calls Kotlin's default-filling
 * synthetic constructor, which is found by reflection and cached in a volatile field. Writing
 * emits every property in declaration order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.ReservationOption
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class TariffInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TariffInfo>() {
    /**
     * A name's position in this list is the index that selectName returns, and the when branches
     * below rely on it, so reordering the names would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "tariffName", "tariffRegions", "regionTexts", "extraFareType", "ticketInfos", "ticketRemarks")

    private val tariffNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tariffName")

    private val tariffRegionsAdapter: JsonAdapter<List<TariffRegionInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TariffRegionInfo::class.java), emptySet(), "tariffRegions")

    private val regionTextsAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "regionTexts")

    private val extraFareTypeAdapter: JsonAdapter<ReservationOption?> =
            moshi.adapter(ReservationOption::class.java, emptySet(), "extraFareType")

    private val ticketInfosAdapter: JsonAdapter<List<TicketInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TicketInfo::class.java), emptySet(), "ticketInfos")

    private val ticketRemarksAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "ticketRemarks")

    /**
     * Holds a cached reflective handle to the defaults-aware constructor; it stays null until the
     * first read that lacks an optional property.
     */
    @Volatile
    private var constructor: Constructor<TariffInfo>? = null

    override fun fromJson(reader: JsonReader): TariffInfo {
        reader.beginObject()
        var tariffName: String? = null
        var tariffRegions: List<TariffRegionInfo>? = null
        var regionTexts: List<String>? = null
        var extraFareType: ReservationOption? = null
        var ticketInfos: List<TicketInfo>? = null
        var ticketRemarks: String? = null
        // All bits start set, and a bit that is still set means that property was absent. Bit 0
        // (tariffName) is never cleared, because tariffName has no default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names (selectName gives -1) are skipped together with their values,
                    // so the next name is read from the right place.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tariffName = tariffNameAdapter.fromJson(reader)
                    // A JSON null for tariffName fails at once, while an absent tariffName is only
                    // detected after the object ends.
                    if (tariffName == null) {
                        throw Util.unexpectedNull("tariffName", "tariffName", reader)
                    }
                }
                1 -> {
                    tariffRegions = tariffRegionsAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept instead of the default. For example, "extraFareType": null yields null,
                    // but leaving that name out keeps bit 3 set and gives NO.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    regionTexts = regionTextsAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    extraFareType = extraFareTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    ticketInfos = ticketInfosAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    ticketRemarks = ticketRemarksAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 is -1 with bits 1 to 5 cleared, which means every optional name appeared.
        // Example: a JSON object with only tariffName and ticketInfos gives -1 and not 16 =
        // 0xffffffef, so the else branch runs.
        if (mask0 == 0xffffffc1.toInt()) {
            // Throws when tariffName never appeared; otherwise it lets tariffName pass as non-null
            // into the call below.
            tariffName ?: throw Util.missingProperty("tariffName", "tariffName", reader)

            return TariffInfo(
                    tariffName,
                    tariffRegions,
                    regionTexts,
                    extraFareType,
                    ticketInfos,
                    ticketRemarks)
        } else {
            // Reads the volatile field once into a local so the check and the use see the same
            // value. If two threads race, both only repeat the lookup.
            val localConstructor = constructor
            val constructor: Constructor<TariffInfo> = if (localConstructor == null) {
                // The signature lists the six properties, then the int mask and the marker class,
                // matching Kotlin's synthetic default constructor.
                val newConstructor = TariffInfo::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, List::class.java, ReservationOption::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructor = newConstructor
                newConstructor
            } else {
                localConstructor
            }
            // Call the synthetic constructor with defaults, passing the mask and a null marker last
            return constructor.newInstance(tariffName ?: throw (Util.missingProperty("tariffName", "tariffName", reader)), tariffRegions, regionTexts, extraFareType, ticketInfos, ticketRemarks, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TariffInfo?) {
        // Null input is rejected; callers that need null support wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every property is handed to its adapter even when null, in the same order as the options
        // table.
        writer.name("tariffName")
        tariffNameAdapter.toJson(writer, value_.tariffName)

        writer.name("tariffRegions")
        tariffRegionsAdapter.toJson(writer, value_.tariffRegions)

        writer.name("regionTexts")
        regionTextsAdapter.toJson(writer, value_.regionTexts)

        writer.name("extraFareType")
        extraFareTypeAdapter.toJson(writer, value_.extraFareType)

        writer.name("ticketInfos")
        ticketInfosAdapter.toJson(writer, value_.ticketInfos)

        writer.name("ticketRemarks")
        ticketRemarksAdapter.toJson(writer, value_.ticketRemarks)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${TariffInfo::class.java.simpleName})"
}
