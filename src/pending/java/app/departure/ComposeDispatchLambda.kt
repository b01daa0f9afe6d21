/*
 * Holds three untyped arguments, a flag and a kind, and renders one of eleven composables chosen
 * by kind when invoked. The meaning of first, second and third depends on kind, and each value is
 * cast at composition, so a mismatch throws ClassCastException. The secondary constructors fill
 * the slots in the order their kinds expect.
 */
package app.departure

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.analytics2.TopBar
import app.model.departure.DepartureClusterDirection
import app.parcel.Line
import app.routeoptions.IconPairRouteOption
import app.routeoptions.RouteOption
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import departures.Departure
import java.time.DayOfWeek
import ui.component.Announcement
import ui.component.RouteOptionClip
import ui.component.SecondDeparture
import ui.component.Stops
import ui.component.UseIcon
import ui.component.WeekDay
import ui.component.excludeTransportationTypeButton

class ComposeDispatchLambda(
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
    private val third: Any?,
    private val kind: Int,
) {
    /**
     * This constructor reorders its arguments: onPageSelected goes into the second slot and
     * onClick into the third, so kind 4 finds them where it casts them.
     */
    constructor(
        state: PagerState,
        flag: Boolean,
        onPageSelected: (Int) -> Unit,
        onClick: () -> Unit,
    ) : this(state, onPageSelected, flag, onClick, 4)

    /**
     * The title goes into the second slot and the message into the third, matching the Error call
     * under kind 2.
     */
    constructor(
        modifier: Modifier,
        title: String,
        message: String,
        flag: Boolean,
    ) : this(modifier, title, flag, message, 2)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any kind outside 0 to 10 falls through to WeekDay.
        when (kind) {
            0 -> DepartingLines(
                first as Modifier,
                second as List<Line>,
                flag,
                third as () -> Unit,
            )

            1 -> DepartureOverviewContent(
                first as Modifier,
                second as DepartureResult,
                flag,
                third as () -> Unit,
            )

            2 -> Error(
                first as Modifier,
                second as String,
                third as String,
                flag,
            )

            3 -> HighlightedDeparture(
                first as Modifier,
                second as DepartureClusterDirection,
                flag,
                third as () -> Unit,
            )

            // Unlike the other kinds, the flag is passed before the second slot here.
            4 -> TopBar(
                first as PagerState,
                flag,
                second as (Int) -> Unit,
                third as () -> Unit,
            )

            // The first slot is the receiver scope here, not a Modifier.
            5 -> (first as RowScope).SecondDeparture(
                second as Departure,
                flag,
                third as TextStyle,
            )

            6 -> excludeTransportationTypeButton(
                first as Modifier,
                second as IconPairRouteOption,
                flag,
                third as (IconPairRouteOption) -> Unit,
            )

            7 -> UseIcon(
                first as Modifier,
                second as Place,
                flag,
                third as (Place) -> Unit,
            )

            8 -> RouteOptionClip(
                first as Modifier,
                second as RouteOption,
                flag,
                third as (RouteOption) -> Unit,
            )

            9 -> Announcement(
                first as Modifier,
                second as ScheduleInfo,
                flag,
                third as (ScheduleInfo) -> Unit,
            )

            // The third slot must be a composable lambda, since it is cast to one.
            10 -> Stops(
                first as Modifier,
                second as Section,
                flag,
                third as @Composable (Section) -> Unit,
            )

            else -> WeekDay(
                first as Modifier,
                second as DayOfWeek,
                flag,
                third as () -> Unit,
            )
        }
    }
}
