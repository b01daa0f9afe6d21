/*
 * Base class for arguments that hold an ArgumentKind. Each optional field is open and defaults to
 * null. Subclasses override the fields they use and implement the Parcelable methods themselves.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcelable
import androidx.annotation.Keep
import app.alarm3.TimeFrame
import app.util.StationSequence
import app.parcel.Line
import app.alarm3.ArgumentKind
import java.time.DayOfWeek

@Keep
abstract class LantaTroArgument(
    val launchType: ArgumentKind
): Parcelable {

    open val line: Line? = null

    open val stationSequence: StationSequence? = null
    open val fromStationIndex: Int? = null
    open val toStationIndex: Int? = null

    open val weekDays: Set<DayOfWeek?>? = null
    open val timeFrames: List<TimeFrame>? = null

}
