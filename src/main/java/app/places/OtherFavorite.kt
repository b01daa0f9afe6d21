/*
 * A fieldless FavoriteType singleton built with "other" and 0; its parcel holds only the int 1.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import app.database5.EntityCreator

object OtherFavorite : FavoriteType("other", 0) {
    @JvmField
    val CREATOR: Parcelable.Creator<OtherFavorite> = EntityCreator(10)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
