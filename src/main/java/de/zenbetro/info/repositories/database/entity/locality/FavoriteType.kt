/*
 * Declares a parcelable sealed hierarchy with the values 0, 1 and 2. Its Converter serves both
 * Room and Moshi, storing app.places.FavoriteType as an Int and reading that Int back; it does not
 * handle the sealed types declared here.
 */
package de.zenbetro.info.repositories.database.entity.locality

import android.os.Parcelable
import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize

sealed class FavoriteType(val value: Int) : Parcelable {

    @Parcelize
    object Default : FavoriteType(0)

    sealed class Typed(value: Int) : FavoriteType(value) {
        @Parcelize
        object Standard : Typed(1)

        @Parcelize
        object Extended : Typed(2)
    }

    internal class Converter {

        @ToJson
        @TypeConverter
        fun to(type: app.places.FavoriteType?): Int? {
            return type?.typeId
        }

        @FromJson
        @TypeConverter
        fun from(value: Int?): app.places.FavoriteType? = when (value) {
            0 -> app.places.OtherFavorite
            1 -> app.places.HomeFavorite
            2 -> app.places.WorkFavorite
            else -> null
        }
    }
}
