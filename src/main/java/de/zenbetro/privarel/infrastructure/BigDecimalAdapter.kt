/*
 * Moshi adapter that writes BigDecimal values as JSON strings and parses strings back with the
 * BigDecimal constructor.
 */
package de.zenbetro.privarel.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {
    @ToJson
    fun toJson(value: BigDecimal): String = value.toPlainString() // Prevent scientific notation
    @FromJson
    fun fromJson(value: String) = BigDecimal(value)
}
