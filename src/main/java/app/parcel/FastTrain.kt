/*
 * Singleton TrainBase transport type that writes only the int 1 to its parcel. Its CREATOR is
 * ParcelCreator2(28), cast to this type.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.ui.event.ParcelCreator2

object FastTrain : TrainBase(18L, "fasttrain", "fasttrain") {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = ParcelCreator2(28) as Parcelable.Creator<FastTrain>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
