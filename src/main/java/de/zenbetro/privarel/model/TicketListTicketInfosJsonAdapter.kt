/*
 * Converts TicketListTicketInfos objects to and from JSON with Moshi, delegating each property to
 * a child adapter obtained once from the Moshi instance at construction. Reading walks the
 * object's keys, collects values into locals and records in a bit mask which optional keys
 * appeared; the two labels are required, checked for null while reading and for absence after the
 * object ends. When every optional key appeared the primary constructor is called; otherwise a
 * reflectively located defaults constructor receives the mask so that absent properties take their
 * declared defaults. Writing emits all twelve properties in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.transit.TariffAreaType
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class TicketListTicketInfosJsonAdapter(moshi: Moshi) : JsonAdapter<TicketListTicketInfos>() {
    /**
     * The position of each name here is the index selectName returns, and for index 2 and above it
     * is also the mask bit that branch clears, so reordering this list means changing the when
     * branches and the mask constants together.
     */
    private val options = JsonReader.Options.of("tariffKindLabel", "tariffLevelLabel", "tariffKindID",
            "tariffLevelID", "tariffGroupID", "tariffGroupLabel", "regionType", "selectableRegions",
            "requiredStartStation", "personInfos", "validityPeriods", "variants")

    /**
     * Shared by both required label properties; a JSON null for either is rejected in fromJson,
     * not by this adapter.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "tariffKindLabel")


    /**
     * Shared by tariffKindID, tariffLevelID, tariffGroupID and selectableRegions.
     */
    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(),
            "tariffKindID")


    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "tariffGroupLabel")


    private val regionTypeAdapter = moshi.adapter<TariffAreaType>(TariffAreaType::class.java, emptySet(),
            "regionType")


    private val nullableBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(),
            "requiredStartStation")


    private val personInfosAdapter : JsonAdapter<List<PersonInfo>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, PersonInfo::class.java), emptySet(), "personInfos")


    private val validityPeriodsAdapter : JsonAdapter<List<ValidityPeriod>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ValidityPeriod::class.java), emptySet(),
                    "validityPeriods")


    private val variantsAdapter : JsonAdapter<List<TicketListTicketVariant>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TicketListTicketVariant::class.java), emptySet(), "variants")


    /**
     * Lazily filled cache of the defaults constructor; Volatile makes a stored value visible to
     * other threads, and concurrent first calls may each perform the lookup, with the last write
     * kept.
     */
    @Volatile
    private var constructorRef: Constructor<TicketListTicketInfos>? = null

    override fun fromJson(reader: JsonReader): TicketListTicketInfos {
        reader.beginObject()

        var tariffKindLabel: String? = null
        var tariffLevelLabel: String? = null

        var tariffKindID: Int? = null
        var tariffLevelID: Int? = null
        var tariffGroupID: Int? = null
        var tariffGroupLabel: String? = null
        var regionType: TariffAreaType? = null
        var selectableRegions: Int? = null
        var requiredStartStation: Boolean? = null
        var personInfos: List<PersonInfo>? = null
        var validityPeriods: List<ValidityPeriod>? = null
        var variants: List<TicketListTicketVariant>? = null
        // Each cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options; such keys are skipped together with
            // their values, so unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tariffKindLabel = stringAdapter.fromJson(reader)
                    if (tariffKindLabel == null) {
                        throw unexpectedNull("tariffKindLabel", "tariffKindLabel",
                                reader)
                    }
                }
                1 -> {
                    tariffLevelLabel = stringAdapter.fromJson(reader)
                    if (tariffLevelLabel == null) {
                        throw unexpectedNull("tariffLevelLabel", "tariffLevelLabel",
                                reader)
                    }
                }
                // A present key clears its bit even when its value is JSON null, so an explicit
                // null replaces the constructor default; a repeated key simply overwrites the
                // earlier value.
                2 -> {
                    tariffKindID = nullableIntAdapter.fromJson(reader)
                    // 0xfffffffb keeps every bit except bit 2, matching this property's position
                    // in the constructor parameter list, which is how the defaults constructor
                    // reads the mask.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tariffLevelID = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    tariffGroupID = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    tariffGroupLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    regionType = regionTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    selectableRegions = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    requiredStartStation = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    personInfos = personInfosAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    validityPeriods = validityPeriodsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    variants = variantsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        // Required labels are checked only after the whole object has been consumed, so an absent
        // label surfaces as missingProperty from either constructor path below.
        reader.endObject()
        // 0xfffff003 has bits 2 through 11 cleared and bits 0 and 1 set, so it matches only when
        // all ten optional keys appeared; for example, JSON lacking only "variants" leaves bit 11
        // set, giving 0xfffff803, and takes the else branch.
        return if (mask0 == 0xfffff003.toInt()) {

            @Suppress("UNCHECKED_CAST")
            TicketListTicketInfos(
                    tariffKindLabel ?: throw missingProperty("tariffKindLabel",
                            "tariffKindLabel", reader),
                    tariffLevelLabel ?: throw missingProperty("tariffLevelLabel",
                            "tariffLevelLabel", reader),
                    tariffKindID,
                    tariffLevelID,
                    tariffGroupID,
                    tariffGroupLabel,
                    regionType,
                    selectableRegions,
                    requiredStartStation,
                    personInfos,
                    validityPeriods,
                    variants
            )
        } else {
            // Some optional properties are missing: use the synthetic constructor that fills in defaults
            val localConstructor: Constructor<TicketListTicketInfos> =
                    this.constructorRef ?: TicketListTicketInfos::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            TariffAreaType::class.java,
                            Int::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The type list above must mirror the class's twelve parameters in order, followed by
            // an Int for the mask and the marker type, or getDeclaredConstructor throws
            // NoSuchMethodException. The mask is passed unchanged: a set bit makes the defaults
            // constructor ignore the argument at that position and use the declared default, so
            // the null locals of absent keys are not stored. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(tariffKindLabel ?: throw missingProperty("tariffKindLabel",
                    "tariffKindLabel", reader), tariffLevelLabel
                    ?: throw missingProperty("tariffLevelLabel", "tariffLevelLabel", reader),
                    tariffKindID, tariffLevelID, tariffGroupID, tariffGroupLabel, regionType,
                    selectableRegions, requiredStartStation, personInfos, validityPeriods,
                    variants, mask0, null)
        }
    }

    /**
     * Writes every property in the order of the options list, handing nulls to the child adapters
     * as they are; a null object is refused, so callers needing null support must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TicketListTicketInfos?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tariffKindLabel")
        stringAdapter.toJson(writer, value.tariffKindLabel)
        writer.name("tariffLevelLabel")
        stringAdapter.toJson(writer, value.tariffLevelLabel)
        writer.name("tariffKindID")
        nullableIntAdapter.toJson(writer, value.tariffKindID)
        writer.name("tariffLevelID")
        nullableIntAdapter.toJson(writer, value.tariffLevelID)
        writer.name("tariffGroupID")
        nullableIntAdapter.toJson(writer, value.tariffGroupID)
        writer.name("tariffGroupLabel")
        nullableStringAdapter.toJson(writer, value.tariffGroupLabel)
        writer.name("regionType")
        regionTypeAdapter.toJson(writer, value.regionType)
        writer.name("selectableRegions")
        nullableIntAdapter.toJson(writer, value.selectableRegions)
        writer.name("requiredStartStation")
        nullableBooleanAdapter.toJson(writer, value.requiredStartStation)
        writer.name("personInfos")
        personInfosAdapter.toJson(writer, value.personInfos)
        writer.name("validityPeriods")
        validityPeriodsAdapter.toJson(writer, value.validityPeriods)
        writer.name("variants")
        variantsAdapter.toJson(writer, value.variants)
        writer.endObject()
    }

    override fun toString(): String {
        // Initial capacity 43 equals the result length: 21 characters for "GeneratedJsonAdapter(",
        // 21 for the class name and 1 for the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("TicketListTicketInfos")
            append(')')
        }
    }
}
