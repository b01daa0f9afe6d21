/*
 * Singleton NamedTransportType. Its writeToParcel stores only the int 1, and its CREATOR is
 * ParcelCreator2(25) cast to this object's type.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.ui.event.ParcelCreator2

object Ferry : NamedTransportType(5, 11L, "schiff", "ship") {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = ParcelCreator2(25) as Parcelable.Creator<Ferry>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
