/*
 * Draws a LantaTro screen with a collapsing header, a single warning item and a proceed button.
 * The stateful overload reads the line from a LantaTroViewModel owned by the caller's
 * ViewModelStoreOwner and records the screen view through AnalyticsViewModel. It then passes plain
 * data and analytics-wrapped callbacks to the stateless overload. When the view model has no line,
 * only a toolbar with a back action is drawn.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner

import app.ui.event.LantaTroRouteSelectionIndistinguishableScreen
import layout.plus
import app.common.util.getContext
import app.parcel.Line

import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel

import ui.component.CollapsableHeaderScaffold
import ui.component.Toolbar

@Composable
fun LantaTroStationSequenceIndistinguishableScreen(
    modifier: Modifier = Modifier,
    viewModelStoreOwner: ViewModelStoreOwner,
    onNavigationClick: () -> Unit,
    onProceedClick: () -> Unit,
) {
    val context = getContext()
    // Scoped to the passed owner rather than the current destination, so any screen using the same
    // owner gets this instance; the analytics view model below uses the default owner.
    val viewModel = hiltViewModel<LantaTroViewModel>(viewModelStoreOwner)
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    val line = viewModel.line
    // Keyed on Unit, so it runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { analyticsViewModel.trackScreenView(LantaTroRouteSelectionIndistinguishableScreen.INSTANCE) }

    // Also keyed on Unit: it gets the line read in the first composition and does not restart if
    // viewModel.line changes later.
    LaunchedEffect(Unit) { LineEffect(context, line) }

    // A null line falls back to an empty Scaffold whose toolbar still offers back navigation.
    if (line != null) {
        LantaTroStationSequenceIndistinguishableScreen(
            modifier = modifier,
            line = line,
            onProceedClick = { analyticsViewModel.onNavigation(Screen.LantaTro, onProceedClick) },
            onNavigationClick = { analyticsViewModel.onNavigation(Screen.Back, onNavigationClick) },
        )
    } else {
        Scaffold(
            modifier = modifier
                .background(HvvTheme.colors.background)
                .statusBarsPadding(),
            topBar = {
                Toolbar(
                    title = "", // no title
                    iconRes = { analyticsViewModel.onNavigation(Screen.Back, onNavigationClick) },
                )
            },
            content = {},
        )
    }
}

/**
 * Holds no view model: the line is passed in and both callbacks default to doing nothing, so
 * analytics wrapping happens only when the stateful overload supplies them.
 */
@Composable
fun LantaTroStationSequenceIndistinguishableScreen(
    modifier: Modifier = Modifier,
    line: Line,
    onProceedClick: () -> Unit = {},
    onNavigationClick: () -> Unit = {},
) = CollapsableHeaderScaffold(
    modifier = modifier,
    header = {
        Toolbar(
            title = line.name,
            iconRes = onNavigationClick,
        )
        HeaderContent(line)
    },
    bottomContent = { ProceedButtonContent(onProceedClick)() },
    content = { _, state, values, _ -> Content(state = state, values = values) },
)

/** The expanded header under the bar: the alarm's line as a headline. */
@Composable
private fun HeaderContent(line: Line) = Text(
    text = line.name,
    modifier = Modifier
        .fillMaxWidth()
        .background(HvvTheme.colors.headerBackground)
        .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
    color = HvvTheme.colors.headerContent,
    style = HvvTheme.typography.headline3,
)

/**
 * The scaffold's padding values are added to 24 dp above and below, so the single item keeps the
 * scaffold's insets plus that extra space.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues,
) = LazyColumn(
    modifier = modifier.fillMaxSize(),
    state = state,
    contentPadding = values + PaddingValues(vertical = 24.dp),
) { item { WarningItemLambda(this) } }
