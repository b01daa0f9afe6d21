/*
 * A fieldless CurrentLocationType singleton built with 5, written to a Parcel as one int and read
 * back through its CREATOR.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import app.database5.EntityCreator

object CurrentLocationVariant5 : CurrentLocationType(5) {
    @JvmField
    val CREATOR: Parcelable.Creator<CurrentLocationVariant5> = EntityCreator(19)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
