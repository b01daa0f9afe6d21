/*
 * Builds the rows of a lazy list for route results: invoked with a LazyListScope, it adds an
 * options button row, then rows chosen by the route state. A message state yields one message row
 * with a reload action. Loading and result states yield a recommendation row, loading rows around
 * the list, and either schedule rows with optional date headers or an empty-state button. An
 * individual-route success yields a header plus footpath and bicycle rows. Constructor values are
 * untyped and cast at use, so a mismatching argument fails with ClassCastException when invoked.
 * Every mode value takes the same branch.
 */
package app.route.detail

import androidx.compose.foundation.lazy.LazyListScope
import app.route.result.RouteResultItemLambda
import app.route.result.DateTimeHeaderLambda
import app.route.result.ScheduleButtonItemLambda
import app.route.result.FootpathRouteItem
import app.route.result.IndividualRouteHeader
import app.route.result.RecommendationItemLambda
import app.route.result.RecommendationPlaceholder
import app.route.result.ResultState
import app.route.result.Loading
import app.route.result.RouteOptionsButtonItem
import app.route.result.RouteResultContentHelper
import app.route.result.RouteResultStateParcelable
import app.route.result.RouteResultMessageItem
import app.route.result.RouteResultState
import app.route.result.RouteResultItemsLambda
import app.route.result.ScheduleItemContent
import app.route.result.SuccessIndividualRoute
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import java.time.LocalDateTime

// Fills the result list (mode 1, as the result list builds it; mode 0, a constraint set that
// nothing builds, stands beside this file, unbuilt).
class RouteOptionsContent(
    private val state: Any,
    private val time: Any,
    private val onLoadMore: Any,
    private val onReload: Any,
    private val onScheduleAction: Any,
    private val onRouteClick: Any,
    private val onRouteSecondaryClick: Any,
    private val options: Any,
    private val onOptionChange: Any,
    private val onOptionsClick: Any,
    private val mode: Int,
) : (Any?) -> Unit {
    /**
     * Casts to function types check only the arity, because parameter types are erased, so a wrong
     * parameter type surfaces only when the lambda runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (mode) {
            else -> {
                val scope = p1 as LazyListScope
                val selectedOptions = options as Set<*>
                val optionChange = onOptionChange as (Any?) -> Unit
                val optionsClick = onOptionsClick as () -> Unit
                // The options row comes first under a fixed key, so it keeps its identity
                // whichever state follows.
                scope.item(key = "options") {
                    RouteOptionsButtonItem(selectedOptions, optionChange, optionsClick)
                }
                val routeState = state as RouteResultState
                // Message states are tested before loading and result states; the state object
                // itself serves as the row key.
                if (routeState is RouteResultStateParcelable) {
                    val reload = onReload as (Any?) -> Unit
                    scope.item(key = routeState) {
                        RouteResultMessageItem(routeState, reload)
                    }
                } else {
                    // Computed once and reused for the placeholder, the loading rows and the
                    // recommendation choice.
                    val isLoading = routeState is Loading
                    if (isLoading || routeState is ResultState) {
                        val currentTime = time as LocalDateTime
                        val scheduleAction = onScheduleAction as (Any?, Any?, Any?, Any?) -> Unit
                        // The recommendation item takes these wrapped callbacks (the recommended
                        // connection stands first, index 0, recommended), while
                        // ScheduleItemContent below takes the raw lambdas.
                        val scheduleActionAdapter = { info: ScheduleInfo, dateTime: LocalDateTime ->
                            scheduleAction(info, dateTime, 0, true)
                        }
                        val routeClick = onRouteClick as (Any?, Any?, Any?) -> Unit
                        val routeClickCallback = { info: ScheduleInfo -> routeClick(info, 0, true) }
                        val secondaryClick = onRouteSecondaryClick as (Any?, Any?, Any?) -> Unit
                        val secondaryClickCallback = { info: ScheduleInfo -> secondaryClick(info, 0, true) }
                        if (isLoading) {
                            // The placeholder shares the recommendation key, so a loaded
                            // recommendation replaces it in the same slot.
                            scope.item(key = "key_recommendation") {
                                RecommendationPlaceholder()
                            }
                        } else {
                            if (routeState is ResultState) {
                                // A recommendation row needs at least two schedules and a non-null
                                // recommendation; a single schedule is shown only as a plain row
                                // by the skip check below.
                                if (routeState.scheduleInfos.size > 1) {
                                    val recommendedScheduleInfo = routeState.recommendedScheduleInfo
                                    if (recommendedScheduleInfo != null) {
                                        scope.item(key = "key_recommendation") {
                                            RecommendationItemLambda(
                                                recommendedScheduleInfo,
                                                currentTime,
                                                routeClickCallback,
                                                secondaryClickCallback,
                                                scheduleActionAdapter,
                                            )(this)
                                        }
                                    }
                                }
                            }
                        }
                        val loadMore = onLoadMore as (Any?) -> Unit
                        // The helper runs twice on the same state, with true here before the
                        // schedule rows and with false after them.
                        RouteResultContentHelper.addLoadingItem(scope, routeState, true, loadMore)
                        if (isLoading) {
                            // While loading, three placeholder rows stand in for schedules, keyed as
                            // the first schedules so the loaded rows take over their slots.
                            scope.items(count = 3, key = { "key_schedule$it" }) { RouteResultItemsLambda(this, it) }
                        }
                        val reload = onReload as (Any?) -> Unit
                        if (routeState is ResultState) {
                            // An empty result shows only a reload button row in place of
                            // schedules.
                            if (routeState.scheduleInfos.isEmpty()) {
                                scope.item(key = "key_empty") {
                                    ScheduleButtonItemLambda(reload)
                                }
                            } else {
                                // Date headers are only needed when some departure falls on another day.
                                val scheduleInfos = routeState.scheduleInfos as List<ScheduleInfo>
                                // A null departure makes this false, so headers are turned on for
                                // the whole list.
                                val allOnSameDay = scheduleInfos.all { info ->
                                    val departure = info.startAt
                                    departure != null && departure.toLocalDate() == currentTime.toLocalDate()
                                }
                                // Holds the date of the previous shown row, so a header appears
                                // only when the date changes. For example, departures at 23:50
                                // today and at 00:10 and 00:40 tomorrow give headers before the
                                // first and second rows only.
                                var lastDeparture: LocalDateTime? = null
                                scheduleInfos.forEachIndexed { index, scheduleInfo ->
                                    val isRecommended =
                                        scheduleInfo.schedule == routeState.recommendedScheduleInfo?.schedule
                                    // A recommended first entry is already shown as the recommendation item.
                                    if (index != 0 || routeState.scheduleInfos.size == 1 || !isRecommended) {
                                        // A recommended entry shows recommendedScheduleInfo
                                        // instead of the list's own info; the two are matched by
                                        // schedule alone.
                                        val displayedInfo =
                                            if (isRecommended) routeState.recommendedScheduleInfo else scheduleInfo
                                        if (displayedInfo != null) {
                                            if (!allOnSameDay) {
                                                val departure = displayedInfo.startAt
                                                val previous = lastDeparture
                                                if (departure != null &&
                                                    !(previous != null && previous.toLocalDate() == departure.toLocalDate())
                                                ) {
                                                    // Keyed by the departure time, so a header keeps its
                                                    // identity while later rows load.
                                                    scope.item(key = departure) {
                                                        with(DateTimeHeaderLambda(departure)) { invoke() }
                                                    }
                                                }
                                                // Assigned even when the departure is null, so a row
                                                // without a time resets the comparison and the next
                                                // dated row gets a header.
                                                lastDeparture = departure
                                            }
                                            // The key uses the list index, matching the loading
                                            // placeholder keys, and the index is also passed to
                                            // the row along with the raw callbacks.
                                            scope.item(key = "key_schedule$index") {
                                                ScheduleItemContent(
                                                    displayedInfo,
                                                    currentTime,
                                                    routeClick,
                                                    index,
                                                    isRecommended,
                                                    secondaryClick,
                                                    scheduleAction,
                                                )(this)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        RouteResultContentHelper.addLoadingItem(scope, routeState, false, loadMore)
                    } else if (routeState is SuccessIndividualRoute) {
                        // These rows have no keys, so the list tracks them by position.
                        scope.item {
                            IndividualRouteHeader()
                        }
                        // The footpath and bicycle rows are independent: either, both or neither
                        // may appear, and both receive the same route click callback.
                        if (routeState.footpath != null) {
                            val routeClick = onRouteClick as (Any?, Any?, Any?) -> Unit
                            scope.item {
                                FootpathRouteItem(routeState, routeClick)
                            }
                        }
                        if (routeState.bicycleRoute != null) {
                            val routeClick = onRouteClick as (Any?, Any?, Any?) -> Unit
                            scope.item {
                                RouteResultItemLambda(routeState, routeClick)
                            }
                        }
                    }
                }
            }
        }
    }
}
