/*
 * Converts LineListEntry to and from JSON with Moshi. fromJson collects the seven keys into locals
 * and tracks which of the five optional keys appeared in a bit mask. It then builds the object
 * either directly or through Kotlin's reflective defaults constructor, so that absent keys get
 * their declared defaults. id and type must be present and non-null. One String adapter serves
 * name and both carrier names. toJson writes every key in declaration order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.Types
internal class LineListEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LineListEntry>() {
    @Volatile
    private var cachedConstructor: Constructor<LineListEntry>? = null
    /**
     * The indices returned by selectName correspond to these positions and must stay aligned with
     * the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "type",
            "name",
            "carrierNameShort",
            "carrierNameLong",
            "sublines",
            "exists",
        )

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "id",
        )

    private val typeAdapter: JsonAdapter<ServiceType> =
        moshi.adapter(
            ServiceType::class.java,
            emptySet<Annotation>(),
            "type",
        )

    /**
     * Shared by name, carrierNameShort and carrierNameLong.
     */
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "name",
        )

    private val sublinesAdapter: JsonAdapter<List<SublineListEntry>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SublineListEntry::class.java,
            ),
            emptySet<Annotation>(),
            "sublines",
        )

    /**
     * The boxed Boolean type lets an explicit JSON null be read as null rather than failing.
     */
    private val existsAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet<Annotation>(),
            "exists",
        )

    override fun fromJson(reader: JsonReader): LineListEntry {
        var id2: String? = null
        var type2: ServiceType? = null
        var name: String? = null
        var carrierNameShort: String? = null
        var carrierNameLong: String? = null
        var sublines: List<SublineListEntry>? = null
        var exists: Boolean? = null
        // Bits 2 to 6 stand for the optional keys name through exists. A set bit tells the
        // defaults constructor to use the default value. Bits 0 and 1 stay set because id and type
        // have no defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for either required key throws unexpectedNull; an absent key is
                // caught after the loop instead.
                0 -> id2 = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> type2 = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                2 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }

                3 -> {
                    carrierNameShort = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }

                4 -> {
                    carrierNameLong = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }

                5 -> {
                    sublines = sublinesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }

                6 -> {
                    // An explicit "exists": null clears bit 6, so the entry keeps null instead of
                    // getting the default true.
                    exists = existsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0040.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff_ff83 means bits 2 to 6 are all cleared, so every optional key was seen. For input
        // with only id and type, the mask stays -1 and the reflective path supplies null names,
        // null sublines and exists = true.
        if (mask0 == 0xffff_ff83.toInt()) {
            // Required keys are checked here because the loop only rejects explicit nulls, not
            // absent keys.
            if (id2 == null) throw Util.missingProperty("id", "id", reader)
            if (type2 == null) throw Util.missingProperty("type", "type", reader)
            return LineListEntry(id2, type2, name, carrierNameShort, carrierNameLong, sublines, exists)
        } else {
            // The parameter list mirrors the data class fields, followed by the mask Int and the
            // DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.cachedConstructor
                    ?: (LineListEntry::class.java.getDeclaredConstructor(
                        String::class.java,
                        ServiceType::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also { this.cachedConstructor = it })
            // The missing-property checks run before the call, so the constructor never receives a
            // null id or type.
            return localConstructor.newInstance(
                id2 ?: throw Util.missingProperty("id", "id", reader),
                type2 ?: throw Util.missingProperty("type", "type", reader),
                name,
                carrierNameShort,
                carrierNameLong,
                sublines,
                exists,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LineListEntry?,
    ) {
        // Null input is rejected here; use nullSafe() to write nullable LineListEntry values.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // field 0
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        // field 1
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        // field 2
        writer.name("name")
        // Null optional values are handed to the adapters as they are; the adapters and writer
        // settings decide how a null is emitted.
        nameAdapter.toJson(writer, value_.name)
        // field 3
        writer.name("carrierNameShort")
        nameAdapter.toJson(writer, value_.carrierNameShort)
        // field 4
        writer.name("carrierNameLong")
        nameAdapter.toJson(writer, value_.carrierNameLong)
        // field 5
        writer.name("sublines")
        sublinesAdapter.toJson(writer, value_.sublines)
        // field 6
        writer.name("exists")
        existsAdapter.toJson(writer, value_.exists)
        writer.endObject()
    }

    /**
     * The name appears in Moshi diagnostics.
     */
    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(").append("LineListEntry").append(')') }
}
