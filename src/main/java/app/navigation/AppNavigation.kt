package app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHost
import app.argument.LocalityAttentionRoute
import app.argument.navigate
import app.common.util.getContext
import app.map.dialog.ModalDialogHost
import app.map.dialog.ModalDialogNavigator
import app.places.LocationSource
import app.route.compose.HvvTheme
import app.route.compose.LocalSnackbarHostState
import app.util.exceptionHandler
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.navigation.ArgumentViewModel
import de.zenbetro.info.navigation.NavigationTheme
import de.zenbetro.info.navigation.argument.LocalityAttentionDialogArgument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's navigation: the NavHost starting at "home" with the graph NavGraphSetup builds, the
 * modal dialogs above it, the destination listener (theme, home handling, AIDA added) registered
 * once per nav controller, and the first-start redirect to onboarding.
 */
@Composable
internal fun AppNavigation(
    appNavigationModel: AppNavigationModel,
    changeTheme: (NavigationTheme) -> Unit = IgnoreNavigationTheme,
    onHome: (Boolean) -> Unit = IgnoreBoolean,
    onAidaAddedToHome: () -> Unit = NoOpAction,
    tryShowingTicketProductDetailPageFromDeeplink: () -> Boolean,
    onNoAidaSubscriptionLeft: () -> Unit,
) {
    Box {
        val context = getContext()
        val navController = appNavigationModel.navController
        // Survives recompositions and is cancelled when this composition leaves.
        val coroutineScope = rememberCoroutineScope()
        val appViewModel = hiltViewModel<AppViewModel>()
        val argumentViewModel = hiltViewModel<ArgumentViewModel>()
        val snackbarHostState = LocalSnackbarHostState.current

        // Keyed on the nav controller, so the listener is added again only for a new controller.
        LaunchedEffect(navController) {
            (NavGraphSetupLambda(
                coroutineScope, navController, context, appViewModel, changeTheme, onAidaAddedToHome,
                tryShowingTicketProductDetailPageFromDeeplink, onHome, null,
            ) as suspend CoroutineScope.() -> Unit)(this)
        }
        NavHost(
            navController = navController,
            startDestination = "home",
            enterTransition = NoEnterTransitionOne,
            exitTransition = NoExitTransitionOne,
            popEnterTransition = NoEnterTransitionTwo,
            popExitTransition = NoExitTransitionTwo,
            builder = NavGraphSetup(
                HvvTheme.colors.scrim, navController, coroutineScope, appViewModel, snackbarHostState,
                context, onNoAidaSubscriptionLeft, argumentViewModel, appNavigationModel,
            ),
        )
        // Modal dialogs are drawn only when the "modalDialog" navigator is the app's own.
        val modalDialogNavigator =
            navController.navigatorProvider.getNavigator<Navigator<*>>("modalDialog") as? ModalDialogNavigator
        if (modalDialogNavigator != null) {
            ModalDialogHost(modalDialogNavigator)
        }
        // Keyed on Unit, so the onboarding check runs once per entry into the composition.
        LaunchedEffect(Unit) {
            (OnboardingRedirectLambda(appViewModel, navController, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}

/**
 * A deleted location first shows the locality attention dialog and hands its result, read from
 * the back stack entry [backStackKey] (the current entry when null), to [onContinue]; any other
 * location goes straight to [onContinue].
 */
fun showLocalityAttentionDialog(
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    backStackKey: String?,
    locality: LocationSource,
    allowDeletionToEdit: Boolean = false,
    onContinue: (Any?) -> Any?,
) {
    if (locality.isDeleted()) {
        navController.navigate(destination = LocalityAttentionRoute(LocalityAttentionDialogArgument(locality, allowDeletionToEdit)))
        coroutineScope.launch(navController.exceptionHandler()) {
            ReturnResultCollector(navController, backStackKey) { onContinue(it) }.collect(this)
        }
    } else {
        onContinue(locality)
    }
}
