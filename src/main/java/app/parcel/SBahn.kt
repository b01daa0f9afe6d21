/*
 * Singleton TransportTypeBase type. Its parcel holds only the int 1, and its CREATOR is a typed
 * ParcelableFactory(2).
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

object SBahn : TransportTypeBase(2, 7L, "sbahn", "sbahn") {
    @JvmField
    val CREATOR = ParcelableFactory<SBahn>(2)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
