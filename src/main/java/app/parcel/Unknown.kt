/*
 * Singleton built straight on TransportType with Long.MAX_VALUE. It parcels as the int 1 only, and
 * its CREATOR comes from ParcelCreator2(20).
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.ui.event.ParcelCreator2

object Unknown : TransportType(Long.MAX_VALUE) {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = ParcelCreator2(20) as Parcelable.Creator<Unknown>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
