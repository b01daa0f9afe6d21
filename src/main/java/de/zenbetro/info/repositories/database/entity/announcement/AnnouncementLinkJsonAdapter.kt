/*
 * Converts AnnouncementLink to and from a JSON object with the keys uid, announcementId, label and
 * url. fromJson reads the keys in any order into locals and uses a bitmask to track which of the
 * two long keys appeared. It then builds the object through the plain constructor when both
 * appeared. Otherwise it uses a reflectively found constructor that also takes the bitmask, so
 * absent longs get their declared defaults. toJson writes all four keys in a fixed order, and the
 * reflected constructor is kept in constructorCache for reuse.
 */
package de.zenbetro.info.repositories.database.entity.announcement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AnnouncementLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnnouncementLink>() {

    /**
     * The position of each name here is the index selectName returns, which the when branches in
     * fromJson match; reordering names without the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "announcementId", "label", "url")

    /**
     * One long adapter serves both uid and announcementId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "uid"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "label"
    )

    @Volatile
    private var constructorCache: Constructor<AnnouncementLink>? = null

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): AnnouncementLink {
        reader.beginObject()

        // A bit is cleared for each defaulted parameter present in the JSON
        var bitmask = -1

        var uid = 0L
        var announcementId = 0L
        var label: String? = null
        var url: String? = null

        // A key seen twice overwrites the earlier value, and an explicit JSON null for any of the
        // four keys throws instead of being stored.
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
                    label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "label", reader)
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
                }
                -1 -> {
                    // selectName gave -1 for an unknown key, so its name and value are both
                    // consumed to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // With both long keys read, -1 loses bit 0 (0xFFFFFFFE) and then bit 1, giving 0xFFFFFFFC,
        // so every parameter has a value and the plain constructor runs; if announcementId is
        // missing the mask stays 0xFFFFFFFE and control falls through below.
        if (bitmask == 0xFFFFFFFC.toInt()) {
            return AnnouncementLink(
                uid,
                announcementId,
                label ?: throw missingProperty("label", "label", reader),
                url ?: throw missingProperty("url", "url", reader),
            )
        }

        // The extra Int parameter receives the bitmask and the marker slot receives null; a
        // still-set bit makes this constructor use that parameter's default instead of the passed
        // zero.
        val localConstructor = constructorCache ?: AnnouncementLink::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorCache = it }

        // label and url have no defaults, so their absence still throws here just as on the direct
        // path.
        return localConstructor.newInstance(
            uid,
            announcementId,
            label ?: throw missingProperty("label", "label", reader),
            url ?: throw missingProperty("url", "url", reader),
            bitmask,
            null,
        )
    }

    @Suppress("ComplexMethod")
    override fun toJson(writer: JsonWriter, value_: AnnouncementLink?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)

        writer.name("announcementId")
        longAdapter.toJson(writer, value_.announcementId)

        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(AnnouncementLink)") }
}
