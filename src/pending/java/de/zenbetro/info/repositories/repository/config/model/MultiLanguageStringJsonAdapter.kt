package de.zenbetro.info.repositories.repository.config.model

import com.google.crypto.tink.shaded.protobuf.i_2
import annotations.h0_2
import annotations.r_2
import annotations.u_2
import annotations.x_2
import app.json.JsonUtil

class MultiLanguageStringJsonAdapter(
  moshi: h0_2
) : r_2<MultiLanguageString>() {
  private val options: i_2 = i_2.d("de", "en")

  private val stringAdapter: r_2<String> = moshi.c(String::class.java,
      emptySet(), "de")

  override fun a(reader: u_2): MultiLanguageString {
    reader.j()
    var de: String? = null
    var en: String? = null
    while (reader.u()) {
      // 0 is "de" and 1 is "en", matching the order in options; -1 is any other name.
      when (reader.W(options)) {
        // An explicit JSON null for a language fails immediately, unlike an absent key.
        0 -> de = stringAdapter.a(reader) ?: throw JsonUtil.unexpectedNull("de", "de",
            reader)
        1 -> en = stringAdapter.a(reader) ?: throw JsonUtil.unexpectedNull("en", "en",
            reader)
        -1 -> {
          // Unknown keys are skipped, name and value, so extra languages do not fail the read.
          reader.Y()
          reader.Z()
        }
      }
    }
    // Both languages are checked only after the object is closed; one absent key fails with
    // missingProperty.
    reader.s()
    return MultiLanguageString(
        de = de ?: throw JsonUtil.missingProperty("de", "de", reader),
        en = en ?: throw JsonUtil.missingProperty("en", "en", reader)
    )
  }

  override fun f(writer: x_2, value_: MultiLanguageString?) {
    // Both language fields are always written, de before en.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.j()
    writer.s("de")
    stringAdapter.f(writer, value_.de)
    writer.s("en")
    stringAdapter.f(writer, value_.en)
    writer.l()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(")
    append("MultiLanguageString")
    append(')')
  }
}
