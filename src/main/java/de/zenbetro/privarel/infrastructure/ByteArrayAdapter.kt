/*
 * Moshi adapter that maps byte arrays to JSON strings by decoding and encoding them as UTF-8.
 */
package de.zenbetro.privarel.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ByteArrayAdapter {
    @ToJson
    fun toJson(data: ByteArray) = String(data, Charsets.UTF_8)

    @FromJson
    fun fromJson(data: String) = data.toByteArray(Charsets.UTF_8)
}
