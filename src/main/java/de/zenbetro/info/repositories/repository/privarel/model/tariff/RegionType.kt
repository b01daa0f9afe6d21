/*
 * Maps integer region codes to ModeParcelable values and back, for both Moshi JSON and Room
 * columns.
 */
package de.zenbetro.info.repositories.repository.privarel.model.tariff

import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.lorrezo.MinusOneMode
import app.lorrezo.ModeParcelable
import app.lorrezo.OneMode
import app.lorrezo.ZeroMode

class RegionType {
    class Converter {
        /**
         * 0 maps to ZeroMode and 1 to OneMode; null and any other integer, such as 7, map to
         * MinusOneMode.
         */
        @FromJson
        @TypeConverter
        fun from(value: Int?): ModeParcelable = when (value) {
            0 -> ZeroMode
            1 -> OneMode
            else -> MinusOneMode
        }

        @ToJson
        @TypeConverter
        fun to(value: ModeParcelable?): Int? = value?.modeValue
    }
}
