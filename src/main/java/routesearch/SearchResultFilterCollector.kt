/*
 * Flow collector whose emit behaviour depends on variant, reading its inputs from the untyped
 * slots first, second and third. Variants 1 to 3 transform each emitted list and pass the result
 * to the downstream collector in first. Variants 0 and 4 only cause side effects on view state,
 * the keyboard, a callback and a stored preference. Each branch casts the slots, so they must hold
 * exactly the types that variant expects.
 */
@file:Suppress("UNCHECKED_CAST")

package routesearch

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import announcement.AnnouncementWithRelations
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.TooltipViewModel
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import app.parcel.ListStationsItem
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.FlowCollector
import androidx.core.content.edit
import app.places.Contact as CurrentLocation
import app.places.ChangedLocation as StationChanged
import app.places.DeletedState as StationInactive
import app.places.NoneState as StationUnchanged
import app.search.LocalityNamesFetcher
import app.places.LocationSource
import logcat.LogPriority
import logcat.logcat
import app.startup.MultiCaseLambda
import app.tooltip2.TooltipRepositoryImpl

class SearchResultFilterCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val viewModel = first as RouteSearchViewModel
                // Transitions are switched off once the observed state reads false, and nothing
                // here switches them back on.
                if (viewModel.showSharedElementTransitions && !(third as State<Boolean>).value) {
                    viewModel.showSharedElementTransitions = false
                }
                val keyboardController = second as SoftwareKeyboardController?
                keyboardController?.hide()
            }
            1 -> {
                // Keeps the announcements valid at the given time that concern one of the given lines, sorted.
                val downstream = first as FlowCollector<Any?>
                val time = second as OffsetDateTime
                // Each announcement expands into a list of infos for the calendar day of time, and
                // these lists are flattened into one.
                val infos = (value as List<AnnouncementWithRelations>).map { AnnouncementWithRelations.toAnnouncementInfosWithDefaults(it, time.toLocalDate(), null, 4) as List<AnnouncementInfo> }.flatten()
                val valid = infos.filter { it.validity.isWithinRange(time) }
                // third holds the line names; an info is kept when any of its lines' names is
                // among them, so an info with no lines is dropped.
                val relevant = valid.filter { info ->
                    info.lines.any { (third as List<*>).contains(it.name) }
                }
                val sorted = relevant.sortedWith { a, b -> MultiCaseLambda(time, 10)(a, b) as Int }
                downstream.emit(sorted)
            }
            2 -> {
                val downstream = first as FlowCollector<Any?>
                val stations = value as List<ListStationsItem>
                val localities = second as List<LocationSource>
                val checked = localities.map { locality ->
                    val useCase = third as LocalityNamesFetcher
                    var result = locality
                    // Contacts pass through unchanged; places are checked against
                    // the station list; any other kind is logged and passed through unchanged.
                    if (locality !is CurrentLocation) {
                        if (locality is Place) {
                            // Stations are matched by stationId against the place's privarelId;
                            // the first match wins, and no match leaves station null.
                            val station = stations.firstOrNull { it.stationId == locality.privarelId }
                            val name = station?.name
                            val stationCoordinate = station?.coordinate
                            val coordinate = if (stationCoordinate != null) {
                                Coordinate(stationCoordinate.latitude, stationCoordinate.longitude)
                            } else {
                                null
                            }
                            // An inactive station is checked first, before names and coordinates
                            // are compared. Without a matching station both name and coordinate
                            // are null, so the place counts as unchanged.
                            val attentionType = if (station != null && !station.exists) {
                                StationInactive
                            } else if ((name == null || name == locality.name) &&
                                (coordinate == null || coordinate == locality.coordinate)
                            ) {
                                StationUnchanged
                            } else {
                                // station is non-null here because a differing name or coordinate
                                // can only come from a matched station.
                                StationChanged(name, station!!.city, station.combinedName, coordinate)
                            }
                            result = locality.copy(attentionType = attentionType)
                        } else {
                            useCase.logcat(LogPriority.ERROR) {
                                "Can't check Locality >" + locality.javaClass + "< for attention type"
                            }
                        }
                    }
                    result
                }
                downstream.emit(checked)
            }
            3 -> {
                val downstream = first as FlowCollector<Any?>
                val list = value as List<*>
                // The emitted triple holds the lists from second and third followed by the newly
                // emitted list, in that order.
                downstream.emit(Triple(second as List<*>, third as List<*>, list))
            }
            4 -> {
                (first as Function0<*>).invoke()
                val currentDestination = (second as NavHostController).currentDestination
                // When there is no current destination or its route is anything but home, the flag
                // is stored as true; nothing here clears it.
                if (currentDestination?.route != "home") {
                    ((third as TooltipViewModel).tooltipRepository as TooltipRepositoryImpl).preferences.edit {
                        putBoolean("ticket_bought_via_connection_search", true)
                    }
                }
            }
        }
    }

}
