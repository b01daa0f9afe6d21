/*
 * A fieldless LocationChange singleton, written to a Parcel as the int 1.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import app.database5.EntityCreator

object DeletedState : LocationChange {
    @JvmField
    val CREATOR: Parcelable.Creator<DeletedState> = EntityCreator(14)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * Equality goes by type, not identity, so any DeletedState instance equals this one, and the
     * fixed hash agrees with that.
     */
    override fun equals(other: Any?): Boolean = other is DeletedState

    override fun hashCode(): Int = -941118970

    override fun toString(): String = "Deleted"
}
