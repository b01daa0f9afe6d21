package app.alarm3

import app.parcel.Line
import app.util.StationSequence
import de.zenbetro.info.navigation.argument.LantaTroArgument
import disturbance.LantaTroSubscription
import kotlinx.parcelize.Parcelize

@Parcelize
class SubscriptionAlarmArgument internal constructor(private val subscription: LantaTroSubscription) :
    LantaTroArgument(ArgumentKind.EDIT) {

    /**
     * Im Falle einer Bearbeitung ist die Station aus der oberen Liste für das Editieren immer fest auf 0
     */
    override fun getFromStationIndex(): Int = 0

    /**
     * Im Falle einer Bearbeitung ist die Station aus der oberen Liste für das Editieren immer fest auf den
     * letzten Index
     */
    override fun getToStationIndex(): Int = subscription.stations.lastIndex

    override fun getTimeFrames(): List<TimeRange> = subscription.timeFrames.map { it.toRange() }

    override fun getWeekDays(): Set<Weekday> = subscription.weekdays.toSet()

    override fun getLine(): Line = subscription.line

    override fun describeContents(): Int = 0

    /**
     * The sequence consists only of the subscription's stations, so indices 0 and lastIndex cover
     * it completely.
     */
    override fun getStationSequence(): StationSequence = StationSequence(stations = subscription.stations)
}
