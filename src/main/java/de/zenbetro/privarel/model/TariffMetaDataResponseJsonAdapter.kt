/*
 * Converts TariffMetaDataResponse to and from JSON, handing each key to an adapter created once,
 * with parameterized List types for the tariff lists. fromJson reads keys in any order and tracks
 * in mask0 which optional keys appeared. It builds the result through the primary constructor when
 * all seven optional keys were present, or through Kotlin's synthetic default-arguments
 * constructor otherwise. In both paths returnCode is required and may not be JSON null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.transit.CommStatus
import com.squareup.moshi.Types

class TariffMetaDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TariffMetaDataResponse>() {
    /**
     * The position of each name is both the index selectName returns and its bit number in mask0:
     * returnCode is 0, errorText 1, and so on up to tariffRings at 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("returnCode", "errorText", "errorDevInfo", "tariffKinds", "tariffLevels", "tariffCounties", "tariffZones", "tariffRings"))
    private val returnCodeAdapter: JsonAdapter<CommStatus> = moshi.adapter(CommStatus::class.java, emptySet(), "returnCode")
    /**
     * Also used for errorDevInfo, which has the same nullable String type.
     */
    private val errorTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorText")
    /**
     * newParameterizedType builds the List<TariffKind> type so Moshi returns an adapter for a list
     * of TariffKind elements.
     */
    private val tariffKindsAdapter: JsonAdapter<List<TariffKind>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TariffKind::class.java), emptySet(), "tariffKinds")
    private val tariffLevelsAdapter: JsonAdapter<List<TariffLevel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TariffLevel::class.java), emptySet(), "tariffLevels")
    private val tariffCountiesAdapter: JsonAdapter<List<TariffCounty>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TariffCounty::class.java), emptySet(), "tariffCounties")
    private val tariffZonesAdapter: JsonAdapter<List<TariffZone>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TariffZone::class.java), emptySet(), "tariffZones")
    private val tariffRingsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tariffRings")
    @Volatile private var constructorRef: Constructor<TariffMetaDataResponse>? = null

    override fun fromJson(reader: JsonReader): TariffMetaDataResponse {
        reader.beginObject()
        var returnCode: CommStatus? = null
        var errorText: String? = null
        var errorDevInfo: String? = null
        var tariffKinds: List<TariffKind>? = null
        var tariffLevels: List<TariffLevel>? = null
        var tariffCounties: List<TariffCounty>? = null
        var tariffZones: List<TariffZone>? = null
        var tariffRings: List<String>? = null
        // Bit 0 (returnCode) is never cleared because returnCode has no default.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    returnCode = this.returnCodeAdapter.fromJson(reader)
                    // A JSON null here throws unexpectedNull; an absent key is reported as
                    // missingProperty after the loop.
                    if (returnCode == null) throw Util.unexpectedNull("returnCode", "returnCode", reader)
                }
                1 -> {
                    errorText = this.errorTextAdapter.fromJson(reader)
                    // Each optional branch clears its own bit even if the value it read was null.
                    mask0 = mask0 and -3
                }
                2 -> {
                    errorDevInfo = this.errorTextAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    tariffKinds = this.tariffKindsAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    tariffLevels = this.tariffLevelsAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    tariffCounties = this.tariffCountiesAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    tariffZones = this.tariffZonesAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    tariffRings = this.tariffRingsAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
            }
        }
        reader.endObject()
        // A cleared bit in mask0 marks an optional property that was present; otherwise its default is used
        if (mask0 == -255) {
            if (returnCode == null) throw Util.missingProperty("returnCode", "returnCode", reader)
            return TariffMetaDataResponse(returnCode, errorText, errorDevInfo, tariffKinds, tariffLevels, tariffCounties, tariffZones, tariffRings)
        }
        var constructor: Constructor<TariffMetaDataResponse>? = this.constructorRef
        if (constructor == null) {
            // Eight property types followed by the int mask and DEFAULT_CONSTRUCTOR_MARKER
            // identify Kotlin's synthetic constructor, which puts in the declared default, null
            // for every optional property, wherever the mask bit is still set.
            constructor = TariffMetaDataResponse::class.java.getDeclaredConstructor(CommStatus::class.java, String::class.java, String::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // returnCode is checked while the argument array is built, so a missing one throws before
        // newInstance is called.
        return constructor!!.newInstance(*arrayOf<Any?>(
            if (returnCode == null) throw Util.missingProperty("returnCode", "returnCode", reader) else returnCode,
            errorText,
            errorDevInfo,
            tariffKinds,
            tariffLevels,
            tariffCounties,
            tariffZones,
            tariffRings,
            Integer.valueOf(mask0),
            null
        ))
    }

    /**
     * All eight keys are written in declaration order; errorDevInfo goes through errorTextAdapter,
     * as it does when reading.
     */
    override fun toJson(writer: JsonWriter, value: TariffMetaDataResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("returnCode")
        this.returnCodeAdapter.toJson(writer, value.returnCode)
        writer.name("errorText")
        this.errorTextAdapter.toJson(writer, value.errorText)
        writer.name("errorDevInfo")
        this.errorTextAdapter.toJson(writer, value.errorDevInfo)
        writer.name("tariffKinds")
        this.tariffKindsAdapter.toJson(writer, value.tariffKinds)
        writer.name("tariffLevels")
        this.tariffLevelsAdapter.toJson(writer, value.tariffLevels)
        writer.name("tariffCounties")
        this.tariffCountiesAdapter.toJson(writer, value.tariffCounties)
        writer.name("tariffZones")
        this.tariffZonesAdapter.toJson(writer, value.tariffZones)
        writer.name("tariffRings")
        this.tariffRingsAdapter.toJson(writer, value.tariffRings)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(TariffMetaDataResponse)") }
}
