/*
 * Converts LSRequest objects to and from JSON objects with seven named members, using one Moshi
 * adapter per member type. fromJson collects whichever members appear into locals and clears a bit
 * in mask0 for each one. When all seven are present, it calls the plain constructor. Otherwise it
 * calls Kotlin's defaults constructor, reflected once and kept in constructorRef, so that missing
 * members receive LSRequest's declared defaults. toJson emits all seven members in declaration
 * order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transit.AreaFilterMode
import app.transit.CoordinateSystemType
import app.transit.PositionMode
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class LSRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LSRequest>() {
    /**
     * selectName returns the position in this list, so the branch numbers in fromJson and the bit
     * values they clear follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language", "version", "filterType",
            "dataReleaseID", "modificationTypes", "coordinateType", "filterEquivalent")

    /**
     * Used for both language and dataReleaseID, the two nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "language")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "version")

    private val filterTypeAdapter: JsonAdapter<AreaFilterMode?> =
        moshi.adapter(AreaFilterMode::class.java, emptySet(), "filterType")

    private val modificationTypesAdapter: JsonAdapter<List<PositionMode>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PositionMode::class.java), emptySet(),
            "modificationTypes")

    private val coordinateTypeAdapter: JsonAdapter<CoordinateSystemType?> =
        moshi.adapter(CoordinateSystemType::class.java, emptySet(), "coordinateType")

    private val filterEquivalentAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "filterEquivalent")

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(LSRequest)")
    }

    @Volatile
    private var constructorRef: Constructor<LSRequest>? = null

    public override fun fromJson(reader: JsonReader): LSRequest {
        var language: String? = null
        var version: Int? = null
        var filterType: AreaFilterMode? = null
        var dataReleaseID: String? = null
        var modificationTypes: List<PositionMode>? = null
        var coordinateType: CoordinateSystemType? = null
        var filterEquivalent: Boolean? = null
        // Each property read from JSON clears its bit; set bits select the constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped along with their value instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null clears the bit too, so {"language":null} gives language =
                    // null instead of the default "de".
                    language = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    version = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    filterType = filterTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    dataReleaseID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    modificationTypes = modificationTypesAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    coordinateType = coordinateTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // filterEquivalent owns the highest of the seven bits; bits 0 to 6 map to the
                    // options entries in order.
                    filterEquivalent = filterEquivalentAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with its low seven bits cleared, which happens only when every member
        // appeared at least once; repeated members overwrite their local without changing the
        // mask.
        return if (mask0 == -128) {
            LSRequest(
                language = language,
                version = version,
                filterType = filterType,
                dataReleaseID = dataReleaseID,
                modificationTypes = modificationTypes,
                coordinateType = coordinateType,
                filterEquivalent = filterEquivalent,
            )
        } else {
            // Example: {"version":2} gives mask0 = -1 and 2.inv() = -3, not -128, so this
            // constructor runs with the other six bits set and yields version 2, language "de",
            // filterType NO_FILTER, coordinateType _4326 and filterEquivalent false. The type list
            // must mirror LSRequest's parameters in order, plus an Int mask and the marker type,
            // or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<LSRequest> = this.constructorRef ?:
                        LSRequest::class.java.getDeclaredConstructor(*arrayOf(String::class.java,
                    Int::class.javaObjectType, AreaFilterMode::class.java, String::class.java,
                    List::class.java, CoordinateSystemType::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
			// The null is passed for the marker parameter, which exists only to give this
			// constructor a distinct signature.
			localConstructor.newInstance(language, version, filterType, dataReleaseID,
                modificationTypes, coordinateType, filterEquivalent, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: LSRequest?) {
        // A null value throws; callers writing possibly-null values wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null-valued members still go through their adapters; the writer's serializeNulls setting
        // decides whether such names appear.
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("version")
        integerAdapter.toJson(writer, value_.version)
        writer.name("filterType")
        filterTypeAdapter.toJson(writer, value_.filterType)
        writer.name("dataReleaseID")
        stringAdapter.toJson(writer, value_.dataReleaseID)
        writer.name("modificationTypes")
        modificationTypesAdapter.toJson(writer, value_.modificationTypes)
        writer.name("coordinateType")
        coordinateTypeAdapter.toJson(writer, value_.coordinateType)
        writer.name("filterEquivalent")
        filterEquivalentAdapter.toJson(writer, value_.filterEquivalent)
        writer.endObject()
    }
}
