/*
 * Singleton SpecialTransportRoot type whose parcel holds just the int 1. ParcelCreator2(16), cast
 * to this type, is its CREATOR.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.ui.event.ParcelCreator2

object Walk : SpecialTransportRoot(17L) {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = ParcelCreator2(16) as Parcelable.Creator<Walk>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
