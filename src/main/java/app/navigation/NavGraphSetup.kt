package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.map.dialog.DialogDestination
import app.argument.AidaSubscriptionDetailRoute
import app.argument.navigate
import app.map.dialog.ModalDialogNavigator
import app.ui2.EmptyAction4
import de.zenbetro.info.AppViewModel
import app.wallet.WalletDialog
import de.zenbetro.info.navigation.ArgumentViewModel
import de.zenbetro.info.navigation.argument.AidaSubscriptionDetailArgument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import favorites.setplace.NavGraphContent as SetPlaceNavGraphContent
import androidx.hilt.navigation.compose.hiltViewModel
import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import kotlinx.coroutines.flow.first
import favorites.setplace.NavGraphContent as AidaSubscriptionDetailContent
import notifications.aida.AidaNotificationPermissionRequest
import app.home.dashboard.HomeScreen
import app.places.LocationSource
import app.parcel.Line
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.route.compose.LocalDarkTheme
import app.ui2.NavigateViewModelAction
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.MultiLambda
import app.web.WebViewScreen
import app.helpers.StopPromptingToAskForSettingReminderDialog
import app.compose.LicensesScreen
import de.zenbetro.info.navigation.argument.ExternalMailArgument
import de.zenbetro.info.navigation.argument.WebArgument

/**
 * Builds the app's navigation graph for AppNavigation's NavHost: each route with the destination
 * body that draws it (the home screen, NavDestinationContent's ids, the onboarding host and notification centre of
 * NavigationRouteContent, the announcement detail and the modal dialogs of DialogRoutes, route
 * result and detail, the alarm's time and station selections of NavGraphContent, the AIDA
 * subscription detail and its notification permission request). Routes whose bodies live with
 * their screens (web, ...) join here as their screens come in; [onNoAidaSubscriptionLeft]
 * runs when the last AIDA subscription was deleted.
 */
internal class NavGraphSetup(
    private val dialogColor: Color,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val appViewModel: AppViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val onNoAidaSubscriptionLeft: () -> Unit,
    private val argumentViewModel: ArgumentViewModel,
    private val appNavigationModel: AppNavigationModel,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        val onboarding = NavigationRouteContent(appNavigationModel, appViewModel, scope, snackbarHostState, context, navController)
        val notifications = NavigationRouteContent(context, navController, argumentViewModel, appViewModel, scope, snackbarHostState)
        val announcementDetail = DialogRoutes(scope, navController, 0)

        builder.composable("home") { HomeDestination(navController, scope, appViewModel) }
        builder.composable("onboarding") { entry -> onboarding(this, entry) }
        builder.composable("notification/overview") { entry -> notifications(this, entry) }
        builder.composable("announcement/detail") { entry -> announcementDetail(this, entry) }
        builder.composable("route/result", content = routeResultDestination(navController, argumentViewModel))
        builder.composable("route/detail", content = routeDetailDestination(navController, argumentViewModel))
        // The disturbance alarm's time selection (its add flow on the selection's view model, 2), its
        // edit route (0), the station selection's edit route (1) and the bookmarked connection
        // reminder dialog, drawn by NavGraphContent.
        val alarmTimes = NavGraphContent(navController, scope, snackbarHostState, context, 2)
        val alarmTimesEdit = NavGraphContent(scope, navController, snackbarHostState, context)
        val alarmStationsEdit = NavGraphContent(navController, scope, snackbarHostState, context, 1)
        builder.composable("lantaTro/timeSelection") { entry -> alarmTimes.content(this, entry) }
        builder.composable("lantaTro/timeSelection/edit") { entry -> alarmTimesEdit.content(this, entry) }
        builder.composable("lantaTro/stationSelection/edit") { entry -> alarmStationsEdit.content(this, entry) }
        builder.modalDialog("dialog/bookmarkedConnection/reminder") { entry, dismissDialog -> alarmTimesEdit.dialogContent(entry, dismissDialog) }
        // The prompt that the reminder dialog opens at its third close without a reminder: its "Don't
        // ask again" stops the pin's reminder dialogs, both buttons close it.
        builder.modalDialog("dialog/bookmarkedConnection/stopAsking") { _, dismissDialog ->
            StopPromptingToAskForSettingReminderDialog(ActionDispatcher(0, scope, dismissDialog))
        }
        builder.modalDialog("dialog/lantaTroTimeFrameSelection") { entry, dismissDialog -> AppNavRoutes(navController, scope, appViewModel).DismissibleTimeFrameRoute(entry, dismissDialog) }
        // The invalid AIDA link screen that deep links and the subscription states open.
        builder.composable("aida/invalidLink") { entry -> with(AppNavRoutes(navController, scope, appViewModel)) { ComposableRoute(entry) } }
        // Modal dialogs drawn by DialogRoutes, by its variant.
        DIALOG_VARIANTS.forEach { (route, variant) ->
            val dialog = DialogRoutes(scope, navController, variant)
            builder.modalDialog(route) { entry, dismissDialog -> dialog(entry, dismissDialog) }
        }
        // The wallet sheet of the bottom bar's wallet button: a tap beside it closes it, its other
        // tickets the shop's dashboard, a ticket card the ticket itself, its info the validity info, the
        // D-ticket card its subscription and the D-ticket ad its first offer in the D-ticket app.
        builder.modalDialog("dialog/wallet") { _, dismissDialog ->
            val openDashboard = { scope.launch { ShowDashboardEffect(appViewModel, dismissDialog, context) }; Unit }
            val walletViewModel = hiltViewModel<WalletViewModel>()
            WalletDialog(
                onBackgroundClick = { scope.launch { dismissDialog() } },
                onDismiss = openDashboard,
                onClose = InfoDialogNavigationAction(navController, 7),
                onSummaryClick = { navController.navigate(destination = AidaSubscriptionDetailRoute(AidaSubscriptionDetailArgument(it.externalSubscriptionId, it.productName))) },
                onSheetClick = { scope.launch { ShowTicketCoroutine(appViewModel, dismissDialog, context, it) } },
                onPrimaryAction = { ids -> SwitchTicketUrlHandler(appViewModel, navController, scope, context, 0)(ids.firstOrNull()) },
                onSecondaryAction = {
                    scope.launch { SwitchTicketUrlHandler(appViewModel, navController, scope, context, 1)(walletViewModel.payAsYouGoFlow().first() as String?) }
                },
            )
        }
        // Routes drawn by NavDestinationContent, by its destination id.
        DESTINATION_IDS.forEach { (route, id) ->
            val destination = NavDestinationContent(navController, id)
            builder.composable(route) { entry -> destination(this, entry) }
        }
        // The AIDA subscription's detail (the wallet's and the ticket overview's subscription
        // cards open it; it leaves through onNoAidaSubscriptionLeft once the last one is deleted).
        val aidaDetail = AidaSubscriptionDetailContent(scope, snackbarHostState, context, onNoAidaSubscriptionLeft, navController)
        builder.composable("aida/subscription/detail") { entry -> aidaDetail(this, entry) }
        // The saved subscription's notification permission request (the added screen's close
        // while notifications aren't allowed): home afterwards, a refusal told in a snackbar.
        builder.modalDialog("aida/subscription/permissionDialog") { _, _ ->
            AidaNotificationPermissionRequest(
                onDone = { navController.navigateToHome() },
                onDeclined = { scope.launch { DeclinedToastJob(snackbarHostState, context)(this) } },
            )
        }
        // Help and feedback, drawn by the set-place NavGraphContent's kind 2.
        val helpAndFeedback = SetPlaceNavGraphContent(context, snackbarHostState, navController, appViewModel, scope)
        builder.composable("settings/helpAndFeedback") { entry -> helpAndFeedback(this, entry) }
        // The libraries' licences, the app info's Licenses link.
        builder.composable("licenses") { LicensesScreen(onNavigationClick = { navController.navigateUp() }) }
        // The privacy settings (tracking consent), drawn by MultiLambda's destination form.
        val privacySettings = MultiLambda(4, navController, context)
        builder.composable("settings/privacy") { entry -> privacySettings(this, entry) }
        // The in-app web page of the entry's WebArgument; a mailto link goes to a mail app.
        builder.composable("web") { entry ->
            val argument = entry.arguments?.get("argument") as? WebArgument
                ?: throw IllegalArgumentException("Can't parse argument into " + WebArgument::class.simpleName)
            WebViewScreen(
                argument = argument,
                onMailClick = { mail -> navController.sendExternalMail(scope, snackbarHostState, ExternalMailArgument(mail)) },
                onNavigationClick = { navController.navigateUp() },
            )
        }
    }

    /**
     * The home screen (the start route): its searches, favourites, nearby departures and bookmarked
     * connections each lead to their route.
     */
    @Composable
    private fun HomeDestination(navController: NavHostController, scope: CoroutineScope, appViewModel: AppViewModel) {
        val dashboardViewModel = hiltViewModel<DashboardViewModel>()
        val homeScope = rememberCoroutineScope()
        val isInDarkMode = LocalDarkTheme.current
        HomeScreen(
            onBottomSheetHalfExpandedFromCollapsed = NavigateViewModelAction(appViewModel, navController, 1),
            onNavigateToExternalWeb = OpenUrlAction(navController, scope, 1),
            // Asked by the line alarm's dialog before it opened the notification overview: the
            // dashboard is loaded again once home shows (the flag goes when home leaves).
            onHomeShowDashboardResult = {
                homeScope.launch { (NavigationAction(navController, 4)() as Flow<*>).collect { dashboardViewModel.reload() } }
            },
            onSearchConnectionClick = { NavigationAction(navController, 5)() },
            onSearchStationClick = { NavigationAction(navController, 3)() },
            onAddFavoritePlaceClick = { NavigationAction(navController, 7)() },
            onDepartureClusterClick = { station: Place, line: Line -> navController.navigateToStationDetail(isInDarkMode, station, line) },
            onAnnouncementsClick = NavigationActions(navController, 2),
            // A bookmarked connection, by its id: its route detail, or its reminder dialog.
            onBookmarkedConnectionClick = { id: String? -> scope.launch { appViewModel.bookmarkedConnection(id)?.let { RouteCallbacks(navController, 20)(it) } } },
            onBookmarkedConnectionReminderSelection = { id: String ->
                scope.launch { appViewModel.bookmarkedConnection(id)?.let { ArgumentNavigationAction(1, navController, argumentViewModel)(it) } }
            },
            onSetFavoritePlace = { place: Place -> RouteCallbacks(navController, 14)(place) },
            onUndefinedSpecialFavorite = { NavigationAction(navController, 6)() },
            onRouteResult = NavigationActions(navController, 1),
            onRouteSearch = { destination: LocationSource -> RouteCallbacks(navController, 15)(destination) },
            onEditName = { place: Place -> RouteCallbacks(navController, 16)(place) },
            onEditPlace = { place: Place -> RouteCallbacks(navController, 17)(place) },
            onSetSpecialFavorite = { place: Place -> RouteCallbacks(navController, 18)(place) },
            onAcceptFavoriteTooltipClick = { place: Place -> RouteCallbacks(navController, 19)(place) },
            checkForLocalityAttention = { locality: LocationSource, onContinue: () -> Unit ->
                LocalitySelectionAction<LocationSource, (Any?) -> Unit>(navController, scope, 2)(locality) { onContinue() }
            },
        )
    }

    /** The bookmarked connection whose id (uid) the home screen gives, if it is still bookmarked. */
    private suspend fun AppViewModel.bookmarkedConnection(id: String?) =
        bookmarkedConnectionRepository.observeBookmarkedConnections().first().firstOrNull { it.uid.toString() == id }

    /**
     * Adds a ModalDialogNavigator destination for [route]: [content] gets the back stack entry and
     * the suspend dismiss that slides the dialog out and pops it; the dialog is drawn over
     * [dialogColor] and can be cancelled.
     */
    private fun NavGraphBuilder.modalDialog(
        route: String,
        content: @Composable (NavBackStackEntry, suspend () -> Unit) -> Unit,
    ) {
        val destination = DialogDestination(
            provider.getNavigator(ModalDialogNavigator::class.java),
            DialogProperties(),
            dialogColor.value.toLong(),
            true,
            EmptyAction4,
            // A composable lambda literal comes already wrapped; wrapped again, the outer wrapper
            // would call it as a lambda of two parameters (Compose's arity check fails).
            content as? ComposableLambda ?: composableLambdaInstance(route.hashCode(), true, content),
        )
        destination.route = route
        addDestination(destination)
    }

    private companion object {
        /** Route and DialogRoutes variant of each modal dialog. */
        val DIALOG_VARIANTS = listOf(
            "dialog/lantaTroNavigationAfterOnboarding" to 1,
            "dialog/lantaTroNavigationForLine" to 2,
            "dialog/generalAnnouncements" to 3,
            "dialog/info" to 4,
            "dialog/localityAttention" to 5,
        )

        /** Route and NavDestinationContent id; "aida/subscription/added" is its default branch. */
        val DESTINATION_IDS = listOf(
            "aida/subscription/alreadyAdded" to 0,
            "announcement/overview" to 1,
            "announcement/list" to 2,
            "lantaTro/lineOnboarding" to 3,
            "lantaTro/lineSelection" to 4,
            "lantaTro/stationSequenceIndistinguishable" to 5,
            "lantaTro/stationSelection" to 6,
            "favorite/add/line" to 7,
            "favorite/overview" to 8,
            "favorite/set/name" to 9,
            "favorite/set/place" to 10,
            "favorite/set/special" to 11,
            "line/detail" to 12,
            "route/search" to 13,
            "route/via" to 14,
            "settings" to 15,
            "settings/app/info" to 16,
            "settings/appearance" to 17,
            "settings/language" to 18,
            "station/detail" to 19,
            "station/search" to 20,
            "ticket/overview" to 21,
            "aida/preview" to 22,
            "aida/subscription/added" to 23,
        )
    }
}
