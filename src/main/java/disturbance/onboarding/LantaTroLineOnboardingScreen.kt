/*
 * Shows an onboarding screen for a line's disturbance alarm and, when its button is tapped, asks a
 * view model for the line's station sequences, then routes on the result. The stateful overload
 * collects that view model's event flow. It mirrors loading into the shared loading host, shows a
 * snackbar on failure, and shows a selection dialog when several sequences come back. Every
 * successful path ends in handleStationSelection, which writes the line and sequence into
 * LantaTroViewModel before navigating. The stateless overload draws the scaffold, toolbar and
 * pinned button, and Content draws the scrollable body.
 */
package disturbance.onboarding

import app.common.util.getContext
import app.helpers.coilImagePainter
import app.modifier.consumeClicks
import app.parcel.Line
import app.hvv.common.TrackScreenView
import app.screen.lambdas.IndexedSelection
import app.scrollbar.verticalScrollIndicators
import ui.component.Toolbar
import app.ui.event.ReminderCancel
import app.ui.event.ReminderNone
import app.ui.event.LantaTroOnboardingScreen
import app.util.StationSequence
import app.util.formatLocalizedName
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.toImmutableList
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.route.compose.HvvTheme
import app.route.compose.LocalLoadingHostState
import app.route.compose.LocalSelectionDialogState
import app.route.compose.LocalSnackbarHostState
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import de.zenbetro.info.feature.lantatro.screen.onboarding.LantaTroLineOnboardingViewModel
import ui.fullscreen.FullscreenLoading
import app.announcements.list.MultipleStationSequences
import app.announcements.list.EmptyResult
import app.announcements.list.FailedResult
import app.announcements.list.IndistinguishableLine
import app.announcements.list.LoadingResult
import app.announcements.list.SingleStationSequence

/**
 * Stateful entry point. The button only starts the lookup through requireStationSequence.
 * Navigation happens later, from the when block, once the event flow emits a result.
 */
@Composable
fun LantaTroLineOnboardingScreen(
    modifier: Modifier = Modifier,
    line: Line,
    navigateUp: () -> Unit,
    navigateToStationSelection: () -> Unit,
    navigateToStationSequenceIndistinguishable: () -> Unit
) {

    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    val viewModel = hiltViewModel<LantaTroLineOnboardingViewModel>()
    // Passed to requireStationSequence and to handleStationSelection. The second writes the line
    // and the chosen sequence into it before any navigation.
    val lantaTroViewModel = hiltViewModel<LantaTroViewModel>()
    // EmptyResult covers the first frames before the flow emits, so the when below always has a state to
    // match.
    val state by viewModel.eventFlow.collectAsStateWithLifecycle(initialValue = EmptyResult.INSTANCE)

    val loadingHostState = LocalLoadingHostState.current
    val selectionDialogState = LocalSelectionDialogState.current
    val snackbarHostState = LocalSnackbarHostState.current

    // Keyed on state, so it reruns for each new state. Every state other than LoadingResult hides
    // the loading host, including failures and finished results.
    LaunchedEffect(state) {
        if (state is LoadingResult) loadingHostState.show() else loadingHostState.hide()
    }
    TrackScreenView(LantaTroOnboardingScreen.INSTANCE)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The back action tracks ReminderCancel before navigating up. The button callback starts a
        // request instead of navigating directly.
        LantaTroLineOnboardingScreen(
            line = line,
            navigateUp = {
                analyticsViewModel.trackEvent(ReminderCancel.INSTANCE)
                navigateUp()
            },
            navigateToStationSelection = {
                viewModel.requireStationSequence(line, lantaTroViewModel)
            }
        )

        // Copying into a local lets the branches smart-cast the delegated state. Each result
        // branch runs inside a LaunchedEffect keyed on that result, so the snackbar, dialog or
        // navigation happens once per emitted value rather than on every recomposition.
        when (val currentState = state) {
            is FailedResult -> {
                // stringResource is composable, so it is resolved here and the effect only
                // captures the finished string.
                val message = stringResource(R.string.error_general)
                LaunchedEffect(currentState) {
                    snackbarHostState.showSnackbar(message)
                }
            }
            is EmptyResult -> {}
            is LoadingResult -> FullscreenLoading(
                Modifier
                    .fillMaxSize()
                    .background(HvvTheme.colors.loadingBackground)
                    .consumeClicks()
            )
            is SingleStationSequence -> LaunchedEffect(currentState) {
                // A single sequence needs no choice, so it goes straight to handleStationSelection
                // without a dialog.
                handleStationSelection(
                    analyticsViewModel,
                    lantaTroViewModel,
                    line,
                    navigateToStationSequenceIndistinguishable,
                    navigateToStationSelection,
                    currentState.stationSequence
                )
            }
            is MultipleStationSequences -> LaunchedEffect(currentState) {
                // A dismissed dialog returns null, so nothing is stored and no navigation happens;
                // the user stays on this screen and can tap the button again.
                // One option per sequence: "<line> <first station> – <last station>".
                val stationSequences = currentState.stationSequences as List<StationSequence>
                // Every sequence needs at least one station here, because first() and last() throw
                // on an empty list.
                val names = stationSequences.map {
                    "${line.name} ${it.stations.first().stationName} \u2013 ${it.stations.last().stationName}"
                }
                (selectionDialogState.showSelection(names.toImmutableList()) as? IndexedSelection)?.let {
                    // The options were built with map in the same order as stationSequences, so
                    // the picked index points at the matching sequence. For example, choosing the
                    // second option yields stationSequences[1].
                    stationSequences[it.index]
                }?.let { stationSequence ->
                    handleStationSelection(
                        analyticsViewModel,
                        lantaTroViewModel,
                        line,
                        navigateToStationSequenceIndistinguishable,
                        navigateToStationSelection,
                        stationSequence
                    )
                }
            }
            is IndistinguishableLine -> LaunchedEffect(currentState) {
                // An empty StationSequence is passed on purpose. handleStationSelection turns an
                // empty stations list into navigation to the indistinguishable screen.
                handleStationSelection(
                    analyticsViewModel,
                    lantaTroViewModel,
                    line,
                    navigateToStationSequenceIndistinguishable,
                    navigateToStationSelection,
                    StationSequence(emptyList())
                )
            }
            else -> {}
        }

    }


}

/**
 * Shared by the single, multiple and indistinguishable branches. It first tracks ReminderNone. It
 * then stores the line and sequence on lantaTroViewModel, and only then navigates, so the
 * destination can read them from there.
 */
fun handleStationSelection(
    analyticsViewModel: AnalyticsViewModel,
    lantaTroViewModel: LantaTroViewModel,
    line: Line,
    navigateToStationSequenceIndistinguishable: () -> Unit,
    navigateToStationSelection: () -> Unit,
    stationSequence: StationSequence,
) {
    analyticsViewModel.trackEvent(ReminderNone.INSTANCE)
    lantaTroViewModel.line = line
    lantaTroViewModel.updateStationSequence(stationSequence)
    // An empty list (the IndistinguishableLine case) picks the indistinguishable route. Any
    // sequence with one or more stations goes to station selection.
    if (stationSequence.stations.isEmpty()) {
        navigateToStationSequenceIndistinguishable()
    } else {
        navigateToStationSelection()
    }
}

/**
 * Stateless overload. Its no-op default callbacks allow a call with only a line. It keeps no state
 * of its own beyond the scroll state it hoists for Content.
 */
@Composable
fun LantaTroLineOnboardingScreen(
    modifier: Modifier = Modifier,
    line: Line,
    navigateUp: () -> Unit = {},
    navigateToStationSelection: () -> Unit = {},
) {

    val scrollState = rememberScrollState()
    // True as soon as the content has scrolled by any amount. Both the background color and the
    // toolbar elevation follow it.
    val isScrolled = scrollState.value > 0

    // The same animated color goes to the Scaffold modifier and to the Toolbar, so the bar and the
    // screen change together.
    val backgroundColor by animateColorAsState(
        if (isScrolled) HvvTheme.colors.scrolledBackground else HvvTheme.colors.background
    )

    // The elevation follows the scroll position: 0.dp at the top and 8.dp once
    // scrolled.
    val elevation by animateDpAsState(
        if (isScrolled) 8.dp else 0.dp
    )

    // The button sits in bottomBar, so it stays visible while Content scrolls.
    Scaffold(
        modifier = modifier
            .background(backgroundColor)
            .statusBarsPadding(),
        topBar = {
            Toolbar(
                title = "",
                backgroundColor = backgroundColor,
                elevation = elevation,
                iconRes = navigateUp,
            )
        },
        bottomBar = {
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                onClick = { navigateToStationSelection() },
                shape = RoundedCornerShape(16.dp)
            ) {
                Text(
                    stringResource(R.string.disturbance_alarm_line_onboarding_button_title),
                    style = HvvTheme.typographies.textButton,
                    color = HvvTheme.colors.textOnButton
                )
            }
        },
        content = { Content(line = line, scrollState = scrollState) },
        backgroundColor = HvvTheme.colors.scrolledBackground
    )
}

/**
 * scrollState comes from the caller, so the surrounding scaffold can react to the same scroll
 * position this column uses.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    line: Line
) {
    // Used only by formatLocalizedName to build the content description of the line image.
    val context = getContext()
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .verticalScrollIndicators(scrollState, 48.dp)
            .padding(horizontal = 24.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 177 by 100 dp box stacks the two images. The illustration fills the box, and the
        // line image overlaps its bottom-end corner.
        Box(
            modifier = Modifier.size(177.dp, 100.dp)
        ) {
            // Decorative illustration, so it has no content description.
            Image(
                painter = painterResource(id = R.drawable.ic_notification_disturbance_empty),
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )
            // Drawn after the illustration, so it paints on top. It is 44 dp, anchored bottom end,
            // with emphasisHigh alpha.
            Image(
                painter = coilImagePainter(line),
                contentDescription = formatLocalizedName(context, line),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(44.dp), alpha = HvvTheme.opacities.emphasisHigh
            )
        }
        // The title has 32 dp above it, separating it from the image box.
        Text(
            text = stringResource(id = R.string.disturbance_alarm_line_onboarding_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            style = HvvTheme.typographies.titleStyle,
            color = HvvTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(id = R.string.disturbance_alarm_line_onboarding_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp),
            style = HvvTheme.typographies.body,
            color = HvvTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        // The spacing gives 40 dp above the first bullet and 24 dp between the two bullets.
        Text(
            text = stringResource(id = R.string.disturbance_alarm_line_onboarding_bullet_point_1),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp),
            style = HvvTheme.typographies.body,
            color = HvvTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(id = R.string.disturbance_alarm_line_onboarding_bullet_point_2),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            style = HvvTheme.typographies.body,
            color = HvvTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )

    }
}
