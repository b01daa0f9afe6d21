package app.alarm3

import app.parcel.Line
import app.parcel.LineSequenceStation
import app.util.StationSequence
import de.zenbetro.info.navigation.argument.LantaTroArgument
import disturbance.LantaTroSubscription
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.datetime.toJavaLocalTime
import kotlinx.parcelize.Parcelize

@Parcelize
class SubscriptionAlarmArgument internal constructor(val subscription: LantaTroSubscription) :
    LantaTroArgument(ArgumentKind.EDIT) {

    /**
     * Im Falle einer Bearbeitung ist die Station aus der oberen Liste für das Editieren immer fest auf 0
     */
    override val fromStationIndex: Int get() = 0

    /**
     * Im Falle einer Bearbeitung ist die Station aus der oberen Liste für das Editieren immer fest auf den
     * letzten Index
     */
    override val toStationIndex: Int get() = subscription.stations.lastIndex

    override val timeFrames: List<TimeFrame> get() = subscription.timeFrames.map { TimeFrame(it.start.toJavaLocalTime()..it.endInclusive.toJavaLocalTime(), null) }

    override val weekDays: Set<DayOfWeek> get() = subscription.weekdays.toSet()

    override val line: Line get() = subscription.line

    override fun describeContents(): Int = 0

    /**
     * The sequence consists only of the subscription's stations, so indices 0 and lastIndex cover
     * it completely.
     */
    @Suppress("UNCHECKED_CAST")
    override val stationSequence: StationSequence get() = StationSequence(subscription.stations as List<LineSequenceStation>)
}
