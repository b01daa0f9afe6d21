/*
 * Converts Location to and from JSON with Moshi. Since all six fields have defaults, fromJson
 * clears one mask bit per key it finds. It uses the plain constructor only when all keys appeared,
 * and otherwise uses Kotlin's reflective defaults constructor with that mask. No key is required
 * and nulls are accepted for every key. toJson writes all six keys in declaration order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.transit.TicketNetworkScope
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class LocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Location>() {
    @Volatile
    private var cachedConstructor: Constructor<Location>? = null
    /**
     * The index from selectName follows this order, which must match the branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "name",
            "line",
            "begin",
            "end",
            "bothDirections",
        )

    private val typeAdapter: JsonAdapter<TicketNetworkScope> =
        moshi.adapter(
            TicketNetworkScope::class.java,
            emptySet<Annotation>(),
            "type",
        )

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "name",
        )

    private val lineAdapter: JsonAdapter<Service> =
        moshi.adapter(
            Service::class.java,
            emptySet<Annotation>(),
            "line",
        )

    /**
     * Reused for end because both fields are SDName.
     */
    private val beginAdapter: JsonAdapter<SDName> =
        moshi.adapter(
            SDName::class.java,
            emptySet<Annotation>(),
            "begin",
        )

    /**
     * The boxed Boolean allows an explicit JSON null.
     */
    private val bothDirectionsAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet<Annotation>(),
            "bothDirections",
        )

    override fun fromJson(reader: JsonReader): Location {
        var type: TicketNetworkScope? = null
        var name: String? = null
        var line: Service? = null
        var begin: SDName? = null
        var end: SDName? = null
        var bothDirections: Boolean? = null
        // Bit n stands for key n in options. A set bit means "absent, use default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = typeAdapter.fromJson(reader)
                    // An explicit "type": null clears bit 0, so the result has a null type rather
                    // than SINGLE_LINE.
                    mask0 = mask0 and 0x0000_0001.inv()
                }

                1 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }

                2 -> {
                    line = lineAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }

                3 -> {
                    begin = beginAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }

                4 -> {
                    end = beginAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }

                5 -> {
                    bothDirections = bothDirectionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff_ffc0 is -1 with bits 0 to 5 cleared, meaning all six keys were read. For example,
        // {"name":"X"} leaves the mask at 0xffff_fffd, so the reflective path gives type
        // SINGLE_LINE and bothDirections true.
        if (mask0 == 0xffff_ffc0.toInt()) {
            // No presence checks are needed because no field is required.
            return Location(
                type = type,
                name = name,
                line = line,
                begin = begin,
                end = end,
                bothDirections = bothDirections,
            )
        } else {
            // Constructor parameters are the six fields in declaration order, then the mask and
            // the DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.cachedConstructor
                    ?: (
                        Location::class.java.getDeclaredConstructor(
                            TicketNetworkScope::class.java,
                                String::class.java,
                                Service::class.java,
                                SDName::class.java,
                                SDName::class.java,
                                Boolean::class.javaObjectType,
                                Int::class.javaPrimitiveType,
                                DefaultConstructorMarker::class.java,
                        ).also { this.cachedConstructor = it }
                    )
            // Values for keys that were not read are null here, but the set mask bits make the
            // constructor substitute defaults for them.
            return localConstructor.newInstance(
                type,
                name,
                line,
                begin,
                end,
                bothDirections,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Location?,
    ) {
        // Null input is refused; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // field 0
        writer.name("type")
        // A null type is passed to the enum adapter as it is; the adapter and writer decide how it
        // is emitted.
        typeAdapter.toJson(writer, value_.type)
        // field 1
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        // field 2
        writer.name("line")
        lineAdapter.toJson(writer, value_.line)
        // field 3
        writer.name("begin")
        beginAdapter.toJson(writer, value_.begin)
        // field 4
        writer.name("end")
        // The end value goes through the same SDName adapter as begin.
        beginAdapter.toJson(writer, value_.end)
        // field 5
        writer.name("bothDirections")
        bothDirectionsAdapter.toJson(writer, value_.bothDirections)
        writer.endObject()
    }

    /**
     * The name is shown in Moshi error messages.
     */
    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter").append(
                "(Location)",
            )
        }
}
