/*
 * Builds the composable content for two navigation destinations. mode selects the screen and
 * payload carries the model that screen needs. Each public constructor fixes the mode together
 * with the matching payload type, so invoke can cast payload without checking it. Screen events
 * are wired to small callback objects. These receive the NavHostController, and for some also the
 * view model, scope, snackbar state or context, with a number selecting their action.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.navigation.ArgumentViewModel
import de.zenbetro.info.navigation.argument.NotificationOverviewArgument
import kotlinx.coroutines.CoroutineScope
import app.analytics2.NotificationScreen
import app.home.dashboard.ActionLambda as SnackbarAction
import app.navigation.PrivacyUrlHandler as UrlClickHandler
import onboarding.host.OnboardingHostActions
import onboarding.host.OnboardingHostModel
import onboarding.host.OnboardingHostScreen

// mode 0 shows the notification overview, any other mode the onboarding host
internal class NavigationRouteContent private constructor(
    private val mode: Int,
    private val payload: Any,
    private val viewModel: AppViewModel,
    private val scope: CoroutineScope,
    private val snackbarState: SnackbarHostState,
    private val context: Context,
    private val navController: NavHostController
) {
    /**
     * Mode 1 with an AppNavigationModel payload, used by the onboarding branch.
     */
    constructor(
        appNavigationModel: AppNavigationModel,
        viewModel: AppViewModel,
        scope: CoroutineScope,
        snackbarState: SnackbarHostState,
        context: Context,
        navController: NavHostController
    ) : this(1, appNavigationModel, viewModel, scope, snackbarState, context, navController)

    /**
     * Mode 0 with an ArgumentViewModel payload, which the page-retry callback receives.
     */
    constructor(
        context: Context,
        navController: NavHostController,
        argumentViewModel: ArgumentViewModel,
        viewModel: AppViewModel,
        scope: CoroutineScope,
        snackbarState: SnackbarHostState
    ) : this(0, argumentViewModel, viewModel, scope, snackbarState, context, navController)

    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, backEntry: NavBackStackEntry) {
        when (mode) {
            0 -> {
                // The route must carry a NotificationOverviewArgument under "argument"; a missing
                // bundle, a missing key or another type throws, so the screen never renders with
                // defaults.
                val arguments = (backEntry.arguments?.get("argument") as? NotificationOverviewArgument)
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${
                            NotificationOverviewArgument::class.simpleName
                        }"
                    )
                // Remembered so the channel id is looked up once and reused across recompositions.
                val channelId =
                    remember { context.getString(R.string.notification_channel_id_disturbance_alarm) }


                NotificationScreen(
                    initialPage = arguments.initialPage,
                    onBackClick = { NavigationAction(navController, 9)() },
                    onPageRetry = ArgumentNavigationAction(1, navController, payload as ArgumentViewModel),
                    onAddClick = {
                        OnboardingHostActions(viewModel, context, channelId, scope, navController, snackbarState, 4)()
                    },
                    onEditLantaTroStationSequence = NavigationActions(navController, 3),
                    onPageContentClick = RouteCallbacks(navController, 21),
                )
            }

            else -> {
                val appNavigationModel = payload as AppNavigationModel
                // Keyed on the model, so a different instance rebuilds the derived state;
                // derivedStateOf recomputes deeplink only when snapshot state it reads changes.
                val intentState = remember(appNavigationModel) {
                    derivedStateOf { appNavigationModel.deeplink }
                }
                // Reading value here makes this composable recompose when the derived intent
                // changes, and a null intent is passed on as is.
                val intent: Intent? = intentState.value
                OnboardingHostScreen(
                    viewModel = OnboardingHostModel(intent),
                    onInfoDialog = SnackbarAction(viewModel, scope, snackbarState, context, 13),
                    onOnboardingFinished = { NavigationAction(navController, 10)() },
                    onAddFirstAlarm = { NavigationAction(navController, 11)() },
                    onAddAidaSubscription = RouteCallbacks(navController, 22),
                    urlClickCallback = UrlClickHandler(context, navController)
                )
            }
        }
    }
}
