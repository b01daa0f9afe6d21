/*
 * Singleton SpecialTransport type that writes just the int 1 when parcelled. Its CREATOR is
 * ParcelCreator2(17), cast to this type.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.ui.event.ParcelCreator2

object Transfer : SpecialTransport(16L) {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = ParcelCreator2(17) as Parcelable.Creator<Transfer>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
