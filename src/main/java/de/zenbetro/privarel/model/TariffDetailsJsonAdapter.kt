/*
 * Converts TariffDetails to and from a JSON object whose fifteen keys are all optional and
 * nullable. fromJson reads each known key with one of four shared child adapters (Boolean, Int,
 * list of Int, list of String), skips unknown keys and clears one mask bit per key seen, bit i for
 * option i. If all fifteen bits are cleared the primary constructor is called; otherwise a
 * reflected defaults constructor, looked up once and cached, receives the mask so unread
 * properties take their declared defaults. toJson writes all fifteen keys in the order of the
 * options list.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class TariffDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<TariffDetails>() {

    /**
     * Positions here are the indexes returned by selectName and also the bit numbers cleared in
     * mask, so this order must match the TariffDetails constructor parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "innerCity",
        "city",
        "cityTraffic",
        "gratis",
        "greaterArea",
        "shVillageId",
        "shTariffZone",
        "tariffZones",
        "regions",
        "counties",
        "rings",
        "fareStage",
        "fareStageNumber",
        "tariffNames",
        "uniqueValues",
    )

    /**
     * Shared by the seven Boolean properties innerCity, city, cityTraffic, gratis, greaterArea,
     * fareStage and uniqueValues.
     */
    private val innerCityAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "innerCity")

    /**
     * Shared by the three Int properties shVillageId, shTariffZone and fareStageNumber.
     */
    private val shVillageIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "shVillageId")

    /**
     * Also reads and writes regions, which has the same list of Int type.
     */
    private val tariffZonesAdapter: JsonAdapter<List<Int?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType,
            ),
            emptySet(),
            "tariffZones",
        )

    /**
     * Also handles rings and tariffNames, which are lists of String as well.
     */
    private val countiesAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "counties",
        )

    /**
     * Holds the defaults constructor after its first reflective lookup; volatile makes the stored
     * value visible to other threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<*>? = null

    override fun fromJson(reader: JsonReader): TariffDetails {
        var innerCity: Boolean? = null
        var city: Boolean? = null
        var cityTraffic: Boolean? = null
        var gratis: Boolean? = null
        var greaterArea: Boolean? = null
        var shVillageId: Int? = null
        var shTariffZone: Int? = null
        var tariffZones: List<Int?>? = null
        var regions: List<Int?>? = null
        var counties: List<String?>? = null
        var rings: List<String?>? = null
        var fareStage: Boolean? = null
        var fareStageNumber: Int? = null
        var tariffNames: List<String?>? = null
        var uniqueValues: Boolean? = null
        // Starts with all 32 bits set; each key read clears its bit, so after the loop a set bit
        // among the low fifteen marks a property absent from the JSON.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key the name and the value are both skipped, so extra fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is accepted and still clears the bit, so presence is tracked
                    // apart from the value; a repeated key keeps its last value.
                    innerCity = innerCityAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    city = innerCityAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    cityTraffic = innerCityAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    gratis = innerCityAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    greaterArea = innerCityAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    shVillageId = shVillageIdAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    shTariffZone = shVillageIdAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    tariffZones = tariffZonesAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    regions = tariffZonesAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    counties = countiesAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    rings = countiesAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    fareStage = innerCityAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    fareStageNumber = shVillageIdAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }

                13 -> {
                    tariffNames = countiesAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }

                14 -> {
                    uniqueValues = innerCityAdapter.fromJson(reader)
                    // 0x4000 is bit 14, the last of the fifteen option bits.
                    mask = mask and 0x4000.inv()
                }
            }
        }

        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used directly.
        if (mask == 0xFFFF8000.toInt()) {
            // Example: all fifteen keys present clears bits 0 to 14, leaving 0xFFFF8000, so this
            // branch is taken.
            return TariffDetails(
                innerCity,
                city,
                cityTraffic,
                gratis,
                greaterArea,
                shVillageId,
                shTariffZone,
                tariffZones,
                regions,
                counties,
                rings,
                fareStage,
                fareStageNumber,
                tariffNames,
                uniqueValues,
            )
        } else {
            // Example: with only gratis and regions present, bits 3 and 8 are cleared, so mask is
            // 0xFFFFFEF7 and the other thirteen parameters take their defaults.
            var localConstructor: Constructor<*>? = cachedConstructor

            if (localConstructor == null) {
                // Signature of the synthetic Kotlin defaults constructor: the fifteen boxed
                // property types in declaration order, then a primitive int mask and a
                // DefaultConstructorMarker.
                TariffDetails::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { localConstructor = it; cachedConstructor = it }
            }

            // Arguments follow the lookup order; values passed for absent properties are replaced
            // by defaults because their mask bits are set, and the final null fills the marker
            // slot.
            return (localConstructor!!.newInstance(
                innerCity,
                city,
                cityTraffic,
                gratis,
                greaterArea,
                shVillageId,
                shTariffZone,
                tariffZones,
                regions,
                counties,
                rings,
                fareStage,
                fareStageNumber,
                tariffNames,
                uniqueValues,
                mask,
                null,
            )) as TariffDetails
        }
    }

    override fun toJson(writer: JsonWriter, value: TariffDetails?) {
        // Writing a null TariffDetails throws here, so callers that must write null wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All fifteen names are written even when a value is null; how a null is written is left
        // to the child adapter and the writer.
        writer.beginObject()
        writer.name("innerCity")
        innerCityAdapter.toJson(writer, value.innerCity)
        writer.name("city")
        innerCityAdapter.toJson(writer, value.city)
        writer.name("cityTraffic")
        innerCityAdapter.toJson(writer, value.cityTraffic)
        writer.name("gratis")
        innerCityAdapter.toJson(writer, value.gratis)
        writer.name("greaterArea")
        innerCityAdapter.toJson(writer, value.greaterArea)
        writer.name("shVillageId")
        shVillageIdAdapter.toJson(writer, value.shVillageId)
        writer.name("shTariffZone")
        shVillageIdAdapter.toJson(writer, value.shTariffZone)
        writer.name("tariffZones")
        tariffZonesAdapter.toJson(writer, value.tariffZones)
        writer.name("regions")
        tariffZonesAdapter.toJson(writer, value.regions)
        writer.name("counties")
        countiesAdapter.toJson(writer, value.counties)
        writer.name("rings")
        countiesAdapter.toJson(writer, value.rings)
        writer.name("fareStage")
        innerCityAdapter.toJson(writer, value.fareStage)
        writer.name("fareStageNumber")
        shVillageIdAdapter.toJson(writer, value.fareStageNumber)
        writer.name("tariffNames")
        countiesAdapter.toJson(writer, value.tariffNames)
        writer.name("uniqueValues")
        innerCityAdapter.toJson(writer, value.uniqueValues)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 is the exact length of the label appended next.
        val sb: StringBuilder = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(TariffDetails)")
        return sb.toString()
    }

}
