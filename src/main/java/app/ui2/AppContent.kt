package app.ui2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.argument.InfoDialogDestination
import app.argument.navigate
import app.handler.EventHandler
import app.lifecycle.LifecycleEvent
import app.map.dialog.ModalDialogNavigator
import helpers.ellipsize
import app.route.compose.CompositionLocals
import app.settings.SettingsRepository
import app.ui.event.HomeScreenShown
import app.ui.event.MainNavScreen
import app.wrap.DispatchLambda
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.TooltipViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.navigation.argument.InfoDialogArgument
import de.zenbetro.info.navigation.NavigationTheme
import host.rememberHostStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun AppContent(
    intent: Intent? = null,
    changeTheme: (NavigationTheme) -> Unit,
    onDrawerClosed: () -> Unit,
    onDrawerOpened: () -> Unit,
    tryShowReviewPrompt: () -> Unit,
    tryShowingTicketProductDetailPageFromDeeplink: () -> Boolean
) {
    // walks up the context wrappers to the hosting activity, if there is one
    var baseContext: Context = LocalContext.current
    // Stays null when the context chain holds no Activity, and the layout must accept that.
    var activity: Activity? = null
    while (baseContext is ContextWrapper) {
        if (baseContext is Activity) {
            activity = baseContext
            break
        }
        // Unwraps one layer per pass; the loop ends at the first non-wrapper context.
        baseContext = baseContext.baseContext
    }
    val context = LocalContext.current
    val appViewModel = hiltViewModel<AppViewModel>()
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    val tooltipViewModel = hiltViewModel<TooltipViewModel>()
    val ticketRepositoryBase = appViewModel.ticketing
    val coroutineScope = rememberCoroutineScope()
    val modalNavigator = remember { ModalDialogNavigator() }

    val navController =
        rememberNavController(modalNavigator)
    val hostStates = rememberHostStates()
    // Keyed on the drawer's current value, so it is true only while the drawer is open
    // (DrawerOpenCheck).
    val isDrawerOpen by remember(hostStates.drawerState.currentValue) {
        derivedStateOf(DrawerOpenCheck(hostStates, 0))
    }
    // Keyed on the current route, so each navigation resets the flag to false.
    var disableChildrenNotClicks by remember(navController.currentDestination?.route) {
        mutableStateOf(false)
    }

    LifecycleEvent(
        onResume = NavigateViewModelAction(appViewModel, navController)
    )
    // Announcements that arrive later (the view model's app event) open the dialog as a resume does.
    LaunchedEffect(appViewModel) {
        val handler = EventHandler(coroutineScope) { appViewModel.showAnnouncements(navController) }
        appViewModel.appEvent.collect { DispatchLambda(handler, 17)(it) }
    }

    // While the drawer is open, back closes it instead of leaving the screen; once it is closed
    // this handler is off and back falls through.
    BackHandler(
        enabled = isDrawerOpen,
        onBack = {
            coroutineScope.launch {
                hostStates.drawerState.close()
            }
        }
    )

    // Runs again on every change of isDrawerOpen, that is on each open or close of the drawer.
    LaunchedEffect(isDrawerOpen) {
        handleDrawerStateChange(
            analyticsViewModel,
            appViewModel,
            onDrawerOpened,
            navController,
            onDrawerClosed,
            isDrawerOpen
        )
    }

    // Gives the layout below access to the shared host states without passing them through every
    // call.
    CompositionLocalProvider(
        CompositionLocals.LocalOne provides hostStates.fullscreenLoadingHostState,
        CompositionLocals.LocalTwo provides hostStates.selectionDialogHostState,
        CompositionLocals.LocalThree provides hostStates.snackbarHostState,
        CompositionLocals.LocalFour provides hostStates.tooltipHostState
    ) {
        AppContentLayout(
            navController = navController,
            hostStates = hostStates,
            coroutineScope = coroutineScope,
            activity = activity,
            appViewModel = appViewModel,
            tooltipViewModel = tooltipViewModel,
            analyticsViewModel = analyticsViewModel,
            context = context,
            ticketRepositoryBase = ticketRepositoryBase,
            intent = intent,
            changeTheme = changeTheme,
            tryShowReviewPrompt = tryShowReviewPrompt,
            tryShowingTicketProductDetailPageFromDeeplink = tryShowingTicketProductDetailPageFromDeeplink,
            setDdisableChildrenNotClicks = { disableChildrenNotClicks = it }
        )
    }

    // Restarts only when a different intent arrives; recomposing with the same intent does not
    // handle the deep link again.
    LaunchedEffect(intent) {
        (DeeplinkRouter(intent, appViewModel, navController, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    // Checked on every resume, so a removal recorded while the app was in the background is shown
    // on return.
    LifecycleEvent(
        onResume = {
            coroutineScope.launch {
                showRemovedSubscriptionDialog(appViewModel, context, navController)
            }
        }
    )
}

/**
 * Runs on each open or close of the drawer. Opening tracks the menu's screen view, publishes the
 * open drawer to the view model and calls [onDrawerOpened]; closing tracks the home screen again
 * when home is the current destination, publishes the closed drawer and calls [onDrawerClosed].
 */
internal fun handleDrawerStateChange(
    analyticsViewModel: AnalyticsViewModel,
    appViewModel: AppViewModel,
    onDrawerOpened: () -> Unit,
    navController: NavHostController,
    onDrawerClosed: () -> Unit,
    isDrawerOpen: Boolean,
) {
    if (isDrawerOpen) {
        analyticsViewModel.trackScreenView(MainNavScreen.INSTANCE)
        appViewModel.booleanState.value = true
        onDrawerOpened()
    } else {
        if (navController.currentDestination?.route == "home") {
            analyticsViewModel.trackScreenView(HomeScreenShown)
        }
        appViewModel.booleanState.value = false
        onDrawerClosed()
    }
}

// Shows an info dialog once after a sync removed the last subscription of a product.
fun showRemovedSubscriptionDialog(model: AppViewModel, context: Context, navController: NavHostController) {
    // Assumes the settings object is a SettingsRepository; any other type makes this cast throw.
    val preferences = (model.settings as SettingsRepository).preferences
    val productName = preferences.getString("key_last_removed_subscription_by_sync_product_name", null)
    // The key is removed before the dialog is shown, so each recorded removal produces at most one
    // dialog, even if navigation then fails.
    if (productName != null) {
        val editor = preferences.edit()
        editor.remove("key_last_removed_subscription_by_sync_product_name")
        editor.apply()
    }
    if (productName != null) {
        val displayName = ellipsize(context, productName, false)
        val title = context.getString(R.string.aida_sync_no_subscription_left_title, displayName)
        val description =
            context.getString(R.string.aida_sync_no_subscription_left_description, displayName)
        val acknowledge = context.getString(R.string.aida_subscription_acknowledge)
        val argument = InfoDialogArgument(title, description, acknowledge)
        navController.navigate(destination = InfoDialogDestination(argument))
    }
}
