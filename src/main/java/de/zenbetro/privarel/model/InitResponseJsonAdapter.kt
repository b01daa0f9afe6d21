/*
 * Converts InitResponse to and from JSON with Moshi. fromJson walks the object once and matches
 * each key by its index in options to a delegate adapter for the value's type. It keeps the values
 * in locals and records in the bitmask mask0 which of the three defaultable keys appeared. After
 * the object closes, it checks the required values and builds the instance either through the
 * primary constructor or through Kotlin's synthetic default-arguments constructor, which is found
 * by reflection and cached in constructorRef. toJson writes every property back in declaration
 * order using the same delegates.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import app.transit.ResponseCode
import com.squareup.moshi.Types

class InitResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InitResponse>() {
    /**
     * A name's position in this list is the index selectName returns, so the list must stay in
     * step with the when branches in fromJson; a name not listed gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "returnCode",
            "beginOfService",
            "endOfService",
            "id",
            "dataId",
            "buildDate",
            "buildTime",
            "buildText",
            "version",
            "errorText",
            "errorDevInfo",
            "properties",
        )

    /**
     * Delegate adapters are resolved once, when this adapter is created; the third argument is a
     * field name Moshi uses when reporting a failed lookup.
     */
    private val returnCodeAdapter: JsonAdapter<ResponseCode?> = moshi.adapter(ResponseCode::class.java, emptySet(), "returnCode")

    /**
     * Shared by all nine required string fields; fromJson turns a null from it into an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "beginOfService")

    /**
     * Same lookup as stringAdapter; it is kept apart because fromJson lets its nulls through for
     * errorText and errorDevInfo.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorText")

    /**
     * The parameterized List<Property> type makes Moshi pick a collection adapter that hands each
     * element to Property's adapter.
     */
    private val listOfPropertyAdapter: JsonAdapter<List<Property>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Property::class.java),
            emptySet(),
            "properties",
        )

    @Volatile
    private var constructorRef: Constructor<InitResponse>? = null

    /**
     * Reads one JSON object into an InitResponse. A required key given as JSON null fails at once
     * with unexpectedNull, while a required key that never appears fails with missingProperty
     * after the object ends. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): InitResponse {
        val result: InitResponse
        // All bits start set. Bits 9, 10 and 11 are the parameter positions of errorText,
        // errorDevInfo and properties, and each is cleared when its key is read, so a bit still
        // set later means "use the default".
        var mask0 = -1
        var returnCode: ResponseCode? = null
        var beginOfService: String? = null
        var endOfService: String? = null
        var id: String? = null
        var dataId: String? = null
        var buildDate: String? = null
        var buildTime: String? = null
        var buildText: String? = null
        var version: String? = null
        var errorText: String? = null
        var errorDevInfo: String? = null
        var properties: List<Property>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    returnCode = returnCodeAdapter.fromJson(reader)
                    if (returnCode == null) {
                        throw unexpectedNull(
                            "returnCode",
                            "returnCode",
                            reader,
                        )
                    }
                }

                1 -> {
                    beginOfService = stringAdapter.fromJson(reader)
                    if (beginOfService == null) {
                        throw unexpectedNull(
                            "beginOfService",
                            "beginOfService",
                            reader,
                        )
                    }
                }

                2 -> {
                    endOfService = stringAdapter.fromJson(reader)
                    if (endOfService == null) {
                        throw unexpectedNull("endOfService", "endOfService", reader)
                    }
                }

                3 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }

                4 -> {
                    dataId = stringAdapter.fromJson(reader)
                    if (dataId == null) {
                        throw unexpectedNull("dataId", "dataId", reader)
                    }
                }

                5 -> {
                    buildDate = stringAdapter.fromJson(reader)
                    if (buildDate == null) {
                        throw unexpectedNull("buildDate", "buildDate", reader)
                    }
                }

                6 -> {
                    buildTime = stringAdapter.fromJson(reader)
                    if (buildTime == null) {
                        throw unexpectedNull("buildTime", "buildTime", reader)
                    }
                }

                7 -> {
                    buildText = stringAdapter.fromJson(reader)
                    if (buildText == null) {
                        throw unexpectedNull("buildText", "buildText", reader)
                    }
                }

                8 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw unexpectedNull("version", "version", reader)
                    }
                }

                9 -> {
                    // An explicit JSON null is accepted and still clears the bit, so the
                    // constructor receives that null instead of applying the default.
                    errorText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    errorDevInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    properties = listOfPropertyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, or the reader would still be inside it
                    // when the next name is read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaultable properties were read, so the primary constructor suffices.
        if (mask0 == 0xfffff1ff.toInt()) {
            // Required values are checked in declaration order, so only the first missing one is
            // reported; the checks also let Kotlin smart-cast the locals to non-null types.
            if (returnCode == null) {
                throw missingProperty("returnCode", "returnCode", reader)
            }
            if (beginOfService == null) {
                throw missingProperty("beginOfService", "beginOfService", reader)
            }
            if (endOfService == null) {
                throw missingProperty("endOfService", "endOfService", reader)
            }
            if (id == null) {
                throw missingProperty("id", "id", reader)
            }
            if (dataId == null) {
                throw missingProperty("dataId", "dataId", reader)
            }
            if (buildDate == null) {
                throw missingProperty("buildDate", "buildDate", reader)
            }
            if (buildTime == null) {
                throw missingProperty("buildTime", "buildTime", reader)
            }
            if (buildText == null) {
                throw missingProperty("buildText", "buildText", reader)
            }
            if (version == null) {
                throw missingProperty("version", "version", reader)
            }
            result =
                InitResponse(
                    returnCode,
                    beginOfService,
                    endOfService,
                    id,
                    dataId,
                    buildDate,
                    buildTime,
                    buildText,
                    version,
                    errorText,
                    errorDevInfo,
                    properties,
                )
        } else {
            // Reached when at least one optional key was absent. The lookup lists the twelve
            // property types, then the Int mask, then the marker type, which together form the
            // signature of Kotlin's default-arguments constructor. For example, if only errorText
            // is present, mask0 is 0xFFFFFDFF, so bits 10 and 11 stay set and errorDevInfo and
            // properties take their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InitResponse> =
                constructorRef ?: InitResponse::class.java.getDeclaredConstructor(
                    ResponseCode::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
            // The same checks as in the other branch are needed because the required parameters
            // have no defaults that a set bit could fill in.
            if (returnCode == null) {
                throw missingProperty("returnCode", "returnCode", reader)
            }
            if (beginOfService == null) {
                throw missingProperty("beginOfService", "beginOfService", reader)
            }
            if (endOfService == null) {
                throw missingProperty("endOfService", "endOfService", reader)
            }
            if (id == null) {
                throw missingProperty("id", "id", reader)
            }
            if (dataId == null) {
                throw missingProperty("dataId", "dataId", reader)
            }
            if (buildDate == null) {
                throw missingProperty("buildDate", "buildDate", reader)
            }
            if (buildTime == null) {
                throw missingProperty("buildTime", "buildTime", reader)
            }
            if (buildText == null) {
                throw missingProperty("buildText", "buildText", reader)
            }
            if (version == null) {
                throw missingProperty("version", "version", reader)
            }
            // The final null fills the marker parameter, which only distinguishes this
            // constructor's signature.
            result =
                localConstructor.newInstance(
                    returnCode,
                    beginOfService,
                    endOfService,
                    id,
                    dataId,
                    buildDate,
                    buildTime,
                    buildText,
                    version,
                    errorText,
                    errorDevInfo,
                    properties,
                    mask0,
                    null,
                )
        }
        return result
    }

    /**
     * Writes all twelve properties in declaration order. A null InitResponse is rejected unless
     * the adapter is wrapped with nullSafe(), as the message says.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: InitResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("returnCode")
        returnCodeAdapter.toJson(writer, value_.returnCode)
        writer.name("beginOfService")
        stringAdapter.toJson(writer, value_.beginOfService)
        writer.name("endOfService")
        stringAdapter.toJson(writer, value_.endOfService)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("dataId")
        stringAdapter.toJson(writer, value_.dataId)
        writer.name("buildDate")
        stringAdapter.toJson(writer, value_.buildDate)
        writer.name("buildTime")
        stringAdapter.toJson(writer, value_.buildTime)
        writer.name("buildText")
        stringAdapter.toJson(writer, value_.buildText)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("errorText")
        nullableStringAdapter.toJson(writer, value_.errorText)
        writer.name("errorDevInfo")
        nullableStringAdapter.toJson(writer, value_.errorDevInfo)
        writer.name("properties")
        listOfPropertyAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of the fixed text.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(InitResponse)") }
}
