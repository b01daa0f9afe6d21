/*
 * Converts between JSON objects and `Section` values with Moshi, by delegating each property to
 * its own adapter obtained once from the `Moshi` instance in the constructor. `fromJson` reads the
 * keys in any order into local variables and rejects JSON null on the non-nullable properties. It
 * records in `mask` which of the four trailing defaulted properties were present. Once the object
 * is consumed, it checks that the required properties exist, then builds the `Section` either with
 * its normal constructor or with a reflectively cached defaults constructor that receives the
 * mask. `toJson` writes all seventeen keys in one fixed order.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.location.Coordinate
import java.lang.reflect.Constructor
import java.time.Duration

class SectionJsonAdapter(moshi: Moshi) : JsonAdapter<Section>() {
    /**
     * The position of each name here is the index `selectName` returns, so the numbered branches
     * in `fromJson` depend on this exact order; inserting or reordering a name shifts which branch
     * handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "start",
        "dest",
        "stops",
        "footnotes",
        "line",
        "serviceId",
        "path",
        "pathCenter",
        "pathParts",
        "isFootpathInterpolated",
        "lengthInMeter",
        "cancelled",
        "announcements",
        "entrance",
        "exit",
        "availableChangeDuration",
        "realtimeUpdateFlags"
    )

    // Shared by "start" and "dest".
    private val startAdapter: JsonAdapter<Step> = moshi.adapter(
        Step::class.java, emptySet(), "start"
    )

    private val stopsAdapter: JsonAdapter<List<Step>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Step::class.java),
        emptySet(), "stops"
    )

    private val footnotesAdapter: JsonAdapter<List<Footnote>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Footnote::class.java),
        emptySet(), "footnotes"
    )

    private val lineAdapter: JsonAdapter<Service> = moshi.adapter(
        Service::class.java, emptySet(), "line"
    )

    /**
     * Uses the boxed `Integer` type so the adapter accepts JSON null, which `fromJson` stores
     * without complaint.
     */
    private val serviceIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "serviceId"
    )

    private val pathAdapter: JsonAdapter<List<Coordinate>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Coordinate::class.java),
        emptySet(), "path"
    )

    private val pathCenterAdapter: JsonAdapter<Coordinate?> = moshi.adapter(
        Coordinate::class.java, emptySet(), "pathCenter"
    )

    private val pathPartsAdapter: JsonAdapter<List<PathPart>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PathPart::class.java),
        emptySet(), "pathParts"
    )

    /**
     * Shared by "isFootpathInterpolated" and "cancelled"; as with `startAdapter`, the name passed
     * here does not limit which key it serves.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isFootpathInterpolated"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "lengthInMeter"
    )

    private val announcementsAdapter: JsonAdapter<List<AnnouncementInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AnnouncementInfo::class.java),
        emptySet(), "announcements"
    )

    /**
     * Shared by "entrance" and "exit"; nullable, so JSON null is stored as null for both.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "entrance"
    )

    private val durationAdapter: JsonAdapter<Duration?> = moshi.adapter(
        Duration::class.java, emptySet(), "availableChangeDuration"
    )

    private val realtimeUpdateFlagsAdapter: JsonAdapter<List<RealtimeUpdateFlag>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RealtimeUpdateFlag::class.java),
        emptySet(), "realtimeUpdateFlags"
    )

    @Volatile
    private var cachedConstructor: Constructor<Section>? = null

    /**
     * Reads one JSON object. A key that appears twice keeps its last value. A required key that is
     * absent fails only after the whole object is consumed, and a JSON null on a non-nullable key
     * fails immediately.
     */
    override fun fromJson(reader: JsonReader): Section {
        var start: Step? = null
        var dest: Step? = null
        var stops: List<Step>? = null
        var footnotes: List<Footnote>? = null
        var line: Service? = null
        var serviceId: Int? = null
        var path: List<Coordinate>? = null
        var pathCenter: Coordinate? = null
        var pathParts: List<PathPart>? = null
        var isFootpathInterpolated: Boolean? = null
        var lengthInMeter: Int? = null
        var cancelled: Boolean? = null
        var announcements: List<AnnouncementInfo>? = null
        var entrance: String? = null
        var exit: String? = null
        var availableChangeDuration: Duration? = null
        var realtimeUpdateFlags: List<RealtimeUpdateFlag>? = null
        // Starts with every bit set; bit i stands for constructor parameter i. Only bits 13 to 16
        // (entrance, exit, availableChangeDuration, realtimeUpdateFlags) are ever cleared, and a
        // bit that stays set tells the defaults constructor to use that parameter's default.
        var mask: Int = 0.inv()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    start = startAdapter.fromJson(reader) ?: throw unexpectedNull("start", "start", reader)
                }

                1 -> {
                    dest = startAdapter.fromJson(reader) ?: throw unexpectedNull("dest", "dest", reader)
                }

                2 -> {
                    stops = stopsAdapter.fromJson(reader) ?: throw unexpectedNull("stops", "stops", reader)
                }

                3 -> {
                    footnotes = footnotesAdapter.fromJson(reader) ?: throw unexpectedNull("footnotes", "footnotes", reader)
                }

                4 -> {
                    line = lineAdapter.fromJson(reader) ?: throw unexpectedNull("line", "line", reader)
                }

                5 -> {
                    // No null check: "serviceId": null is accepted and leaves `serviceId` null,
                    // the same as an absent key.
                    serviceId = serviceIdAdapter.fromJson(reader)
                }

                6 -> {
                    path = pathAdapter.fromJson(reader) ?: throw unexpectedNull("path", "path", reader)
                }

                7 -> {
                    pathCenter = pathCenterAdapter.fromJson(reader)
                }

                8 -> {
                    pathParts = pathPartsAdapter.fromJson(reader) ?: throw unexpectedNull("pathParts", "pathParts", reader)
                }

                9 -> {
                    isFootpathInterpolated = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFootpathInterpolated", "isFootpathInterpolated", reader)
                }

                10 -> {
                    lengthInMeter = intAdapter.fromJson(reader) ?: throw unexpectedNull("lengthInMeter", "lengthInMeter", reader)
                }

                11 -> {
                    cancelled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("cancelled", "cancelled", reader)
                }

                12 -> {
                    announcements = announcementsAdapter.fromJson(reader) ?: throw unexpectedNull("announcements", "announcements", reader)
                }

                13 -> {
                    entrance = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit JSON null
                    // overrides the property's default instead of falling back to it.
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    exit = stringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    availableChangeDuration = durationAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    realtimeUpdateFlags = realtimeUpdateFlagsAdapter.fromJson(reader) ?: throw unexpectedNull("realtimeUpdateFlags", "realtimeUpdateFlags", reader)
                    // Unlike the three keys above, a JSON null here throws before the bit is
                    // cleared, so this property is either a real list or left to its default.
                    mask = mask and 0x10000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: `skipName` consumes the unmatched key and `skipValue`
                    // its whole value, including nested objects or arrays, so that the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffe1fff is all ones with bits 13 to 16 cleared, so this holds only when all four
        // defaulted keys were present. For example, if "exit" is missing, bit 14 stays set, the
        // value is 0xfffe5fff, and the reflective path below is used.
        if (mask == 0xfffe1fff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Section(
                start = start ?: throw missingProperty("start", "start", reader),
                dest = dest ?: throw missingProperty("dest", "dest", reader),
                stops = stops ?: throw missingProperty("stops", "stops", reader),
                footnotes = footnotes ?: throw missingProperty("footnotes", "footnotes", reader),
                line = line ?: throw missingProperty("line", "line", reader),
                serviceId = serviceId,
                path = path ?: throw missingProperty("path", "path", reader),
                pathCenter = pathCenter,
                pathParts = pathParts ?: throw missingProperty("pathParts", "pathParts", reader),
                isFootpathInterpolated = isFootpathInterpolated ?: throw missingProperty("isFootpathInterpolated", "isFootpathInterpolated", reader),
                lengthInMeter = lengthInMeter ?: throw missingProperty("lengthInMeter", "lengthInMeter", reader),
                cancelled = cancelled ?: throw missingProperty("cancelled", "cancelled", reader),
                announcements = announcements ?: throw missingProperty("announcements", "announcements", reader),
                entrance = entrance,
                exit = exit,
                availableChangeDuration = availableChangeDuration,
                realtimeUpdateFlags = realtimeUpdateFlags as List<RealtimeUpdateFlag>
            )
        }

        // Reached when at least one defaulted key was absent; the constructor is looked up once
        // and reused on later calls.
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
            // The argument types mirror the seventeen properties in order: primitive types for the
            // non-null `Boolean`/`Int` properties, boxed `Integer` for the nullable `serviceId`,
            // then the `Int` mask and the marker type that mark the defaults constructor.
            localConstructor = Section::class.java.getDeclaredConstructor(
                Step::class.java,
                Step::class.java,
                List::class.java,
                List::class.java,
                Service::class.java,
                Int::class.javaObjectType,
                List::class.java,
                Coordinate::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                String::class.java,
                Duration::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            )
            this.cachedConstructor = localConstructor
        }
        // Required properties are still checked here. Absent defaulted ones are passed as null,
        // but their set mask bits make the constructor substitute defaults; the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
            start ?: throw missingProperty("start", "start", reader),
            dest ?: throw missingProperty("dest", "dest", reader),
            stops ?: throw missingProperty("stops", "stops", reader),
            footnotes ?: throw missingProperty("footnotes", "footnotes", reader),
            line ?: throw missingProperty("line", "line", reader),
            serviceId,
            path ?: throw missingProperty("path", "path", reader),
            pathCenter,
            pathParts ?: throw missingProperty("pathParts", "pathParts", reader),
            isFootpathInterpolated ?: throw missingProperty("isFootpathInterpolated", "isFootpathInterpolated", reader),
            lengthInMeter ?: throw missingProperty("lengthInMeter", "lengthInMeter", reader),
            cancelled ?: throw missingProperty("cancelled", "cancelled", reader),
            announcements ?: throw missingProperty("announcements", "announcements", reader),
            entrance,
            exit,
            availableChangeDuration,
            realtimeUpdateFlags,
            mask,
            null
        )
    }

    /**
     * Writes every property under the same key names that `fromJson` reads, so a written `Section`
     * can be read back.
     */
    override fun toJson(writer: JsonWriter, value_: Section?) {
        if (value_ == null) {
            // A null `Section` is rejected rather than written as JSON null; callers needing that
            // must wrap the adapter with `nullSafe()`.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        startAdapter.toJson(writer, value_.start)
        writer.name("dest")
        startAdapter.toJson(writer, value_.dest)
        writer.name("stops")
        stopsAdapter.toJson(writer, value_.stops)
        writer.name("footnotes")
        footnotesAdapter.toJson(writer, value_.footnotes)
        writer.name("line")
        lineAdapter.toJson(writer, value_.line)
        writer.name("serviceId")
        serviceIdAdapter.toJson(writer, value_.serviceId)
        writer.name("path")
        pathAdapter.toJson(writer, value_.path)
        writer.name("pathCenter")
        pathCenterAdapter.toJson(writer, value_.pathCenter)
        writer.name("pathParts")
        pathPartsAdapter.toJson(writer, value_.pathParts)
        writer.name("isFootpathInterpolated")
        booleanAdapter.toJson(writer, value_.isFootpathInterpolated)
        writer.name("lengthInMeter")
        intAdapter.toJson(writer, value_.lengthInMeter)
        writer.name("cancelled")
        booleanAdapter.toJson(writer, value_.cancelled)
        writer.name("announcements")
        announcementsAdapter.toJson(writer, value_.announcements)
        writer.name("entrance")
        stringAdapter.toJson(writer, value_.entrance)
        writer.name("exit")
        stringAdapter.toJson(writer, value_.exit)
        writer.name("availableChangeDuration")
        durationAdapter.toJson(writer, value_.availableChangeDuration)
        writer.name("realtimeUpdateFlags")
        realtimeUpdateFlagsAdapter.toJson(writer, value_.realtimeUpdateFlags)
        writer.endObject()
    }

    /**
     * Fixed label, which identifies this adapter when it appears in logs or messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Section)"
    }
}
