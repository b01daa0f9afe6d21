/*
 * Reads and writes AnnouncementEntity as a JSON object with one key per constructor parameter.
 * fromJson walks the object once: it matches each name against options by index, keeps each value
 * in a local and clears a mask bit when uid is present. It then calls the plain constructor if uid
 * was read, or a reflective constructor that takes uid's declared default if it was not. Required
 * fields that are absent or null throw, and unknown keys are skipped. toJson writes all ten keys
 * in a fixed order, passing each value to an adapter resolved from the Moshi instance.
 */
package de.zenbetro.info.repositories.database.entity.announcement

import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * Moshi is used only to resolve the per-type adapters up front; apart from the cached constructor,
 * the adapter keeps no state between calls.
 */
class AnnouncementEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AnnouncementEntity>() {
    @Volatile
    private var cachedConstructor: Constructor<AnnouncementEntity>? = null

    /**
     * The position of each name is the number selectName returns and the when branches below
     * handle, so inserting or reordering a name here shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "description",
        "publication",
        "lastModified",
        "privarelId",
        "version",
        "summary",
        "planned",
        "reason",
        "broadcastRelevant"
    )

    /**
     * Adapters are resolved once, at construction, so whatever adapter the given Moshi holds for
     * each type is the one used; the third argument only names the field in error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    private val timeRangeAdapter: JsonAdapter<AnnouncementTimeRange> = moshi.adapter(AnnouncementTimeRange::class.java,
        emptySet(), "publication")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
        emptySet(), "lastModified")

    /**
     * javaObjectType asks for the boxed Integer adapter, which Moshi makes null-safe, so a JSON
     * null for version reads as null instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    /**
     * It is obtained with the same call as stringAdapter. summary may be null only because
     * fromJson does not throw when this adapter returns null.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "summary")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "planned")

    private val reasonAdapter: JsonAdapter<AnnouncementReason> = moshi.adapter(AnnouncementReason::class.java,
        emptySet(), "reason")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AnnouncementEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): AnnouncementEntity {
        // uid starts at 0, like the constructor default, and is only ever assigned non-null, so
        // the !! below cannot fail. Every other local starts null, so a missing key can be told
        // apart from one that was read.
        var uid: Long? = 0
        var description: String? = null
        var publication: AnnouncementTimeRange? = null
        var lastModified: OffsetDateTime? = null
        var privarelId: String? = null
        var version: Int? = null
        var summary: String? = null
        var planned: Boolean? = null
        var reason: AnnouncementReason? = null
        var broadcastRelevant: Boolean? = null
        // Bit 0 stands for uid: it starts set, meaning "use the default", and is cleared once the
        // key is read. Clearing bit 0 of -1 gives 0xfffffffe, which is -2, the value compared
        // after the loop.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for a name not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                    // With bit 0 cleared the uid read here is used; if it stayed set, the
                    // reflective constructor would ignore the uid argument and apply the default
                    // of 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // For required fields, a JSON null throws unexpectedNull here, while a key that
                // never appears throws missingProperty when the object is built.
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> publication = timeRangeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publication", "publication", reader)
                // lastModified, version, summary and reason are nullable, so a JSON null and a
                // missing key both leave them null without an error.
                3 -> lastModified = offsetDateTimeAdapter.fromJson(reader)
                4 -> privarelId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("privarelId", "privarelId", reader)
                5 -> version = integerAdapter.fromJson(reader)
                6 -> summary = nullableStringAdapter.fromJson(reader)
                7 -> planned = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("planned", "planned", reader)
                8 -> reason = reasonAdapter.fromJson(reader)
                9 -> broadcastRelevant = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("broadcastRelevant", "broadcastRelevant", reader)
            }
        }
        reader.endObject()
        // mask0 equals -2 only when uid was read, since bit 0 is the only bit ever cleared; JSON
        // without a uid key leaves -1 and takes the else branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            AnnouncementEntity(
                uid!!,
                description ?: throw Util.missingProperty("description", "description", reader),
                publication ?: throw Util.missingProperty("publication", "publication", reader),
                lastModified,
                privarelId ?: throw Util.missingProperty("privarelId", "privarelId", reader),
                version,
                summary,
                planned ?: throw Util.missingProperty("planned", "planned", reader),
                reason,
                broadcastRelevant ?: throw Util.missingProperty("broadcastRelevant", "broadcastRelevant", reader)
            )
        } else {
            // Some defaults were used, so go through the synthetic constructor that takes the mask.
            val constructor: Constructor<AnnouncementEntity> = this.cachedConstructor ?: AnnouncementEntity::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, AnnouncementTimeRange::class.java,
                OffsetDateTime::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java,
                Boolean::class.javaPrimitiveType, AnnouncementReason::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            // The arguments follow the constructor's order, then mask0 and a null marker. The
            // parameter types looked up above must match AnnouncementEntity's defaults constructor
            // exactly; adding, removing or retyping a field there without changing that list makes
            // the lookup throw NoSuchMethodException.
            constructor.newInstance(
                uid,
                description ?: throw Util.missingProperty("description", "description", reader),
                publication ?: throw Util.missingProperty("publication", "publication", reader),
                lastModified,
                privarelId ?: throw Util.missingProperty("privarelId", "privarelId", reader),
                version,
                summary,
                planned ?: throw Util.missingProperty("planned", "planned", reader),
                reason,
                broadcastRelevant ?: throw Util.missingProperty("broadcastRelevant", "broadcastRelevant", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes the ten keys under the same names and in the same order as options, uid included;
     * nullable fields are passed to their adapters as null.
     */
    override fun toJson(writer: JsonWriter, value_: AnnouncementEntity?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("publication")
        timeRangeAdapter.toJson(writer, value_.publication)
        writer.name("lastModified")
        offsetDateTimeAdapter.toJson(writer, value_.lastModified)
        writer.name("privarelId")
        stringAdapter.toJson(writer, value_.privarelId)
        writer.name("version")
        integerAdapter.toJson(writer, value_.version)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("planned")
        booleanAdapter.toJson(writer, value_.planned)
        writer.name("reason")
        reasonAdapter.toJson(writer, value_.reason)
        writer.name("broadcastRelevant")
        booleanAdapter.toJson(writer, value_.broadcastRelevant)
        writer.endObject()
    }
}
