/*
 * Singleton SpecialTransportBase type, parcelled as the lone int 1. Its CREATOR is
 * ParcelCreator2(19), cast to the object's type.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.ui.event.ParcelCreator2

object Cable : SpecialTransportBase(14L) {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = ParcelCreator2(19) as Parcelable.Creator<Cable>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
