/*
 * Builds the screen for adding a favourite line. The stateful overload gets the view models, turns
 * their line state into UI state and wires each callback to analytics and to the view model. The
 * stateless overload draws a collapsible search header over the content from ScaffoldContent. Each
 * new state restarts ScreenEffects on a scope owned by the screen. Content lists the found lines,
 * and Loading fills the same layout with placeholders. Save events are observed in one
 * LaunchedEffect started on entry, and they reach onSaveFavoriteLine together with the snackbar
 * host and context.
 */
package analytics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.util.getContext
import app.common.util.getKeyboardController
import app.disturbance2.ScaffoldContent
import app.parcel.Line
import app.route.compose.AppTheme
import app.route.compose.LocalSnackbarHostState
import app.screen.lambdas.ScreenLambda
import app.ui.event.ClickBack
import app.ui.event.SearchFocus
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel
import layout.plus
import app.util.TrackAddFavoriteLineScreen
import ui.component.CollapsableHeaderScaffold
import ui.component.HeaderState
import ui.component.SearchInputToolbar
import ui.component.rememberCollapsableHeaderScaffoldAnchorDraggableState

/**
 * Stateful entry point: obtains the view models, collects the UI state and hands it to the
 * stateless overload; a saved line goes to [onSaveFavoriteLine].
 */
@Composable
fun AddFavoriteLineScreen(onNavigationClick: () -> Unit, onSaveFavoriteLine: (Line) -> Unit) {
    // The context is passed to the event observer below, which shows its snackbar messages.
    val context = getContext()
    val keyboardController = getKeyboardController()
    // One scope lives across recompositions and is cancelled when this leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so the stateless
    // overload's own calls get these same instances when both are composed under one owner.
    val viewModel: AddFavoriteLineViewModel = hiltViewModel()
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    val snackbarHostState = LocalSnackbarHostState.current
    // Collection pauses while the screen is not at least started.
    val uiState by viewModel.lines.collectAsStateWithLifecycle()
    TrackAddFavoriteLineScreen()
    // Back is tracked before the caller's callback runs. AddLineErrorHandler kind 0 gets the
    // content's intents and kind 1 gets the header's.
    AddFavoriteLineScreen(
        state = uiState,
        onNavigationClick = {
            analyticsViewModel.trackEvent(ClickBack.INSTANCE)
            onNavigationClick()
        },
        // Tracks the click, hides the keyboard and saves the line (ScreenLambda kind 3).
        onLineSelected = { line, position, count ->
            ScreenLambda(analyticsViewModel, viewModel, keyboardController, 3).invoke(line, position, count)
        },
        onContentIntent = AddLineErrorHandler(viewModel, 0),
        onHeaderIntent = AddLineErrorHandler(viewModel, 1),
        onHeaderFocus = { analyticsViewModel.trackEvent(SearchFocus.INSTANCE) },
    )
    // The Unit key starts this once per entry into composition, not on recomposition. It runs
    // again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        ObserveFavoriteEventsCoroutine(viewModel, coroutineScope, onSaveFavoriteLine, snackbarHostState, context)()
    }
}

/**
 * Stateless overload; a parameter left out gets a no-op callback.
 */
@Composable
fun AddFavoriteLineScreen(
    state: AnnouncementListContent,
    onNavigationClick: () -> Unit = {},
    onLineSelected: (Line, Int, Int) -> Unit = NoOpThreeArgLambda,
    onContentIntent: (Any?) -> Unit = {},
    onHeaderIntent: (Any?) -> Unit = {},
    onHeaderFocus: () -> Unit = {},
) {
    // These are the same view models as in the stateful overload under the same owner. They are
    // needed here for ScreenEffects' search tracking.
    val viewModel: AddFavoriteLineViewModel = hiltViewModel()
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    // ScreenEffects launches its jobs in this scope, so restarting the keyed effect below does not
    // cancel them. They end only when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The list and header states are remembered here and shared by the scaffold and ScreenEffects.
    // The header starts expanded.
    val listState = rememberLazyListState()
    val draggableState = rememberCollapsableHeaderScaffoldAnchorDraggableState(HeaderState.HEADER_EXPANDED)
    // Keyed on the state, so the effect runs again for every new state.
    LaunchedEffect(state) {
        ScreenEffects(coroutineScope, state, viewModel, analyticsViewModel, listState, draggableState)()
    }
    CollapsableHeaderScaffold(
        background = AppTheme.colors.background,
        listState = listState,
        anchoredDraggableState = draggableState,
        header = { headerModifier ->
            SearchInputToolbar(
                headerModifier, null, null,
                stringResource(R.string.favorites_addline_title),
                AppTheme.colors.headerContent,
                stringResource(R.string.favorites_addline_search_hint),
                stringResource(R.string.a11y_line_input),
                collapseProgress,
                AppTheme.colors.headerContent,
                onNavigationClick, onHeaderIntent, onHeaderFocus,
            )
        },
        content = { modifier, contentListState, contentPadding, headerValues ->
            ScaffoldContent(state, onContentIntent, onLineSelected, 1)(this, modifier, contentListState, contentPadding, headerValues)
        },
    )
}

/**
 * Draws the found lines with the scaffold's padding plus 24 dp on every side and 10 dp between
 * rows. onLineSelected is handed to the item builder.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    contentPadding: PaddingValues,
    lines: List<Line>,
    onLineSelected: (Line, Int, Int) -> Unit,
) {
    val keyboardController = getKeyboardController()
    // Scrolling the list dismisses the keyboard
    if (listState.isScrollInProgress) {
        keyboardController?.hide()
    }
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding + PaddingValues(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = LazyColumnContent(onLineSelected, lines),
    )
}

/**
 * Six placeholder rows use the same padding and spacing as Content, so the layout does not shift
 * when the lines arrive.
 */
@Composable
fun Loading(modifier: Modifier = Modifier, contentPadding: PaddingValues) {
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding + PaddingValues(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(6) {
            with(LazyItemComposable) { invoke() }
        }
    }
}
