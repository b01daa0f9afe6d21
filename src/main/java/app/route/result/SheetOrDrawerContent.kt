/*
 * Supplies two column-scoped composables for the route result screen: a navigation drawer menu and
 * a route options bottom sheet. DrawerContent wires each AppMenu entry to an action that receives
 * the same analytics view model, coroutine scope and drawer host state. RouteResultOptionsSheet
 * keeps no state of its own: it forwards its option sets and callbacks to RouteResultOptions and
 * derives one flag from the sheet value.
 */
package app.route.result

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.aida.detail.ScreenActions
import app.routeoptions.RouteOption as RouteResultFilter
import app.routeoptions.RouteOption as RouteResultOption
import app.tracking.TicketRepositoryBase
import drawer.HostStates
import app.ui2.AnalyticsNavigateAction
import app.ui2.AppMenu
import app.ui2.NavigateAndTrackAction
import app.ui2.OpenAccessibilityAction
import app.ui2.OpenAnnouncementsAction
import app.ui2.OpenHomeAction
import app.ui2.OpenNotificationsAction
import app.ui2.OpenPrivacyPolicyAction
import app.ui2.TicketsNavigationAction
import app.ui2.OpenTermsAction
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Drawer content: the app menu with one action per menu entry.
 */
@Composable
internal fun ColumnScope.DrawerContent(
    vm: AnalyticsViewModel,
    scope: CoroutineScope,
    nav: NavHostController,
    context: Context,
    appViewModel: AppViewModel,
    hostState: HostStates,
    repository: TicketRepositoryBase,
    activity: Activity?,
) {
    // Most actions are created during composition and passed directly as click handlers. The
    // imprint, login and maps entries are lambdas instead: each click builds a new ScreenActions
    // and invokes it at once. Login is the only action given the ticket repository and the
    // activity, which may be null.
    AppMenu(
        onAccessibilityClick = OpenAccessibilityAction(vm, scope, nav, context, appViewModel, hostState),
        onAnnouncementsClick = OpenAnnouncementsAction(vm, scope, nav, hostState),
        onPushNotificationsClick = OpenNotificationsAction(vm, scope, nav, hostState),
        onFavoritesClick = OpenHomeAction(vm, scope, nav, hostState),
        onHelpClick = NavigateAndTrackAction(vm, scope, nav, hostState),
        onImprintClick = { ScreenActions(vm, scope, nav, context, hostState)() },
        // the trailing number selects the action variant
        onLoginClick = { ScreenActions(scope, repository, vm, activity, hostState, 7)() },
        onMapsClick = { ScreenActions(vm, scope, appViewModel, nav, hostState, 8)() },
        onVersionClick = TicketsNavigationAction(vm, scope, nav, hostState),
        onPrivacyClick = OpenPrivacyPolicyAction(vm, scope, nav, context, appViewModel, hostState),
        onSettingsClick = AnalyticsNavigateAction(vm, scope, nav, hostState),
        onTermsClick = OpenTermsAction(vm, scope, nav, context, appViewModel, hostState),
    )
}

/**
 * Route result options bottom sheet.
 */
@Composable
internal fun ColumnScope.RouteResultOptionsSheet(
    options: Set<RouteResultOption>,
    availableFilters: Set<RouteResultFilter>,
    sheetValue: ModalBottomSheetValue,
    onCheckOptions: () -> Unit,
    onSubmitOptions: () -> Unit,
    onToggleOption: (RouteResultOption) -> Unit,
    onToggleFilter: (RouteResultFilter) -> Unit,
    onClearOptions: () -> Unit,
) {
    // True for every sheet state except Hidden, so a half-expanded sheet also counts as visible.
    val isVisible = sheetValue != ModalBottomSheetValue.Hidden
    // Called by its full package path because it is not imported here. Both sets share the
    // RouteOption element type, since RouteResultFilter and RouteResultOption are aliases of it.
    app.route.options.RouteResultOptions(
        options = options,
        selectedOptions = availableFilters,
        darkTheme = isVisible,
        onDismiss = onCheckOptions,
        onClear = onSubmitOptions,
        onItemClick = onToggleOption,
        onItemIgnore = onToggleFilter,
        onReset = onClearOptions,
    )
}
