/*
 * A fieldless PlaceType singleton built with "coordinate" and 3; @JvmField makes CREATOR the
 * static field that Parcelable requires.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import app.database5.EntityCreator

object CoordinateLocationType : PlaceType("coordinate", 3) {
    @JvmField
    val CREATOR: Parcelable.Creator<CoordinateLocationType> = EntityCreator(18)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
