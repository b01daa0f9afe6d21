/*
 * Carries a list of announcements, a list of lines, and a display flag, all as one Parcelable.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import app.parcel.Line

@Keep
class AnnouncementListArgument(
    val announcements: List<AnnouncementInfo>,
    val lines: List<Line>,
    val showLinesForLantaTro: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // Each list is written as its size followed by its elements
        out.writeInt(announcements.size)
        for (announcement in announcements) {
            out.writeParcelable(announcement, i)
        }
        out.writeInt(lines.size)
        for (line in lines) {
            out.writeParcelable(line, i)
        }
        // A Boolean is stored as an int: 1 for true and 0 for false.
        out.writeInt(if (showLinesForLantaTro) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementListArgument> =
            object : Parcelable.Creator<AnnouncementListArgument> {
                override fun createFromParcel(parcel: Parcel): AnnouncementListArgument {
                    // A single class loader serves both lists, so AnnouncementInfo and Line must
                    // both be reachable from it.
                    val classLoader = AnnouncementListArgument::class.java.classLoader
                    return AnnouncementListArgument(
                        announcements = List(parcel.readInt()) {
                            parcel.readParcelable<AnnouncementInfo>(classLoader)!!
                        },
                        lines = List(parcel.readInt()) { parcel.readParcelable<Line>(classLoader)!! },
                        showLinesForLantaTro = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<AnnouncementListArgument?> = arrayOfNulls(size)
            }
    }

}
