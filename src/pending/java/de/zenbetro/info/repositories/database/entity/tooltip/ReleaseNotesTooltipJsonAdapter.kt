package de.zenbetro.info.repositories.database.entity.tooltip

import com.google.crypto.tink.shaded.protobuf.i_2
import annotations.h0_2
import annotations.r_2
import annotations.u_2
import annotations.x_2
import app.json.e_2
import java.lang.reflect.Constructor

/**
 * Reads and writes ReleaseNotesTooltip as a JSON object whose keys match the property names.
 */
class ReleaseNotesTooltipJsonAdapter(moshi: h0_2) : r_2<ReleaseNotesTooltip>() {
    /**
     * The order of these names sets the index returned by W, which the when branches in a() depend
     * on. Reordering them breaks the branch mapping.
     */
    private val options: i_2 = i_2.d(
        "uid",
        "id",
        "version",
        "enabled",
        "title",
        "description",
        "url",
        "acknowledged"
    )
    private val intAdapter: r_2<Int> = moshi.c(Int::class.javaPrimitiveType!!, emptySet(), "uid")
    private val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(), "id")
    private val booleanAdapter: r_2<Boolean> =
        moshi.c(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")
    private val nullableStringAdapter: r_2<String?> = moshi.c(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<ReleaseNotesTooltip>? = null

    /**
     * The capacity 41 is the exact length: "GeneratedJsonAdapter(" is 21 characters,
     * "ReleaseNotesTooltip" is 19, and ")" is 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReleaseNotesTooltip")
        append(')')
    }

    override fun a(reader: u_2): ReleaseNotesTooltip {
        // uid starts at 0, matching the constructor default, so leaving it out of the JSON is
        // allowed.
        var uid: Int? = 0
        var id: String? = null
        var version: String? = null
        var enabled: Boolean? = null
        var title: String? = null
        var description: String? = null
        var url: String? = null
        var acknowledged: Boolean? = null
        // Bit 0 of mask tracks uid. It is cleared only when uid was read, so a mask of -2 means
        // every defaulted parameter was supplied.
        var mask = -1
        reader.j()
        while (reader.u()) {
            val index = reader.W(options)
            when (index) {
                -1 -> {
                    reader.Y()
                    reader.Z()
                }

                0 -> {
                    // An explicit null fails at once. A missing required key only fails after the
                    // object is read.
                    uid = intAdapter.a(reader) ?: throw e_2.o(
                        "uid",
                        "uid",
                        reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    id = stringAdapter.a(reader) ?: throw e_2.o(
                        "id",
                        "id",
                        reader
                    )
                }

                2 -> {
                    version = stringAdapter.a(reader) ?: throw e_2.o(
                        "version",
                        "version",
                        reader
                    )
                }

                3 -> {
                    enabled = booleanAdapter.a(reader) ?: throw e_2.o(
                        "enabled",
                        "enabled",
                        reader
                    )
                }

                4 -> {
                    title = nullableStringAdapter.a(reader)
                }

                5 -> {
                    description = nullableStringAdapter.a(reader)
                }

                6 -> {
                    url = stringAdapter.a(reader) ?: throw e_2.o(
                        "url",
                        "url",
                        reader
                    )
                }

                7 -> {
                    acknowledged = booleanAdapter.a(reader) ?: throw e_2.o(
                        "acknowledged",
                        "acknowledged",
                        reader
                    )
                }
            }
        }
        reader.s()
        // When all fields are present, the plain constructor is called directly.
        if (mask == -2) {
            return ReleaseNotesTooltip(
                uid = uid as Int,
                id = id ?: throw e_2.i("id", "id", reader),
                version = version ?: throw e_2.i("version", "version", reader),
                enabled = enabled ?: throw e_2.i("enabled", "enabled", reader),
                title = title,
                description = description,
                url = url ?: throw e_2.i("url", "url", reader),
                acknowledged = acknowledged ?: throw e_2.i("acknowledged", "acknowledged", reader)
            )
        } else {
            // The reflective constructor is looked up once and cached. If two threads race, it is
            // just looked up twice, which does no harm.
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
                    e_2.c
                ).also { this.constructorRef = it }
                newConstructor
            }
            // Passing mask with uid's bit still set makes the constructor apply uid's default
            // value.
            return localConstructor.newInstance(
                uid,
                id ?: throw e_2.i("id", "id", reader),
                version ?: throw e_2.i("version", "version", reader),
                enabled ?: throw e_2.i("enabled", "enabled", reader),
                title,
                description,
                url ?: throw e_2.i("url", "url", reader),
                acknowledged ?: throw e_2.i("acknowledged", "acknowledged", reader),
                mask,
                null
            )
        }
    }

    override fun f(writer: x_2, value_: ReleaseNotesTooltip?) {
        // A null value is rejected; writing null needs a null-safe wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.j()
        // Keys are written in the same order as the options list. title and description may be
        // written as JSON null.
        writer.s("uid")
        intAdapter.f(writer, value_.uid)
        writer.s("id")
        stringAdapter.f(writer, value_.id)
        writer.s("version")
        stringAdapter.f(writer, value_.version)
        writer.s("enabled")
        booleanAdapter.f(writer, value_.enabled)
        writer.s("title")
        nullableStringAdapter.f(writer, value_.title)
        writer.s("description")
        nullableStringAdapter.f(writer, value_.description)
        writer.s("url")
        stringAdapter.f(writer, value_.url)
        writer.s("acknowledged")
        booleanAdapter.f(writer, value_.acknowledged)
        writer.l()
    }
}
