package app.ui2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.ticketing.TicketingViewModel
import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import drawer.HostStates
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.route.compose.LocalTooltipController
import androidx.compose.ui.layout.LayoutCoordinates
import app.tracking.SuccessState
import app.settings.SettingsRepository
import kotlinx.coroutines.flow.StateFlow
import tracking.HomeClick
import v4.StringPreferenceStore
import tracking.TicketsClick

/**
 * Bottom bar that slides in and out vertically with [AnimatedVisibility],
 * showing [AppBottomBarContent] as its content.
 *
 * @param modifier modifier for the bottom bar
 * @param visible if the bar is currently visible
 */
@Composable
fun AppBottomBar(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    showMenu: Boolean = false,
    showSearch: Boolean = false,
    selectedIndex: Int = 0,
    onTicketsClick: () -> Unit = {},
    onHomeClick: () -> Unit = {},
    onWalletClick: () -> Unit = {},
    onMenuClick: (LayoutCoordinates) -> Unit = {},
) {
    // Kept outside AnimatedVisibility, so the open state survives the bar sliding out and back in.
    val menuOpen = remember { mutableStateOf(false) }
    // Both slides use the full height, so the bar moves completely off and onto the bottom edge.
    AnimatedVisibility(
        modifier = modifier.fillMaxWidth(),
        visible = visible,
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        // enabled follows visible, so the content stops taking input while the exit slide runs.
        // The tickets button opens the wallet while it shows it, else the tickets; the menu
        // button calls onHomeClick; selectedIndex is the tickets badge's count.
        AppBottomBarContent(
            showMenu, showSearch, onWalletClick, onTicketsClick, onHomeClick, menuOpen, visible,
            onMenuClick, selectedIndex,
        ).invoke(this)
    }
}

/**
 * Bottom bar of the app scaffold. Its visibility and menu items depend on
 * states collected from several view models.
 *
 * @param scaffoldState the [HostStates] of the scaffold
 */
@Composable
fun AppBottomBar(
    scaffoldState: HostStates,
    showWallet: Boolean,
    onWalletClick: () -> Unit,
) {
    // unwrap the context until an Activity is found, null if there is none
    var context: Context? = LocalContext.current
    // Stops at the first Activity, or when a context is not a ContextWrapper; activity is then
    // null.
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext
    }
    val activity = context as? Activity
    val coroutineScope = rememberCoroutineScope()
    val tooltipController = LocalTooltipController.current
    val appViewModel = hiltViewModel<AppViewModel>()
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    val ticketingViewModel: TicketingViewModel = hiltViewModel()
    val walletViewModel: WalletViewModel = hiltViewModel()
    // collect several states from view-models to check if we should show the bar
    val route = appViewModel.currentRoute.collectAsStateWithLifecycle().value
    val bottomBarEnabled = appViewModel.bottomBarEnabledFlow.collectAsStateWithLifecycle()
    val showFeedbackDialogState = appViewModel.trueFlow.collectAsStateWithLifecycle()
    val showFeedbackDialog = showFeedbackDialogState.value
    // Rebuilt whenever showFeedbackDialog changes; it reads the same state as that value.
    val showWhatsNew2024Dialog = remember(showFeedbackDialog) {
        derivedStateOf { showFeedbackDialogState.value }
    }
    val showAnnouncementsDialog =
        remember(route) { derivedStateOf { appViewModel.showAnnouncementsDialog(null) } }
    // check states for the bottom bar menu items
    val stateFlowValue = ticketingViewModel.stateFlow.collectAsStateWithLifecycle().value
    // Only whether a pay-as-you-go response exists matters; false until the flow emits.
    val claimPayAsYouGoResponse = walletViewModel.payAsYouGoFlow()
        .map { it != null }
        .collectAsStateWithLifecycle(initialValue = false)
    @Suppress("UNCHECKED_CAST")
    val deutschlandTicketAdProduct = ((walletViewModel.settings as SettingsRepository)
        .deutschlandTicketAdState as StateFlow<Boolean>).collectAsStateWithLifecycle()
    // Read straight from the remote config's store (every value a string) on each recomposition,
    // not observed, so a change shows only when something else recomposes.
    val deutschlandTicketEnabled = (appViewModel.config.preferences as StringPreferenceStore)
        .getString("ticketConfig_deutschlandTicketEnabled", "false").toBoolean()
    // The bar shows only on the home route and only when all three flags are true.
    val showMenuItems = route == "home"
            && bottomBarEnabled.value
            && showWhatsNew2024Dialog.value
            && showAnnouncementsDialog.value
    // The wallet menu needs the ticket flag plus either a pay-as-you-go response or the ad state.
    val showWalletMenu = deutschlandTicketEnabled
            && (claimPayAsYouGoResponse.value || deutschlandTicketAdProduct.value)
    // The purchased tickets' count for the badge; 0 while the tickets load or failed.
    val selectedTab = (stateFlowValue as? SuccessState)?.count ?: 0
    AppBottomBar(
        visible = showMenuItems,
        showMenu = showWalletMenu,
        showSearch = showWallet,
        selectedIndex = selectedTab,
        onTicketsClick = {
            analyticsViewModel.trackEvent(TicketsClick.INSTANCE)
            coroutineScope.launch { scaffoldState.drawerState.close() }
        },
        onHomeClick = {
            analyticsViewModel.trackEvent(HomeClick.INSTANCE)
            walletViewModel.openHome(activity)
        },
        onWalletClick = onWalletClick,
        onMenuClick = { index ->
            tooltipController.dismiss()
            coroutineScope.launch { walletViewModel.onMenuItemClick(activity, index) }
        }
    )
}
