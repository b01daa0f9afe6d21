/*
 * Renders either the collapsing header or one row of a departure course list from untyped
 * constructor fields whose meaning depends on id. For the header, stationList is read as a
 * StationSequence, courseData as a Line and timestampState as a click callback. For a row,
 * stationList is a list of course stops, courseData a DepartureCourse and timestampState a state
 * holding the current time. The casts assume the object was built with types that match its id.
 */
package lantatro.stationselection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.parcel.Line
import app.util.StationSequence
import departure.CourseStop
import departure.DepartureCourse
import ui.component.CollapsingStationSequenceToolbar
import ui.component.DepartureCourseElement
import ui.component.MotionProgressState
import java.time.LocalDateTime

internal class StationItemsContent(
    private val firstIndex: Int,
    private val stationList: Any?,
    private val lastIndex: Int,
    private val courseData: Any?,
    private val id: Int,
    private val timestampState: Any?,
) : @Composable (Any?, Any?) -> Unit {

    // id 0 renders the collapsing header, any other id renders one list item
    @Composable
    override operator fun invoke(first: Any?, second: Any?) {
        when (id) {
            0 -> headerContent(first as MotionProgressState, second as Modifier)
            else -> itemContent(first as LazyItemScope, (second as Number).toInt())
        }
    }

    @Composable
    fun headerContent(scope: MotionProgressState, headerModifier: Modifier) {
        val stationSequence = stationList as StationSequence
        CollapsingStationSequenceToolbar(
            modifier = headerModifier,
            stationData = courseData as Line,
            firstStationData = stationSequence.stations[firstIndex],
            lastStationData = stationSequence.stations[lastIndex],
            progress = scope.progress,
            onCourseClick = timestampState as () -> Unit,
        )
    }

    @Composable
    fun itemContent(scope: LazyItemScope, index: Int) {
        val course = stationList as List<CourseStop>
        DepartureCourseElement(
            modifier = with(scope) { Modifier.fillParentMaxWidth() },
            course = course[index],
            isMarkedStation = firstIndex..lastIndex contains index,
            isStartStation = index == firstIndex,
            isEndStation = index == lastIndex,
            isCancelled = (courseData as DepartureCourse).isCancelled,
            currentTime = (timestampState as MutableState<*>).value as LocalDateTime,
        )
    }
}
