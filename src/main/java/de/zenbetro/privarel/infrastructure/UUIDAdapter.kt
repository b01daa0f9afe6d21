/*
 * Moshi adapter that writes a UUID as its string form and parses with UUID.fromString, which
 * throws IllegalArgumentException on malformed input.
 */
package de.zenbetro.privarel.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDAdapter {
    @ToJson
    fun toJson(uuid: UUID): String = uuid.toString()
    @FromJson
    fun fromJson(s: String): UUID = UUID.fromString(s)
}
