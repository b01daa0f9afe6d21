@file:Suppress("UNCHECKED_CAST")

package routesearch

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import announcement.Announcement2
import app.search.CheckLocalityForAttentionUseCase
import comparators.FunctionComparator
import de.zenbetro.info.TooltipViewModel
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import flowmarkers.NO_VALUE
import flowsupport.DistinctFlow
import app.parcel.ListStationsItem
import java.time.OffsetDateTime
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import localities.CurrentLocation
import app.places.LocationSource
import localities.StationChanged
import localities.StationInactive
import localities.StationUnchanged
import logcat.LogPriority
import logcat.logcat
import app.startup.MultiCaseLambda
import prefs.writeFlag
import threadcontext.threadContextElements
import app.tooltip2.TooltipRepository
import undispatched.withContextUndispatched

/**
 * Flow collector whose branch is chosen by variant; first, second and third change meaning with
 * it.
 */
class SearchResultFilterCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int,
) : FlowCollector<Any?> {

    /**
     * Variant 6: stores the context, its thread context elements and a lambda forwarding to
     * downstream, in that order.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) :
        this(context, threadContextElements(context), emitTo(downstream), 6)

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val viewModel = first as RouteSearchViewModel
                // Shared element transitions are only ever switched off here, never back on.
                if (viewModel.showSharedElementTransitions && !readFlag(third as State<Boolean>)) {
                    viewModel.showSharedElementTransitions = false
                }
                val keyboardController = second as SoftwareKeyboardController?
                keyboardController?.hide()
            }
            1 -> {
                // Keeps the announcements valid at the given time that concern one of the given lines, sorted.
                val downstream = first as FlowCollector<Any?>
                val time = second as OffsetDateTime
                // Each announcement is expanded to its entries for the date of the given time
                // before checking validity at the exact moment.
                val infos = (value as List<Announcement2>).map { it.forDate(time.toLocalDate()) }.flatten()
                val valid = infos.filter { it.validity.isValidAt(time) }
                val relevant = valid.filter { info ->
                    info.lines.any { (third as List<*>).contains(it.name) }
                }
                val sorted = relevant.sortedWith(FunctionComparator(MultiCaseLambda(time, 10), 1))
                downstream.emit(sorted)
            }
            2 -> {
                val downstream = first as FlowCollector<Any?>
                val stations = value as List<ListStationsItem>
                val localities = second as List<LocationSource>
                val checked = localities.map { locality ->
                    val useCase = third as CheckLocalityForAttentionUseCase
                    var result = locality
                    // Current location entries pass through unchanged; places are checked against
                    // the station list; any other kind is logged and passed through unchanged.
                    if (locality !is CurrentLocation) {
                        if (locality is Place) {
                            val station = stations.firstOrNull { it.id == locality.stationId }
                            val name = station?.name
                            val stationCoordinate = station?.coordinate
                            val coordinate = if (stationCoordinate != null) {
                                Coordinate(stationCoordinate.x, stationCoordinate.y)
                            } else {
                                null
                            }
                            // Inactive wins over any name or coordinate difference.
                            val attentionType = if (station != null && !station.active) {
                                StationInactive
                            } else if ((name == null || name == locality.name) &&
                                (coordinate == null || coordinate == locality.coordinate)
                            ) {
                                StationUnchanged
                            } else {
                                // Reached only when a name or coordinate differs, which needs a
                                // found station, so station is not null here.
                                StationChanged(name, station!!.city, station.type, coordinate)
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
                // Emits the two stored lists together with the incoming one, in that order.
                downstream.emit(Triple(second as List<*>, third as List<*>, list))
            }
            4 -> {
                (first as Function0<*>).invoke()
                val currentDestination = (second as NavHostController).currentDestination
                // The flag is written whenever the current destination is not the home route,
                // including when there is no destination.
                if (currentDestination?.route != "home") {
                    writeFlag(
                        ((third as TooltipViewModel).tooltipRepository as TooltipRepository).preferences,
                        "ticket_bought_via_connection_search",
                        true,
                    )
                }
            }
            5 -> {
                // Passes a value on only when its key differs from the previous one.
                val distinctFlow = first as DistinctFlow
                val key = distinctFlow.keySelector(value)
                val previousKey = second as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                // The first value always passes, since the key holder starts as NO_VALUE; later
                // ones pass only if their key differs from the last passed key.
                if (previous === NO_VALUE || !distinctFlow.areEquivalent(previous, key)) {
                    previousKey.element = key
                    (third as FlowCollector<Any?>).emit(value)
                }
            }
            else -> {
                // Emits downstream within the stored context.
                val context = first as CoroutineContext
                val emitAction = third as suspend (Any?) -> Unit
                withContextUndispatched(context, value, second, emitAction)
            }
        }
    }

    private companion object {
        fun emitTo(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
    }
}
