/*
 * A fieldless PlaceType singleton built with "poi" and 1, written to a Parcel as the single int 1.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import app.database5.EntityCreator

object PoiLocationType : PlaceType("poi", 1) {
    @JvmField
    val CREATOR: Parcelable.Creator<PoiLocationType> = EntityCreator(21)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
