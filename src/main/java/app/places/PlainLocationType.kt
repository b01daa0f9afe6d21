/*
 * A fieldless LocationType singleton; CREATOR is a @JvmField, so Android finds it as a static
 * field when reading the object back from a Parcel.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import app.database5.EntityCreator

object PlainLocationType : LocationType() {
    @JvmField
    val CREATOR: Parcelable.Creator<PlainLocationType> = EntityCreator(8)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
