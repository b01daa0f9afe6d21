/*
 * Lays out the route detail screen as three layers in a top-start Box: a full-size map of the
 * given sections, a toolbar pinned under the status bar, and an animated banner at the bottom that
 * shows a route change when one is valid. Two pieces of state live here. The first is the map
 * selection, which the map sets through onSectionSelected and an effect then refines using
 * scheduleInfo. The second is the map view state, which the map reports back and receives again as
 * mapState. Map taps half-expand the bottom sheet, and the toolbar's back action calls
 * onCloseReview.
 */
package app.route.detail

import app.route.compose.HvvTheme
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import ui.component.ExpandableSheetState
import ui.component.Toolbar
import app.util.isInDarkMode
import app.ui.colors.ColorPalette
import app.ui.layout.topBarHeight
import app.compose.util.applyIfWithDefaults
import app.map.MapSectionHost
import app.map.MapViewState
import app.map.model.MapSelection
import kotlinx.coroutines.launch

@Composable
fun RouteDetailRoot(
    modifier: Modifier = Modifier,
    scheduleInfo: ScheduleInfo,
    bottomSheetState: ExpandableSheetState,
    mapInsetBottom: Dp,
    mapInsetTop: Dp,
    sections: List<Section> = emptyList(),
    routeReview: RouteChange? = null,
    onSectionClick: (Section) -> Unit = {},
    onCallbackReview: (RouteChange?) -> Unit = {},
    onCloseReview: () -> Unit = {},
    onScrollToSection: () -> Unit = {},
) {
    val dark = isInDarkMode()
    val mapSelection = remember { mutableStateOf<MapSelection?>(null) }
    // The effect restarts whenever the selection or scheduleInfo changes, including after its own
    // write. It settles once findBestSectionIndex returns a value equal to its input, because
    // mutableStateOf ignores structurally equal writes.
    LaunchedEffect(mapSelection.value, scheduleInfo) {
        mapSelection.value = scheduleInfo.findBestSectionIndex(mapSelection.value)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // This scope is tied to the composition, so a sheet expansion launched from a map tap is
        // cancelled if the screen leaves composition.
        val coroutineScope = rememberCoroutineScope()
        val mapViewState = remember { mutableStateOf<MapViewState>(MapViewState.Initial) }

        // The bottom values add the map inset: a mapInsetBottom of 200 dp gives 240 dp for
        // startPadding and 208 dp for endPadding. The state setters are remembered, so the map
        // gets the same lambda instances on each recomposition.
        MapSectionHost(
            modifier = Modifier
                .applyIfWithDefaults(!bottomSheetState.isAnimating())
                .fillMaxSize(),
            sections = sections,
            mapState = mapViewState.value,
            startPadding = PaddingValues(
                start = 40.dp,
                top = topBarHeight() + 40.dp,
                end = 40.dp,
                bottom = 40.dp + mapInsetBottom,
            ),
            endPadding = PaddingValues(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp,
                bottom = 8.dp + mapInsetBottom,
            ),
            overlayPadding = PaddingValues(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp + mapInsetTop,
            ),
            onClick = {
                coroutineScope.launch { delayedBottomSheetCollector(bottomSheetState) }
            },
            onMapStateChange = remember { { state: MapViewState -> mapViewState.value = state } },
            onMapClick = onScrollToSection,
            onSectionSelected = remember { { selection: MapSelection? -> mapSelection.value = selection } },
        )

        val theme = HvvTheme.colors
        // The border is 1 dp only in dark mode; in light mode Dp.Unspecified is passed.
        Toolbar(
            modifier = Modifier
                .statusBarsPadding()
                .align(Alignment.TopStart),
            contentColor = theme.toolbarContentColor,
            background = theme.toolbarButtonColors.backgroundColor(true).value,
            elevation = 0.dp,
            shadow = 4.dp,
            border = if (dark) 1.dp else Dp.Unspecified,
            borderColor = ColorPalette.border,
            onBack = onCloseReview,
        )

        // A transition runs each time routeReview changes. The offset lambda converts
        // mapInsetBottom to pixels during layout and lifts the banner by that amount so it stays
        // above the map inset.
        AnimatedContent(
            targetState = routeReview,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset { IntOffset(0, -mapInsetBottom.roundToPx()) },
            transitionSpec = bannerTransitionSpec,
            label = "banner animation",
        ) { route ->
            if (route != null && route.isValid) {
                // onScrollToClick reports the route captured for this animation frame, not the
                // latest routeReview.
                Reviewcontent(
                    data = route,
                    onScrollToRoute = onSectionClick,
                    onScrollToClick = { onCallbackReview(route) },
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            } else {
                // A null or invalid review renders a 1 dp spacer in place of the banner.
                Spacer(modifier = Modifier.height(1.dp))
            }
        }
    }
}
