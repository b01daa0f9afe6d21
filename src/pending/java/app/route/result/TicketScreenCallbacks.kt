/*
 * Combines two list click handlers in one three-argument function, with kind choosing the branch
 * and the five untyped fields cast to what that branch needs. Kind 0 handles a schedule click: it
 * tracks the position, then forwards the schedule with the current place, departure flag and
 * option set read from States. Kind 1 handles a station click: it hides the keyboard, asks for a
 * refresh, records the place, tracks a station or favorite event, then hands the place to the
 * selection callback. A composable list item also shows purchased tickets, using an empty list
 * when tickets is null.
 */
package app.route.result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.helpers.DeparturesDestination
import app.route.state.TimeSelection
import app.compose.util.CallbackForwarder
import app.ticket.ui.PurchasedTickets
import app.ui.event.ClickFavorite
import app.ui.event.ClickPositionRecord
import app.ui.event.ClickStation
import app.ui.event.UiEvent
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.station.screen.search.StationSearchViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import java.time.OffsetDateTime

/** Schedule and station click callbacks; [kind] selects which one. */
@Suppress("unused", "UNCHECKED_CAST")
class TicketScreenCallbacks(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Fixes kind to 1 and orders the fields as the station branch reads them: analytics first,
     * then keyboard controller, search view model, selection callback and result callback.
     */
    constructor(
        keyboardController: SoftwareKeyboardController?,
        viewModel: StationSearchViewModel,
        analyticsViewModel: AnalyticsViewModel,
        onStationSelected: (Place, CallbackForwarder) -> Unit,
        onResult: (Any?) -> Unit,
    ) : this(1, analyticsViewModel, keyboardController, viewModel, onStationSelected, onResult)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Kinds other than 0 and 1 do nothing. In both branches, an argument or field of the wrong
        // type makes the cast throw.
        when (this.kind) {
            0 -> {
                val index = p1 as Int
                val isPreposition = p2 as Boolean
                val scheduleInfo = p3 as ScheduleInfo
                val analytics = this.first as AnalyticsViewModel
                analytics.analytics.trackEvent(
                    ClickPositionRecord(
                        scheduleIndex = index,
                        isPreposition = isPreposition,
                    ),
                )
                // A missing or non-TimeSelection state value counts as a departure, so isDeparture
                // defaults to true.
                val timeSelection = (this.third as State<*>).value as? TimeSelection
                val isDeparture = timeSelection?.isDeparture ?: true
                (this.second as (ScheduleInfo, Place?, Boolean, Set<*>?) -> Unit)(
                    scheduleInfo,
                    (this.fourth as State<*>).value as Place?,
                    isDeparture,
                    (this.fifth as State<*>).value as Set<*>?,
                )
            }
            1 -> {
                val station = p1 as Place
                val index = p2 as Int
                val isFavorite = p3 as Boolean
                (this.second as SoftwareKeyboardController?)?.hide()
                val viewModel = this.third as StationSearchViewModel
                // The refresh and the usage record both happen before analytics tracking and the
                // selection callback.
                viewModel.smexRepository.launchRefresh(
                    place = station,
                    callSource = DeparturesDestination.INSTANCE,
                )
                viewModel.tooltipRepository.recordPlaceUsage(station)
                // Only favorites carry favoriteType. In both events a null station name becomes an
                // empty string id.
                val analyticsEvent: UiEvent = if (isFavorite) {
                    ClickFavorite(
                        index = index,
                        stationId = station.name.orEmpty(),
                        favoriteType = station.favoriteType,
                    )
                } else {
                    ClickStation(
                        index = index,
                        stationId = station.name.orEmpty(),
                    )
                }
                (this.first as AnalyticsViewModel).analytics.trackEvent(analyticsEvent)
                (this.fourth as (Place, CallbackForwarder) -> Unit)(
                    station,
                    CallbackForwarder(this.fifth as (Any?) -> Unit, 11),
                )
            }
        }
    }
}

/** List item showing the purchased tickets. */
@Suppress("unused")
internal fun purchasedTicketsItem(
    tickets: List<*>?,
    items: List<*>,
    now: OffsetDateTime,
    onTicketClick: (String) -> Unit,
    onAction: (Unit) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    PurchasedTickets(
        tickets.orEmpty(),
        items,
        now,
        onTicketClick,
        onAction,
    )
}
