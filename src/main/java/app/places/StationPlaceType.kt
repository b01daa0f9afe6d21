package app.places

import android.os.Parcel
import android.os.Parcelable
import app.database5.EntityCreator

/**
 * Singleton place type for stations, stored with code 2 and the label "station".
 */
object StationPlaceType : PlaceType("station", 2) {
    @JvmField
    val CREATOR: Parcelable.Creator<StationPlaceType> = EntityCreator(22)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Checks that the parcel is non-null before writing.
        // Only a marker int is written, because the singleton has no state to carry. The creator
        // rebuilds it from the shared EntityCreator.
        out.writeInt(1)
    }
}
