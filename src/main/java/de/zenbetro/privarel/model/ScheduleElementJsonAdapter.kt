/*
 * Converts ScheduleElement objects to and from JSON objects with Moshi. Property adapters are
 * resolved once from the Moshi instance. fromJson matches keys through the options table, collects
 * values in locals and records in a bit mask which optional properties appeared. When all of them
 * appeared it calls the primary constructor directly. Otherwise a cached reflective constructor
 * receives the mask so that absent properties take their defaults. toJson writes all ten
 * properties in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
/**
 * Every property adapter is requested from moshi in the initializers, so a type Moshi cannot
 * handle makes construction fail rather than a later read.
 */
class ScheduleElementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleElement>() {
    // Cached synthetic constructor that applies defaults according to a bit mask.
    @Volatile
    var constructorRef: Constructor<ScheduleElement>? = null

    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * depend on it. Reordering names here without renumbering those branches would store values in
     * the wrong properties.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "from",
            "to",
            "line",
            "paths",
            "attributes",
            "extra",
            "cancelled",
            "intermediateStops",
            "serviceId",
            "shopInfo",
        )
    /**
     * Serves both "from" and "to", which share the JourneySDName type. The trailing field name is
     * only used in Moshi's error messages.
     */
    val fromAdapter: JsonAdapter<JourneySDName> = moshi.adapter(JourneySDName::class.java, emptySet(), "from")
    val lineAdapter: JsonAdapter<Service> = moshi.adapter(Service::class.java, emptySet(), "line")
    /**
     * The List<Path> type is built at runtime because a plain List class literal carries no
     * element type.
     */
    val pathsAdapter: JsonAdapter<List<Path>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Path::class.java),
            emptySet(),
            "paths",
        )
    val attributesAdapter: JsonAdapter<List<Attribute>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Attribute::class.java),
            emptySet(),
            "attributes",
        )
    /**
     * Works on the boxed Boolean, so a JSON null stays null. It is reused for cancelled.
     */
    val extraAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "extra")
    val intermediateStopsAdapter: JsonAdapter<List<JourneySDName>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, JourneySDName::class.java),
            emptySet(),
            "intermediateStops",
        )
    val serviceIdAdapter: JsonAdapter<@JvmSuppressWildcards Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "serviceId")
    val shopInfoAdapter: JsonAdapter<@JvmSuppressWildcards List<ShopInfo>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ShopInfo::class.java),
            emptySet(),
            "shopInfo",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleElement)"

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. An optional key that is
     * present with JSON null still clears its bit, so null is passed instead of the default.
     */
    override fun fromJson(reader: JsonReader): ScheduleElement {
        reader.beginObject()
        var from: JourneySDName? = null
        var to: JourneySDName? = null
        var line: Service? = null
        var paths: List<@JvmSuppressWildcards Path>? = null
        var attributes: List<@JvmSuppressWildcards Attribute>? = null
        var extra: Boolean? = null
        var cancelled: Boolean? = null
        var intermediateStops: List<@JvmSuppressWildcards JourneySDName>? = null
        var serviceId: Int? = null
        var shopInfo: List<@JvmSuppressWildcards ShopInfo>? = null
        // Bits still set mark optional properties absent from the JSON, which take their defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key, and skipValue drops
                    // its whole value however deeply it is nested.
                    reader.skipName()
                    reader.skipValue()
                }

                // A required property: a JSON null fails at once with a JsonDataException, while a
                // missing key is only detected when the object is built.
                0 -> {
                    from =
                        fromAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("from", "from", reader)
                }

                1 -> {
                    to =
                        fromAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
                }

                2 -> {
                    line =
                        lineAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("line", "line", reader)
                }

                3 -> {
                    paths = pathsAdapter.fromJson(reader)
                    // Clears bit 3, which matches the position of paths among the constructor
                    // parameters (from=0, to=1, line=2). Each later branch clears the bit of its
                    // own position, up to bit 9 for shopInfo.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    extra = extraAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    // cancelled reuses the adapter of extra and clears bit 6.
                    cancelled = extraAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    intermediateStops = intermediateStopsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    serviceId = serviceIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    shopInfo = shopInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be called directly.
        return if (mask0 == 0xfffffc07.toInt()) {
            // 0xfffffc07 is -1 with bits 3 through 9 cleared; the required bits 0 to 2 are never
            // cleared. For an object holding only from, to, line and paths, mask0 ends as
            // 0xfffffff7. That differs, so the else branch runs with bits 4 to 9 still set, and
            // those six properties get their defaults.
            @Suppress("UNCHECKED_CAST")
            ScheduleElement(
                from = from ?: throw Util.missingProperty("from", "from", reader),
                to = to ?: throw Util.missingProperty("to", "to", reader),
                line = line ?: throw Util.missingProperty("line", "line", reader),
                paths = paths as List<Path>?,
                attributes = attributes as List<Attribute>?,
                extra = extra,
                cancelled = cancelled,
                intermediateStops = intermediateStops as List<JourneySDName>?,
                serviceId = serviceId,
                shopInfo = shopInfo as List<ShopInfo>?,
            )
        } else {
            // Follows the Kotlin default-argument constructor signature: the ten property types,
            // then the int mask, then the marker. If ScheduleElement's parameter list changes and
            // this list does not, getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ScheduleElement> =
                this.constructorRef
                    ?: ScheduleElement::class.java.getDeclaredConstructor(
                        JourneySDName::class.java,
                        JourneySDName::class.java,
                        Service::class.java,
                        List::class.java,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        Int::class.javaObjectType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

            // Required values are checked in the order from, to, line before the call. The final
            // null fills the marker slot, and each set mask bit makes the constructor use the
            // default for that parameter.
            localConstructor.newInstance(
                from ?: throw Util.missingProperty("from", "from", reader),
                to ?: throw Util.missingProperty("to", "to", reader),
                line ?: throw Util.missingProperty("line", "line", reader),
                paths,
                attributes,
                extra,
                cancelled,
                intermediateStops,
                serviceId,
                shopInfo,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ScheduleElement?,
    ) {
        // This adapter only writes objects; callers that need JSON null must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Whether null properties appear as JSON nulls or are left out depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("from")
        fromAdapter.toJson(writer, value.from)
        writer.name("to")
        fromAdapter.toJson(writer, value.to)
        writer.name("line")
        lineAdapter.toJson(writer, value.line)
        writer.name("paths")
        pathsAdapter.toJson(writer, value.paths)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("extra")
        extraAdapter.toJson(writer, value.extra)
        writer.name("cancelled")
        extraAdapter.toJson(writer, value.cancelled)
        writer.name("intermediateStops")
        intermediateStopsAdapter.toJson(writer, value.intermediateStops)
        writer.name("serviceId")
        serviceIdAdapter.toJson(writer, value.serviceId)
        writer.name("shopInfo")
        shopInfoAdapter.toJson(writer, value.shopInfo)
        writer.endObject()
    }
}
