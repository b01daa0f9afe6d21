package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import app.alarm3.LaunchType

@Keep
@JsonClass(generateAdapter = true)
class DialogBookmarkedConnectionReminderArgument(
    val launchType: LaunchType,
    val scheduleInfo: ScheduleInfo
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The launch type is stored by its enum name, so renaming a LaunchType constant breaks reading
     * parcels written before the rename.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(launchType.name)
        out.writeParcelable(scheduleInfo, i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogBookmarkedConnectionReminderArgument> =
            object : Parcelable.Creator<DialogBookmarkedConnectionReminderArgument> {
                override fun createFromParcel(parcel: Parcel): DialogBookmarkedConnectionReminderArgument {
                    // valueOf throws IllegalArgumentException when the stored name is not a
                    // current LaunchType constant.
                    return DialogBookmarkedConnectionReminderArgument(
                        LaunchType.valueOf(parcel.readString()!!),
                        parcel.readParcelable<ScheduleInfo>(
                            DialogBookmarkedConnectionReminderArgument::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<DialogBookmarkedConnectionReminderArgument?> =
                    arrayOfNulls(size)
            }
    }

}
