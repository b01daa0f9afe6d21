/*
 * A fieldless CurrentLocationType singleton built with 4; its whole parcelled form is the single
 * int 1.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import app.database5.EntityCreator

object CurrentLocationVariant4 : CurrentLocationType(4) {
    @JvmField
    val CREATOR: Parcelable.Creator<CurrentLocationVariant4> = EntityCreator(20)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
