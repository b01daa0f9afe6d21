/*
 * Holds one permission_tooltip row with an acknowledged flag and a TooltipTypeBase value, which
 * can be serialized as JSON by the matching adapter and passed as a Parcelable. uid and
 * acknowledged have defaults of 0 and false, while type must always be given.
 */
package de.zenbetro.info.repositories.database.entity.tooltip

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import app.tooltip.TooltipTypeBase

@JsonClass(generateAdapter = true)
@Entity(tableName = "permission_tooltip")
data class PermissionTooltip(
    @PrimaryKey(autoGenerate = true) @JvmField val uid: Int = 0,
    @JvmField val acknowledged: Boolean = false,
    @JvmField val type: TooltipTypeBase
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(uid)
        out.writeInt(if (acknowledged) 1 else 0)
        // writeParcelable records the class name of type before its data, so CREATOR needs
        // readParcelable with a class loader, and a null result fails at the !!.
        out.writeParcelable(type, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionTooltip> =
            object : Parcelable.Creator<PermissionTooltip> {
                override fun createFromParcel(parcel: Parcel): PermissionTooltip =
                    PermissionTooltip(
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readParcelable(TooltipTypeBase::class.java.classLoader)!!
                    )

                override fun newArray(size: Int): Array<PermissionTooltip?> =
                    arrayOfNulls(size)
            }
    }
}
