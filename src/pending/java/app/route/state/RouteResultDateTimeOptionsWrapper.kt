/*
 * Adapts one set of generic constructor slots into a call to either RouteResultDateTimeOptions or
 * Map, so a single class can act as a two-argument function of Composer and Int for both screens.
 * The flags, the actions, the three callback slots and the five object slots take different
 * meanings for each kind. For kind 0 the object slots hold the date and time values and two
 * callbacks are composable content, while for any other kind they hold the map's list, state and
 * paddings.
 */
package app.route.state

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.map.ui.MapState
import app.map.ui.Map
import java.time.LocalDate
import java.time.LocalDateTime

// kind 0 renders the date/time options, any other value renders the map
class RouteResultDateTimeOptionsWrapper(
    private val kind: Int,
    private val modifier: Modifier,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val firstAction: () -> Unit,
    private val valueCallback: (Any?) -> Unit,
    private val secondAction: () -> Unit,
    private val firstCallback: Any?,
    private val secondCallback: Any?,
    private val thirdCallback: Any?,
    private val i1: Int,
    private val i2: Int,
    private val i3: Int,
    private val o1: Any?,
    private val o2: Any?,
    private val o3: Any?,
    private val o4: Any?,
    private val o5: Any?
) : Function2<Composer, Int, Unit> {
    /**
     * The composer and int arguments are not passed on. Each slot is cast to the type its target
     * expects, so a slot that holds another type, or null where a non-null type is cast, throws
     * here when the wrapper is invoked rather than when it is built.
     */
    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> RouteResultDateTimeOptions(
                modifier = this.modifier,
                isDeparture = this.firstFlag,
                selectedDateTime = this.o1 as LocalDateTime,
                endDateTime = this.o2 as LocalDateTime,
                startDate = this.o3 as LocalDate,
                endDate = this.o4 as LocalDate,
                selectedDate = this.o5 as LocalDate,
                trailingAction = this.secondFlag,
                topBar = this.firstCallback as Function2<Composer, Int, Unit>,
                footer = this.secondCallback as Function2<Composer, Int, Unit>,
                onDismiss = this.firstAction,
                onNowClick = this.secondAction,
                onDateChanged = this.thirdCallback as () -> Unit,
                onChange = this.valueCallback
            )
            else -> Map(
                modifier = this.modifier,
                list = this.o1 as List<Any>,
                mapState = this.o2 as MapState,
                paddingValues = this.o3 as PaddingValues,
                extraPadding = this.o4 as PaddingValues,
                buttonPadding = this.o5 as PaddingValues,
                isVisible = this.firstFlag,
                showButton = this.secondFlag,
                onMapLoaded = this.firstAction,
                onAction = this.valueCallback,
                onCameraIdle = this.secondAction,
                onMarkerClick = this.firstCallback as (Any) -> Unit,
                onMapClick = this.secondCallback as (Any) -> Unit,
                onMapLongClick = this.thirdCallback as (Any) -> Unit
            )
        }
    }
}
