package app.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.lifecycle.LifecycleEvent
import app.route.result.SheetOrDrawerContent
import app.route.compose.ComposeLambda
import app.ui2.ComposedLambdas
import announcements.overview.AnnouncementsLambda
import announcements.overview.AnalyticsTrackingAction
import drawer.DrawerInBackScaffold
import drawer.HostStates
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.TooltipViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.tracking.TicketRepositoryBase
import kotlinx.coroutines.CoroutineScope

/**
 * Root layout wiring drawer, bottom bar, navigation and startup effects into one scaffold.
 */
@Composable
private fun AppContentLayout(
    viewModel: AppViewModel,
    hostStates: HostStates,
    coroutineScope: CoroutineScope,
    context: Context,
    actionsState: TicketRepositoryBase,
    onBackPressedDispatcher: () -> Unit,
    navHostController: NavHostController,
    tooltipViewModel: TooltipViewModel,
    analyticsViewModel: AnalyticsViewModel,
    activity: Activity,
    titleState: MutableState<Boolean>,
    topMostRouteState: State<String?>,
    intent: Intent,
    content: (Any?) -> Unit,
    ready: () -> Unit,
) {
    // Keyed on Unit so the home-screen setup runs once per composition entry, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        HomeScreenEffect(
            coroutineScope = coroutineScope,
            viewModel = viewModel,
            context = context,
            hostStates = hostStates,
            actionsState = actionsState,
            ready = onBackPressedDispatcher,
            navHostController = navHostController,
            tooltipViewModel = tooltipViewModel,
        )
    }
    LifecycleEvent(
        successFun = AidaLinkAction(viewModel, coroutineScope, navHostController),
    )
    // Lifecycle-aware collection stops reading both flows while the screen is below STARTED.
    val isBackground = viewModel.trueFlow.collectAsStateWithLifecycle()
    val navigationState = viewModel.routeFlow.collectAsStateWithLifecycle()
    val isBackgroundValue = isBackground.value
    val navigationStateValue = navigationState.value
    // Recreated whenever either collected value changes, so the derived state is rebuilt instead
    // of tracking reads itself.
    val backgroundState = remember(isBackgroundValue, navigationStateValue) {
        derivedStateOf(TopMostRouteState(isBackground, navigationState, 1))
    }
    val backgroundStateValue = backgroundState.value

    // The drawer is driven by the derived background state, while the content behind it receives
    // titleState as its drawer flag.
    DrawerInBackScaffold(
        hostStates = hostStates,
        gesturesEnabled = backgroundStateValue,
        drawerContent = SheetOrDrawerContent(
            viewModel = analyticsViewModel,
            coroutineScope = coroutineScope,
            navHostController = navHostController,
            context = context,
            hvvViewModel = viewModel,
            hostStates = hostStates,
            actionsState = actionsState,
            activity = activity,
        ),
        screenContent = ComposeLambda(
            colorState = hostStates,
            titleState = titleState,
            navHostController = navHostController,
        ),
        fullscreenLoadingHost = ComposedLambdas.emptyStateLambda,
        selectionHost = ComposedLambdas.listItemLambda,
        snackbarHost = ComposedLambdas.dialogLambda,
        tooltipHost = AnnouncementsLambda(topMostRouteState),
        onNavigate = AnalyticsTrackingAction(analyticsViewModel),
        content = {
            DrawerInBackContent(
                navController = navHostController,
                intent = intent,
                drawerListener = content,
                isDrawerActive = titleState,
                exit = ready,
                coroutineScope = coroutineScope,
                onBackPressedDispatcher = onBackPressedDispatcher,
                viewModel = viewModel,
                context = context,
            )
        },
    )
}
