/*
 * Loads a route for one selection of time option, filters and via place, and writes the outcome
 * into the view model's observable state. Each call clears the realtime updates, cancels the
 * running fetch and realtime jobs, then runs three guards in order (service period, area of
 * validity, same start and end), each of which can end the load with its own state. Only then is
 * the repository asked for a route: transit results go to showRouteResponse, other outcomes are
 * replaced by walking and cycling alternatives. The firstLoadFlag is shared with the caller, and
 * errors become GeneralError while cancellation leaves the state as it was.
 */
package app.route.result

import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import errors.OfflineError
import errors.ServerError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.places.CoordinateLocationType
import app.places.Contact
import app.places.CurrentLocationType
import app.places.LocationSource
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import app.route.mode.BicycleResult
import app.route.mode.FootResult
import app.route.mode.PreferenceAny
import app.route.mode.PreferenceNone
import app.route.mode.RouteResult
import app.route.mode.SuccessResult
import app.route.state.CustomTime
import app.route.state.TimeState
import kotlin.jvm.internal.Ref

/**
 * Implements a suspend function type, so an instance can be passed wherever a suspend function of
 * the selection triple is expected. Start and destination are fixed for each instance, while the
 * selection changes from call to call.
 */
internal class RouteResultLoadLambda(
    private val viewModel: RouteResultViewModel,
    private val firstLoadFlag: Ref.BooleanRef,
    private val from: LocationSource,
    private val to: LocationSource,
    private val parentScope: CoroutineScope,
) : suspend (Triple<TimeState?, Set<*>, Place?>) -> Unit {

    override suspend fun invoke(selection: Triple<TimeState?, Set<*>, Place?>) {
        // The filter set is untyped here and is cast to Set<Any> only when it is handed to
        // getRoute.
        val (selectedTimeOption, selectedFilters, selectedVia) = selection

        // Clear out the last result on every route load
        viewModel.routeResultRealtimeUpdateRepository.clear()

        // Stop running jobs since a new route is about to be loaded
        viewModel.fetchJob?.cancel()
        viewModel.realtimeJob?.cancel()

        // The loading state is skipped on the first load only
        if (firstLoadFlag.element) {
            // While the shared flag is false, Loading is skipped and the flag is set, so only
            // later calls show Loading before a result.
            viewModel.routeResultState.value = Loading.instance
        } else {
            firstLoadFlag.element = true
        }

        // Update the search time before the route search occurs
        val customTime = selectedTimeOption as? CustomTime
        // A CustomTime uses its own datetime; any other option, or null, searches from the current
        // time given by the NTP repository.
        val selectedTime = customTime?.datetime ?: viewModel.ntpTimeRepository.toLocalDateTime()
        viewModel.selectedDateTime = selectedTime

        // Only the date is compared with the service bounds, so a time late on the last service
        // day still passes.
        val selectedDate = selectedTime.toLocalDate()

        // No search is made for dates outside of the service period
        val beforeMinimumDispatchDate =
            selectedDate.isBefore(viewModel.privarelRepository.getBeginningOfServiceDate())
        val afterMaximumDispatchDate =
            selectedDate.isAfter(viewModel.privarelRepository.getEndOfServiceDate())

        // If the service period ends on the 31st, a search for the 1st of the next month lands
        // here and shows Empty without asking the repository.
        val outsideOfServicePeriod = beforeMinimumDispatchDate || afterMaximumDispatchDate
        if (outsideOfServicePeriod) {
            viewModel.isRefreshing.value = false
            viewModel.routeResultState.value = Empty.instance
            viewModel.fetchJob?.cancel()
            return
        }

        // Searches without a custom time count as departures
        viewModel.isRefreshingFlow = customTime == null || customTime.isDeparture

        // Both endpoints are measured from this fixed coordinate.
        val hamburgCoord = Coordinate.HAMBURG

        // Check if 'from' or 'to' is outside usable area
        val fromDistance = from.coordinate?.distanceTo(hamburgCoord) ?: 0
        // A source without a coordinate gets distance 0 and can never fail the range check.
        val toDistance = to.coordinate?.distanceTo(hamburgCoord) ?: 0

        // The radius is read from the location config, with 100000 passed alongside the key. With
        // that radius, a current location 120000 m away is outside the area.
        val rangeMeters = viewModel.config
            .locationConfig.getNumber(100000, "areaOfValidityRadiusInMeter")

        // Only places of the current-location or coordinate type are range-checked; a contact and
        // named places always count as inside.
        fun isOutsideArea(source: LocationSource, distance: Int): Boolean {
            // Any source that is neither a Contact nor a Place throws instead of being treated as
            // inside.
            return when (source) {
                is Contact -> false
                is Place -> when (source.placeType) {
                    is CurrentLocationType, is CoordinateLocationType -> distance > rangeMeters
                    else -> false
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // If the start is already outside, the destination is not checked.
        val outsideArea = isOutsideArea(from, fromDistance) || isOutsideArea(to, toDistance)
        if (outsideArea) {
            viewModel.isRefreshing.value = false
            viewModel.routeResultState.value = Hidden.instance
            return
        }

        // Check if from and to are the same
        val sameLocation = from.appliesTo(to)
        // When start and destination coincide, the result shows Closed and no route is requested.
        if (sameLocation) {
            viewModel.isRefreshing.value = false
            viewModel.routeResultState.value = Closed.instance
            return
        }

        try {
            when (
                val result = viewModel.privarelRepository.getRoute(
                    from,
                    to,
                    selectedVia,
                    viewModel.selectedDateTime,
                    viewModel.isRefreshingFlow,
                    selectedFilters as Set<Any>,
                )
            ) {
                // buildRoute's outcomes: PreferenceAny (no transit route parsed) and RouteResult (a single
                // walk or bike route) get the alternatives; PreferenceNone (unparsable response) is no route.
                is PreferenceAny, is RouteResult -> {
                    // Walking and cycling alternatives, each limited to a configured maximum duration
                    val footpathRoute = (
                        if (result is FootResult) {
                            // When the main result is already a foot route, it is reused instead
                            // of sending a second walking request.
                            result.route
                        } else {
                            // If the fallback request fails, the failure is logged and counts as
                            // no walking route. Cancellation is rethrown so that it reaches the
                            // outer handler and ends the load.
                            runCatching {
                                viewModel.privarelRepository.getFootpathRoute(
                                    from,
                                    to,
                                    viewModel.selectedDateTime,
                                    viewModel.isRefreshingFlow,
                                )
                            }.onFailure {
                                if (it is CancellationException) throw it
                                parentScope.logcat(LogPriority.DEBUG) { it.asLog() }
                            }.getOrNull()
                        }
                        )?.takeIf {
                        // With the default of 30, a 35-minute walk is dropped, while a 30-minute
                        // walk is kept.
                        it.duration.toMinutes() <=
                            viewModel.config.routeConfig.getRouteInt(30, "maxFootpathDurationInMinutes")
                    }

                    val bicycleRoute = (
                        if (result is BicycleResult) {
                            // A bicycle result's own route is reused in the same way as a foot
                            // route.
                            result.route
                        } else {
                            runCatching {
                                viewModel.privarelRepository.getBicycleRoute(
                                    from,
                                    to,
                                    viewModel.selectedDateTime,
                                    viewModel.isRefreshingFlow,
                                )
                            }.onFailure {
                                if (it is CancellationException) throw it
                                parentScope.logcat(LogPriority.DEBUG) { it.asLog() }
                            }.getOrNull()
                        }
                        )?.takeIf {
                        // The same cap applies to cycling, using 60 with its own key.
                        it.duration.toMinutes() <=
                            viewModel.config.routeConfig.getRouteInt(60, "maxBicycleDurationInMinutes")
                    }

                    viewModel.isRefreshing.value = false
                    // Empty is shown only when both alternatives are missing or too long; a single
                    // usable mode is enough for a result.
                    if (footpathRoute == null && bicycleRoute == null) {
                        viewModel.routeResultState.value = Empty.instance
                        return
                    }
                    viewModel.routeResultState.value = SuccessIndividualRoute(footpathRoute, bicycleRoute)
                    // The last update time is stamped only on this successful path for
                    // alternatives.
                    viewModel.lastUpdateTime.value = viewModel.ntpTimeRepository.toLocalDateTime()
                }
                is PreferenceNone -> {
                    viewModel.isRefreshing.value = false
                    viewModel.routeResultState.value = Empty.instance
                }
                is SuccessResult -> viewModel.showRouteResponse(result.route, false)
                else -> Unit
            }
        } catch (e: CancellationException) {
            // Cancellation ends the load without a new state
        } catch (e: OfflineError) {
            // Offline and server errors reach the same GeneralError state as any other throwable,
            // but without being logged.
            viewModel.isRefreshing.value = false
            viewModel.routeResultState.value = GeneralError(e)
        } catch (e: ServerError) {
            viewModel.isRefreshing.value = false
            viewModel.routeResultState.value = GeneralError(e)
        } catch (e: Throwable) {
            // This handler comes after the cancellation handler, so a cancelled load is never
            // logged or shown as an error.
            parentScope.logcat(LogPriority.ERROR) { e.asLog() }
            viewModel.isRefreshing.value = false
            viewModel.routeResultState.value = GeneralError(e)
        }
    }
}
