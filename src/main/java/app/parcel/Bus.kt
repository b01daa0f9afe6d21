/*
 * Singleton BusBase transport type. writeToParcel puts only the int 1 into the parcel, and
 * ParcelCreator2(24) is cast to its CREATOR.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.ui.event.ParcelCreator2

object Bus : BusBase(7, 3L, "bus", "bus") {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = ParcelCreator2(24) as Parcelable.Creator<Bus>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
