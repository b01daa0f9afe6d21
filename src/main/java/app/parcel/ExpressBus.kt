/*
 * Singleton BusBase transport type. writeToParcel writes just the int 1, and its CREATOR is
 * ParcelCreator2(22) cast to Parcelable.Creator of this object.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.ui.event.ParcelCreator2

object ExpressBus : BusBase(6, 2L, "xpressbus", "xpressbus") {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = ParcelCreator2(22) as Parcelable.Creator<ExpressBus>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
