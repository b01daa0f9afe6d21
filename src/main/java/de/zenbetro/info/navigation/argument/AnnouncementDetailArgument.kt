/*
 * Wraps a single AnnouncementInfo so it can be passed as a Parcelable. The nested object is
 * written with writeParcelable, which records its class along with its contents.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

@Keep
class AnnouncementDetailArgument(
    val announcementInfo: AnnouncementInfo
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // The flags are forwarded unchanged, so the nested object sees the same write context as
        // this one.
        out.writeParcelable(announcementInfo, i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementDetailArgument> =
            object : Parcelable.Creator<AnnouncementDetailArgument> {
                override fun createFromParcel(parcel: Parcel): AnnouncementDetailArgument {
                    // This class's loader is passed so readParcelable can find the
                    // AnnouncementInfo class. The !! throws if the stored value is null.
                    return AnnouncementDetailArgument(
                        announcementInfo = parcel.readParcelable<AnnouncementInfo>(
                            AnnouncementDetailArgument::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<AnnouncementDetailArgument?> = arrayOfNulls(size)
            }
    }

}
