/*
 * Singleton TransportTypeBase type. Its parcel holds only the int 1, and its CREATOR is a typed
 * ParcelableFactory(3).
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

object UBahn : TransportTypeBase(1, 6L, "ubahn", "ubahn") {
    @JvmField
    val CREATOR = ParcelableFactory<UBahn>(3)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
