/*
 * Composables for a departure screen. DepartureScreen stacks a collapsing-header scaffold and an
 * extended search button in one Box. One lazy list state is shared by the scaffold's list, the
 * button's scroll-direction check and a scroll-to-top effect. A `refreshing` flag is shared
 * between the pull-refresh state and the content. Header supplies that scaffold's header: two
 * constraint sets, an expanded and a collapsed one, position a title text and a filter row, which
 * are matched by the ids "text" and "filter".
 */
package app.departure

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import components.CollapsableHeader
import androidx.constraintlayout.compose.ExperimentalMotionApi
import ui.component.CollapsableHeaderScaffold
import ui.component.CollapsableHeaderScope
import ui.component.ExtendedFloatingActionButton
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import app.common.util.isScrollingUp
import location.LocationFix
import app.departure.DeparturesLoadedState as Loaded
import app.departure.IdleState as Refreshing
import java.time.LocalDateTime

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun DepartureScreen(
    modifier: Modifier = Modifier,
    departureState: BookmarkedConnectionBodyContent,
    time: LocalDateTime? = null,
    enabled: Boolean,
    onItemClick: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
    onTagClick: (Any?, Any?, Any?, Any?) -> Unit = { _, _, _, _ -> },
    header: @Composable CollapsableHeaderScope.(Modifier) -> Unit = {},
    onDateChange: (Any?, Any?) -> Unit = { _, _ -> },
    onSearchClick: () -> Unit = {},
    onBack: () -> Unit = {},
    onError: (Any?) -> Unit = {},
    onRefresh: () -> Unit = {}
) {
  // The same list state is scrolled by the scaffold's content, read by the search button to decide
  // whether it expands, and reset to the top by the effect at the end of this function.
  val state = rememberLazyListState()
  Box(modifier = modifier.semantics { testTagsAsResourceId = true }) {
    // Starts in the refreshing state whenever a new departure state arrives while loading.
    val refreshing = remember(departureState) { mutableStateOf(departureState is Refreshing) }
    // The refresh callback sets `refreshing` to true before calling onRefresh, so the indicator
    // shows at once. The flag only starts over when a new departureState replaces the remembered
    // state, so the indicator stays up until the caller delivers one.
    val refreshState = rememberPullRefreshState(
        refreshing = refreshing.value,
        onRefresh = {
          refreshing.value = true
          onRefresh()
        }
    )
    val isPulling = remember(refreshState) {
        derivedStateOf {
            refreshState.progress > 0f
        }
    }.value
    // The header's anchors are measured afresh for each new departure state. The scaffold draws
    // no shadow of its own (the header draws its own), so the pull state goes to nobody here.
    CollapsableHeaderScaffold(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        listState = state,
        listShowsExpanded = departureState,
        header = { headerModifier ->
          key(departureState) {
            header(headerModifier)
          }
        },
        content = { contentModifier, listState, contentPadding, headerValues ->
          DepartureScreenContent(
              contentModifier,
              listState,
              contentPadding,
              headerValues,
              pullRefreshState = refreshState,
              clusters = departureState,
              loadState = onError,
              onRefresh = onBack,
              isOutOfArea = enabled,
              onLineClick = onDateChange,
              onDirectionClick = onItemClick,
              onDepartureClick = onTagClick,
              datetime = time,
              refreshing = refreshing
          )
        }
    )
    // The helper returns a state read below as `.value`. This composable re-reads it on each
    // change of the scroll direction.
    val scrollingUp = state.isScrollingUp()
    val searchText = stringResource(R.string.home_departure_search)
    val searchIcon = painterResource(R.drawable.ic_search)
    val searchExpanded = scrollingUp.value
    // Aligned to the Box's bottom-end corner and lifted by 56dp, the button floats over the
    // scaffold instead of taking space in its layout.
    ExtendedFloatingActionButton(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .align(Alignment.BottomEnd)
            .padding(bottom = 56.dp),
        text = searchText,
        contentDescription = "DepartureScreen.Search",
        icon = searchIcon,
        expanded = searchExpanded,
        onClick = onSearchClick
    )
  }
  // `departures` is null whenever the state is not a Loaded one. The effect restarts, and scrolls
  // to the first item, on the first composition and on every change of this value by equality,
  // including a change from a list to null.
  val departures = (departureState as? Loaded)?.departureClusters
  LaunchedEffect(key1 = departures) {
    state.scrollToItem(0)
  }
}

@OptIn(ExperimentalMotionApi::class)
@Composable
fun Header(
    headerContent: CollapsableHeaderScope,
    modifier: Modifier = Modifier,
    alpha: Float = 1.0f,
    location: LocationFix? = null,
    departures: List<Any> = emptyList(),
    subtitles: List<Any> = emptyList(),
    onClick: (Any?, Any?) -> Unit = { _, _ -> }
) {
    // Both constraint sets and the header content must use these same ids. An id that doesn't
    // match leaves that child without constraints.
    val ids = listOf("text", "filter")
    val textId = ids[0]
    val filterId = ids[1]
    // Expanded layout: the text sits at the top with 20dp side margins, and the filter fills the
    // remaining height below it.
    val constraintSet = ConstraintSet {
        val text = createRefFor(textId)
        val filter = createRefFor(filterId)
        constrain(filter) {
          // In the expanded layout the filter spans the width below the text, pressed against
          // the start edge by a bias of zero.
          start.linkTo(parent.start)
          end.linkTo(parent.end)
          top.linkTo(text.bottom)
          bottom.linkTo(parent.bottom)
          horizontalBias = 0.0f
        }
        constrain(text) {
          start.linkTo(parent.start, margin = 20.dp)
          end.linkTo(parent.end, margin = 20.dp)
          top.linkTo(parent.top)
        }
    }
    // Collapsed layout: the filter takes the whole header height with 20dp side margins, and the
    // text is moved out above it.
    val constraintSet2 = ConstraintSet {
        val text = createRefFor(textId)
        val filter = createRefFor(filterId)
        constrain(filter) {
          start.linkTo(parent.start, margin = 20.dp)
          end.linkTo(parent.end, margin = 20.dp)
          top.linkTo(parent.top)
          bottom.linkTo(parent.bottom)
          horizontalBias = 0.0f
        }
        constrain(text) {
          start.linkTo(parent.start, margin = 20.dp)
          end.linkTo(parent.end, margin = 20.dp)
          // Its bottom on the parent's top places the text outside (above) the header in this
          // collapsed layout.
          bottom.linkTo(parent.top)
        }
    }
    val title = stringResource(R.string.home_departures_title)
    val myLocation = stringResource(R.string.route_my_location)
    // This is null when there is no fix or no place. The description then falls back to the "my
    // location" string, so it reads the title followed by either the place name or that string.
    val placeName = location?.place?.fullName
    // Modifier order matters here. The shadow and background come before statusBarsPadding, so the
    // background also fills the status bar area while the content is pushed below it.
    CollapsableHeader(
        headerContent,
        modifier
            .fillMaxWidth()
            .shadow(8.dp)
            .background(HvvTheme.colors.headerBackground)
            .statusBarsPadding()
            .semantics { contentDescription = "$title ${placeName ?: myLocation}" },
        constraintSet,
        constraintSet2
    ) {
        // The call returns a value that is then invoked with the header content lambda's receiver
        // `this`. Dropping the trailing `(this)` would build it without drawing anything.
        CollapsableHeaderContent(
            titleId = textId,
            listId = filterId,
            departures = departures,
            subtitle = placeName,
            alpha = alpha,
            title = title,
            stops = subtitles,
            itemContent = onClick
        )(this)
    }
}
