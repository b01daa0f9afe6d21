/*
 * Reads and writes a ReleaseNotesTooltip as a flat eight-key JSON object. fromJson walks the keys
 * once, sending each through the options table to a delegate adapter and collecting the values in
 * nullable locals. It then checks the required values and builds the object. A bit mask records
 * whether uid, the only parameter with a default, appeared. The mask picks either the plain
 * constructor or Kotlin's synthetic default constructor, which is found by reflection once and
 * cached. toJson writes the same eight keys in a fixed order.
 */
package de.zenbetro.info.repositories.database.entity.tooltip

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReleaseNotesTooltipJsonAdapter(moshi: Moshi) : JsonAdapter<ReleaseNotesTooltip>() {
    /**
     * The key order here fixes what selectName returns: uid is 0, acknowledged is 7, and any other
     * key is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "id",
        "version",
        "enabled",
        "title",
        "description",
        "url",
        "acknowledged"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "uid")
    /**
     * Delegates are resolved once. stringAdapter serves id, version and url, while
     * nullableStringAdapter serves title and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Set on the first reflective lookup. It is volatile so other threads see the stored
     * reference, though two threads racing may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReleaseNotesTooltip>? = null

    /**
     * 41 is the exact length of the built string: 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReleaseNotesTooltip")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ReleaseNotesTooltip {
        // Starts at 0, not null, so it can be passed as a primitive int to the default constructor
        // when the key is absent. In that case the mask makes the constructor use the declared
        // default instead.
        var uid: Int? = 0
        var id: String? = null
        var version: String? = null
        var enabled: Boolean? = null
        var title: String? = null
        var description: String? = null
        var url: String? = null
        var acknowledged: Boolean? = null
        // Bit 0 stands for uid; all bits set means uid has not been seen yet.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // selectName did not consume the unknown name, so both the name and its whole
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null fails here with unexpectedNull. An absent key fails later
                    // with missingProperty. A repeated key overwrites the earlier value.
                    uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uid",
                        "uid",
                        reader
                    )
                    // Clearing bit 0 turns -1 into -2.
                    mask = mask and 1.inv()
                }

                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                2 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version",
                        "version",
                        reader
                    )
                }

                3 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enabled",
                        "enabled",
                        reader
                    )
                }

                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                }

                7 -> {
                    acknowledged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "acknowledged",
                        "acknowledged",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Example: {"uid":5,...} leaves mask at -2 and uses the ordinary constructor with uid 5.
        // Without uid, mask stays -1 and the reflective path below runs.
        if (mask == -2) {
            return ReleaseNotesTooltip(
                uid = uid as Int,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                version = version ?: throw Util.missingProperty("version", "version", reader),
                enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                title = title,
                description = description,
                url = url ?: throw Util.missingProperty("url", "url", reader),
                acknowledged = acknowledged ?: throw Util.missingProperty("acknowledged", "acknowledged", reader)
            )
        } else {
            // The eight property types, plus the int mask and the marker slot Kotlin adds to
            // constructors with default values.
            val localConstructor = this.constructorRef ?: run {
                val newConstructor = ReleaseNotesTooltip::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
                newConstructor
            }
            // Mask -1 makes the constructor substitute uid's default of 0, and the trailing null
            // fills the marker slot. Required values are still checked here, so a missing id
            // throws before construction.
            return localConstructor.newInstance(
                uid,
                id ?: throw Util.missingProperty("id", "id", reader),
                version ?: throw Util.missingProperty("version", "version", reader),
                enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                title,
                description,
                url ?: throw Util.missingProperty("url", "url", reader),
                acknowledged ?: throw Util.missingProperty("acknowledged", "acknowledged", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReleaseNotesTooltip?) {
        // Only the top-level value must be non-null; title and description may be null inside it.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uid")
        intAdapter.toJson(writer, value_.uid)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("acknowledged")
        booleanAdapter.toJson(writer, value_.acknowledged)
        writer.endObject()
    }
}
