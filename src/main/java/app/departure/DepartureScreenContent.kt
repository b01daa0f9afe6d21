/*
 * Lays out the departures screen as a lazy list, whose items come from DepartureListBuilder, with
 * a pull-to-refresh header drawn over it. The caller owns the list state, the pull-refresh state
 * and the refreshing flag; this composable only connects them to the list and the header. A pull
 * gesture starts a refresh only while the collapsable header is expanded and the body is a
 * DeparturesLoadedState.
 */
package app.departure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.pullrefresh.PullRefreshHeader
import layout.plus
import ui.component.CollapsableHeaderValues
import java.time.LocalDateTime

/**
 * Both opt-ins are required: the Material pull-refresh API and testTagsAsResourceId are marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
internal fun DepartureScreenContent(
    modifier: Modifier,
    listState: LazyListState,
    contentPadding: PaddingValues,
    headerValues: CollapsableHeaderValues,
    pullRefreshState: PullRefreshState,
    clusters: BookmarkedConnectionBodyContent,
    loadState: (Any?) -> Unit,
    onRefresh: () -> Unit,
    isOutOfArea: Boolean,
    onLineClick: (Any?, Any?) -> Unit,
    onDirectionClick: (Any?, Any?, Any?) -> Unit,
    onDepartureClick: (Any?, Any?, Any?, Any?) -> Unit,
    datetime: LocalDateTime?,
    refreshing: MutableState<Boolean>
) {
    // TopStart alignment only applies to children that do not align themselves, which here is the
    // list.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // testTagsAsResourceId exposes the items' test tags as resource ids for UI automation, and
        // the fixed 16/24/16/72 dp padding is combined with the caller's contentPadding rather
        // than replacing it.
        LazyColumn(
            modifier = Modifier
                .pullRefresh(
                    state = pullRefreshState,
                    enabled = headerValues.isExpanded && clusters is DeparturesLoadedState,
                ).semantics { testTagsAsResourceId = true },
            state = listState,
            contentPadding = contentPadding.plus(
                PaddingValues(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 72.dp
                )
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = remember(
                clusters,
                loadState,
                onRefresh,
                isOutOfArea,
                onLineClick,
                onDirectionClick,
                onDepartureClick
            ) {
                // The builder is remembered with the body and every callback as keys, so a new
                // lambda instance passed on each recomposition rebuilds the list content every
                // time; stable callbacks keep it cached.
                DepartureListBuilder(
                    clusters,
                    isOutOfArea,
                    onLineClick,
                    onDirectionClick,
                    onDepartureClick,
                    loadState,
                    onRefresh,
                )
            }
        )
        // Drawn after the list inside the Box, so it sits on top of it and aligns itself in the
        // Box.
        PullRefreshHeader(
            pullRefreshState = pullRefreshState,
            now = datetime,
            refreshing = refreshing.value
        )
    }
}
