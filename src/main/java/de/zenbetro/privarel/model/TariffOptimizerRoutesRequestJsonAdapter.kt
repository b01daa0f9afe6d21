/*
 * Converts TariffOptimizerRoutesRequest to and from JSON, mapping seven keys onto the constructor
 * parameters. start and dest are both SDName and share one adapter. The five optional keys each
 * clear one bit, 2 through 6, of a mask. When all five appeared the direct constructor runs;
 * otherwise the cached reflective default-arguments constructor fills the absent ones from the
 * data class defaults. start and dest must be present and non-null on every path.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transit.KeyFilterMode
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class TariffOptimizerRoutesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TariffOptimizerRoutesRequest>() {
    /**
     * selectName returns indices in this order, from 0 for start up to 6 for penalties, and the
     * when branches rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "start",
        "dest",
        "language",
        "version",
        "filterType",
        "via",
        "penalties",
    )

    /**
     * Also used for dest, because both properties have the same type and no qualifiers.
     */
    private val startAdapter: JsonAdapter<SDName> = moshi.adapter(
        SDName::class.java,
        emptySet(),
        "start",
    )

    private val languageAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "language",
    )

    /**
     * Uses the boxed Integer type, because version is nullable and a JSON null must come back as
     * null.
     */
    private val versionAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "version",
    )

    private val filterTypeAdapter: JsonAdapter<KeyFilterMode> = moshi.adapter(
        KeyFilterMode::class.java,
        emptySet(),
        "filterType",
    )

    private val viaAdapter: JsonAdapter<SDName> = moshi.adapter(
        SDName::class.java,
        emptySet(),
        "via",
    )

    private val penaltiesAdapter: JsonAdapter<List<Penalty>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Penalty::class.java),
        emptySet(),
        "penalties",
    )

    @Volatile
    private var cachedConstructor: Constructor<TariffOptimizerRoutesRequest>? = null

    override fun fromJson(reader: JsonReader): TariffOptimizerRoutesRequest {
        var start: SDName? = null
        var dest: SDName? = null
        var language: String? = null
        var version: Int? = null
        var filterType: KeyFilterMode? = null
        var viaSdName: SDName? = null
        var penalties: List<Penalty>? = null
        // Each cleared bit marks a defaulted parameter that was read from the JSON
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    start = startAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("start", "start", reader)
                }

                1 -> {
                    // Reuses startAdapter, but the error still names dest, so a JSON null is
                    // reported against the right key.
                    dest = startAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dest", "dest", reader)
                }

                2 -> {
                    language = languageAdapter.fromJson(reader)
                    // A key present with JSON null still clears its bit, so language becomes null
                    // rather than "de".
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    version = versionAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    filterType = filterTypeAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    viaSdName = viaAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    penalties = penaltiesAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF83 is all ones with bits 2 to 6 cleared, meaning every optional key was seen.
        // For a body holding only start, dest and language the mask is 0xFFFFFFFB, so the
        // reflective path gives version 1, filterType NO_FILTER, and null via and penalties.
        return if (mask == 0xFFFFFF83.toInt()) {
            TariffOptimizerRoutesRequest(
                start = start ?: throw Util.missingProperty("start", "start", reader),
                dest = dest ?: throw Util.missingProperty("dest", "dest", reader),
                language = language,
                version = version,
                filterType = filterType,
                via = viaSdName,
                penalties = penalties,
            )
        } else {
            @Suppress("LocalVariableName") val localConstructor = cachedConstructor ?: run {
                // The nullable version is looked up as java.lang.Integer, whereas the trailing
                // mask is the primitive int that Kotlin's default-arguments constructor expects,
                // followed by its marker type.
                val constructor = TariffOptimizerRoutesRequest::class.java.getDeclaredConstructor(
                    SDName::class.java,
                    SDName::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    KeyFilterMode::class.java,
                    SDName::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                cachedConstructor = constructor
                constructor
            }
            localConstructor.newInstance(
                start ?: throw Util.missingProperty("start", "start", reader),
                dest ?: throw Util.missingProperty("dest", "dest", reader),
                language,
                version,
                filterType,
                viaSdName,
                penalties,
                mask,
                null
            )
        }
    }

    /**
     * All seven keys are written in declaration order, optional ones even when null; start and
     * dest both go through startAdapter.
     */
    override fun toJson(writer: JsonWriter, value: TariffOptimizerRoutesRequest?) {
        value?.let {
            writer.beginObject()
            writer.name("start")
            startAdapter.toJson(writer, value.start)
            writer.name("dest")
            startAdapter.toJson(writer, value.dest)
            writer.name("language")
            languageAdapter.toJson(writer, value.language)
            writer.name("version")
            versionAdapter.toJson(writer, value.version)
            writer.name("filterType")
            filterTypeAdapter.toJson(writer, value.filterType)
            writer.name("via")
            viaAdapter.toJson(writer, value.via)
            writer.name("penalties")
            penaltiesAdapter.toJson(writer, value.penalties)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    /**
     * Capacity 50 is exactly the length of the built string.
     */
    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("TariffOptimizerRoutesRequest").append(")")
        }
}
