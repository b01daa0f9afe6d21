/*
 * A fieldless LocationChange singleton, written to a Parcel as the int 1.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import app.database5.EntityCreator

object NoneState : LocationChange {
    @JvmField
    val CREATOR: Parcelable.Creator<NoneState> = EntityCreator(15)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * Any NoneState instance counts as equal to this one, and the constant hash keeps equal values
     * hashing alike.
     */
    override fun equals(other: Any?): Boolean = other is NoneState

    override fun hashCode(): Int = -261536661

    override fun toString(): String = "None"
}
