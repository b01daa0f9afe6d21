/*
 * Moshi adapter that writes BigInteger values as decimal JSON strings and parses them back with
 * the BigInteger constructor.
 */
package de.zenbetro.privarel.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

class BigIntegerAdapter {
    @ToJson
    fun toJson(value: BigInteger): String = value.toString()
    @FromJson
    fun fromJson(value: String) = BigInteger(value)
}
