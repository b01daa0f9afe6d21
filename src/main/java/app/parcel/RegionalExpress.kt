package app.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * Singleton transport type. normalize maps it, like every RailBase, to ConstantRecord.
 */
// Id 8 with key and label "re". Sort order 4 comes from RailBase.
object RegionalExpress : RailBase(8L, "re", "re") {
    @JvmField
    val CREATOR = ParcelableFactory<RegionalExpress>(1)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Only the marker int 1 is written, because the type carries no per-instance data.
        parcel.writeInt(1)
    }
}
