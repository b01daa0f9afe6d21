/*
 * Shows a screen where the user picks weekdays and time frames for an alarm and then saves or
 * cancels it. The entry composable gets its view models from Hilt, registers the permission and
 * sound launchers, starts its effects, and passes plain state and callbacks to the stateless
 * TimeFrameList. State flows in from the view model's weekDays, timeFrames and loadState flows.
 * User actions flow back out as analytics calls, followed by either a view model interaction or
 * one of the navigation lambdas. The header moves between two constraint sets as the scope's
 * collapseProgress changes: the bar title fades in while the large title shrinks and fades out.
 */
package app.alarm.timeselection

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.lerp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.util.getContext
import app.map.ui.PermissionDeniedSnackbarJob
import components.CollapsableHeader
import app.route.compose.HvvTheme
import app.route.compose.LocalLoadingHostState
import app.route.compose.LocalSnackbarHostState
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import de.zenbetro.info.notification.NotificationPermissionViewModel
import app.alarm3.ArgumentKind
import app.parcel.Line
import lantatro.stationselection.SaveErrorEffect
import java.time.DayOfWeek
import model.timeframe.Disturbance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import app.startup.TicketingFlowHandler
import ui.component.CollapsableHeaderScaffold
import ui.component.CollapsableHeaderScope

/**
 * Every list callback reports to analytics before it acts, so tracking happens even when the
 * action then leaves the screen. Saving hands the notification permission launcher to saveAlarm,
 * so the permission flow can start from that call.
 */
@Composable
internal fun LantaTroTimeSelectionScreen(
    modifier: Modifier = Modifier,
    viewModelStoreOwner: ViewModelStoreOwner? = null,
    onNavigationClick: () -> Unit,
    onAddTimeFrameClick: () -> Unit,
    onEditTimeFrameClick: (internalId: UInt) -> Unit,
    onAlarmSaved: (line: Line, launchType: ArgumentKind) -> Unit,
    onCancelClick: () -> Unit,
    onListenToTimeFrameDialogArgument: (UInt?) -> Unit,
    onTimeFrameDialogAnswer: () -> Flow<*> = { emptyFlow<Any?>() },
) {
    val context = getContext()
    // An explicitly passed owner takes precedence over the local one
    val viewModel: LantaTroViewModel =
        viewModelStoreOwner?.let { hiltViewModel<LantaTroViewModel>(it) } ?: hiltViewModel()
    val analytics = hiltViewModel<AnalyticsViewModel>()
    val notificationPermissionViewModel = hiltViewModel<NotificationPermissionViewModel>()
    val loadingHostState = LocalLoadingHostState.current
    val snackbarHostState = LocalSnackbarHostState.current
    // The flow's elements may be null, so they are filtered out before reaching the list.
    val selectedDays by viewModel.weekDays.collectAsStateWithLifecycle()
    val timeFrames by viewModel.timeFrames.collectAsStateWithLifecycle()
    // This is kept as a State rather than a delegated value because the effect below keys on its
    // value and also hands the State itself to SaveErrorEffect.
    val launchState = viewModel.loadState.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // This reads the same composition local as snackbarHostState, so within one composition both
    // refer to the same host.
    val launchSnackbarHostState = LocalSnackbarHostState.current
    // After the user returns from the system settings, the view model is told whether the
    // permission is now granted.
    val notificationPermissionSettingsLauncher = notificationPermissionViewModel.registerForNotificationPermissionSettings {
        viewModel.notifyNotificationPermissionSettingsOpen(notificationPermissionViewModel.isPermissionGranted())
    }
    // Both denial paths offer a snackbar leading to the settings, but only the first denial (an
    // answer of false while a rationale may still be shown) is reported to the view model.
    val notificationPermissionLauncher = notificationPermissionViewModel.registerForNotificationPermission(
        onPermissionChanged = { granted ->
            if (!granted) {
                viewModel.notifyNotificationPermissionDenied()
                coroutineScope.launch {
                    PermissionDeniedSnackbarJob(snackbarHostState, context, notificationPermissionSettingsLauncher).run()
                }
            }
        },
        onPermissionDeclined = {
            coroutineScope.launch {
                PermissionDeniedSnackbarJob(snackbarHostState, context, notificationPermissionSettingsLauncher).run()
            }
        }
    )
    // The result callback is empty, so whatever activity SaveErrorEffect starts with this launcher
    // returns without this screen reacting to its result.
    val alarmSoundLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    trackTimeSelectionScreen(viewModel)

    // The effect is keyed on the load state's value, so each state change cancels the running
    // SaveErrorEffect and starts a new one. viewModel.launchType is read only when a line is
    // actually saved.
    LaunchedEffect(launchState.value) {
        SaveErrorEffect(
            loadingHostState,
            viewModel,
            launchSnackbarHostState,
            context,
            alarmSoundLauncher,
            { line -> onAlarmSaved(line, viewModel.launchType) },
            launchState
        )
    }
    // The effect body only launches into the remembered scope and returns. The showDialog
    // collection therefore runs on in that scope until the screen leaves composition, forwarding
    // each emitted id, or null, to the caller.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            viewModel.showDialog.collect { onListenToTimeFrameDialogArgument(it) }
        }
    }
    // The time frame dialog hands its answer back to this screen's entry: a new frame is added, an
    // edited one replaces the frame the dialog was opened with.
    LaunchedEffect(Unit) {
        // With the default emptyFlow the collection completes at once and nothing reaches the view
        // model.
        onTimeFrameDialogAnswer().collect(TicketingFlowHandler(viewModel, 3))
    }

    // Turning the days into a set also removes duplicate days before the list sees them.
    TimeFrameList(
        modifier,
        selectedDays.filterNotNull().toSet(),
        timeFrames,
        onNavigationClick = {
            analytics.trackNavigationClick()
            onNavigationClick()
        },
        onDayOfWeekClick = { day -> viewModel.triggerInteraction { this.selectDayOfWeek(day) } },
        onAddClick = {
            analytics.trackAddTimeFrameClick(timeFrames.size)
            onAddTimeFrameClick()
        },
        onEditClick = { id ->
            analytics.trackEditTimeFrameClick()
            onEditTimeFrameClick(id)
        },
        onDismissTimeFrame = { id ->
            analytics.trackDeleteTimeFrameClick()
            viewModel.triggerInteraction { this.removeTimeFrame(id) }
        },
        onSaveClick = {
            analytics.trackSaveClick()
            viewModel.saveAlarm(notificationPermissionLauncher)
        },
        onCancelClick = {
            analytics.trackCancelClick()
            onCancelClick()
        }
    )
}

/**
 * Stateless layout of the screen. Every parameter has a default, so calling it with no arguments
 * shows an empty list with no days selected and inert buttons.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TimeFrameList(
    modifier: Modifier = Modifier,
    selectedDays: Set<DayOfWeek> = emptySet(),
    timeFrames: List<Disturbance> = emptyList(),
    onNavigationClick: () -> Unit = {},
    onDayOfWeekClick: (DayOfWeek) -> Unit = {},
    onAddClick: (Int) -> Unit = {},
    onEditClick: (UInt) -> Unit = {},
    onDismissTimeFrame: (UInt) -> Unit = {},
    onSaveClick: () -> Unit = {},
    onCancelClick: () -> Unit = {}
) {
    val listState = rememberLazyListState()
    // This is remembered per timeFrames instance, so it is rebuilt when a new list arrives. It is
    // true only when there is at least one frame; with an empty list saving is not offered through
    // this flag.
    val canSave = remember(timeFrames) { derivedStateOf { timeFrames.isNotEmpty() } }
    // The bottom bar's save button stays disabled while the soft keyboard (the IME inset) is open.
    val isKeyboardVisible = rememberUpdatedState(WindowInsets.isImeVisible)

    // listState is shared between the scaffold and the bottom bar so both follow the same scroll.
    // TimeSelectionScaffold returns a function, which is invoked at once with the content lambda's
    // receiver and its four parameters.
    CollapsableHeaderScaffold(
        modifier = modifier.fillMaxSize(),
        listState = listState,
        header = {
            Header(Modifier.fillMaxWidth(), onNavigationClick)
        },
        bottomContent = {
            TimeSelectionBottomBar(listState, timeFrames, selectedDays, onSaveClick, onCancelClick, isKeyboardVisible)
        },
        content = { contentModifier, state, contentPadding, headerValues ->
            TimeSelectionScaffold(selectedDays, onDayOfWeekClick, timeFrames, onAddClick, onEditClick, onDismissTimeFrame, canSave)(this, contentModifier, state, contentPadding, headerValues)
        }
    )
}

/**
 * The start and end sets link the views identically and differ only in the expanded title's alpha.
 * Positions therefore stay put between the two states and only the title's visibility changes.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun CollapsableHeaderScope.Header(
    modifier: Modifier = Modifier,
    onNavigationClick: () -> Unit = {}
) {
    // The shadow is 8 dp only while the header is fully expanded (collapseProgress exactly 0). Any
    // collapse at all animates it down to 0.
    val elevation by animateDpAsState(if (collapseProgress == 0f) 8.dp else 0.dp)
    // These ids must be identical in both constraint sets and in the layoutId modifiers below, or
    // the constraints will not apply to the views.
    val (boxRef, titleExpandedRef) = listOf("boxRef", "titleExpandedRef")
    val startConstraints = ConstraintSet {
        val box = createRefFor(boxRef)
        val titleExpanded = createRefFor(titleExpandedRef)
        constrain(box) { top.linkTo(parent.top) }
        constrain(titleExpanded) { top.linkTo(box.bottom) }
    }
    val endConstraints = ConstraintSet {
        val box = createRefFor(boxRef)
        val titleExpanded = createRefFor(titleExpandedRef)
        constrain(box) { top.linkTo(parent.top) }
        constrain(titleExpanded) {
            top.linkTo(box.bottom)
            alpha = 0f
        }
    }

    CollapsableHeader(
        this,
        modifier.background(HvvTheme.colors.background),
        start = startConstraints,
        end = endConstraints
    ) {
        HeaderTopBar(
            modifier = Modifier.layoutId(boxRef),
            elevation = elevation,
            onNavigationClick = onNavigationClick
        )
        // This is built from the Header's modifier rather than a fresh one, so the title also
        // carries the header background and anything the caller passed in.
        ExpandedTitle(
            modifier = modifier.layoutId(titleExpandedRef),
            collapseProgress = collapseProgress
        )
    }
}

/**
 * The bar over the time selection: the close button and the one-line title, which fades in as the
 * header collapses.
 */
@Composable
private fun CollapsableHeaderScope.HeaderTopBar(
    modifier: Modifier = Modifier,
    elevation: Dp,
    onNavigationClick: () -> Unit,
) {
    // The shadow comes before the background so the elevation draws beneath the bar. The status
    // bar padding comes last, so the background reaches behind the status bar while the icon and
    // text sit below it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(elevation)
            .background(HvvTheme.colors.headerBackground)
            .statusBarsPadding(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = onNavigationClick,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.a11y_close),
                tint = HvvTheme.colors.headerContent,
            )
        }
        // The alpha follows collapseProgress directly: the title is invisible when fully expanded
        // (0) and fully shown when collapsed (1).
        Text(
            text = stringResource(R.string.disturbance_alarm_time_setting_title),
            modifier = Modifier.padding(end = 24.dp).alpha(collapseProgress),
            color = HvvTheme.colors.headerContent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HvvTheme.typography.subline2,
        )
    }
}

/**
 * The large title under the bar, on the header's background (not the bar's colour), in the colour of
 * the alarm's header titles: expanded it has the large style, and as the header collapses it shrinks
 * towards the bar's title size and fades out.
 */
@Composable
private fun ExpandedTitle(modifier: Modifier = Modifier, collapseProgress: Float) {
    val small = HvvTheme.typography.subline2
    val large = HvvTheme.typography.headline3
    // This is the inverse of the collapse progress, used as the interpolation fraction. A value of
    // 1 gives the large style and 0 gives the bar's small style.
    val expanded = 1f - collapseProgress
    // Alpha falls faster than the size shrinks. At progress 0.5, expanded is 0.5 and alpha is 0.5
    // − 0.25 = 0.25. At about two thirds, alpha reaches 1/3 − 1/3 = 0, and from there the clamp
    // keeps it at 0 instead of going negative.
    Text(
        text = stringResource(R.string.disturbance_alarm_time_setting_title),
        modifier = modifier.alpha((expanded - collapseProgress * 0.5f).coerceAtLeast(0f)),
        color = HvvTheme.colors.lantaTroHeaderContent,
        fontSize = lerp(small.fontSize, large.fontSize, expanded),
        lineHeight = lerp(small.lineHeight, large.lineHeight, expanded),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = large,
    )
}
