package app.alarm3

import app.parcel.Line
import app.util.StationSequence
import app.util.indicesOf
import de.zenbetro.info.navigation.argument.LantaTroArgument
import disturbance.LantaTroSubscription
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.datetime.toJavaLocalTime
import kotlinx.parcelize.Parcelize

@Parcelize
class SequenceAlarmArgument(
    val subscription: LantaTroSubscription,
    private val currentSequence: StationSequence,
) : LantaTroArgument(ArgumentKind.EDIT) {

    override fun describeContents(): Int = 0

    /**
     * Index von [currentSequence], welcher die Station darstellt, welche von [subscription] als Index 0 hat. Gibt es
     * mehrere Treffer, wird der gewählt, dessen folgende Station zur zweiten Station von [subscription] passt.
     */
    override val fromStationIndex: Int? get() {
        val subscriptionSize: Int = subscription.stations.size

        // With fewer than two stations the disambiguation below would have no neighbour to
        // compare, so no index is returned.
        if (subscriptionSize < 2) {
            return null
        }

        // Zero matches fall into the else branch and give null.
        val matchingIndices = currentSequence.stations.indicesOf(subscription.stations.first())

        return when (matchingIndices.size) {
            1 -> matchingIndices.first()
            else -> matchingIndices.firstOrNull {
                // With several matches, the first index whose next station equals the
                // subscription's second station wins; no match gives null.
                subscription.stations[1] == currentSequence.stations.getOrNull(index = it + 1)
            }
        }
    }

    /**
     * Index von [currentSequence], welcher die Station darstellt, welche von [subscription] als Index größten Index hat.
     * Gibt es mehrere Treffer, wird der gewählt, dessen vorherige Station zur vorletzten Station von [subscription] passt.
     */
    override val toStationIndex: Int? get() {
        val subscriptionSize: Int = subscription.stations.size

        if (subscriptionSize < 2) {
            return null
        }

        val matchingIndices = currentSequence.stations.indicesOf(subscription.stations.last())

        return when (matchingIndices.size) {
            1 -> matchingIndices.first()
            else -> matchingIndices.firstOrNull {
                // Mirrors the start lookup: for repeated end stations, the match preceded by the
                // subscription's second-to-last station wins.
                subscription.stations[subscription.stations.lastIndex - 1] == currentSequence.stations.getOrNull(index = it - 1)
            }
        }
    }

    override val timeFrames: List<TimeFrame> get() = subscription.timeFrames.map { TimeFrame(it.start.toJavaLocalTime()..it.endInclusive.toJavaLocalTime(), null) }

    override val weekDays: Set<DayOfWeek> get() = subscription.weekdays.toSet()

    override val line: Line get() = subscription.line

    override val stationSequence: StationSequence get() = currentSequence
}
