/*
 * Converts LLRequest objects to and from JSON objects with six named members, using one Moshi
 * adapter per member type. fromJson reads whichever members are present into locals and records
 * which ones it saw in a bitmask. If all six appeared, it calls the plain constructor. Otherwise
 * it calls Kotlin's defaults constructor, found by reflection and cached in constructorRef, so
 * absent members take LLRequest's declared defaults. toJson emits the six members in a fixed
 * order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transit.RouteFilterMode
import app.transit.RouteMode
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class LLRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LLRequest>() {
    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * exact order; inserting a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language", "version", "filterType",
            "withSublines", "dataReleaseID", "modificationTypes")

    /**
     * Shared by language and dataReleaseID, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "language")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "version")

    private val filterTypeAdapter: JsonAdapter<RouteFilterMode?> =
        moshi.adapter(RouteFilterMode::class.java, emptySet(), "filterType")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "withSublines")

    private val modificationTypesAdapter: JsonAdapter<List<RouteMode>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RouteMode::class.java), emptySet(),
            "modificationTypes")

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(LLRequest)")
    }

    @Volatile
    private var constructorRef: Constructor<LLRequest>? = null

    public override fun fromJson(reader: JsonReader): LLRequest {
        var language: String? = null
        var version: Int? = null
        var filterType: RouteFilterMode? = null
        var withSublines: Boolean? = null
        var dataReleaseID: String? = null
        var modificationTypes: List<RouteMode>? = null
        // Each property read from JSON clears its bit; set bits select the constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their value, so unknown
                    // members are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    language = stringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit: {"language":null} yields
                    // language = null, not LLRequest's default.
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
                    withSublines = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    dataReleaseID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    modificationTypes = modificationTypesAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, meaning every member appeared; a repeated
        // member overwrites its local and leaves the mask as it was.
        return if (mask0 == -64) {
            LLRequest(
                language = language,
                version = version,
                filterType = filterType,
                withSublines = withSublines,
                dataReleaseID = dataReleaseID,
                modificationTypes = modificationTypes,
            )
        } else {
            // Example: {"version":2} leaves mask0 = -1 and 2.inv() = -3, so this branch runs and
            // the five still-set bits make the constructor use the defaults for those parameters.
            // The type list must match that constructor exactly (properties in declaration order,
            // then an Int mask and the marker type), or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<LLRequest> = this.constructorRef ?:
                        LLRequest::class.java.getDeclaredConstructor(*arrayOf(String::class.java,
                    Int::class.javaObjectType, RouteFilterMode::class.java,
                    Boolean::class.javaObjectType, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { this.constructorRef = it }
			localConstructor.newInstance(language, version, filterType, withSublines, dataReleaseID,
                modificationTypes, mask0, null)
        }
    }

    /**
     * A null value throws; callers who need nulls wrap the adapter with nullSafe(), which handles
     * null before this method is reached.
     */
    public override fun toJson(writer: JsonWriter, value_: LLRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null-valued members still go through their adapters; the writer's serializeNulls setting
        // decides whether such a name appears in the output.
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("version")
        integerAdapter.toJson(writer, value_.version)
        writer.name("filterType")
        filterTypeAdapter.toJson(writer, value_.filterType)
        writer.name("withSublines")
        booleanAdapter.toJson(writer, value_.withSublines)
        writer.name("dataReleaseID")
        stringAdapter.toJson(writer, value_.dataReleaseID)
        writer.name("modificationTypes")
        modificationTypesAdapter.toJson(writer, value_.modificationTypes)
        writer.endObject()
    }
}
