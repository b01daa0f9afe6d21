package app.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.compose2.FullscreenLoadingHost
import app.lifecycle.LifecycleEvent
import app.route.result.DrawerContent
import app.tracking.TicketRepositoryBase
import app.ui.snackbar.AppSnackbarHost
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.TooltipViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.navigation.NavigationTheme
import drawer.DrawerInBackScaffold
import drawer.HostStates
import host.AppSelectionDialogHost
import host.TooltipHost
import kotlinx.coroutines.CoroutineScope

/**
 * Root layout: the drawer-in-back scaffold with the app menu as its drawer, the bottom bar in front
 * of the screen, the navigation host as its content and the host states' loading, selection,
 * snackbar and tooltip hosts; it starts the app-wide collectors and resumes an AIDA link once
 * start-up has finished.
 */
@Composable
internal fun AppContentLayout(
    navController: NavHostController,
    hostStates: HostStates,
    coroutineScope: CoroutineScope,
    activity: Activity?,
    appViewModel: AppViewModel,
    tooltipViewModel: TooltipViewModel,
    analyticsViewModel: AnalyticsViewModel,
    context: Context,
    ticketRepositoryBase: TicketRepositoryBase,
    intent: Intent?,
    changeTheme: (NavigationTheme) -> Unit,
    tryShowReviewPrompt: () -> Unit,
    tryShowingTicketProductDetailPageFromDeeplink: () -> Boolean,
    setDdisableChildrenNotClicks: (Boolean) -> Unit,
) {
    // Keyed on Unit so the collectors start once per entry into the composition, not on every
    // recomposition; they live in coroutineScope. A synced ticket purchase may prompt for a review.
    LaunchedEffect(Unit) {
        (HomeScreenEffect(
            coroutineScope, appViewModel, context, hostStates, ticketRepositoryBase,
            tryShowReviewPrompt, navController, tooltipViewModel, null,
        ) as suspend CoroutineScope.() -> Unit)(this)
    }
    LifecycleEvent(onResume = AidaLinkAction(appViewModel, coroutineScope, navController))

    // Lifecycle-aware collection stops reading both flows while the screen is below STARTED.
    val isDrawerOpen by appViewModel.booleanState.collectAsStateWithLifecycle()
    val route by appViewModel.currentRoute.collectAsStateWithLifecycle()
    // The drawer can be swiped open on home, and swiped closed wherever it is open.
    val gesturesEnabled = isDrawerOpen || route == "home"
    val aidaAdded = remember { mutableStateOf(false) }

    DrawerInBackScaffold(
        hostStates = hostStates,
        gesturesEnabled = gesturesEnabled,
        drawerContent = {
            DrawerContent(
                analyticsViewModel, coroutineScope, navController, context, appViewModel, hostStates,
                ticketRepositoryBase, activity,
            )
        },
        // The bottom bar in front of the screen; its wallet entry is shown once an AIDA
        // subscription was added, which the animation behind the drawer flies to.
        screenContent = { AppBottomBar(hostStates, aidaAdded.value, NavigateLambda(navController)) },
        fullscreenLoadingHost = { FullscreenLoadingHost(hostState = it) },
        selectionHost = { AppSelectionDialogHost(it) },
        snackbarHost = { AppSnackbarHost(it) },
        // Tooltips wait while the drawer covers the screen.
        tooltipHost = { TooltipHost(it, !isDrawerOpen) },
        content = {
            BoxWithConstraints {
                DrawerInBackContent(
                    navController = navController,
                    intent = intent,
                    changeTheme = changeTheme,
                    aidaAdded = aidaAdded,
                    tryShowingTicketProductDetailPageFromDeeplink = tryShowingTicketProductDetailPageFromDeeplink,
                    coroutineScope = coroutineScope,
                    onBackPressedDispatcher = tryShowReviewPrompt,
                    viewModel = appViewModel,
                    context = context,
                )
            }
        },
    )
}
