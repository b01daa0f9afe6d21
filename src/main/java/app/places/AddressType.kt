/*
 * A fieldless PlaceType singleton built with "address" and 0; the single int 1 is all it writes to
 * a Parcel.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import app.database5.EntityCreator

object AddressType : PlaceType("address", 0) {
    @JvmField
    val CREATOR: Parcelable.Creator<AddressType> = EntityCreator(17)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
