package de.zenbetro.info.repositories.repository.privarel.model.route

import com.google.crypto.tink.shaded.protobuf.i_2
import annotations.h0_2
import annotations.r_2
import annotations.u_2
import annotations.x_2
import app.json.e_2

public class FootnoteJsonAdapter(
  moshi: h0_2,
) : r_2<Footnote>() {
  /**
   * The single key "value" maps to index 0.
   */
  private val options: i_2 = i_2.d("value")

  private val valueAdapter: r_2<String> = moshi.c(String::class.java, emptySet(), "value")


  override fun a(reader: u_2): Footnote {
    var `value`: String? = null
    reader.j()
    while (reader.u()) {
      when (reader.W(options)) {
        0 -> {
          // A JSON null for value is rejected, since the text is required.
          `value` = valueAdapter.a(reader) ?:
              throw e_2.o("value__", "value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.Y()
          // Unknown keys are skipped together with their values.
          reader.Z()
        }
      }
    }
    reader.s()
    // A missing value key throws, because Footnote has no default.
    return Footnote(
      `value` = `value` ?: throw e_2.i("value__", "value", reader),
    )
  }

  override fun f(writer: x_2, `value`: Footnote?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.j()
    writer.s("value")
    valueAdapter.f(writer, `value`.value)
    writer.l()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Footnote").append(')')
    }
}
