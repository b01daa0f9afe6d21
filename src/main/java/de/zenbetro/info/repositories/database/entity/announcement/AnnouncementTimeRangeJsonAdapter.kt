/*
 * Converts AnnouncementTimeRange to and from a JSON object with the keys uri, announcementId,
 * begin and end. fromJson collects values in any order and marks in a bitmask which long keys were
 * seen. It builds the object directly when both were present, or through a cached reflective
 * constructor that defaults the missing ones. begin and end have no presence check, so absent or
 * null times simply stay null. toJson writes the four keys in a fixed order.
 */
package de.zenbetro.info.repositories.database.entity.announcement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class AnnouncementTimeRangeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnnouncementTimeRange>() {

    /**
     * Each name's position is the index selectName returns for it, matched by the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uri", "announcementId", "begin", "end")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "uri"
    )

    /**
     * Shared by begin and end, both of which may be null.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "begin"
    )

    /**
     * Stored without locking, so concurrent first calls may each reflect the constructor, and the
     * last store is kept.
     */
    @Volatile
    private var constructorCache: Constructor<AnnouncementTimeRange>? = null

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): AnnouncementTimeRange {
        reader.beginObject()

        // A bit is cleared for each defaulted parameter present in the JSON
        var bitmask = -1

        var uri = 0L
        var announcementId = 0L
        var begin: OffsetDateTime? = null
        var end: OffsetDateTime? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uri = longAdapter.fromJson(reader) ?: throw unexpectedNull("uri", "uri", reader)
                    bitmask = bitmask and 0x00000001.inv()
                }
                1 -> {
                    announcementId = longAdapter.fromJson(reader) ?: throw unexpectedNull("announcementId", "announcementId", reader)
                    bitmask = bitmask and 0x00000002.inv()
                }
                2 -> {
                    // An absent key and a JSON null both leave begin null, which isWithinRange on
                    // the built object then treats as false.
                    begin = nullableOffsetDateTimeAdapter.fromJson(reader)
                }
                3 -> {
                    end = nullableOffsetDateTimeAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // No missingProperty checks apply because both times are nullable; only the two longs
        // decide the path. For example, JSON with only begin and end leaves the mask at -1 and
        // takes the reflective path.
        if (bitmask == 0xFFFFFFFC.toInt()) {
            return AnnouncementTimeRange(
                uri,
                announcementId,
                begin,
                end,
            )
        }

        // The trailing Int receives the bitmask and the marker receives null; set bits 0 and 1
        // make uri and announcementId fall back to their default 0.
        val localConstructor = constructorCache ?: AnnouncementTimeRange::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            OffsetDateTime::class.java,
            OffsetDateTime::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorCache = it }

        return localConstructor.newInstance(
            uri,
            announcementId,
            begin,
            end,
            bitmask,
            null,
        )
    }

    @Suppress("ComplexMethod")
    override fun toJson(writer: JsonWriter, value_: AnnouncementTimeRange?) {
        // A null range throws NullPointerException here rather than writing JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys go out in the same spelling and order as options, so fromJson reads back every key
        // this method writes.
        writer.beginObject()
        writer.name("uri")
        longAdapter.toJson(writer, value_.uri)

        writer.name("announcementId")
        longAdapter.toJson(writer, value_.announcementId)

        writer.name("begin")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.begin)

        writer.name("end")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.end)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(AnnouncementTimeRange)") }
}
