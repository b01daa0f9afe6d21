/*
 * Converts ShopInfo objects to and from JSON objects with Moshi. Both properties are required and
 * have no defaults, so fromJson needs no mask or reflection. It reads them in any order and then
 * calls the constructor directly; toJson writes both in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.AstFlag
internal class ShopInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ShopInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shopType", "url")

  private val shopTypeAdapter = moshi.adapter<AstFlag?>(AstFlag::class.java, emptySet(), "shopType")

  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "url")

  override fun fromJson(reader: JsonReader): ShopInfo {
    reader.beginObject()

    var shopType: AstFlag? = null
    var url: String? = null
    while (reader.hasNext()) {
      // Unknown names are skipped, and a repeated known name overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          shopType = shopTypeAdapter.fromJson(reader)
          if (shopType == null) {
            throw Util.unexpectedNull("shopType", "shopType", reader)
          }
        }
        1 -> {
          url = stringAdapter.fromJson(reader)
          // An explicit null url fails here with unexpectedNull, while an absent url fails below
          // with missingProperty.
          if (url == null) {
            throw Util.unexpectedNull("url", "url", reader)
          }
        }
      }
    }
    reader.endObject()
    // shopType is checked first, so an object missing both properties reports shopType.
    if (shopType == null) {
      throw Util.missingProperty("shopType", "shopType", reader)
    } else if (url == null) {
      throw Util.missingProperty("url", "url", reader)
    }
    return ShopInfo(
      shopType = shopType,
      url = url,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShopInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shopType")
    shopTypeAdapter.toJson(writer, value_.shopType)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(ShopInfo)")
  }
}
