/*
 * Singleton RailBase transport type. Its parcel holds only the int 1, and its CREATOR is a typed
 * ParcelableFactory(0).
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

object ConstantRecord : RailBase(9L, "rb", "rb") {
    @JvmField
    val CREATOR = ParcelableFactory<ConstantRecord>(0)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
