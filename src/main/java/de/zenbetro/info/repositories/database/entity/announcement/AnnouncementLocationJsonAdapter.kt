/*
 * Reads and writes AnnouncementLocation as a JSON object with seven keys. fromJson fills locals
 * per key and uses a bitmask to record whether uid and announcementId appeared. It then calls
 * either the plain constructor or a cached reflective one that applies defaults for the missing
 * longs. type and bothDirections must be present and non-null, while line, begin and end may be
 * absent or null. toJson emits every key in a fixed order.
 */
package de.zenbetro.info.repositories.database.entity.announcement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import announcement.AnnouncementLocationType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.lang.reflect.Constructor

class AnnouncementLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnnouncementLocation>() {

    /**
     * Positions 0 to 6 here are the indices the when branches in fromJson match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uid", "announcementId", "type", "line", "begin", "end", "bothDirections")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "uid"
    )

    private val locationTypeAdapter: JsonAdapter<AnnouncementLocationType> = moshi.adapter(
        AnnouncementLocationType::class.java,
        emptySet(),
        "type"
    )

    /**
     * Declared nullable so a null line passes through to the field unchanged.
     */
    private val nullableServiceAdapter: JsonAdapter<Service?> = moshi.adapter(
        Service::class.java,
        emptySet(),
        "line"
    )

    /**
     * One Place adapter is used for both begin and end.
     */
    private val nullablePlaceAdapter: JsonAdapter<Place?> = moshi.adapter(
        Place::class.java,
        emptySet(),
        "begin"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "bothDirections"
    )

    @Volatile
    private var constructorCache: Constructor<AnnouncementLocation>? = null

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): AnnouncementLocation {
        reader.beginObject()

        // A bit is cleared for each defaulted parameter present in the JSON
        var bitmask = -1

        var uid = 0L
        var announcementId = 0L
        var type: AnnouncementLocationType? = null
        var line: Service? = null
        var begin: Place? = null
        var end: Place? = null
        // type and bothDirections are kept nullable so an absent key stays null and is reported by
        // missingProperty, rather than silently becoming a default such as false.
        var bothDirections: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uid = longAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid", reader)
                    bitmask = bitmask and 0x00000001.inv()
                }
                1 -> {
                    announcementId = longAdapter.fromJson(reader) ?: throw unexpectedNull("announcementId", "announcementId", reader)
                    bitmask = bitmask and 0x00000002.inv()
                }
                2 -> {
                    type = locationTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                }
                3 -> {
                    // No null check here: a JSON null and an absent key both leave line null, and
                    // the object is built with null.
                    line = nullableServiceAdapter.fromJson(reader)
                }
                4 -> {
                    begin = nullablePlaceAdapter.fromJson(reader)
                }
                5 -> {
                    end = nullablePlaceAdapter.fromJson(reader)
                }
                6 -> {
                    // Unlike line, begin and end, an explicit null here throws at once.
                    bothDirections = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("bothDirections", "bothDirections", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only uid and announcementId have defaults, so only bits 0 and 1 change; with both
        // present, -1 becomes 0xFFFFFFFC and the direct constructor runs, while missingProperty
        // still throws if type or bothDirections never appeared.
        if (bitmask == 0xFFFFFFFC.toInt()) {
            return AnnouncementLocation(
                uid,
                announcementId,
                type ?: throw missingProperty("type", "type", reader),
                line,
                begin,
                end,
                bothDirections ?: throw missingProperty("bothDirections", "bothDirections", reader),
            )
        }

        // The parameter types must match the constructor exactly, including the trailing Int mask
        // and marker, or getDeclaredConstructor throws NoSuchMethodException; the constructor
        // found is cached for later calls.
        val localConstructor = constructorCache ?: AnnouncementLocation::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            AnnouncementLocationType::class.java,
            Service::class.java,
            Place::class.java,
            Place::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorCache = it }

        // The mask is passed as read. For example, it is 0xFFFFFFFD when only uid was absent, so
        // uid takes its default 0 while announcementId keeps the parsed value.
        return localConstructor.newInstance(
            uid,
            announcementId,
            type ?: throw missingProperty("type", "type", reader),
            line,
            begin,
            end,
            bothDirections ?: throw missingProperty("bothDirections", "bothDirections", reader),
            bitmask,
            null,
        )
    }

    @Suppress("ComplexMethod")
    override fun toJson(writer: JsonWriter, value_: AnnouncementLocation?) {
        // A null location throws NullPointerException; callers that need null output must wrap
        // this adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written with the same spelling and order as options, so fromJson recognizes
        // every key this method emits.
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)

        writer.name("announcementId")
        longAdapter.toJson(writer, value_.announcementId)

        writer.name("type")
        locationTypeAdapter.toJson(writer, value_.type)

        writer.name("line")
        nullableServiceAdapter.toJson(writer, value_.line)

        writer.name("begin")
        nullablePlaceAdapter.toJson(writer, value_.begin)

        writer.name("end")
        nullablePlaceAdapter.toJson(writer, value_.end)

        writer.name("bothDirections")
        booleanAdapter.toJson(writer, value_.bothDirections)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(AnnouncementLocation)") }
}
