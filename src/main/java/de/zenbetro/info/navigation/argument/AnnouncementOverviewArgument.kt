/*
 * Carries one Boolean flag, which defaults to false, as a Parcelable. The flag is written as the
 * int 1 or 0 and read back as true when the int is non-zero.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class AnnouncementOverviewArgument(
    val showAllAnnouncements : Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(if (showAllAnnouncements) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementOverviewArgument> =
            object : Parcelable.Creator<AnnouncementOverviewArgument> {
                // Nothing else is stored, so a parcel written by a different layout still produces
                // an object.
                override fun createFromParcel(parcel: Parcel): AnnouncementOverviewArgument {
                    return AnnouncementOverviewArgument(
                        showAllAnnouncements = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<AnnouncementOverviewArgument?> = arrayOfNulls(size)
            }

    }

}
