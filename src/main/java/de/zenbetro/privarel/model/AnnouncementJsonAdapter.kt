/*
 * Converts Announcement objects to and from JSON objects for Moshi. fromJson reads the object in
 * one pass, matches each key against options by index and hands the value to a delegate adapter
 * resolved once at construction; required fields reject null, and each optional key read clears
 * one bit in mask0. When the object ends, the mask picks the plain constructor or Kotlin's
 * synthetic defaults constructor, whose reflective lookup is cached in constructorRef. The options
 * order, the bit positions and the constructor parameter order must stay in step.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every delegate is resolved eagerly in the field initializers, so a Moshi instance lacking an
 * adapter for one of these types fails while this adapter is being built.
 */
class AnnouncementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Announcement>() {

    /**
     * selectName returns a key's index in this list, so the when branches in fromJson are numbered
     * by this order; matching is exact and case-sensitive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "publication",
        "validities",
        "lastModified",
        "id",
        "version",
        "summary",
        "locations",
        "links",
        "planned",
        "reason",
        "broadcastRelevant"
    )

    private val descriptionAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter(
            kotlin.String::class.java,
            emptySet(),
            "description"
        )

    private val timeRangeAdapter: JsonAdapter<TimeRange> =
        moshi.adapter(
            TimeRange::class.java,
            emptySet(),
            "publication"
        )

    /**
     * The parameterized List type makes Moshi build a collection adapter that reads a JSON array
     * element by element through the TimeRange adapter.
     */
    private val validitiesAdapter: JsonAdapter<kotlin.collections.List<TimeRange>> =
        moshi.adapter(
            Types.newParameterizedType(
                kotlin.collections.List::class.java,
                TimeRange::class.java
            ),
            emptySet(),
            "validities"
        )

    /**
     * Moshi has no built-in java.time support, so the Moshi instance must carry an adapter such as
     * OffsetDateTimeAdapter for this lookup to succeed.
     */
    private val lastModifiedAdapter: JsonAdapter<java.time.OffsetDateTime> =
        moshi.adapter(
            java.time.OffsetDateTime::class.java,
            emptySet(),
            "lastModified"
        )

    /**
     * Shared by id, summary and reason; typed as nullable because for those properties a JSON null
     * is kept rather than rejected.
     */
    private val idAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(
            kotlin.String::class.java,
            emptySet(),
            "id"
        )

    private val versionAdapter: JsonAdapter<kotlin.Int?> =
        moshi.adapter(
            kotlin.Int::class.javaObjectType,
            emptySet(),
            "version"
        )

    private val locationsAdapter: JsonAdapter<kotlin.collections.List<Location>?> =
        moshi.adapter(
            Types.newParameterizedType(
                kotlin.collections.List::class.java,
                Location::class.java
            ),
            emptySet(),
            "locations"
        )

    private val linksAdapter: JsonAdapter<kotlin.collections.List<Link>?> =
        moshi.adapter(
            Types.newParameterizedType(
                kotlin.collections.List::class.java,
                Link::class.java
            ),
            emptySet(),
            "links"
        )

    /**
     * Boxed Boolean adapter shared by planned and broadcastRelevant, so null can stand for a JSON
     * null.
     */
    private val plannedAdapter: JsonAdapter<kotlin.Boolean?> =
        moshi.adapter(
            kotlin.Boolean::class.javaObjectType,
            emptySet(),
            "planned"
        )


    /**
     * Caches the synthetic constructor lookup; if two threads race, both find and store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Announcement>? = null
    /**
     * Duplicate keys overwrite the earlier value; an optional key given as JSON null still counts
     * as present and clears its bit.
     */
    override fun fromJson(reader: JsonReader): Announcement {
        // Starts as all ones; bits 4 to 11 stand for id through broadcastRelevant, and a set bit
        // at the end means that parameter takes its default.
        var mask0 = -1
        var argDescription: kotlin.String? = null
        var argPublication: TimeRange? = null
        var argValidities: kotlin.collections.List<TimeRange>? = null
        var argLastModified: java.time.OffsetDateTime? = null
        var argId: kotlin.String? = null
        var argVersion: kotlin.Int? = null
        var argSummary: kotlin.String? = null
        var argLocations: kotlin.collections.List<Location>? = null
        var argLinks: kotlin.collections.List<Link>? = null
        var argPlanned: kotlin.Boolean? = null
        var argReason: kotlin.String? = null
        var argBroadcastRelevant: kotlin.Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A matching name is consumed and its index returned; an unknown name yields -1 and
            // stays unread.
            when (reader.selectName(options)) {
                // Required fields: a JSON null comes back from the delegate as null and is
                // rejected at once via unexpectedNull, which reports the reader's path.
                0 -> {
                    argDescription = descriptionAdapter.fromJson(reader)
                    if (argDescription == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                1 -> {
                    argPublication = timeRangeAdapter.fromJson(reader)
                    if (argPublication == null) {
                        throw Util.unexpectedNull("publication", "publication", reader)
                    }
                }
                2 -> {
                    argValidities = validitiesAdapter.fromJson(reader)
                    if (argValidities == null) {
                        throw Util.unexpectedNull("validities", "validities", reader)
                    }
                }
                3 -> {
                    argLastModified = lastModifiedAdapter.fromJson(reader)
                    if (argLastModified == null) {
                        throw Util.unexpectedNull("lastModified", "lastModified", reader)
                    }
                }
                // Example: reading id turns mask0 from 0xffffffff into 0xffffffef, clearing bit 4
                // (0x10); later cases clear 0x20, 0x40 and so on up to 0x800.
                4 -> {
                    argId = idAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    argVersion = versionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    argSummary = idAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    argLocations = locationsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    argLinks = linksAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    argPlanned = plannedAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    argReason = idAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    argBroadcastRelevant = plannedAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name is still pending after selectName, so it is skipped first;
                    // skipValue then discards the value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for whatever adapter
        // called this one.
        reader.endObject()
        // 0xfffff00f has bits 4 to 11 clear and the rest set, which happens only when all eight
        // optional keys appeared. Example: only the required keys plus id leave mask0 at
        // 0xffffffef, so the reflective branch runs and version through broadcastRelevant take
        // their null defaults.
        return if (mask0 == 0xfffff00f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            @Suppress("UNCHECKED_CAST")
            Announcement(
                description = argDescription ?: throw Util.missingProperty("description", "description", reader),
                publication = argPublication ?: throw Util.missingProperty("publication", "publication", reader),
                validities = argValidities ?: throw Util.missingProperty("validities", "validities", reader),
                lastModified = argLastModified ?: throw Util.missingProperty("lastModified", "lastModified", reader),
                id = argId,
                version = argVersion,
                summary = argSummary,
                locations = argLocations,
                links = argLinks,
                planned = argPlanned,
                reason = argReason,
                broadcastRelevant = argBroadcastRelevant
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Announcement> = this.constructorRef ?: Announcement::class.java.getDeclaredConstructor(
                kotlin.String::class.java,
                TimeRange::class.java,
                kotlin.collections.List::class.java,
                java.time.OffsetDateTime::class.java,
                kotlin.String::class.java,
                kotlin.Int::class.javaObjectType,
                kotlin.String::class.java,
                kotlin.collections.List::class.java,
                kotlin.collections.List::class.java,
                kotlin.Boolean::class.javaObjectType,
                kotlin.String::class.java,
                kotlin.Boolean::class.javaObjectType,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments are the twelve values, then mask0, then a null marker; set bits make the
            // constructor use defaults, and a missing required field throws missingProperty before
            // the call.
            localConstructor.newInstance(
                argDescription ?: throw Util.missingProperty("description", "description", reader),
                argPublication ?: throw Util.missingProperty("publication", "publication", reader),
                argValidities ?: throw Util.missingProperty("validities", "validities", reader),
                argLastModified ?: throw Util.missingProperty("lastModified", "lastModified", reader),
                argId,
                argVersion,
                argSummary,
                argLocations,
                argLinks,
                argPlanned,
                argReason,
                argBroadcastRelevant,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes one JSON object with the twelve keys in the same order as options, through the
     * delegates resolved at construction.
     */
    override fun toJson(writer: JsonWriter, value: Announcement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.let { writer ->
            writer.beginObject()
            writer.name("description")
            descriptionAdapter.toJson(writer, value.description)
            writer.name("publication")
            timeRangeAdapter.toJson(writer, value.publication)
            writer.name("validities")
            validitiesAdapter.toJson(writer, value.validities)
            writer.name("lastModified")
            lastModifiedAdapter.toJson(writer, value.lastModified)
            // A null id is written as a name with a null value, which JsonWriter drops unless
            // serializeNulls is enabled; the same holds for every optional property below.
            writer.name("id")
            idAdapter.toJson(writer, value.id)
            writer.name("version")
            versionAdapter.toJson(writer, value.version)
            writer.name("summary")
            idAdapter.toJson(writer, value.summary)
            writer.name("locations")
            locationsAdapter.toJson(writer, value.locations)
            writer.name("links")
            linksAdapter.toJson(writer, value.links)
            writer.name("planned")
            plannedAdapter.toJson(writer, value.planned)
            writer.name("reason")
            idAdapter.toJson(writer, value.reason)
            writer.name("broadcastRelevant")
            plannedAdapter.toJson(writer, value.broadcastRelevant)
            writer.endObject()
        }
    }

    /**
     * Capacity 34 is exactly the length of GeneratedJsonAdapter(Announcement): 21 characters of
     * prefix, 12 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(34) {
            append("GeneratedJsonAdapter(").append("Announcement").append(')')
        }

}
