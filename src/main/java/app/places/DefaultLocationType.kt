/*
 * A fieldless LocationType singleton; describeContents returns 0 because its parcel holds only the
 * int 1 and no file descriptors.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import app.database5.EntityCreator

object DefaultLocationType : LocationType() {
    @JvmField
    val CREATOR: Parcelable.Creator<DefaultLocationType> = EntityCreator(7)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
