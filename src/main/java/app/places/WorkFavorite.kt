/*
 * A fieldless FavoriteBase singleton built with "work" and 2; because it has no state, one int
 * makes up its whole parcel.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import app.database5.EntityCreator

object WorkFavorite : FavoriteBase("work", 2) {
    @JvmField
    val CREATOR: Parcelable.Creator<WorkFavorite> = EntityCreator(12)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
