/*
 * Singleton TrainBase transport type whose parcel holds only the int 1.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.ui.event.ParcelCreator2

object ExtraFastTrain : TrainBase(19L, "extrafasttrain", "extrafasttrain") {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = ParcelCreator2(27) as Parcelable.Creator<ExtraFastTrain>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
