/*
 * Stores a Currency as its ISO 4217 code for Room and Moshi and rebuilds it with
 * Currency.getInstance, which throws on an unknown code; null stays null.
 */
package de.zenbetro.info.repositories.database.converter

import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Currency

class CurrencyConverter {

    @ToJson
    @TypeConverter
    fun to(value: Currency?): String? {
        return value?.currencyCode
    }

    @FromJson
    @TypeConverter
    fun from(value: String?): Currency? {
        return value?.let { Currency.getInstance(it) }
    }
}
