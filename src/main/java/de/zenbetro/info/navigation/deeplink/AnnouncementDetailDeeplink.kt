/*
 * Parcelable deeplink whose parcel payload is just the nested announcement info, written as its
 * own parcelable.
 */
package de.zenbetro.info.navigation.deeplink

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import deeplink.DeeplinkParcelCreator

@Keep
data class AnnouncementDetailDeeplink(
    val announcementInfo: AnnouncementInfo,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable also records the nested object's class name, so the announcement can be
        // rebuilt from the parcel alone.
        parcel.writeParcelable(announcementInfo, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementDetailDeeplink> = DeeplinkParcelCreator(0)
    }
}
