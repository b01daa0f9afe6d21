/*
 * A fieldless FavoriteBase singleton built with "home" and 1, written to a Parcel as one int and
 * read back through CREATOR.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import app.database5.EntityCreator

object HomeFavorite : FavoriteBase("home", 1) {
    @JvmField
    val CREATOR: Parcelable.Creator<HomeFavorite> = EntityCreator(11)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
