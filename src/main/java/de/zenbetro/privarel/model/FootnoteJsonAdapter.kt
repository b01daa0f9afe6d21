/*
 * Converts Footnote to and from a JSON object with the keys "note" and "id", and hands each value
 * to an adapter obtained from the Moshi instance. fromJson accepts the keys in any order and skips
 * unknown ones. It then builds the Footnote in one of two ways: through the plain constructor when
 * "id" was seen, or through the defaults constructor when it was not. toJson writes both keys,
 * including a null id. The reflective constructor lookup is cached in a field that successive
 * calls share.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FootnoteJsonAdapter(moshi: Moshi) : JsonAdapter<Footnote>() {
    /**
     * The index of each name is what selectName returns: 0 for "note", 1 for "id", and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("note", "id")

    private val noteAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "note")

    private val idAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "id")

    @Volatile
    private var constructorRef: Constructor<Footnote>? = null

    public override fun fromJson(reader: JsonReader): Footnote {
        var note: String? = null
        var id: Int? = null
        // Bit 1 is cleared once "id" was read; otherwise Footnote's default for id is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext())
            when (reader.selectName(options)) {
                // A JSON null for "note" throws here, so note can only stay null if the key is
                // absent.
                0 -> note = noteAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("note", "note", reader)
                1 -> {
                    // An explicit JSON null still counts as supplied: id stays null and the
                    // default is not applied.
                    id = idAdapter.fromJson(reader)
                    // A repeated "id" key clears the same bit again, so the mask keeps its value
                    // and the last value read wins.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        reader.endObject()
        // Equality means every defaulted parameter was supplied, so the normal constructor can be
        // called without reflection.
        if (mask0 == 0xfffffffd.toInt()) {
            return Footnote(
                    note = note ?: throw Util.missingProperty("note", "note", reader),
                    id = id
            )
        } else {
            // Concurrent first calls may each look up the constructor, and the last write is kept;
            // @Volatile lets other threads see the cached value.
            val localConstructor: Constructor<Footnote> = this.constructorRef
                    ?: Footnote::class.java.getDeclaredConstructor(
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with their
            // declared defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    note ?: throw Util.missingProperty("note", "note", reader),
                    id,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: Footnote?) {
        if (value == null) {
            // Null values are rejected here, so nullable writes need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note")
        noteAdapter.toJson(writer, value.note)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    public override fun toString(): String = buildString(capacity = 30) {
        append("GeneratedJsonAdapter(")
        append("Footnote")
        append(')')
    }
}
