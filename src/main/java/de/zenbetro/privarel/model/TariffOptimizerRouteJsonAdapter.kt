/*
 * Converts TariffOptimizerRoute to and from JSON with one delegate adapter per property. lines and
 * tariffInfos are required: a JSON null for either throws at once, and a missing key throws after
 * the object is closed. Only scheduleElements has a default, so only bit 2 of the mask is ever
 * cleared. That bit alone decides whether the direct constructor or the reflective
 * default-arguments constructor is used.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class TariffOptimizerRouteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TariffOptimizerRoute>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lines",
        "tariffInfos",
        "scheduleElements",
    )

    private val linesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "lines",
    )

    private val tariffInfosAdapter: JsonAdapter<OptimizerRouteTariffInfos> = moshi.adapter(
        OptimizerRouteTariffInfos::class.java,
        emptySet(),
        "tariffInfos",
    )

    private val scheduleElementsAdapter: JsonAdapter<List<ScheduleElement>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ScheduleElement::class.java),
        emptySet(),
        "scheduleElements",
    )

    /**
     * Cached default-arguments constructor, needed only when scheduleElements is absent from the
     * input.
     */
    @Volatile
    private var cachedConstructor: Constructor<TariffOptimizerRoute>? = null

    override fun fromJson(reader: JsonReader): TariffOptimizerRoute {
        var lines: List<String>? = null
        var tariffInfos: OptimizerRouteTariffInfos? = null
        var scheduleElements: List<ScheduleElement>? = null
        // Each cleared bit marks a defaulted parameter that was read from the JSON
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Required keys clear no bit, because the generated constructor consults only the
                // bits of parameters that have defaults.
                0 -> {
                    lines = linesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lines", "lines", reader)
                }

                1 -> {
                    tariffInfos = tariffInfosAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tariffInfos", "tariffInfos", reader)
                }

                2 -> {
                    scheduleElements = scheduleElementsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // True only when scheduleElements was present, null or not; both branches still check the
        // required fields for absence.
        return if (mask == 0xFFFFFFFB.toInt()) {
            TariffOptimizerRoute(
                lines = lines ?: throw Util.missingProperty("lines", "lines", reader),
                tariffInfos = tariffInfos ?: throw Util.missingProperty("tariffInfos", "tariffInfos", reader),
                scheduleElements = scheduleElements,
            )
        } else {
            // The lookup signature is the three properties, then the primitive int mask and the
            // marker type that Kotlin appends to its default-arguments constructor.
            @Suppress("LocalVariableName") val localConstructor = cachedConstructor ?: run {
                val constructor = TariffOptimizerRoute::class.java.getDeclaredConstructor(
                    List::class.java,
                    OptimizerRouteTariffInfos::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                cachedConstructor = constructor
                constructor
            }
            // With mask 0xFFFFFFFF, bit 2 is set, so the null passed for scheduleElements is
            // ignored and the declared default, also null, is used. The required-property checks
            // run before the call.
            localConstructor.newInstance(
                lines ?: throw Util.missingProperty("lines", "lines", reader),
                tariffInfos ?: throw Util.missingProperty("tariffInfos", "tariffInfos", reader),
                scheduleElements,
                mask,
                null
            )
        }
    }

    /**
     * Every key is written, scheduleElements included when it is null; a null value itself is
     * rejected and must be wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: TariffOptimizerRoute?) {
        value?.let {
            writer.beginObject()
            writer.name("lines")
            linesAdapter.toJson(writer, value.lines)
            writer.name("tariffInfos")
            tariffInfosAdapter.toJson(writer, value.tariffInfos)
            writer.name("scheduleElements")
            scheduleElementsAdapter.toJson(writer, value.scheduleElements)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("TariffOptimizerRoute").append(")")
        }
}
