package de.zenbetro.privarel.model

import annotations.JsonAdapter
import annotations.JsonReader
import annotations.Moshi
import annotations.ScopedWriter
import app.json.JsonUtil
import app.transit.AstFlag
import com.google.crypto.tink.shaded.protobuf.ReaderOptions

internal class ShopInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ShopInfo>() {
  private val options: ReaderOptions = ReaderOptions.of("shopType", "url")

  private val shopTypeAdapter = moshi.adapter(AstFlag::class.java, emptySet(), "shopType")

  private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "url")

  override fun fromJson(reader: JsonReader): ShopInfo {
    reader.beginObject()

    var shopType: AstFlag? = null
    var url: String? = null
    while (reader.hasNext()) {
      // Unknown names are skipped together with their values, so extra keys in the payload do not
      // fail parsing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          shopType = shopTypeAdapter.fromJson(reader)
          // An explicit null is rejected during the read, before the missing-field checks run.
          if (shopType == null) {
            throw JsonUtil.unexpectedNull("shopType", "shopType", reader)
          }
        }
        1 -> {
          url = stringAdapter.fromJson(reader)
          if (url == null) {
            throw JsonUtil.unexpectedNull("url", "url", reader)
          }
        }
      }
    }
    reader.endObject()
    // Both fields are required, so either one missing from the object fails after endObject, even
    // when the other one was read.
    if (shopType == null) {
      throw JsonUtil.missingProperty("shopType", "shopType", reader)
    } else if (url == null) {
      throw JsonUtil.missingProperty("url", "url", reader)
    }
    return ShopInfo(
      shopType = shopType,
      url = url,
    )
  }

  override fun toJson(writer: ScopedWriter, value_: ShopInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.endArray()
    writer.name("shopType")
    shopTypeAdapter.toJson(writer, value_.shopType)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.beginObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(ShopInfo)")
  }
}
