/*
 * Builds the route result screen as a pull-to-refresh list. RouteResultScreenContent hands the
 * result state and the caller's callbacks to RouteOptionsContent, which fills a LazyColumn, and
 * lays a refresh header over that list. addLoadingItem adds the row that loads more schedules,
 * driven by a loading flag and a load callback.
 */
package app.route.result

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.detail.RouteOptionsContent
import app.routeoptions.RouteOption
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import java.time.LocalDateTime
import app.util.isScrolledToStart
import app.pullrefresh.PullRefreshHeader
import layout.plus

object RouteResultContentHelper {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun RouteResultScreenContent(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        pullRefreshState: PullRefreshState = rememberPullRefreshState(false, {}),
        routeResultState: RouteResultState,
        time: LocalDateTime? = null,
        now: LocalDateTime,
        pullEnabled: Boolean = true,
        isRefreshing: Boolean = false,
        selectedItems: Set<RouteOption> = emptySet(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        onSelect: (RouteOption) -> Unit = {},
        onRemove: (Boolean) -> Unit = BooleanIgnoringLambda,
        onInfo: (RouteOption) -> Unit = StopIgnoringLambda,
        onPair: (ScheduleInfo, Any?, Int, Boolean) -> Unit = { _, _, _, _ -> },
        onEarlier: (ScheduleInfo, Int, Boolean) -> Unit = { _, _, _ -> },
        onLater: (ScheduleInfo, Int, Boolean) -> Unit = { _, _, _ -> },
        onAction: () -> Unit = {}
    ) {
        // Pull-to-refresh is on only while this is true and pullEnabled is set.
        val isAtStart by state.isScrolledToStart()

        val defaultPadding = PaddingValues(top = 12.dp, bottom = 40.dp)
        // The caller's padding is combined through plus with a fixed 12dp top and 40dp bottom.
        val finalPadding = contentPadding.plus(defaultPadding)

        Box(modifier = modifier.fillMaxSize()) {
            // Callbacks go in under RouteOptionsContent's own parameter names: onRemove arrives as
            // onLoadMore, onSelect as onReload, onPair as onScheduleAction, onEarlier and onLater
            // as the two route clicks, onInfo as onOptionChange, and onAction as onOptionsClick.
            // The list gets now, while the header gets time.
            LazyColumn(
                modifier = Modifier
                    .pullRefresh(pullRefreshState, enabled = isAtStart && pullEnabled),
                state = state,
                contentPadding = finalPadding,
                content = RouteOptionsContent(
                    state = routeResultState,
                    time = now,
                    onLoadMore = onRemove,
                    onReload = onSelect,
                    onScheduleAction = onPair,
                    onRouteClick = onEarlier,
                    onRouteSecondaryClick = onLater,
                    options = selectedItems,
                    onOptionChange = onInfo,
                    onOptionsClick = onAction,
                    mode = 1
                )
            )

            // It comes after the list inside the Box, so it is drawn over the top of the list.
            PullRefreshHeader(
                pullRefreshState = pullRefreshState,
                refreshing = isRefreshing,
                now = time
            )
        }
    }

    fun addLoadingItem(
        scope: LazyListScope,
        routeResultState: RouteResultState,
        isLoadingMore: Boolean,
        onLoadMore: (Boolean) -> Unit
    ) {
        // A ResultState with no schedules adds nothing, and every other state gets the row.
        if (routeResultState is ResultState && routeResultState.scheduleInfos.isEmpty()) return
        // The key holds the flag, giving key_loadingtrue or key_loadingfalse, so toggling
        // isLoadingMore swaps in a new item. Two calls with the same flag in one list would repeat
        // a key.
        scope.item(key = "key_loading$isLoadingMore") {
            with(LoadAdditionalSchedulesItem(
                routeResultState,
                isLoadingMore,
                onLoadMore
            )) { invoke() }
        }
    }
}
