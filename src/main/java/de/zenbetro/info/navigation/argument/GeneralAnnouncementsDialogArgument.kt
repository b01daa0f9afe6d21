/*
 * Packs a list of announcements into a Parcel for a dialog. The list is written as a count
 * followed by each entry, and ArgumentCreator reads it back in that same order.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.alarm3.ArgumentCreator

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

@Keep
class GeneralAnnouncementsDialogArgument(
    val announcements: List<AnnouncementInfo>,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size comes first so the reader knows how many entries follow; an empty list writes
        // just 0.
        out.writeInt(announcements.size)
        for (announcement in announcements) {
            // writeParcelable needs each AnnouncementInfo to be Parcelable and records its class
            // so the entry can be rebuilt.
            out.writeParcelable(announcement, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralAnnouncementsDialogArgument> = ArgumentCreator(6)
    }
}
