/*
 * Singleton BusBase transport type. Its parcel holds the int 1 alone, and its CREATOR is
 * ParcelCreator2(23), cast to this object's type.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.ui.event.ParcelCreator2

object NightBus : BusBase(8, 4L, "nachtbus", "nightbus") {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = ParcelCreator2(23) as Parcelable.Creator<NightBus>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
