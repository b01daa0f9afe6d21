/*
 * Singleton transport type on TransportTypeBase. Its writeToParcel stores only the int 1 and none
 * of its base's values. Its CREATOR is ParcelCreator2(26).
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.ui.event.ParcelCreator2

object AknRail : TransportTypeBase(3, 10L, "a", "akn") {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = ParcelCreator2(26) as Parcelable.Creator<AknRail>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
