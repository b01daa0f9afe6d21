/*
 * Holds the arguments for a departure course element and forwards them to DepartureCourseElement
 * when invoked. The four flags map in order to element, departure, provider-info and
 * attached-stations-with-header visibility.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import departure.CourseStop
import java.time.LocalDateTime

class DateTimeContent(
   private val modifier: Modifier,
   private val item: CourseStop,
   private val showFirst: Boolean,
   private val showSecond: Boolean,
   private val showThird: Boolean,
   private val showFourth: Boolean,
   private val time: LocalDateTime
) : @Composable () -> Unit {
   @Composable
   override fun invoke() {
        // time is passed as the current date-time, so the caller decides what counts as now for
        // this element.
        DepartureCourseElement(
            modifier = modifier,
            item = item,
            showElement = showFirst,
            showDeparture = showSecond,
            showProviderInfo = showThird,
            showAttachedStationsWithHeader = showFourth,
            dateTimeNow = time
        )
    }
}
