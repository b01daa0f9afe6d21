/*
 * Builds two composables for choosing route options. RouteResultOptions keeps a list scroll state
 * and reruns configureWindowAppearance whenever the theme or the scrolled-to-start flag changes.
 * It passes that flag, the list state and its callbacks to RouteOptionsBoxContent, anchored to the
 * bottom of a BoxWithConstraints. RouteOptions derives per-section selection states from the
 * selected set and collapsible flags from resetKey. It hands them in a fixed positional order to
 * RouteOptionsLazyContent inside a LazyColumn.
 */
package app.route.options

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.util.getContext
import app.routeoptions.RouteOption
import java.util.UUID
import app.util.isScrolledToStart
import layout.plus
import onboarding.host.ModuleProvider

/**
 * Every callback defaults to doing nothing; the caller's onClear reaches the box content as
 * onDone, and onItemIgnore reaches it as onOptionSelected.
 */
@Composable
fun RouteResultOptions(
    modifier: Modifier = Modifier,
    options: Set<RouteOption> = emptySet(),
    selectedOptions: Set<RouteOption> = emptySet(),
    darkTheme: Boolean = true,
    onDismiss: () -> Unit = {},
    onClear: () -> Unit = {},
    onItemClick: (RouteOption) -> Unit = {},
    onItemIgnore: (RouteOption) -> Unit = {},
    onReset: () -> Unit = {}
) {
    // Captured during composition so the effect below can pass it to configureWindowAppearance.
    val context = getContext()
    val listState = rememberLazyListState()
    val isScrolledToStart by listState.isScrolledToStart()
    // Keyed on darkTheme, so ModuleProvider.uuidGenerator is asked for a new value only when the
    // theme changes; the result is cast to UUID and later passed on as selectedId.
    val ignoredOptions by remember(darkTheme) {
        derivedStateOf { ModuleProvider.uuidGenerator() as UUID }
    }
    // Both values are keys, so the effect is cancelled and relaunched whenever either changes, and
    // the window appearance follows both the theme and the scroll position.
    LaunchedEffect(isScrolledToStart, darkTheme) {
        configureWindowAppearance(context, darkTheme, isScrolledToStart)
    }
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // rememberUpdatedState keeps one State object per slot and refreshes its value on each
        // recomposition, so the child always reads the current flag and id.
        RouteOptionsBoxContent(
            expandedState = rememberUpdatedState(isScrolledToStart),
            options = options,
            selectedOptions = selectedOptions,
            onDismiss = onDismiss,
            onDone = onClear,
            onItemClick = onItemClick,
            listState = listState,
            onOptionSelected = onItemIgnore,
            selectedId = rememberUpdatedState(ignoredOptions),
            onReset = onReset
        )
    }
}

/**
 * Unlike RouteResultOptions, the list state and padding come from the caller, and onReset and
 * onOptionClick default to the shared no-op objects.
 */
@Composable
fun RouteOptions(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    options: Set<RouteOption>,
    selectedOptions: Set<RouteOption>,
    resetKey: Any? = Unit,
    contentPadding: PaddingValues,
    onReset: () -> Unit = NoOpAction,
    onOptionClick: (RouteOption) -> Unit = NoOpConsumer
) {
    // Rebuilt whenever selectedOptions changes; its value is cast to Boolean and decides whether
    // the reset control is shown.
    val resetHidden = remember(selectedOptions) { derivedStateOf(OptionTypeFilter(selectedOptions, 1)) }
    // Animates toward 0 when the reset control is hidden and toward 1 otherwise, so it fades
    // rather than vanishing at once.
    val resetAlpha: State<Float> = animateFloatAsState(if (resetHidden.value as Boolean) 0f else 1f)
    // Sections use filter indices 0 and 2 through 7, while index 1 serves the reset check;
    // seventhSectionSelection reads index 6 and sixthSectionSelection reads index 7, and each is
    // passed alongside the expanded flag of the same name.
    val firstSectionSelection = remember(selectedOptions) { derivedStateOf(OptionTypeFilter(selectedOptions, 0)) }
    val secondSectionSelection = remember(selectedOptions) { derivedStateOf(OptionTypeFilter(selectedOptions, 2)) }
    val thirdSectionSelection = remember(selectedOptions) { derivedStateOf(OptionTypeFilter(selectedOptions, 3)) }
    val fourthSectionSelection = remember(selectedOptions) { derivedStateOf(OptionTypeFilter(selectedOptions, 4)) }
    val fifthSectionSelection = remember(selectedOptions) { derivedStateOf(OptionTypeFilter(selectedOptions, 5)) }
    val seventhSectionSelection = remember(selectedOptions) { derivedStateOf(OptionTypeFilter(selectedOptions, 6)) }
    val sixthSectionSelection = remember(selectedOptions) { derivedStateOf(OptionTypeFilter(selectedOptions, 7)) }
    // Every section starts collapsed again whenever resetKey changes.
    val firstSectionExpanded = remember(resetKey) { mutableStateOf(false) }
    val secondSectionExpanded = remember(resetKey) { mutableStateOf(false) }
    val thirdSectionExpanded = remember(resetKey) { mutableStateOf(false) }
    val fourthSectionExpanded = remember(resetKey) { mutableStateOf(false) }
    val fifthSectionExpanded = remember(resetKey) { mutableStateOf(false) }
    val sixthSectionExpanded = remember(resetKey) { mutableStateOf(false) }
    val seventhSectionExpanded = remember(resetKey) { mutableStateOf(false) }
    // Adds 12 dp above and below the caller's padding. The -0.25 bias places content that does not
    // fill the viewport a little above centre: with 400 px to spare, 150 px go above it and 250 px
    // below.
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding.plus(PaddingValues(top = 12.dp, bottom = 12.dp)),
        verticalArrangement = Arrangement.aligned(BiasAlignment.Vertical(-0.25f))
    ) {
        // Arguments are positional, so their order must match RouteOptionsLazyContent exactly; the
        // expanded and selection states pair up by section.
        RouteOptionsLazyContent(
            onReset,
            resetHidden,
            resetAlpha,
            firstSectionExpanded,
            firstSectionSelection,
            options,
            onOptionClick,
            secondSectionExpanded,
            secondSectionSelection,
            thirdSectionExpanded,
            thirdSectionSelection,
            fourthSectionExpanded,
            fourthSectionSelection,
            selectedOptions,
            fifthSectionExpanded,
            fifthSectionSelection,
            sixthSectionExpanded,
            sixthSectionSelection,
            seventhSectionExpanded,
            seventhSectionSelection
        ).invoke(this)
    }
}
