/*
 * Singleton RailBase transport type, parcelled as the int 1 only. Its CREATOR is
 * ParcelCreator2(29), cast to this type.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.ui.event.ParcelCreator2

object Regional : RailBase(12L, "r", "r") {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = ParcelCreator2(29) as Parcelable.Creator<Regional>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
