package de.zenbetro.info.repositories.repository.config.model

import com.google.crypto.tink.shaded.protobuf.i_2
import annotations.h0_2
import annotations.r_2
import annotations.u_2
import annotations.x_2
import app.json.e_2

/**
 * Parses an object with the keys "type" and "id". Any other key is skipped.
 */
class ConfigSmexPrepopulateJsonAdapter(moshi: h0_2) : r_2<ConfigSmexPrepopulate>() {
    /**
     * Index 0 is "type" and index 1 is "id". The when branches in a() depend on this order.
     */
    private val options: i_2 = i_2.d("type", "id")
    private val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(), "type")

    /**
     * The capacity 43 is 21 + 21 + 1, the exact length of the text built here.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ConfigSmexPrepopulate")
        append(')')
    }

    override fun a(reader: u_2): ConfigSmexPrepopulate {
        var type: String? = null
        var id: String? = null
        reader.j()
        while (reader.u()) {
            val index = reader.W(options)
            when (index) {
                // A present but null value throws at once, naming the field.
                0 -> type = stringAdapter.a(reader) ?: throw e_2.o(
                    "type",
                    "type",
                    reader
                )

                1 -> id = stringAdapter.a(reader) ?: throw e_2.o(
                    "id",
                    "id",
                    reader
                )

                -1 -> {
                    reader.Y()
                    reader.Z()
                }
            }
        }
        reader.s()
        // A key that never appeared throws here, after the whole object has been consumed.
        return ConfigSmexPrepopulate(
            type = type ?: throw e_2.i("type", "type", reader),
            id = id ?: throw e_2.i("id", "id", reader)
        )
    }

    override fun f(writer: x_2, value_: ConfigSmexPrepopulate?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.j()
        writer.s("type")
        stringAdapter.f(writer, value_.type)
        writer.s("id")
        stringAdapter.f(writer, value_.id)
        writer.l()
    }
}
