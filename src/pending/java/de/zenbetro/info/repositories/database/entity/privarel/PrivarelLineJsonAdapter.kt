/*
 * Reads and writes PrivarelLine as a JSON object with the keys uid, name, iconUri,
 * transportationType and color, using delegate adapters taken from Moshi at construction. fromJson
 * accepts the keys in any order, skips unknown ones and rejects null for non-null properties. It
 * then calls the primary constructor when uid was read; otherwise it calls a reflected
 * default-arguments constructor, cached for reuse. toJson always writes all five keys in a fixed
 * order.
 */
package de.zenbetro.info.repositories.database.entity.privarel

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.zenbetro.info.common.line.TransportationType
import java.lang.reflect.Constructor

class PrivarelLineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrivarelLine>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 4 below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid", "name", "iconUri", "transportationType", "color"
    )

    /**
     * This one adapter reads and writes both uid and color.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val uriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(), "iconUri")

    private val transportationTypeAdapter: JsonAdapter<TransportationType> =
        moshi.adapter(TransportationType::class.java, emptySet(), "transportationType")

    @Volatile
    private var constructorRef: Constructor<PrivarelLine>? = null
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter")
        append('(')
        append("PrivarelLine")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PrivarelLine {
        var uid = 0
        reader.beginObject()
        // Bit 0 set means uid was not read and must take its default. Reading uid clears bit 0: -1
        // and -2 gives -2.
        var mask0 = -1
        var name = null as String?
        var iconUri = null as Uri?
        var transportationType = null as TransportationType?
        var color = null as Int?
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                    mask0 = (mask0 and -2)
                    continue
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    continue
                }
                2 -> {
                    // iconUri is the only property read without a null check, so a JSON null stays
                    // null.
                    iconUri = uriAdapter.fromJson(reader)
                    continue
                }
                3 -> {
                    transportationType = transportationTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("transportationType", "transportationType", reader)
                    continue
                }
                4 -> {
                    color = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                    continue
                }
            }
        }
        reader.endObject()
        // A mask of -2 means uid came from the JSON, so every argument is known and the ordinary
        // constructor is enough.
        if (mask0 == -2) {
            return PrivarelLine(
                uid = uid,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                iconUri = iconUri,
                transportationType = transportationType
                    ?: throw Util.missingProperty("transportationType", "transportationType", reader),
                color = color ?: throw Util.missingProperty("color", "color", reader)
            )
        }
        // The synthetic constructor applies the default uid when it was absent from the JSON
        val localConstructor: Constructor<PrivarelLine> = this.constructorRef
            ?: PrivarelLine::class.java.getDeclaredConstructor(
                java.lang.Integer.TYPE,
                java.lang.String::class.java,
                android.net.Uri::class.java,
                de.zenbetro.info.common.line.TransportationType::class.java,
                java.lang.Integer.TYPE,
                java.lang.Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 tells the synthetic constructor to default uid when bit 0 is set, and the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            uid,
            name ?: throw Util.missingProperty("name", "name", reader),
            iconUri,
            transportationType ?: throw Util.missingProperty("transportationType", "transportationType", reader),
            color ?: throw Util.missingProperty("color", "color", reader),
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: PrivarelLine?) {
        if (value == null) {
            // Null values are refused here, so callers that need null must wrap the adapter as the
            // message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        intAdapter.toJson(writer, value.uid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("iconUri")
        // The key is written even when iconUri is null.
        uriAdapter.toJson(writer, value.iconUri)
        writer.name("transportationType")
        transportationTypeAdapter.toJson(writer, value.transportationType)
        writer.name("color")
        intAdapter.toJson(writer, value.color)
        writer.endObject()
    }
}
