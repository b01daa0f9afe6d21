/*
 * Singleton BusBase transport type. Nothing but the int 1 goes into its parcel, and its CREATOR is
 * ParcelCreator2(21), cast to this type.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.ui.event.ParcelCreator2

object DemandTaxi : BusBase(9, 5L, "ast", "ast") {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = ParcelCreator2(21) as Parcelable.Creator<DemandTaxi>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
