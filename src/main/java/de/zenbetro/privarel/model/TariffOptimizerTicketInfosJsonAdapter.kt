/*
 * Converts TariffOptimizerTicketInfos to and from JSON with ten keys, using Moshi adapters fetched
 * once per property type and shared between properties of the same type. toJson writes every key
 * in declaration order. fromJson reads keys in any order, requires the two labels to be present
 * and non-null, and clears one mask bit for each optional key it sees. If all eight optional keys
 * appeared, the primary constructor builds the result; otherwise a cached reflective constructor
 * fills each missing property from its declared default.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transit.TariffArea
import java.lang.reflect.Constructor

public class TariffOptimizerTicketInfosJsonAdapter(moshi: Moshi) : JsonAdapter<TariffOptimizerTicketInfos>() {
    /**
     * Throws for a null value. The label adapter writes both labels, and integerAdapter writes all
     * four Int? properties.
     */
    public override fun toJson(writer: JsonWriter, value_: TariffOptimizerTicketInfos?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tariffKindLabel")
        tariffKindLabelAdapter.toJson(writer, value_.tariffKindLabel)
        writer.name("tariffLevelLabel")
        tariffKindLabelAdapter.toJson(writer, value_.tariffLevelLabel)
        writer.name("tariffKindID")
        integerAdapter.toJson(writer, value_.tariffKindID)
        writer.name("tariffLevelID")
        integerAdapter.toJson(writer, value_.tariffLevelID)
        writer.name("tariffGroupID")
        integerAdapter.toJson(writer, value_.tariffGroupID)
        writer.name("tariffGroupLabel")
        tariffGroupLabelAdapter.toJson(writer, value_.tariffGroupLabel)
        writer.name("regionType")
        regionTypeAdapter.toJson(writer, value_.regionType)
        writer.name("selectableRegions")
        integerAdapter.toJson(writer, value_.selectableRegions)
        writer.name("variants")
        variantsAdapter.toJson(writer, value_.variants)
        writer.name("upsellingTickets")
        upsellingTicketsAdapter.toJson(writer, value_.upsellingTickets)
        writer.endObject()
    }

    /**
     * 48 is the exact length of the result: the 20-character prefix, two parentheses and the
     * 26-character class name.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter")
        append('(')
        append("TariffOptimizerTicketInfos")
        append(')')
    }

    /**
     * Key order here defines the indexes 0 to 9 that fromJson matches on, and the bit each
     * optional key clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tariffKindLabel",
        "tariffLevelLabel", "tariffKindID", "tariffLevelID", "tariffGroupID",
        "tariffGroupLabel", "regionType", "selectableRegions", "variants", "upsellingTickets")

    private val tariffKindLabelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "tariffKindLabel")

    /**
     * One boxed-Int adapter serves tariffKindID, tariffLevelID, tariffGroupID and
     * selectableRegions, and it reads JSON null as null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "tariffKindID")

    private val tariffGroupLabelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "tariffGroupLabel")

    private val regionTypeAdapter: JsonAdapter<TariffArea?> = moshi.adapter(TariffArea::class.java,
            emptySet(), "regionType")

    private val variantsAdapter: JsonAdapter<List<TariffOptimizerTicketVariant>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TariffOptimizerTicketVariant::class.java),
            emptySet(), "variants")

    /**
     * Upselling entries have this same type, so they are read and written through an adapter for
     * TariffOptimizerTicketInfos itself, and nesting can go as deep as the JSON does.
     */
    private val upsellingTicketsAdapter: JsonAdapter<List<TariffOptimizerTicketInfos>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TariffOptimizerTicketInfos::class.java),
            emptySet(), "upsellingTickets")

    /**
     * Filled on the first read that misses an optional key and reused afterwards; volatile makes
     * the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<TariffOptimizerTicketInfos>? = null

    public override fun fromJson(reader: JsonReader): TariffOptimizerTicketInfos {
        var tariffKindLabel: String? = null
        var tariffLevelLabel: String? = null
        var tariffKindID: Int? = null
        var tariffLevelID: Int? = null
        var tariffGroupID: Int? = null
        var tariffGroupLabel: String? = null
        var regionType: TariffArea? = null
        var selectableRegions: Int? = null
        var variants: List<TariffOptimizerTicketVariant>? = null
        var upsellingTickets: List<TariffOptimizerTicketInfos>? = null
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null label throws unexpectedNull at once, while a missing label is
                    // caught only after the object ends.
                    tariffKindLabel = tariffKindLabelAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("tariffKindLabel", "tariffKindLabel", reader)
                }
                1 -> {
                    tariffLevelLabel = tariffKindLabelAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("tariffLevelLabel", "tariffLevelLabel", reader)
                }
                2 -> {
                    tariffKindID = integerAdapter.fromJson(reader)
                    // Bit n stands for constructor parameter n, so tariffKindID at position 2
                    // clears 0x4; bits 0 and 1 are never cleared because the labels are required.
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    tariffLevelID = integerAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    tariffGroupID = integerAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    tariffGroupLabel = tariffGroupLabelAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    regionType = regionTypeAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    // Because the key was seen, an explicit JSON null here yields null, while an
                    // absent key leaves bit 0x80 set so the default 0 applies.
                    selectableRegions = integerAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    variants = variantsAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    upsellingTickets = upsellingTicketsAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Clearing 0x4 through 0x200 from -1 leaves -1021, the value tested below; any missing
        // optional key leaves its bit set.
        val localConstructor: Constructor<TariffOptimizerTicketInfos>? = constructorRef
        // All optional properties were present, so no defaults are needed.
        return if (mask == -1021) {

            // The else branch looks up the constructor whose parameters are the ten property types
            // (boxed Integer for the Int? ones), then Integer.TYPE for the mask and the marker
            // class, and it passes mask with a null marker. Example: JSON with only the two labels
            // gives mask -1, so every optional property takes its default, and selectableRegions
            // becomes 0.
            TariffOptimizerTicketInfos(
                tariffKindLabel = tariffKindLabel ?: throw Util.missingProperty("tariffKindLabel", "tariffKindLabel",
                        reader),
                tariffLevelLabel = tariffLevelLabel ?: throw
                        Util.missingProperty("tariffLevelLabel", "tariffLevelLabel", reader),
                tariffKindID = tariffKindID,
                tariffLevelID = tariffLevelID,
                tariffGroupID = tariffGroupID,
                tariffGroupLabel = tariffGroupLabel,
                regionType = regionType,
                selectableRegions = selectableRegions,
                variants = variants,
                upsellingTickets = upsellingTickets
            )
        } else {
            (localConstructor ?: TariffOptimizerTicketInfos::class.java.getDeclaredConstructor(String::class.java, String::class.java, Integer::class.java, Integer::class.java, Integer::class.java, String::class.java, TariffArea::class.java, Integer::class.java, List::class.java, List::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(tariffKindLabel ?: throw Util.missingProperty("tariffKindLabel", "tariffKindLabel", reader),
                    tariffLevelLabel ?: throw Util.missingProperty("tariffLevelLabel", "tariffLevelLabel", reader),
                    tariffKindID, tariffLevelID, tariffGroupID, tariffGroupLabel, regionType,
                    selectableRegions, variants, upsellingTickets, mask, null)
        }
    }
}
