package de.zenbetro.info.repositories.repository.config.model

import com.google.crypto.tink.shaded.protobuf.i_2
import annotations.h0_2
import annotations.r_2
import annotations.u_2
import annotations.x_2
import app.json.e_2

/**
 * Maps ConfigTooltipReleaseNotes to and from JSON. The nested texts go through
 * MultiLanguageString's adapter.
 */
class ConfigTooltipReleaseNotesJsonAdapter(moshi: h0_2) : r_2<ConfigTooltipReleaseNotes>() {
    /**
     * The position of each name is its index in the when branches of a(). Both must change
     * together.
     */
    private val options: i_2 = i_2.d(
        "version",
        "id",
        "enabled",
        "title",
        "description",
        "url"
    )
    private val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(), "version")
    private val booleanAdapter: r_2<Boolean> =
        moshi.c(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")
    /**
     * This nullable adapter serves both title and description, since both share the type
     * MultiLanguageString?.
     */
    private val titleAdapter: r_2<MultiLanguageString?> =
        moshi.c(MultiLanguageString::class.java, emptySet(), "title")
    /**
     * A separate non-null adapter is used because url must not be null.
     */
    private val urlAdapter: r_2<MultiLanguageString> =
        moshi.c(MultiLanguageString::class.java, emptySet(), "url")

    /**
     * The capacity 47 is 21 + 25 + 1, the exact length of the text built here.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ConfigTooltipReleaseNotes")
        append(')')
    }

    override fun a(reader: u_2): ConfigTooltipReleaseNotes {
        var version: String? = null
        var id: String? = null
        var enabled: Boolean? = null
        var title: MultiLanguageString? = null
        var description: MultiLanguageString? = null
        var url: MultiLanguageString? = null
        reader.j()
        while (reader.u()) {
            val index = reader.W(options)
            when (index) {
                0 -> version = stringAdapter.a(reader) ?: throw e_2.o(
                    "version",
                    "version",
                    reader
                )

                1 -> id = stringAdapter.a(reader) ?: throw e_2.o(
                    "id",
                    "id",
                    reader
                )

                2 -> enabled = booleanAdapter.a(reader) ?: throw e_2.o(
                    "enabled",
                    "enabled",
                    reader
                )

                // A null or absent title is accepted and stays null.
                3 -> title = titleAdapter.a(reader)
                4 -> description = titleAdapter.a(reader)
                // A null url throws here. An absent url throws when the object is built.
                5 -> url = urlAdapter.a(reader) ?: throw e_2.o(
                    "url",
                    "url",
                    reader
                )

                -1 -> {
                    // Unknown keys are skipped, so new config fields do not break parsing.
                    reader.Y()
                    reader.Z()
                }
            }
        }
        reader.s()
        return ConfigTooltipReleaseNotes(
            version = version ?: throw e_2.i("version", "version", reader),
            id = id ?: throw e_2.i("id", "id", reader),
            enabled = enabled ?: throw e_2.i("enabled", "enabled", reader),
            title = title,
            description = description,
            url = url ?: throw e_2.i("url", "url", reader)
        )
    }

    override fun f(writer: x_2, value_: ConfigTooltipReleaseNotes?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.j()
        writer.s("version")
        stringAdapter.f(writer, value_.version)
        writer.s("id")
        stringAdapter.f(writer, value_.id)
        writer.s("enabled")
        booleanAdapter.f(writer, value_.enabled)
        writer.s("title")
        titleAdapter.f(writer, value_.title)
        writer.s("description")
        titleAdapter.f(writer, value_.description)
        writer.s("url")
        urlAdapter.f(writer, value_.url)
        writer.l()
    }
}
