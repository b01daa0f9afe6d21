/*
 * Shows the stored favorite departure lines as a list that can be reordered by dragging, and
 * drives it from a view model's state. FavoriteDepartureLinesTab starts loading the lines and
 * listening for errors, then shows a loading screen, an error screen or the list, depending on the
 * departures state. FavoriteDepartureLines keeps its own copy of the lines, which drag moves
 * change directly. When a drag ends, it passes the new order up through onReplaceFavorites, and
 * the tab forwards it to reorderLines. Taps, long presses and deletes from the tab all go through
 * showLineRouteDialog, and errors from the view model appear as snackbars.
 */
package app.favorites.ui2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.util.getContext as currentContext
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import app.route.compose.LocalSelectionDialogState
import app.route.compose.LocalSnackbarHostState
import de.zenbetro.info.feature.favorites.screen.overview.tab.line.FavoriteDepartureLinesViewModel
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import app.screen.lambdas.SelectionDialogState
import dialogs.FavoritesDialog
import app.error.GeneralError
import ui.fullscreen.FullscreenError
import ui.fullscreen.FullscreenLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.common.util.isScrollingUp as isScrolled
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.rememberReorderableLazyListState as rememberReorderState

/**
 * Draws the reorderable list from favoriteLines and reports scrolling and the final drag order
 * back through its callbacks.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun FavoriteDepartureLines(
    modifier: Modifier = Modifier,
    actionMode: Boolean,
    favoriteLines: List<FavoriteLine> = emptyList(),
    onClickLine: (FavoriteLine) -> Unit = LineNullCheckLambda,
    onClickLongLine: (FavoriteLine) -> Unit = {},
    onClickDeleteLine: (FavoriteLine) -> Unit = {},
    onReplaceFavorites: (List<FavoriteLine>) -> Unit = {},
    onDismissActionMode: (Boolean) -> Unit = {},
) {
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()

    // Reset whenever the action mode changes
    val showDialog = remember(actionMode) { mutableStateOf(false) }
    // Local copy of the lines that is reordered while dragging
    val lines = remember { mutableStateListOf<FavoriteLine>() }

    // Moves are applied to the local copy on every drag step, so items render in their new places
    // at once; the list is handed to onReplaceFavorites only when the drag ends, which saves once
    // per drag rather than once per step.
    // The list's positions count its sort header too: a line is found by its key (the line), and
    // only lines can be passed over.
    val reorderState = rememberReorderState(
        { from, to -> lines.add(lines.indexOf(to.key), lines.removeAt(lines.indexOf(from.key))) },
        { _, over -> over.key is FavoriteLine },
        { _, _ -> onReplaceFavorites(lines.toList()) },
    )

    // isScrolled is a state object, so the effect below restarts on each change. It also runs on
    // first composition with the starting value, so onDismissActionMode is called once before any
    // scroll happens.
    val isScrolled = reorderState.listState.isScrolled()
    LaunchedEffect(isScrolled.value) {
        onDismissActionMode(isScrolled.value)
    }

    // The effect restarts whenever favoriteLines is no longer equal to the previous list. Each
    // restart replaces the local copy completely, which throws away any local order that the
    // caller's list does not already contain.
    LaunchedEffect(favoriteLines) {
        lines.clear()
        lines.addAll(favoriteLines)
    }

    LazyColumn(
        modifier = modifier.fillMaxSize().reorderable(reorderState),
        state = reorderState.listState,
    ) {
        // Items get the shared showDialog state, and the FavoritesDialog below is visible while
        // that state is true.
        favoriteLineItems(
            lines = lines,
            showDialog = showDialog,
            analyticsViewModel = analyticsViewModel,
            reorderState = reorderState,
            onClickLine = onClickLine,
            onClickLongLine = onClickLongLine,
            onClickDeleteLine = onClickDeleteLine,
        )
    }

    // Closing the dialog sets the flag back to false. Because the flag is remembered with
    // actionMode as its key, a change of action mode also hides the dialog.
    FavoritesDialog(visible = showDialog.value, onDismiss = { showDialog.value = false })
}

/**
 * Connects FavoriteDepartureLines to FavoriteDepartureLinesViewModel: its state picks the screen,
 * and its methods handle retries and reordering.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun FavoriteDepartureLinesTab(
    modifier: Modifier = Modifier,
    actionMode: Boolean,
    onDismissActionMode: (Boolean) -> Unit = {},
) {
    val viewModel = hiltViewModel<FavoriteDepartureLinesViewModel>()
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()

    val context = currentContext()
    val coroutineScope = rememberCoroutineScope()

    val selectionDialogState = LocalSelectionDialogState.current
    val snackbarHostState = LocalSnackbarHostState.current

    // Keyed on Unit, so this runs once each time the tab enters composition. The collect call
    // never finishes on its own, so the effect lives as long as the tab does.
    LaunchedEffect(Unit) {
        // the stored lines are followed from here on (as the pending collectLines starts them)
        viewModel.retrieveLines()
        viewModel.errors.collect { throwable ->
            coroutineScope.launch {
                // showSnackbar suspends until the snackbar is dismissed, so each one runs in its
                // own coroutine and the collect loop keeps receiving errors. If localizedMessage
                // is null, toString is shown instead.
                snackbarHostState.showSnackbar(throwable.localizedMessage ?: throwable.toString())
            }
        }
    }

    // Each new state value recomposes the tab. A state that is not one of the three cases shows
    // nothing.
    when (val uiEvent = viewModel.departures.collectAsStateWithLifecycle().value) {
        is InitialState -> {
            FullscreenLoading(modifier = modifier)
        }

        is ErrorState -> {
            FullscreenError(
                modifier = modifier,
                error = GeneralError,
                onError = { viewModel.retrieveLines() },
            )
        }

        is SuccessState -> {
            FavoriteDepartureLines(
                modifier = modifier,
                actionMode = actionMode,
                favoriteLines = uiEvent.favoriteLines as List<FavoriteLine>,
                onClickLine = { line ->
                    showLineRouteDialog(context, coroutineScope, selectionDialogState, viewModel, analyticsViewModel, line)
                },
                onClickLongLine = { line ->
                    showLineRouteDialog(context, coroutineScope, selectionDialogState, viewModel, analyticsViewModel, line)
                },
                onClickDeleteLine = { line ->
                    showLineRouteDialog(context, coroutineScope, selectionDialogState, viewModel, analyticsViewModel, line)
                },
                onReplaceFavorites = { favoriteLines ->
                    viewModel.reorderLines(favoriteLines)
                },
                onDismissActionMode = onDismissActionMode,
            )
        }

        else -> {}
    }
}

@Suppress("ktlint:standard:function-naming")
@Composable
fun ItemDivider() {
    // A 1 dp line in the theme's divider color, inset 16 dp on both sides.
    Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = HvvTheme.colors.divider,
        thickness = 1.dp,
    )
}

/**
 * Starts deleteLine for the given line in the caller's scope, so it returns before deleteLine has
 * finished.
 */
fun showLineRouteDialog(
    context: Context,
    coroutineScope: CoroutineScope,
    selectionDialogState: SelectionDialogState,
    viewModel: FavoriteDepartureLinesViewModel,
    analytics: AnalyticsViewModel,
    line: FavoriteLine,
) {
    // The dialog is shown in a coroutine because this is called from click handlers, which are not
    // suspend functions.
    coroutineScope.launch {
        deleteLine(context, selectionDialogState, analytics, viewModel, line)
    }
}
